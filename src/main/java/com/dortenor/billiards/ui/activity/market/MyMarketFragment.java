/*
 * Shows one tab of the user's own goods. The presenter fetches the full list, showGoodsList splits
 * it into listed goods and all others, and the type argument picks which half the adapter shows. A
 * row's action icon opens a small popup menu to take the goods offline or put them online,
 * depending on type, or to delete them. The chosen goods are kept in currentItem and removed from
 * the adapter when the presenter reports success. Pull to refresh reloads the whole list.
 */
package com.dortenor.billiards.ui.activity.market;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.market.GoodsListContract;
import com.dortenor.billiards.mvp.presenter.market.GoodsListPresenter;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMarketFragment extends BaseMvpFragment<GoodsListPresenter> implements MyMarketAdapter.OnItemClickListener, GoodsListContract.IGoodsListView {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private PopupWindow pop;
    private LinearLayoutManager manager;
    private MyMarketAdapter mAdapter;
    /**
     * 0 selects the listed goods and the take-offline action; any other value selects the rest and
     * the put-online action.
     */
    private int type;

    /**
     * Create the fragment through this method, since initData reads the type from the arguments
     * bundle and would fail on a null bundle.
     */
    public static MyMarketFragment getInstance(int testType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", testType);
        MyMarketFragment fragment = new MyMarketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected GoodsListPresenter getPresenter() {
        return new GoodsListPresenter(this);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.refresh_recylerview, parent, false);
    }


    @Override
    protected void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MyMarketAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled, and each refresh, like the first load, fetches the
        // complete list again.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMyGoodsList();
            }
        });
        mPresenter.getMyGoodsList();
    }


    @Override
    public void onItemClick(GoodsPojo goodsId, View view, int position) {
        // A tap while the menu is open only closes it, so a second tap on any action icon
        // dismisses the menu instead of opening another.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            return;
        }
        showPop(view, position, goodsId);
    }

    /**
     * The goods the last chosen menu action was sent for. Each success callback removes this item.
     */
    private GoodsPojo currentItem;

    private void showPop(View layout, int position, GoodsPojo goodsId) {
        View popView = View.inflate(getActivity(), R.layout.pop_market, null);
        // A new PopupWindow is built on every call and replaces the reference held in pop.
        pop = new PopupWindow(popView);
        pop.setWidth(SizeUtils.dp2px(getActivity(), 130));
        pop.setHeight(SizeUtils.dp2px(getActivity(), 90));
        pop.setAnimationStyle(R.style.TopPopStyle);
        // A background is set so that, with outside touch and focus enabled, tapping outside or
        // pressing back dismisses the window.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // The window is as wide as set above (130dp), whatever its content measures.
        int popWidth = pop.getWidth();
        TextView tv_down = popView.findViewById(R.id.tv_down);
        TextView tv_deleter = popView.findViewById(R.id.tv_deleter);
        if (type == 0) {
            tv_down.setText("下架");
        } else {
            tv_down.setText("上架");
        }
        // Near the bottom of the visible rows the menu opens above the icon, centred on it;
        // otherwise it drops down below the icon. For an icon at x=900px that is 60px wide, with a
        // 390px menu, the left edge is 900 + 30 - 195 = 735. The top sits one menu height (90dp)
        // above the icon.
        if (position + 1 >= manager.findLastVisibleItemPosition()) {
            popView.setBackgroundResource(R.drawable.market_pop_bg);
            int[] outLocation = new int[2];
            layout.getLocationOnScreen(outLocation);
            popView.setBackgroundResource(R.drawable.market_pop_bg);
            pop.showAtLocation(layout, Gravity.NO_GRAVITY,
                    outLocation[0] + layout.getWidth() / 2 - popWidth / 2, outLocation[1] - SizeUtils.dp2px(getActivity(), 90));
        } else {
            popView.setBackgroundResource(R.drawable.pop_top_bg);
            pop.showAsDropDown(layout);
        }
        // This only starts the presenter call; the row goes away later, in upSuccess or
        // downSuccess, not when the menu closes.
        tv_down.setOnClickListener(view1 -> {
            //上架或者是下架
            currentItem = goodsId;
            if (type == 0) {
                mPresenter.secondDown(Integer.parseInt(goodsId.getId()));
            } else {
                mPresenter.secondUp(Integer.parseInt(goodsId.getId()));
            }
            pop.dismiss();
        });

        tv_deleter.setOnClickListener(view1 -> {
            currentItem = goodsId;
            mPresenter.deleteGoods(Integer.parseInt(goodsId.getId()));
            pop.dismiss();
        });
    }

    @Override
    public void showGoodsList(List<GoodsPojo> data) {
        smartRefreshLayout.finishRefresh();
        List<GoodsPojo> upGoods = new ArrayList<>();
        List<GoodsPojo> downGoods = new ArrayList<>();
        for (GoodsPojo goods : data) {
            //状态是审核通过并且已上线时才属于上架
            if (goods.getExamine() == 1 && goods.getIsOnlineStatus() == 1) {
                upGoods.add(goods);
            } else {
                downGoods.add(goods);
            }
        }
        if (type == 0) {
            //上架
            mAdapter.replaceAll(upGoods);
        } else {
            mAdapter.replaceAll(downGoods);
        }
    }

    @Override
    public void showEmpty() {
        // The pull indicator is stopped here too, otherwise an empty result would leave it
        // spinning.
        super.showEmpty();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        ToastUtils.showToast(msg);
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void upSuccess(String msg) {
        ToastUtils.showToast("商品上架成功");
        // currentItem is null only before the first menu action, and then no row is removed.
        if (currentItem != null) {
            mAdapter.removeItem(currentItem);
        }
    }

    @Override
    public void downSuccess(String msg) {
        ToastUtils.showToast("商品下架成功");
        if (currentItem != null) {
            mAdapter.removeItem(currentItem);
        }
    }

    @Override
    public void deleteSuccess(String msg) {
        ToastUtils.showToast("商品删除成功");
        if (currentItem != null) {
            mAdapter.removeItem(currentItem);
        }
    }

    @Override
    public void showUserMarketList(List<GoodsPojo> data) {

    }
}
