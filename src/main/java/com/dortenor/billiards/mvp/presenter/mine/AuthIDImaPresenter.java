/*
 * Uploads ID photos one at a time, each under a progress dialog, and hands the stored path back
 * with whichImage so the view knows which slot it fills. The final form submit also runs under the
 * dialog and closes the screen on success.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.AuthIDImaContract;
import com.dortenor.billiards.mvp.model.ApplyAuthModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.pojo.HeadImagePojo;
import com.dortenor.billiards.utils.JsonUtils;

/**
 * Identity check: uploads each ID photo (its stored path goes back to the view with the photo's
 * slot), then sends the filled form.
 */
public class AuthIDImaPresenter extends BasePresenter<AuthIDImaContract.IAuthIDImaView, AuthIDImaContract.IAuthIDImaModel> {

    public AuthIDImaPresenter(AuthIDImaContract.IAuthIDImaView rootView) {
        super(rootView, new ApplyAuthModel());
    }

    public void uploadIDIma(String path, final int whichImage) {
        getView().showProgressDialog();
        // whichImage is final and captured by the callback, so each answer is matched to the slot
        // it was started for, even if uploads overlap.
        requestDismissingOnComplete(mModel.uploadIDIma(path), data -> {
            HeadImagePojo.headPath headPath = JsonUtils.json2Bean(data, HeadImagePojo.headPath.class);
            // A body that fails to parse, or that has no path, is dropped without telling the
            // view.
            if (headPath != null && headPath.getPath() != null) {
                getView().imaResource(headPath.getPath(), whichImage);
            }
        });
    }

    public void uploadIDNameNumIma(BizContent bizContent) {
        getView().showProgressDialog();
        requestDismissingOnComplete(mModel.uploadIDNameNumIma(bizContent), data -> getView().shouldFinish());
    }
}
