/*
 * Shows the end-of-match summary for one battle carried in a CustomNoticePojo: mode, rank badge,
 * combat value, the signed point breakdown for the current user, and a radar chart of personal
 * technique stats. launcher packs the notice and a type string into the intent. initData unpacks
 * them and asks BattlePresenter for personal stats, which come back through showPersonalData to
 * fill the chart and stat labels. initView reads data, so it needs initData to have run first. The
 * close button either opens MainActivity or submits an order through TablePresenter, using the
 * same condition that picks its label in initView.
 */
package com.dortenor.billiards.ui.activity.table;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.match.BattleDataContract;
import com.dortenor.billiards.mvp.contract.table.TableContract;
import com.dortenor.billiards.mvp.presenter.mine.BattlePresenter;
import com.dortenor.billiards.mvp.presenter.table.TablePresenter;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.PersonalData;
import com.dortenor.billiards.pojo.TablePojo;
import com.dortenor.billiards.ui.activity.MainActivity;
import com.dortenor.billiards.ui.fragment.bet.BaseDialogFragment;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.widget.RadarData;
import com.dortenor.billiards.widget.RadarMapView;

import java.util.ArrayList;
import java.util.List;

public class BattleResultActivity extends BaseMvpActivity<BattlePresenter> implements BattleDataContract.IBattleDataView, TableContract.ITableView {

    @BindView(R.id.chart)
    RadarMapView chart;
    @BindView(R.id.tv_battle_type)
    TextView battleTypeTv;
    @BindView(R.id.iv_rank)
    ImageView rankIv;
    @BindView(R.id.tv_user_at)
    TextView userAtTv;
    @BindView(R.id.tv_combat_add)
    TextView combatAddTv;
    @BindView(R.id.tv_my_combat)
    TextView myCombatTv;
    @BindView(R.id.tv_win_point)
    TextView winPointTv;
    @BindView(R.id.tv_mode_point)
    TextView modePointTv;
    @BindView(R.id.tv_winning_point)
    TextView winningPointTv;
    @BindView(R.id.tv_all_point)
    TextView allPointTv;
    @BindView(R.id.tv_all_add_point)
    TextView allAddPointTv;
    @BindView(R.id.tv_combat_all)
    TextView allCombatTv;
    @BindView(R.id.tv_user_point)
    TextView userPointTv;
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
    @BindView(R.id.danjuyongshi)
    TextView danjuyongshi;

    /**
     * Battle notice unpacked from the intent extras; every label is read from it, so it must be
     * non-null before initView runs.
     */
    CustomNoticePojo data;
    /**
     * Extra compared against BaseDialogFragment.WIN to choose between the close path and the
     * payment path of the button.
     */
    private String type;

    @BindView(R.id.btn_close)
    TextView btn_close;

