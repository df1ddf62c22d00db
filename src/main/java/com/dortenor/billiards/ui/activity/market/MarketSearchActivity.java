/*
 * Shows a two-column list of market goods that match a typed keyword, and sends the user's
 * position with each request. A search starts from the keyboard's search action, from
 * pull-to-refresh or from load-more. Each one asks GoodsListPresenter for a page, and the
 * presenter answers through showGoodsList, showEmpty or showError. The shared page counter ties
 * request and reply together: 0 means the reply replaces the list and ends a refresh, and any
 * higher value means it is appended and ends a load-more. A one-shot location fix can update lat
 * and lng, which otherwise hold the last saved position.
 */
package com.dortenor.billiards.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.market.GoodsListContract;
import com.dortenor.billiards.mvp.presenter.market.GoodsListPresenter;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.ui.adapter.goods.MarketAdapter;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;

import java.util.List;

public class MarketSearchActivity extends BaseMvpActivity<GoodsListPresenter> implements GoodsListContract.IGoodsListView, AMapLocationListener {

    @BindView(R.id.v_status)
    View statusbar;

    @BindView(R.id.action_search)
    EditText action_search;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MarketAdapter mAdapter;
    /**
     * Zero-based index of the page most recently requested. Any new search or refresh resets it to
     * 0, each load-more raises it before requesting, and a failed load-more steps it back.
     */
    private int page;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;//定位的配置

    /**
     * Coordinates sent with every search. They stay 0.0 until initData copies the saved location
     * in.
     */
    private double lat;
    private double lng;

    /**
     * Opens the screen from any Context. No extras are passed; the keyword comes only from the
     * input field.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, MarketSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected GoodsListPresenter getPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_marketsearch);
        // The local spacer takes the real status bar height while the base class's own status bar
        // view is hidden.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(MarketSearchActivity.this, 2);
        recycleView.setLayoutManager(layoutManager);
        mAdapter = new MarketAdapter();
        recycleView.setAdapter(mAdapter);


        // Focusing the field and calling showSoftInput brings the keyboard up as soon as the
        // screen opens.
        action_search.setFocusable(true);
        action_search.setFocusableInTouchMode(true);
        action_search.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(action_search, 0);
        // Only the search key starts a query, and blank input is consumed without a request.
        // Returning false for other actions leaves them to the default handling.
        action_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                String keyword = action_search.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) return true;
                page = 0;
                // The 1 and the -1 arguments are the same on every call in this class; only the
                // keyword, the coordinates and the page vary.
                mPresenter.getGoodsList(keyword, lat, lng, 1, -1, -1, -1, -1, -1, -1,page);
                return true;
            }
            return false;
        });
        action_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field, whether by typing or through action_clean, drops the current
                // results and resets paging, so no old goods stay on screen for an empty query.
                if (TextUtils.isEmpty(action_search.getText().toString().trim())) {
                    mAdapter.clear();
                    page = 0;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                String keyword = action_search.getText().toString().trim();
                // With no keyword there is nothing to page through. The footer is marked as
                // exhausted and the animation is ended here, because no presenter reply will come
                // to end it.
                if (TextUtils.isEmpty(keyword)) {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Example: after the first page (page 0), a load-more asks for page 1. If that
                // fails, showError sets page back to 0, so the next pull asks for page 1 again.
                page += 1;
                mPresenter.getGoodsList(keyword, lat, lng, 1, -1, -1, -1, -1, -1, -1,page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                String keyword = action_search.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishRefresh();
                    return;
                }
                page = 0;
                mPresenter.getGoodsList(keyword, lat, lng, 1, -1, -1, -1, -1,-1, -1,page);
            }
        });

      // Applies the fade animation pair when this screen opens; finish applies the same pair when
      // it closes.
      overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

    }

    @Override
    protected void initData() {
        // Searches use the last saved position until (and unless) a fresh fix arrives.
        lat = CommonUtils.getUserLocation().latitude;
        lng = CommonUtils.getUserLocation().longitude;
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        // Asks for a single fix only; the client is released in onDestroy.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void finish() {
        // The transition is set right after super.finish so that it replaces the default closing
        // animation.
        super.finish();
        overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_cencle, R.id.action_clean})
    public void onClick(View view) {
        // Cancel hides the keyboard before finishing so it does not stay open over the previous
        // screen. Clean only empties the field and lets the text watcher clear the list.
        if (view.getId() == R.id.tv_cencle) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(action_search.getWindowToken(), 0);
            finish();
        } else if (view.getId() == R.id.action_clean){
            action_search.setText("");
        }
    }

    @Override
    public void showGoodsList(List<GoodsPojo> list) {
        // page decides how a reply is applied. At 0 the list is replaced and the refresh is
        // closed; otherwise the rows are appended and the load-more is closed. After any non-empty
        // page, more data is treated as possible.
        if (page == 0){
            mAdapter.replaceAll(list);
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        }else {
            mAdapter.addAllLast(list);
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showUserMarketList(List<GoodsPojo> list) {

    }

    @Override
    public void deleteSuccess(String msg) {

    }

    @Override
    public void downSuccess(String msg) {

    }

    @Override
    public void upSuccess(String msg) {

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // An empty first page clears the list, while an empty later page keeps what is already
        // shown. Both cases mark the end of data, so load-more stops offering itself.
        if (page == 0){
            mAdapter.clear();
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String content) {
        super.showError(content);
        if (page == 0){
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishRefresh();
        }else {
            // A failed load-more steps page back so that a retry requests the same page instead of
            // skipping it. A failed first page has nothing to undo.
            page -= 1;
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result or any non-zero error code leaves the previous coordinates in place.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) return;
        lat = aMapLocation.getLatitude();
        lng = aMapLocation.getLongitude();
        // Saving the fix means it becomes the starting position the next time the screen reads the
        // saved location.
        CommonUtils.saveLocationInfo(lat,lng);
    }
}
