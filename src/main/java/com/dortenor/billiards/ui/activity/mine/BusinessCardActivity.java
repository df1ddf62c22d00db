/*
 * Shows a player's profile card: a header with avatar, name, badges, war zone, counts and rank,
 * above three tabbed pages. Loading runs as a chain. initData asks MinePresenter for the user,
 * showMineData fills the header and asks SeasonPresenter for seasons, and showSeaconCollect picks
 * the season and only then builds the three fragments and the pager. Until that last step
 * fragments is null, and the refresh and load-more handlers check for this. Those handlers forward
 * to whichever page is on screen. Scrolling swaps a large header for a compact one and pins the
 * tab row at the top.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.base.CustomViewPager;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.contract.mine.SeasonCollectContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.mvp.presenter.mine.SeasonPresenter;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.pojo.SeasonPojo;
import com.dortenor.billiards.ui.fragment.mine.BusinessMarketFragment;
import com.dortenor.billiards.ui.fragment.mine.FightFragment;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.ObservableNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCardActivity extends BaseMvpActivity<MinePresenter> implements ViewPager.OnPageChangeListener, MineContract.IMineView, ObservableNestedScrollView.ScrollViewListener, SeasonCollectContract.ISeasonCollectView {


    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Whose card is shown. It falls back to the signed-in user when the launching intent carries
     * no "userId".
     */
    private int userId;
    /**
     * Pager index last seen by onPageSelected, or set right after the adapter is built.
     * onScrollChanged uses it to pick which fragment to notify.
     */
    private int curPosition;
    @BindView(R.id.scrollView)
    ObservableNestedScrollView mScrollView;
    @BindView(R.id.layout_heard)
    LinearLayout layout_heard;
    @BindView(R.id.iv_heard)
    ImageView iv_heard;
    @BindView(R.id.layout_zl)
    LinearLayout layout_zl;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_duan_icon1)
    ImageView iv_duan_icon1;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_war_zone)
    TextView tv_war_zone;
    @BindView(R.id.tv_combat_effectiveness)
    TextView tv_combat_effectiveness;
    @BindView(R.id.iv_gender)
    ImageView iv_gender;
    @BindView(R.id.iv_authenticate)
    ImageView iv_authenticate;
    @BindView(R.id.layout_fb)
    LinearLayout layout_fb;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.tv_gz)
    TextView tv_gz;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.layout_heard1)
    LinearLayout layout_heard1;
    @BindView(R.id.iv_heard1)
    ImageView iv_heard1;
    @BindView(R.id.iv_gender1)
    ImageView iv_gender1;
    @BindView(R.id.iv_authenticate1)
    ImageView iv_authenticate1;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    @BindView(R.id.layout_tab)
    LinearLayout layout_tab;
    @BindView(R.id.layout_temp)
    LinearLayout layout_temp;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Id of the chosen season as text, set in showSeaconCollect before the fight pages are
     * created. It stays null if no season matches.
     */
    private String season;
    private SeasonPresenter seasonPresenter;
    /**
     * Built once the season list arrives. Indexes 0 and 1 are fight pages of type 0 and 1, and
     * index 2 is the market page, matching the three radio buttons.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Profile from showMineData, kept so the fight pages can be created with it later.
     */
    private MinePojo data;
    @BindView(R.id.iv_user_at)
    ImageView userAtIv;
    @BindView(R.id.tv_user_at)
    TextView userAtTv;;

    public static void launcherActivity(Context context, int userId) {
        Intent intent = new Intent(context, BusinessCardActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }


    @Override
    protected MinePresenter getPresenter() {
        // As a side effect the season presenter is created here, so it already exists when
        // showMineData calls it.
        seasonPresenter = new SeasonPresenter(this);
        return new MinePresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_business_card);
        // The placeholder is sized to the real status bar height so the header content starts
        // below it, while mStatusBar is hidden.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        mScrollView.setScrollViewListener(this);
        // Each button selects its page. The fight tab turns load-more off; the other two clear any
        // no-more-data flag left by an earlier page and turn load-more back on.
        radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.radio_fight) {
                mViewPager.setCurrentItem(0);
                refreshLayout.setEnableLoadMore(false);
            } else if (id == R.id.radio_video) {
                mViewPager.setCurrentItem(1);
                refreshLayout.setNoMoreData(false);
                refreshLayout.setEnableLoadMore(true);

            } else if (id == R.id.radio_market) {
                mViewPager.setCurrentItem(2);
                refreshLayout.setNoMoreData(false);
                refreshLayout.setEnableLoadMore(true);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Before the pages exist there is nothing to load, so the footer is closed at once
                // instead of spinning.
                if (fragments == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                int currentItem = mViewPager.getCurrentItem();
                // Only the visible page is asked to load, and it receives the shared refresh
                // layout.
                if (fragments.get(currentItem) instanceof FightFragment) {
                    ((FightFragment) fragments.get(currentItem)).onLoadMore(BusinessCardActivity.this.refreshLayout);
                } else if (fragments.get(currentItem) instanceof BusinessMarketFragment) {
                    ((BusinessMarketFragment) fragments.get(currentItem)).onLoadMore(BusinessCardActivity.this.refreshLayout);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same guard as load-more: a pull before the season list arrives just ends the
                // refresh.
                if (fragments == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                int currentItem = mViewPager.getCurrentItem();
                if (fragments.get(currentItem) instanceof FightFragment) {
                    ((FightFragment) fragments.get(currentItem)).onRefresh(BusinessCardActivity.this.refreshLayout);
                } else if (fragments.get(currentItem) instanceof BusinessMarketFragment) {
                    ((BusinessMarketFragment) fragments.get(currentItem)).onRefresh(BusinessCardActivity.this.refreshLayout);
                }
            }
        });
    }

    private ArrayList<Fragment> addFragment(MinePojo data) {
        fragments = new ArrayList<>();
        // The first two pages share one fragment class and differ only by the type number. season
        // must already be set, since it is passed in here.
        fragments.add(FightFragment.newFragment(0, season, userId, data));
        fragments.add(FightFragment.newFragment(1, season, userId, data));
        fragments.add(BusinessMarketFragment.newFragment(userId));
        return fragments;
    }

    @Override
    protected void initData() {
        userId = getIntent().getIntExtra("userId", CommonUtils.getUserId());
        mPresenter.getUserInfo(userId);
    }


    @Override
    public void onPageSelected(int position) {
        // Scrolls back to the top only on a real page change, so selecting the same page again
        // keeps the scroll position.
        if (curPosition != position) {
            mScrollView.scrollTo(0, 0);
            curPosition = position;
        }
        // Keeps the radio buttons in step with swipes. Checking a button also fires the radio
        // listener, which sets the same page again and updates load-more.
        switch (position) {
            case 0:
                radioGroup.check(R.id.radio_fight);
                break;
            case 1:
                radioGroup.check(R.id.radio_video);
                break;
            case 2:
                radioGroup.check(R.id.radio_market);
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void showMineData(MinePojo data) {
        this.data = data;
        // Seasons are fetched only after the profile arrives, so data is already set when
        // showSeaconCollect builds the pages.
        seasonPresenter.getSeasonList();
        // The same avatar is loaded twice: as a circle for the large header and as a square with
        // 4dp rounded corners for the compact one.
        ImageManager.getInstance().loadNet(data.getHeadImage(), iv_heard1, new LoadOption().setIsCircle(true));
        ImageManager.getInstance().loadNet(data.getHeadImage(), iv_heard, new LoadOption().setRoundRadius(SizeUtils.dp2px(this, 4)));
        tv_username.setText(data.getUserName());
        tv_name1.setText(data.getUserName());
        // Sex 0 shows one icon; every other value shows the other.
        if (data.getSex() == 0) {
            iv_gender.setImageResource(R.mipmap.nan);
            iv_gender1.setImageResource(R.mipmap.nan);
        } else {
            iv_gender.setImageResource(R.mipmap.nv);
            iv_gender1.setImageResource(R.mipmap.nv);
        }
        if (data.getAuthentication() == 1) {
            iv_authenticate.setVisibility(View.VISIBLE);
            iv_authenticate1.setVisibility(View.VISIBLE);
        } else {
            iv_authenticate.setVisibility(View.GONE);
            iv_authenticate1.setVisibility(View.GONE);
        }
        tv_sign.setText(TextUtils.isEmpty(data.getDeclaration()) ? "" : ("宣言：" + data.getDeclaration()));

        // The war zone is stored as JSON text. For {"area":"North"} the label shows "North". Text
        // that is not valid JSON is shown as it is after the prefix.
        if (data.getWarZone()==null){
            tv_war_zone.setText("战区：未设置");
        }else {
            try {
                JSONObject jsonObject = new JSONObject(data.getWarZone());
                tv_war_zone.setText("战区：" + jsonObject.optString("area"));
            } catch (JSONException e) {
                e.printStackTrace();
                tv_war_zone.setText("战区："+data.getWarZone());

            }

        }

        tv_combat_effectiveness.setText("战力值：" + DataOptionUtils.getZhanli(data.getCombatEffectiveness()));
        // Concatenating with an empty string turns each count into text for setText.
        tv_release.setText("" + data.getReleaseTotal());

        tv_gz.setText("" + data.getFollowTotal());
        tv_fans.setText("" + data.getFansTotal());
        tv_zan.setText("" + data.getPraiseTotal());

        CustomNoticePojo.Duan rankingConfigurtion = data.getRankingConfigurtion();
        // Without a rank configuration, the rank icons and text keep whatever they showed before.
        if (rankingConfigurtion != null) {
            userAtIv.setImageResource(DataOptionUtils.getduanwei(rankingConfigurtion.getNo()));
            iv_duan_icon1.setImageResource(DataOptionUtils.getduanwei(rankingConfigurtion.getNo()));
            userAtTv.setText(rankingConfigurtion.getCurrentDuan());
        }
    }


    @Override
    public void onScrollChanged(ObservableNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The large header's measured height drives both thresholds below.
        int layout_heard_hight = layout_heard1.getMeasuredHeight();
        // Example: with a 400px large header, the compact header takes over once the scroll passes
        // 200px. The visibility checks make the swap happen only when the threshold is crossed,
        // not on every scroll event.
        if (y >= (layout_heard_hight / 2)) {
            if (layout_heard.getVisibility() == View.INVISIBLE) {
                layout_heard.setVisibility(View.VISIBLE);
                layout_heard1.setVisibility(View.INVISIBLE);
                layout_title.setBackgroundColor(Color.parseColor("#17191D"));
            }
        } else {
            if (layout_heard.getVisibility() == View.VISIBLE) {
                layout_heard.setVisibility(View.INVISIBLE);
                layout_heard1.setVisibility(View.VISIBLE);
                layout_title.setBackgroundColor(Color.TRANSPARENT);

            }
        }
        int zl_height = layout_zl.getMeasuredHeight();

        int fb_height = layout_fb.getMeasuredHeight();

        int zl_zhanli_height = tv_combat_effectiveness.getMeasuredHeight();
        // Past the whole header, the tab row is moved into layout_temp so it stays pinned. The
        // threshold is the summed heights of layout_heard1, layout_zl, layout_fb and the combat
        // text, e.g. 400+300+120+40 = 860px.
        if (y >= (layout_heard_hight + zl_height + fb_height + zl_zhanli_height)) {
            if (radioGroup.getParent() != layout_temp) {
                // A view can have only one parent, so the radio group leaves the tab row before it
                // is added to the pinned holder.
                layout_tab.removeView(radioGroup);
                layout_temp.addView(radioGroup);
                // The visible page is told whether the tab row is pinned. This reads fragments, so
                // the pages must already have been built.
                if (fragments.get(curPosition) instanceof FightFragment) {
                    ((FightFragment) fragments.get(curPosition)).onScroll(layout_temp, y, true);
                } else if (fragments.get(curPosition) instanceof BusinessMarketFragment) {
                    ((BusinessMarketFragment) fragments.get(curPosition)).onScroll(y, true);
                }

                layout_temp.setVisibility(View.VISIBLE);

            }
        } else {
            if (radioGroup.getParent() == layout_temp) {
                // removeAllViews detaches the radio group, which must happen before it can be
                // added back to layout_tab.
                layout_temp.removeAllViews();
                layout_temp.setVisibility(View.GONE);

                layout_tab.addView(radioGroup);

                if (fragments.get(curPosition) instanceof FightFragment) {
                    ((FightFragment) fragments.get(curPosition)).onScroll(layout_temp, y, false);
                } else if (fragments.get(curPosition) instanceof BusinessMarketFragment) {
                    ((BusinessMarketFragment) fragments.get(curPosition)).onScroll(y, false);
                }
            }
        }
    }

    @Override
    public void showSeaconCollect(List<SeasonPojo> data) {
        // The loop walks from the end, so the last write is the lowest index with isThis 0.
        // Example: ids [5,6,7] with isThis [1,0,0] set 7 and then 6, leaving season "6".
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getIsThis() == 0) {
                season = data.get(i).getId() + "";
            }
        }
        // Pages are created only now, once season is known.
        AbFragmentPagerAdapter myPagerAdapter
                = new AbFragmentPagerAdapter(getSupportFragmentManager(),
                addFragment(this.data));
        mViewPager.setAdapter(myPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // A limit of 3 is more than three pages ever need, so every page stays alive and keeps its
        // state across tab switches.
        mViewPager.setOffscreenPageLimit(3);
        // Keeps curPosition in step with the pager, since the first page is shown without a page
        // change.
        curPosition=mViewPager.getCurrentItem();
    }
}
