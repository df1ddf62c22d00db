/*
 * Shows the user's published works in four swipeable tabs under a header with avatar and counts.
 * initData builds one MyWorksFragment per tab and the pager adapter. initView wires the tab
 * indicator and pager to them and asks a MinePresenter for the user's profile. That profile
 * arrives in showMineData, which fills the header and title.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.ui.adapter.common.NavigatorAdapter;
import com.dortenor.billiards.ui.adapter.common.PagerAdapter;
import com.dortenor.billiards.ui.fragment.mine.MyWorksFragment;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;
import com.dortenor.billiards.widget.tabindicator.ViewPagerHelper;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

public class MyWorksActivity extends BaseMvpActivity<MinePresenter> implements MineContract.IMineView {
    @BindView(R.id.tab_layout)
    MagicIndicator mIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    List<Fragment> mFragmentList;
    /**
     * Tab titles are matched by index to the fragments built in initData, so both must keep the
     * same length and order.
     */
    String[] mTitles = new String[]{"全部", "文章", "视频", "小视频"};

    @BindView(R.id.iv_head)
    ImageView headIv;

    @BindView(R.id.fabu)
    TextView fabu;

    @BindView(R.id.guanzhu)
    TextView guanzhu;

    @BindView(R.id.fensi)
    TextView fensi;

    @BindView(R.id.huozan)
    TextView huozan;

    PagerAdapter mAdapter;

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        getTitleBar().showBack()
                .setRightImage(R.mipmap.shousuo, view -> {

                })
                .setRightImage2(R.mipmap.diandian, view -> {

                })
                .show();


    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_works);


        // initView reads mFragmentList and mAdapter, so initData must have run first; otherwise
        // the navigator and pager receive null.
        CommonNavigator commonNavigator1 = new CommonNavigator(getContext());
        commonNavigator1.setAdjustMode(true); // 自适应模式
        commonNavigator1.setAdapter(new NavigatorAdapter(mFragmentList, mViewPager, mAdapter));
        mIndicator.setNavigator(commonNavigator1);

        mViewPager.setAdapter(mAdapter);
        // Binding keeps the indicator's selected tab in step with the pager as pages change.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        getPresenter().getMineInfo();
    }

    @Override
    protected void initData() {
        mFragmentList = new ArrayList<>();
        // Each fragment gets a number from 6 to 9, in title order, and the current user id
        // narrowed with intValue.
        mFragmentList.add(MyWorksFragment.newFragment(6, CommonUtils.getUserId().intValue()));
        mFragmentList.add(MyWorksFragment.newFragment(7, CommonUtils.getUserId().intValue()));
        mFragmentList.add(MyWorksFragment.newFragment(8, CommonUtils.getUserId().intValue()));
        mFragmentList.add(MyWorksFragment.newFragment(9, CommonUtils.getUserId().intValue()));

        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
    }

    @Override
    public void showMineData(MinePojo data) {
        ImageManager.getInstance().loadNet(data.getHeadImage(), headIv, new LoadOption().setIsCircle(true));
        // Prefixing an empty string turns each count into text, so setText shows the digits
        // instead of treating the number as a string resource id.
        fabu.setText(""+data.getReleaseTotal());
        fensi.setText(""+data.getFansTotal());
        guanzhu.setText(""+data.getFollowTotal());
        huozan.setText(""+data.getPraiseTotal());
        // The title bar shows the user name only once this data arrives.
        getTitleBar().setTitle(data.getUserName());
    }
}
