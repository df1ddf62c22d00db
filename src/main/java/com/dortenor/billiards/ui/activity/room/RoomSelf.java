/*
 * Shows one self-organized match held in a billiards hall: the prize and winner for ranks one to
 * four, plus buttons that lead to the contestants, the bracket table and the hall's shop. initData
 * reads the match id, hall id and hall name. initView sets the layout and asks the presenter for
 * the match detail and the stage list, and onResume asks for the detail again. Results come back
 * through the view callbacks: showChampion fills the four winner slots, and showSenceNames stores
 * the list that the bracket button needs.
 */
package com.dortenor.billiards.ui.activity.room;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.mine.MyMatchHistoryContract;
import com.dortenor.billiards.mvp.presenter.mine.MyMatchHisPresenter;
import com.dortenor.billiards.pojo.ChampionPoJo;
import com.dortenor.billiards.pojo.MatchAndSencePojo;
import com.dortenor.billiards.pojo.MatchHistoryPojo;
import com.dortenor.billiards.utils.BarUtils;

import java.util.List;

/**
 * 自建赛---台球房比赛详情
 */
public class RoomSelf extends BaseMvpActivity<MyMatchHisPresenter> implements MyMatchHistoryContract.IMyMatchHisView {

    private int matchInfoId;
    private int billiardsId;
    private String billiardsName;
    /**
     * Stays null until showSenceNames delivers it, so an early tap on the bracket button does
     * nothing.
     */
    List<MatchAndSencePojo> mList;
    @BindView(R.id.tv_battle_name)
    TextView tvBattleName;
    @BindView(R.id.iv_guan_head)
    ImageView ivGuanHead;
    @BindView(R.id.tv_guan_reward)
    TextView tvGuanReward;
    @BindView(R.id.tv_guan_name)
    TextView tvGuanName;
    @BindView(R.id.iv_ya_head)
    ImageView ivYaHead;
    @BindView(R.id.tv_ya_reward)
    TextView tvYaReward;
    @BindView(R.id.tv_ya_name)
    TextView tvYaName;
    @BindView(R.id.iv_ji_head)
    ImageView ivJiHead;
    @BindView(R.id.tv_ji_reward)
    TextView tvJiReward;
    @BindView(R.id.tv_ji_name)
    TextView tvJiName;
    @BindView(R.id.iv_dian_head)
    ImageView ivDianHead;
    @BindView(R.id.tv_dian_reward)
    TextView tvDianReward;
    @BindView(R.id.tv_dian_name)
    TextView tvDianName;
    @BindView(R.id.tv_other_reward)
    TextView tvOtherReward;


    /**
     * The match and the hall it is played in (for 商铺). A missing matchInfoId reads as 0.
     */
    public static void launcher(Context context, int matchInfoId, int billiardsId, String billiardsName) {
        Intent intent = new Intent();
        intent.putExtra("matchInfoId", matchInfoId);
        intent.putExtra("billiardsId", billiardsId);
        intent.putExtra("billiardsName", billiardsName);
        intent.setClass(context, RoomSelf.class);
        context.startActivity(intent);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.layout_roomself);
        // The base status bar view is hidden on every API level; the branch below only changes its
        // height on KitKat and later.
        mStatusBar.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mStatusBar.setLayoutParams(new LinearLayout.LayoutParams((LinearLayout.LayoutParams.MATCH_PARENT), BarUtils.getStatusBarHeight(this)));
        } else {
            mStatusBar.setVisibility(View.GONE);
        }
        //赛事详情
        getPresenter().getMatchDetail(matchInfoId);
        //赛制
        getPresenter().getMatchList(matchInfoId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Asking again on each resume refreshes the detail after the user returns from a screen
        // opened here.
        getPresenter().getMatchDetail(matchInfoId);
    }

    @Override
    protected void initData() {
        matchInfoId = getIntent().getIntExtra("matchInfoId", 0);
        // The hall id also defaults to 0, and a 0 later blocks the shop button; the name may be
        // null.
        billiardsId = getIntent().getIntExtra("billiardsId", 0);
        billiardsName = getIntent().getStringExtra("billiardsName");
    }

    @Override
    protected MyMatchHisPresenter getPresenter() {
        return new MyMatchHisPresenter(this);
    }

    @Override
    public void showChampion(List<ChampionPoJo> championPoJoList) {
        // Each entry goes to the slot for its rank: 1 fills the guan views, 2 the ya views, 3 the
        // ji views and 4 the dian views, and any other rank is skipped. If two entries share a
        // rank, the later one overwrites the first. A bonus of 200 shows as "200元".
        for (int i = 0; i < championPoJoList.size(); i++) {
            switch (championPoJoList.get(i).getRankingNo()) {
                case 1:
                    tvGuanReward.setText(championPoJoList.get(i).getBonus() + "元");
                    tvGuanName.setText(championPoJoList.get(i).getBilliardsUsers().getUserName());
                    // The same LoadOption with radius 12 is used for all four avatars.
                    ImageManager.getInstance().loadNet(championPoJoList.get(i).getBilliardsUsers().getHeadImage(), ivGuanHead, new LoadOption().setRoundRadius(12));
                    break;
                case 2:
                    tvYaReward.setText(championPoJoList.get(i).getBonus() + "元");
                    tvYaName.setText(championPoJoList.get(i).getBilliardsUsers().getUserName());
                    ImageManager.getInstance().loadNet(championPoJoList.get(i).getBilliardsUsers().getHeadImage(), ivYaHead, new LoadOption().setRoundRadius(12));
                    break;
                case 3:
                    tvJiReward.setText(championPoJoList.get(i).getBonus() + "元");
                    tvJiName.setText(championPoJoList.get(i).getBilliardsUsers().getUserName());
                    ImageManager.getInstance().loadNet(championPoJoList.get(i).getBilliardsUsers().getHeadImage(), ivJiHead, new LoadOption().setRoundRadius(12));
                    break;
                case 4:
                    tvDianReward.setText(championPoJoList.get(i).getBonus() + "元");
                    tvDianName.setText(championPoJoList.get(i).getBilliardsUsers().getUserName());
                    ImageManager.getInstance().loadNet(championPoJoList.get(i).getBilliardsUsers().getHeadImage(), ivDianHead, new LoadOption().setRoundRadius(12));
                    break;
            }
        }
    }

    @Override
    public void showMatchList(MatchHistoryPojo data) {

    }

    @Override
    public void showSenceNames(List<MatchAndSencePojo> list) {
        // Only the reference is kept, and the bracket button passes this same list on.
        mList = list;
    }

    @OnClick({R.id.cansaixuanshou, R.id.iv_title_left1, R.id.jinjibiao, R.id.huojiangmingdan, R.id.shangpu})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cansaixuanshou:
                // The match id goes out as text, so 35 becomes "35".
                ContestantActivity.launcher(this, String.valueOf(matchInfoId));
                break;
            case R.id.jinjibiao:
                if (mList != null) {
                    // Skipped until the stage list has arrived.
                    UniversalTableActivity.launcher(this, mList);
                }
                break;
            case R.id.shangpu:
                // appOrderId is passed as 0, and a hall id of 0 makes
                // BallRoomShopActivity.launcher return without opening anything.
                BallRoomShopActivity.launcher(this, billiardsId, 0, billiardsName);
                break;
            case R.id.iv_title_left1:
                finish();
                break;
        }
    }


}
