/*
 * Shows a match's sign-up fee and runs payment for it. The match id arrives under the "goodsId"
 * extra; initData reads it and initView asks the presenter for the match detail, which comes back
 * in showMatchDetail. The pay buttons set payChannel, and btn_pay asks the presenter to sign up.
 * The resulting order in showOrderSuccess starts wxPay or aliPay through PayUtils. The payment
 * outcome arrives later as a PayEvent in onPayResult.
 */
package com.dortenor.billiards.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.event.PayEvent;
import com.dortenor.billiards.mvp.contract.match.MatchDetailContract;
import com.dortenor.billiards.mvp.presenter.match.MatchDetailPresenter;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.MatchDetailPojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.utils.PayUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MatchPayActivity extends BaseMvpActivity<MatchDetailPresenter> implements MatchDetailContract.IMatchDetailView{

    @BindView(R.id.iv_wx_check)
    ImageView wxCheck;
    @BindView(R.id.iv_ali_check)
    ImageView aliCheck;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    /**
     * Starts at 0, the same value the btn_wx_pay case sets, so paying without choosing sends
     * channel 0.
     */
    int payChannel;
    int matchId;

    public static void launcher(Context context, int matchId) {
        Intent intent = new Intent(context, MatchPayActivity.class);
        intent.putExtra("goodsId", matchId);
        context.startActivity(intent);
    }

    @Override
    protected MatchDetailPresenter getPresenter() {
        return new MatchDetailPresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("支付订单")
                .showBack()
                .show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_match_pay);
        // Uses matchId, so it depends on initData having already read the extra.
        mPresenter.getMatchDetail(matchId+"",true);
    }

    @Override
    protected void initData() {
        // A missing extra leaves matchId at 0, and it is then sent as "0".
        matchId = getIntent().getIntExtra("goodsId",0);
    }

    @OnClick({R.id.btn_pay, R.id.btn_wx_pay, R.id.btn_ali_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wx_pay:
                wxCheck.setImageResource(R.mipmap.ic_tablepay_check);
                aliCheck.setImageResource(R.mipmap.ic_tablepay_un_check);
                payChannel = 0;
                break;
            case R.id.btn_ali_pay:
                aliCheck.setImageResource(R.mipmap.ic_tablepay_check);
                wxCheck.setImageResource(R.mipmap.ic_tablepay_un_check);
                payChannel = 1;
                break;
            case R.id.btn_pay:
                // Sends the current channel and match id. The result arrives in showOrderSuccess.
                mPresenter.signUp(payChannel,matchId);
                break;
        }
    }

    /**
     * Handles only the two success codes and the two failure codes; any other event code does
     * nothing.
     */
    @Subscribe
    public void onPayResult(PayEvent event) {
        if (event.getEventCode() == PayEvent.ALIPaySuccess
                || event.getEventCode() == PayEvent.WXPaySuccess) {
            // On success the screen opens the success page, reports RESULT_OK to its caller and
            // closes.
            TablePaySuccessActivity.launcher(this, null);
            setResult(RESULT_OK);
            finish();
        } else if (event.getEventCode() == PayEvent.ALIPayFailure
                || event.getEventCode() == PayEvent.WXPayFailure) {
            ToastUtils.showToast("支付失败");
        }
    }

    @Override
    public void showMatchDetail(MatchDetailPojo entity) {
        // Shows the fee from getSignUp with a currency sign in front, and the match name with the
        // fee label on a second line.
        moneyTv.setText("￥"+entity.getSignUp());
        nameTv.setText(entity.getMatchName()+"\n报名费");
    }

    /**
     * Needed by IMatchDetailView; this screen does not use collect results.
     */
    @Override
    public void showCollectSuccess(String s) {

    }

    /**
     * Needed by IMatchDetailView; this screen does not use bonus data.
     */
    @Override
    public void showMatchBonus(List<MatchBonusPojo> list) {

    }

    @Override
    public void showOrderSuccess(OrderPojo entity) {
        OrderPojo.OrderInfo orderInfo = entity.getOrderInfo();
        // With no order info nothing starts. The channel is read from the response, not from the
        // payChannel field, and a channel value other than 0 or 1 also starts nothing.
        if (entity.getOrderInfo() != null) {
            if (entity.getPayChannel() == 0) {
                PayUtils.getInstance().wxPay(this,
                        orderInfo.getAppId(),
                        orderInfo.getPartnerId(),
                        orderInfo.getPrepayId(),
                        orderInfo.getNonceStr(),
                        orderInfo.getTimeStamp(),orderInfo.getPaySign());
            } else if (entity.getPayChannel() == 1) {
                // The alipay branch passes only the pay sign; the wxPay branch above needs all six
                // order fields.
                PayUtils.getInstance().aliPay(this, orderInfo.getPaySign());
            }
        }
    }
}
