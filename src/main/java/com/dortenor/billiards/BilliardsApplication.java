package com.dortenor.billiards;

import android.app.Application;
import android.content.Context;

import com.dortenor.billiards.utils.SPUtils;

/**
 * The app's Application: sets up what the screens read as already there.
 */
public class BilliardsApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        SPUtils.init("billiards", this);
    }

    public static Context getContext() {
        return sContext;
    }
}
