/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x: SectionEntity, a row of a sectioned list that is
 * either a header (with its title) or an item (holding t).
 */
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }
}
