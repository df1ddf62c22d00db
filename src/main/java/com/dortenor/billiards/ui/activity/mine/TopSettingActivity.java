/*
 * Shows the user's profile for editing and saves each change through MinePresenter. The profile is
 * requested in initView and again in every onResume; the answer arrives in showMineData, which
 * keeps the MinePojo and fills the bound views. Row clicks either open another screen or open a
 * picker. The sex, location and birthday pickers set their label at once and then ask the
 * presenter to save the new value. The kept profile seeds the sex and location pickers, which fall
 * back to defaults while it is still null.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.event.UserEvent;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.utils.AddressPickTask;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TopSettingActivity extends BaseMvpActivity<MinePresenter> implements MineContract.IMineView {

    @BindView(R.id.iv_head)
    ImageView headIv;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.zhanqu)
    TextView zhanqu;
    @BindView(R.id.tv_declaration)
    TextView tvDeclaration;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.tv_phone)
    TextView phoneTv;

    /**
     * Each call builds a new MinePresenter bound to this view, and the methods below call this
     * method every time they need the presenter.
     */
    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("编辑资料")
                .showBack()
                .hideDivider()
                .show();
    }

    @Override
    protected void initView() {
        // The layout is set before the profile is requested, so showMineData has views to fill.
        setContentView(R.layout.activity_top_seeting);
        getPresenter().getMineInfo();
    }

    @Override
    protected void initData() {

    }

    /**
     * Latest profile passed to showMineData. It stays null until the first answer, so
     * onAddressPicker and onSexPicker check it before reading it.
     */
    private MinePojo data;

    @Override
    public void showMineData(MinePojo data) {
        this.data = data;
        ImageManager.getInstance().loadNet(data.getHeadImage(), headIv, new LoadOption().setRoundRadius(SizeUtils.dp2px(this, 4)));
        userName.setText(data.getUserName());
        // Sex code 0 shows the first label and any other value shows the second. onSexPicker uses
        // the same mapping to preselect.
        if (data.getSex() == 0) {
            xingbie.setText("男");
        } else {
            xingbie.setText("女");
        }
        // The war zone is stored as a JSON string with province, city and area keys, in the form
        // onAddressPicker saves, and only area is shown. For example,
        // {"province":"P","city":"C","area":"A"} shows A. A null or empty value leaves the label
        // unchanged.
        try {
            if (!TextUtils.isEmpty(data.getWarZone())) {
                JSONObject jsonObject = new JSONObject(data.getWarZone());
                zhanqu.setText(jsonObject.optString("area"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Text that is not valid JSON is shown as it stands.
            zhanqu.setText(data.getWarZone());
        }
        tvYearMonth.setText(DateUtils.dateStr2dateStr(data.getBirthday()));
        // A null declaration keeps whatever text the label already has.
        if (data.getDeclaration() != null) {
            tvDeclaration.setText(data.getDeclaration());
        }
        phoneTv.setText(data.getPhoneNum());
    }

    @OnClick({R.id.lin_setHead, R.id.lin_setUserName, R.id.lin_setAchievement, R.id.
            lin_setLocation, R.id.lin_setSex, R.id.lin_setBirth, R.id.lin_setDeclaration,
            R.id.lin_code})
    public void onClick(View v) {
        // The name and declaration edits share MineInfoUpdateActivity and are told apart by mode 0
        // or 1. Edits made in other screens appear here because onResume fetches the profile
        // again.
        switch (v.getId()) {
            case R.id.lin_setHead:
                startActivity(new Intent(this, MyHeadListActivity.class));
                break;
            case R.id.lin_setUserName:
                MineInfoUpdateActivity.launcher(this, 0);
                break;
            case R.id.lin_setSex:
                onSexPicker();
                break;
            case R.id.lin_setLocation:
                onAddressPicker();
                break;
            case R.id.lin_setBirth:
                showYearMonthDayPicker();
                break;
            case R.id.lin_setDeclaration:
                MineInfoUpdateActivity.launcher(this, 1);
                break;
            case R.id.lin_code:
                startActivity(new Intent(getContext(), MyScanActivity.class));
                break;
        }
    }


    /**
     * Opens a province, city and county picker with all three levels visible. The initial choice
     * comes from the saved war zone, or from a fixed default when there is none.
     */
    public void onAddressPicker() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The county name is used for the label, for the saved area key and for the event.
                String area = county.getAreaName();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("province", province.getAreaName());
                    jsonObject.put("city", city.getAreaName());
                    jsonObject.put("area", county.getAreaName());
                } catch (JSONException e) {

                }

                zhanqu.setText(county.getAreaName());
                // Saves the same three-key JSON form that showMineData and this method parse back.
                getPresenter().upMineInfoLocation(jsonObject.toString());
                // Tells other EventBus subscribers that the war zone changed, passing the county
                // name.
                EventBus.getDefault().post(new UserEvent(UserEvent.ChangeZhanQu, area));
            }
        });
        if (data != null && !TextUtils.isEmpty(data.getWarZone())) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data.getWarZone());
                // optString returns an empty string for a missing key, so partial JSON passes
                // empty names to the task.
                task.execute(jsonObject.optString("province"), jsonObject.optString("city"), jsonObject.optString("area"));
            } catch (JSONException e) {
                // Malformed JSON falls back to the same default used when there is no profile.
                task.execute("北京", "北京", "丰台区");
            }

        } else {
            task.execute("北京", "北京", "丰台区");
        }

    }

    public void onSexPicker() {
        // List order must match the sex code, because the picked index is sent unchanged to
        // upMineInfoSex: index 0 is the first label and index 1 the second.
        ArrayList<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        final SinglePicker<String> picker = new SinglePicker<String>(this, list);

        picker.setCanLoop(false);//禁用循环
        picker.setTextSize(18);
        // A null profile or sex code 0 preselects index 0; any other code preselects index 1.
        picker.setSelectedIndex(data != null && data.getSex() != 0 ? 1 : 0);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {

                xingbie.setText(item);
                getPresenter().upMineInfoSex(index);
            }
        });
        picker.show();
    }

    private void showYearMonthDayPicker() {
        // The picker starts at today's date, not at the saved birthday.
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setCanLoop(true);
        picker.setTopPadding(15);//头部
        //年月日的起始（开始）以及终止（截止）时间
        picker.setRangeStart(1974, 1, 1);
        picker.setRangeEnd(2025, 1, 1);
        //选中当前年月日
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setWeightEnable(true);//权重设置
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the parts with hyphens as the picker supplies them, for example 1990, 05
                // and 12 give 1990-05-12. The label shows this raw string, while showMineData
                // shows the stored birthday reformatted by DateUtils.
                String date = year.concat("-").concat(month).concat("-").concat(day);
                tvYearMonth.setText(date);
                getPresenter().upMineInfoBir(date);
            }
        });
        picker.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the profile again so that changes saved from the screens launched here are shown
        // on return.
        getPresenter().getMineInfo();
    }
}
