// Stand-in for XUpdate 1.x PromptEntity: how the update dialog looks and behaves.
package com.xuexiang.xupdate.entity;

/**
 * Dialog options; background update lets the dialog close while the download goes on.
 */
public class PromptEntity {

    private boolean mSupportBackgroundUpdate;

    public PromptEntity setSupportBackgroundUpdate(boolean supportBackgroundUpdate) {
        mSupportBackgroundUpdate = supportBackgroundUpdate;
        return this;
    }

    public boolean isSupportBackgroundUpdate() {
        return mSupportBackgroundUpdate;
    }
}
