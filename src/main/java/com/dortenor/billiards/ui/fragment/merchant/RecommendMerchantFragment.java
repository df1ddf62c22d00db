/*
 * Lists billiard rooms, either recommended around the stored location (type 0) or collected by the
 * user (type 1), on top of BaseListFragment's paging through mCurrentPage. Every reload path
 * (first view, search, sort, price filter) resets the page to 0 and calls load, while load-more
 * increments the page. load picks the presenter by type and passes the keyword, location, price
 * ceiling and sort. Both presenters reply through showPage. The sort held in mSort is mirrored on
 * the two sort buttons by showSort, and the sort bar is visible only for type 0.
 */
package com.dortenor.billiards.ui.fragment.merchant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListFragment;
import com.dortenor.billiards.mvp.contract.merchant.CollectionRoomContract;
import com.dortenor.billiards.mvp.contract.merchant.RecommendRoomContract;
import com.dortenor.billiards.mvp.presenter.merchant.CollectionRoomPresenter;
import com.dortenor.billiards.mvp.presenter.merchant.RecommendRoomPresenter;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.ui.adapter.room.RoomAdapter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.widget.dialog.NearbyMerchantDialog;

import java.util.List;

/**
 * 附近商户列表：type 0 推荐（按距离 / 星级排序，可按价格上限筛选，可按关键字搜索），1 我收藏的商户。
 */
public class RecommendMerchantFragment extends BaseListFragment<RecommendRoomPresenter> implements
        RecommendRoomContract.IRecommendRoomView, CollectionRoomContract.ICollectionRoomView {

    /**
     * 排序：1 距离由近到远，7 星级由高到低
     */
    public static final int SORT_DISTANCE = 1;
    public static final int SORT_LEVEL = 7;

    @BindView(R.id.ll_sort_level)
    LinearLayout mLevelSortLayout;
    @BindView(R.id.ll_sort_nearby)
    LinearLayout mNearbySortLayout;
    @BindView(R.id.ll_filter)
    LinearLayout mFilterLayout;
    @BindView(R.id.iv_back_to_top)
    ImageView mBackToTopIv;
    @BindView(R.id.iv_back_to_top2)
    ImageView mBackToTopIv2;
    @BindView(R.id.ll_sort_parent)
    LinearLayout mSortParentLayout;
    @BindView(R.id.tv_sort_distance)
    TextView mDistanceSortTv;
    @BindView(R.id.tv_sort_level)
    TextView mLevelSortTv;
    @BindView(R.id.iv_sort_distance)
    ImageView mDistanceSortIv;
    @BindView(R.id.iv_sort_level)
    ImageView mLevelSortIv;
    @BindView(R.id.view_shape)
    View viewShape;

    private int mType;
    private int mSort = SORT_DISTANCE;
    /**
     * Price ceiling sent with the recommended query. It stays 0 until the filter dialog sets it.
     */
    private int mPriceRange;
    /**
     * Never null, because search maps a null keyword to "".
     */
    private String mKeyword = "";
    /**
     * Created on the first filter tap and reused afterwards, so the listener is attached only
     * once.
     */
    private NearbyMerchantDialog mFilterDialog;

    public static RecommendMerchantFragment newInstance(int type) {
        RecommendMerchantFragment fragment = new RecommendMerchantFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecommendRoomPresenter getPresenter() {
        return new RecommendRoomPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recommend_merchant, container, false);
    }

    @Override
    protected void initData() {
        mType = getArguments().getInt("type");
        // The adapter is created here because initView hands it to the RecyclerView.
        mAdapter = new RoomAdapter();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        super.initView();
        // Sorting applies only to the recommended query, so the sort bar is hidden for collected
        // rooms.
        mSortParentLayout.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        showSort();
        onRefresh();
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void onRefresh() {
        mCurrentPage = 0;
        load();
    }

    @Override
    protected void onLoadMore() {
        mCurrentPage++;
        load();
    }

    private void load() {
        if (mType == 1) {
            // Each load builds a new CollectionRoomPresenter with this fragment as its view, and
            // its result returns through showCollectionRoomList. Keyword, price and sort are not
            // sent for collections.
            new CollectionRoomPresenter(this).getRecommendRoomList(mCurrentPage);
        } else {
            // The call passes longitude before latitude, and the price ceiling and sort before the
            // page.
            mPresenter.getRecommendRoomList(mKeyword, CommonUtils.getUserLocation().longitude,
                    CommonUtils.getUserLocation().latitude, mPriceRange, mSort, mCurrentPage);
        }
    }

    /**
     * 按关键字（商户名、地址或城市）重新查找
     */
    public void search(String keyword) {
        mKeyword = keyword == null ? "" : keyword;
        onRefresh();
    }

    /**
     * 按星级或距离排序后重新加载
     */
    public void sort(int sort) {
        mSort = sort;
        showSort();
        onRefresh();
    }

    private void showSort() {
        int on = ContextCompat.getColor(getContext(), R.color.color_text_green);
        int off = ContextCompat.getColor(getContext(), R.color.text_color_3);
        mDistanceSortTv.setTextColor(mSort == SORT_DISTANCE ? on : off);
        mLevelSortTv.setTextColor(mSort == SORT_LEVEL ? on : off);
        mDistanceSortIv.setSelected(mSort == SORT_DISTANCE);
        mLevelSortIv.setSelected(mSort == SORT_LEVEL);
    }

    @OnClick({R.id.ll_sort_level, R.id.ll_sort_nearby, R.id.ll_filter, R.id.iv_back_to_top, R.id.iv_back_to_top2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sort_level:
                sort(SORT_LEVEL);
                break;
            case R.id.ll_sort_nearby:
                sort(SORT_DISTANCE);
                break;
            case R.id.ll_filter:
                if (mFilterDialog == null) {
                    mFilterDialog = new NearbyMerchantDialog(getContext());
                    // 按价格上限筛选（最低消费不高于上限），品质与计费方式不参与查询
                    mFilterDialog.setOnFilterListenter((quality, lowPrice, highPrice, chronograph) -> {
                        // A negative ceiling is clamped to 0, so -1 becomes 0. Quality, the low
                        // price and the billing type do not change the query.
                        mPriceRange = Math.max(highPrice, 0);
                        mFilterDialog.dismiss();
                        onRefresh();
                    });
                }
                mFilterDialog.show();
                break;
            case R.id.iv_back_to_top:
            case R.id.iv_back_to_top2:
                // Both back-to-top buttons jump to the first row without animating.
                mRecyclerView.scrollToPosition(0);
                break;
        }
    }

    /**
     * 第一个商户（默认按距离排序时即最近的商户），没有时为 null
     */
    public BilliardsRoomPojo firstRoom() {
        // The cast is needed because the adapter's data list is not typed to rooms. The result is
        // whatever row is first among those loaded.
        return mAdapter.getData().isEmpty() ? null : (BilliardsRoomPojo) mAdapter.getData().get(0);
    }

    @Override
    public void showRecommendRoomList(List<BilliardsRoomPojo> list) {
        showPage(list);
    }

    @Override
    public void showCollectionRoomList(List<BilliardsRoomPojo> list) {
        // Collected rooms go down the same path into BaseListFragment's showPage.
        showRecommendRoomList(list);
    }
}
