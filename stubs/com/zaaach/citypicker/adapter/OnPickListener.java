/*
 * Stand-in for CityPicker 2.x (com.zaaach.citypicker): OnPickListener, told what the picker did.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    /** A city was clicked (position is its row: 0 the located city, 1.. the hot cities). */
    void onPick(int position, City data);

    /** The picker needs the current location; answer with CityPicker.locateComplete. */
    void onLocate();

    /** The picker was closed without a pick. */
    void onCancel();
}
