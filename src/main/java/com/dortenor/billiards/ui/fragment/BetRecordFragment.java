/*
 * Shows a user's game record screen: a profile header, a season tab and a second tab, and a row of
 * stat type tabs above a child fragment container. The profile comes from MinePresenter into
 * showMineData. SeasonPresenter's list reaches showSeaconCollect, which resolves the current
 * season id into season and rebuilds the last selected type view. Each show*View method stores
 * betType, asks UserRecordPresenter for that type's stats and swaps the matching child fragment
 * into layout_container. The stats callbacks fill five shared TextViews, and EventBus events
 * update the name and war zone text between loads.
 */
package com.dortenor.billiards.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.event.UserEvent;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.bet.BetListContract;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.contract.mine.SeasonCollectContract;
import com.dortenor.billiards.mvp.contract.mine.UserRecordContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.mvp.presenter.mine.SeasonPresenter;
import com.dortenor.billiards.mvp.presenter.mine.UserRecordPresenter;
import com.dortenor.billiards.pojo.Appointment;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.GameDataPojo;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.pojo.SeasonPojo;
import com.dortenor.billiards.ui.fragment.bet.AllGameDataFragment;
import com.dortenor.billiards.ui.fragment.bet.AllPlayerDataFragment;
import com.dortenor.billiards.ui.fragment.bet.ConfrontationDataFragment;
import com.dortenor.billiards.ui.fragment.bet.MatchDataFragment;
import com.dortenor.billiards.ui.fragment.bet.RankDataFragment;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.widget.dialog.SeasonListDialog;
import com.dortenor.billiards.widget.dialog.SeasonPopWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 投注记录
 */
