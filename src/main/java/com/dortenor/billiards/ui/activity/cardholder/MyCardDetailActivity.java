/*
 * Shows one member card at a billiards hall. The MyCardHolder from the intent supplies the hall's
 * name, image, phone and ids; presenters supply the rest through the view callbacks this class
 * implements. The card presenter returns the total balance, the VIP presenter returns the VIP
 * level and points, and the cabinet presenter returns the user's cabinet. Many callbacks are empty
 * because this screen does not use them. Results are cached in vipInfo, userPoint and mCabinet,
 * and the click handler reads them to choose between opening a screen and reloading or falling
 * back. All lookups repeat in onResume, so the values refresh when the user comes back.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.netease.nim.uikit.api.NimUIKit;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.VipContract;
import com.dortenor.billiards.mvp.contract.cardholder.CabinetContract;
import com.dortenor.billiards.mvp.contract.cardholder.MyCardDetailContract;
import com.dortenor.billiards.mvp.contract.cardholder.MyCardHolderContract;
import com.dortenor.billiards.mvp.presenter.cardholder.CabinetPresenter;
import com.dortenor.billiards.mvp.presenter.cardholder.MyCardDetailPresenter;
import com.dortenor.billiards.mvp.presenter.cardholder.MyCardHolderPresenter;
import com.dortenor.billiards.mvp.presenter.vip.VipPresenter;
import com.dortenor.billiards.pojo.Cabinet;
import com.dortenor.billiards.pojo.CabinetRecord;
import com.dortenor.billiards.pojo.ChargeRuleBean;
import com.dortenor.billiards.pojo.ExchangeRecord;
import com.dortenor.billiards.pojo.GetRecord;
import com.dortenor.billiards.pojo.MyCardDetailBean;
import com.dortenor.billiards.pojo.MyCardHolder;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.PointConfig;
import com.dortenor.billiards.pojo.PointsGoods;
import com.dortenor.billiards.pojo.Tinfo;
import com.dortenor.billiards.pojo.UserPoint;
import com.dortenor.billiards.pojo.VipInfo;
import com.dortenor.billiards.ui.activity.merchant.BallRoomDetailActivity;
import com.dortenor.billiards.ui.activity.room.BallRoomActivity;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.SystemUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 我的会员卡详情
 */
