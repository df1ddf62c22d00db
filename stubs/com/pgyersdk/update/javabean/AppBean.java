// Stand-in for the Pgyer SDK AppBean: a version the Pgyer service offers.
package com.pgyersdk.update.javabean;

public class AppBean {

    private String downloadURL;
    private boolean shouldForceToUpdate;
    private String versionName;
    private String releaseNote;

    public String getDownloadURL() {
        return downloadURL;
    }

    public boolean isShouldForceToUpdate() {
        return shouldForceToUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }
}
