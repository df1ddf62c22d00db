/*
 * Pairs a model that lists head images, uploads a file by local path, sets a cover image, binds a
 * head URL to the user and deletes a head by id, with a view for the list, the bound URL and a
 * finish signal.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.HeadImagePojo;

import io.reactivex.Observable;

import java.util.List;

public interface MyHeadListContract {

    interface IMyHeadListModel extends IBaseModel {

        Observable<HttpResult> getHeadList();

        Observable<HttpResult> setCoverImage(String imagePath);

        Observable<HttpResult> headBindUser(String headUrl);

        Observable<HttpResult> uploadNewIma(String imagePath);

        Observable<HttpResult> delHead(int headId);
    }

    interface IMyHeadListView extends IBaseView {

        void headBindUser(String headUrl);

        void shouldFinish();

        void showHeadList(List<HeadImagePojo.HeadImageListPojo> headList);
    }
}
