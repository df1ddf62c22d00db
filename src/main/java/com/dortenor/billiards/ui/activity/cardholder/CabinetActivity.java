/*
 * Shows one cabinet: its name and dates, its users and a pageable record list, with actions to add
 * users, open it, remove users and disband it. initData reads the cabinet id from the intent and
 * asks CabinetPresenter for the detail and page 0 of the records; the presenter answers through
 * the show callbacks. User actions pass through AddUserDialog or ConfirmDialog, whose callbacks
 * onAddUser and onConfirm issue the matching presenter request, and a successful add or delete
 * reloads the detail. The page field is shared by the refresh listener, showCabinetRecord and
 * showEmpty.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.cardholder.CabinetContract;
import com.dortenor.billiards.mvp.presenter.cardholder.CabinetPresenter;
import com.dortenor.billiards.pojo.Cabinet;
import com.dortenor.billiards.pojo.CabinetRecord;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.adapter.cardholder.CabinetRecordAdapter;
import com.dortenor.billiards.ui.adapter.cardholder.CabinetUserAdapter;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CabinetActivity extends BaseMvpActivity<CabinetPresenter> implements CabinetContract.ICabinetView,
        CabinetUserAdapter.OnCompetenceListener, AddUserDialog.OnAddUserListener,ConfirmDialog.OnConfirmListener {
    @BindView(R.id.tv_adduser)
    RoundTextView tv_adduser;
    @BindView(R.id.layout_add)
    FrameLayout layout_add;
    @BindView(R.id.recycle_user)
    RecyclerView recycle_user;
    @BindView(R.id.recycle_record)
    RecyclerView recycle_record;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_status)
    View statusbar;
    private CabinetUserAdapter userAdapter;
    private CabinetRecordAdapter recordAdapter;
    /**
     * Read from the intent extra "id"; it is 0 when the extra is missing.
     */
    private int cabinetId;
    private AddUserDialog mDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Zero-based record page: refresh resets it to 0, load-more increments it, and showEmpty steps
     * it back when a later page comes back empty.
     */
    private int page;

    /**
     * Callers pass the cabinet id here, and initData reads it back from the same extra.
     */
    public static void launcher(Context context, int id) {
        Intent intent = new Intent(context, CabinetActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected CabinetPresenter getPresenter() {
        return new CabinetPresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cabinet);
        // The bound status view is sized to the status bar height and the base class's mStatusBar
        // is hidden, so this layout supplies its own status bar space.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycle_user.setLayoutManager(manager);
        userAdapter = new CabinetUserAdapter();
        userAdapter.setOnCompetenceListener(this);
        recycle_user.setAdapter(userAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycle_record.setLayoutManager(manager1);
        recordAdapter = new CabinetRecordAdapter();
        recycle_record.setAdapter(recordAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so showCabinetRecord sees a non-zero
                // page and appends.
                page++;
                mPresenter.doCabinetRecord(cabinetId, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes showCabinetRecord replace the list instead of appending to
                // it.
                page = 0;
                mPresenter.doCabinetRecord(cabinetId, page);
            }
        });
    }

    @Override
    protected void initData() {
        cabinetId = getIntent().getIntExtra("id", 0);
        mPresenter.doCabinetDetail(cabinetId);
        // The first request passes 0 directly, and the page field also starts at 0, so the result
        // replaces the list.
        mPresenter.doCabinetRecord(cabinetId, 0);
    }

    @OnClick({R.id.tv_adduser, R.id.iv_open,R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_adduser) {
            // Each tap creates a new dialog, with this activity as the listener that receives the
            // phone number.
            mDialog = new AddUserDialog(this);
            mDialog.show(getSupportFragmentManager(), "AddUser");
        } else if (view.getId() == R.id.iv_open) {
            confirmDialog = new ConfirmDialog(this);
            Bundle bundle = new Bundle();
            // OpenCabinet carries no userId, and onConfirm turns it into an open request.
            bundle.putInt("type", ConfirmDialog.OpenCabinet);
            confirmDialog.setArguments(bundle);
            confirmDialog.show(getSupportFragmentManager(), "Confirm");
        }else if(view.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override
    public void showCabinetList(List<Cabinet> cabinetList) {

    }

    @Override
    public void onOpneResult(boolean isOpen, String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showMyCabinet(Cabinet cabinet, int shopId) {
        if (cabinet != null) {
            tv_name.setText(cabinet.getCabinetName());
            tv_start_time.setText("初始时间：" + cabinet.getPayDate());
            tv_end_time.setText("到期时间：" + cabinet.getEndDate());
            // A cabinet without users still shows its name and dates, but the user list and add
            // area are left as they were.
            if (cabinet.getBilliardsCabinetUseUserList() == null || cabinet.getBilliardsCabinetUseUserList().isEmpty()) {
                return;
            }
            List<Cabinet.CabinetUser> list = new ArrayList<Cabinet.CabinetUser>();
            for (Cabinet.CabinetUser user : cabinet.getBilliardsCabinetUseUserList()) {
                // Every entry gets curMain when the logged-in user is the payer; only the entry
                // whose userId equals the payer id also gets main.
                if (cabinet.getPayUserId() == CommonUtils.getUserId()) {//当前登录用户是主用户
                    user.setCurMain(true);
                }
                if (user.getUserId() == cabinet.getPayUserId()) {//主用户
                    user.setMain(true);
                }
                list.add(user);
            }
            userAdapter.replaceAll(list);
            // Only the payer sees the add area, and only while fewer than 3 users are listed: with
            // 2 users it shows, with 3 it is hidden.
            if (cabinet.getPayUserId() == CommonUtils.getUserId()) {
                if (list.size() >= 3) {
                    layout_add.setVisibility(View.GONE);
                } else {
                    layout_add.setVisibility(View.VISIBLE);
                }
            } else {
                layout_add.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showCabinetRecord(List<CabinetRecord> recordList) {
        // Page 0 means a fresh load, so the list is replaced and the refresh indicator stops; any
        // other page appends and stops load-more. Both paths re-enable loading more.
        if (page == 0) {
            recordAdapter.replaceAll(recordList);
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        } else {
            recordAdapter.addAllLast(recordList);
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showOrderSuccess(OrderPojo order) {

    }

    @Override
    public void showAdduserSuccess(boolean isSuccess) {
        // After a user is added, the whole detail is fetched again so the user list and the add
        // area are recomputed.
        if (isSuccess) {
            mPresenter.doCabinetDetail(cabinetId);
        }
    }

    @Override
    public void showDelUserSuccess(boolean isSuccess, boolean isRefresh) {
        if (isSuccess) {
            // A successful delete either reloads the detail or, when isRefresh is false, closes
            // the screen; a failed delete changes nothing.
            if (isRefresh) {
                mPresenter.doCabinetDetail(cabinetId);
            } else {
                finish();
            }
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty result ends paging. On load-more the page is stepped back: if page 2 comes back
        // empty, page returns to 1, so the next load-more asks for page 2 again.
        refreshLayout.setNoMoreData(true);
        if (page == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void onCompetence(Cabinet.CabinetUser user) {//0打开，1删除用户，2归还
        confirmDialog = new ConfirmDialog(this);
        Bundle bundle = new Bundle();
        // The payer's row leads to a disband confirmation; any other row confirms removing that
        // user, and only this path stores a userId.
        if (user.isMain()) {
            bundle.putInt("type", ConfirmDialog.DisbandCabinet);
        } else {
            bundle.putInt("type", ConfirmDialog.DelCabinet);
            bundle.putInt("userId", user.getUserId());
        }
        confirmDialog.setArguments(bundle);
        confirmDialog.show(getSupportFragmentManager(), "Confirm");
    }

    @Override
    public void onAddUser(String phoneNum) {
        // The trimmed phone text goes straight to the presenter; an empty string is not filtered
        // here.
        mPresenter.doAddCabinetUser(cabinetId, phoneNum);
    }

    @Override
    public void onConfirm(int type,int userId) {
        // userId is used only for DelCabinet, and unknown types are ignored.
        switch (type){
            case ConfirmDialog.OpenCabinet:
                mPresenter.doOpenCabinet(cabinetId);
                break;
            case ConfirmDialog.DelCabinet:
                mPresenter.doDelCabinetUser(cabinetId,userId);
                break;
            case ConfirmDialog.DisbandCabinet:
                mPresenter.doCabinetRecycle(cabinetId);
                break;
            default:
                break;
        }
    }
}
