/*
 * Shows a match result in one of three modes chosen by the fragment tag: WIN, LOSE or
 * LOSE_COMFIRM, which are constants from the base class. initData reads a CustomNoticePojo from
 * the bundle, orders both players' points and ids so the current user is always "my" side, and
 * asks MinePresenter for both profiles; showMineData then fills whichever side matches the
 * returned id. findView sets button text, images and score dots for the mode and wires clicks that
 * reach the base presenter, a new TablePresenter, EventBus or other activities.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dortenor.billiards.R;
import com.dortenor.billiards.im.contact.activity.UserProfileActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.contract.table.TableContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.mvp.presenter.table.TablePresenter;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.TablePojo;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.activity.table.BattleResultActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.DialogFragmentManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ViewDataDialog extends BaseDialogFragment implements View.OnClickListener, TableContract.ITableView, MineContract.IMineView {
    private RadioButton btn_view_data, btn_close;
    private ImageView iv_statues;
    private TextView tv_my_score, tv_other_score;
    /**
     * Holds the tag the dialog was shown with; any tag other than the three modes leaves the
     * buttons as the layout defines them, and clicks on them do nothing.
     */
    private String type;
    private TextView tv_time;
    private CustomNoticePojo data;
    /**
     * These four values stay 0 when no data was passed.
     */
    private int myPoint;
    private int otherPoint;
    private int myUserId;
    private int otherUserId;

    public ViewDataDialog() {
        // Passes a null FragmentManager to the base class.
        this(null);
    }

    public ViewDataDialog(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_viewdata, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getTag();
        // The bundle must be non-null, since getSerializable is called on it directly.
        data = (CustomNoticePojo) savedInstanceState.getSerializable("data");
        // The presenter is created outside the null check, so both profile requests run even
        // without data, and then they ask for id 0.
        minePresenter = new MinePresenter(this);
        if (data != null) {
            CustomNoticePojo.Battle battle = data.getBizContent().getBattle();
            // The current user is matched only against userId1. For example, with current id 7,
            // userId1 7 and points 5 and 3, myPoint is 5 and otherPoint is 3. Any other id,
            // including one that matches neither player, is treated as user 2.
            if (CommonUtils.getUserId() == battle.getUserId1()) {
                myPoint = battle.getUser1Point();
                otherPoint = battle.getUser2Point();
                myUserId = battle.getUserId1();
                otherUserId = battle.getUserId2();
            } else {
                myPoint = battle.getUser2Point();
                otherPoint = battle.getUser1Point();
                otherUserId = battle.getUserId1();
                myUserId = battle.getUserId2();
            }
        }
        // The two replies may arrive in either order, because showMineData places each one by
        // comparing its id with myUserId.
        minePresenter.getUserInfo(myUserId);
        minePresenter.getUserInfo(otherUserId);

    }

    @Override
    protected void findView(View rootView) {

        tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        btn_view_data = (RadioButton) rootView.findViewById(R.id.btn_view_data);
        btn_close = (RadioButton) rootView.findViewById(R.id.btn_close);
        iv_statues = (ImageView) rootView.findViewById(R.id.iv_statues);
        tv_my_score = (TextView) rootView.findViewById(R.id.tv_my_score);
        tv_other_score = (TextView) rootView.findViewById(R.id.tv_other_score);
        userHeadIv1 = (ImageView) rootView.findViewById(R.id.iv_head_user1);
        userHeadIv2 = (ImageView) rootView.findViewById(R.id.iv_head_user2);
        userNameTv1 = (TextView) rootView.findViewById(R.id.tv_user_name1);
        userNameTv2 = (TextView) rootView.findViewById(R.id.tv_user_name2);
        userAtTv1 = (TextView) rootView.findViewById(R.id.tv_user_at1);
        userAtTv2 = (TextView) rootView.findViewById(R.id.tv_user_at2);
        pointLayout1 = (LinearLayout) rootView.findViewById(R.id.ll_point1);
        pointLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_point2);

        // Win mode offers the data analysis and a plain close.
        if (WIN.equals(type)) {//胜利
            btn_view_data.setBackgroundResource(R.drawable.dialog_viewdata_bg);
            btn_view_data.setText("查看数据分析");
            btn_close.setText("关闭");
            btn_close.setBackgroundResource(R.drawable.dialog_close_data_bg);
            iv_statues.setImageResource(R.drawable.result_win_icon);
        } else if (LOSE.equals(type))//失败
        {
            btn_view_data.setBackgroundResource(R.drawable.dialog_comfirm_bg);
            btn_view_data.setText("确认比分");
            btn_close.setText("比分不对重新协商");
            btn_close.setBackgroundResource(R.drawable.dialog_close_data_bg);
            iv_statues.setImageResource(R.drawable.iv_lose_icon);
        } else if (LOSE_COMFIRM.equals(type))//失败已确认
        {
            btn_view_data.setBackgroundResource(R.drawable.dialog_viewdata_bg);
            btn_view_data.setText("查看数据分析");
            btn_close.setBackgroundResource(R.drawable.dialog_pay_bg);
            btn_close.setText("确认支付");
            iv_statues.setImageResource(R.drawable.iv_lose_icon);
            // Battle types 2 and 3 always end with a plain close button. Other types keep the pay
            // button, so whichever branch runs replaces the look set just above.
            if (data.getBizContent().getBattle().getBattleType() == 2 || data.getBizContent().getBattle().getBattleType() == 3) {
                btn_close.setText("关闭");
                btn_close.setBackgroundResource(R.drawable.dialog_close_data_bg);
            } else {
                btn_close.setBackgroundResource(R.drawable.dialog_pay_bg);
                btn_close.setText("确认支付");
            }
        }
        // closeBtn belongs to the base class. Its "Win" branch posts and then closes, and its type
        // 2/3 branch finishes the activity.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LOSE.equals(type)) {
                    mPresenter.cancelSendPoint(data.getBizContent().getBattle().getId());
                    dialogFragmentManager.close();
                } else if (WIN.equals(type)) {
                    CustomNoticePojo customNoticePojo = new CustomNoticePojo();
                    customNoticePojo.setNoticeType(6);
                    CustomNotification notification = new CustomNotification();
                    notification.setContent(new Gson().toJson(customNoticePojo));
                    EventBus.getDefault().post(notification);
                    DialogFragmentManager.getInstance().close();
                } else if (LOSE_COMFIRM.equals(type)) {
                    if (data.getBizContent().getBattle().getBattleType() == 2 || data.getBizContent().getBattle().getBattleType() == 3) {
                        dialogFragmentManager.close();
                        getActivity().finish();

                    } else {
                        new TablePresenter(ViewDataDialog.this).pushOrder(data.getBizContent().getBattle().getId());
                    }
                }
            }
        });
        // The "" prefix turns the int into a String so the CharSequence overload of setText is
        // used rather than the resource-id one.
        tv_my_score.setText("" + myPoint);
        tv_other_score.setText("" + otherPoint);

        // Each child dot whose index is below the player's points gets the win background. For
        // example, 3 points over 7 dots marks dots 0 to 2 as won and dots 3 to 6 as lost; any dots
        // beyond the points are marked lost.
        for (int i = 0; i < pointLayout1.getChildCount(); i++) {
            View childAt = pointLayout1.getChildAt(i);
            if (i < myPoint) {
                childAt.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_point_win));
            } else {
                childAt.setBackground(getContext().getResources().getDrawable(R.drawable.bg_point_lose));
            }
        }
        for (int i = 0; i < pointLayout2.getChildCount(); i++) {
            View childAt = pointLayout2.getChildAt(i);
            if (i < otherPoint) {
                childAt.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_point_win));
            } else {
                childAt.setBackground(getContext().getResources().getDrawable(R.drawable.bg_point_lose));
            }
        }
        // setCompoundDrawables draws with the bounds the drawable already has, so the bounds are
        // set to the intrinsic minimum size first, or the icons would have no size.
        Drawable winRec = getResources().getDrawable(R.drawable.smroll_win_icon);
        winRec.setBounds(0, 0, winRec.getMinimumWidth(), winRec.getMinimumHeight());
        Drawable loseRec = getResources().getDrawable(R.drawable.smroll_lose_icon);
        loseRec.setBounds(0, 0, loseRec.getMinimumWidth(), loseRec.getMinimumHeight());
        // A tie, such as 4 to 4, falls to the else branch, so the other player's score gets the
        // win icon. My score always carries its icon on the left and the other score on the right.
        if (myPoint > otherPoint) {
            tv_my_score.setCompoundDrawables(winRec, null, null, null);
            tv_other_score.setCompoundDrawables(null, null, loseRec, null);
            tv_my_score.setCompoundDrawablePadding(3);
            tv_other_score.setCompoundDrawablePadding(3);
        } else {
            tv_other_score.setCompoundDrawables(null, null, winRec, null);
            tv_my_score.setCompoundDrawables(loseRec, null, null, null);
            tv_my_score.setCompoundDrawablePadding(3);
            tv_other_score.setCompoundDrawablePadding(3);
        }
        // Both buttons are routed through onClick, which does the per-mode work.
        btn_view_data.setOnClickListener(this);
        btn_close.setOnClickListener(this);
        // Only the second player's avatar is clickable; it opens that player's profile.
        userHeadIv2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // For the data button, WIN and LOSE_COMFIRM open BattleResultActivity with the notice and
        // the mode, while LOSE confirms the score through the base class presenter.
        if (v.getId() == R.id.btn_view_data) {
            if (WIN.equals(type) || LOSE_COMFIRM.equals(type)) {
                BattleResultActivity.launcher(getContext(), data, type);
            } else if (LOSE.equals(type)) {
                mPresenter.confirmPoint(data.getBizContent().getBattle().getId());
            }
        } else if (v.getId() == R.id.btn_close) {
            // Rejecting the score cancels the sent points for this battle and closes the dialog.
            if (LOSE.equals(type)) {
                mPresenter.cancelSendPoint(data.getBizContent().getBattle().getId());
                dialogFragmentManager.close();
            } else if (WIN.equals(type)) {
                // Posts a CustomNotification whose content is the JSON of a notice with type 6,
                // for any EventBus subscriber, then closes the dialog through the singleton.
                CustomNoticePojo customNoticePojo = new CustomNoticePojo();
                customNoticePojo.setNoticeType(6);
                CustomNotification notification = new CustomNotification();
                notification.setContent(new Gson().toJson(customNoticePojo));
                EventBus.getDefault().post(notification);
                DialogFragmentManager.getInstance().close();
            } else if (LOSE_COMFIRM.equals(type)) {
                // Battle types 2 and 3 return to MainActivity. Other types push the order through
                // a new TablePresenter that uses this dialog as its view, so its order callbacks
                // land in the empty methods below.
                if (data.getBizContent().getBattle().getBattleType() == 2 || data.getBizContent().getBattle().getBattleType() == 3) {
                    dialogFragmentManager.close();
                    startActivity(new Intent(getActivity(), MainActivity.class));
                } else {
                    new TablePresenter(this).pushOrder(data.getBizContent().getBattle().getId());
                }
            }
        } else if (v.getId() == R.id.iv_add_friends || v.getId() == R.id.iv_head_user2)//添加好友
        {
            // The user id is passed as a String built by concatenation.
            UserProfileActivity.start(getContext(), otherUserId + "");
        }
    }

    /**
     * These table-view callbacks are left empty, so table and order results sent to this dialog
     * change nothing on screen.
     */
    @Override
    public void showEnterSuccess() {

    }

    @Override
    public void showEnterFailure() {

    }

    @Override
    public void showTableInfo(TablePojo data) {

    }

    @Override
    public void showOrderSuccess(OrderPojo data) {

    }

    @Override
    public void showOrderFailure(String msg) {

    }

    @Override
    public void showBattleDate(long currentTime, long beginTime) {

    }

    @Override
    public void showGoods(List<Goods> data) {

    }

    @Override
    public void showTheCoust(String data) {

    }

    @Override
    public void showMergeOrderList(List<MergeApp> data) {

    }

    /**
     * Two view slots, with slot 1 for the current user and slot 2 for the opponent, filled by
     * findView and updated in showMineData.
     */
    private MinePresenter minePresenter;
    TextView userNameTv1;
    TextView userNameTv2;
    ImageView userHeadIv1;
    ImageView userHeadIv2;
    TextView userAtTv1;
    TextView userAtTv2;
    LinearLayout pointLayout1, pointLayout2;

    @Override
    public void showMineData(MinePojo data) {
        // Slot 1 is used only when the id equals myUserId, and every other profile goes to slot 2.
        // The rank badge background comes from the ranking number and its text from the current
        // level.
        if (data.getId() == myUserId) {
            userNameTv1.setText(data.getUserName());
            ImageManager.getInstance().loadNet(data.getHeadImage(), userHeadIv1);
            userAtTv1.setBackgroundResource(DataOptionUtils.getRankBg(data.getRankingConfigurtion().getNo()));
            userAtTv1.setText(data.getRankingConfigurtion().getCurrentDuan());
        } else {
            userNameTv2.setText(data.getUserName());
            ImageManager.getInstance().loadNet(data.getHeadImage(), userHeadIv2);
            userAtTv2.setBackgroundResource(DataOptionUtils.getRankBg(data.getRankingConfigurtion().getNo()));
            userAtTv2.setText(data.getRankingConfigurtion().getCurrentDuan());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An activity result with RESULT_OK closes the dialog, whatever the request code; other
        // results leave it open.
        if (resultCode == Activity.RESULT_OK) {
            dialogFragmentManager.close();
        }
    }
}
