/*
 * Shows ranking lists for one ranking type in a ViewPager, with a radio group acting as tabs for
 * country, province, city and area scopes. initData reads type and tabType from the intent and
 * asks the presenter for the user's own rank. initView themes the header and builds a pager with
 * only the country page. When showMyRankInfo or upAreaSuccess supplies a war zone JSON with
 * province, city and area keys, the pager is rebuilt with all four pages. The address picker sends
 * a chosen location to the presenter, and onNewIntent repeats the setup for new extras.
 */
package com.dortenor.billiards.ui.activity.rank;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.AbFragmentPagerAdapter;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.rank.RankContract;
import com.dortenor.billiards.mvp.presenter.rank.RankPresenter;
import com.dortenor.billiards.pojo.RankItem;
import com.dortenor.billiards.ui.fragment.rank.RankListFragment;
import com.dortenor.billiards.utils.AddressPickTask;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RankActivity extends BaseMvpActivity<RankPresenter> implements ViewPager.OnPageChangeListener,RankContract.IRankView {
    @BindView(R.id.v_status)View statusbar;
    @BindView(R.id.viewpager)ViewPager mViewPager;
    @BindView(R.id.radio_group)RadioGroup mRadioGroup;
    @BindView(R.id.rank_text)ImageView rank_text;
    @BindView(R.id.rank_title)LinearLayout rank_title;
    @BindView(R.id.radio_country)RadioButton radio_country;
    @BindView(R.id.raido_province)RadioButton raido_province;
    @BindView(R.id.radio_city)RadioButton radio_city;
    @BindView(R.id.radio_area)RadioButton radio_area;
    @BindView(R.id.tv_title)TextView tv_title;
    /**
     * Read from the intent with 0 as the fallback and passed to every list fragment. upDateUi
     * restyles the screen only for 0, 1 or 2.
     */
    private int type;//0为段位,1为战力,2为积分
    /**
     * In upDateUi, 0 selects the plain title image and any other value selects the alternative
     * image. The value is also passed to every fragment.
     */
    private int tabType;
    /**
     * Last rank given to showMyRankInfo. It is null until then, so the address picker falls back
     * to default names.
     */
    private RankItem myRank;
    /**
     * Rebuilt on each initViewPage call; index i matches pager page i.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected RankPresenter getPresenter() {
        return new RankPresenter(this);
    }

    /**
     * Both extras are read back in initData, or in onNewIntent when a new intent arrives.
     */
    public static void launcher(Context context, int type, int tabType) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tabType", tabType);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rank);
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
        // Starts with the country page only; the other tabs stay hidden until a war zone arrives.
        initViewPage(null);
        upDateUi();
        // Maps each tab to a fixed page index: country 0, province 1, city 2 and area 3.
        // onPageSelected does the reverse, so the tab and the page stay in step whichever side
        // changes.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.raido_province:
                    mViewPager.setCurrentItem(1);
                    break;
                case R.id.radio_city:
                    mViewPager.setCurrentItem(2);
                    break;
                case R.id.radio_area:
                    mViewPager.setCurrentItem(3);
                    break;
                case R.id.radio_country:
                    mViewPager.setCurrentItem(0);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both extras default to 0, so a missing extra shows type 0 rather than keeping the
        // previous value.
        type = intent.getIntExtra("type", 0);
        tabType = intent.getIntExtra("tabType", 0);
        upDateUi();
        initViewPage(null);
        // The pager was just reset to the country page only. The regional pages come back only
        // when showMyRankInfo or upAreaSuccess passes a war zone.
        mPresenter.getMyRankInfo(type,"country");
    }

    public void initViewPage(JSONObject warZone) {
        // Clears the pager's child views before the new adapter replaces the old one.
        mViewPager.removeAllViews();
        AbFragmentPagerAdapter mAdapter = new AbFragmentPagerAdapter(getSupportFragmentManager(), addFragment(warZone));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        // One page needs a limit of 1. With four pages, a limit of 4 keeps every regional page
        // alive, so switching tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(warZone==null?1:4);
        // Returns the selection to the country tab, matching the new adapter, which starts at page
        // 0.
        radio_country.setChecked(true);
    }

    /**
     * 根据数据更新名称
     */
    public void upDateUi() {
        // Each case sets the same seven views from one matching set of resources: the title image,
        // the title text, the header background, and the background and text colour of all four
        // tabs. A type outside 0 to 2 leaves the layout's defaults in place.
        switch (type) {
            case 0:
                // tabType 0 uses the first image; any other value uses the alternative image.
                if (tabType==0) {
                    rank_text.setImageResource(R.drawable.rank_duan_text);
                } else {
                    rank_text.setImageResource(R.drawable.rank_snk_duan_text);
                }
                tv_title.setText("段位排行榜");
                rank_title.setBackgroundResource(R.drawable.rank_duan_bg);
                radio_country.setBackgroundResource(R.drawable.rank_duan_tab_bg);
                radio_country.setTextColor(getResources().getColorStateList(R.color.rank_duan_tab_text_color));
                raido_province.setBackgroundResource(R.drawable.rank_duan_tab_bg);
                raido_province.setTextColor(getResources().getColorStateList(R.color.rank_duan_tab_text_color));
                radio_city.setBackgroundResource(R.drawable.rank_duan_tab_bg);
                radio_city.setTextColor(getResources().getColorStateList(R.color.rank_duan_tab_text_color));
                radio_area.setBackgroundResource(R.drawable.rank_duan_tab_bg);
                radio_area.setTextColor(getResources().getColorStateList(R.color.rank_duan_tab_text_color));
                break;
            case 1:
                if (tabType==0) {
                    rank_text.setImageResource(R.drawable.rank_zl_text);
                } else {
                    rank_text.setImageResource(R.drawable.rank_snk_zl_text);
                }
                tv_title.setText("战力排行榜");
                rank_title.setBackgroundResource(R.drawable.rank_zl_bg);
                radio_country.setBackgroundResource(R.drawable.rank_zl_tab_bg);
                radio_country.setTextColor(getResources().getColorStateList(R.color.rank_zl_tab_text_color));
                raido_province.setBackgroundResource(R.drawable.rank_zl_tab_bg);
                raido_province.setTextColor(getResources().getColorStateList(R.color.rank_zl_tab_text_color));
                radio_city.setBackgroundResource(R.drawable.rank_zl_tab_bg);
                radio_city.setTextColor(getResources().getColorStateList(R.color.rank_zl_tab_text_color));
                radio_area.setBackgroundResource(R.drawable.rank_zl_tab_bg);
                radio_area.setTextColor(getResources().getColorStateList(R.color.rank_zl_tab_text_color));
                break;
            case 2:
                if (tabType==0) {
                    rank_text.setImageResource(R.drawable.rank_jf_text);
                } else {
                    rank_text.setImageResource(R.drawable.rank_snk_jf_text);
                }
                tv_title.setText("积分排行榜");
                rank_title.setBackgroundResource(R.drawable.rank_jf_bg);
                radio_country.setBackgroundResource(R.drawable.rank_jf_tab_bg);
                radio_country.setTextColor(getResources().getColorStateList(R.color.rank_jf_tab_text_color));
                raido_province.setBackgroundResource(R.drawable.rank_jf_tab_bg);
                raido_province.setTextColor(getResources().getColorStateList(R.color.rank_jf_tab_text_color));
                radio_city.setBackgroundResource(R.drawable.rank_jf_tab_bg);
                radio_city.setTextColor(getResources().getColorStateList(R.color.rank_jf_tab_text_color));
                radio_area.setBackgroundResource(R.drawable.rank_jf_tab_bg);
                radio_area.setTextColor(getResources().getColorStateList(R.color.rank_jf_tab_text_color));
                break;
            default:
                break;
        }
    }

    /**
     * tab页数据
     */
    private ArrayList<Fragment> addFragment(JSONObject warZone) {
        // The country page always comes first and takes its label from the country tab's current
        // text.
        fragments = new ArrayList<>();
        fragments.add(RankListFragment.newFragment(type, tabType,"country",radio_country.getText().toString()));

        if (warZone != null) {
            // optString returns an empty string for a missing key, so a partial war zone still
            // builds all four pages, with blank labels where data is missing.
            raido_province.setVisibility(View.VISIBLE);
            raido_province.setText(warZone.optString("province"));
            radio_city.setVisibility(View.VISIBLE);
            radio_city.setText(warZone.optString("city"));
            radio_area.setVisibility(View.VISIBLE);
            radio_area.setText(warZone.optString("area"));

            // The order must stay province, city, area so the pages line up with indices 1 to 3
            // used by the tab listener and onPageSelected.
            fragments.add(RankListFragment.newFragment(type, tabType,"province",raido_province.getText().toString()));
            fragments.add(RankListFragment.newFragment(type, tabType,"city",radio_city.getText().toString()));
            fragments.add(RankListFragment.newFragment(type, tabType,"area",radio_area.getText().toString()));
        } else {
            // INVISIBLE rather than GONE keeps the tab row's spacing while only the country page
            // exists.
            raido_province.setVisibility(View.INVISIBLE);
            radio_city.setVisibility(View.INVISIBLE);
            radio_area.setVisibility(View.INVISIBLE);
        }
        return fragments;
    }



    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        tabType = getIntent().getIntExtra("tabType", 0);
        //获取自己的排行信息
        mPresenter.getMyRankInfo(type,"country");
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only indices 0 to 3 can exist, so the default branch never changes the tab.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                mRadioGroup.check(R.id.radio_country);
                break;
            case 1:
                mRadioGroup.check(R.id.raido_province);
                break;
            case 2:
                mRadioGroup.check(R.id.radio_city);
                break;
            case 3:
                mRadioGroup.check(R.id.radio_area);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.iv_check_address, R.id.check_rank, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_check_address:
                onAddressPicker();
                break;
            case R.id.check_rank:
                // Opens the list screen for the same ranking type; tabType is not passed on.
                CheckRankActivity.start(this, type);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 选择省市区三级联动弹窗
     */
    public void onAddressPicker() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Builds the same province, city and area JSON shape that initViewPage reads and
                // hands it to the presenter.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("province",province.getAreaName());
                    jsonObject.put("city",city.getAreaName());
                    jsonObject.put("area",county.getAreaName());
                    mPresenter.upMineInfoLocation(jsonObject.toString());

                } catch (JSONException e) {
                }
            }
        });
        try {
            // Preselects the picker with the user's saved war zone. A missing or unparsable war
            // zone falls back to the same fixed default names in both the else branch and the
            // catch.
            if (myRank != null && !TextUtils.isEmpty(myRank.getWarZone())) {
                JSONObject jsonObject = new JSONObject(myRank.getWarZone());
                task.execute(jsonObject.optString("province"),jsonObject.optString("city"),jsonObject.optString("area"));
            }else {
                task.execute("北京","北京","丰台");
            }
        } catch (JSONException e) {
            task.execute("北京","北京","丰台");
        }
    }

    @Override
    public void showMyRankInfo(RankItem rankItem) {
        myRank = rankItem;
        String warZone = rankItem.getWarZone();
        // An empty or malformed war zone gives the country-only pager, so each call leaves a
        // working adapter in place.
        if (!TextUtils.isEmpty(warZone)) {
            try {
                JSONObject jsonObject = new JSONObject(warZone);
                initViewPage(jsonObject);
            } catch (JSONException e) {
                initViewPage(null);
            }
        }else {
            initViewPage(null);
        }
    }

    @Override
    public void upAreaSuccess(String area) {
        // Keeps myRank in step with the new area so the next address picker opens on it. If no
        // rank has loaded yet, only the pager changes.
        if (myRank != null) {
            myRank.setWarZone(area);
        }
        try {
            // A string that is not valid JSON is only logged, and the current pages stay as they
            // were.
            JSONObject jsonObject = new JSONObject(area);
            initViewPage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shoRankList(List<RankItem> rankItems) {

    }
}
