/*
 * A single shared instance holds a list that fills as dialogs are added; close dismisses them and
 * empties the list, so the next close starts fresh.
 */
package com.dortenor.billiards.utils;

import android.support.v4.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the battle flow's open dialogs, so one call closes them all.
 */
public class DialogFragmentManager {

    private static final DialogFragmentManager INSTANCE = new DialogFragmentManager();

    private final List<DialogFragment> mDialogs = new ArrayList<>();

    public static DialogFragmentManager getInstance() {
        return INSTANCE;
    }

    public void addDialog(DialogFragment dialog) {
        mDialogs.add(dialog);
    }

    public void close() {
        for (DialogFragment dialog : mDialogs) {
            // Dialogs that are no longer attached are skipped, and allowing state loss lets the
            // dismiss go through even after the host has saved its state.
            if (dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
        }
        mDialogs.clear();
    }
}