public class BetRecordFragment extends BaseMvpFragment<MinePresenter>
        implements MineContract.IMineView, SeasonCollectContract.ISeasonCollectView,
        BetListContract.IBetListView, UserRecordContract.IUserRecordView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_head)
    ImageView headIv;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.iv_sex)
    ImageView sex;
    @BindView(R.id.tv_combat_effectiveness)
    TextView combatEffectiveness;
    @BindView(R.id.iv_user_at)
    ImageView userAtIv;
    @BindView(R.id.tv_user_at)
    TextView userAtTv;
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;
    @BindView(R.id.tv_war_zone)
    TextView warZoneTv;
    @BindView(R.id.tv_rank_num)
    TextView rankNum;
    @BindView(R.id.quanbuduishou)
    TextView quanbuduishou;
    @BindView(R.id.quanbuduiju)
    TextView qubuduiju;
    @BindView(R.id.duijushenglv)
    TextView duijushenglv;
    @BindView(R.id.jibaiduishou)
    TextView jibaiduishou;
    @BindView(R.id.dabaiguowo)
    TextView dabaiguowo;
    @BindView(R.id.ll_type)
    LinearLayout typeLayout;
    @BindView(R.id.tv_rank)
    TextView rankTv;
    @BindView(R.id.tv_battle)
    TextView battleTv;
    @BindView(R.id.tv_match)
    TextView matchTv;
    @BindView(R.id.tv_all)
    TextView allTv;
    @BindView(R.id.tv_fucker)
    TextView fuckerTv;
    @BindView(R.id.v_status)
    View statusbar;

    private SeasonPopWindow popWindow;

    /**
     * Inflates fragment_bet_record without attaching it to container; the caller adds the returned
     * view, and the BindView fields refer to views in this layout.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_bet_record, container, false);
    }

    /**
     * Loads the per-type statistics; every show*View method calls it, so it must be assigned in
     * initData before any tab is shown.
     */
    UserRecordPresenter betPresenter;

    /**
     * Keeps the header in step with edits made elsewhere. For ChangeUserName the event tag becomes
     * the displayed name. For ChangeZhanQu the tag is written to warZoneTv as it is, with none of
     * the JSON parsing done in showMineData. Any other event code is ignored.
     */
    @Subscribe
    public void onEvent(UserEvent userEvent) {
        if (userEvent.getEventCode() == UserEvent.ChangeUserName) {
            String data = userEvent.getTag();
            userName.setText(data);
        } else if (userEvent.getEventCode() == UserEvent.ChangeZhanQu) {
            warZoneTv.setText(userEvent.getTag());
        }
    }

    /**
     * Registers for EventBus events and builds the two extra presenters; onDestroy undoes the
     * registration.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        seasonPresenter = new SeasonPresenter(this);
        betPresenter = new UserRecordPresenter(this);
    }

    /**
     * Unregisters before the base teardown so EventBus holds no reference to the destroyed
     * fragment and cannot deliver UserEvents to it.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @BindView(R.id.tv_season)
    TextView seasonTv;
    @BindView(R.id.fl_season)
    FrameLayout seasonLayout;
    @BindView(R.id.fl_fucker)
    FrameLayout fl_fucker;

    /**
     * Sets up the first screen state: the season tab selected, the type row visible, and profile
     * and season loads started.
     */
    @Override
    protected void initView() {
        // Sizes the status bar spacer to the device's status bar height so the header starts below
        // it.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(getActivity())));
        statusbar.setVisibility(View.VISIBLE);

        // Only the season list is requested here; the stats and the child fragment follow once
        // showSeaconCollect has resolved the season id.
        getPresenter().getMineInfo();
        seasonPresenter.getSeasonList();

        seasonTv.setTextColor(Color.parseColor("#2BFFB5"));
        seasonLayout.setBackgroundResource(R.drawable.zj_tab_lbg);
        fuckerTv.setTextColor(Color.WHITE);
        fl_fucker.setBackgroundResource(0);
        typeLayout.setVisibility(View.VISIBLE);

        // On the season tab (tabChange 0) a pull to refresh reloads the profile and the season
        // list, and showSeaconCollect then ends the refresh and rebuilds the type view. On the
        // other tab it only rebuilds that tab's view, which ends the refresh at once.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (tabChange == 0) {
                    getPresenter().getMineInfo();
                    seasonPresenter.getSeasonList();
                } else {
                    showFuckerView();
                }
            }
        });
    }

    /**
     * Returns a MinePresenter bound to this view; initView and the refresh listener call
     * getMineInfo on the instance it returns.
     */
    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    /**
     * Fills the header from the profile. The head image is loaded with rounded corners of radius
     * 10. Sex 0 picks the nan icon and any other value picks nv.
     */
    @Override
    public void showMineData(MinePojo data) {
        ImageManager.getInstance().loadNet(data.getHeadImage(), headIv, new LoadOption().setRoundRadius(10));
        userName.setText(data.getUserName());
        if (data.getSex() == 0) {
            sex.setImageResource(R.mipmap.nan);
        } else {
            sex.setImageResource(R.mipmap.nv);
        }
        // A null war zone shows a fixed placeholder text. Otherwise the value is parsed as JSON
        // and its area field is shown, so {"area":"X"} shows X. A value that is not JSON, such as
        // plain X, throws JSONException and is shown raw.
        if (data.getWarZone() == null) {
            warZoneTv.setText("未设置");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(data.getWarZone());
                warZoneTv.setText(jsonObject.optString("area"));
            } catch (JSONException e) {
                e.printStackTrace();
                warZoneTv.setText(data.getWarZone());
            }
        }
        combatEffectiveness.setText(DataOptionUtils.getZhanli(data.getCombatEffectiveness()));
        // The rank number from the ranking configuration chooses both the rank icon and the
        // background behind the rank name.
        CustomNoticePojo.Duan duan = data.getRankingConfigurtion();
        userAtIv.setImageResource(DataOptionUtils.getduanwei(duan.getNo()));
        userAtTv.setText(duan.getCurrentDuan());
        userAtTv.setBackgroundResource(DataOptionUtils.getRankBg(data.getRankingConfigurtion().getNo()));

    }

    /**
     * Loads the season list for showSeaconCollect; it is created in initData.
     */
    private SeasonPresenter seasonPresenter;

    /**
     * Season id passed to every stats request and child fragment. It stays empty until
     * showSeaconCollect finds a season with isThis 0, so any view opened before that gets an empty
     * id.
     */
    String season = "";

    /**
     * Ends the refresh, then walks the list from the end to the start. Each entry with isThis 0
     * overwrites the label and the id, so the match with the lowest index wins. For isThis values
     * [1,0,0] index 2 is taken first and index 1 last, leaving index 1's id. An empty list leaves
     * season and the label unchanged.
     */
    @Override
    public void showSeaconCollect(List<SeasonPojo> data) {
        refreshLayout.finishRefresh();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getIsThis() == 0) {
                seasonTv.setText("当前赛季(" + data.get(i).getCompetitionSeasonName() + ")");
                season = data.get(i).getId() + "";
            }
        }
        // No totals are requested here: each show*View below requests the stats of the selected
        // type (showAllView the all-games totals), and every callback writes the same five
        // TextViews.
        // Rebuilds whichever sub-view was last selected, so that it is reloaded with the season id
        // just resolved.
        if (betType == 0) {
            // Rank type (betType 0): rebuilds the rank view and highlights only rankTv.
            showRankView();
            rankTv.setBackgroundResource(R.drawable.bet_tab_bg);
            rankTv.setTextColor(Color.parseColor("#2BFFB5"));
            battleTv.setTextColor(Color.WHITE);
            battleTv.setBackground(null);
            matchTv.setTextColor(Color.WHITE);
            matchTv.setBackground(null);
            allTv.setTextColor(Color.WHITE);
            allTv.setBackground(null);
        } else if (betType == 1) {
            rankTv.setBackgroundResource(0);
            rankTv.setTextColor(Color.WHITE);
            battleTv.setTextColor(Color.WHITE);
            battleTv.setBackground(null);
            matchTv.setTextColor(Color.parseColor("#2BFFB5"));
            matchTv.setBackgroundResource(R.drawable.bet_tab_bg);
            allTv.setTextColor(Color.WHITE);
            allTv.setBackground(null);
            // Match type (betType 1): highlights matchTv, then rebuilds the match view.
            showMatchView();
        } else if (betType == 2) {
            rankTv.setBackgroundResource(0);
            rankTv.setTextColor(Color.WHITE);
            battleTv.setTextColor(Color.parseColor("#2BFFB5"));
            battleTv.setBackgroundResource(R.drawable.bet_tab_bg);
            matchTv.setTextColor(Color.WHITE);
            matchTv.setBackgroundResource(0);
            allTv.setTextColor(Color.WHITE);
            allTv.setBackground(null);
            // Battle type (betType 2): highlights battleTv, then rebuilds the battle view.
            showBattleView();
        } else if (betType == 3) {
            rankTv.setBackgroundResource(0);
            rankTv.setTextColor(Color.WHITE);
            battleTv.setTextColor(Color.WHITE);
            battleTv.setBackgroundResource(0);
            matchTv.setTextColor(Color.WHITE);
            matchTv.setBackgroundResource(0);
            allTv.setTextColor(Color.parseColor("#2BFFB5"));
            allTv.setBackgroundResource(R.drawable.bet_tab_bg);
            // All type (betType 3): highlights allTv, then rebuilds the all-games view.
            showAllView();
        }
        // The arrow that opens past seasons is shown only on the season tab.
        if (tabChange == 0) {
            arrowIv.setVisibility(View.VISIBLE);
        } else {
            arrowIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBetList(List<Appointment> data) {

    }

    @Override
    public void showFaceBetList(List<CustomNoticePojo.Battle> data) {

    }

    /**
     * Ends the pull to refresh so the spinner stops when a load returns nothing as well.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshLayout.finishRefresh();
    }

    /**
     * Ends the pull to refresh so the spinner stops when a load fails as well.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        refreshLayout.finishRefresh();
    }

    /**
     * Last selected stat type: 0 rank, 1 match, 2 battle, 3 all. Only the show*View methods set
     * it, and showSeaconCollect reads it to rebuild the same view after a season reload.
     */
    private int betType;
    /**
     * Selected top tab: 0 is the season tab with the type row, 1 is the other tab. It decides what
     * a refresh reloads and whether the arrow shows.
     */
    private int tabChange;

    /**
     * Each type tab clears the highlight from the other three before showing its own view, because
     * several tab views can be highlighted at once only if this is skipped.
     */
    @OnClick({R.id.fl_season, R.id.tv_fucker, R.id.tv_rank, R.id.tv_battle, R.id.tv_all, R.id.tv_match, R.id.tv_season, R.id.iv_user_at, R.id.iv_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_season:
            case R.id.tv_season:
                // Going back to the season tab always restores the rank type, whatever betType
                // held before, unlike the refresh path in showSeaconCollect.
                tabChange = 0;
                seasonTv.setTextColor(Color.parseColor("#2BFFB5"));
                seasonLayout.setBackgroundResource(R.drawable.zj_tab_lbg);
                fuckerTv.setTextColor(Color.WHITE);
                fl_fucker.setBackgroundResource(0);
                typeLayout.setVisibility(View.VISIBLE);
                rankTv.setBackgroundResource(R.drawable.bet_tab_bg);
                rankTv.setTextColor(Color.parseColor("#2BFFB5"));
                battleTv.setTextColor(Color.WHITE);
                battleTv.setBackground(null);
                matchTv.setTextColor(Color.WHITE);
                matchTv.setBackground(null);
                allTv.setTextColor(Color.WHITE);
                allTv.setBackground(null);
                showRankView();
                arrowIv.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_rank:
                rankTv.setBackgroundResource(R.drawable.bet_tab_bg);
                rankTv.setTextColor(Color.parseColor("#2BFFB5"));
                battleTv.setTextColor(Color.WHITE);
                battleTv.setBackground(null);
                matchTv.setTextColor(Color.WHITE);
                matchTv.setBackground(null);
                allTv.setTextColor(Color.WHITE);
                allTv.setBackground(null);
                showRankView();
                break;
            case R.id.tv_battle:
                battleTv.setBackgroundResource(R.drawable.bet_tab_bg);
                battleTv.setTextColor(Color.parseColor("#2BFFB5"));
                rankTv.setTextColor(Color.WHITE);
                rankTv.setBackground(null);
                matchTv.setTextColor(Color.WHITE);
                matchTv.setBackground(null);
                allTv.setTextColor(Color.WHITE);
                allTv.setBackground(null);
                showBattleView();
                break;
            case R.id.tv_match:
                matchTv.setBackgroundResource(R.drawable.bet_tab_bg);
                matchTv.setTextColor(Color.parseColor("#2BFFB5"));
                rankTv.setTextColor(Color.WHITE);
                rankTv.setBackground(null);
                battleTv.setTextColor(Color.WHITE);
                battleTv.setBackground(null);
                allTv.setTextColor(Color.WHITE);
                allTv.setBackground(null);
                showMatchView();
                break;
            case R.id.tv_all:
                allTv.setBackgroundResource(R.drawable.bet_tab_bg);
                allTv.setTextColor(Color.parseColor("#2BFFB5"));
                rankTv.setTextColor(Color.WHITE);
                rankTv.setBackground(null);
                battleTv.setTextColor(Color.WHITE);
                battleTv.setBackground(null);
                matchTv.setTextColor(Color.WHITE);
                matchTv.setBackground(null);
                showAllView();
                break;
            case R.id.tv_fucker:
                // The second tab hides the type row and arrow and loads its own view; betType is
                // left as it was, so a later season reload still restores the earlier type.
                tabChange = 1;
                seasonTv.setTextColor(Color.WHITE);
                seasonLayout.setBackgroundResource(0);
                fuckerTv.setTextColor(Color.parseColor("#2BFFB5"));
                fl_fucker.setBackgroundResource(R.drawable.zj_tab_lbg);
                typeLayout.setVisibility(View.GONE);
                arrowIv.setVisibility(View.GONE);
                showFuckerView();
                break;
            case R.id.iv_arrow: // 往届赛季
                // Opens a new SeasonListDialog on each click; it does not change season or reload
                // anything in this fragment.
                new SeasonListDialog(getContext()).show();
                break;
            default:
                break;
        }
    }

    /**
     * Stores betType 3, requests all-games stats for the current season, and replaces the
     * container with an AllGameDataFragment that receives the same season id under "season". The
     * other type methods follow this pattern with their own betType, request and fragment.
     */
    private void showAllView() {
        betType = 3;
        betPresenter.getAllGameData(CommonUtils.getUserId(), season);
        Fragment fragment = new AllGameDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("season", season);
        fragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.layout_container, fragment).commit();
    }

    private void showMatchView() {
        betType = 1;
        betPresenter.getMatchData(CommonUtils.getUserId(), season);
        Fragment fragment = new MatchDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("season", season);
        fragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.layout_container, fragment).commit();
    }

    private void showBattleView() {
        betType = 2;
        betPresenter.getBattleData(CommonUtils.getUserId(), season);
        Fragment fragment = new ConfrontationDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("season", season);
        fragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.layout_container, fragment).commit();
    }

    /**
     * Unlike the type views, this passes season only to the presenter; the child fragment gets an
     * empty Bundle. It ends the refresh right away instead of waiting for showFuckers.
     */
    private void showFuckerView() {
        betPresenter.getFucksData(CommonUtils.getUserId(), season);
        Fragment fragment = new AllPlayerDataFragment();
        fragment.setArguments(new Bundle());
        getChildFragmentManager().beginTransaction().replace(R.id.layout_container, fragment).commit();
        refreshLayout.finishRefresh();
    }

    private void showRankView() {
        betType = 0;
        betPresenter.getRankData(CommonUtils.getUserId(), season);
        Fragment fragment = new RankDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("season", season);
        fragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.layout_container, fragment).commit();
    }

    /**
     * Writes the all-games totals as plain numbers. The win rate is scaled to percent before
     * formatting, so a winning of 0.5 passes "50.0" to getStringWithRound1 and then gets "%"
     * appended.
     */
    @Override
    public void showAllGameData(GameDataPojo data) {
        quanbuduishou.setText("" + data.getAllOpponent());
        qubuduiju.setText("" + data.getAllCompetition());
        duijushenglv.setText(DataOptionUtils.getStringWithRound1(data.getWinning() * 100.0 + "") + "%");
        jibaiduishou.setText("" + data.getDefeat());
        dabaiguowo.setText("" + data.getUndefeat());
    }

    /**
     * Writes the rank totals into the same five TextViews, in the same format as showAllGameData.
     */
    @Override
    public void showRankGameData(GameDataPojo data) {
        quanbuduishou.setText("" + data.getAllOpponent());
        qubuduiju.setText("" + data.getAllCompetition());
        duijushenglv.setText(DataOptionUtils.getStringWithRound1(data.getWinning() * 100.0 + "") + "%");
        jibaiduishou.setText("" + data.getDefeat());
        dabaiguowo.setText("" + data.getUndefeat());
    }

    /**
     * Writes the battle totals into the same five TextViews, in the same format as
     * showAllGameData.
     */
    @Override
    public void showBattleGameData(GameDataPojo data) {
        quanbuduishou.setText("" + data.getAllOpponent());
        qubuduiju.setText("" + data.getAllCompetition());
        duijushenglv.setText(DataOptionUtils.getStringWithRound1(data.getWinning() * 100.0 + "") + "%");
        jibaiduishou.setText("" + data.getDefeat());
        dabaiguowo.setText("" + data.getUndefeat());
    }

    /**
     * Writes the match totals into the same five TextViews, in the same format as showAllGameData.
     */
    @Override
    public void showMatchGameData(GameDataPojo data) {
        quanbuduishou.setText("" + data.getAllOpponent());
        qubuduiju.setText("" + data.getAllCompetition());
        duijushenglv.setText(DataOptionUtils.getStringWithRound1(data.getWinning() * 100.0 + "") + "%");
        jibaiduishou.setText("" + data.getDefeat());
        dabaiguowo.setText("" + data.getUndefeat());
    }

    /**
     * Fills the same five stat TextViews for the second tab, using the format shared by the type
     * callbacks.
     */
    @Override
    public void showFuckers(GameDataPojo data) {
        quanbuduishou.setText("" + data.getAllOpponent());
        qubuduiju.setText("" + data.getAllCompetition());
        duijushenglv.setText(DataOptionUtils.getStringWithRound1(data.getWinning() * 100.0 + "") + "%");
        jibaiduishou.setText("" + data.getDefeat());
        dabaiguowo.setText("" + data.getUndefeat());
    }

}
