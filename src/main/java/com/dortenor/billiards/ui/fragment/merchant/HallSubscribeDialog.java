/*
 * Bottom-sheet dialog for booking a table: it reads a merchant id and a BallRoomBean from its
 * arguments, labels seven day buttons starting today, and asks RoomDetailPresenter for that
 * merchant's goods on the chosen weekday. showGoodsInfo keeps the goods whose name matches the
 * table type and shows its hourly slots in a four-column grid. Slot picks come back through
 * checkItemClick, which shows the time range and total price. checkTime, data and checkList hold
 * the chosen day, goods and slots that the booking button hands to BookingActivity. The dialog
 * slides in from below, and the button, outside-touch and back-key closes all go through
 * dimissDialog so the slide-out finishes before dismiss().
 */
package com.dortenor.billiards.ui.fragment.merchant;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.mvp.contract.merchant.RoomDetailContract;
import com.dortenor.billiards.mvp.presenter.merchant.RoomDetailPresenter;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.pojo.BallRoomBean;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.ui.activity.merchant.BookingActivity;
import com.dortenor.billiards.ui.activity.table.TableActivity;
import com.dortenor.billiards.ui.adapter.SubscribeAdapter;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.MaxHeightRecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HallSubscribeDialog extends DialogFragment implements SubscribeAdapter.ICheckItemClickListener, RoomDetailContract.IRoomDetailView {
    private View mView;
    private View mDecorView;
    /**
     * True while the slide-out runs; further close requests are ignored until onAnimationEnd
     * resets it.
     */
    private boolean isClick = false;
    private Animation mIntoSlide;
    private Animation mOutSlide;
    private MaxHeightRecyclerView mRecyclerView;
    private SubscribeAdapter mAdapter;
    private RadioGroup radio_group;
    private TextView tv_costprice;//费用
    private TextView tv_date;
    private TextView tv_hours;//时间段
    private TextView tv_totalprice;//总费用
    private RoundTextView tv_subscribe;//立即预约
    private RoundTextView tv_open;
    /**
     * Goods matched for the chosen day; null when none matched, which hides the grid and booking
     * button.
     */
    private BallGoods data;
    private BallRoomBean room;
    private String merchantId;
    /**
     * Slots last reported by the adapter; null until the first report, which the booking button
     * treats like an empty selection.
     */
    private List<BallGoods.WeekJson> checkList;
    /**
     * Epoch millis of the chosen day, computed as now plus whole days, so it keeps the current
     * time of day.
     */
    private long checkTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.hall_subscribe_dialog, container, false);
        // initData must run first because initView reads room and merchantId, and initDateView
        // inside initView sends the first request.
        initData();
        initView();
        initDialogView();
        return mView;
    }

    public void initData(){
        merchantId = getArguments().getString("merchantId");
        room = (BallRoomBean) getArguments().getSerializable("data");
    }

    private void initView() {
        mRecyclerView = (MaxHeightRecyclerView) mView.findViewById(R.id.recycleView);
        // Four hourly slots per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SubscribeAdapter();
        mAdapter.setCheckListener(this);
        mRecyclerView.setAdapter(mAdapter);

        radio_group = (RadioGroup)mView.findViewById(R.id.radio_group);
        TextView tv_name = (TextView) mView.findViewById(R.id.tv_name);
        tv_costprice = (TextView) mView.findViewById(R.id.tv_costprice);
        tv_date = (TextView) mView.findViewById(R.id.tv_date);
        tv_hours = (TextView) mView.findViewById(R.id.tv_hours);
        tv_totalprice = (TextView) mView.findViewById(R.id.tv_totalprice);
        tv_subscribe = (RoundTextView) mView.findViewById(R.id.tv_subscribe);
        tv_open = (RoundTextView) mView.findViewById(R.id.tv_open);

        tv_name.setText(room.getTypeName() + "-" + room.getTableName());
        initDateView();
        tv_subscribe.setOnClickListener(view -> {
            // Booking needs at least one chosen slot.
            if(checkList==null||checkList.isEmpty()){
                ToastUtils.showToast("请选择预定时间");
                return;
            }
            // The list is copied, so later changes to checkList do not alter what was passed.
            BookingActivity.start(getActivity(),checkTime,data,new ArrayList<>(checkList),room.getTypeName());
            dimissDialog();
        });
        tv_open.setOnClickListener(view -> {
            // The table opens only when the device status is exactly "OFF"; any other value,
            // including null, shows the in-play toast.
            if("OFF".equals(room.getDeviceStatusTypeEnum())){
                TableActivity.launcher(getContext(),room.getId());
                dimissDialog();
            }else {
                ToastUtils.showToast("当前球桌正在对局中！");
            }

        });
    }

    private void initDateView(){
        long time=System.currentTimeMillis();
        Calendar calendar=Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // 86,400,000 ms per day times i; at i = 6 that is 518,400,000, which stays within int
            // range before it is added to the long.
            long nextDayTime=time+(24*3600*1000)*i;
            calendar.setTime(new Date(nextDayTime));
            String dateNum = DateUtils.date2Str(new Date(nextDayTime),"MM-dd");
            int dateWeek=calendar.get(Calendar.DAY_OF_WEEK);
            // The radio group must hold at least seven RadioButton children, in day order.
            RadioButton radioButton = (RadioButton) radio_group.getChildAt(i);
            String dayName;
            if(i==0){
                dayName = "今天";
                radioButton.setChecked(true);
                // Turns Calendar's Sunday=1..Saturday=7 into Monday=1..Sunday=7: Sunday 1 becomes
                // 0 and then 7, Monday 2 becomes 1, Saturday 7 becomes 6. The change listener is
                // attached only after this loop, so setChecked here does not trigger it; this call
                // is what loads today.
                new RoomDetailPresenter(this).getGoodsInfo(merchantId,--dateWeek == 0?7:dateWeek);
                checkTime = nextDayTime;
            }else {
                dayName = formatWeek(dateWeek);
            }
            // The tag holds the day's millis, which the change listener reads back.
            radioButton.setTag(nextDayTime);
            // Text is "MM-dd" and the day name on two lines; showGoodsInfo later splits it on the
            // newline.
            radioButton.setText(dateNum+"\n"+dayName);
        }
        radio_group.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
            long time1 = (Long) radioButton.getTag();
            calendar.setTime(new Date(time1));
            int dateWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Same weekday conversion as for today, applied to the newly chosen day.
            new RoomDetailPresenter(this).getGoodsInfo(merchantId,--dateWeek == 0?7:dateWeek);
            checkTime = time1;
            // An empty list clears checkList and resets the labels to "（0小时）" and "共¥0.00", so
            // slots from the previous day cannot be booked.
            checkItemClick(new ArrayList<>());
        });
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mView and mDecorView already exist.
        initIntAnimation();
        touchOutShowDialog();
        getFocus();
    }

    //进入的动画
    private void initIntAnimation() {
        if (mIntoSlide != null) {
            mIntoSlide.cancel();
        }
        // Moves the view from one full own-height below its place up to its place over 200 ms;
        // fillAfter keeps the end position.
        mIntoSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mIntoSlide.setDuration(200);
        mIntoSlide.setFillAfter(true);
        mIntoSlide.setFillEnabled(true);
        mView.startAnimation(mIntoSlide);
    }

    //点击事件 退出弹窗
    public void dimissDialog() {
        // Stops a second tap or key from restarting the slide-out.
        if (isClick) {
            return;
        }
        isClick = true;
        initOutAnimation();
    }

    //退出的动画
    private void initOutAnimation() {
        if (mOutSlide != null) {
            mOutSlide.cancel();
        }
        // The reverse of the entry slide: from its place down by its full height.
        mOutSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mOutSlide .setDuration(200);
        mOutSlide.setFillEnabled(true);
        mOutSlide.setFillAfter(true);
        mView.startAnimation(mOutSlide);
        mOutSlide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is cleared before dismiss() so a later show of this instance can close
                // again.
                isClick = false;
                HallSubscribeDialog.this.dismiss();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void initDialogView() {
        // getDialog() must be non-null here, since this runs from onCreateView.
        mDecorView = getDialog().getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //设置背景透明
            mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        // 获取 window 对象
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom at full width with height fitting the content; zero
        // decor padding lets the sheet span the full width.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        mDecorView.setPadding(0, 0, 0, 0);
    }

    //点击dialog以外的地方关闭dialog
    public void touchOutShowDialog() {
        // Any ACTION_UP delivered to this listener closes the dialog, and returning true consumes
        // every event that reaches it.
        mDecorView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dimissDialog();
            }
            return true;
        });
    }

    //点击返回键逻辑
    private void getFocus() {
        // The root view needs focus for its key listener to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the release of back while the dialog is showing and consumes it so
                // the slide-out runs; other keys return false.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if(getDialog().isShowing()){
                            dimissDialog();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void checkItemClick(List<BallGoods.WeekJson> list) {
        this.checkList = list;
        StringBuffer time = new StringBuffer();
        BigDecimal total = new BigDecimal(0.00);
        for (int i = 0; i < list.size(); i++) {
            BallGoods.WeekJson weekJson = list.get(i);
            // One slot shows its clock alone; with more, only the first and last clocks form a
            // range, e.g. clocks 9, 10, 11 give "09:00~11:00（3小时）".
            if(list.size()<=1){
                time.append(fromat(""+weekJson.getClock()));
            }else{
                if(i == 0){
                    time.append(fromat(""+weekJson.getClock()));
                    time.append("~");
                }
                if(i == list.size()-1){
                    time.append(fromat(""+weekJson.getClock()));
                }
            }
            // Slots with isPromo 1 add their promotion amount; all others add their cost amount.
            if(weekJson.getIsPromo() == 1){
                total = total.add(new BigDecimal(weekJson.getPromotionAmount()));
            }else {
                total = total.add(new BigDecimal(weekJson.getCostAmount()));
            }

        }
        tv_hours.setText(time.toString() + "（" + list.size() + "小时" + "）");
        // Rounded to two places with HALF_UP, e.g. a sum of 30.5 shows "共¥30.50".
        tv_totalprice.setText("共\u00A5" + total.setScale(2, RoundingMode.HALF_UP));
    }
    /**
     * Pads a one-character hour with a leading zero and appends ":00": "9" gives "09:00", "14"
     * gives "14:00".
     */
    private String fromat(String time){
        StringBuffer result = new StringBuffer();
        if(time.length()<=1){
            result.append("0");
        }
        result.append(time);
        result.append(":00");
        return result.toString();
    }

    @Override
    public void showGoodsInfo(List<BallGoods> array) {
        // Reset first so a day with no matching goods falls into the empty branch.
        data = null;
        for (BallGoods ball : array) {
            //显示该球桌类型已的配置过商品信息
            if(ball.getGoodsName().equals(room.getTypeName())){
                List<BallGoods.WeekJson> weekJsons = ball.getWeekJson();
                if(weekJsons!=null&&!weekJsons.isEmpty()){
                    data = ball;
                    List<BallGoods.WeekJson> weeks = ball.getWeekJson();
                    mAdapter.replaceAll(weeks);
                    break;
                }
            }
        }
        if(data!=null){
            tv_costprice.setText("\u00A5"+new BigDecimal(data.getCostAmount()).setScale(2,RoundingMode.HALF_UP));
            tv_hours.setText("");
            // Splits the checked day button's text on the newline, so "MM-dd" over "今天" becomes
            // "今天（MM-dd）".
            String[] split = ((RadioButton) radio_group.findViewById(radio_group.getCheckedRadioButtonId())).getText().toString().split("\n");
            tv_date.setText(split[1]+"（"+split[0]+"）");
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_subscribe.setVisibility(View.VISIBLE);
        }else{
            // No match hides the grid and the booking button.
            tv_hours.setText("暂无预订信息");
            mRecyclerView.setVisibility(View.GONE);
            tv_subscribe.setVisibility(View.GONE);
        }

    }
    /**
     * Maps Calendar DAY_OF_WEEK, from 1 = Sunday to 7 = Saturday, to Chinese day names; any other
     * value returns null.
     */
    public static String formatWeek(int week){
        switch (week){
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
        }
        return null;
    }
    /**
     * Only showGoodsInfo among the room-detail view callbacks acts in this dialog; the ones below
     * ignore their input.
     */
    @Override
    public void showUploadFailure(int index) {

    }

    @Override
    public void showUploadSuccess(UploadResult uploadResult) {

    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String key) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showCollectSuccess(String result) {

    }

    @Override
    public void showCollectFailure(String msg) {

    }

    @Override
    public void showOrderSuccess(OrderPojo orderPojo) {

    }

    @Override
    public void showRoomInfo(BilliardsRoomPojo billiardsRoomPojo) {

    }
}
