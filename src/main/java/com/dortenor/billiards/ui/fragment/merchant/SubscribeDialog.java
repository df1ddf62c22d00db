/*
 * Shows a bottom sheet where the user picks hourly slots of one billiards goods item for a chosen
 * day, and sees the time range and total price before booking. The caller must pass the goods, the
 * chosen day in milliseconds and the ball name through initData before the view is created,
 * because initView reads them to fill the header and the slot grid. The adapter reports each
 * change of selection to checkItemClick, which stores the list that the next button later hands to
 * BookingActivity. Opening and closing both run a 200 ms slide, and each close path goes through
 * dimissDialog, so dismiss runs only after the slide-out ends.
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
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.ui.activity.merchant.BallRoomDetailActivity;
import com.dortenor.billiards.ui.activity.merchant.BookingActivity;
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

public class SubscribeDialog extends DialogFragment implements SubscribeAdapter.ICheckItemClickListener {

    /**
     * Set while the slide-out runs, so repeated back presses or taps do not start a second exit
     * animation; it is cleared when that animation ends.
     */
    private boolean isClick = false;
    private Animation mIntoSlide;
    private Animation mOutSlide;
    private View mDecorView;
    private View mView;


    private BallGoods data;
    private long checkTime;
    private String ballName;
    private MaxHeightRecyclerView mRecyclerView;
    private TextView tv_hours;
    private TextView tv_totalprice;

    /**
     * Latest selection from the adapter. It is null until the first checkItemClick, and the next
     * button will not proceed while it is null or empty.
     */
    private List<BallGoods.WeekJson> checkList;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates the sheet layout; initView and initDialogView both rely on mView and the dialog
        // window existing at this point.
        mView = inflater.inflate(R.layout.subscribe_dialog, container, false);

        initView();
        initDialogView();

        return mView;
    }


    /**
     * Must be called before the dialog is shown. If data stays null, the grid, the name and the
     * cost price are left unfilled.
     */
    public void initData(BallGoods data, long checkTime, String ballName) {
        this.data = data;
        this.checkTime = checkTime;
        this.ballName = ballName;
    }

    private void initView() {
        mRecyclerView = mView.findViewById(R.id.recycleView);
        // Slots are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        SubscribeAdapter adapter = new SubscribeAdapter();
        adapter.setCheckListener(this);
        mRecyclerView.setAdapter(adapter);

        TextView tv_name = mView.findViewById(R.id.tv_name);
        TextView tv_costprice = mView.findViewById(R.id.tv_costprice);
        TextView tv_date = mView.findViewById(R.id.tv_date);

        tv_hours = mView.findViewById(R.id.tv_hours);
        tv_totalprice = mView.findViewById(R.id.tv_totalprice);

        if (data != null) {
            adapter.replaceAll(data.getWeekJson());
            tv_name.setText(data.getGoodsName());
            // The cost price is rounded half-up to two decimals, so a cost of 30 shows as ¥30.00.
            tv_costprice.setText("¥" + new BigDecimal(data.getCostAmount()).setScale(2, RoundingMode.HALF_UP));
        }

        // Only the weekday of now is compared with the weekday of checkTime. A match shows the
        // today label, otherwise the weekday name from BallRoomDetailActivity.formatWeek is shown;
        // either label is followed by the MM-dd date in full-width brackets.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        String date = DateUtils.date2Str(new Date(checkTime), "MM-dd");
        int nowTime = calendar.get(Calendar.DAY_OF_WEEK);

        calendar.setTime(new Date(checkTime));
        int diffTime = calendar.get(Calendar.DAY_OF_WEEK);

        if (nowTime == diffTime) {
            tv_date.setText("今天（" + date + "）");
        } else {
            tv_date.setText(BallRoomDetailActivity.formatWeek(diffTime) + "（" + date + "）");
        }

        mView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows a toast asking the user to choose a booking time, and keeps the sheet open
                // when no slot is selected.
                if (checkList == null || checkList.isEmpty()) {
                    ToastUtils.showToast("请选择预定时间");
                    return;
                }

                // The selection is copied into a new list so the booking screen receives its own
                // snapshot; the sheet then slides out.
                BookingActivity.start(getActivity(), checkTime, data, new ArrayList<>(checkList), ballName);
                dimissDialog();
            }
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mDecorView is already set for touchOutShowDialog and the
        // root view exists for getFocus.
        initIntAnimation();
        touchOutShowDialog();
        getFocus();
    }

    private void initIntAnimation() {
        if (mIntoSlide != null) {
            mIntoSlide.cancel();
        }
        // Slides the content up from one full own height below its resting place to zero offset
        // over 200 ms. Any earlier entry animation is cancelled first.
        mIntoSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        mIntoSlide.setDuration(200);
        mIntoSlide.setFillAfter(true);//动画终止时停留在最后一帧，不然会回到没有执行前的状态
        mIntoSlide.setFillEnabled(true);//设置是否应用Animation的transformation

        mView.startAnimation(mIntoSlide);

    }

    /**
     * Single entry point for closing. It returns at once while an exit animation is already
     * running.
     */
    public void dimissDialog() {
        if (isClick) {
            return;
        }
        isClick = true;
        initOutAnimation();
    }

    /**
     * 退出动画
     */
    private void initOutAnimation() {
        if (this.mOutSlide != null) {
            mOutSlide.cancel();
        }
        // Mirrors the entry slide by moving the content down by its own height. dismiss() then
        // runs from onAnimationEnd, so the sheet disappears only after it has slid out.
        mOutSlide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        mOutSlide.setDuration(200);
        mOutSlide.setFillEnabled(true);//设置是否应用Animation的transformation
        mOutSlide.setFillAfter(true);//动画终止时停留在最后一帧，不然会回到没有执行前的状态
        mView.startAnimation(mOutSlide);

        mOutSlide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reset so that a later showing of this fragment can close again.
                isClick = false;
                dismiss();
            }


            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void initDialogView() {
        // Clears the window background and padding, and pins the window to the bottom at full
        // screen width and content height, so the layout itself draws the sheet.
        mDecorView = getDialog().getWindow().getDecorView();
        // setBackground exists only from API 16; older devices keep the default window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度为屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        mDecorView.setPadding(0, 0, 0, 0);

    }

    public void touchOutShowDialog() {
        // Every touch that reaches the decor view is consumed, and a release there starts the
        // animated close.
        mDecorView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dimissDialog();
            }
            return true;
        });
    }

    private void getFocus() {
        // The root view must be focusable and focused to receive the key events handled below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is acted on at key release, and only while the dialog is showing. It then
                // runs the animated close and consumes the key; otherwise the event passes on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (getDialog().isShowing()) {
                        dimissDialog();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void checkItemClick(List<BallGoods.WeekJson> checkList) {
        this.checkList = checkList;

        StringBuffer sb = new StringBuffer();
        BigDecimal totalPrice = new BigDecimal(0.0);
        for (int i = 0; i < checkList.size(); i++) {

            BallGoods.WeekJson weekJson = checkList.get(i);
            // One slot prints just its hour; several slots print first~last. For example, clocks
            // 9, 10 and 11 give 09:00~11:00 with 3 hours.
            if (checkList.size() <= 1) {
                sb.append(fromat(weekJson.getClock() + ""));

            } else {
                if (i == 0) {
                    sb.append(fromat(weekJson.getClock() + ""));
                    sb.append("~");
                }
                if (i == checkList.size() - 1) {
                    sb.append(fromat(weekJson.getClock() + ""));
                }
            }


            // A slot whose isPromo equals 1 adds its promotion amount, and any other slot adds its
            // cost amount. For example, a slot costing 30 plus a promo slot at 25 totals ¥55.00.
            if (weekJson.getIsPromo() == 1) {
                totalPrice = totalPrice.add(new BigDecimal(weekJson.getPromotionAmount()));
            } else {
                totalPrice = totalPrice.add(new BigDecimal(weekJson.getCostAmount()));
            }
        }

        // An empty list yields an empty range with 0 hours and a total of ¥0.00.
        tv_hours.setText(sb.toString() + "（" + checkList.size() + "小时）");
        tv_totalprice.setText("共¥" + totalPrice.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Turns an hour number into HH:00 and pads one-digit values with a leading zero, so 9 becomes
     * 09:00 and 14 becomes 14:00.
     */
    private String fromat(String time) {
        StringBuffer stringBuffer = new StringBuffer();

        if (time.length() <= 1) {
            stringBuffer.append("0");
        }
        stringBuffer.append(time).append(":00");
        return stringBuffer.toString();
    }
}
