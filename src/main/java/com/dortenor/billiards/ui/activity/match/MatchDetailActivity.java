/*
 * Match detail screen with pull-to-refresh. Each refresh issues two independent requests, for the
 * detail and for the bonus, and each reply ends the refresh indicator on its own. The detail reply
 * is kept in mData and drives the banner, the match and venue text, the days left, the fee and the
 * sign-up button. The bonus reply rebuilds the list of places below the section's title view. The
 * sign-up, call and map clicks all read mData, so they do nothing until a detail reply has
 * arrived.
 */
package com.dortenor.billiards.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRefreshActivity;
import com.dortenor.billiards.mvp.contract.match.MatchDetailContract;
import com.dortenor.billiards.mvp.presenter.match.MatchDetailPresenter;
import com.dortenor.billiards.pojo.ImagePojo;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.MatchDetailPojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.SystemUtils;
import com.dortenor.billiards.utils.ViewUtils;
import com.dortenor.billiards.widget.ObservableNestedScrollView;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;

import java.util.Date;
import java.util.List;

/**
 * 赛事详情（旧版，列表入口已改用 MatchDetailsActivity）：相册、赛事与球房信息、名次奖金、报名。
 * 赞助、须知、规则、流程几节接口不给数据，保持隐藏。id 以字符串 extra "matchId" 传入。
 */
