package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * A video tag; mark is what is sent when the tag is picked. selected is local state of the
 * release screen.
 */
public class Tag implements Serializable {
    private String tagName;
    private String mark;
    private boolean selected;

    public String getTagName() {
        return tagName;
    }

    public String getMark() {
        return mark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
