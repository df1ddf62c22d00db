/*
 * An update checker whose four callbacks all have empty bodies, so starting a check through it
 * reads none of its arguments and never calls the proxy it is given.
 */
package com.dortenor.billiards.utils.version;

import android.support.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.util.Map;

public class CustomUpdateCheck implements IUpdateChecker {
    @Override
    public void checkVersion(boolean b, @NonNull String s, @NonNull Map<String, Object> map, @NonNull IUpdateProxy iUpdateProxy) {
    }

    @Override
    public void onBeforeCheck() {
    }

    @Override
    public void processCheckResult(@NonNull String s, @NonNull IUpdateProxy iUpdateProxy) {
    }

    @Override
    public void onAfterCheck() {
    }
}
