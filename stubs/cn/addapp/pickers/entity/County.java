/*
 * Stand-in for android-pickers (cn.addapp.pickers): County, an area of the address picker, known by its name.
 */
package cn.addapp.pickers.entity;

public class County {
    private String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
