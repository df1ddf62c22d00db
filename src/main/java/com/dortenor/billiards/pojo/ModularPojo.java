package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * One entry of the home menu: drawable id and title.
 */
public class ModularPojo implements Serializable {
    private int icon;
    private String title;

    public ModularPojo(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
