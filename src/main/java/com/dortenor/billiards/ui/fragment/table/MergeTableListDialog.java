/*
 * Lists the tables that pass a device filter and opens the merge request for the one the user
 * picks. When the view is created, it reads a table id and the caller's order id from its
 * arguments and asks a TableMergePresenter for the table list. showTableList filters that list
 * into the MergeTableListAdapter. The adapter's sendMerge callback closes this dialog and opens a
 * MergeResultDialog in its send state, carrying both order ids and a display name.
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
import android.support.v7.widget.RecyclerView;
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
import com.dortenor.billiards.pojo.TableItem;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.ui.adapter.table.MergeTableAdapter;
import com.dortenor.billiards.ui.adapter.table.MergeTableListAdapter;
import com.dortenor.billiards.utils.DialogFragmentManager;
import com.dortenor.billiards.utils.ScreenUtils;
import com.dortenor.billiards.utils.SizeUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

    public class MergeTableListDialog extends DialogFragment implements MergeTableContract.ITabMergeView,MergeTableAdapter.SendMergeMessage {
    private RecyclerView mRecyclerView;
    private MergeTableListAdapter mAdapter;
    /**
     * The caller's order id, read from the arguments and passed on unchanged to MergeResultDialog.
     */
    private int orderId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tablelist, container, false);
        // The request starts before initView creates mAdapter. Since showTableList writes into
        // mAdapter, the result must arrive after initView has run.
        initDate();
        initView(view);
        initDialogView();
        return view;
    }

    private void initDate() {
        // id is used only for the table-list request. A missing key reads as 0.
        int id=getArguments().getInt("id");
        orderId=getArguments().getInt("orderId");
        new TableMergePresenter(MergeTableListDialog.this).getTableList(id);
    }


    private void initView(View view) {
        mRecyclerView=view.findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter=new MergeTableListAdapter();
        mAdapter.setSendMergeMessage(this);
        mRecyclerView.setAdapter(mAdapter);

        // Closes through DialogFragmentManager, the same way the back key does.
        view.findViewById(R.id.btn_close).setOnClickListener(v -> DialogFragmentManager.getInstance().close());
    }

    private void initDialogView() {

        View view = getDialog().getWindow()
                .getDecorView();
        //设置背景透明
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        //设置弹出位置
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        //设置dialog宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The division happens before the multiplication, so the remainder is dropped. A 1920px
        // screen gives 640*2 = 1280, and a 1921px screen also gives 1280.
        lp.height = ScreenUtils.getScreenHeight(getActivity()) / 3 * 2;
        dialogWindow.setAttributes(lp);
        // Cancel and touch-outside are off, so the key listener below is the only route from the
        // back key to closing.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        view.setPadding(SizeUtils.dp2px(getActivity(), 10), 0, SizeUtils.dp2px(getActivity(), 10), 0);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogFragmentManager.getInstance().close();
            }
            return false;
        });
    }

    /**
     * Works the same way as the show() of the other merge dialogs: it is guarded by isAdded(),
     * sets the base flags by reflection while ignoring failures, and commits with
     * commitAllowingStateLoss.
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
            if (clz==null){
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

    @Override
    public void cencleMergeSuccess() {

    }

    /**
     * Keeps each table that has at least one device with getOff()==1, a non-null order and an
     * order type other than 3, in the order received. The break stops at the first matching
     * device, so a table with two matching devices is added only once. A table with none is
     * dropped, and if nothing matches the adapter is emptied.
     */
    @Override
    public void showTableList(List<TableItem> data) {
        List<TableItem> tableItems=new ArrayList<>();
        for (TableItem tableItem:data) {
            for (TableItem.BilliardsDeviceStatus billiardsDeviceStatuse:tableItem.getBilliardsDeviceStatus()) {

                if (billiardsDeviceStatuse.getOff()==1&&billiardsDeviceStatuse.getBilliardsMakeAppOrder()!=null
                        &&billiardsDeviceStatuse.getBilliardsMakeAppOrder().getOrderType()!=3){
                    tableItems.add(tableItem);
                    break;
                }
            }
        }
        mAdapter.replaceAll(tableItems);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showUploadFailure(int index) {

    }

    @Override
    public void showUploadSuccess(UploadResult result) {

    }

    /**
     * Called by the adapter with the chosen device. This dialog closes before the result dialog
     * opens, so only one of them is registered open at a time. The device must have an order,
     * because its id becomes mergeOrderId.
     */
    @Override
    public void sendMerge(TableItem.BilliardsDeviceStatus data) {
        DialogFragmentManager.getInstance().close();
        MergeResultDialog mergeResultDialog=new MergeResultDialog();
        Bundle bundle=new Bundle();
        // These keys and the SendMerge state are the ones MergeResultDialog.initView reads back.
        bundle.putInt("statue",MergeResultDialog.SendMerge);
        bundle.putInt("mergeOrderId",data.getBilliardsMakeAppOrder().getId());
        bundle.putInt("orderId",orderId);
        // The display name joins the goods name and table name with a hyphen; for example, "A" and
        // "3" give "A-3".
        bundle.putString("name",data.getGoodsName()+"-"+data.getTableName());
        mergeResultDialog.setArguments(bundle);
        // MergeResultDialog.show registers the new dialog with DialogFragmentManager before adding
        // it.
        mergeResultDialog.show(getFragmentManager(),"MergeResult");

    }
}
