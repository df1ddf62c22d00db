/*
 * Adds two helpers to ServerTestCase for the rooms tests: looking up a shown dialog's view by its
 * fragment tag, and filtering Store records of one kind.
 */
package com.dortenor.billiards.rooms;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.standin.Store;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Helpers of the rooms / merchants tests: a dialog's view, the stand-in's records.
 */
abstract class RoomsTestCase extends ServerTestCase {

    /**
     * Returns null both when no fragment has the tag and when the dialog has no view yet, so
     * callers wait for non-null first. The cast fails if the tag belongs to a fragment that is not
     * a DialogFragment.
     */
    static View dialogView(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }

    static List<JsonObject> records(String kind, java.util.function.Predicate<JsonObject> test) {
        return Store.where(kind, test);
    }
}
