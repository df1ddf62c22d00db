/*
 * Declares the news-list MVP pair. The model offers two paged queries, each returning an RxJava
 * Observable of HttpResult, and the view receives either VideoItem or BilliardsUsers lists to
 * display.
 */
package com.dortenor.billiards.mvp.contract.news;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.pojo.VideoItem;

import io.reactivex.Observable;

import java.util.List;

public interface NewsListContract {
    interface INewsListModel extends IBaseModel{
        Observable<HttpResult> getNewsList(String keywords , int queryType ,int page,String sort,boolean pushMore);
        Observable<HttpResult> getUserNewsList(int queryType, int page,int userId);
    }
    interface INewsListView extends IBaseView{
        void showNewsList(List<VideoItem> videoItems);
        void showUserList(List<BilliardsUsers> users);
    }
}
