/*
 * Lets the user pick a score from a row of buttons and send it for the opponent in one battle,
 * then waits for a notification before closing. launcher starts it for a result. initData works
 * out the battle id and the opponent's user id, and initView wires the score buttons that set
 * point. The send button passes all three values to PointPresenter, and onEvent decides when the
 * screen finishes and with which result.
 */
package com.dortenor.billiards.ui.activity.table;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.table.PointContract;
import com.dortenor.billiards.mvp.presenter.table.PointPresenter;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;

public class BattleWinnerActivity extends BaseMvpActivity<PointPresenter> implements
        PointContract.IPointView {

    @BindView(R.id.ll_point)
    LinearLayout pointLayout;
    @BindView(R.id.tv_other)
    TextView tvOther;
    CustomNoticePojo data;
    long id;
    int userId;
    /**
     * Score last tapped; it stays 0 if the user sends without choosing one.
     */
    int point;

    public static void launcher(Activity mActivity, CustomNoticePojo data) {
        Intent intent = new Intent(mActivity, BattleWinnerActivity.class);
        intent.putExtra("data", data);
        // Request code 0; the caller learns the outcome through the result set in onEvent.
        mActivity.startActivityForResult(intent,0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_winner);
        // The status bar placeholder is hidden before either branch runs, and neither branch makes
        // it visible again. On KITKAT and later its height is also set to the system status bar
        // height.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = BarUtils.getStatusBarHeight(this);
            mStatusBar.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        } else {
            mStatusBar.setVisibility(View.GONE);
        }
        // Each child of pointLayout must be a RelativeLayout whose first child is the score
        // TextView, or the casts throw ClassCastException.
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            RelativeLayout childAt = (RelativeLayout) pointLayout.getChildAt(i);
            TextView childAt1 = (TextView) childAt.getChildAt(0);

            childAt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets every button to the unselected look before highlighting the tapped
                    // one, so only one score appears selected.
                    for (int j = 0; j < pointLayout.getChildCount(); j++) {
                        RelativeLayout childAt = (RelativeLayout) pointLayout.getChildAt(j);
                        TextView childAt1 = (TextView) childAt.getChildAt(0);
                        childAt1.setTextColor(getResourceColor(R.color.text_color_1));
                        childAt1.setBackground(getResourceDrawable(R.drawable.bg_point_un_select));
                    }
                    view.setBackground(getResourceDrawable(R.drawable.bg_point_select));
                    ((TextView) view).setTextColor(getResourceColor(R.color.white));
                    // The tapped button's text is the score: tapping one labelled 7 sets point to
                    // 7 and the prompt to "请填写对手比分：7". Non-numeric text would throw
                    // NumberFormatException.
                    point = Integer.valueOf(childAt1.getText().toString());

                    tvOther.setText("请填写对手比分：" + childAt1.getText().toString());
                }
            });
        }


    }

    @Override
    protected void initData() {
        data = (CustomNoticePojo) getIntent().getSerializableExtra("data");
        CustomNoticePojo.Battle battle = data.getBizContent().getBattle();
        // The opponent is whichever of userId1 and userId2 is not the signed-in user.
        if (battle.getUserId1() == CommonUtils.getUserId()) {
            userId = battle.getUserId2();
        } else {
            userId = battle.getUserId1();
        }
        this.id = battle.getId();
    }

    @OnClick({R.id.btn_send, R.id.iv_title_left1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left1:
                finish();
                break;
            // Sends the battle id, the opponent id and the chosen score; the screen stays open
            // until onEvent receives a closing notice.
            case R.id.btn_send:
                //发送比分
                getPresenter().sendPoint(id, userId, point);
                break;
        }
    }

    @Override
    protected PointPresenter getPresenter() {
        return new PointPresenter(this);
    }

    @Override
    public void onEvent(CustomNotification message) {
        super.onEvent(message);
        Gson gson = new Gson();
        CustomNoticePojo pojo = gson.fromJson(message.getContent(), CustomNoticePojo.class);
        // Notice type 4 finishes with RESULT_OK. Type 2 finishes with no result set,
        // so the caller sees RESULT_CANCELED. Other types are ignored.
        if (pojo.getNoticeType() == 4) {
            setResult(RESULT_OK);
            finish();
        } else if (pojo.getNoticeType() == 2) {
            finish();
        }
    }

    @Override
    public void sendPointSucess() {
        //发送成功
    }
}
