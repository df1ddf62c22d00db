/*
 * Lists users page by page in one of two modes picked by the isFans argument: true asks the
 * presenter for the fans list, false for the attention list, and the adapter is told the same
 * mode. showUserList ends the pull-to-refresh indicator and then replaces or extends the adapter
 * data, depending on mCurrentPage.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListFragment;
import com.dortenor.billiards.mvp.contract.mine.MyFansContract;
import com.dortenor.billiards.mvp.presenter.mine.MyFansPresenter;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.ui.adapter.mine.FansAdapter;

import java.util.List;

public class MyFansFragment extends BaseListFragment<MyFansPresenter> implements MyFansContract.IMyFansView {
    public static Fragment newFragment(boolean isFans) {
        Fragment fragment = new MyFansFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFans", isFans);
        fragment.setArguments(bundle);
        return fragment;
    }

    boolean isFans;

    @Override
    public void onRefresh() {
        mCurrentPage = 0;
        // Both loaders branch on isFans in the same way, so a fragment stays in one mode for its
        // lifetime.
        if (isFans) {
            getPresenter().getFansList(mCurrentPage);
        } else {
            getPresenter().getAttentionList(mCurrentPage);
        }
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // Advancing the page before the request means the reply arrives with mCurrentPage above 0
        // and is appended.
        mCurrentPage++;
        if (isFans) {
            getPresenter().getFansList(mCurrentPage);
        } else {
            getPresenter().getAttentionList(mCurrentPage);
        }
    }

    @Override
    protected MyFansPresenter getPresenter() {
        return new MyFansPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.include_ptr_recycler, container, false);
    }

    @Override
    protected void initData() {
        isFans = getArguments().getBoolean("isFans");
        mAdapter = new FansAdapter();
        ((FansAdapter) mAdapter).setFans(isFans);
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        onRefresh();
    }

    public void setEditable(boolean editable) {
    }

    @Override
    public void showUserList(List<BilliardsUsers> usersList) {
        // The refresh indicator is ended for every reply, whether it came from refresh or from
        // load-more.
        mPtrLayout.refreshComplete();
        if (mCurrentPage == 0) {
            mAdapter.setNewData(usersList);
        } else {
            mAdapter.addData(usersList);
        }
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }
}