    /**
     * Puts the notice as a Serializable and the type as a string into one bundle; initData reads
     * both back under the same keys "data" and "type".
     */
    public static void launcher(Context activity, CustomNoticePojo data,String type) {
        Intent intent = new Intent(activity, BattleResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_battle_result);

        battleTypeTv.setText("模式：" + DataOptionUtils.getBattleType(data.getBizContent().getBattle().getBattleType()));
        rankIv.setImageResource(DataOptionUtils.getduanwei(data.getBizContent().getUserRank().getCurrentDuan().getNo()));
        userAtTv.setText(data.getBizContent().getUserRank().getCurrentDuan().getCurrentDuan());
        allPointTv.setText("/" + data.getBizContent().getUserRank().getCurrentDuan().getFirstNum());
        combatAddTv.setText("战力增加：" + DataOptionUtils.getZhanli(data.getBizContent().getUserRank().getAddCombatValue()));
        myCombatTv.setText(DataOptionUtils.getZhanli(data.getBizContent().getUserRank().getCombatValue()));
        allCombatTv.setText("/" + DataOptionUtils.getShuLiangji(data.getBizContent().getUserRank().getCombatValue()));
        userPointTv.setText(data.getBizContent().getUserRank().getCurrentDuan().getUserAt().getPoint() + "");
        // Uses the user1 or user2 fields depending on whether the signed-in user is userId1. The
        // user counts as the winner only when their point is strictly higher, so a tie takes the
        // losing branch.
        if (data.getBizContent().getBattle().getUserId1() == CommonUtils.getUserId()) {
            if (data.getBizContent().getBattle().getUser1Point() >
                    data.getBizContent().getBattle().getUser2Point()) {
                // On a win the total is foundation + continuity + settle; with foundation 10,
                // continuity 2 and settle -3 the total shown is 9.
                winPointTv.setText(data.getBizContent().getBattle().getUser1FoundationPoint() + "");
                allAddPointTv.setText((data.getBizContent().getBattle().getUser1FoundationPoint() +
                        data.getBizContent().getBattle().getUser1ContinuityCount() +
                        data.getBizContent().getBattle().getUser1SettlePoint()) + "");
            } else {
                // On a loss the foundation point is shown negated in the highlight colour and
                // subtracted instead, so the same 10, 2 and -3 give 2 - 3 - 10 = -11.
                winPointTv.setTextColor(Color.parseColor("#FF90A9"));
                winPointTv.setText("-" + data.getBizContent().getBattle().getUser1FoundationPoint());
                allAddPointTv.setText((data.getBizContent().getBattle().getUser1ContinuityCount() +
                        data.getBizContent().getBattle().getUser1SettlePoint() -
                        data.getBizContent().getBattle().getUser1FoundationPoint()) + "");
            }
            winningPointTv.setText(data.getBizContent().getBattle().getUser1ContinuityCount() + "");
            if (data.getBizContent().getBattle().getUser1SettlePoint() < 0) {
                modePointTv.setTextColor(Color.parseColor("#FF90A9"));
            }
            modePointTv.setText(data.getBizContent().getBattle().getUser1SettlePoint() + "");
        } else {
            // Mirror of the branch above for the user2 side, with the same tie rule and the same
            // formulas.
            if (data.getBizContent().getBattle().getUser2Point() >
                    data.getBizContent().getBattle().getUser1Point()) {
                winPointTv.setText(data.getBizContent().getBattle().getUser2FoundationPoint() + "");
                allAddPointTv.setText((data.getBizContent().getBattle().getUser2ContinuityCount() +
                        data.getBizContent().getBattle().getUser2SettlePoint() +
                        data.getBizContent().getBattle().getUser2FoundationPoint()) + "");
            } else {
                winPointTv.setTextColor(Color.parseColor("#FF90A9"));
                winPointTv.setText("-" + data.getBizContent().getBattle().getUser2FoundationPoint());
                allAddPointTv.setText((data.getBizContent().getBattle().getUser2ContinuityCount() +
                        data.getBizContent().getBattle().getUser2SettlePoint()
                        - data.getBizContent().getBattle().getUser2FoundationPoint()) + "");
            }
            winningPointTv.setText(data.getBizContent().getBattle().getUser2ContinuityCount() + "");
            if (data.getBizContent().getBattle().getUser2SettlePoint() < 0) {
                modePointTv.setTextColor(Color.parseColor("#FF90A9"));
            }
            modePointTv.setText(data.getBizContent().getBattle().getUser2SettlePoint() + "");
        }
        // Reads the total back from the label's text, so the text set above must be a plain
        // integer string; a negative total such as -11 gets the same colour as the other losses.
        if(Integer.valueOf(allAddPointTv.getText().toString()) < 0){
            allAddPointTv.setTextColor(Color.parseColor("#FF90A9"));
        }

        // Must match the condition in onClick: a WIN type or battle types 2 and 3 get a plain
        // close button, and every other case gets a payment confirmation.
        if (BaseDialogFragment.WIN.equals(type)||data.getBizContent().getBattle().getBattleType() == 2||
                data.getBizContent().getBattle().getBattleType() == 3){
            btn_close.setText("关闭");
            btn_close.setBackgroundResource(R.drawable.dialog_close_data_bg);
        }else {
            btn_close.setText("确认支付");
            btn_close.setBackgroundResource(R.drawable.bg_close_btn);
        }
    }

