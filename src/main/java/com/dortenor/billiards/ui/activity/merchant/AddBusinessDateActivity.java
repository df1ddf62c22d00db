/*
 * Lets a merchant pick business days and an opening time range, then returns both to the caller as
 * one text. Day choices are kept in seven boolean flags, which onWeekDayClick flips while also
 * restyling the tapped label. The time range is stored only as the text of tvChooseStartEndTime.
 * That text is set by default, by the all-day option, or by the picker. On confirm, the checked
 * days and that text are joined and sent back with result code 102, and then the screen closes.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.widget.pickertime.LinkagePicker;
import com.dortenor.billiards.widget.pickertime.OnMoreItemPickListener;

import java.util.ArrayList;
import java.util.List;

public class AddBusinessDateActivity extends BaseActivity {

    @BindView(R.id.ll_add_time_layout)
    LinearLayout llAddTimeLayout;

    /**
     * The shown time range, which is also what the confirm step returns unchanged.
     */
    @BindView(R.id.tv_choose_busniess_time)
    TextView tvChooseStartEndTime;

    @BindView(R.id.iv_add_business_time)
    ImageView ivAddTime;

    @BindView(R.id.tv_add_business_time)
    TextView tvAddTime;

    /**
     * The all-day check icon and label. The all-day option styles them as selected, and the
     * add-time option styles them as unselected.
     */
    @BindView(R.id.iv_ischeck_all_day)
    ImageView ivAllDay;

    @BindView(R.id.tv_ischeck_all_day)
    TextView tvAllDay;

    /**
     * One flag per weekday label: isCheckDay1 to isCheckDay7 are flipped by tv_week_day1 to
     * tv_week_day7. All start unchecked.
     */
    boolean isCheckDay1 = false;

    boolean isCheckDay2 = false;

    boolean isCheckDay3 = false;

    boolean isCheckDay4 = false;

    boolean isCheckDay5 = false;

    boolean isCheckDay6 = false;

    boolean isCheckDay7 = false;

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("营业时间")
                .showBack()
                .showDivider()
                .show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_business_date);
        // The default range shown until the user picks another one.
        tvChooseStartEndTime.setText("10:00 -- 22:00");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_business_hour, R.id.ll_business_all_day, R.id.sb_confirm_time, R.id.ll_add_business_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_business_hour:
                // The picker writes its result straight into the label passed to it.
                showChoosePicker(tvChooseStartEndTime);
                break;
            case R.id.ll_add_business_time:
                // Switches the styling from the all-day option back to the add-time option. It
                // does not restore the time text that all-day replaced.
                ivAllDay.setBackgroundResource(R.mipmap.ic_check_unslected);
                tvAllDay.setTextColor(getResourceColor(R.color.text_color_1));

                ivAddTime.setBackgroundResource(R.mipmap.ic_plus);
                tvAddTime.setTextColor(getResourceColor(R.color.text_color_6));
                break;
            case R.id.ll_business_all_day:
                // All-day sets the full range and removes any rows in llAddTimeLayout.
                tvChooseStartEndTime.setText("00:00 -- 23:59");
                llAddTimeLayout.removeAllViews();

                ivAllDay.setBackgroundResource(R.mipmap.ic_check_select);
                tvAllDay.setTextColor(getResourceColor(R.color.text_color_6));

                ivAddTime.setBackgroundResource(R.mipmap.ic_check_unslected);
                tvAddTime.setTextColor(getResourceColor(R.color.text_color_1));
                break;
            case R.id.sb_confirm_time:
                // Appends the checked days in order from day1 to day7, each followed by spaces,
                // and then the time range. For example, with day1 and day3 checked and the default
                // range, the result is the day1 label, then the day3 label, then "10:00 -- 22:00".
                // With no day checked, the result is only the range.
                String TimeString = "";
                TimeString = isCheckDay1 ? "周一   " : "";
                TimeString = TimeString.concat(isCheckDay2 ? "周二    " : "");
                TimeString = TimeString.concat(isCheckDay3 ? "周三   " : "");
                TimeString = TimeString.concat(isCheckDay4 ? "周四    " : "");
                TimeString = TimeString.concat(isCheckDay5 ? "周五   " : "");
                TimeString = TimeString.concat(isCheckDay6 ? "周六    " : "");
                TimeString = TimeString.concat(isCheckDay7 ? "周日   " : "");
                TimeString = TimeString.concat(tvChooseStartEndTime.getText().toString());

                Intent intent = new Intent();
                intent.putExtra("TimeString", TimeString);
                // The caller receives result code 102 with the text under the TimeString key.
                setResult(102, intent);
                finish();
                break;
        }
    }

    @OnClick({R.id.tv_week_day1, R.id.tv_week_day2, R.id.tv_week_day3, R.id.tv_week_day4, R.id.tv_week_day5, R.id.tv_week_day6, R.id.tv_week_day7})
    public void onWeekDayClick(View view) {
        switch (view.getId()) {
            case R.id.tv_week_day1:
                isCheckDay1 = !isCheckDay1;
                setTextColorAndBack(view.getId(), isCheckDay1);
                break;
            case R.id.tv_week_day2:
                isCheckDay2 = !isCheckDay2;
                setTextColorAndBack(view.getId(), isCheckDay2);
                break;
            case R.id.tv_week_day3:
                isCheckDay3 = !isCheckDay3;
                setTextColorAndBack(view.getId(), isCheckDay3);
                break;
            case R.id.tv_week_day4:
                isCheckDay4 = !isCheckDay4;
                setTextColorAndBack(view.getId(), isCheckDay4);
                break;
            case R.id.tv_week_day5:
                isCheckDay5 = !isCheckDay5;
                setTextColorAndBack(view.getId(), isCheckDay5);
                break;
            case R.id.tv_week_day6:
                isCheckDay6 = !isCheckDay6;
                setTextColorAndBack(view.getId(), isCheckDay6);
                break;
            case R.id.tv_week_day7:
                isCheckDay7 = !isCheckDay7;
                setTextColorAndBack(view.getId(), isCheckDay7);
                break;
        }
    }

    /**
     * 设置颜色和背景
     *
     * @param viewId
     * @param ischecK
     */
    private void setTextColorAndBack(int viewId, boolean ischecK) {
        // The id must belong to a TextView, otherwise the cast fails.
        TextView textView = (TextView) findViewById(viewId);
        if (ischecK) {
            textView.setTextColor(getResources().getColor(R.color.check_week));
            textView.setBackgroundResource(R.drawable.bg_week);
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_color_15));
            textView.setBackgroundResource(R.drawable.bg_week_not_check);
        }
    }


    /**
     * Opens a picker with four columns (start hour, start minute, end hour, end minute) and writes
     * the choice into tv in the form "HH:MM -- HH:MM".
     */
    private void showChoosePicker(final TextView tv) {

        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                // Hours run from 00 to 23 and are zero-padded, so 9 becomes "09".
                for (int i = 0; i < 24; i++) {
                    String str = String.format("%02d", i);
                    firstList.add(str);
                }
                return firstList;
            }

            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> secondList = new ArrayList<>();
                // Minutes come only in half-hour steps, 00 or 30, whichever hour is selected,
                // because firstIndex is not used.
                secondList.add("00");
                secondList.add("30");
                return secondList;
            }

            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                ArrayList<String> thirdList = new ArrayList<>();
                // The end-hour column repeats the same 00 to 23 list, so an end time earlier than
                // the start time can be picked.
                for (int i = 0; i < 24; i++) {
                    String str = String.format("%02d", i);
                    thirdList.add(str);
                }
                return thirdList;
            }

            public List<String> provideFourData(int firstIndex, int secondIndex, int thirdIndex) {
                ArrayList<String> fourList = new ArrayList<>();
                fourList.add("00");
                fourList.add("30");
                return fourList;
            }

            @Override
            public boolean isOnlyTwo() {
                return false;
            }
        };

        LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setCanLoop(false);//禁用循环
        picker.setLabel(" : ", "              ", " : ", "  ");
        picker.setSelectedItem("10", "", "20");
        picker.setCanLinkage(false);
        picker.setWeightEnable(false);
        picker.setTopLineVisible(false);
        picker.setSelectedTextColor(Color.BLACK);
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.saveColor));//线颜色
        config.setHeight(10);//线高度
        picker.setLineConfig(config);
        picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String firstItem, String secondItem, String thirdItem, String fourItem) {
                // For example, picking 08, 30, 21 and 00 gives "08:30 -- 21:00".
                tv.setText(firstItem + ":" +secondItem + " -- " +thirdItem + ":" + fourItem);
            }
        });
        picker.show();
    }
}
