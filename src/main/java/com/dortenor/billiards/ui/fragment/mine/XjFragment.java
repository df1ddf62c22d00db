/*
 * Shows one user's cash-tournament record for a season. The screen has a radar chart, summary
 * figures and placement counts, plus a paged battle list inside a side drawer that slides in and
 * out. Two presenters feed it: mPresenter loads the season statistics, and allBattleListPresenter
 * (created as a side effect of getPresenter) loads the list. The field page is shared between the
 * request methods and the result callbacks. It decides whether results replace or extend the list,
 * and showError rolls it back when a load-more fails. tempRefreshLayout records which refresh
 * layout started the current request so the matching callback can finish it.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.bet.AllBattleListContract;
import com.dortenor.billiards.mvp.contract.mine.UserRecordContract;
import com.dortenor.billiards.mvp.presenter.bet.AllBattleListPresenter;
import com.dortenor.billiards.mvp.presenter.mine.UserRecordPresenter;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.pojo.GameDataPojo;
import com.dortenor.billiards.ui.adapter.mine.PwAdapter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.RadarData;
import com.dortenor.billiards.widget.RadarMapView;

import java.util.ArrayList;
import java.util.List;

public class XjFragment extends BaseMvpFragment<UserRecordPresenter> implements UserRecordContract.IUserRecordView, AllBattleListContract.IAllBattleListView{
    @BindView(R.id.chart)
    RadarMapView chart;
    @BindView(R.id.tv_allopponent)
    TextView tv_allopponent;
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
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_champion)
    TextView championTv;
    @BindView(R.id.tv_runner)
    TextView runnerTv;
    @BindView(R.id.tv_second)
    TextView secondTv;
    @BindView(R.id.tv_top4)
    TextView top4Tv;
    @BindView(R.id.tv_top8)
    TextView top8Tv;
    @BindView(R.id.tv_top16)
    TextView top16Tv;
    @BindView(R.id.tv_play_count)
    TextView playcountTv;
    @BindView(R.id.tv_win_rate)
    TextView winRateTv;
    @BindView(R.id.tv_fucker)
    TextView fuckerTv;
    @BindView(R.id.layout_jb)
    LinearLayout layout_jb;
    @BindView(R.id.ll_drawer)
    CardView drawerLayout;
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;
    @BindView(R.id.tv_player_num)
    TextView playerNumTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Season key from the arguments, sent with every battle-list request.
     */
    private String season;
    private AllBattleListPresenter allBattleListPresenter;
    private PwAdapter mAdapter;
    /**
     * Zero-based page of the battle list. Set by onRefresh and onLoadMore, and read by the result
     * callbacks.
     */
    private int page;
    /**
     * Tracks whether the drawer is slid fully into view. It is toggled only by clicks on
     * layout_black.
     */
    private boolean isOpen;
    private PopupWindow pop;
    /**
     * The layout that started the latest request. The page-0 callbacks finish it alongside
     * smartRefreshLayout.
     */
    private SmartRefreshLayout tempRefreshLayout;
    private int userId;

    /**
     * season and userId travel in the arguments, so they survive fragment recreation.
     */
    public static Fragment newFragment(String season,int userId) {
        XjFragment xjFragment = new XjFragment();
        Bundle bundle = new Bundle();
        bundle.putString("season",season);
        bundle.putInt("userId",userId);
        xjFragment.setArguments(bundle);
        return xjFragment;
    }


    @Override
    protected UserRecordPresenter getPresenter() {
        // The list presenter exists only after this method has run. onRefresh and onLoadMore
        // dereference it.
        allBattleListPresenter = new AllBattleListPresenter(this);
        return new UserRecordPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_xj, container, false);
    }

    @Override
    protected void initData() {
        season = getArguments().getString("season");
        // If the arguments carry no userId, the logged-in user's id is used.
        userId = getArguments().getInt("userId", CommonUtils.getUserId().intValue());
        mPresenter.getMatchData(userId,season);
        // Starts the first list page and passes this fragment's own refresh layout, so
        // tempRefreshLayout and smartRefreshLayout are the same object here.
        onRefresh(smartRefreshLayout);
    }

    @Override
    protected void initView() {
        // The title typeface is loaded from the assets on every initView call.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/庞门正道标题体.ttf");
        tv_type.setTypeface(typeface);
        tv_type.setText("现金赛");
        //处理抽屉的大小
        drawerLayout.post(() -> {
            drawerLayout.setTranslationX(drawerLayout.getMeasuredWidth()- SizeUtils.dp2px(getContext(),90));
            drawerLayout.setVisibility(View.VISIBLE);
        });
        //处理上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more gesture is routed through onLoadMore so that the page counter
                // advances.
                XjFragment.this.onLoadMore(smartRefreshLayout);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mAdapter = new PwAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }


    @OnClick({R.id.iv_jb_info,R.id.layout_black,R.id.iv_info})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_jb_info:
                showPop(layout_jb);
                break;
            // The iv_info click is received but does nothing.
            case  R.id.iv_info:
                break;
            case R.id.layout_black:
                if(!isOpen){
                    // Opening the drawer animates from wherever it currently sits to 0 over 500ms
                    // and swaps the arrow icon.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(drawerLayout,"translationX",drawerLayout.getTranslationX(),0);
                    animator.setDuration(500);
                    animator.start();
                    arrowIv.setImageResource(R.mipmap.right_green);
                    isOpen = true;

                }else{
                    // Closing the drawer animates from 0 back to the offset recomputed from the
                    // measured width, leaving 90dp visible again.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(drawerLayout,"translationX",0,drawerLayout.getMeasuredWidth()- SizeUtils.dp2px(getContext(),90));
                    animator.setDuration(500);
                    animator.start();
                    arrowIv.setImageResource(R.mipmap.left_green);
                    isOpen = false;

                }
                break;

        }
    }

    /**
     * Builds a new 256dp-wide popup on each call. view serves as the window anchor, and its height
     * feeds the vertical offset.
     */
    private void showPop(View view) {
        View v = View.inflate(getActivity(), R.layout.pop_layout_jb,null);
        pop = new PopupWindow(v);
        pop.setWidth(SizeUtils.dp2px(getActivity(),256));
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.TopPopStyle);
        // A background drawable is set so that touches outside the popup dismiss it together with
        // the outside-touchable flag.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Placed at the bottom-right of the window, lifted by the anchor's measured height plus
        // 20dp.
        pop.showAtLocation(view, Gravity.BOTTOM|Gravity.RIGHT,0,view.getMeasuredHeight()+SizeUtils.dp2px(getActivity(),20));
    }

    @Override
    public void showMatchGameData(GameDataPojo gameDataPojo) {
        playerNumTv.setText("对战:"+gameDataPojo.getAllScene()+"场");
        playcountTv.setText(gameDataPojo.getAllScene()+"");
        // Rounds to one decimal place. For example, a rate of 0.6667 becomes 666.7, which rounds
        // to 667 and is shown as 66.7%.
        winRateTv.setText(Math.round(gameDataPojo.getWinning()*1000.0)/10.0+"%");
        fuckerTv.setText(gameDataPojo.getAllDefeat()+"");
        tv_allopponent.setText(gameDataPojo.getAllOpponent() + "人");
        List<RadarData> list = new ArrayList<>();
        // Each value is scaled into a 0–100 range for the chart. For example, a value of 9444 here
        // gives 9444*100/18888 = 50.
        list.add(new RadarData("策控力", gameDataPojo.getDefent() * 100L / 18888L));
        list.add(new RadarData("攻击力",gameDataPojo.getAggre() * 100L / 18639L));
        list.add(new RadarData("战绩(VRT)",gameDataPojo.getVrt() * 100.0 / 23.11));
        list.add(new RadarData("得分比",gameDataPojo.getGradeRate() * 10.0));
        // Shorter times give higher scores. For example, 1800 gives (7200-1800)*100/7200 = 75. A
        // time above 7200 gives a negative score.
        list.add(new RadarData("场时长",(7200L - gameDataPojo.getSceneTime()) * 100L / 7200L));
        // 100 is the chart maximum that the scaled values above are meant to fit within.
        chart.setData(list, 100.0);
        vrt.setText(gameDataPojo.getVrt()+"");
        gongjili.setText(gameDataPojo.getAggre()+"");
        defenbi.setText(gameDataPojo.getGradeRate()+"");
        cekongli.setText(gameDataPojo.getDefent()+"");
        // Splits seconds into minutes and seconds. For example, an integral 125 is shown as 2分5秒.
        juyongshi.setText(gameDataPojo.getSceneAvgTime() /60L+"分"+gameDataPojo.getSceneAvgTime()%60L+"秒");
        danjuyongshi.setText(gameDataPojo.getCompetitionAvgTime()/60L+"分"+gameDataPojo.getCompetitionAvgTime()%60L+"秒");
        // The newline places the label under the count.
        championTv.setText(gameDataPojo.getBilliardsCompetitionCashTotal().getChampionCount()+"\n冠军");
        runnerTv.setText(gameDataPojo.getBilliardsCompetitionCashTotal().getRunnerUpCount()+"\n亚军");
        secondTv.setText(gameDataPojo.getBilliardsCompetitionCashTotal().getSecondCount()+"\n季军");
        top4Tv.setText(gameDataPojo.getBilliardsCompetitionCashTotal().getTop4()+"");
        top8Tv.setText(gameDataPojo.getBilliardsCompetitionCashTotal().getTop8()+"");
        top16Tv.setText(gameDataPojo.getBilliardsCompetitionCashTotal().getTop16()+"");

    }

    /**
     * The record contract's other data callbacks are not used by this cash-tournament screen.
     */
    @Override
    public void showRankGameData(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showBattleGameData(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showAllGameData(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showFuckers(GameDataPojo gameDataPojo) {

    }

    @Override
    public void showAllBattleList(List<BetListPojo> list) {
        // Page 0 replaces the list and resets the no-more-data flag. Later pages append and only
        // finish the load-more animation.
        if(page == 0)
        {
            mAdapter.replaceAll(list);
            smartRefreshLayout.setNoMoreData(false);
            // On the initial load this is the same layout as smartRefreshLayout, so both calls act
            // on one object.
            tempRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
            tempRefreshLayout.finishRefresh();
        }else
        {
            mAdapter.addAllLast(list);
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty reply marks the end of the data. It then finishes the refresh for page 0 or the
        // load-more for later pages.
        if(page == 0)
        {
            smartRefreshLayout.setNoMoreData(true);
            tempRefreshLayout.finishRefresh();
        }
        else
        {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        if(page == 0)
        {
            smartRefreshLayout.setNoMoreData(false);
            tempRefreshLayout.finishRefresh();
        }
        else
        {
            // Rolling the page back means the next load-more asks for the same page again. For
            // example, a failed page 3 leaves page at 2, and the retry increments it back to 3.
            page--;
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Starts over from page 0, so the reply replaces the list.
     */
    public void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        this.tempRefreshLayout = smartRefreshLayout;
        page = 0;
        allBattleListPresenter.getAllBattleList(season, "1",page);
    }

    protected void onLoadMore(SmartRefreshLayout smartRefreshLayout) {
        this.tempRefreshLayout = smartRefreshLayout;
        // Advances before the request, so showAllBattleList appends the reply and showError can
        // roll it back.
        page++;
        allBattleListPresenter.getAllBattleList(season, "1",page);
    }
}
