/*
 * Shows one order's details as a list: a header view carries the pay-type icon, paid amount, hall
 * name, a title and a rate link, and rows of label/value pairs sit below it. The order id arrives
 * as an intent extra. initData reads it and creates the adapter. initView then builds the header
 * and calls onRefresh, which asks a presenter for the order. showOrderInfo, the contract's view
 * callback, picks the icon, title and rows from the order type and competition type, and hands the
 * finished list to the adapter in a single call.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity;
import com.dortenor.billiards.mvp.contract.mine.OrderDetailContract;
import com.dortenor.billiards.mvp.presenter.mine.OrderDetailPresenter;
import com.dortenor.billiards.pojo.OrderDetailPojo;
import com.dortenor.billiards.ui.activity.merchant.MerchantCommentActivity;
import com.dortenor.billiards.ui.adapter.mine.OrderDetailAdapter;
import com.dortenor.billiards.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 订单详情
 */

public class OrderDetailActivity extends BaseListActivity<OrderDetailPresenter> implements OrderDetailContract.IOrderDetailView {


    /**
     * Order id from the launching intent, or 0 when the extra is absent; it is used both to load
     * the order and as the id passed to the rating screen.
     */
    private int id;
    /**
     * Inflated once in initView and added to the adapter as a header, so it stays above whatever
     * rows showOrderInfo supplies.
     */
    private View headerView;
    private ImageView payTypeIv;
    private TextView payAmountTv;
    private TextView billiardsNameTv;
    private TextView nameTv;
    /**
     * Rate link; only the non-competition branch of order type 0 changes its visibility, showing
     * it when status is 2.
     */
    private TextView commentTv;


