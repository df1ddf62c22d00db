/*
 * Shows one billiards match: the venue, the match facts, the fees, the prize for each of the top
 * four places, and a sign-up button whose label and clickability follow the match status. `launch`
 * stores the match id as an intent extra. `initData` reads it back and asks the presenter for the
 * detail and the bonus list. The presenter answers through `showMatchDetail`, `showMatchBonus`,
 * `showError` or `showEmpty`, and each of these ends the pull-to-refresh animation.
 * `showMatchDetail` also caches the detail and the shop's phone and coordinates, which `onClick`
 * later needs for dialing and for the map screen.
 */
package com.dortenor.billiards.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.match.MatchDetailContract;
import com.dortenor.billiards.mvp.presenter.match.MatchDetailPresenter;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.MatchDetailPojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.activity.bonus.BonusPoolActivity;
import com.dortenor.billiards.ui.fragment.match.ShareDialog;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.SystemUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.List;

public class MatchDetailsActivity extends BaseMvpActivity<MatchDetailPresenter> implements
        MatchDetailContract.IMatchDetailView {

    @BindView(R.id.tv_matchlocation)
    TextView tv_matchlocation;
    /**
     * Filled only by `showMatchDetail`. Until the first detail arrives, the phone is null and both
     * coordinates are 0.0.
     */
    private String shopPhone;
    private double shopLat;
    private double shopLng;

    /**
     * One handler for six views. The binding class attaches it to each of them, so every id listed
     * here needs a matching case below.
     */
    @OnClick({R.id.iv_collect,
            R.id.iv_share, R.id.iv_back, R.id.tv_pay, R.id.tv_tel, R.id.tv_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:  // 收藏
                // `parseInt` throws `NumberFormatException` when `matchId` is null or not a
                // decimal integer, such as "12a". The same applies to the `Integer.valueOf` call
                // in the pay case.
                mPresenter.collect(Integer.parseInt(matchId));
                break;
            case R.id.iv_share:
                // `initView` already creates the dialog, so this only matters if the field was
                // cleared. It keeps a single dialog instance per activity.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog();
                }
                // Toggle behaviour: tapping share while the dialog is attached closes it instead
                // of showing it a second time.
                if (shareDialog.isAdded()) {
                    shareDialog.dimissDialog();
                } else {
                    shareDialog.show(getSupportFragmentManager(), "share");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                MatchPayActivity.launcher(this, Integer.valueOf(matchId));
                break;
            case R.id.tv_tel:
                SystemUtils.callDIAL(shopPhone, this);
                break;
            case R.id.tv_map:
                // `data` is set only from a non-null detail, so the map opens only after the first
                // successful load. It then reuses the coordinates cached alongside it.
                if (data != null)
                    TabMapActivity.launcher(this, shopLat, shopLng, data.getBilliardsInfo().getBilliardsName());
                break;
        }
    }

    /**
     * The extra key "matchId" must match the key read in `initData`, and the id travels as a
     * string.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, MatchDetailsActivity.class);
        intent.putExtra("matchId", id);
        context.startActivity(intent);
    }

    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.tv_ballroom_name)
    TextView tv_ballroom_name;
    @BindView(R.id.tv_room_create)
    TextView tv_room_create;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_businessdate)
    TextView tv_businessdate;

    @BindView(R.id.tv_match_ad)
    TextView tv_match_ad;
    @BindView(R.id.tv_match_distance)
    TextView tv_match_distance;
    @BindView(R.id.tv_registery_fee)
    TextView tv_registery_fee;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_total_bonus)
    TextView tv_total_bonus;
    @BindView(R.id.tv_matchname)
    TextView tv_matchname;
    @BindView(R.id.tv_room_address)
    TextView tv_room_address;
    @BindView(R.id.tv_match_project)
    TextView tv_match_project;
    @BindView(R.id.tv_match_time)
    TextView tv_match_time;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.tv_totalbonus)
    TextView tv_totalbonus;
    @BindView(R.id.tv_sinup)
    TextView tv_sinup;
    //4组
    @BindView(R.id.layout_guan)
    LinearLayout layout_guan;
    @BindView(R.id.layout_ya)
    LinearLayout layout_ya;
    @BindView(R.id.layout_ji)
    LinearLayout layout_ji;
    @BindView(R.id.layout_dian)
    LinearLayout layout_dian;
    @BindView(R.id.tvfree_guan)
    TextView tvfree_guan;
    @BindView(R.id.tvfree_ya)
    TextView tvfree_ya;
    @BindView(R.id.tvfree_ji)
    TextView tvfree_ji;
    @BindView(R.id.tvfree_dian)
    TextView tvfree_dian;
    //奖金
    @BindView(R.id.tv_guan_free)
    TextView tv_guan_free;
    @BindView(R.id.tv_ya_free)
    TextView tv_ya_free;
    @BindView(R.id.tv_ji_free)
    TextView tv_ji_free;
    @BindView(R.id.tv_dian_free)
    TextView tv_dian_free;
    @BindView(R.id.tv_pay)
    TextView tv_pay;


    @BindView(R.id.tv_two_free)
    TextView tv_two_free;
    @BindView(R.id.tv_ladyfree)
    TextView tv_ladyfree;
    @BindView(R.id.tv_presion)
    TextView tv_presion;
    @BindView(R.id.tv_tabnum)
    TextView tv_tabnum;
    @BindView(R.id.v_status)
    View statusbar;
    private ShareDialog shareDialog;
    /**
     * Last non-null detail received. `onClick` uses it to tell whether the venue info is loaded.
     */
    private MatchDetailPojo data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Read from the launching intent in `initData`, then reused by each refresh and by the collect
     * and pay clicks.
     */
    private String matchId;

    @Override
    protected MatchDetailPresenter getPresenter() {
        return new MatchDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_match_details);
        // Gives the placeholder view exactly the system status bar height, so the content starts
        // below the bar. The base class's own `mStatusBar` is hidden on the next line so no second
        // bar shows.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        shareDialog = new ShareDialog();
        // The total of 奖金设置 leads to the bonus pool.
        tv_totalbonus.setOnClickListener(v -> startActivity(new Intent(this, BonusPoolActivity.class)));
        // A pull re-issues the same two requests as `initData`. Whichever callback arrives calls
        // `finishRefresh`.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getMatchDetail(matchId, false);
                mPresenter.getMatchBonus(matchId, false);
            }
        });
    }

    @Override
    protected void initData() {
        // Must run before any request, because both presenter calls and the click handlers read
        // `matchId`.
        matchId = getIntent().getStringExtra("matchId");
        mPresenter.getMatchDetail(matchId, false);
        mPresenter.getMatchBonus(matchId, false);
    }

    @Override
    public void showMatchDetail(MatchDetailPojo pojo) {
        // Stops the refresh indicator first, so it ends even when the detail is null and nothing
        // else changes.
        smartRefreshLayout.finishRefresh();
        if (pojo != null) {
            data = pojo;
            List billiardsMatchImagesList = pojo.getBilliardsMatchImagesList();
            if (billiardsMatchImagesList != null && !billiardsMatchImagesList.isEmpty()) {
                mBanner.setVisibility(View.VISIBLE);
                // With two or more images the banner loops, auto-turns every 3000 ms and shows
                // right-aligned page dots. A single image is shown without looping.
                if (billiardsMatchImagesList.size() > 1) {
                    mBanner.setCanLoop(true);
                    mBanner.startTurning(3000);
                    mBanner.setPointViewVisible(true)
                            .setPageIndicator(new int[]{R.drawable.banner_indecator_nav, R.drawable.banner_indicator_act})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                } else {
                    mBanner.setCanLoop(false);
                }
                mBanner.setPages(
                        () -> new ViewUtils.ImageHolder(true, 0), billiardsMatchImagesList);
            } else {
                // No images, or a null list, hides the banner entirely.
                mBanner.setVisibility(View.GONE);
            }
            //球房信息
            tv_ballroom_name.setText(pojo.getBilliardsInfo().getBilliardsName());
            tv_room_create.setText(pojo.getBilliardsInfo().getCreated() + "开业");
            tv_address.setText(pojo.getBilliardsInfo().getPosition());
            // The distance string comes from `DataOptionUtils` given only the shop's latitude and
            // longitude. The same computation also fills `tv_match_distance` below.
            tv_distance.setText("直线距离" + DataOptionUtils.calculateLineDistance(pojo.getBilliardsInfo().getPositionLatitude(), pojo.getBilliardsInfo().getPositionLongitude()));
            tv_businessdate.setText(pojo.getBilliardsInfo().getBusinessDate());
            //比赛信息
            tv_match_ad.setText(pojo.getBilliardsInfo().getBilliardsName());
            tv_match_distance.setText(DataOptionUtils.calculateLineDistance(pojo.getBilliardsInfo().getPositionLatitude(), pojo.getBilliardsInfo().getPositionLongitude()));
            tv_registery_fee.setText("报名费：" + pojo.getSignUp());
            tv_start_time.setText("开赛时间：" + pojo.getBeginDate());
            // Formats the total to two decimals with half-up rounding. For example, a total of
            // 1500 shows as "1500.00元". `tv_totalbonus` below gets the same text.
            tv_total_bonus.setText(new BigDecimal(pojo.getTotalBonus()).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            tv_matchname.setText(pojo.getMatchName());
            tv_matchlocation.setText(pojo.getBilliardsInfo().getBilliardsName());
            tv_room_address.setText(pojo.getBilliardsInfo().getPosition());
            tv_match_project.setText(pojo.getProject());
            tv_match_time.setText(pojo.getBeginDate());
            tv_free.setText(pojo.getSignUp() + "元");
            tv_totalbonus.setText(new BigDecimal(pojo.getTotalBonus()).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            tv_sinup.setText(pojo.getSignUp());
            tv_two_free.setText(pojo.getTwoSignUp());
            tv_ladyfree.setText(pojo.getLadyFee());
            // Appending "" turns the number into text. `TextView.setText(int)` would treat the int
            // as a string resource id.
            tv_presion.setText(pojo.getPartakePersonLimit() + "");
            tv_tabnum.setText(pojo.getTableNums() + "");
            // Cached for `onClick`: the tel case dials this number and the map case passes these
            // coordinates.
            shopPhone = pojo.getBilliardsInfo().getPhoneNumber();
            shopLat = pojo.getBilliardsInfo().getPositionLatitude();
            shopLng = pojo.getBilliardsInfo().getPositionLongitude();

            tv_pay.setTag(pojo.getStatus());
            // 1: open for sign-up, 2: in progress, otherwise finished
            if (pojo.getStatus() == 1) {
                tv_pay.setText("立即报名");
                tv_pay.setBackgroundColor(Color.parseColor("#F1A82A"));
                tv_pay.setClickable(true);
            } else if (pojo.getStatus() == 2) {
                tv_pay.setText("进行中");
                tv_pay.setBackgroundColor(getResources().getColor(R.color.color_gray_bfc2c5));
                tv_pay.setClickable(false);
            } else {
                tv_pay.setClickable(false);
                tv_pay.setText("已结束");
                tv_pay.setBackgroundColor(getResources().getColor(R.color.color_gray_bfc2c5));
            }
        }
    }

    @Override
    public void showMatchBonus(List<MatchBonusPojo> list) {
        // Stops the refresh indicator even when the list is empty.
        smartRefreshLayout.finishRefresh();
        //根据no值去显示 相关的冠亚季殿
        for (MatchBonusPojo matchBonusPojo : list) {
            if (matchBonusPojo.getMatchNo() == 1) {
                tv_guan_free.setVisibility(View.VISIBLE);
                layout_guan.setVisibility(View.VISIBLE);
                tvfree_guan.setText(matchBonusPojo.getMatchBonus() + "元");
                tv_guan_free.setText("冠军" + matchBonusPojo.getMatchBonus() + "元");
            } else if (matchBonusPojo.getMatchNo() == 2) {
                tv_ya_free.setVisibility(View.VISIBLE);
                layout_ya.setVisibility(View.VISIBLE);
                tvfree_ya.setText(matchBonusPojo.getMatchBonus() + "元");
                tv_ya_free.setText("亚军" + matchBonusPojo.getMatchBonus() + "元");
            } else if (matchBonusPojo.getMatchNo() == 3) {
                tv_ji_free.setVisibility(View.VISIBLE);
                layout_ji.setVisibility(View.VISIBLE);
                tvfree_ji.setText(matchBonusPojo.getMatchBonus() + "元");
                tv_ji_free.setText("季军" + matchBonusPojo.getMatchBonus() + "元");
            } else if (matchBonusPojo.getMatchNo() == 4) {
                tv_dian_free.setVisibility(View.VISIBLE);
                layout_dian.setVisibility(View.VISIBLE);
                tvfree_dian.setText(matchBonusPojo.getMatchBonus() + "元");
                tv_dian_free.setText("殿军" + matchBonusPojo.getMatchBonus() + "元");
            }
        }
    }

    @Override
    public void showOrderSuccess(OrderPojo pojo) {
    }

    @Override
    public void showCollectSuccess(String msg) {
        // Shows the presenter's message as-is after a collect request succeeds.
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the UMeng share SDK so it can complete share flows it started
        // from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // The base class handles the error display; this also stops the pull-to-refresh animation
        // so it does not spin forever.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Same as `showError`: the refresh must be finished on the empty path too.
        smartRefreshLayout.finishRefresh();
    }
}
