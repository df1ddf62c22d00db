package com.dortenor.billiards.records;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortenor.billiards.ServerTestCase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Config;

/**
 * The records tests' screens are tall, so every row of a list is laid out.
 */
@Config(qualifiers = "w360dp-h3000dp")
abstract class RecordsTestCase extends ServerTestCase {

    /** The list's shown rows that hold a view with this id (not its header, footer or empty view). */
    static List<View> rows(RecyclerView list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }
}