public class MatchDetailActivity extends BaseRefreshActivity<MatchDetailPresenter> implements
        MatchDetailContract.IMatchDetailView {

    /**
     * Names for places 1 to 4; matchNo indexes into it starting from 1.
     */
    private static final String[] PLACES = {"冠军", "亚军", "季军", "殿军"};

    @BindView(R.id.tab_layout)
    MagicIndicator mTabLayout;
    @BindView(R.id.scroll_view)
    ObservableNestedScrollView mScrollView;
    @BindView(R.id.ll_match_support)
    LinearLayout mSupportLayout;
    @BindView(R.id.ll_match_knows)
    LinearLayout mKnownsLayout;
    @BindView(R.id.ll_match_rules)
    LinearLayout mRulesLayout;
    @BindView(R.id.ll_match_flow)
    LinearLayout mFlowLayout;
    @BindView(R.id.ll_bonus)
    LinearLayout mBonusLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.banner)
    ConvenientBanner<ImagePojo> banner;
    @BindView(R.id.tv_match_name)
    TextView mMatchNameTv;
    @BindView(R.id.tv_match_merchant)
    TextView mMatchMerchantNameTv;
    @BindView(R.id.tv_match_address)
    TextView mMatchAddressTv;
    @BindView(R.id.tv_match_distance)
    TextView mMatchDistanceTv;
    @BindView(R.id.tv_match_date)
    TextView mMatchTimeTv;
    @BindView(R.id.tv_sign_end_time)
    TextView mMatchEndTimeTv;
    @BindView(R.id.tv_day_diff)
    TextView mDayDiffTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_pay_price)
    TextView mPayPriceTv;
    @BindView(R.id.btn_confirm)
    TextView btState;

    /**
     * Kept as a string; sign-up converts it with Integer.valueOf.
     */
    private String mMatchId;
    private MatchDetailPojo mData;

    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra("matchId", id);
        context.startActivity(intent);
    }

    @Override
    protected MatchDetailPresenter getPresenter() {
        return new MatchDetailPresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("赛事详情").showBack().show();
    }

    @Override
    protected void initData() {
        mMatchId = getIntent().getStringExtra("matchId");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_match_detail);
        // The base initView runs after the layout is set, so its views exist before the first
        // refresh.
        super.initView();
        onRefresh();
    }

    @Override
    protected void onRefresh() {
        // These are two separate requests; each reply calls refreshComplete itself.
        mPresenter.getMatchDetail(mMatchId, false);
        mPresenter.getMatchBonus(mMatchId, false);
    }

    @OnClick({R.id.btn_confirm, R.id.ll_call, R.id.ll_map_shop})
    public void onClick(View view) {
        // 详情到达前没有电话、坐标和状态
        if (mData == null) {
            return;
        }
        MatchDetailPojo.BilliardsInfo room = mData.getBilliardsInfo();
        switch (view.getId()) {
            case R.id.btn_confirm:
                // 只有报名中（status 1）的赛事可以报名
                if (mData.getStatus() == 1) {
                    // mMatchId must be a numeric string here, because Integer.valueOf throws
                    // otherwise.
                    MatchPayActivity.launcher(this, Integer.valueOf(mMatchId));
                }
                break;
            case R.id.ll_call:
                // Opens the venue's phone number in the dialer.
                SystemUtils.callDIAL(room.getPhoneNumber(), this);
                break;
            case R.id.ll_map_shop:
                TabMapActivity.launcher(this, room.getPositionLatitude(), room.getPositionLongitude(), room.getBilliardsName());
                break;
        }
    }

    @Override
    public void showMatchDetail(MatchDetailPojo pojo) {
        mPtrLayout.refreshComplete();
        mData = pojo;
        List<ImagePojo> images = pojo.getBilliardsMatchImagesList();
        if (images != null && !images.isEmpty()) {
            // A refresh may bring images after an earlier answer without any hid the banner.
            banner.setVisibility(View.VISIBLE);
            // The fourth argument is true only when there is more than one image.
            ViewUtils.loadBanner(images, banner, true, images.size() > 1, true);
        } else {
            banner.setVisibility(View.GONE);
        }
        MatchDetailPojo.BilliardsInfo room = pojo.getBilliardsInfo();
        mMatchNameTv.setText(pojo.getMatchName());
        mMatchMerchantNameTv.setText(room.getBilliardsName());
        mMatchAddressTv.setText(room.getPosition());
        // Straight-line distance to the venue's coordinates, shown after the 直线距离 prefix.
        mMatchDistanceTv.setText("直线距离" + DataOptionUtils.calculateLineDistance(room.getPositionLatitude(), room.getPositionLongitude()));
        mMatchTimeTv.setText("开赛时间：" + pojo.getBeginDate());
        Date begin = DateUtils.parseDatetime(pojo.getBeginDate());
        // A begin date that fails to parse leaves the day count as it was.
        if (begin != null) {
            mDayDiffTv.setText(DateUtils.getDayDiff(new Date(), begin));
        }
        mPayPriceTv.setText("报名费：" + pojo.getSignUp() + "元");
        // 1: 报名中，2: 进行中，其余已结束
        if (pojo.getStatus() == 1) {
            btState.setText("立即报名");
        } else if (pojo.getStatus() == 2) {
            btState.setText("进行中");
        } else {
            btState.setText("已结束");
        }
        // Only status 1 enables the button, matching the guard in onClick.
        btState.setEnabled(pojo.getStatus() == 1);
    }

    @Override
    public void showMatchBonus(List<MatchBonusPojo> list) {
        mPtrLayout.refreshComplete();
        // 第一个子 View 是标题，其后每个名次一行
        mBonusLayout.removeViews(1, mBonusLayout.getChildCount() - 1);
        for (MatchBonusPojo bonus : list) {
            // Places outside 1 to 4 are skipped; for example, matchNo 5 adds no row.
            if (bonus.getMatchNo() < 1 || bonus.getMatchNo() > PLACES.length) {
                continue;
            }
            TextView row = new TextView(this);
            row.setPadding(0, 12, 0, 0);
            row.setTextColor(getResourceColor(R.color.text_color_1));
            // matchNo 2 with a bonus of 500 reads 亚军500元.
            row.setText(PLACES[bonus.getMatchNo() - 1] + bonus.getMatchBonus() + "元");
            mBonusLayout.addView(row);
        }
        // The section is hidden when no row was added and only the title is left.
        mBonusLayout.setVisibility(mBonusLayout.getChildCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Ends the pull-to-refresh indicator for an empty reply as well.
        mPtrLayout.refreshComplete();
    }

    @Override
    public void showCollectSuccess(String msg) {
    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
    }
}
