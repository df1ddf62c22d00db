/*
 * Wraps one GameDataPojo in the field data, which stays null until setData is called.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class GameData implements Serializable {

    GameDataPojo data;

    public GameDataPojo getData() {
        return data;
    }

    public void setData(GameDataPojo data) {
        this.data = data;
    }
}
