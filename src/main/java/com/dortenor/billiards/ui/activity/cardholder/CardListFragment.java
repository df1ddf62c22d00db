/*
 * Lists the user's cards in a pull-to-refresh list and handles the actions each card row offers.
 * initView sets up the adapter, registers this fragment as its click listener and requests every
 * card. The presenter answers through showAllCard, showEmpty or showError, and each of these ends
 * the refresh. Row actions open the hall, the card detail or the dialer, or ask the presenter for
 * the shop's team so showMerchantTeam can open its chat.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.cardholder.MyCardHolderContract;
import com.dortenor.billiards.mvp.presenter.cardholder.MyCardHolderPresenter;
import com.dortenor.billiards.pojo.MyCardHolder;
import com.dortenor.billiards.pojo.Tinfo;
import com.dortenor.billiards.ui.activity.room.BallRoomActivity;
import com.dortenor.billiards.ui.adapter.cardholder.CardListAdapter;
import com.dortenor.billiards.utils.SystemUtils;

import java.util.List;

public class CardListFragment extends BaseMvpFragment<MyCardHolderPresenter> implements MyCardHolderContract.IMyCardView, CardListAdapter.OnCardClickListener {


    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private CardListAdapter mAdapter;

    /**
     * Returns a fresh instance each time; the fragment takes no arguments.
     */
    public static Fragment getInstance() {

        return new CardListFragment();
    }

    @Override
    protected MyCardHolderPresenter getPresenter() {

        return new MyCardHolderPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {

        return inflater.inflate(R.layout.refresh_recylerview, parent, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        LinearLayoutManager manager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter=new CardListAdapter();
        // Set before the adapter is attached, so row taps reach goHall, goGroupChat, goVIP and
        // goPhone.
        mAdapter.setOnCardClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefreshLayout.setEnableLoadMore(false);//关闭加载更多
        mSmartRefreshLayout.setOnRefreshListener((layout)->{
            mPresenter.getAllCard();
        });

        // Initial load. It uses the same request as a pull, so both paths end in the same
        // callbacks.
        mPresenter.getAllCard();

    }

    @Override
    public void showAllCard(List<MyCardHolder> list) {

        mAdapter.replaceAll(list);
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMerchantTeam(Tinfo tinfo) {

        // Opens the team chat for the tid the presenter returned after goGroupChat.
        NimUIKit.startTeamSession(getActivity(), tinfo.getTid());
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void goHall(MyCardHolder myCardHolder) {

        // Every row action reads the shop from getBilliardsInfo, so each card is expected to carry
        // it.
        BallRoomActivity.launcher(getActivity(), myCardHolder.getBilliardsInfo().getBilliardsId(), myCardHolder.getBilliardsInfo().getBilliardsName());
    }

    @Override
    public void goGroupChat(MyCardHolder myCardHolder) {

        // Group chat takes two steps: this asks for the shop's team, and showMerchantTeam opens
        // the session when the reply arrives.
        mPresenter.getMerchantTeam(myCardHolder.getBilliardsInfo().getBilliardsId());
    }

    @Override
    public void goVIP(MyCardHolder myCardHolder) {

        MyCardDetailActivity.launcher(getActivity(), myCardHolder);
    }

    @Override
    public void goPhone(MyCardHolder myCardHolder) {

        SystemUtils.callDIAL(myCardHolder.getBilliardsInfo().getPhoneNumber(), getActivity());
    }
}
