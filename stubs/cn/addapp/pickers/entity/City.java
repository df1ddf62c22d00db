/*
 * Stand-in for android-pickers (cn.addapp.pickers): City, an area of the address picker, known by its name.
 */
package cn.addapp.pickers.entity;

public class City {
    private String areaName;

    public City(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
