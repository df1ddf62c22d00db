// Stand-in for the Umeng share SDK UMShareAPI: no share service here, so results passed to it are ignored.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Share entry. Nothing is shared on this host, so there is no share flow to hand results to.
 */
public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
