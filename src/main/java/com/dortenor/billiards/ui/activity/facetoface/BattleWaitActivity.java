/*
 * Waiting screen for a face-to-face match: it shows a QR code, built from the table number, for
 * the opponent to scan, plus the user's own combat rating and ranking from MinePresenter. The
 * launch extras supply the table number, battle id and battle type, and the type picks between the
 * ranked and duel labels. A custom IM notification of type 1 opens BattleActivity and closes this
 * screen; other notifications go to the base class. Cancelling goes through a separate
 * TablePresenter using the battle id, and its success callback closes the page; the remaining
 * TableContract callbacks do nothing here.
 */
package com.dortenor.billiards.ui.activity.facetoface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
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
import com.dortenor.billiards.ui.activity.table.BattleActivity;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.ObservableNestedScrollView;

import java.util.List;

/**
 * 等待对手：对手扫码（球台码）应战。对战开始的通知（1）到来时进入对战页；取消则结束这局。
 */
public class BattleWaitActivity extends BaseMvpActivity<MinePresenter> implements MineContract.IMineView,
        TableContract.ITableView {

    View mStatusBar;
    @BindView(R.id.iv_scan)
    ImageView scanIv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.battlename)
    TextView battleName;
    @BindView(R.id.battletype)
    TextView battleType;
    @BindView(R.id.tv_my_combat)
    TextView myCombatTv;
    @BindView(R.id.tv_combat_all)
    TextView allCombatTv;
    @BindView(R.id.tv_user_at)
    TextView userAtTv;
    @BindView(R.id.tv_user_point)
    TextView userPointTv;
    @BindView(R.id.tv_all_point)
    TextView allPointTv;
    @BindView(R.id.layout_gift)
    ObservableNestedScrollView layout_gift;

    private String tableNum;
    private long battleId;
    private int type;

    /**
     * initData reads the extras back under the same keys; a missing number defaults to 0.
     */
    public static void launcher(Activity activity, String tableNum, long battleId, int refOrderId, int battleType) {
        Intent intent = new Intent(activity, BattleWaitActivity.class);
        intent.putExtra("tableNum", tableNum);
        intent.putExtra("battleId", battleId);
        intent.putExtra("refOrderId", refOrderId);
        intent.putExtra("battleType", battleType);
        activity.startActivity(intent);
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initData() {
        tableNum = getIntent().getStringExtra("tableNum");
        battleId = getIntent().getLongExtra("battleId", 0);
        // 0 when the extra is absent, which falls through to the duel label below.
        type = getIntent().getIntExtra("battleType", 0);
    }

    @Override
    protected void initView() {
        setTitleStyle(4);
        setContentView(R.layout.activity_battle_wait);
        title.setText("等待对手");
        // Types 7 and 3 are labelled as ranked; every other type, including the default 0, is
        // labelled as a duel.
        battleName.setText(type == 7 || type == 3 ? "排位赛（九局五胜）" : "对决赛（九局五胜）");
        battleType.setText(DataOptionUtils.getBattleType(type));
        // 对手扫这张球台码应战
        String code = "{\"bizType\":3,\"content\":{\"tableId\":" + tableNum + "}}";
        // The square image is 200dp on a side, converted to pixels for this screen's density.
        int size = SizeUtils.dp2px(this, 200);
        Bitmap bitmap = CodeUtils.createImage(code, size, size, null);
        scanIv.setImageBitmap(bitmap);
        // The answer arrives in showMineData.
        mPresenter.getMineInfo();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cancel:
                // A new TablePresenter bound to this view handles the cancel; opendOrder with the
                // battle id reports back through showOrderSuccess or showOrderFailure.
                new TablePresenter(this).opendOrder(battleId);
                break;
            case R.id.iv_title_right:
                ToastUtils.showToast(this, "请对手扫描二维码应战，九局五胜");
                break;
        }
    }

    @Override
    public void showMineData(MinePojo data) {
        // The current rating and its ceiling both come from the same combat value and are shown as
        // "current/total".
        myCombatTv.setText(DataOptionUtils.getZhanli(data.getCombatEffectiveness()));
        allCombatTv.setText("/" + DataOptionUtils.getShuLiangji(data.getCombatEffectiveness()));
        CustomNoticePojo.Duan duan = data.getRankingConfigurtion();
        // Without a ranking configuration, the ranking fields keep their layout defaults.
        if (duan != null) {
            userAtTv.setText(duan.getCurrentDuan());
            // A user with no ranking entry shows 0 points.
            userPointTv.setText(String.valueOf(duan.getUserAt() == null ? 0 : duan.getUserAt().getPoint()));
            allPointTv.setText("/" + duan.getFirstNum());
        }
    }

    /**
     * 对战开始直接进对战页
     */
    @Override
    public void onEvent(CustomNotification notification) {
        // The notification content is JSON, parsed here into CustomNoticePojo.
        CustomNoticePojo notice = new Gson().fromJson(notification.getContent(), CustomNoticePojo.class);
        if (notice.getNoticeType() == 1) {
            // The parsed notice goes to the battle screen, which is started before this screen
            // finishes.
            BattleActivity.launcher(this, notice);
            finish();
        } else {
            // Other notice types keep the base class handling.
            super.onEvent(notification);
        }
    }

    /**
     * 已取消这局
     */
    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {
        // A successful cancel request ends the wait.
        finish();
    }

    @Override
    public void showTableInfo(TablePojo tablePojo) {
    }

    @Override
    public void showOrderFailure(String msg) {
    }

    @Override
    public void showEnterSuccess() {
    }

    @Override
    public void showEnterFailure() {
    }

    @Override
    public void showTheCoust(String cost) {
    }

    @Override
    public void showGoods(List<Goods> goods) {
    }

    @Override
    public void showMergeOrderList(List<MergeApp> mergeList) {
    }

    @Override
    public void showBattleDate(long currentTime, long beginTime) {
    }
}
