/*
 * Runs a keyword search over a paged list. The keyword is fixed when the keyboard's search action
 * fires; a refresh restarts from page 0 and load-more advances one page. Both go through search,
 * which sends the keyword, the user's saved location and the page number to the presenter. Results
 * come back in showResultList and are handed to the base list's showPage.
 */
package com.dortenor.billiards.ui.activity.search;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.search.SearchContract;
import com.dortenor.billiards.mvp.presenter.search.IndexSearchPresenter;
import com.dortenor.billiards.ui.adapter.home.SearchAdapter;
import com.dortenor.billiards.utils.CommonUtils;

import java.util.List;

/**
 * Searches courses, rooms, matches, news and goods near the saved location; page 0 starts with
 * the category counts, later pages append hits.
 */
public class RoomSearchActivity extends BaseListActivity<IndexSearchPresenter> implements SearchContract.ISearchView {

    @BindView(R.id.et_search)
    EditText mSearchEt;

    /**
     * Null until the first search action, then set to the trimmed text, so "  pool " becomes
     * "pool".
     */
    private String mKeyword;

    @Override
    protected IndexSearchPresenter getPresenter() {
        return new IndexSearchPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_room_search);
        mAdapter = new SearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        super.initView();
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mKeyword = mSearchEt.getText().toString().trim();
                onRefresh();
                // Consumes only the search action; other editor actions return false and keep
                // their default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void onRefresh() {
        if (TextUtils.isEmpty(mKeyword)) {
            // A blank keyword still ends the pull indicator, which would otherwise keep spinning
            // with no request to finish it.
            mPtrLayout.refreshComplete();
            return;
        }
        mCurrentPage = 0;
        search();
    }

    @Override
    protected void onLoadMore() {
        // The page number is raised before the request, so the first load-more after a refresh
        // asks for page 1.
        mCurrentPage++;
        search();
    }

    private void search() {
        // The model takes latitude before longitude.
        LatLng location = CommonUtils.getUserLocation();
        mPresenter.searchIndex(mKeyword, location.latitude, location.longitude, mCurrentPage);
    }

    @Override
    public void showResultList(List<MultiItemEntity> multiItemEntities) {
        showPage(multiItemEntities);
    }

    @OnClick(R.id.btn_cancel)
    public void onClick(View view) {
        // Closes the screen without searching.
        finish();
    }
}
