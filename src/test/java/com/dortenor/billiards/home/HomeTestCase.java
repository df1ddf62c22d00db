package com.dortenor.billiards.home;

import android.view.View;

import com.dortenor.billiards.ServerTestCase;
import com.dortenor.billiards.ui.activity.MainActivity;

import org.robolectric.Robolectric;

/**
 * Opens the app at its home tab.
 */
abstract class HomeTestCase extends ServerTestCase {

    MainActivity main;

    /** Starts the app's main screen and answers its home tab's view. */
    View openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return homeTab(main);
    }
}