public class MyCardDetailActivity extends BaseMvpActivity<MyCardDetailPresenter> implements MyCardDetailContract.IMyCardDetailView, MyCardHolderContract.IMyCardView,
        VipContract.IVipView, CabinetContract.ICabinetView {

    /**
     * Card passed in by launcher. Every lookup and navigation reads its card detail or hall info,
     * so the screen needs it to be present.
     */
    private MyCardHolder data;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.tv_card_detail_name)
    TextView tvCardDetailName;
    @BindView(R.id.tv_card_surplus)
    TextView tvCardSurplus;
    @BindView(R.id.iv_heard)
    ImageView iv_heard;
    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.tv_vip_lever)
    RoundTextView tv_vip_lever;
    @BindView(R.id.tv_time)
    RoundTextView tv_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.tv_card_points)
    TextView tv_card_points;
    /**
     * Extra presenters for the VIP and cabinet contracts, created in initData alongside the main
     * presenter from getPresenter.
     */
    private VipPresenter vipPresenter;
    /**
     * Null until getVipLevel runs, and null again when the user has no VIP. Its presence is the
     * VIP flag handed to the points mall.
     */
    private VipInfo vipInfo;
    private CabinetPresenter cabinetPresenter;
    /**
     * May stay null; the cabinet buttons then fall back to the hall's rental list.
     */
    private Cabinet mCabinet;
    /**
     * Null until the first points reply; the mall button waits for it.
     */
    private UserPoint userPoint;

    @Override
    protected MyCardDetailPresenter getPresenter() {
        return new MyCardDetailPresenter(this);
    }

    public static void launcher(Context context, MyCardHolder data) {
        Intent intent = new Intent(context, MyCardDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        setContentView(R.layout.activity_mycard_detail);
        // The layout's placeholder view takes the height of the system status bar and the base
        // class's bar view is hidden, so the top spacing comes from this layout.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);

        // The card detail's merchant number keys the balance request.
        getPresenter().getMyCardDetail(data.getCardDetail().getMerchantNo());
    }

    @Override
    protected void initData() {
        // initView and onResume read data and both presenters created here, so this needs to run
        // first.
        data = (MyCardHolder) getIntent().getSerializableExtra("data");
        vipPresenter = new VipPresenter(this);
        cabinetPresenter = new CabinetPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.bt_card_recharge, R.id.btn_hall, R.id.btn_group, R.id.ll_ball_room, R.id.ll_xiaofei,R.id.tv_open,R.id.tv_record,R.id.bt_pointmall,R.id.ll_point,R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open: //开柜
            case R.id.tv_record: //上柜日志
                // Opening and the log both go to CabinetActivity. They need the cabinet from
                // showMyCabinet; while it is null a toast says so and the hall's cabinets to rent
                // open.
                if (mCabinet == null) {
                    ToastUtils.showToast("暂无货柜");
                    CabinetListActivity.launcher(this, data.getBilliardsInfo().getBilliardsId());
                    return;
                }
                CabinetActivity.launcher(this, mCabinet.getId());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone: //跳转拨打电话
                // The phone counts as missing when it is empty, null or the literal text "null";
                // showCardDetail applies the same test.
                if ("null".equals(data.getBilliardsInfo().getPhoneNumber()) ||TextUtils.isEmpty(data.getBilliardsInfo().getPhoneNumber())) {
                    ToastUtils.showToast("暂无电话号码");
                    return;
                }
                SystemUtils.callDIAL(data.getBilliardsInfo().getPhoneNumber(),this);
                break;
            case R.id.bt_card_recharge: //会员充值
                // The card's merchant number becomes the card id on the recharge screen, which
                // loads its balance and rules from it.
                MemberRechargeActivity.launcher(this, data.getCardDetail().getMerchantNo());

                break;
            case R.id.bt_pointmall:
                // Before the first points reply, a tap only requests points. A later tap opens the
                // mall once getUserPoint has stored them.
                if (userPoint == null) {
                    vipPresenter.getUserPoints("" + data.getBilliardsInfo().getBilliardsId());
                    return;
                }
                // Passes the hall id as a string, the current points, and whether a VIP level was
                // loaded.
                PointsMallActivity.launch(this, "" + data.getBilliardsInfo().getBilliardsId(),userPoint.getPoint(),vipInfo != null);
                break;
            case R.id.btn_hall: //会员卡大厅
                BallRoomActivity.launcher(this, data.getBilliardsInfo().getBilliardsId(), data.getBilliardsInfo().getBilliardsName());
                break;
            case R.id.btn_group: //组队
                // Creates a new presenter on each tap; the team lookup answers through
                // showMerchantTeam.
                MyCardHolderPresenter cardHolderPresenter = new MyCardHolderPresenter(this);
                cardHolderPresenter.getMerchantTeam(data.getBilliardsInfo().getBilliardsId());
                break;
            case R.id.ll_ball_room: //进入商户详情
                BallRoomDetailActivity.start(this, "" + data.getBilliardsInfo().getBilliardsId());
                break;
            case R.id.ll_xiaofei: //进入消费余额
                MemberCardBalanceActivity.launcher(this, data.getCardDetail().getMerchantNo());
                break;
            case R.id.ll_point:
                VipRecordActivity.launch(this, ""+data.getBilliardsInfo().getBilliardsId());
                break;
        }
    }

    @Override
    public void showCardDetail(MyCardDetailBean MyCardDetailBean) {
        // Corners are rounded by 4 dp, converted to pixels for this screen.
        ImageManager.getInstance().loadNet(data.getBilliardsInfo().getHeadImage(), iv_heard,
                new LoadOption().setRoundRadius(SizeUtils.dp2px(this, 4)));
        tvtitle.setText(data.getBilliardsInfo().getBilliardsName());
        tvCardDetailName.setText(data.getBilliardsInfo().getBilliardsName());

        if ("null".equals(data.getBilliardsInfo().getPhoneNumber()) ||TextUtils.isEmpty(data.getBilliardsInfo().getPhoneNumber())) {
            tv_phone.setText("商户电话：");
        }else {
            tv_phone.setText("商户电话：" + data.getBilliardsInfo().getPhoneNumber());
        }

        // Uses two decimals rounded half up, e.g. 10 shows as "10.00" and 3.14159 as "3.14".
        tvCardSurplus.setText("" + new BigDecimal(MyCardDetailBean.getTotalBalance()).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the balance, VIP level, points and cabinet reflect
        // a recharge or a cabinet change made elsewhere.
        getPresenter().getMyCardDetail(data.getCardDetail().getMerchantNo());
        vipPresenter.getUserVipLever("" + data.getBilliardsInfo().getBilliardsId());
        vipPresenter.getUserPoints("" + data.getBilliardsInfo().getBilliardsId());
        cabinetPresenter.doMyCabinet(data.getBilliardsInfo().getBilliardsId());
    }

    @Override
    public void showAllCard(List<MyCardHolder> data) {

    }

    @Override
    public void showMerchantTeam(Tinfo tinfo) {
        // Opens the hall's team chat with the team id from the lookup.
        NimUIKit.startTeamSession(this, tinfo.getTid());
    }

    @Override
    public void regisVip() {

    }

    @Override
    public void getVipLevel(VipInfo vipInfo) { //获取vip等级，有vip就显示，没有就不显示
        this.vipInfo = vipInfo;
        if (vipInfo == null) {
            tv_vip_lever.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
        } else {
            tv_vip_lever.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            // For example, level 3 shows as "VIP3", with the expiry text in the second badge.
            tv_vip_lever.setText("VIP" + vipInfo.getVipLevel());
            tv_time.setText(vipInfo.getFailureTime());
        }
    }

    @Override
    public void showDelUserSuccess(boolean isSuccess, boolean isRefresh) {

    }

    @Override
    public void showAdduserSuccess(boolean isSuccess) {

    }

    @Override
    public void showCabinetList(List<Cabinet> data) {

    }

    @Override
    public void showCabinetRecord(List<CabinetRecord> cabinetRecords) {

    }

    @Override
    public void showMyCabinet(Cabinet cabinet, int shopId) { //这个cabinet可能为null
        // Cached for the open and log buttons; a null cabinet shows "-.-" as the end date.
        this.mCabinet = cabinet;
        if (cabinet != null) {
            end_time.setText(cabinet.getEndDate());
        }else {
            end_time.setText("-.-");
        }
    }

    @Override
    public void showShopService(ChargeRuleBean.CardDetail cardDetail) {

    }

    @Override
    public void onOpneResult(boolean isSuccess, String error) {

    }

    @Override
    public void getUserPoint(UserPoint userPoint) {
        // Stored for the mall button. The point count is shown with two decimals, rounded half up,
        // e.g. 7.5 as "7.50".
        this.userPoint  = userPoint;
        tv_card_points.setText(""+new BigDecimal(userPoint.getPoint()).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    @Override
    public void showOrderSuccess(OrderPojo pojo) {

    }

    @Override
    public void getPointsConfigRule(PointConfig pointConfig) {

    }

    @Override
    public void getRecordList(List<GetRecord> list) {

    }

    @Override
    public void getExchangeRecordList(List<ExchangeRecord> list) {

    }

    @Override
    public void getPointGoodsList(List<PointsGoods> goodsList) {

    }

    @Override
    public void getPointsEchanggeSuccess(boolean isSuccess) {

    }

    @Override
    public void isGotoCharge(boolean isGotoCharge) {

    }
}
