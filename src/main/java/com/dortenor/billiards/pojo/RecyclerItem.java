/*
 * Pairs a payload of any type with a public int type tag.
 */
package com.dortenor.billiards.pojo;

public class RecyclerItem<T> {
    public T t;
    public int type;
}
