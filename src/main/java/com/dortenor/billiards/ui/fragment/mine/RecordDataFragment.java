/*
 * Shows a player's record statistics for one of four categories and reuses the same text views,
 * radar chart and layout sections for each. refresh maps a position to a UserRecordPresenter
 * request. The presenter answers through a show method, which rewrites the labels, feeds five
 * scaled values to the radar chart and toggles which sections are visible. Separately, initData
 * asks a MinePresenter for profile data, and showMineData caches it for showRankGameData. If
 * ranked data arrives before the profile, two ranked fields stay blank.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.contract.mine.UserRecordContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.mvp.presenter.mine.UserRecordPresenter;
import com.dortenor.billiards.pojo.GameDataPojo;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.widget.RadarView;

public class RecordDataFragment extends BaseMvpFragment<UserRecordPresenter> implements UserRecordContract.IUserRecordView, MineContract.IMineView {
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_name_en)
    TextView gameNameEn;
    @BindView(R.id.duizhan_count)
    TextView duizhanCount;
    @BindView(R.id.quanbuchangci)
    TextView quanbuchangci;
    @BindView(R.id.quanbuchangcidesc)
    TextView quanbuchangcidesc;
    @BindView(R.id.shenglv)
    TextView shenglv;
    @BindView(R.id.shenglvdesc)
    TextView shenglvdesc;
    @BindView(R.id.jibaiduishou)
    TextView jibaiduishou;
    @BindView(R.id.jibaiduishoudesc)
    TextView jibaiduishoudesc;
    @BindView(R.id.chart)
    RadarView chart;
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
    @BindView(R.id.suoyouduijuzongshichang)
    TextView suoyouduijuzongshichang;
    @BindView(R.id.suoyouduijuzongshichangdesc)
    TextView suoyouduijuzongshichangdesc;
    @BindView(R.id.suoyouduizhandanjuyongshi)
    TextView suoyouduizhandanjuyongshi;
    @BindView(R.id.suoyouduizhandanjuyongshidesc)
    TextView suoyouduizhandanjuyongshidesc;
    @BindView(R.id.suoyouduizhanzongjushu)
    TextView suoyouduizhanzongjushu;
    @BindView(R.id.suoyouduizhanzongjushudesc)
    TextView suoyouduizhanzongjushudesc;
    @BindView(R.id.ll_ring)
    LinearLayout ll_ring;
    @BindView(R.id.ll_chart)
    LinearLayout chartLayout;
    @BindView(R.id.ll_match_header)
    LinearLayout matchHeader;
    @BindView(R.id.ll_match_bottom)
    LinearLayout matchBottom;
    @BindView(R.id.matchCount)
    TextView matchCount;
    /**
     * Created in initData. Its getMineInfo reply reaches this fragment through showMineData.
     */
    MinePresenter minePresenter;
    /**
     * Stays null until showMineData runs. showRankGameData checks it before reading.
     */
    MinePojo minePojo;

    /**
     * Each call builds a new UserRecordPresenter bound to this view. refresh calls it directly, so
     * every refresh sends its request through a fresh instance.
     */
    @Override
    protected UserRecordPresenter getPresenter() {
        return new UserRecordPresenter(this);
    }

    /**
     * Chart colours are set once here, before any show method calls setData.
     */
    @Override
    protected void initView() {
        chart.setMainPaintColor(Color.parseColor("#00DAFB"));
        chart.setTextPaintColor(Color.WHITE);
        chart.setValuePaintColor(Color.parseColor("#00DAFB"));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_record, container, false);
    }

    /**
     * Starts the profile request. Until the reply reaches showMineData, minePojo stays null.
     */
    @Override
    protected void initData() {
        minePresenter = new MinePresenter(this);
        minePresenter.getMineInfo();
    }

    /**
     * Positions map as follows: 0 to getRankData, 1 to getMatchData, 2 to getBattleData and 3 to
     * getAllGameData; any other value sends nothing. Every request passes CommonUtils.getUserId()
     * first and the given userId second.
     */
    public void refresh(int pos, String userId) {
        if (pos == 3){
            getPresenter().getAllGameData(CommonUtils.getUserId(), userId);
        } else if (pos == 0) {
            getPresenter().getRankData(CommonUtils.getUserId(), userId);
        } else if (pos == 1){
            getPresenter().getMatchData(CommonUtils.getUserId(), userId);
        } else if (pos == 2){
            getPresenter().getBattleData(CommonUtils.getUserId(), userId);
        }
    }

    /**
     * Fills every shared view for the all-games category and makes the ring and chart sections
     * visible again.
     */
    @Override
    public void showAllGameData(GameDataPojo pojo) {
        gameName.setText("全部对局");
        gameNameEn.setText("All game");
        duizhanCount.setText("对战:" + pojo.getAllOpponent() + "人");
        quanbuchangci.setText(pojo.getAllScene() + "");
        quanbuchangcidesc.setText("全部场次");
        // Win rate becomes a percentage rounded to one decimal. For example, 0.6667 gives
        // round(666.7) = 667, and 667 / 10 gives 66.7%.
        shenglv.setText(Math.round(pojo.getWinning() * 1000d) / 10d + "%");
        shenglvdesc.setText("胜率");
        jibaiduishou.setText(pojo.getAllDefeat() + "");
        jibaiduishoudesc.setText("击败对手");
        // Radar axes in fixed order: vrt, aggre, defent, sceneTime, gradeRate. Each of the first
        // four is scaled so its constant maps to 100, and gradeRate is multiplied by 10. For
        // example, a vrt of 11.555 gives 1155.5 / 23.11 = 50, and a gradeRate of 5 also gives 50.
        double[] ds = new double[]{pojo.getVrt() * 100d / 23.11d, pojo.getAggre() * 100L / 18639L, pojo.getDefent() * 100L / 18888L, pojo.getSceneTime() * 100L / 6300L, pojo.getGradeRate() * 10d};
        chart.setData(ds);
        // Forces a redraw so the chart shows the array just set.
        chart.invalidate();
        vrt.setText(pojo.getVrt() + "");
        gongjili.setText(pojo.getAggre() + "");
        defenbi.setText(pojo.getGradeRate() + "");
        cekongli.setText(pojo.getDefent() + "");
        juyongshi.setText(pojo.getSceneTime() + "");
        // Total seconds are divided by 3600 for the hour label. Unlike the ranked and battle
        // views, a quotient of 0 is shown as 0 here.
        suoyouduijuzongshichang.setText(pojo.getLongTime() / 3600L + "小时");
        suoyouduijuzongshichangdesc.setText("所有对战总时长");
        suoyouduizhandanjuyongshi.setText(pojo.getSceneTime() + "秒");
        suoyouduizhandanjuyongshidesc.setText("所有对战单局均时");
        suoyouduizhanzongjushu.setText(pojo.getAllScene() + "局");
        suoyouduizhanzongjushudesc.setText("所有对战总局数");
        // Restores the sections that showMatchGameData hides or shows, because all four categories
        // share these views.
        chartLayout.setVisibility(View.VISIBLE);
        matchHeader.setVisibility(View.GONE);
        matchBottom.setVisibility(View.GONE);
        ll_ring.setVisibility(View.VISIBLE);
        matchCount.setVisibility(View.GONE);
    }

    /**
     * Same layout as the all-games view, but the bottom row shows the two cached minePojo values
     * instead of per-game time and count.
     */
    @Override
    public void showRankGameData(GameDataPojo pojo) {
        gameName.setText("排位赛");
        gameNameEn.setText("Qualifying");
        duizhanCount.setText("对战:" + pojo.getAllOpponent() + "人");
        quanbuchangci.setText(pojo.getAllScene() + "");
        quanbuchangcidesc.setText("排位场次");
        shenglv.setText(Math.round(pojo.getWinning() * 1000d) / 10d + "%");
        shenglvdesc.setText("排位胜率");
        jibaiduishou.setText(pojo.getAllDefeat() + "");
        jibaiduishoudesc.setText("击败对手");
        double[] ds = new double[]{pojo.getVrt() * 100d / 23.11d, pojo.getAggre() * 100L / 18639L, pojo.getDefent() * 100L / 18888L, pojo.getSceneTime() * 100L / 6300L, pojo.getGradeRate() * 10d};
        chart.setData(ds);
        chart.invalidate();
        vrt.setText(pojo.getVrt() + "");
        gongjili.setText(pojo.getAggre() + "");
        defenbi.setText(pojo.getGradeRate() + "");
        cekongli.setText(pojo.getDefent() + "");
        juyongshi.setText(pojo.getSceneTime() + "");
        // A quotient of 0 is shown as 1 hour, so 0 seconds reads "1" while 7200 seconds reads "2".
        suoyouduijuzongshichang.setText((pojo.getLongTime() / 3600L == 0L ? 1L : pojo.getLongTime() / 3600L) + "小时");
        suoyouduijuzongshichangdesc.setText("当前赛季时长");
        // Needs minePojo from showMineData to have arrived already. If it has not, these
        // values are left blank.
        suoyouduizhandanjuyongshi.setText(minePojo == null ? "" : minePojo.getCurrentDuan());
        suoyouduizhandanjuyongshidesc.setText("赛季当前段位");
        suoyouduizhanzongjushu.setText(minePojo == null ? "" : minePojo.getHisDuan());
        suoyouduizhanzongjushudesc.setText("历史最高段位");
        chartLayout.setVisibility(View.VISIBLE);
        matchHeader.setVisibility(View.GONE);
        matchBottom.setVisibility(View.GONE);
        ll_ring.setVisibility(View.VISIBLE);
        matchCount.setVisibility(View.GONE);
    }

    /**
     * Battle variant. Its match counts come from getAllCompetition rather than getAllScene.
     */
    @Override
    public void showBattleGameData(GameDataPojo pojo) {
        gameName.setText("对抗赛");
        gameNameEn.setText("Confrontation The game");
        duizhanCount.setText("对战:" + pojo.getAllOpponent() + "人");
        quanbuchangci.setText(pojo.getAllCompetition() + "");
        quanbuchangcidesc.setText("对抗场次");
        shenglv.setText(Math.round(pojo.getWinning() * 1000d) / 10d + "%");
        shenglvdesc.setText("对抗胜率");
        jibaiduishou.setText(pojo.getAllDefeat() + "");
        jibaiduishoudesc.setText("击败对手");
        double[] ds = new double[]{pojo.getVrt() * 100d / 23.11d, pojo.getAggre() * 100L / 18639L, pojo.getDefent() * 100L / 18888L, pojo.getSceneTime() * 100L / 6300L, pojo.getGradeRate() * 10d};
        chart.setData(ds);
        chart.invalidate();
        vrt.setText(pojo.getVrt() + "");
        gongjili.setText(pojo.getAggre() + "");
        defenbi.setText(pojo.getGradeRate() + "");
        cekongli.setText(pojo.getDefent() + "");
        juyongshi.setText(pojo.getSceneTime() + "");
        // Same hour rule as the ranked view: a quotient of 0 is displayed as 1.
        suoyouduijuzongshichang.setText((pojo.getLongTime() / 3600L == 0L ? 1L : pojo.getLongTime() / 3600L) + "小时");
        suoyouduijuzongshichangdesc.setText("对战总时长");
        suoyouduizhandanjuyongshi.setText(pojo.getSceneTime() + "秒");
        suoyouduizhandanjuyongshidesc.setText("对战单局均时");
        suoyouduizhanzongjushu.setText(pojo.getAllCompetition() + "局");
        suoyouduizhanzongjushudesc.setText("对战总局数");
        chartLayout.setVisibility(View.VISIBLE);
        matchHeader.setVisibility(View.GONE);
        matchBottom.setVisibility(View.GONE);
        ll_ring.setVisibility(View.VISIBLE);
        matchCount.setVisibility(View.GONE);
    }

    /**
     * Leaves quanbuchangci, shenglv and jibaiduishou untouched and moves defeats, competition
     * count and win rate into the bottom row. It never sets chartLayout's visibility, so that
     * section keeps whatever state the previous view left it in.
     */
    @Override
    public void showMatchGameData(GameDataPojo pojo) {
        gameName.setText("奖金赛");
        gameNameEn.setText("Bonus competition");
        duizhanCount.setText("对战:" + pojo.getAllOpponent() + "人");
        double[] ds = new double[]{pojo.getVrt() * 100d / 23.11d, pojo.getAggre() * 100L / 18639L, pojo.getDefent() * 100L / 18888L, pojo.getSceneTime() * 100L / 6300L, pojo.getGradeRate() * 10d};
        vrt.setText(pojo.getVrt() + "");
        gongjili.setText(pojo.getAggre() + "");
        defenbi.setText(pojo.getGradeRate() + "");
        cekongli.setText(pojo.getDefent() + "");
        juyongshi.setText(pojo.getSceneTime() + "");
        chart.setData(ds);
        chart.invalidate();
        vrt.setText(pojo.getVrt() + "");
        gongjili.setText(pojo.getAggre() + "");
        defenbi.setText(pojo.getGradeRate() + "");
        cekongli.setText(pojo.getDefent() + "");
        juyongshi.setText(pojo.getSceneTime() + "");
        suoyouduijuzongshichang.setText(pojo.getAllDefeat() + "");
        suoyouduijuzongshichangdesc.setText("比赛击败人数");
        suoyouduizhandanjuyongshi.setText(pojo.getAllCompetition() + "次");
        suoyouduizhandanjuyongshidesc.setText("比赛对战场次");
        // Same one-decimal percentage rounding as the other win-rate labels.
        suoyouduizhanzongjushu.setText(Math.round(pojo.getWinning() * 1000d) / 10d + "%");
        suoyouduizhanzongjushudesc.setText("比赛对战胜率");
        // Shows the match-only header, footer and count and hides the ring section. The other
        // three show methods reverse these settings.
        matchHeader.setVisibility(View.VISIBLE);
        matchBottom.setVisibility(View.VISIBLE);
        ll_ring.setVisibility(View.GONE);
        matchCount.setVisibility(View.VISIBLE);
    }

    /**
     * Only caches the profile. Nothing redraws here, so the ranked rank fields pick it up the next
     * time showRankGameData runs.
     */
    @Override
    public void showMineData(MinePojo pojo) {
        minePojo = pojo;
    }

    @Override
    public void showFuckers(GameDataPojo pojo) {

    }
}
