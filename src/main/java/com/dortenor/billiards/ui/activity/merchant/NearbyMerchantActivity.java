/*
 * Hosts the venue finder: a header with city choice, search and shortcut buttons above a
 * three-page pager of recommended venues, saved venues and coaches. The first page's fragment is
 * held in mRecommendFragment. The search box, the city picker and the rank shortcut switch the
 * pager to page 0 and then call search or sort on it, while the map button reads its first room.
 * Page positions follow the order the fragments are added, and the saved and coach shortcuts use
 * positions 1 and 2.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.ui.activity.match.TabMapActivity;
import com.dortenor.billiards.ui.adapter.common.NavigatorAdapter;
import com.dortenor.billiards.ui.fragment.merchant.AssistantListFragment;
import com.dortenor.billiards.ui.fragment.merchant.RecommendMerchantFragment;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.NoScrollViewPager;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;
import com.dortenor.billiards.widget.tabindicator.ViewPagerHelper;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.CommonNavigator;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近商户：城市、搜索、入驻认证 / 收藏 / 排行 / 教练入口、地图，推荐 / 收藏 / 教练三页
 */
public class NearbyMerchantActivity extends BaseActivity {

    @BindView(R.id.v_header)
    View mHeaderView;
    @BindView(R.id.ll_header)
    LinearLayout mHeaderLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tab_layout)
    MagicIndicator mTabLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.ll_recommend_topic)
    LinearLayout mRecommendTopicLayout;
    @BindView(R.id.ll_search)
    LinearLayout mSearchLayout;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout mCollToolBarLayout;
    @BindView(R.id.v_status_view)
    View mStatusView;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.btn_city)
    TextView tvCityName;

    /**
     * Kept as a field because the search box, the city picker, the rank shortcut and the map
     * button all call this first page directly.
     */
    private RecommendMerchantFragment mRecommendFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NearbyMerchantActivity.class));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_nearby_merchant);
        // A spacer view in this layout takes the status bar's height, and the base activity's
        // status bar view is hidden.
        mStatusView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);

        mRecommendFragment = RecommendMerchantFragment.newInstance(0);
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order sets page positions: 0 recommended, 1 saved, 2 coaches. onClick relies on
        // these numbers.
        fragments.add(mRecommendFragment);
        fragments.add(RecommendMerchantFragment.newInstance(1));
        fragments.add(new AssistantListFragment());
        AbFragmentPagerAdapter adapter = new AbFragmentPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"推荐", "收藏", "教练"});
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page within the retained range, so switching
        // tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new NavigatorAdapter(fragments, mViewPager, adapter));
        mTabLayout.setNavigator(navigator);
        // bind keeps the tab indicator in step with both swipes and setCurrentItem calls.
        ViewPagerHelper.bind(mTabLayout, mViewPager);

        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a search. It jumps to the first page and
            // sends the trimmed text there.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mViewPager.setCurrentItem(0);
                mRecommendFragment.search(mSearchEt.getText().toString().trim());
                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.btn_city, R.id.fl_auth, R.id.fl_save, R.id.fl_rank, R.id.fl_coach, R.id.iv_map, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_city:
                // A fresh hot-city list is built on every tap.
                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "101010100"));
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                CityPicker.from(this).setHotCities(hotCities).setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A picked city is shown on the button and then searched by name on the
                        // first page, the same path a typed search takes.
                        tvCityName.setText(data.getName());
                        mViewPager.setCurrentItem(0);
                        mRecommendFragment.search(data.getName());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLocate() {
                    }
                }).show();
                break;
            case R.id.fl_auth:
                // 商户入驻认证
                startActivity(new Intent(this, AddMerchantActivity.class));
                break;
            case R.id.fl_save:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.fl_rank:
                // Ranking has no page of its own: it switches to page 0 and re-sorts the
                // recommended list by level.
                mViewPager.setCurrentItem(0);
                mRecommendFragment.sort(RecommendMerchantFragment.SORT_LEVEL);
                break;
            case R.id.fl_coach:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.iv_map:
                // 地图上显示离我最近的商户
                BilliardsRoomPojo room = mRecommendFragment.firstRoom();
                // When the first page has no room to give, a toast is shown instead of opening the
                // map.
                if (room == null) {
                    ToastUtils.showToast("附近暂无商户");
                } else {
                    TabMapActivity.launcher(this, room.getPositionLatitude(), room.getPositionLongitude(), room.getBilliardsName());
                }
                break;
        }
    }
}