    @Override
    protected void initData() {
        data = (CustomNoticePojo) getIntent().getSerializableExtra("data");
        //获取个人技术统计信息
        type = getIntent().getStringExtra("type");
        // Requests personal stats for this battle; the reply is delivered through
        // showPersonalData.
        getPresenter().getPersonalData(CommonUtils.getUserId(), data.getBizContent().getBattle().getId());
    }

    @Override
    protected BattlePresenter getPresenter() {
        return new BattlePresenter(this);
    }

    /**
     * Contract callbacks that this screen does not act on are left empty.
     */
    @Override
    public void showBattleDate(long currentTime, long beginTime) {

    }

    /**
     * Fills the radar and the stat labels from the presenter's reply; a missing data body leaves
     * the view untouched.
     */
    @Override
    public void showPersonalData(PersonalData data) {
        PersonalData.Data data1 = data.getData();
        if (data1 != null) {
            // Each axis is scaled against the chart maximum of 100: defend 9444 becomes 9444 * 100
            // / 18888 = 50, a grade rate of 5 becomes 50, and a scene time of 3600 becomes (7200 -
            // 3600) * 100 / 7200 = 50. Shorter scenes score higher, and scenes longer than 7200 go
            // below zero.
            List<RadarData> mList = new ArrayList<>();
            mList.add(new RadarData("策控力",data1.getDefend() * 100 / 18888));
            mList.add(new RadarData("攻击力",data1.getAggre() * 100 / 18639));
            mList.add(new RadarData("综VRT",data1.getVrt() * 100 / 23.11));
            mList.add(new RadarData("得分比",data1.getGradeRate() * 10));
            mList.add(new RadarData("场时长",(7200 - data1.getSceneTime()) * 100 / 7200));
            chart.setData(mList,100);
            vrt.setText(data1.getVrt() + "");
            gongjili.setText(data1.getAggre() + "");
            defenbi.setText(data1.getGradeRate() + "");
            cekongli.setText(data1.getDefend() + "");
            juyongshi.setText(TimeUtil.getElapseTimeForShow(data1.getSceneTime()));
            // With no scene time or no points, the per-point time shows zero instead of dividing.
            if (data1.getSceneTime() <= 0 || data1.getAllPoint() <= 0){
                danjuyongshi.setText(TimeUtil.getElapseTimeForShow(0));
            }else {
                // Average time per point; a scene time of 600 over 20 points is shown as the
                // elapsed-time text for 30.
                danjuyongshi.setText(TimeUtil.getElapseTimeForShow(data1.getSceneTime() / data1.getAllPoint()));
            }
        }
    }

    @Override
    public void showEnterSuccess() {

    }

    @Override
    public void showEnterFailure() {

    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {

    }

    @Override
    public void showOrderFailure(String msg) {

    }

    @Override
    public void showMergeOrderList(List<MergeApp> mergeApps) {

    }

    @Override
    public void showGoods(List<Goods> mGoodsList) {

    }

    /**
     * The pay path builds a new TablePresenter with this activity as its table view and pushes an
     * order for the battle id. Its order callbacks land in the empty methods of this class. The
     * other path opens MainActivity.
     */
    @OnClick(R.id.btn_close)
    public void onClick(View view ){
        if(BaseDialogFragment.WIN.equals(type)||data.getBizContent().getBattle().getBattleType() == 2 ||
                data.getBizContent().getBattle().getBattleType() == 3){
            startActivity(new Intent(getContext(), MainActivity.class));
        }else {
            new TablePresenter(this).pushOrder(data.getBizContent().getBattle().getId());
        }
    }

    @Override
    public void showTableInfo(TablePojo tablePojo) {

    }

    @Override
    public void showTheCoust(String cost) {

    }

    @Override
    public void finish() {
        super.finish();
    }
}
