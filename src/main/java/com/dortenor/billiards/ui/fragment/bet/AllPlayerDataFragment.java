/*
 * Shows the player's summary statistics against opponents and a paged opponent list that can be
 * filtered. initView asks UserRecordPresenter for the summary, which arrives in showFuckers, and
 * asks AllBattleListPresenter for page 0 under the current bizType, which arrives in
 * showAllBattleList or showEmpty. mCurrentPage and bizType are shared by the refresh and load-more
 * paths, the filter buttons and the result callbacks, which use mCurrentPage to decide whether to
 * replace or append rows. A side card slides over the list, and isOpen tracks its state.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.bet.AllBattleListContract;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.contract.mine.UserRecordContract;
import com.dortenor.billiards.mvp.presenter.bet.AllBattleListPresenter;
import com.dortenor.billiards.mvp.presenter.mine.UserRecordPresenter;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.pojo.GameDataPojo;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.ui.adapter.bet.AllPlayerAdapter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SizeUtils;

import java.util.List;

public class AllPlayerDataFragment extends BaseMvpFragment<UserRecordPresenter> implements UserRecordContract.IUserRecordView, MineContract.IMineView, AllBattleListContract.IAllBattleListView {
    private AllPlayerAdapter mAdapter;
    /**
     * Zero-based index of the most recently requested page: onRefresh resets it to 0, onLoadMore
     * advances it, and showError steps it back when a later page fails.
     */
    private int mCurrentPage;
    int bizType; // 0-击败对手 1-击败过我 2-互有胜负
    @BindView(R.id.ll_drawer)
    CardView drawerLayout;
    @BindView(R.id.tv_player_num)
    TextView playerNumTv;
    @BindView(R.id.btn_toggle)
    TextView battleTypeTv;
    @BindView(R.id.btn_win_fail)
    LinearLayout winFailBtn;
    @BindView(R.id.btn_all_player)
    LinearLayout allPlayerBtn;
    @BindView(R.id.btn_fuck_me)
    LinearLayout fuckMeBtn;
    @BindView(R.id.btn_fucker)
    LinearLayout fuckerBtn;
    @BindView(R.id.tv_all_player_desc)
    TextView allPlayerDescTv;
    @BindView(R.id.tv_win_fail_desc)
    TextView winFailDescTv;
    @BindView(R.id.tv_fucker_desc)
    TextView fuckerDescTv;
    @BindView(R.id.tv_fuck_me_desc)
    TextView fuckMeDescTv;
    @BindView(R.id.tv_all_player)
    TextView allPlayerTv;// 对手人数
    @BindView(R.id.tv_win_fail)
    TextView winFailTv;// 互有胜负
    @BindView(R.id.tv_fuck_me)
    TextView fuckMeTv;// 未击败
    @BindView(R.id.tv_fucker)
    TextView fuckerTv;// 击败
    @BindView(R.id.tv_time_new)
    TextView timeNewTv; //平均用时
    @BindView(R.id.tv_win_rate_new)
    TextView winRateNewTv;// 胜率
    @BindView(R.id.tv_fail_time_new)
    TextView failTimeTv;// 败者平均用时
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * True while the side card is slid fully into view; starts false to match the collapsed offset
     * set in initView.
     */
    boolean isOpen;
    AllBattleListPresenter allBattleListPresenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_record_player, container, false);
    }

    @Override
    protected void initData() {
        mAdapter = new AllPlayerAdapter();
        allBattleListPresenter = new AllBattleListPresenter(this);
    }

    @Override
    protected void initView() {
        battleTypeTv.setText("全部对手");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Each getPresenter() call builds a new UserRecordPresenter bound to this fragment; this
        // one requests the current user's summary, delivered to showFuckers.
        getPresenter().getFucksData(CommonUtils.getUserId(), "");
        // Uses the same state as tapping fuckerBtn, so the first list load matches the highlighted
        // button.
        bizType = 0;
        battleTypeTv.setText("击败对手");
        fuckerBtn.setBackgroundResource(R.mipmap.all_player_bg_selected);
        winFailBtn.setBackgroundResource(R.mipmap.all_player_bg);
        fuckMeBtn.setBackgroundResource(R.mipmap.all_player_bg);
        fuckerDescTv.setTextColor(Color.parseColor("#2FFFB5"));
        winFailDescTv.setTextColor(Color.parseColor("#8CAEDE"));
        fuckMeDescTv.setTextColor(Color.parseColor("#8CAEDE"));
        // The measured width is still 0 while initView runs, so the offset is computed in a posted
        // runnable after layout; the card is made visible only once it has been moved.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Shifts the card right so only its leftmost 90dp stays on screen; e.g. a
                // 900px-wide card with 90dp = 270px at 3x density gets translationX 630.
                drawerLayout.setTranslationX(drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90.0F));
                drawerLayout.setVisibility(View.VISIBLE);
            }
        });

        // Loads page 0 for bizType 0; the listener registered next handles later pull-to-refresh
        // and load-more gestures.
        onRefresh();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                AllPlayerDataFragment.this.onLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                AllPlayerDataFragment.this.onRefresh();
            }
        });
    }

    public void onRefresh() {
        mCurrentPage=0;
        allBattleListPresenter.getAllPlayerList( bizType,  mCurrentPage);
    }

    /**
     * If this page fails, showError undoes the increment, so the next attempt requests the same
     * page again.
     */
    protected void onLoadMore() {
        mCurrentPage++;
        allBattleListPresenter.getAllPlayerList( bizType,  mCurrentPage);
    }

    @Override
    public void showError(String msg) {
        if (mCurrentPage==0){
            smartRefreshLayout.finishRefresh();
        }else {
            mCurrentPage--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected UserRecordPresenter getPresenter() {
        return new UserRecordPresenter(this);
    }

    @Override
    public void showEmpty() {
        if (mCurrentPage==0){
            mAdapter.setNewData(null);
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishRefresh();
        }else {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMineData(MinePojo pojo) {
    }

    @Override
    public void showRankGameData(GameDataPojo pojo) {

    }

    @Override
    public void showBattleGameData(GameDataPojo pojo) {

    }

    @Override
    public void showMatchGameData(GameDataPojo pojo) {

    }

    @Override
    public void showAllGameData(GameDataPojo pojo) {
    }

    @Override
    public void showFuckers(GameDataPojo pojo) {
        playerNumTv.setText("对战:" + pojo.getTotalOpponent() + "人");
        allPlayerTv.setText(pojo.getTotalOpponent() + "人");
        fuckMeTv.setText(pojo.getUndefeat() + "人");
        fuckerTv.setText(pojo.getDefeat() + "人");
        winFailTv.setText(pojo.getMutualPerson() + "人");// 互有胜负
        timeNewTv.setText(pojo.getOpponentAvgTimeNew());
        winRateNewTv.setText(pojo.getOpponentWinningNew() + "%");
        failTimeTv.setText(pojo.getOpponentFailAvgTimeNew());
    }

    @Override
    public void showAllBattleList(List<BetListPojo> betListPojos) {
        if (mCurrentPage==0){
            mAdapter.setNewData(betListPojos);
            smartRefreshLayout.finishRefresh();
        }else {
            mAdapter.addData(betListPojos);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.btn_toggle, R.id.btn_all_player, R.id.btn_fucker, R.id.btn_fuck_me, R.id.btn_win_fail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toggle:
                // Opening animates from the card's current offset to 0; closing animates to width
                // minus 90dp, the same offset initView applies; both take 500 ms.
                if (!isOpen) {
                    // 打开
                    ObjectAnimator mAnimator = ObjectAnimator.ofFloat(drawerLayout, "translationX",
                            drawerLayout.getTranslationX(), 0);
                    mAnimator.setDuration(500);
                    mAnimator.start();
                    isOpen = true;
                    arrowIv.setImageResource(R.mipmap.right_green);
                } else {
                    ObjectAnimator mAnimator = ObjectAnimator.ofFloat(drawerLayout, "translationX",
                            0, drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90.0F));
                    mAnimator.setDuration(500);
                    mAnimator.start();
                    arrowIv.setImageResource(R.mipmap.left_green);
                    isOpen = false;
                }
                break;
            case R.id.btn_fucker:
                bizType = 0; // 击败对手
                battleTypeTv.setText("击败对手");
                fuckerBtn.setBackgroundResource(R.mipmap.all_player_bg_selected);
                winFailBtn.setBackgroundResource(R.mipmap.all_player_bg);
                fuckMeBtn.setBackgroundResource(R.mipmap.all_player_bg);
                fuckerDescTv.setTextColor(Color.parseColor("#2FFFB5"));
                winFailDescTv.setTextColor(Color.parseColor("#8CAEDE"));
                fuckMeDescTv.setTextColor(Color.parseColor("#8CAEDE"));

                onRefresh();
                break;
            case R.id.btn_win_fail:
                bizType = 2; // 互有胜负
                battleTypeTv.setText("互有胜负");
                fuckerBtn.setBackgroundResource(R.mipmap.all_player_bg);
                winFailBtn.setBackgroundResource(R.mipmap.all_player_bg_selected);
                fuckMeBtn.setBackgroundResource(R.mipmap.all_player_bg);
                winFailDescTv.setTextColor(Color.parseColor("#2FFFB5"));
                fuckerDescTv.setTextColor(Color.parseColor("#8CAEDE"));
                fuckMeDescTv.setTextColor(Color.parseColor("#8CAEDE"));
                onRefresh();

                break;
            case R.id.btn_fuck_me:
                bizType = 1; // 击败过我
                battleTypeTv.setText("击败过我");
                fuckerBtn.setBackgroundResource(R.mipmap.all_player_bg);
                winFailBtn.setBackgroundResource(R.mipmap.all_player_bg);
                fuckMeBtn.setBackgroundResource(R.mipmap.all_player_bg_selected);
                fuckMeDescTv.setTextColor(Color.parseColor("#2FFFB5"));
                winFailDescTv.setTextColor(Color.parseColor("#8CAEDE"));
                fuckerDescTv.setTextColor(Color.parseColor("#8CAEDE"));
                onRefresh();

                break;
            case R.id.btn_all_player:
                break;
        }
    }
}
