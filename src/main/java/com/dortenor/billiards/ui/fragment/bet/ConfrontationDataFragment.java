/*
 * Shows one season's battle statistics for the user next to a pageable list of battles. initData
 * reads the season argument and asks a UserRecordPresenter for the summary, which arrives in
 * showBattleGameData and fills the circle views, the radar chart and the text fields. The list
 * uses AllBattleListPresenter. onRefresh and onLoadMore move mCurrentPage, and the result
 * callbacks read that same counter to choose between replacing and appending rows, and to pick
 * which spinner of the refresh layout to stop. A side card slides in and out from the toggle
 * button, and isOpen tracks its state.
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

public class ConfrontationDataFragment extends BaseMvpFragment<UserRecordPresenter>
        implements UserRecordContract.IUserRecordView, MineContract.IMineView, AllBattleListContract.IAllBattleListView {

    MinePresenter minePresenter;
    /**
     * Drives the paged battle list; its results come back through showAllBattleList, showEmpty and
     * showError.
     */
    AllBattleListPresenter allBattleListPresenter;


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
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;
    @BindView(R.id.danjuyongshi)
    TextView danjuyongshi;

    /**
     * True while the side card is slid fully in; it changes only in onClick.
     */
    boolean isOpen = false;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private BetListAdapter mAdapter;
    /**
     * Zero-based page of the battle list; 0 tells the callbacks that a refresh is pending, and any
     * other value means a load-more.
     */
    private int mCurrentPage = 0;

    MinePojo minePojo;

    String season;



    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_record_confrontation, container, false);
    }

    @Override
    protected void initData() {
        // The fragment expects an arguments bundle holding a season string, and the same value
        // goes to the summary request and to every list request.
        season = getArguments().getString("season");
        minePresenter = new MinePresenter(this);
        allBattleListPresenter = new AllBattleListPresenter(this);
        mAdapter = new BetListAdapter();
        // getPresenter() builds a new UserRecordPresenter on each call, so this request runs on
        // its own instance; its answer lands in showBattleGameData.
        getPresenter().getBattleData(CommonUtils.getUserId(),season);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Posted so that it runs after layout, when getMeasuredWidth() is known; run at once, the
        // width would still be 0. The card moves right by its width less 90dp, leaving a 90dp
        // strip in view, and becomes visible only once placed. For example, a 300dp card shifts
        // 210dp.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerLayout.setTranslationX(drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90));
                drawerLayout.setVisibility(View.VISIBLE);

            }
        });
        // Loads page 0 before the listener is attached; this relies on mAdapter and
        // allBattleListPresenter already created in initData.
        onRefresh();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ConfrontationDataFragment.this.onLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ConfrontationDataFragment.this.onRefresh();
            }
        });

    }

    /**
     * Going back to page 0 makes the callbacks replace the list instead of appending to it.
     */
    public void onRefresh() {
        mCurrentPage = 0;
        allBattleListPresenter.getAllBattleList(season, "0", mCurrentPage);
    }

    /**
     * The page advances before the request, and showError steps it back on failure so the same
     * page is asked for again: if page 3 fails, the counter drops to 2 and the next load-more
     * requests 3 again.
     */
    protected void onLoadMore() {
        mCurrentPage++;
        allBattleListPresenter.getAllBattleList(season, "0", mCurrentPage);
    }

    @Override
    public void showError(String errorMsg) {
        if(mCurrentPage == 0){
            smartRefreshLayout.finishRefresh();
        }else{
            mCurrentPage--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Returns a fresh presenter on every call, not a cached one.
     */
    @Override
    protected UserRecordPresenter getPresenter() {
        return new UserRecordPresenter(this);
    }

    @Override
    public void showEmpty() {
        // On page 0 an empty reply also clears the rows; in both branches no-more-data is set,
        // which stops further load-more.
        if(mCurrentPage == 0){
            mAdapter.setNewData(null);
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishRefresh();
        }else{
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showBattleGameData(GameDataPojo gameDataPojo) {
        playerNumTv.setText("对战:" + gameDataPojo.getAllScene() + "场");
        cirScene.setText(gameDataPojo.getAllScene() + "");
        // getWinning() is scaled by 100 and truncated by the int cast, so 0.657 becomes 65.
        cirWinRate.setProgress((int) (gameDataPojo.getWinning() * 100));
        cirPlayer.setText(gameDataPojo.getAllDefeat() + "");

        List<RadarData> list = new ArrayList<>();
        // Each axis is scaled toward the 0..100 range passed to chart.setData, using fixed
        // divisors; this code does not clamp values above them.
        list.add(new RadarData("策控力",  gameDataPojo.getDefent()*100/18888l));
        list.add(new RadarData("攻击力", gameDataPojo.getAggre()*100/18639l));
        list.add(new RadarData("战绩(VRT)",   gameDataPojo.getVrt()*100.0/23.11));
        list.add(new RadarData("得分比",  gameDataPojo.getGradeRate()*10.0));
        // Longer scene times give smaller values: 3600 yields (7200-3600)*100/7200 = 50, 0 yields
        // 100, and anything above 7200 goes negative.
        list.add(new RadarData("场时长", (7200l -  gameDataPojo.getSceneTime())*100/7200l));

        chart.setData(list, 100);


        vrt.setText(gameDataPojo.getVrt() + "");
        gongjili.setText(gameDataPojo.getAggre() + "");
        defenbi.setText(gameDataPojo.getGradeRate() + "");
        cekongli.setText(gameDataPojo.getDefent() + "");
        // With whole-number values, division and remainder by 60 split the average into minutes
        // and seconds, so 125 shows as 2分5秒.
        juyongshi.setText("" + gameDataPojo.getSceneAvgTime() / 60 + "分" + gameDataPojo.getSceneAvgTime() % 60 + "秒");
        danjuyongshi.setText("" + gameDataPojo.getCompetitionAvgTime() / 60 + "分" + gameDataPojo.getCompetitionAvgTime() % 60 + "秒");
        // Whole hours come from dividing by 3600, and a result of 0 is shown as 1, so for
        // whole-number values 1800 shows 1小时 and 7300 shows 2小时.
        timeLongTv.setText((gameDataPojo.getLongTime() / 3600 == 0 ? 1 : gameDataPojo.getLongTime() / 3600) + "小时");
        curDuanTv.setText(gameDataPojo.getAllCompetition() + "局");
        historyDuanTv.setText(gameDataPojo.getAllScene() + "场");
    }

    @Override
    public void showMineData(MinePojo minePojo) {
        this.minePojo = minePojo;
    }

    @Override
    public void showAllBattleList(List<BetListPojo> list) {
        // Page 0 replaces the adapter data and ends the refresh; later pages append and end the
        // load-more.
        if(mCurrentPage == 0){
            mAdapter.setNewData(list);
            smartRefreshLayout.finishRefresh();
        }else{
            mAdapter.addData(list);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showAllGameData(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showRankGameData(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showFuckers(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showMatchGameData(GameDataPojo gameDataPojo) {

    }


    /**
     * Animates the card over 500ms between translationX 0 and the 90dp-peek offset used in
     * initView, and swaps the arrow icon. isOpen has to match the card's real position, because
     * the closing target is recomputed from the current width.
     */
    @OnClick(R.id.btn_toggle)
    public void onClick(View view) {
        if (!isOpen) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(drawerLayout, "translationX", drawerLayout.getTranslationX(), 0);
            objectAnimator.setDuration(500);
            objectAnimator.start();
            arrowIv.setImageResource(R.mipmap.right_green);
            isOpen = true;
        } else {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(drawerLayout, "translationX", 0, drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90));
            objectAnimator.setDuration(500);
            objectAnimator.start();
            arrowIv.setImageResource(R.mipmap.left_green);
            isOpen = false;
        }
    }

}
