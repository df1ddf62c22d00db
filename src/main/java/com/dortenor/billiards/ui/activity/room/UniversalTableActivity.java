/*
 * Shows the promotion table of a match split by scene, with each scene in the intent's list
 * becoming a tab. Selecting a tab asks the presenter for that scene's pairings, and showPromoList
 * or showEmpty puts the answer into one shared adapter. The other view callbacks of the contract
 * are left empty.
 */
package com.dortenor.billiards.ui.activity.room;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.match.PromotionContract;
import com.dortenor.billiards.mvp.presenter.match.PromotionPresenter;
import com.dortenor.billiards.pojo.MatchAndSencePojo;
import com.dortenor.billiards.pojo.MatchBonusPojo;
import com.dortenor.billiards.pojo.PreliminaryBean;
import com.dortenor.billiards.pojo.WaitGamePoJo;
import com.dortenor.billiards.ui.adapter.roomball.PreliminaryAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 晋级表：每个赛场一个标签，选中后列出该赛场的对阵
 */
public class UniversalTableActivity extends BaseMvpActivity<PromotionPresenter> implements PromotionContract.IPromotionView {

    private List<MatchAndSencePojo> mScenes;
    private PreliminaryAdapter mAdapter;

    public static void launcher(Context context, List<MatchAndSencePojo> scenes) {
        Intent intent = new Intent(context, UniversalTableActivity.class);
        // The cast requires the list's runtime class to be Serializable, such as ArrayList; any
        // other list type throws ClassCastException here.
        intent.putExtra("scenes", (Serializable) scenes);
        context.startActivity(intent);
    }

    @Override
    protected PromotionPresenter getPresenter() {
        return new PromotionPresenter(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        // initView iterates this list, so the extra must be present.
        mScenes = (List<MatchAndSencePojo>) getIntent().getSerializableExtra("scenes");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_universal_table);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PreliminaryAdapter();
        recyclerView.setAdapter(mAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_scene);
        // Registered before any tab exists so that the automatic selection of the first added tab
        // reaches onTabSelected. With an empty scene list no tab is added and nothing is
        // requested.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match list indexes because tabs are added in list order. The scene
                // id is a string and must parse as an int; for example, "17" requests scene 17.
                mPresenter.getPromoList(Integer.parseInt(mScenes.get(tab.getPosition()).id));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // 第一个标签加入时即被选中并加载
        for (MatchAndSencePojo scene : mScenes) {
            tabLayout.addTab(tabLayout.newTab().setText(scene.sceneName));
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("晋级表").showBack().show();
    }

    @Override
    public void showPromoList(List<PreliminaryBean.DataList> beans) {
        mAdapter.setNewData(beans);
    }

    @Override
    public void showEmpty() {
        // A new placeholder view is built on each call; clearing the data with null lets the
        // adapter show it.
        TextView empty = new TextView(this);
        empty.setText("暂无对阵");
        empty.setGravity(Gravity.CENTER);
        // The padding is 120 px above and below, not dp.
        empty.setPadding(0, 120, 0, 120);
        mAdapter.setEmptyView(empty);
        mAdapter.setNewData(null);
    }

    /**
     * Not used by this screen.
     */
    @Override
    public void showSenceNames(List<MatchAndSencePojo> list) {
    }

    @Override
    public void showWaitGame(WaitGamePoJo pojo) {
    }

    @Override
    public void showMatchBonus(List<MatchBonusPojo> list) {
    }
}
