package com.dortenor.billiards.ui.fragment.merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.merchant.RecommendRoomContract;
import com.dortenor.billiards.mvp.presenter.merchant.RecommendRoomPresenter;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;

import java.util.List;

public class BallRoomListFragment extends BaseMvpFragment<RecommendRoomPresenter> implements RecommendRoomContract.IRecommendRoomView {


    @Override
    protected RecommendRoomPresenter getPresenter() {
        // Each call builds a new presenter that reports back to this fragment as its view.
        return new RecommendRoomPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Passing the container with attachToRoot false supplies layout params only; the fragment
        // host attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_small_video, container, false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showRecommendRoomList(List<BilliardsRoomPojo> array) {

    }
}
