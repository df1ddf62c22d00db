/*
 * Shows a user's profile card: header details from the presenter's user info, plus a pager of four
 * tabs (record, two works lists and goods) tied to a tab indicator. initView depends on initData
 * having run first: initData reads the user id and builds the fragments and the pager adapter, and
 * initView then attaches the indicator and pager to that adapter and asks the presenter for the
 * user's info. The presenter answers through showMineData, which fills the header and loads the
 * head image twice, once blurred as a backdrop and once as a circular avatar.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.ImageListener;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.ui.adapter.common.NavigatorAdapter;
import com.dortenor.billiards.ui.adapter.common.PagerAdapter;
import com.dortenor.billiards.ui.fragment.mine.MyRecordFragment;
import com.dortenor.billiards.ui.fragment.mine.MyWorksFragment;
import com.dortenor.billiards.ui.fragment.mine.UserGoodsFragment;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.widget.tabindicator.MagicIndicator;
import com.dortenor.billiards.widget.tabindicator.ViewPagerHelper;
import com.dortenor.billiards.widget.tabindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.internal.FastBlur;

public class MyCardActivity extends BaseMvpActivity<MinePresenter> implements MineContract.IMineView {

    @BindView(R.id.blur)
    ImageView blur;
    @BindView(R.id.iv_head)
    ImageView headIv;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.xinyubi)
    TextView xinyubi;
    @BindView(R.id.tv_level)
    TextView level;
    @BindView(R.id.xingbie)
    ImageView xingbie;
    @BindView(R.id.renzheng)
    ImageView renzheng;
    @BindView(R.id.zhanqu)
    TextView zhanqu;
    @BindView(R.id.zhanli)
    TextView zhanli;
    @BindView(R.id.iv_mycard_back)
    ImageView ivMyCardBack;
    @BindView(R.id.danqianduanwei)
    ImageView dangqianduanwei;
    @BindView(R.id.zuigaoduanwei)
    ImageView zuigaoduanwei;
    @BindView(R.id.fabu)
    TextView fabu;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.fensi)
    TextView fensi;
    @BindView(R.id.huozan)
    TextView huozan;
    @BindView(R.id.v_status)
    View statusbar;

    @BindView(R.id.tab_layout)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    PagerAdapter mAdapter;
    List<Fragment> mFragmentList;
    /**
     * Tab titles are paired by position with the fragments added in initData, so the two must stay
     * in the same order and have the same length.
     */
    String[] mTitles = {"对战", "资讯", "小视频", "二手"};


    /**
     * The id travels as the "userId" extra; initData falls back to CommonUtils.getUserId() when
     * the extra is absent.
     */
    public static void launcher(Context context, int userId) {
        Intent intent = new Intent(context, MyCardActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }


    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initView() {
        setTitleStyle(4);
        setContentView(R.layout.activity_my_card);
        // The base status bar view is hidden, and the layout's own spacer is given the system
        // status bar's height, so the rest of this layout starts below the system bar.
        mStatusBar.setVisibility(View.GONE);

        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(getContext())));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        // mFragmentList and mAdapter must already be set by initData; if they were still null
        // here, the indicator and pager would have no pages.
        commonNavigator.setAdapter(new NavigatorAdapter(mFragmentList, mViewPager, mAdapter));
        mIndicator.setNavigator(commonNavigator);
        mViewPager.setAdapter(mAdapter);
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // The request uses thisUserID, which initData set from the intent.
        getPresenter().getUserInfo(thisUserID);
    }

    /**
     * 外部调用的用户ID
     */
    private int thisUserID;

    @Override
    protected void initData() {
        // Without a "userId" extra, the card is built for the id returned by
        // CommonUtils.getUserId().
        thisUserID = getIntent().getIntExtra("userId", CommonUtils.getUserId());
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new MyRecordFragment());
        // The two works pages differ only in their first argument and are both scoped to the same
        // user; the record page takes no user id.
        mFragmentList.add(MyWorksFragment.newFragment(7, thisUserID));
        mFragmentList.add(MyWorksFragment.newFragment(9, thisUserID));
        mFragmentList.add(UserGoodsFragment.newFragment(thisUserID));
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
    }

    @Override
    public void showMineData(MinePojo pojo) {
        // The backdrop load is wrapped so that any exception thrown while starting it is caught,
        // and the rest of the header is still filled in.
        try {
            // The head image is fetched as a bitmap so it can be blurred for the backdrop view; a
            // failed load leaves the backdrop unchanged.
            ImageManager.getInstance().getBitmap(getContext(), pojo.getHeadImage(), new ImageListener<Bitmap>() {
                @Override
                public void onFail(Throwable e) {

                }

                @Override
                public void onSuccess(Bitmap result) {
                    // Posting to the UI thread lets the callback update the view whichever thread
                    // delivers the bitmap.
                    MyCardActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The downloaded head image is blurred and shown in the backdrop view.
                            Bitmap blurBitmap = FastBlur.blur(result, 10, false);
                            blur.setImageBitmap(blurBitmap);
                        }
                    });

                }
            });
        } catch (Exception e) {

        }

        // The same image is loaded again, separately, as a circle for the avatar view.
        ImageManager.getInstance().loadNet(pojo.getHeadImage(), headIv, new LoadOption().setIsCircle(true));

        userName.setText(pojo.getUserName());
        // Labels are built by prefixing a fixed caption to the value; for example, a credit score
        // of 80 shows as 信誉币:80.
        xinyubi.setText("信誉币:" + pojo.getCreditScore());
        level.setText("Lv25");

        // Sex 0 picks the nan icon; any other value, including unexpected ones, picks nv.
        if (pojo.getSex() == 0) {
            xingbie.setImageResource(R.mipmap.nan);//设置性别

        } else {
            xingbie.setImageResource(R.mipmap.nv);
        }
        // The certification badge is hidden only for 0; any nonzero value shows it.
        if (pojo.getAuthentication() == 0) {
            renzheng.setVisibility(View.GONE);

        } else {
            renzheng.setVisibility(View.VISIBLE);
        }
        zhanqu.setText("战区:" + pojo.getWarZone());
        // Combat power is formatted through DataOptionUtils.getZhanli before the caption is added.
        zhanli.setText("战力:" + DataOptionUtils.getZhanli(pojo.getCombatEffectiveness()));
        CustomNoticePojo.Duan duan = pojo.getRankingConfigurtion();
        CustomNoticePojo.Duan maxduan = pojo.getHisRankingConfigurtion();
        // Both rank images come from the No of each rank object, mapped to a drawable by
        // DataOptionUtils.getduanwei; the current rank and the highest rank use the same mapping.
        dangqianduanwei.setImageResource(DataOptionUtils.getduanwei(duan.getNo()));
        zuigaoduanwei.setImageResource(DataOptionUtils.getduanwei(maxduan.getNo()));
        // Counts are turned into text by concatenating with an empty string, because setText with
        // a bare int would be read as a string resource id.
        fabu.setText("" + pojo.getReleaseTotal());
        fensi.setText("" + pojo.getFansTotal());
        guanzhu.setText("" + pojo.getFollowTotal());
        huozan.setText("" + pojo.getPraiseTotal());
        pojo.getBilliardsTotalReturnBaseDto().getData();


    }

    /**
     * Only the back image is routed here, and tapping it closes the card.
     */
    @OnClick({R.id.iv_mycard_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_mycard_back:
                finish();
                break;
        }
    }
}
