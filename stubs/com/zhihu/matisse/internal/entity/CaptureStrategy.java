// Stand-in for Matisse 0.5.x CaptureStrategy: where camera photos go and the FileProvider that shares them.
package com.zhihu.matisse.internal.entity;

/**
 * The FileProvider authority for captured photos, and an optional sub-directory.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
