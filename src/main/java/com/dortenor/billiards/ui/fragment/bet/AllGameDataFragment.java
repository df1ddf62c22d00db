/*
 * Shows one season's game statistics for the current user as counters, ring charts and a five-axis
 * radar chart. It also shows a paged battle list and a card that slides in and out as a drawer.
 * initData reads the season argument, builds the presenters and the adapter, and asks a
 * UserRecordPresenter for the totals, which come back through showAllGameData.
 * AllBattleListPresenter drives the battle list. mCurrentPage is shared by onRefresh, onLoadMore
 * and the showAllBattleList, showEmpty and showError callbacks, which use it to decide between
 * replacing and appending rows. MinePresenter's answer is only stored in minePojo.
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

public class AllGameDataFragment extends BaseMvpFragment<UserRecordPresenter>
    implements UserRecordContract.IUserRecordView, MineContract.IMineView,
    AllBattleListContract.IAllBattleListView {
  @BindView(R.id.cir_player) CircularStatisticsView cirPlayer;
  @BindView(R.id.cir_win_rate) CircularStatisticsView cirWinRate;
  @BindView(R.id.cir_scene) CircularStatisticsView cirScene;
  @BindView(R.id.tv_cur_duan) TextView curDuanTv;
  @BindView(R.id.tv_history_duan) TextView historyDuanTv;
  @BindView(R.id.tv_time_long) TextView timeLongTv;
  @BindView(R.id.ll_drawer) CardView drawerLayout;
  @BindView(R.id.tv_player_num) TextView playerNumTv;
  @BindView(R.id.chart) RadarMapView chart;
  @BindView(R.id.vrt) TextView vrt;
  @BindView(R.id.gongjili) TextView gongjili;
  @BindView(R.id.cekongli) TextView cekongli;
  @BindView(R.id.defenbi) TextView defenbi;
  @BindView(R.id.juyongshi) TextView juyongshi;
  @BindView(R.id.btn_toggle) TextView battleTypeTv;
  @BindView(R.id.iv_arrow) ImageView arrowIv;
  @BindView(R.id.danjuyongshi) TextView danjuyongshi;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout smartRefreshLayout;

  MinePojo minePojo;
  private BetListAdapter mAdapter;
  /**
   * Comes from the "season" argument and is sent with both the game-data request and the
   * battle-list requests.
   */
  String season;
  MinePresenter minePresenter;
  AllBattleListPresenter allBattleListPresenter;
  private int mCurrentPage;

  @Override protected View createView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_record_confrontation, container, false);
  }

  @Override protected void initData() {
    season = getArguments().getString("season");
    minePresenter = new MinePresenter(this);
    allBattleListPresenter = new AllBattleListPresenter(this);
    mAdapter = new BetListAdapter();
    getPresenter().getAllGameData(CommonUtils.getUserId(), season);
  }

  /**
   * Uses mAdapter and allBattleListPresenter, so it relies on initData having created them.
   */
  @Override protected void initView() {
    battleTypeTv.setText("全部对局");
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(mAdapter);
    // Posted so it runs after layout, when the measured width is known. The card is shifted right
    // by its width minus 90dp, leaving a 90dp strip on screen, and only then made visible. If 90dp
    // is 270px, a 900px card moves 630px.
    drawerLayout.post(new Runnable() {
      @Override public void run() {
        drawerLayout.setTranslationX(drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90.0F));
        drawerLayout.setVisibility(View.VISIBLE);
      }
    });
    // Fetches the first battle page before the pull listener is attached.
    onRefresh();
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        AllGameDataFragment.this.onLoadMore();
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        AllGameDataFragment.this.onRefresh();
      }
    });
  }

  public void onRefresh() {
    mCurrentPage = 0;
    allBattleListPresenter.getAllBattleList(season, "", mCurrentPage);
  }

  protected void onLoadMore() {
    // showError steps mCurrentPage back so the page is asked for again; showEmpty does not, so the
    // next load-more asks for the following page.
    mCurrentPage += 1;
    allBattleListPresenter.getAllBattleList(season, "", mCurrentPage);
  }

  /**
   * Only ends the spinner or the footer; the rows and the no-more-data flag stay as they were.
   */
  @Override public void showError(String errorMsg) {
    if (mCurrentPage == 0) {
      smartRefreshLayout.finishRefresh();
    } else {
      smartRefreshLayout.finishLoadMore();
      mCurrentPage -= 1;
    }
  }

  @Override protected UserRecordPresenter getPresenter() {
    return new UserRecordPresenter(this);
  }

  @Override public void showAllGameData(GameDataPojo gameData) {
    playerNumTv.setText("对战:" + gameData.getAllScene() + "场");
    cirScene.setText(gameData.getAllScene() + "");
    // Scales getWinning() by 100 for the ring, and the int cast drops any fraction left over.
    cirWinRate.setProgress((int) (gameData.getWinning() * 100));
    cirPlayer.setText(gameData.getAllDefeat() + "");
    List<RadarData> data = new ArrayList<>();
    // Each axis is scaled so that a value equal to its divisor reaches the chart maximum of 100. A
    // getDefent() of 9444 plots 50 on 策控力, and 18888 plots 100.
    data.add(new RadarData("策控力", gameData.getDefent() * 100 / 18888));
    data.add(new RadarData("攻击力", gameData.getAggre() * 100 / 18639));
    data.add(new RadarData("战绩(VRT)", gameData.getVrt() * 100 / 23.11));
    // The grade rate is multiplied by 10 instead, so a rate of 10 reaches the maximum.
    data.add(new RadarData("得分比", gameData.getGradeRate() * 10));
    // This axis falls as scene time grows: 0 gives 100, 3600 gives 50, 7200 gives 0, and more than
    // 7200 gives a negative value.
    data.add(new RadarData("场时长", (7200L - gameData.getSceneTime()) * 100 / 7200L));
    chart.setData(data, 100);
    vrt.setText(gameData.getVrt() + "");
    gongjili.setText(gameData.getAggre() + "");
    defenbi.setText(gameData.getGradeRate() + "");
    cekongli.setText(gameData.getDefent() + "");
    // Splits the value into a 分 part by dividing by 60 and a 秒 part from the remainder.
    juyongshi.setText(
        gameData.getSceneAvgTime() / 60 + "分" + gameData.getSceneAvgTime() % 60 + "秒");
    danjuyongshi.setText(
        gameData.getCompetitionAvgTime() / 60 + "分" + gameData.getCompetitionAvgTime() % 60
            + "秒");
    // When the quotient by 3600 is 0, the label shows 1 instead, so it never reads 0小时.
    timeLongTv.setText(
        (gameData.getLongTime() / 3600 == 0 ? 1 : gameData.getLongTime() / 3600) + "小时");
    curDuanTv.setText(gameData.getAllCompetition() + "局");
    historyDuanTv.setText(gameData.getAllScene() + "场");
  }

  /**
   * Unlike showError, both branches mark no more data, and on page 0 the rows are emptied too.
   */
  @Override public void showEmpty() {
    if (mCurrentPage == 0) {
      mAdapter.setNewData(null);
      smartRefreshLayout.setNoMoreData(true);
      smartRefreshLayout.finishRefresh();
    } else {
      smartRefreshLayout.setNoMoreData(true);
      smartRefreshLayout.finishLoadMore();
    }
  }

  @Override public void showBattleGameData(GameDataPojo gameData) {

  }

  @Override public void showRankGameData(GameDataPojo gameData) {

  }

  @Override public void showMatchGameData(GameDataPojo gameData) {

  }

  @Override public void showFuckers(GameDataPojo rankGameData) {

  }

  @Override public void showMineData(MinePojo minePojo) {
    this.minePojo = minePojo;
  }

  /**
   * Page 0 replaces the rows and later pages append; the no-more-data flag is not touched here.
   */
  @Override public void showAllBattleList(List<BetListPojo> list) {
    if (mCurrentPage == 0) {
      mAdapter.setNewData(list);
      smartRefreshLayout.finishRefresh();
    } else {
      mAdapter.addData(list);
      smartRefreshLayout.finishLoadMore();
    }
  }

  /**
   * Starts false, which matches the shifted position set in initView.
   */
  boolean isOpen;

  /**
   * Opening animates translationX from the card's current offset to 0 over 500ms, and closing
   * animates from 0 back to width minus 90dp. isOpen flips as soon as the animation starts, so a
   * click during an animation starts the opposite one.
   */
  @OnClick(R.id.btn_toggle) public void onClick(View view) {
    if (!isOpen) {
      ObjectAnimator animator =
          ObjectAnimator.ofFloat(drawerLayout, "translationX", drawerLayout.getTranslationX(),
              0);
      animator.setDuration(500);
      animator.start();
      arrowIv.setImageResource(R.mipmap.right_green);
      isOpen = true;
    } else {
      ObjectAnimator animator =
          ObjectAnimator.ofFloat(drawerLayout, "translationX", 0,
              drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90.0F));
      animator.setDuration(500);
      animator.start();
      arrowIv.setImageResource(R.mipmap.left_green);
      isOpen = false;
    }
  }
}
