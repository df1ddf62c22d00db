/*
 * Shows one billiards room and lets the user book time on it. The presenter's merchant-info call
 * supplies the banner images, name, address, distance, open status and rating. A per-weekday goods
 * call fills a non-scrolling list of bookable goods. Seven date buttons cover today and the next
 * six days; picking one stores that day's millis in currentTime and its weekday in currentWeek,
 * then reloads the goods, and pull-to-refresh repeats both calls for the chosen day. A row's book
 * action opens one reused SubscribeDialog with the goods, the chosen day and the room name.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.merchant.RoomDetailContract;
import com.dortenor.billiards.mvp.presenter.merchant.RoomDetailPresenter;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.ImagePojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.activity.match.TabMapActivity;
import com.dortenor.billiards.ui.adapter.match.BallTabAdapter;
import com.dortenor.billiards.ui.fragment.match.ShareDialog;
import com.dortenor.billiards.ui.fragment.merchant.SubscribeDialog;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.SystemUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 球房详情界面
 */

public class BallRoomDetailActivity extends BaseMvpActivity<RoomDetailPresenter> implements RoomDetailContract.IRoomDetailView, BallTabAdapter.BallTabBookingListener{

    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    //球房名称
    @BindView(R.id.tv_ballroom_name)
    TextView tv_ballroom_name;
    //球房开业时间
    @BindView(R.id.tv_room_create)
    TextView tv_room_create;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @BindView(R.id.tv_states)
    TextView tv_states;
    @BindView(R.id.tv_businessdate)
    TextView tv_businessdate;
    @BindView(R.id.radio_group_date)
    RadioGroup group_date;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_fenshu)
    TextView tv_fenshu;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;

    /**
     * Created on the first share tap and then reused; a tap while it is already added dismisses it
     * instead of showing it again.
     */
    private ShareDialog shareDialog;
    private SubscribeDialog subscriDialog;
    /**
     * Has this activity as its booking listener, so a row's book action arrives in booking().
     */
    private BallTabAdapter tabAdapter;
    /**
     * Room id from the launching intent, passed to every presenter call; the collect tap parses it
     * as an int, so it must be a plain integer string there.
     */
    private String matchId;
    //当前星期
    private int currentWeek;
    /**
     * Stays null until showRoomInfo receives a non-null room. The phone and map taps check for
     * null, and so does booking().
     */
    private BilliardsRoomPojo data;
    //当前时间对应的毫秒数
    private long currentTime;


    /**
     * 启动
     * @param context 上下文
     * @param matchId 球房id
     */
    public static void start(Context context, String matchId){
        // The id travels as the "matchId" extra, which initData reads back.
        Intent intent = new Intent(context, BallRoomDetailActivity.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    @Override
    protected RoomDetailPresenter getPresenter() {
        return new RoomDetailPresenter(this);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_ballroom_detail);
        // Sizes the placeholder view to the status bar height and hides the base class's own
        // status bar view, so this layout supplies its own spacer.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);

        // Vertical scrolling is turned off for this list, so the list does not scroll or take
        // vertical drags by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {//禁止recycleview滑动
                return false;
            }
        };
        recycleView.setLayoutManager(linearLayoutManager);
        tabAdapter = new BallTabAdapter();
        tabAdapter.setBallTabBookListener(this);
        recycleView.setAdapter(tabAdapter);

        // Also requests today's goods, so the list fills without a tap on a date.
        initDateView();

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMerchantInfo(matchId);
                // Refresh reloads the room and the goods for the day currently picked; currentWeek
                // 0 (Sunday) is sent as 7, so the weekday sent runs from Monday 1 to Sunday 7.
                mPresenter.getGoodsInfo(matchId, currentWeek == 0? 7: currentWeek);
            }
        });

    }

    /**
     * 初始化日期选择按钮
     */
    private void initDateView() {
        // All seven days are offsets from one clock reading, so the buttons stay exactly 24 hours
        // apart.
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // The product is int arithmetic; at i = 6 it is 6 × 86,400,000 = 518,400,000 ms, below
            // the int maximum of 2,147,483,647, and is widened when added to now.
            long dayMillis = now + i * 24 * 3600 * 1000;
            calendar.setTime(new Date(dayMillis));

            String date = DateUtils.date2Str(new Date(dayMillis), "MM-dd");
            String week = null;
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // The group must hold at least seven children, each a RadioButton, in day order; child
            // i shows day i.
            RadioButton button = (RadioButton) group_date.getChildAt(i);
            if ( i == 0 ){
                // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so subtracting one gives Sunday 0
                // through Saturday 6; e.g. a Sunday gives 0, which the next call sends as 7.
                currentWeek= dayOfWeek - 1;
                week = "今天";
                // This check happens before the change listener below is set, so it triggers no
                // reload; the next line loads today's goods directly.
                button.setChecked(true);//默认选中当天星期
                mPresenter.getGoodsInfo(matchId, currentWeek == 0? 7: currentWeek );//加载当天数据
                currentTime = dayMillis;
            }else {
                week = formatWeek(dayOfWeek);
            }
            // The day's millis are stored as a boxed Long on the button, which the listener
            // unboxes to recover the date and weekday.
            button.setTag(dayMillis);
            button.setText(date + "\n" + week);

        }
        // Fires only for changes after setup; it derives the weekday from the tag the same way as
        // for today, reloads goods and records the day in currentTime for later bookings.
        group_date.setOnCheckedChangeListener((radioGroup, checkId) -> {
            RadioButton radioButton = radioGroup.findViewById(checkId);
            long tag = (long) radioButton.getTag();//取出对应日期的毫秒数
            calendar.setTime(new Date(tag));
            currentWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            mPresenter.getGoodsInfo(matchId, currentWeek == 0? 7: currentWeek );
            currentTime = tag;
        });
    }


    @Override
    protected void initData() {
        // Read here and used afterwards by the refresh listener, the date listener and the click
        // handlers.
        matchId = getIntent().getStringExtra("matchId");

        // Only the room info is requested here; goods are requested from the date buttons.
        mPresenter.getMerchantInfo(matchId);

    }

    @OnClick({R.id.tv_tel, R.id.tv_map, R.id.iv_back, R.id.iv_collect, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                // parseInt throws NumberFormatException if matchId is not a plain integer.
                mPresenter.collect(Integer.parseInt(matchId));
                break;
            case R.id.iv_share:
                if (shareDialog == null){
                    shareDialog = new ShareDialog();
                }
                if (shareDialog.isAdded()){
                    shareDialog.dimissDialog();
                }else {
                    shareDialog.show(getSupportFragmentManager(), "share");
                }
                break;
            case R.id.tv_tel:
                if (data != null)
                    SystemUtils.callDIAL(data.getPhoneNumber(), this);
                break;
            case R.id.tv_map:
                if (data != null)
                    TabMapActivity.launcher(this, data.getPositionLatitude(), data.getPositionLongitude(), data.getBilliardsName());
                break;

        }
    }

    @Override
    public void showRoomInfo(BilliardsRoomPojo data) {
        // The refresh spinner is stopped before the null check so it ends even when no room
        // arrives.
        mSmartRefreshLayout.finishRefresh();
        if ( data == null )
            return;
        this.data = data;
        // Without gallery images the banner gets a one-item list holding the head image with the
        // first two flags off; otherwise the whole gallery is shown with all three flags on.
        if (CollectionUtils.isEmpty(data.getBilliardsImages())) {
            ImagePojo imagePojo = new ImagePojo(data.getHeadImage());
            List<ImagePojo> imagePojos = new ArrayList<>();
            imagePojos.add(imagePojo);
            ViewUtils.loadBanner(imagePojos, mBanner, false ,false, true);
        }else {
            ViewUtils.loadBanner(data.getBilliardsImages(), mBanner, true,true, true);
        }


        tv_ballroom_name.setText(data.getBilliardsName());
        tv_room_create.setText(data.getCreated() + "开业");
        tv_address.setText(data.getPosition());
        // The text is a fixed label followed by whatever DataOptionUtils returns for the room's
        // coordinates.
        tv_distance.setText("直线距离"+ DataOptionUtils.calculateLineDistance(data.getPositionLatitude(), data.getPositionLongitude()));
        // doBusiness 1 means open (green), 2 means closed (red), and any other value shows a
        // no-information label, also in red.
        if ( data.getDoBusiness() == 1 ){
            tv_states.setText("（营业中）");
            tv_states.setTextColor(Color.parseColor("#2CFEB5"));
        }else if ( data.getDoBusiness() == 2 ){
            tv_states.setText("（打烊了）");
            tv_states.setTextColor(Color.parseColor("#FA6262"));
        }else {
            tv_states.setText("（无信息）");
            tv_states.setTextColor(Color.parseColor("#FA6262"));
        }
        tv_businessdate.setText(data.getBusinessDate());

        tv_fenshu.setText(data.getBillLevel() + ".0");
        // Levels of 5 or more read 极好, levels from 4 up to 5 read 很好, and anything lower reads 一般;
        // e.g. 3 gives 一般.
        if ( data.getBillLevel() >= 5 )
            tv_pingjia.setText("极好");
        else if ( data.getBillLevel() >= 4 )
            tv_pingjia.setText("很好");
        else
            tv_pingjia.setText("一般");
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Ends the pull-to-refresh spinner in the empty case as well as after room data.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // Ends the spinner on errors so a failed refresh does not leave it spinning.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showGoodsInfo(List<BallGoods> list) {
        // Replaces the whole list with the goods for the chosen day; this does not end the refresh
        // spinner, which only the room, empty and error callbacks do.
        tabAdapter.replaceAll(list);
    }

    @Override
    public void showCollectSuccess(String collectSuccess) {
        // The server message is ignored and a fixed toast is shown.
        ToastUtils.showToast("收藏成功！");
    }

    @Override
    public void showCollectFailure(String failure) {
    }

    @Override
    public void showOrderSuccess(OrderPojo pojo) {
    }

    @Override
    public void booking(BallGoods goods) {//预定
        // One dialog instance is reused, and taps while it is already added are ignored. The room
        // name is read from data, so taps before the room has loaded are ignored.
        if (subscriDialog == null) {
            subscriDialog = new SubscribeDialog();
        }
        if (!subscriDialog.isAdded() && data != null) {
            // currentTime holds the millis of the date button picked last, so the dialog books
            // against that day.
            subscriDialog.initData(goods, currentTime, data.getBilliardsName());
            subscriDialog.show(getSupportFragmentManager(), "Subscribe");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Umeng share API so that share flows it launched can report
        // back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 格式化星期
     * @param i Calendar.DAY_OF_WEEK 的值
     */
    public static String formatWeek(int i){
        // Maps a Calendar.DAY_OF_WEEK value to a short Chinese weekday name, e.g. 1 to 周日 and 7 to
        // 周六.
        switch (i){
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
        // Any value outside 1 to 7 yields null.
        return null;
    }


}
