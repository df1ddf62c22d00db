/*
 * Shows a live view of one match: its title, start-time notice, player avatar and name, status
 * label and image, and the four prize amounts. initData reads the match id from the launching
 * intent and asks PromotionPresenter for real-time info, the round list and the bonus list. The
 * presenter answers through showWaitGame, showSenceNames and showMatchBonus, which fill the views
 * or store the rounds. The promotion-table, contestants and back buttons all go through the single
 * OnClick handler.
 */
package com.dortenor.billiards.ui.activity.match;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.mvp.contract.match.PromotionContract;
import com.dortenor.billiards.mvp.presenter.match.PromotionPresenter;
import com.dortenor.billiards.pojo.MatchAndSencePojo;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.PreliminaryBean;
import com.dortenor.billiards.pojo.WaitGamePoJo;
import com.dortenor.billiards.ui.activity.room.ContestantActivity;
import com.dortenor.billiards.ui.activity.room.UniversalTableActivity;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class MatchRealTimeActivity extends BaseMvpActivity<PromotionPresenter> implements PromotionContract.IPromotionView {
    @BindView(R.id.biaoti)  // 标题
            TextView biaotiTv;
    @BindView(R.id.end_battle) // 比赛状态图片
            ImageView ivBattleStatus;
    @BindView(R.id.iv_head_user1) // 头像
            ImageView ivHeadUser1;
    @BindView(R.id.tv_user_name1)  // 名字
            TextView tvUserName1;
    @BindView(R.id.tv_table_name)  // 比赛状态
            TextView tcTableName;
    @BindView(R.id.tv_tip)  // tip
            TextView tvTip;
    @BindView(R.id.tv_other_reward)
 TextView tvOtherReward;
    @BindView(R.id.tv_guan_reward)  //冠军奖金
 TextView tvGuanReward;
    @BindView(R.id.tv_ji_reward)   // 季军奖金
 TextView tvJiReward;

    @BindView(R.id.tv_ya_reward)   // 亚军奖金
 TextView tvYaReward;
    @BindView(R.id.tv_dian_reward)  // 殿军奖金
 TextView tvDianReward;
    /**
     * Null until showSenceNames delivers the rounds; the promotion-table button does nothing until
     * then.
     */
    List<MatchAndSencePojo> mList;
    /**
     * Set in initData and reused when opening the contestants screen.
     */
    private int matchInfoId;

    @Override
    protected PromotionPresenter getPresenter() {
        return new PromotionPresenter(this);
    }

    /**
     * Passes the id under the "matchInfoId" key that initData reads back, and starts the screen
     * with request code 0.
     */
    public static void launcher(Activity launcherActivity, int matchInfoId) {
        Intent intent = new Intent(launcherActivity, MatchRealTimeActivity.class);
        intent.putExtra("matchInfoId", matchInfoId);
        launcherActivity.startActivityForResult(intent, 0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_battle_realtime);
        // The base class's status-bar spacer is hidden on every API level; on KitKat and later it
        // is also given the status bar's height.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this));
            mStatusBar.setLayoutParams(layoutParams);
        } else {
            mStatusBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is absent, and 0 is then sent to all three presenter
        // requests.
        matchInfoId = getIntent().getIntExtra("matchInfoId", 0);
        getPresenter().getMatchRealTime(matchInfoId);
        getPresenter().getMatchList(matchInfoId);
        // The bonus request takes the id as a string, hence the concatenation with an empty
        // string.
        getPresenter().getMatchBonus(matchInfoId+"");
    }

    @OnClick({R.id.jinjibiao, R.id.cansaixuanshou,R.id.iv_title_left1})
    public void OnClick(View view) {
        switch (view.getId()) {


            case R.id.iv_title_left1: // 返回
                finish();
                break;

            case R.id.jinjibiao: // 晋级表
                // Guards against a tap that arrives before the round list has loaded.
                if (mList != null) {
                    UniversalTableActivity.launcher(this, mList);
                }
                break;
            case R.id.cansaixuanshou: // 参赛选手
                // The contestants screen takes the match id as a string.
                ContestantActivity.launcher(this,String.valueOf(matchInfoId));
                break;
        }
    }


    /**
     * The round-by-round list is not shown on this screen, so this callback does nothing.
     */
    @Override
    public void showPromoList(List<PreliminaryBean.DataList> queryMatchList) {

    }

    @Override
    public void showSenceNames(List<MatchAndSencePojo> sencePojos) {
        // Stored as delivered and passed whole to the promotion table on click.
        mList = sencePojos;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWaitGame(WaitGamePoJo queryWaitGame) {
        biaotiTv.setText(queryWaitGame.getMatchInfo().getMatchName());
        // The begin date string is parsed to a Date, and the tip shows that time formatted,
        // followed by a fixed "starts, please arrive early" notice.
        Date date = DateUtils.parseDatetime(queryWaitGame.getMatchInfo().getBeginDate());
        tvTip.setText(DateUtils.getStandardTime2(date.getTime()) + "开始比赛，请提前到场");

        ImageManager.getInstance().loadNet(queryWaitGame.getMatchInfo().getHeadImageAdd(), ivHeadUser1);
        // The name shown is the current user's name from CommonUtils, not a field of the match
        // info.
        tvUserName1.setText(CommonUtils.getUserName());

        // Stays empty for any status code other than 0, 1, 2, 3, 7 or 8, so the label is then
        // blanked.
        String status = "";
        switch (queryWaitGame.getMatchInfo().getStatus()) {
            case 0: // 等待比赛
                status = "等待匹配";
                // Only codes 0, 3 and 7 change the status image; the other codes keep whatever
                // image the layout or an earlier call set.
                ivBattleStatus.setImageResource(R.mipmap.wait_begin);
                break;
            case 1: // 等待
                status = "等待球桌";
                break;
            case 2: // 进行中
                status = "进行中";
                break;
            case 3: // 结束
                status = "比赛结束";
                ivBattleStatus.setImageResource(R.mipmap.ic_battle_ennd);
                break;
            case 7: // 淘汰
                status = "淘汰";
                ivBattleStatus.setImageResource(R.mipmap.ic_battle_ennd);
                break;
            case 8: // 二报中
                status = "二报中";
                break;
        }
        tcTableName.setText(status);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMatchBonus(List<MatchBonusPojo> list) {
        // Each entry whose matchNo is 1 to 4 fills one prize label, other numbers are ignored, and
        // a repeated matchNo is overwritten by the later entry. For example, an entry with matchNo
        // 2 and bonus 500 sets the runner-up label to "500元".
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getMatchNo()){
                case 1: // 冠军
                    tvGuanReward.setText(list.get(i).getMatchBonus()+"元");
                    break;
                case 2: // 亚军
                    tvYaReward.setText(list.get(i).getMatchBonus()+"元");
                    break;
                case 3: // 季军
                    tvJiReward.setText(list.get(i).getMatchBonus()+"元");
                    break;
                case 4: // 殿军
                    tvDianReward.setText(list.get(i).getMatchBonus()+"元");
                    break;
            }
        }
    }
}
