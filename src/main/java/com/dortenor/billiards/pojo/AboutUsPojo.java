/*
 * Serializable version-check data: version id, force-update flag and update URL, all strings.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class AboutUsPojo implements Serializable {
    public String versionId;
    public String forceUpdate;
    public String updateUrl;
}
