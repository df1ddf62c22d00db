/*
 * Callback with the chosen item of each column in order; LinkagePicker passes "" for columns it
 * does not show.
 */
package com.dortenor.billiards.widget.pickertime;

/**
 * 多列选择器选定后回调，依次为各列选中的项
 */
public interface OnMoreItemPickListener<T> {

    void onItemPicked(T first, T second, T third, T four);
}
