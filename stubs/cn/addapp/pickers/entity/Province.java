/*
 * Stand-in for android-pickers (cn.addapp.pickers): Province, an area of the address picker, known by its name.
 */
package cn.addapp.pickers.entity;

public class Province {
    private String areaName;

    public Province(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
