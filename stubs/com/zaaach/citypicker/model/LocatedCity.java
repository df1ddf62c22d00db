/*
 * Stand-in for CityPicker 2.x (com.zaaach.citypicker): LocatedCity, the city the device is in, as
 * reported by the app.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
