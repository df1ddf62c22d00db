// Stand-in for Matisse 0.5.x SelectionSpec: the options the picker screen reads.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The options of the picker being opened; SelectionCreator fills it, MatisseActivity reads it.
 */
public final class SelectionSpec {

    private static SelectionSpec sInstance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = MimeType.ofImage();
    public boolean mediaTypeExclusive = true;
    public boolean countable;
    public int maxSelectable = 1;
    public List<Filter> filters = new ArrayList<>();
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int orientation = -1;
    public int gridExpectedSize;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    public int themeId;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    public static SelectionSpec getCleanInstance() {
        sInstance = new SelectionSpec();
        return sInstance;
    }
}
