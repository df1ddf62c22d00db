/*
 * Shows a live billiards table session built from a notification payload passed in the intent, and
 * keeps its duration, goods total and merged-order total up to date. initData reads the payload
 * and orders the two participant ids; initView then chooses the header, rule list and buttons by
 * battle type and asks presenters for profiles, goods and merge orders. onResume requests the
 * battle's server and start times; showBattleDate stores them and starts a one-second ticker that
 * counts elapsed time upward, and onPause stops and resets it. Presenter callbacks fill the cards,
 * while pushed notices close the screen, refresh goods or open a merge verification dialog.
 */
package com.dortenor.billiards.ui.activity.table;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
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
import com.dortenor.billiards.ui.activity.cardholder.MemberCardDetail;
import com.dortenor.billiards.ui.activity.cardholder.MemberRechargeActivity;
import com.dortenor.billiards.ui.activity.room.BallRoomActivity;
import com.dortenor.billiards.ui.activity.room.ShoppingActivity;
import com.dortenor.billiards.ui.adapter.bet.BattleRuleAdapter;
import com.dortenor.billiards.ui.fragment.bet.ShoppingListDialog;
import com.dortenor.billiards.ui.fragment.bet.WinOrLoseDialog;
import com.dortenor.billiards.ui.fragment.table.MergeDetailDialog;
import com.dortenor.billiards.ui.fragment.table.MergeVerifyDialog;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.widget.RoundAngleImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BattleActivity extends BaseMvpActivity<MinePresenter> implements MineContract.IMineView,
        TableContract.ITableView, MergeVerifyDialog.MergeOrderVerifyListener,
        MergeDetailDialog.CencleMergeListener {

    /**
     * Opens the screen for a result with request code 0, passing the notice under the "data" key
     * that initData reads back with getSerializableExtra.
     */
    public static void launcher(Activity activity, CustomNoticePojo pojo) {
        Intent intent = new Intent(activity, BattleActivity.class);
        intent.putExtra("data", pojo);
        activity.startActivityForResult(intent, 0);
    }

    @BindView(R.id.iv_head_user1)
    RoundAngleImageView userHeadIv1;

    @BindView(R.id.iv_head_user2)
    RoundAngleImageView userHeadIv2;

    @BindView(R.id.tv_user_at1)
    TextView userAtTv1;

    @BindView(R.id.tv_user_at2)
    TextView userAtTv2;

    @BindView(R.id.tv_user_name1)
    TextView userNameTv1;

    @BindView(R.id.tv_user_name2)
    TextView userNameTv2;

    @BindView(R.id.ll_user2)
    LinearLayout userLayout2;

    @BindView(R.id.fly_user2)
    FrameLayout fly_user2;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @BindView(R.id.tv_table_name)
    TextView tableNameTv;

    @BindView(R.id.tv_battle_name)
    TextView battleNameTv;

    @BindView(R.id.tv_hide)
    TextView tv_hide;

    @BindView(R.id.tv_shop_price)
    TextView tv_shop_price;

    @BindView(R.id.btn_end_battle)
    TextView btn_end_battle;

    @BindView(R.id.tv_merge_price)
    TextView tv_merge_price;

    @BindView(R.id.cardView_merge)
    CardView cardView_merge;

    @BindView(R.id.cardView_shop)
    CardView cardView_shop;

    @BindView(R.id.tv_duration)
    TextView durationTv;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.ll_point2)
    LinearLayout pointLayout2;

    @BindView(R.id.iv_add_friends)
    ImageView iv_add_friends;

    @BindView(R.id.layout_button)
    LinearLayout layout_button;

    /**
     * Created on demand by either showGoods or the shop card click; showGoods feeds it the goods
     * list, so whichever path runs first creates the single instance both then share.
     */
    private ShoppingListDialog mDialog;

    /**
     * Kept across clicks so the same detail dialog is reused; its data and cancel listener are set
     * again before each show.
     */
    private MergeDetailDialog merDetailDialog;

    /**
     * Notice payload read in initData; nearly every method dereferences it without a null check,
     * so it must be set before initView and the handlers run.
     */
    CustomNoticePojo data;

    /**
     * Server clock reading and battle start time in milliseconds, both supplied by showBattleDate;
     * their difference seeds the elapsed time on the first tick.
     */
    private long serverTime;
    private long beginTime;
    /**
     * Elapsed battle time in milliseconds shown in the duration view; onPause and onFinish reset
     * it to 0 so the next tick reseeds it.
     */
    private long mCurrentTime;

    /**
     * When the current user is a participant, userId1 holds their id and userId2 the opponent's;
     * showMineData uses userId1 to choose which slot to fill.
     */
    int userId1, userId2;

    /**
     * Stays null until the first showMergeOrderList call, which is why the merge card click checks
     * for null.
     */
    private List<MergeApp> mergeList;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_battle_new);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);

        BattleRuleAdapter adapter = new BattleRuleAdapter();
        recycleView.setAdapter(adapter);

        // 单人开灯
        if (data.getBizContent().getBattle().getBattleType() == 1) {
            battleNameTv.setText("单人开灯");

            // Fetches the current user's profile only; showMineData puts it in slot 1 because its
            // id equals userId1.
            getPresenter().getMineInfo();

            // The second slot shows a placeholder background and hides its name and rank, since
            // this mode has no opponent.
            fly_user2.setBackgroundResource(R.mipmap.bg_unknown_user);
            userLayout2.setVisibility(View.INVISIBLE);

            tableNameTv.setText(data.getBizContent().getTableName());
            layout_button.setVisibility(View.VISIBLE);

            String[] arr = this.getResources().getStringArray(R.array.open_table_content);
            adapter.replaceAll(Arrays.asList(arr));

        } else if (data.getBizContent().getBattle().getBattleType() == 5) {
            // 球桌预定
            battleNameTv.setText("球桌预定");

            btn_end_battle.setBackgroundResource(R.drawable.btn_end_battle_bg);

            getPresenter().getMineInfo();

            fly_user2.setBackgroundResource(R.mipmap.bg_unknown_user);
            userLayout2.setVisibility(View.INVISIBLE);
            List<String> list = new ArrayList<>();

            list.add("乔氏金腿钢库中八球桌");

            // Both date strings become millisecond stamps; the hour count uses integer division
            // and so truncates, e.g. 14:00 to 16:30 is 9,000,000 ms, which displays as 2 hours.
            long beginT = DateUtils.dateToStamp(data.getBizContent().getBattle().getBeginDate());
            long endT = DateUtils.dateToStamp(data.getBizContent().getBattle().getEndDate());

            long longT = (endT - beginT) / 1000 / 60 / 60;

            list.add("预定时段：" + DateUtils.date2Str(new Date(beginT), "HH:mm") + "-" + DateUtils.date2Str(new Date(endT), "HH:mm"));
            list.add("预定时长：" + longT + "小时");
            adapter.replaceAll(list);

            // Status 0 means no table is assigned yet: the screen shows a waiting message, hides
            // the buttons, and onResume skips the battle time request for this case.
            if (data.getBizContent().getBattle().getStatus() == 0) {
                tableNameTv.setText("等待球桌");
                tv_hide.setText("请提前到店等待开桌");
                layout_button.setVisibility(View.GONE);
            } else {
                tableNameTv.setText(data.getBizContent().getTableName());
                tv_hide.setText("已为您的预定分配球桌，请到指定球桌打球");
                layout_button.setVisibility(View.VISIBLE);
            }

        } else {
            // 对决、排位
            fly_user2.setBackgroundResource(0);
            userLayout2.setVisibility(View.VISIBLE);

            // Both results come back through showMineData, which sorts them into slots by
            // comparing the returned id with userId1.
            getPresenter().getUserInfo(userId1);
            getPresenter().getUserInfo(userId2);

            // Buttons are visible by default here; the face-to-face types 2 and 3 hide them again,
            // since those show no table.
            layout_button.setVisibility(View.VISIBLE);

            if (data.getBizContent().getBattle().getBattleType() == 2) {
                // 面对面对决
                battleNameTv.setText("面对面对决赛（九局五胜）");

                tableNameTv.setText("暂无球桌");

                layout_button.setVisibility(View.GONE);

                String[] arr = this.getResources().getStringArray(R.array.face_or_scan_content);
                adapter.replaceAll(Arrays.asList(arr));

            } else if (data.getBizContent().getBattle().getBattleType() == 3) {
                // 面对面排位赛
                battleNameTv.setText("面对面排位赛（九局五胜）");

                tableNameTv.setText("暂无球桌");

                layout_button.setVisibility(View.GONE);

                String[] arr = this.getResources().getStringArray(R.array.face_or_scan_content);
                adapter.replaceAll(Arrays.asList(arr));


            } else if (data.getBizContent().getBattle().getBattleType() == 6) {
                // 扫一扫对决
                battleNameTv.setText("扫一扫对决赛（九局五胜）");

                tableNameTv.setText(data.getBizContent().getTableName());

                layout_button.setVisibility(View.VISIBLE);

                String[] arr = this.getResources().getStringArray(R.array.face_or_scan_content);
                adapter.replaceAll(Arrays.asList(arr));

            } else if (data.getBizContent().getBattle().getBattleType() == 7) {
                // 扫一扫排位赛
                battleNameTv.setText("扫一扫排位赛（九局五胜）");

                tableNameTv.setText(data.getBizContent().getTableName());

                layout_button.setVisibility(View.VISIBLE);

                String[] arr = this.getResources().getStringArray(R.array.face_or_scan_content);
                adapter.replaceAll(Arrays.asList(arr));

            }
        }
        // Goods and merged orders are both looked up by the battle's ref order id, and their
        // results arrive in showGoods and showMergeOrderList.
        new TablePresenter(this).getGoods(data.getBizContent().getBattle().getRefOrderId());
        new TablePresenter(this).getMergeOrderList(data.getBizContent().getBattle().getRefOrderId());

    }

    @Override
    protected void initData() {

        // Runs before initView relies on data; a missing extra leads to a NullPointerException on
        // the next line.
        data = (CustomNoticePojo) getIntent().getSerializableExtra("data");

        // If the current user is userId1 the ids keep their order, otherwise they are swapped so
        // the current user's id lands in userId1.
        if (data.getBizContent().getBattle().getUserId1() == CommonUtils.getUserId().intValue()) {
            userId1 = data.getBizContent().getBattle().getUserId1();
            userId2 = data.getBizContent().getBattle().getUserId2();
        } else {
            userId2 = data.getBizContent().getBattle().getUserId1();
            userId1 = data.getBizContent().getBattle().getUserId2();
        }
    }

    /**
     * A countdown of Integer.MAX_VALUE ms with a 1000 ms interval serves as an open-ended ticker;
     * the countdown value itself is ignored.
     */
    private CountDownTimer timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Zero marks an unseeded clock, so the first tick takes the elapsed time from the
            // server values (serverTime - beginTime) and later ticks add 1000 ms.
            if (mCurrentTime == 0) {
                mCurrentTime = serverTime - beginTime;
                String dateTime = DateUtils.parseDate(mCurrentTime);
                durationTv.setText(dateTime);
            } else {
                // Each later tick adds a fixed second rather than rereading a clock, so the
                // display counts ticks since seeding.
                mCurrentTime += 1000;
                String dateTime = DateUtils.parseDate(mCurrentTime);
                durationTv.setText(dateTime);
                Log.d("--------------", "当前时间：" + dateTime);
            }
        }

        @Override
        public void onFinish() {
            mCurrentTime = 0;
        }
    };

    private void startAlarmManager() {
        timer.start();
    }

    @Override
    protected MinePresenter getPresenter() {
        // Returns a fresh MinePresenter on every call, so each getMineInfo or getUserInfo request
        // in initView goes through its own instance.
        return new MinePresenter(this);
    }

    @Override
    public void showBattleDate(long currentTime, long beginTime) {
        this.serverTime = currentTime;
        this.beginTime = beginTime;

        startAlarmManager();

    }

    @Override
    public void showMergeOrderList(List<MergeApp> mergeList) {
        this.mergeList = mergeList;
        // An empty list hides the card; a null list would throw here.
        if (mergeList.isEmpty()) {
            cardView_merge.setVisibility(View.GONE);
        } else {
            cardView_merge.setVisibility(View.VISIBLE);
            // Sums each order's real amount and rounds half up to two places, e.g. 10.5 and 3.125
            // give 13.625, shown as "¥ 13.63".
            BigDecimal price = new BigDecimal(0.0);
            for (MergeApp mergeApp : mergeList) {
                price = price.add(new BigDecimal(mergeApp.getRealAmount()));
            }
            tv_merge_price.setText("¥ " + price.setScale(2, BigDecimal.ROUND_HALF_UP));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reservation still waiting for a table has no running session, so no start time is
        // requested and the duration view is not updated.
        if (data.getBizContent().getBattle().getBattleType() == 5 && data.getBizContent().getBattle().getStatus() == 0) {
            return;
        }
        // Requests server time and start time on every resume; the answer starts the ticker in
        // showBattleDate.
        long battleId = data.getBizContent().getBattle().getId();
        new TablePresenter(this).getBattleDate(battleId);
    }

    @Override
    public void showMineData(MinePojo data) {
        // Any profile whose id is not userId1 goes to slot 2, so the opponent's getUserInfo result
        // fills the right-hand side.
        if (data.getId() == userId1) {
            userNameTv1.setText(data.getUserName());
            ImageManager.getInstance().loadNet(data.getHeadImage(), userHeadIv1);
            userAtTv1.setText(data.getRankingConfigurtion().getCurrentDuan());
            userAtTv1.setBackgroundResource(DataOptionUtils.getRankBg(data.getRankingConfigurtion().getNo()));
        } else {
            userNameTv2.setText(data.getUserName());
            ImageManager.getInstance().loadNet(data.getHeadImage(), userHeadIv2);
            userAtTv2.setText(data.getRankingConfigurtion().getCurrentDuan());
            userAtTv2.setBackgroundResource(DataOptionUtils.getRankBg(data.getRankingConfigurtion().getNo()));
        }
    }

    /**
     * True while the duration is on screen; the next tap on the table area switches to the price.
     */
    private boolean showPrice = true;

    @OnClick({R.id.btn_back, R.id.iv_head_user2, R.id.cardView_merge, R.id.cardView_shop, R.id.btn_room,
            R.id.btn_shop, R.id.btn_end_battle, R.id.ll_table, R.id.iv_add_friends, R.id.layout_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_table:

                // Reservations do not toggle between duration and price.
                if (data.getBizContent().getBattle().getBattleType() == 5) {
                    return;
                }
                // Only the switch to price requests the current cost, which showTheCoust then
                // writes into tv_price; switching back just swaps visibility.
                if (showPrice) {
                    tv_price.setVisibility(View.VISIBLE);
                    durationTv.setVisibility(View.GONE);
                    showPrice = false;
                    new TablePresenter(this).getTheCoust(data.getBizContent().getBattle().getId());
                } else {
                    tv_price.setVisibility(View.GONE);
                    durationTv.setVisibility(View.VISIBLE);
                    showPrice = true;
                }
                break;
            case R.id.btn_room:
                // 进入当前球房
                BallRoomActivity.launcher(this, data.getBizContent().getBilliardsId(),
                        data.getBizContent().getBilliardsName());
                break;
            case R.id.btn_shop:
                // 进入当前球房的商城
                ShoppingActivity.launcher(this, data.getBizContent().getBilliardsId(), Integer.valueOf(data.getBizContent().getBattle().getRefOrderId()));

                break;
            case R.id.btn_end_battle:

                // Reservations cannot be ended here; a single-player session closes its order
                // directly, and every other type opens the win/lose dialog with the battle id and
                // the opponent's id.
                if (data.getBizContent().getBattle().getBattleType() == 5) {
                    return;
                }
                if (data.getBizContent().getBattle().getBattleType() == 1) {
                    new TablePresenter(this).opendOrder(data.getBizContent().getBattle().getId());
                } else {
                    WinOrLoseDialog fragment = new WinOrLoseDialog(getSupportFragmentManager());

                    Bundle bundle = new Bundle();

                    bundle.putLong("battleId", data.getBizContent().getBattle().getId());
                    bundle.putInt("userId", userId2);
                    fragment.setArguments(bundle);
                    fragment.show(getSupportFragmentManager(), "winOrLoseDialog");
                }

                break;

            case R.id.cardView_merge:
                // Opens the detail only once a non-empty merge list has arrived, and registers
                // this activity so cencleMerge refreshes the totals.
                if (mergeList != null && !mergeList.isEmpty()) {
                    if (merDetailDialog == null) {
                        merDetailDialog = new MergeDetailDialog();
                    }
                    merDetailDialog.setCencleMerge(this);
                    merDetailDialog.setData(mergeList);
                    merDetailDialog.show(getSupportFragmentManager(), "MergeDetail");
                }
                break;
            case R.id.cardView_shop:
                if (mDialog == null) {
                    mDialog = new ShoppingListDialog();
                }
                // Shows the dialog right away and reloads goods at the same time; the fresh list
                // reaches the dialog through showGoods calling setData.
                new TablePresenter(this).getGoods(data.getBizContent().getBattle().getRefOrderId());
                mDialog.show(getSupportFragmentManager(), "shop");

                break;

            case R.id.iv_head_user2:
            case R.id.iv_add_friends:

                // Single-player sessions have no opponent profile to open.
                if (data.getBizContent().getBattle().getBattleType() == 1) {
                    return;
                }
                UserProfileActivity.start(getContext(), "" + userId2);
                break;
            case R.id.layout_vip:
                // The payload's VIP flag chooses between the recharge screen and the card detail
                // screen.
                if (data.getBizContent().isVip()) {
                    MemberRechargeActivity.launcher(this, data.getBizContent().getBilliardsId());

                } else {
                    MemberCardDetail.launcher(this, data.getBizContent().getBilliardsId(), true);
                }
                break;
        }
    }

    @Override
    @Subscribe
    public void onEvent(CustomNotification customEvent) {
        // Notice types 1 and 6 close the screen; the base handler still receives every notice,
        // including those.
        CustomNoticePojo noticePojo = new Gson().fromJson(customEvent.getContent(), CustomNoticePojo.class);
        if (noticePojo.getNoticeType() == 1 || noticePojo.getNoticeType() == 6) {
            finish();
        }
        super.onEvent(customEvent);
    }

    @Override
    public void showTheCoust(String price) {
        StringBuffer sf = new StringBuffer();

        // Cuts the decimal part to at most two digits without rounding, e.g. "12.3456" becomes
        // "12.34元", "12." splits to ["12"] and shows "12元", and "15" shows "15元".
        if (price.contains(".")) {
            String[] arr = price.split("\\.");
            if (arr.length >= 2) {
                // keep at most two decimal places
                sf.append(arr[0]).append(".").append(arr[1].substring(0, Math.min(2, arr[1].length())));
            } else {
                sf.append(arr[0]);
            }
        } else {
            sf.append(price);
        }
        tv_price.setText(sf.append("元"));
    }

    @Override
    public void showGoods(List<Goods> goods) {
        // Totals price times quantity as a double, then rounds half up to two places, e.g. 12.5 ×
        // 3 shows "¥37.50"; it also creates the dialog if needed so a later shop card click lists
        // these goods.
        if (!goods.isEmpty()) {
            cardView_shop.setVisibility(View.VISIBLE);
            double allPrice = 0;
            for (Goods good : goods) {
                allPrice += good.getPrice() * good.getNumber();
            }
            tv_shop_price.setText("¥" + new BigDecimal(allPrice).setScale(2, RoundingMode.HALF_UP));
            if (mDialog == null) {
                mDialog = new ShoppingListDialog();
            }
            mDialog.setData(goods);
        } else {
            cardView_shop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zeroing mCurrentTime makes the ticker reseed from server values when onResume triggers
        // showBattleDate again.
        if (timer != null) {
            mCurrentTime = 0;
        }
        timer.cancel();
    }

    @Override
    protected void onDestroy() {
        // Cancels the ticker so it does not keep posting callbacks that write to views of a
        // destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onChildEvent(CustomNoticePojo data) {
        super.onChildEvent(data);
        if (data.getNoticeType() == 11) {
            new TablePresenter(this).getGoods(this.data.getBizContent().getBattle().getRefOrderId());
        } else if (data.getNoticeType() == 12) {
            MergeApp mergeApp = data.getBizContent().getMergeApp();
            MergeVerifyDialog dialog = new MergeVerifyDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mergeApp);
            dialog.setArguments(bundle);
            // The verify dialog reports back through acceptMerge.
            dialog.setMergeOrderVerifyListener(this);
            dialog.show(getSupportFragmentManager(), "MergeVerify");
        }
    }

    @Override
    public void acceptMerge(boolean isAccept) {
        // Only an accepted merge changes the totals, so only then are merge orders and goods
        // reloaded.
        if (isAccept) {
            new TablePresenter(this).getMergeOrderList(data.getBizContent().getBattle().getRefOrderId());
            new TablePresenter(this).getGoods(data.getBizContent().getBattle().getRefOrderId());
        }
    }

    @Override
    public void cencleMerge() {
        new TablePresenter(this).getMergeOrderList(data.getBizContent().getBattle().getRefOrderId());
        new TablePresenter(this).getGoods(data.getBizContent().getBattle().getRefOrderId());
    }

    /**
     * Required by the view contracts; this screen does nothing with enter, order or table results.
     */
    @Override
    public void showEnterFailure() {
    }

    @Override
    public void showEnterSuccess() {
    }

    @Override
    public void showOrderFailure(String message) {
    }

    @Override
    public void showOrderSuccess(OrderPojo message) {
    }

    @Override
    public void showTableInfo(TablePojo tablePojo) {

    }
}
