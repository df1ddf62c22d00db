/*
 * Shows a user's match statistics for the season given in the arguments, plus a paged list of that
 * season's match battles beneath a sliding stats drawer. UserRecordPresenter is asked once, in
 * initData, and answers with showMatchGameData. AllBattleListPresenter answers page requests with
 * showAllBattleList, showEmpty or showError. mCurrentPage is shared between request and callback,
 * so each callback reads it to choose between replacing and appending the list. initData must run
 * before initView, which starts the first page load with the presenter and adapter that initData
 * creates.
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
import com.dortenor.billiards.mvp.contract.mine.UserRecordContract;
import com.dortenor.billiards.mvp.presenter.bet.AllBattleListPresenter;
import com.dortenor.billiards.mvp.presenter.mine.UserRecordPresenter;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.pojo.GameDataPojo;
import com.dortenor.billiards.ui.adapter.bet.BetListAdapter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.CircularStatisticsView;
import com.dortenor.billiards.widget.RadarData;
import com.dortenor.billiards.widget.RadarMapView;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛: the user's match statistics for one season (arguments "season") beside a paged list of
 * that season's match battles, in the confrontation page's layout.
 */
public class MatchDataFragment extends BaseMvpFragment<UserRecordPresenter>
        implements UserRecordContract.IUserRecordView, AllBattleListContract.IAllBattleListView {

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
    CardView drawerLayout;
    @BindView(R.id.tv_player_num)
    TextView playerNumTv;
    @BindView(R.id.btn_toggle)
    TextView battleTypeTv;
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
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Second presenter, for the battle list; mPresenter is the record one.
     */
    private AllBattleListPresenter allBattleListPresenter;
    private BetListAdapter mAdapter;
    /**
     * Zero-based page of the latest list request; 0 marks a refresh.
     */
    private int mCurrentPage;
    /**
     * Whether the stats drawer is slid fully into view.
     */
    private boolean isOpen;
    private String season;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_record_confrontation, container, false);
    }

    @Override
    protected UserRecordPresenter getPresenter() {
        return new UserRecordPresenter(this);
    }

    @Override
    protected void initData() {
        // Arguments must be present; null arguments would throw here.
        season = getArguments().getString("season");
        allBattleListPresenter = new AllBattleListPresenter(this);
        mAdapter = new BetListAdapter();
        mPresenter.getMatchData(CommonUtils.getUserId(), season);
    }

    @Override
    protected void initView() {
        battleTypeTv.setText("比赛");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Posted so the card has been measured. It is shifted right by its width less 90dp,
        // leaving 90dp showing, and only then made visible, so it does not first appear at full
        // width.
        drawerLayout.post(() -> {
            drawerLayout.setTranslationX(drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90));
            drawerLayout.setVisibility(View.VISIBLE);
        });
        onRefresh();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; showError steps it back on failure.
                mCurrentPage++;
                // Uses the same season and literal "1" as a refresh, only with the next page
                // number.
                allBattleListPresenter.getAllBattleList(season, "1", mCurrentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MatchDataFragment.this.onRefresh();
            }
        });
    }

    private void onRefresh() {
        mCurrentPage = 0;
        allBattleListPresenter.getAllBattleList(season, "1", mCurrentPage);
    }

    @Override
    public void showMatchGameData(GameDataPojo pojo) {
        playerNumTv.setText("对战:" + pojo.getAllScene() + "场");
        cirScene.setText(pojo.getAllScene() + "");
        // The win fraction is scaled to a percentage and truncated, e.g. 0.756 gives 75.
        cirWinRate.setProgress((int) (pojo.getWinning() * 100));
        cirPlayer.setText(pojo.getAllDefeat() + "");
        List<RadarData> list = new ArrayList<>();
        // Radar values are scaled against fixed maxima with long integer division, e.g. a defent
        // of 9444 gives 944400 / 18888 = 50. chart.setData below takes 100 as the axis maximum.
        list.add(new RadarData("策控力", pojo.getDefent() * 100L / 18888L));
        list.add(new RadarData("攻击力", pojo.getAggre() * 100L / 18639L));
        // VRT and score rate use floating point, so their values keep fractions.
        list.add(new RadarData("战绩(VRT)", pojo.getVrt() * 100.0 / 23.11));
        list.add(new RadarData("得分比", pojo.getGradeRate() * 10.0));
        // Inverted so shorter times score higher: 0 seconds gives 100, 3600 gives 50, and anything
        // above 7200 goes negative.
        list.add(new RadarData("场时长", (7200L - pojo.getSceneTime()) * 100L / 7200L));
        chart.setData(list, 100);
        vrt.setText(pojo.getVrt() + "");
        gongjili.setText(pojo.getAggre() + "");
        defenbi.setText(pojo.getGradeRate() + "");
        cekongli.setText(pojo.getDefent() + "");
        // Average seconds are split into minutes and seconds, e.g. 125 shows 2分5秒.
        juyongshi.setText(pojo.getSceneAvgTime() / 60 + "分" + pojo.getSceneAvgTime() % 60 + "秒");
        danjuyongshi.setText(pojo.getCompetitionAvgTime() / 60 + "分" + pojo.getCompetitionAvgTime() % 60 + "秒");
        // Whole hours, truncated; less than an hour shows 1 rather than 0, e.g. 9000 seconds shows
        // 2.
        timeLongTv.setText((pojo.getLongTime() / 3600 == 0 ? 1 : pojo.getLongTime() / 3600) + "小时");
        curDuanTv.setText(pojo.getAllCompetition() + "局");
        historyDuanTv.setText(pojo.getAllScene() + "场");
    }

    @Override
    public void showAllBattleList(List<BetListPojo> list) {
        // Page 0 replaces the list and ends the refresh; later pages append and end the load-more.
        if (mCurrentPage == 0) {
            mAdapter.setNewData(list);
            smartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(list);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        // An empty refresh clears the list, and in both cases further load-more is marked as
        // finished.
        if (mCurrentPage == 0) {
            mAdapter.setNewData(null);
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        smartRefreshLayout.setNoMoreData(true);
    }

    /**
     * A failed refresh keeps the current list. A failed later page rolls the counter back, so the
     * next load-more requests that page again.
     */
    @Override
    public void showError(String msg) {
        if (mCurrentPage == 0) {
            smartRefreshLayout.finishRefresh();
        } else {
            mCurrentPage--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showAllGameData(GameDataPojo pojo) {
    }

    @Override
    public void showRankGameData(GameDataPojo pojo) {
    }

    @Override
    public void showBattleGameData(GameDataPojo pojo) {
    }

    @Override
    public void showFuckers(GameDataPojo pojo) {
    }

    @OnClick(R.id.btn_toggle)
    public void onClick(View view) {
        // The same closed offset as in initView: width less 90dp.
        float closed = drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90);
        // Closing animates from 0 to the closed offset; opening animates from the current offset
        // to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(drawerLayout, "translationX",
                isOpen ? 0 : drawerLayout.getTranslationX(), isOpen ? closed : 0);
        animator.setDuration(500);
        animator.start();
        // The arrow is chosen from the state before the flip below.
        arrowIv.setImageResource(isOpen ? R.mipmap.left_green : R.mipmap.right_green);
        isOpen = !isOpen;
    }
}
