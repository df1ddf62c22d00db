/*
 * Shows one ranking list, selected by an integer type, beneath a header holding the current user's
 * own rank entry. newFragment packs type, region and city name into the arguments. initData reads
 * them and asks the presenter for the user's entry and for page 0 of the list. Pull-to-refresh
 * resets page to 0 and load-more advances it. The presenter answers through shoRankList, showEmpty
 * or showError, which use page to choose between replacing and appending, and step page back when
 * a load-more fails or comes back empty.
 */
package com.dortenor.billiards.ui.fragment.rank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.rank.RankContract;
import com.dortenor.billiards.mvp.presenter.rank.RankPresenter;
import com.dortenor.billiards.pojo.RankItem;
import com.dortenor.billiards.ui.adapter.RankUserInfoAdapter;
import com.dortenor.billiards.utils.DataOptionUtils;

import java.util.List;

public class RankListFragment extends BaseMvpFragment<RankPresenter>
    implements RankContract.IRankView {

  @BindView(R.id.recycleView) RecyclerView recycleView;
  @BindView(R.id.layout) LinearLayout mLayout;
  @BindView(R.id.tv_point) TextView tv_point;
  @BindView(R.id.iv_head) ImageView iv_head;
  @BindView(R.id.tv_name) TextView tv_name;
  @BindView(R.id.tv_duan) TextView tv_duan;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.iv_duan_icon) ImageView iv_duan_icon;
  @BindView(R.id.tv_zl) TextView tv_zl;
  @BindView(R.id.layout_duan) LinearLayout layout_duan;
  private RankUserInfoAdapter mAdapter;
  /**
   * Zero-based page of the latest list request, starting at 0; it is shared by the refresh
   * listener and the result callbacks.
   */
  private int page;
  /**
   * The values 0, 1 and 2 pick the header layout in initView and the fields filled in
   * showMyRankInfo.
   */
  private int type;
  private String region;
  private String cityName;
  private int tabType;

  public static Fragment newFragment(int type, int tab, String re, String address) {
    Bundle args = new Bundle();
    args.putInt("type", type);
    args.putInt("tabType", tab);
    args.putString("region", re);
    args.putString("cityName", address);
    RankListFragment fragment = new RankListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void upAreaSuccess(String msg) {

  }

  @Override protected RankPresenter getPresenter() {
    return new RankPresenter(this);
  }

  @Override protected View createView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_rank_list, container, false);
  }

  /**
   * initView reads type for the adapter and header, so type must be set here before initView runs.
   */
  @Override protected void initData() {
    type = getArguments().getInt("type");
    region = getArguments().getString("region");
    cityName = getArguments().getString("cityName");
    mPresenter.getMyRankInfo(type, region);
    mPresenter.getRankList(page, type, region, cityName);
  }

  @Override protected void initView() {
    LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    mAdapter = new RankUserInfoAdapter(type);
    recycleView.setLayoutManager(manager);
    recycleView.setAdapter(mAdapter);

    // Type 0 shows the duan row; types 1 and 2 show tv_zl and differ only in background. Any other
    // value leaves the layout as inflated.
    if(type == 0) {
      layout_duan.setVisibility(View.VISIBLE);
      tv_zl.setVisibility(View.GONE);
      mLayout.setBackgroundResource(R.drawable.rank_duan_user_info);
    }else if(type == 1){
      layout_duan.setVisibility(View.GONE);
      tv_zl.setVisibility(View.VISIBLE);
      mLayout.setBackgroundResource(R.drawable.rank_zl_user_info);
    }else  if(type == 2){
      layout_duan.setVisibility(View.GONE);
      tv_zl.setVisibility(View.VISIBLE);
      mLayout.setBackgroundResource(R.drawable.rank_jf_user_info);
    }
    mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request, and an empty or failed result steps it back. For
        // example, page 2 becomes 3 and returns to 2, so the next load-more asks for 3 again.
        page++;
        mPresenter.getRankList(page, type, region, cityName);
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        mPresenter.getRankList(page, type, region, cityName);
      }
    });
  }

  @Override public void shoRankList(List<RankItem> list) {
    // Page 0 means a refresh, so the list is replaced; later pages are appended. Both paths
    // re-enable load-more after an earlier empty result.
    if (page == 0) {
      mAdapter.replaceAll(list);
      mSmartRefreshLayout.setNoMoreData(false);
      mSmartRefreshLayout.finishRefresh();
    } else {
      mAdapter.addAllLast(list);
      mSmartRefreshLayout.setNoMoreData(false);
      mSmartRefreshLayout.finishLoadMore();
    }
  }

  @Override public void showEmpty() {
    super.showEmpty();
    mSmartRefreshLayout.setNoMoreData(true);
    // On page 0 the old rows are cleared too, so an empty refresh shows no stale rows.
    if (page == 0) {
      mAdapter.clear();
      mSmartRefreshLayout.finishRefresh();
    } else {
      mSmartRefreshLayout.finishLoadMore();
      page--;
    }
  }

  @Override public void showError(String msg) {
    super.showError(msg);
    // Unlike an empty result, an error keeps load-more enabled so the same page can be retried.
    mSmartRefreshLayout.setNoMoreData(false);
    if (page == 0) {
      mSmartRefreshLayout.finishRefresh();
    } else {
      mSmartRefreshLayout.finishLoadMore();
      page--;
    }
  }

  @Override public void showMyRankInfo(RankItem item) {
    tv_point.setText(item.getRank() + "");
    tv_name.setText(item.getUserName());
    ImageManager.getInstance()
        .loadNet(item.getHeadImage(), iv_head, new LoadOption().setIsCircle(true));
    // Only type 0 fills the duan text and icon, and the icon is picked by the configuration's
    // number. Every other type shows the combat value after a fixed label.
    if (type == 0) {
      tv_duan.setText(item.getRankingConfigurtion().getCurrentDuan());
      iv_duan_icon.setImageResource(DataOptionUtils.getduanwei(item.getRankingConfigurtion().getNo()));
    }else {
      tv_zl.setText("战力："+DataOptionUtils.getZhanli(item.getCombat()));
    }
  }
}
