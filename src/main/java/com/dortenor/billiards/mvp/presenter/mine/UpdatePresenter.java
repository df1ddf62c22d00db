/*
 * Checks the installed app version against the server's. It asks the view to fetch a new build
 * only when the comparison is positive and the update is marked forced. A progress dialog stays up
 * from the call until either callback dismisses it.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.UpdateContract;
import com.dortenor.billiards.mvp.model.UpdateModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.AboutUsPojo;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.RxUtils;

public class UpdatePresenter extends BasePresenter<UpdateContract.IUpdateView, UpdateContract.IUpdateModel> {

    public UpdatePresenter(UpdateContract.IUpdateView view) {
        // Uses UpdateModel rather than the MineModel used by the other presenters in this package.
        super(view,new UpdateModel());
    }

    /**
     * 检查版本更新
     */
    public void checkMyAppVersion(){
        getView().showProgressDialog();
        mModel.checkMyAppVersion()
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String dataStr) {
                        getView().dismissProgressDialog();
                        // Empty data shows the empty state, and no version comparison is made.
                        if (TextUtils.isEmpty(dataStr)) {
                            getView().showEmpty();
                            return;
                        }
                        AboutUsPojo aboutUsPojo = new Gson().fromJson(dataStr, AboutUsPojo.class);
                        //比较app版本
                        int value = CommonUtils.compareAppVersion(aboutUsPojo.versionId.substring(1), CommonUtils.getVersion());
                        // A positive comparison whose forceUpdate is anything but "1" reaches no
                        // view call, and neither does a zero or negative result.
                        if (value > 0) {
                            if (aboutUsPojo.forceUpdate.equals("1")) { //强制更新
                                getView().getNewApp(aboutUsPojo.updateUrl,true);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }
}
