/*
 * Runs the home search. searchIndex shows loading, asks SearchModel for results at a keyword,
 * position and page, and builds one untyped list for showResultList. The reply is parsed twice:
 * the outer SearchResultBean gives the category counts and a JSON string, and that string is
 * parsed again as a ListData of SearchItem.
 */
package com.dortenor.billiards.mvp.presenter.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.search.SearchContract;
import com.dortenor.billiards.mvp.model.SearchModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.SearchItem;
import com.dortenor.billiards.pojo.SearchResultBean;
import com.dortenor.billiards.pojo.SearchType;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IndexSearchPresenter extends BasePresenter<SearchContract.ISearchView, SearchContract.ISearchModel> {
    public IndexSearchPresenter(SearchContract.ISearchView view) {
        super(view, new SearchModel());
    }

    /**
     * page is final so the callback can read it; page 0 is the only page that gets the four
     * category rows.
     */
    public void searchIndex(String keyword, double lat, double lng, final int page) {
        getView().showLoading();
        mModel.getResult(keyword, lat, lng, page).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        // Mixed list: category headers on the first page, then the search items
                        List list = new ArrayList<>();
                        // getIndexResultVo on this bean returns a string that holds nested JSON,
                        // hence the second fromJson below.
                        SearchResultBean bean = new Gson().fromJson(body, SearchResultBean.class);
                        if (page == 0) {
                            // The order of these four adds fixes the order of the category rows at
                            // the top of the list.
                            list.add(new SearchType(R.drawable.search_ko, "ko学堂", bean.getCirppleType()));
                            list.add(new SearchType(R.drawable.search_room, "球房", bean.getBilliardsInfoType()));
                            list.add(new SearchType(R.drawable.search_zixun, "资讯", bean.getConsultationType()));
                            list.add(new SearchType(R.drawable.search_ershou, "二手", bean.getShopingType()));
                        }

                        String result = bean.getIndexResultVo();
                        Type type = new TypeToken<ListData<SearchItem>>() {
                        }.getType();
                        ListData<SearchItem> listData = new Gson().fromJson(result, type);
                        // A null inner result means no list. Loading is hidden here because the
                        // return skips the hideLoading at the end.
                        if (listData == null) {
                            getView().showEmpty();
                            getView().hideLoading();
                            return;
                        }

                        // On page 0 with no items, the four category rows built above are dropped,
                        // since only showEmpty is called.
                        if (CollectionUtils.isEmpty(listData.getDataList())) {
                            getView().showEmpty();
                        } else {
                            // Items follow the headers. For example, page 0 with 3 items yields a
                            // list of 7, while later pages hold only items.
                            list.addAll(listData.getDataList());
                            getView().showResultList(list);
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                });
    }
}
