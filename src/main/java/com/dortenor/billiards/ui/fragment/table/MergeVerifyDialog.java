/*
 * Shows an incoming table-merge request read from the "data" argument, lets staff accept or refuse
 * it, and can load the request's pending goods on demand. onCreateView fills the views from that
 * MergeApp and configures the dialog window. A click records the choice in isMerge and hands it
 * with the app order id to a new TableMergePresenter. The presenter answers through the view
 * callbacks: confirmMergeSuccess closes the dialog and reports isMerge to the listener, and
 * showGoods fills the list. Opening and closing both go through the shared DialogFragmentManager.
 */
package com.dortenor.billiards.ui.fragment.table;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.mvp.contract.table.MergeTableContract;
import com.dortenor.billiards.mvp.presenter.table.TableMergePresenter;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.TableItem;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.ui.adapter.ShopListAdapter;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.DialogFragmentManager;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.MaxHeightRecyclerView;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class MergeVerifyDialog extends DialogFragment implements View.OnClickListener, MergeTableContract.ITabMergeView {

    /**
     * Optional receiver of the final choice; only called after the presenter confirms the request.
     */
    private MergeOrderVerifyListener mListener;
    private TextView tv_tabname, tv_realamount, tv_good_count, tv_good_price, tv_totalprice;
    /**
     * Set once in initView from the fragment arguments; later reads in onClick assume it is
     * non-null.
     */
    private MergeApp mergeApp;
    private MaxHeightRecyclerView mRecyclerView;
    private ShopListAdapter mAdapter;
    /**
     * Holds the last button pressed, so confirmMergeSuccess can report which choice the presenter
     * confirmed.
     */
    private boolean isMerge;
    private LinearLayout layout_goods;
    private TextView tv_price, tv_create, tv_duration, tv_username;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_merge_verify, container, false);
        initView(view);
        // Runs after inflation because it reads getDialog(), which DialogFragment creates before
        // asking for the content view.
        initDialogView();
        return view;
    }

    private void initView(View view) {
        // The caller must put a MergeApp under "data", or every later read of mergeApp fails.
        mergeApp = (MergeApp) getArguments().getSerializable("data");
        mRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.recycleView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ShopListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        view.findViewById(R.id.tv_refuse).setOnClickListener(this);
        view.findViewById(R.id.tv_accept).setOnClickListener(this);

        tv_username = ((TextView) view.findViewById(R.id.tv_username));
        tv_tabname = ((TextView) view.findViewById(R.id.tv_tabname));
        tv_realamount = ((TextView) view.findViewById(R.id.tv_realamount));
        tv_good_count = ((TextView) view.findViewById(R.id.tv_good_count));
        tv_good_price = ((TextView) view.findViewById(R.id.tv_good_price));
        tv_totalprice = ((TextView) view.findViewById(R.id.tv_totalprice));

        layout_goods = ((LinearLayout) view.findViewById(R.id.layout_goods));
        tv_price = ((TextView) view.findViewById(R.id.tv_price));
        tv_create = ((TextView) view.findViewById(R.id.tv_create));
        tv_duration = ((TextView) view.findViewById(R.id.tv_duration));

        layout_goods.setOnClickListener(this);

        // The goods list stays hidden until a tap on layout_goods loads and returns a non-empty
        // list.
        mRecyclerView.setVisibility(View.GONE);
        Date startTime = DateUtils.parseDatetime(mergeApp.getBeginDate());
        Date endTime = DateUtils.parseDatetime(mergeApp.getEndDate());
        // Elapsed milliseconds between the two timestamps, for example 10:00:00 to 11:30:00 gives
        // 5,400,000.
        long duration = endTime.getTime() - startTime.getTime();
        tv_duration.setText("累计时长：" + DateUtils.parseDate(duration));
        tv_create.setText(mergeApp.getBeginDate());
        // Rounds half up to two places, so a cost price of 12.345 reads as ¥12.35/小时.
        tv_price.setText("¥" + new BigDecimal(mergeApp.getCostPrice()).setScale(2, BigDecimal.ROUND_HALF_UP) + "/小时");

        tv_username.setText("开台用户：" + mergeApp.getBeginUserName());
        tv_tabname.setText(mergeApp.getGoodsName() + "-" + mergeApp.getTableName());
        tv_realamount.setText("合并球台费：¥" + new BigDecimal(mergeApp.getRealAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
        tv_good_count.setText("挂单商品数：" + mergeApp.getHookGoodsNumber());
        tv_good_price.setText("挂单商品费：¥" + new BigDecimal(mergeApp.getHookAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
        // Sums the unrounded amounts and rounds once, so 0.125 and 0.125 each show as 0.13 above
        // while the total shows 0.25.
        tv_totalprice.setText("总计：¥" + new BigDecimal(mergeApp.getRealAmount()).add(new BigDecimal(mergeApp.getHookAmount())).setScale(2, BigDecimal.ROUND_HALF_UP));
    }


    private void initDialogView() {

        View decorView = getDialog().getWindow().getDecorView();
        //只在大于4.1版本的系统中可用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Normal cancellation is off, so the dialog closes only through DialogFragmentManager.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        decorView.setPadding(SizeUtils.dp2px(getActivity(), 10), 0, SizeUtils.dp2px(getActivity(), 10), 0);

        getDialog().setOnKeyListener((dialog, keyCode, event) -> {

            // Back closes through the shared manager; returning false leaves the key event
            // unconsumed, and the non-cancelable dialog ignores it.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogFragmentManager.getInstance().close();
            }
            return false;
        });
    }


    public void setMergeOrderVerifyListener(MergeOrderVerifyListener listener) {
        this.mListener = listener;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // isMerge is set before the request because confirmMergeSuccess reads it when the
            // presenter replies.
            case R.id.tv_refuse://拒绝
                isMerge = false;
                new TableMergePresenter(this).pushConfirmMerge(isMerge, mergeApp.getAppOrderId());
                break;
            case R.id.tv_accept://接受
                isMerge = true;
                new TableMergePresenter(this).pushConfirmMerge(isMerge, mergeApp.getAppOrderId());
                break;
            case R.id.layout_goods:
                // Skips the request when the order has no pending goods, so the list stays hidden.
                if (mergeApp.getHookGoodsNumber() > 0)
                    new TableMergePresenter(this).getGoods(mergeApp.getAppOrderId());
                break;
        }
    }

    /**
     * Callback contract for the caller; acceptMerge receives true for accept and false for refuse.
     */
    public interface MergeOrderVerifyListener {
        void acceptMerge(boolean isMerge);
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // Guards against adding the same fragment a second time when show is called again.
        if (isAdded()) {
            return;
        }
        // Registers with the shared manager first, so its close() and back-key handling can reach
        // this dialog.
        DialogFragmentManager.getInstance().addDialog(this);
        try {
            // The superclass here is DialogFragment, whose private flags super.show() would
            // normally set; this override sets them itself so later dismissal behaves as if shown
            // normally.
            Class dialogFragment = getClass().getSuperclass();
            if (dialogFragment == null) {
                return;
            }

            Field mDismissed = dialogFragment.getDeclaredField("mDismissed");
            Field mShownByMe = dialogFragment.getDeclaredField("mShownByMe");
            mDismissed.setAccessible(true);
            mShownByMe.setAccessible(true);

            mDismissed.setBoolean(this, false);
            mShownByMe.setBoolean(this, true);
        } catch (Exception e) {

        }
        // The fragment is still added if the flag step throws, because the exception is swallowed.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allows the add after the host has saved its state, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }

    /********************* ui **********************/
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showUploadFailure(int index) {

    }

    @Override
    public void showUploadSuccess(UploadResult result) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void sendMergeSuccess() {

    }

    @Override
    public void cencleMergeSuccess() {

    }

    @Override
    public void confirmMergeSuccess() {
        // Closes first, then tells the listener which choice succeeded.
        DialogFragmentManager.getInstance().close();
        if (mListener != null) {
            mListener.acceptMerge(isMerge);
        }
    }

    @Override
    public void showTableList(List<TableItem> data) {

    }

    @Override
    public void showGoods(List<Goods> datas) {
        // The list must be non-null. An empty list only hides the view and leaves the adapter's
        // earlier items in place.
        if (datas.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.replaceAll(datas);
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void showEmpty() {

    }
}
