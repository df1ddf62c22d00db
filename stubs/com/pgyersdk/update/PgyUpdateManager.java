// Stand-in for the Pgyer SDK PgyUpdateManager: the Pgyer update service is not reachable, so a check finds no update.
package com.pgyersdk.update;

import android.os.Handler;
import android.os.Looper;

/**
 * Update check against the Pgyer service. The service has nothing to offer here: register()
 * answers onNoUpdateAvailable on the main thread, as the service does when there is no new build.
 */
public class PgyUpdateManager {

    private PgyUpdateManager() {
    }

    public static class Builder {

        private boolean mUserCanRetry;
        private boolean mDeleteHistroyApk;
        private UpdateManagerListener mUpdateManagerListener;

        public Builder setUserCanRetry(boolean userCanRetry) {
            mUserCanRetry = userCanRetry;
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            mDeleteHistroyApk = deleteHistroyApk;
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener updateManagerListener) {
            mUpdateManagerListener = updateManagerListener;
            return this;
        }

        /**
         * Checks for an update; the listener hears that there is none.
         */
        public void register() {
            UpdateManagerListener listener = mUpdateManagerListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(listener::onNoUpdateAvailable);
            }
        }
    }
}
