/*
 * Shows the merge records (MergeApp) in a centered dialog and lets the user cancel one merge at a
 * time. setData must supply the list before the view is created, because initView copies it into a
 * MergeDetailAdapter once. A cancel tap in the adapter calls cencleMerge, which sends the request
 * through a new TableMergePresenter with this dialog as its view. The presenter then reports back
 * through cencleMergeSuccess, which notifies the CencleMergeListener and either removes the row or
 * closes the dialog. The close button, the back key and the last cancellation all close through
 * DialogFragmentManager, which show() registers the dialog with.
 */
package com.dortenor.billiards.ui.fragment.table;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.dortenor.billiards.R;
import com.dortenor.billiards.mvp.contract.table.MergeTableContract;
import com.dortenor.billiards.mvp.presenter.table.TableMergePresenter;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.pojo.TableItem;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.ui.adapter.table.MergeDetailAdapter;
import com.dortenor.billiards.utils.DialogFragmentManager;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.MaxHeightRecyclerView;
import com.dortenor.billiards.widget.dialog.ProgressDialog;

import java.lang.reflect.Field;
import java.util.List;

public class MergeDetailDialog extends DialogFragment implements MergeDetailAdapter.MergeDetailListener, MergeTableContract.ITabMergeView {
    private MaxHeightRecyclerView mRecyclerView;
    private MergeDetailAdapter mAdapter;
    private List<MergeApp> mergeApps;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the row whose cancel request is in flight, so the success callback knows which entry
     * to remove. Each new cancel tap overwrites it.
     */
    private MergeApp currentMergeApp;
    /**
     * Optional listener that is told about each successful cancellation before the list is
     * updated.
     */
    private CencleMergeListener mergeListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_merge_detail, container, false);
        initView(view);
        initDialogView();
        return view;
    }

    /**
     * Call this before the view is created. The list is read only once, in initView, and later
     * calls do not refresh the adapter.
     */
    public void setData(List<MergeApp> mergeApps) {
        this.mergeApps = mergeApps;
    }

    private void initView(View view) {
        // Built once per view, shown and hidden through showProgressDialog and
        // dismissProgressDialog, and dismissed in onDestroy.
        mProgressDialog = new ProgressDialog.Builder(getActivity())
                .setMessage("拼命加载中...")
                .setCancelable(true)
                .build();
        mRecyclerView = view.findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MergeDetailAdapter();
        mAdapter.setMergeDetailListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // With a null or empty list the adapter has no rows, but the dialog still opens.
        if (mergeApps != null && !mergeApps.isEmpty()) {
            mAdapter.replaceAll(mergeApps);
        }
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through the same DialogFragmentManager that show() registered this dialog
                // with.
                DialogFragmentManager.getInstance().close();
            }
        });

    }

    /**
     * Styles the window: a transparent decor background so only the layout draws, centered, full
     * width minus 10dp padding on each side, and height set by content. Cancel and touch-outside
     * are turned off, so the back key reaches DialogFragmentManager only through the key listener
     * below.
     */
    private void initDialogView() {

        View view = getDialog().getWindow()
                .getDecorView();
        //设置背景透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        //设置弹出位置
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        //设置dialog宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        view.setPadding(SizeUtils.dp2px(getActivity(), 10), 0, SizeUtils.dp2px(getActivity(), 10), 0);
        // Returning false leaves the event unconsumed. Because cancelable is off, the dialog
        // itself does not react to back.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogFragmentManager.getInstance().close();
            }
            return false;
        });
    }


    /**
     * Does the same work as DialogFragment.show but commits with commitAllowingStateLoss, so
     * showing after the host has saved its state does not throw. The isAdded() check stops the
     * same instance from being added twice. The reflection sets the private mDismissed and
     * mShownByMe flags that the base show() would set. getSuperclass() finds them only because
     * this class extends DialogFragment directly. Any reflection failure is ignored, and the
     * transaction still runs.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // 防止重复显示
        if (isAdded()) {
            return;
        }
        DialogFragmentManager.getInstance().addDialog(this);
        try {
            Class clz = getClass().getSuperclass();
            if (clz == null) {
                return;
            }
            Field dismissed = clz.getDeclaredField("mDismissed");
            Field shown = clz.getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shown.setAccessible(true);
            dismissed.setBoolean(this, false);
            shown.setBoolean(this, true);
        } catch (Exception e) {
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void getHookGoods(MergeApp mergeApp) {

    }

    @Override
    public void cencleMerge(MergeApp mergeApp) {
        currentMergeApp = mergeApp;
        // A new presenter is made for each request, and the result comes back to this dialog
        // through cencleMergeSuccess.
        new TableMergePresenter(this).cencleMerge(mergeApp.getAppOrderId());
    }


    @Override
    public void showGoods(List<Goods> data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String statuMsg) {

    }


    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }


    @Override
    public void sendMergeSuccess() {

    }

    @Override
    public void confirmMergeSuccess() {

    }

    /**
     * Called after a cancel succeeds. With 3 rows, the cancelled row is removed and 2 are left.
     * With only 1 row, the whole dialog closes instead of showing an empty list. If no row has
     * been cancelled yet, the list is left as it is.
     */
    @Override
    public void cencleMergeSuccess() {
        if (mergeListener != null) {
            mergeListener.cencleMerge();
        }
        if (currentMergeApp != null) {
            if (mAdapter.getItemCount() == 1) {
                DialogFragmentManager.getInstance().close();
            } else {
                mAdapter.removeItem(currentMergeApp);
            }
        }

    }

    @Override
    public void showTableList(List<TableItem> data) {

    }

    @Override
    public void showProgressDialog() {
        // The isShowing check means repeated calls show the progress dialog only once.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showUploadFailure(int index) {

    }

    @Override
    public void showUploadSuccess(UploadResult result) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog that is still showing, so its window does not outlive this
        // fragment.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void setCencleMerge(CencleMergeListener mergeListener) {
        this.mergeListener = mergeListener;
    }

    /**
     * Lets the host react to a cancelled merge. It carries no data about which order was
     * cancelled.
     */
    public interface CencleMergeListener {
        void cencleMerge();
    }
}
