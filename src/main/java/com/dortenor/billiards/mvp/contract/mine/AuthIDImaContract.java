/*
 * Pairs a model that uploads a file by local image path or sends a BizContent payload with a view
 * that receives a resource string tagged with an int whichImage, plus a finish signal.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

public interface AuthIDImaContract {

    interface IAuthIDImaModel extends IBaseModel {

        Observable<HttpResult> uploadIDIma(String imagePath);

        Observable<HttpResult> uploadIDNameNumIma(BizContent bizContent);
    }

    interface IAuthIDImaView extends IBaseView {

        void imaResource(String resource, int whichImage);

        void shouldFinish();
    }
}
