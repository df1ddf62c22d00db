/*
 * Shows one user's season statistics along with a paged list of battles. The type argument picks
 * the mode: 0 qualifying, 1 confrontation, 2 all games. initView asks UserRecordPresenter for that
 * mode's statistics, which return through a show*GameData callback into upUiData, and asks
 * AllBattleListPresenter for page 0 of the list. The page field is shared by onRefresh, onLoadMore
 * and the list callbacks, which use it to choose between replacing and appending and to decide
 * which loading state to close. Tapping a handle slides a side card in or out.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.bet.AllBattleListContract;
import com.dortenor.billiards.mvp.contract.mine.UserRecordContract;
import com.dortenor.billiards.mvp.presenter.bet.AllBattleListPresenter;
import com.dortenor.billiards.mvp.presenter.mine.UserRecordPresenter;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.pojo.GameDataPojo;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.ui.adapter.mine.PwAdapter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.CircularStatisticsView;
import com.dortenor.billiards.widget.RadarData;
import com.dortenor.billiards.widget.RadarMapView;

import java.util.ArrayList;
import java.util.List;

public class PwFragment extends BaseMvpFragment<UserRecordPresenter> implements UserRecordContract.IUserRecordView, AllBattleListContract.IAllBattleListView {


    @BindView(R.id.tv_cur)
    TextView tv_cur;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_saiji)
    TextView tv_saiji;
    @BindView(R.id.tv_allopponent)
    TextView tv_allopponent;
    @BindView(R.id.tv_english)
    TextView tv_english;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.btn_toggle)
    TextView btn_toggle;
    @BindView(R.id.tv_player_num)
    TextView playerNumTv;
    @BindView(R.id.cir_scene)
    CircularStatisticsView cirScene;
    @BindView(R.id.cir_win_rate)
    CircularStatisticsView cirWinRate;
    @BindView(R.id.cir_player)
    CircularStatisticsView cirPlayer;
    @BindView(R.id.tv_time_long)
    TextView timeLongTv;
    @BindView(R.id.tv_cur_duan)
    TextView curDuanTv;
    @BindView(R.id.tv_history_duan)
    TextView historyDuanTv;
    @BindView(R.id.chart)
    RadarMapView chart;
    @BindView(R.id.ll_drawer)
    CardView drawerLayout;
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;

    @BindView(R.id.vrt)
    TextView vrt;
    @BindView(R.id.gongjili)
    TextView gongjili;
    @BindView(R.id.defenbi)
    TextView defenbi;
    @BindView(R.id.cekongli)
    TextView cekongli;
    @BindView(R.id.juyongshi)
    TextView juyongshi;

    @BindView(R.id.danjuyongshi)
    TextView danjuyongshi;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private PwAdapter mAdapter;
    private int type;
    private String season;
    private int userId;
    private int page;
    /**
     * True while the side card is fully slid in; it starts false, matching the mostly hidden
     * position set in initView.
     */
    private boolean isOpen;

    private AllBattleListPresenter allBattleListPresenter;
    private MinePojo minePojo;


    public static Fragment newFragment(int type, String season, int uid, MinePojo minePojo) {
        Fragment fragment = new PwFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("season", season);
        bundle.putInt("userId", uid);
        bundle.putSerializable("data", minePojo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The battle-list presenter is assigned only here, so onRefresh and onLoadMore depend on this
     * method having run first.
     */
    @Override
    protected UserRecordPresenter getPresenter() {
        allBattleListPresenter = new AllBattleListPresenter(this);
        return new UserRecordPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pw, container, false);
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type", 0);
        season = getArguments().getString("season");
        // The getUserId fallback applies only when the key is absent, and newFragment always
        // stores it.
        userId = getArguments().getInt("userId", CommonUtils.getUserId());
        // minePojo is read only in upUiData for type 0, where its ranking configurations supply
        // the current and historical rank labels.
        minePojo=(MinePojo) getArguments().getSerializable("data");
    }

    @Override
    protected void initView() {
        Typeface mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/庞门正道标题体.ttf");
        tv_type.setTypeface(mTypeface);
        // Any type other than 0, 1 or 2 requests no statistics and leaves these labels unset,
        // while the list still loads with an empty filter.
        if (type == 0) {
            tv_type.setText("排位赛");
            btn_toggle.setText("排位赛");
            tv_english.setText("Qualifying");
            mPresenter.getRankData(userId, season);

        } else if (type == 1) {
            tv_type.setText("对抗赛");
            btn_toggle.setText("对抗赛");
            tv_english.setText("Confrontation The game");
            mPresenter.getBattleData(userId, season);
        } else if (type == 2) {
            tv_type.setText("全部对局");
            btn_toggle.setText("全部对局");
            tv_english.setText("All game");
            mPresenter.getAllGameData(userId, season);
        }
        onRefresh(smartRefreshLayout);
        // Posted so that it runs after layout, when the measured width is known. The card is
        // shifted right by its width minus 90dp, leaving a 90dp strip in view; a 1000px card at 3x
        // density moves 730px.
        drawerLayout.post(() -> {
            drawerLayout.setTranslationX(drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90));
            drawerLayout.setVisibility(View.VISIBLE);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new PwAdapter();
        mRecyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(smartRefreshLayout);
        });
    }

    //点击事件
    @OnClick({R.id.layout_black,R.id.btn_toggle})
    public void onClick(View view) {
        if (view.getId() == R.id.layout_black) {
            // Opening animates from the current offset to 0 over 500ms. Closing animates from 0
            // back to the offset initView set, so isOpen must match the card's real position.
            if (!isOpen) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(drawerLayout, "translationX", drawerLayout.getTranslationX(), 0);
                animator.setDuration(500);
                animator.start();
                arrowIv.setImageResource(R.mipmap.right_green);
                isOpen = true;
            }
            else {
                ObjectAnimator animator = ObjectAnimator.ofFloat(drawerLayout, "translationX", 0, drawerLayout.getMeasuredWidth() - SizeUtils.dp2px(getContext(), 90));
                animator.setDuration(500);
                animator.start();
                arrowIv.setImageResource(R.mipmap.left_green);
                isOpen = false;
            }
        }
    }

    // 修改数据
    private void upUiData(GameDataPojo pojo) {
        playerNumTv.setText("对战:"+pojo.getAllScene()+"场");
        cirScene.setText("" + pojo.getAllScene());
        // Winning is treated as a fraction: 0.653 times 100 is 65.3, which the int cast truncates
        // to 65.
        cirWinRate.setProgress((int) (pojo.getWinning() * 100));
        cirPlayer.setText(""+pojo.getAllDefeat());

        tv_allopponent.setText(pojo.getAllOpponent()+"人");

        // Each axis is scaled so that its reference value gives 100, matching the 100 passed to
        // setData. For example, defent 9444, VRT 11.555 and grade rate 5 each give 50.
        List<RadarData> data = new ArrayList<>();
        data.add(new RadarData("策控力", pojo.getDefent() * 100L / 18888L));
        data.add(new RadarData("攻击力", pojo.getAggre() * 100L / 18639L));
        data.add(new RadarData("战绩(VRT)", pojo.getVrt() * 100.0 / 23.11));
        data.add(new RadarData("得分比", pojo.getGradeRate() * 10.0));
        // Shorter games score higher here: a scene time of 1800 gives (7200-1800)*100/7200 = 75,
        // and 0 gives 100.
        data.add(new RadarData("场时长", (7200L - pojo.getSceneTime()) * 100L / 7200L));

        chart.setData(data, 100);

        vrt.setText("" + pojo.getVrt());
        gongjili.setText("" + pojo.getAggre());
        defenbi.setText("" + pojo.getGradeRate());
        cekongli.setText("" + pojo.getDefent());
        // Average times are split into minutes and seconds, so 125 shows as 2分5秒.
        juyongshi.setText((pojo.getSceneAvgTime()) / 60 + "分" + (pojo.getSceneAvgTime()) % 60 + "秒");
        danjuyongshi.setText((pojo.getCompetitionAvgTime()) / 60 + "分" + (pojo.getCompetitionAvgTime()) % 60 + "秒");


       // Both branches show the total time in whole hours, rounded down, except that under an hour
       // shows as 1: 1800 shows 1 and 7300 shows 2. Only type 0 reads minePojo; the other types
       // fill the same labels with game and match totals.
       if(type == 0){
           timeLongTv.setText((pojo.getLongTime() / 3600)==0?(1)+"小时":(pojo.getLongTime() / 3600) + "小时");
            curDuanTv.setText(minePojo.getRankingConfigurtion().getCurrentDuan());
            historyDuanTv.setText(minePojo.getHisRankingConfigurtion().getCurrentDuan());
            tv_cur.setText("当前段位");
            tv_history.setText("历史最高");
            tv_saiji.setText("本赛季时长");
        }else {
           timeLongTv.setText((pojo.getLongTime() / 3600)==0?(1)+"小时":(pojo.getLongTime() / 3600) + "小时");
            curDuanTv.setText(pojo.getAllCompetition()+"局");
            historyDuanTv.setText(pojo.getAllScene()+"场");
            tv_cur.setText("对战总局数");
            tv_history.setText("对战总场次");
            tv_saiji.setText("对战总时长");
        }

    }

    /**
     * 全部对局
     */
    @Override
    public void showAllGameData(GameDataPojo pojo) {
        upUiData(pojo);
    }

    /**
     * 排位赛
     */
    @Override
    public void showRankGameData(GameDataPojo pojo) {
        upUiData(pojo);
    }

    @Override
    public void showMatchGameData(GameDataPojo pojo) {

    }

    /**
     * 对抗赛
     */
    @Override
    public void showBattleGameData(GameDataPojo pojo) {
        upUiData(pojo);
    }

    @Override
    public void showFuckers(GameDataPojo pojo){

    }


    @Override
    public void showAllBattleList(List<BetListPojo> list) {
        // Page 0 means a refresh just finished, so the adapter is replaced, the no-more-data flag
        // is reset and both layouts end their refresh. Later pages are appended and only end the
        // load-more.
        if (page == 0) {
            mAdapter.replaceAll(list);
            smartRefreshLayout.setNoMoreData(false);
            tempRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishRefresh();
            tempRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAllLast(list);
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void showEmpty() {
        super.showEmpty();
        if (page == 0) {
            // An empty response sets the no-more-data flag on either branch, which stops further
            // load-more until a successful page-0 load resets it.
            smartRefreshLayout.setNoMoreData(true);
            tempRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (page == 0) {
            smartRefreshLayout.setNoMoreData(false);
            tempRefreshLayout.finishRefresh();
        } else {
            // Stepping page back lets the next load-more retry the same page: a failure on page 3
            // leaves page at 2, so the retry asks for 3 again.
            page--;
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Set by onRefresh and onLoadMore before their request goes out, then read by the page-0
     * branches of the callbacks.
     */
    private SmartRefreshLayout tempRefreshLayout;

    public void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        this.tempRefreshLayout = smartRefreshLayout;
        page = 0;
        // Each mode maps to a filter string for the battle list: type 0 sends "2", type 1 sends
        // "0", and any other type sends an empty string.
        if (type == 0) {
            allBattleListPresenter.getAllBattleList(season, "2", page);
        } else if (type == 1) {
            allBattleListPresenter.getAllBattleList(season, "0", page);
        } else
            allBattleListPresenter.getAllBattleList(season, "", page);
    }


    protected void onLoadMore(SmartRefreshLayout smartRefreshLayout) {
        this.tempRefreshLayout = smartRefreshLayout;
        // Incrementing page before the request lets the callbacks see the page being loaded, and
        // showError reverses it on failure.
        page++;
        if (type == 0) {
            allBattleListPresenter.getAllBattleList(season, "2", page);
        } else if (type == 1) {
            allBattleListPresenter.getAllBattleList(season, "0", page);
        } else
            allBattleListPresenter.getAllBattleList(season, "", page);
    }
}