    /**
     * Starts this screen for one order; the extra key must match the one initData reads.
     */
    public static void launcher(Context context, int id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("订单详情").showBack().show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_detail);
        super.initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView with attachToRoot false, so its layout params suit the
        // list while the adapter, not the inflater, attaches it.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_order_header, mRecyclerView, false);
        payTypeIv = (ImageView) headerView.findViewById(R.id.iv_pay_type);
        payAmountTv = (TextView) headerView.findViewById(R.id.tv_pay_amount);
        billiardsNameTv = (TextView) headerView.findViewById(R.id.tv_billiards_name);
        nameTv = (TextView) headerView.findViewById(R.id.tv_name);
        commentTv = (TextView) headerView.findViewById(R.id.tv_comment);
        // The listener reads id when tapped, not now, so it uses the value initData stored.
        commentTv.setOnClickListener(v -> MerchantCommentActivity.launcher(this, String.valueOf(id)));
        // Relies on initData having already created mAdapter and set id, since both are used here
        // and by onRefresh below.
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);
        // Loads the order once the view is ready; the same method serves later refreshes.
        onRefresh();
    }

    @Override
    protected void onRefresh() {
        // getPresenter builds a new presenter on every call, so each refresh uses a fresh one
        // bound to this view.
        getPresenter().getOrderInfo(id);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the launcher supplied no id.
        id = getIntent().getIntExtra("id", 0);
        mAdapter = new OrderDetailAdapter();
    }

    @Override
    protected OrderDetailPresenter getPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // All rows come from one order request, so no further pages are loaded.
        return false;
    }

    @Override
    public void showOrderInfo(OrderDetailPojo pojo) {
        billiardsNameTv.setText(pojo.getBilliardsInfo().getBilliardsName());
        payAmountTv.setText("实付款:￥" + pojo.getRealAmount());
        // Rows are collected here in display order and passed to the adapter together at the end.
        List<OrderDetailPojo.OrderInfoItem> list = new ArrayList<>();
        // Order type 0 splits again on competition type; 1 and 3 get fixed titles; 2 is a goods
        // purchase; any other type leaves the icon and title untouched and lists only the appended
        // rows.
        switch (pojo.getOrderType()) {
            case 0:
                // Competition type 0 builds the same rows as order type 1 below, but also sets the
                // competition icon.
                if (pojo.getCompetitionType() == 0) {//比赛
                    payTypeIv.setImageResource(R.mipmap.dingdanbisai);
                    nameTv.setText("比赛中");
                    list.add(new OrderDetailPojo.OrderInfoItem("商户地址", pojo.getBilliardsInfo().getPosition()));
                    list.add(new OrderDetailPojo.OrderInfoItem("商户电话", pojo.getBilliardsInfo().getPhoneNumber()));
                    list.add(new OrderDetailPojo.OrderInfoItem("订单号", pojo.getId() + ""));
                    String statusText = "";
                    // An unknown status leaves statusText empty and adds no time row.
                    switch (pojo.getStatus()) {
                        case 0://0未开始1进行中2已结束3未付款
                            statusText = "未开始";
                            list.add(new OrderDetailPojo.OrderInfoItem("报名截止", ""));
                            break;
                        case 1:
                            statusText = "进行中";
                            list.add(new OrderDetailPojo.OrderInfoItem("报名时间", ""));
                            break;
                        case 2:
                            statusText = "已结束";
                            list.add(new OrderDetailPojo.OrderInfoItem("报名时间", ""));
                            break;
                        case 3:
                            statusText = "未付款";
                            list.add(new OrderDetailPojo.OrderInfoItem("报名时间", ""));
                            break;
                    }
                    list.add(new OrderDetailPojo.OrderInfoItem("开赛时间", pojo.getBeginDate()));
                    list.add(new OrderDetailPojo.OrderInfoItem("比赛状态", statusText));
                } else {
                    // The title stays empty for competition types other than 7, 6 and 1.
                    String title = "";
                    payTypeIv.setImageResource(R.mipmap.dingdanyueju);
                    if (pojo.getCompetitionType() == 7) {
                        title = "扫一扫排位赛";
                    } else if (pojo.getCompetitionType() == 6) {
                        title = "扫一扫对抗赛";
                    } else if (pojo.getCompetitionType() == 1) {
                        title = "自助开台";
                    }
                    nameTv.setText(title);
                    // A finished hall order can be rated.
                    commentTv.setVisibility(pojo.getStatus() == 2 ? View.VISIBLE : View.GONE);
                    list.add(new OrderDetailPojo.OrderInfoItem("商户地址", pojo.getBilliardsInfo().getPosition()));
                    list.add(new OrderDetailPojo.OrderInfoItem("商户电话", pojo.getBilliardsInfo().getPhoneNumber()));
                    list.add(new OrderDetailPojo.OrderInfoItem("订单号", pojo.getId() + ""));
                    list.add(new OrderDetailPojo.OrderInfoItem("订单时间", pojo.getCreated()));
                    list.add(new OrderDetailPojo.OrderInfoItem("结账时间", ""));
                    // Duration runs from the begin date to the end date, and the difference is
                    // divided by 1000, so the stamps are treated as milliseconds. For example,
                    // 10:00 to 12:35 gives 9300 s, hour 2 and minutes 35, shown as 02:35. Leftover
                    // seconds are dropped, and hours above 99 print all their digits.
                    long formatTime = DateUtils.dateToStamp(pojo.getBeginDate());
                    long toTime = DateUtils.dateToStamp(pojo.getEndDate());
                    long seconds = (toTime - formatTime) / 1000;
                    long hour = seconds / 3600; //小时
                    long minutes = seconds % 3600 / 60;//分钟
                    String time = String .format("%02d", hour)+":"+String .format("%02d", minutes);
                    list.add(new OrderDetailPojo.OrderInfoItem("累计时长", time));
                }
                break;
            case 1://报名
                nameTv.setText("报名");
                list.add(new OrderDetailPojo.OrderInfoItem("商户地址", pojo.getBilliardsInfo().getPosition()));
                list.add(new OrderDetailPojo.OrderInfoItem("商户电话", pojo.getBilliardsInfo().getPhoneNumber()));
                list.add(new OrderDetailPojo.OrderInfoItem("订单号", pojo.getId() + ""));
                String statusText = "";
                switch (pojo.getStatus()) {
                    case 0://0未开始1进行中2已结束3未付款
                        statusText = "未开始";
                        list.add(new OrderDetailPojo.OrderInfoItem("报名截止", ""));
                        break;
                    case 1:
                        statusText = "进行中";
                        list.add(new OrderDetailPojo.OrderInfoItem("报名时间", ""));
                        break;
                    case 2:
                        statusText = "已结束";
                        list.add(new OrderDetailPojo.OrderInfoItem("报名时间", ""));
                        break;
                    case 3:
                        statusText = "未付款";
                        list.add(new OrderDetailPojo.OrderInfoItem("报名时间", ""));
                        break;
                }
                list.add(new OrderDetailPojo.OrderInfoItem("开赛时间", pojo.getBeginDate()));
                list.add(new OrderDetailPojo.OrderInfoItem("比赛状态", statusText));
                break;
            case 2:
                payTypeIv.setImageResource(R.mipmap.dingdanleitai);
                nameTv.setText("商品购物");
                list.add(new OrderDetailPojo.OrderInfoItem("商户地址", pojo.getBilliardsInfo().getPosition()));
                list.add(new OrderDetailPojo.OrderInfoItem("商户电话", pojo.getBilliardsInfo().getPhoneNumber()));
                list.add(new OrderDetailPojo.OrderInfoItem("订单号", pojo.getId() + ""));
                list.add(new OrderDetailPojo.OrderInfoItem("订单时间", pojo.getCreated()));

                break;
            case 3://预定
                payTypeIv.setImageResource(R.mipmap.dingdanyuding);
                nameTv.setText("--");
                list.add(new OrderDetailPojo.OrderInfoItem("商户地址", pojo.getBilliardsInfo().getPosition()));
                list.add(new OrderDetailPojo.OrderInfoItem("商户电话", pojo.getBilliardsInfo().getPhoneNumber()));
                list.add(new OrderDetailPojo.OrderInfoItem("订单号", pojo.getId() + ""));
                list.add(new OrderDetailPojo.OrderInfoItem("订单时间", pojo.getCreated()));
                list.add(new OrderDetailPojo.OrderInfoItem("预定时段", pojo.getBeginDate() + "-" + pojo.getEndDate()));
                break;
        }
        // The order's extra rows are appended after the type-specific ones, so in every branch
        // they come last.
        list.addAll(pojo.getBilliardsMakeAppOrderInfoList());
        // Hands the complete list to the adapter in one call, separately from the header added in
        // initView.
        mAdapter.setNewData(list);
    }
}
