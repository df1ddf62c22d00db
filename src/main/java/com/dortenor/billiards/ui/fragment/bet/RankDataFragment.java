/*
 * Shows a player's ranked-season record: summary dials, a radar chart with its raw figures,
 * current and history rank text, a paged battle list, and a card that slides in from the right.
 * Data arrives in a fixed chain. initData asks MinePresenter for the profile, showMineData keeps
 * it and requests rank data for the season, and showRankGameData fills the views using both
 * results. The battle list runs separately through AllBattleListPresenter, and mCurrentPage is
 * shared by the refresh, load-more and result callbacks to tell a first page from an appended one.
 * The toggle button slides the card between its parked and open positions.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.mvp.presenter.mine.UserRecordPresenter;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.pojo.GameDataPojo;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.ui.adapter.bet.BetListAdapter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.CircularStatisticsView;
import com.dortenor.billiards.widget.RadarData;
import com.dortenor.billiards.widget.RadarMapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters: the UserRecordPresenter from getPresenter, plus the
 * profile and battle-list presenters created in initData.
 */
public class RankDataFragment extends BaseMvpFragment<UserRecordPresenter> implements
        UserRecordContract.IUserRecordView, MineContract.IMineView, AllBattleListContract.IAllBattleListView {
    @BindView(R.id.cir_player)
    CircularStatisticsView cirPlayer;
    @BindView(R.id.cir_win_rate)
    CircularStatisticsView cirWinRate;
    @BindView(R.id.cir_scene)
    CircularStatisticsView cirScene;
    @BindView(R.id.tv_cur_duan)
    TextView curDuanTv;
    @BindView(R.id.tv_history_duan)
    TextView historyDuanTv;
    @BindView(R.id.tv_time_long)
    TextView timeLongTv;
    @BindView(R.id.ll_drawer)
    CardView drawerLayout; // 需要抽屉的布局
    @BindView(R.id.tv_player_num)
    TextView playerNumTv;
    @BindView(R.id.chart)
    RadarMapView chart;
    @BindView(R.id.vrt)
    TextView vrt;
    @BindView(R.id.gongjili)
    TextView gongjili;
    @BindView(R.id.cekongli)
    TextView cekongli;
    @BindView(R.id.defenbi)
    TextView defenbi;
    @BindView(R.id.juyongshi)
    TextView juyongshi;
    @BindView(R.id.danjuyongshi)
    TextView danjuyongshi;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;
    MinePresenter minePresenter;
    AllBattleListPresenter allBattleListPresenter;
    /**
     * True while the card is slid fully in; flipped by onClick each time an animation is started.
     */
    private boolean isOpen; // 标记

    /**
     * Zero-based page of the battle list. onRefresh resets it, onLoadMore advances it, and
     * showError steps it back when a later page fails.
     */
    private int mCurrentPage;
    private BetListAdapter mAdapter;

    /**
     * Season key from the fragment arguments, passed to both the rank-data and battle-list
     * requests.
     */
    String season;
    /**
     * Profile saved by showMineData. showRankGameData reads its ranking configurations, which
     * works because rank data is only requested after this field is set.
     */
    MinePojo minePojo;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.fragment_record_rank, group, false);
    }

    @Override
    protected void initData() {
        // getArguments must be non-null here; a missing season key reads as null, which is then
        // sent on both requests.
        season = getArguments().getString("season");
        minePresenter = new MinePresenter(this);
        // Starts the data chain: the profile response lands in showMineData, which then requests
        // rank data.
        minePresenter.getMineInfo();
        allBattleListPresenter = new AllBattleListPresenter(this);
        // Created here so initView can attach it to the RecyclerView.
        mAdapter = new BetListAdapter();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // 将布局推到右边屏幕之外
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when the measured width is known; run earlier, it could still
                // be 0. Shifting by width minus 90dp leaves a 90dp strip at the right edge, for
                // example 400px wide at 2x density gives 400 - 180 = 220. The card is made visible
                // only once it is parked there.
                drawerLayout.setTranslationX(drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90));
                drawerLayout.setVisibility(View.VISIBLE);
            }
        });
        // Loads the first page before the pull-to-refresh listener is attached; later refreshes
        // and load-mores come through that listener.
        onRefresh();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                RankDataFragment.this.onLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RankDataFragment.this.onRefresh();
            }
        });
    }

    public void onRefresh() {
        mCurrentPage = 0;
        // Requests page 0. The result lands in showAllBattleList, showEmpty or showError, which
        // check mCurrentPage to know this was a refresh.
        allBattleListPresenter.getAllBattleList(season, "2",mCurrentPage);
    }

    protected void onLoadMore() {
        // The page is advanced before the request so the callbacks see a nonzero page; showError
        // undoes this so the next load-more asks for the same page again.
        mCurrentPage++;
        allBattleListPresenter.getAllBattleList(season, "2", mCurrentPage);
    }

    @Override
    protected UserRecordPresenter getPresenter() {
        // Builds a new presenter on each call; showMineData requests rank data through the one it
        // gets this way.
        return new UserRecordPresenter(this);
    }

    /**
     * Of the record callbacks, only showRankGameData draws anything; the all, match and battle
     * variants and showFuckers are left empty.
     */
    @Override
    public void showAllGameData(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showMatchGameData(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showBattleGameData(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showRankGameData(GameDataPojo gameDataPojo) {
        playerNumTv.setText("对战:" + gameDataPojo.getAllScene() + "场");
        cirScene.setText(gameDataPojo.getAllScene() + "");
        // Winning is a fraction scaled to whole percent and truncated by the int cast, so 0.657
        // becomes 65.
        cirWinRate.setProgress((int) (gameDataPojo.getWinning() * 100));
        cirPlayer.setText(gameDataPojo.getAllDefeat() + "");
        // 数据图
        List<RadarData> list = new ArrayList<>();
        // Each axis is scaled toward the 0 to 100 range given to setData. A defent of 9444 gives
        // 50, a VRT of 11.555 gives 50, and the grade rate is multiplied by 10, so 7.5 gives 75.
        list.add(new RadarData("策控力", (gameDataPojo.getDefent() * 100L) / 18888L));
        list.add(new RadarData("攻击力", (gameDataPojo.getAggre() * 100L) / 18639L));
        list.add(new RadarData("战绩(VRT)", (gameDataPojo.getVrt() * 100.0) / 23.11));
        list.add(new RadarData("得分比", gameDataPojo.getGradeRate() * 10.0));
        // The time axis is inverted so shorter scenes score higher: 3600 gives 50, 0 gives 100,
        // and anything above 7200 goes negative.
        list.add(new RadarData("场时长", ((7200L - gameDataPojo.getSceneTime()) * 100L) / 7200L));
        chart.setData(list, 100);
        vrt.setText(gameDataPojo.getVrt() + "");
        gongjili.setText(gameDataPojo.getAggre() + "");
        defenbi.setText(gameDataPojo.getGradeRate() + "");
        cekongli.setText(gameDataPojo.getDefent() + "");
        // Average times are split into minutes and seconds; for integer seconds, 125 becomes 2分5秒.
        juyongshi.setText((gameDataPojo.getSceneAvgTime() / 60) + "分" + gameDataPojo.getSceneAvgTime() % 60 + "秒");
        danjuyongshi.setText((gameDataPojo.getCompetitionAvgTime() / 60) + "分" + gameDataPojo.getCompetitionAvgTime() % 60 + "秒");
        // Whole hours of play, with 0 raised to 1. For integer seconds, anything under 3600 shows
        // 1小时 and 9000 shows 2小时.
        timeLongTv.setText((gameDataPojo.getLongTime() / 3600 == 0 ? 1 : gameDataPojo.getLongTime() / 3600) + "小时");
        // minePojo is already set here, because this callback only follows the request made in
        // showMineData.
        curDuanTv.setText(minePojo.getRankingConfigurtion().getCurrentDuan());
        historyDuanTv.setText(minePojo.getHisRankingConfigurtion().getCurrentDuan());
    }

    @Override
    public void showFuckers(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showMineData(MinePojo minePojo) {
        this.minePojo = minePojo;
        // Rank data is requested only once the profile has arrived, which is what lets
        // showRankGameData read minePojo.
        getPresenter().getRankData(CommonUtils.getUserId(), season);
    }

    @Override
    public void showAllBattleList(List<BetListPojo> list) {
        // Page 0 replaces the list and ends the refresh spinner; any later page appends and ends
        // the load-more spinner.
        if (mCurrentPage == 0) {
            mAdapter.setNewData(list);
            smartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(list);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String error) {
        if (mCurrentPage == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            // Rolls back the increment from onLoadMore, so retrying load-more fetches the failed
            // page rather than skipping it.
            mCurrentPage--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        if (mCurrentPage == 0) {
            // An empty first page clears the list. In both branches no-more-data is set, so the
            // footer stops offering further loads.
            mAdapter.setNewData(null);
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Both animations run for 500 ms. Opening goes from the current offset to 0, and closing goes
     * from 0 back to the parked offset set in initView (width minus 90dp); the arrow icon is
     * swapped to match.
     */
    @OnClick(R.id.btn_toggle)
    public void onClick(View view) {
        // 如果是收起的
        if (!isOpen) {
            // 开启动画向左
            ObjectAnimator animator = ObjectAnimator.ofFloat(drawerLayout, "translationX", drawerLayout.getTranslationX(), 0);
            animator.setDuration(500);
            animator.start();
            arrowIv.setImageResource(R.mipmap.right_green);
            isOpen = true;
        } else {
            // 若是展开的 则收起: 恢复到初始位置
            ObjectAnimator animator = ObjectAnimator.ofFloat(drawerLayout, "translationX", 0, drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90));
            animator.setDuration(500);
            animator.start();
            arrowIv.setImageResource(R.mipmap.left_green);
            isOpen = false;
        }
    }

}
