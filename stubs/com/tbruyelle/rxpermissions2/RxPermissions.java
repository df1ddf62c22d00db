// Stand-in for RxPermissions 0.9.x: answers from what the host has granted, without a request dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import io.reactivex.Observable;

/**
 * Permission requests as observables. Each permission is granted exactly when the host already
 * grants it; no dialog is shown.
 */
public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Emits one Permission named by all the names joined with ", ", granted when all are.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            boolean rationale = false;
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    granted = false;
                    rationale |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                }
            }
            return new Permission(TextUtils.join(", ", permissions), granted, rationale);
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when a policy has revoked the permission.
     */
    public boolean isRevoked(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mActivity.getPackageManager().isPermissionRevokedByPolicy(permission, mActivity.getPackageName());
    }
}
