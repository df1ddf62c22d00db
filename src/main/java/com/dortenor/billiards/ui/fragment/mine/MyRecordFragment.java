/*
 * Shows a user's match records in a two-page pager, current season and all seasons, with each page
 * a RecordDataFragment. initView wires the pager and both popups and asks SeasonPresenter for the
 * season list. showSeaconCollect then picks the first season, fills the season popup and triggers
 * the first refresh of both pages. Type picks arrive through onSelected and season picks through
 * the lambda set in initView, while onPageSelected restyles the header views to mark the selected
 * page.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.mine.SeasonCollectContract;
import com.dortenor.billiards.mvp.presenter.mine.SeasonPresenter;
import com.dortenor.billiards.pojo.SeasonPojo;
import com.dortenor.billiards.ui.adapter.common.PagerAdapter;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.widget.MatchPartPop;
import com.dortenor.billiards.widget.MatchTypePop;

import java.util.ArrayList;
import java.util.List;

/**
 * Both popups feed fragment.refresh(type, saiji): the type popup changes type, the season popup
 * changes saiji. The type popup also refreshes allFragment, which shows all seasons.
 */
public class MyRecordFragment extends BaseMvpFragment<SeasonPresenter>
        implements MatchTypePop.OnSelectedListener, ViewPager.OnPageChangeListener, SeasonCollectContract.ISeasonCollectView {
    PagerAdapter mAdapter;
    List<Fragment> mFragmentList;
    MatchTypePop pop;
    MatchPartPop matchPartPop;
    List<SeasonPojo> matchPartData;
    String[] mTitles = {"当前赛季", "全部赛季"};
    String[] matchType = {"排位赛", "现金赛", "对抗赛", "全部对局"};
    /**
     * The default of 3 points at the last entry of matchType, so requests start with that entry's
     * type.
     */
    int type = 3;
    /**
     * Season id as a string, set from a SeasonPojo id by showSeaconCollect or by a season pick; it
     * stays null until one of those runs.
     */
    String saiji;
    RecordDataFragment fragment;
    /**
     * Page 1 (全部赛季): refreshed with a null season, which asks for all seasons.
     */
    RecordDataFragment allFragment;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tv_match_type)
    TextView matchTypeTv;

    @BindView(R.id.cur_v_1)
    TextView cur1;

    @BindView(R.id.cur_v_2)
    TextView cur2;

    @BindView(R.id.cur_v_3)
    ImageView cur3;

    @BindView(R.id.cur_v_4)
    View cur4;

    @BindView(R.id.all_v_1)
    TextView all1;
    @BindView(R.id.all_v_2)
    View all2;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_record, container, false);
    }

    @Override
    protected void initData() {
        // List order fixes the page index: fragment is page 0 and allFragment is page 1, and
        // onClick and onPageSelected rely on this order.
        mFragmentList = new ArrayList<>();
        fragment = new RecordDataFragment();
        allFragment = new RecordDataFragment();
        mFragmentList.add(fragment);
        mFragmentList.add(allFragment);
        mAdapter = new PagerAdapter(getChildFragmentManager(), mFragmentList, mTitles);
    }

    @Override
    protected void initView() {
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(mAdapter);
        pop = new MatchTypePop(getContext()).createPopup();
        pop.setOnSelectedListener(this);
        matchPartPop = (MatchPartPop) new MatchPartPop(getContext()).createPopup();
        // Closing the season popup always resets the arrow to its down state, undoing the up arrow
        // set when btn_cur opened it.
        matchPartPop.setOnDismissListener(() -> cur3.setImageResource(R.mipmap.ic_arrow_down_o));
        // i is a position in matchPartData, so the popup must hold the same list that
        // showSeaconCollect stored; only page 0 is refreshed, since page 1 always gets a null
        // season.
        matchPartPop.setOnSelectedListener(i -> {
            cur1.setText(matchPartData.get(i).getCompetitionSeasonName());
            saiji = matchPartData.get(i).getId() + "";
            fragment.refresh(type, saiji);
        });
        // The reply comes back through showSeaconCollect, which performs the first data load of
        // both pages.
        getPresenter().getSeasonList();
    }

    @Override
    public void onSelected(int i) {
        matchTypeTv.setText(matchType[i]);
        type = i;
        // A type change affects both pages: page 0 keeps its season and page 1 keeps a null
        // season.
        fragment.refresh(type, saiji);
        allFragment.refresh(type, null);
    }

    @OnClick({R.id.btn_match_type, R.id.btn_all, R.id.btn_cur})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_match_type:
                pop.showAtAnchorView(view, 2, 3, 0, -SizeUtils.dp2px(getContext(), 22f));
                break;
            case R.id.btn_cur:
                // The season popup opens only when the current-season page is already shown; a tap
                // from page 1 just switches pages.
                if (mViewPager.getCurrentItem() == 0) {
                    cur3.setImageResource(R.mipmap.ic_arrow_up_o);
                    matchPartPop.showAtAnchorView(view, 2, 3, 0, SizeUtils.dp2px(getContext(), 1f));
                } else {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.btn_all:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 gives its labels text_color_2 and shows cur4, and page 1 mirrors this with all1
        // and all2.
        if (i == 0) {
            cur1.setTextColor(getResourceColor(R.color.text_color_2));
            cur2.setTextColor(getResourceColor(R.color.text_color_2));
            cur3.setImageResource(R.mipmap.ic_arrow_down_o);
            cur4.setVisibility(View.VISIBLE);
            all1.setTextColor(getResourceColor(R.color.text_color_1));
            all2.setVisibility(View.INVISIBLE);
        } else {
            cur1.setTextColor(getResourceColor(R.color.text_color_1));
            cur2.setTextColor(getResourceColor(R.color.text_color_1));
            cur3.setImageResource(R.mipmap.ic_arrow_down);
            cur4.setVisibility(View.INVISIBLE);
            all1.setTextColor(getResourceColor(R.color.text_color_2));
            all2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected SeasonPresenter getPresenter() {
        return new SeasonPresenter(this);
    }

    @Override
    public void showSeaconCollect(List<SeasonPojo> seasonList) {
        // The first entry becomes both the shown season name and saiji, so the list needs at least
        // one season.
        matchPartData = seasonList;
        cur1.setText(matchPartData.get(0).getCompetitionSeasonName());
        matchPartPop.setData(matchPartData);
        saiji = matchPartData.get(0).getId() + "";
        fragment.refresh(type, saiji);
        allFragment.refresh(type, null);
    }
}
