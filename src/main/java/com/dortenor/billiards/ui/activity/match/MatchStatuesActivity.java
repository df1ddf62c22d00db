/*
 * Shows a match's name, a two-line status and its prize list in a grid. initView inflates the
 * layout, sizes a custom status-bar spacer, and sets up the grid with an empty adapter and the
 * back and live buttons. initData then requests the match's real-time info and bonuses from
 * PromotionPresenter. showWaitGame maps the status code to the two status texts, and
 * showMatchBonus rebuilds the grid from the bonus list. The live button opens
 * MatchRealTimeActivity for the same match.
 */
package com.dortenor.billiards.ui.activity.match;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.match.PromotionContract;
import com.dortenor.billiards.mvp.presenter.match.PromotionPresenter;
import com.dortenor.billiards.pojo.MatchAndSencePojo;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.PreliminaryBean;
import com.dortenor.billiards.pojo.WaitGamePoJo;
import com.dortenor.billiards.ui.adapter.match.MatchStatuesAdapter;
import com.dortenor.billiards.utils.BarUtils;

import java.util.List;

public class MatchStatuesActivity extends BaseMvpActivity<PromotionPresenter> implements PromotionContract.IPromotionView {
    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_matchname) // 比赛名字
            TextView tv_matchname;
    @BindView(R.id.tv_status) // 比赛状态
            TextView tv_status;
    @BindView(R.id.tv_status1) // 比赛状态2
            TextView tv_status1;
    /**
     * Read from the intent in initData and used by the live button.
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
        Intent intent = new Intent(launcherActivity, MatchStatuesActivity.class);
        intent.putExtra("matchInfoId", matchInfoId);
        launcherActivity.startActivityForResult(intent, 0);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_match_status);
        // This layout has its own spacer sized to the status bar height, so the base class's
        // spacer is hidden.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(getContext()));
        statusbar.setLayoutParams(layoutParams);
        mStatusBar.setVisibility(View.GONE);
        // The grid starts with four columns and an empty adapter; showMatchBonus later replaces
        // both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecycleView.setLayoutManager(gridLayoutManager);
        MatchStatuesAdapter adapter = new MatchStatuesAdapter();
        mRecycleView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The lambda reads matchInfoId when clicked, not when it is wired up, so it sends the id
        // that initData has stored.
        findViewById(R.id.tv_live).setOnClickListener(v -> MatchRealTimeActivity.launcher(this, matchInfoId));
    }

    @Override
    protected void initData() {
        // Falls back to -1 when the extra is absent.
        matchInfoId = getIntent().getIntExtra("matchInfoId", -1);
        getPresenter().getMatchRealTime(matchInfoId);
        getPresenter().getMatchBonus(matchInfoId+"");
    }

    @Override
    public void showPromoList(List<PreliminaryBean.DataList> queryMatchList) {

    }

    /**
     * The round list is not used on this screen, so this callback does nothing.
     */
    @Override
    public void showSenceNames(List<MatchAndSencePojo> sencePojos) {

    }

    @Override
    public void showWaitGame(WaitGamePoJo queryWaitGame) {
        tv_matchname.setText(queryWaitGame.getMatchInfo().getMatchName());
        // Codes 0 and 1 share the "not started" texts. Codes 7 and 8 report the match as started
        // while naming the player's own state. Any code outside 0 to 3, 7 and 8 leaves both texts
        // unchanged.
        if(queryWaitGame.getMatchInfo().getStatus() ==0|| queryWaitGame.getMatchInfo().getStatus() ==1){
            tv_status1.setText("等待分配球桌对手中…");
            tv_status.setText("比赛未开始");
        }else if(queryWaitGame.getMatchInfo().getStatus() ==2){
            tv_status1.setText("进行中");
            tv_status.setText("比赛已开始");
        }else if(queryWaitGame.getMatchInfo().getStatus() ==3){
            tv_status1.setText("已结束");
            tv_status.setText("比赛已结束");
        }else if(queryWaitGame.getMatchInfo().getStatus() ==7){
            tv_status1.setText("您被淘汰了");
            tv_status.setText("比赛已开始");
        }else if(queryWaitGame.getMatchInfo().getStatus() ==8){
            tv_status1.setText("二报中");
            tv_status.setText("比赛已开始");
        }

    }

    @Override
    public void showMatchBonus(List<MatchBonusPojo> list) {
        // span count must be at least 1
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, Math.max(1, list.size()));
        // One column per bonus entry puts all prizes in a single row. For example, four entries
        // give four columns, and an empty list gives one column and no items.
        mRecycleView.setLayoutManager(gridLayoutManager);
        // A fresh adapter replaces the one set in initView, so the grid shows only this list.
        MatchStatuesAdapter adapter = new MatchStatuesAdapter();
        mRecycleView.setAdapter(adapter);
        adapter.replaceAll(list);
    }
}
