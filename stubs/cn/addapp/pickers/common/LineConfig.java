/*
 * Stand-in for android-pickers (cn.addapp.pickers): LineConfig, colour and height of a picker's
 * divider lines, read by the picker it is given to.
 */
package cn.addapp.pickers.common;

public class LineConfig {
    private int color;
    private int height;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** Line height in px. */
    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
