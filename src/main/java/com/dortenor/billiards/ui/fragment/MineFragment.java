/*
 * Shows the signed-in user's profile header (avatar, blurred avatar backdrop, name, counts,
 * declaration and authentication state) and opens the mine-area screens from its rows.
 * MinePresenter fetches the data when the tab becomes visible while resumed, on resume while
 * visible, and on pull-to-refresh. It then calls showMineData back to fill the views and end the
 * refresh indicator. Most rows are wired by the @OnClick method; two are wired by hand in
 * initView.
 */
package com.dortenor.billiards.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRefreshFragment;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.ImageListener;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.ui.activity.market.MyMarketActivity;
import com.dortenor.billiards.ui.activity.mine.ApplyAuthActivity;
import com.dortenor.billiards.ui.activity.mine.MyAttentionActivity;
import com.dortenor.billiards.ui.activity.mine.MyBattleListActivity;
import com.dortenor.billiards.ui.activity.mine.MyCardActivity;
import com.dortenor.billiards.ui.activity.mine.MyCollectActivity;
import com.dortenor.billiards.ui.activity.mine.MyMatchHistoryActivity;
import com.dortenor.billiards.ui.activity.mine.MyOrderActivity;
import com.dortenor.billiards.ui.activity.mine.MyPaymentListActivity;
import com.dortenor.billiards.ui.activity.mine.MyScanActivity;
import com.dortenor.billiards.ui.activity.mine.SettingActivity;
import com.dortenor.billiards.ui.activity.mine.TopSettingActivity;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;

import jp.wasabeef.glide.transformations.internal.FastBlur;

/**
 * 我的: the signed-in user's profile summary (loaded each time the tab is shown) and the
 * entries of the mine area.
 */
public class MineFragment extends BaseRefreshFragment<MinePresenter> implements MineContract.IMineView {

    @BindView(R.id.v_status)
    View statusbar;
    @BindView(R.id.iv_head)
    ImageView headIv;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.xingbie)
    ImageView xingbie;
    @BindView(R.id.fabu)
    TextView fabu;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.fensi)
    TextView fensi;
    @BindView(R.id.huozan)
    TextView huozan;
    @BindView(R.id.blur)
    ImageView blur;
    @BindView(R.id.btn_auth)
    TextView authBtn;
    @BindView(R.id.ll_auth_success)
    LinearLayout authSuccessLayout;
    @BindView(R.id.xuanyan)
    TextView xuanyan;

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes the placeholder view to the device's status bar height so the header content
        // starts below the bar.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(getContext())));
        // Rows the binding does not wire.
        mRoot.findViewById(R.id.btn_my_match).setOnClickListener(v -> startActivity(new Intent(getContext(), MyMatchHistoryActivity.class)));
        mRoot.findViewById(R.id.btn_my_order).setOnClickListener(v -> startActivity(new Intent(getContext(), MyOrderActivity.class)));
    }

    /**
     * In a pager, a visibility change can arrive while the fragment is not resumed. The isResumed
     * check skips the fetch in that case, and onResume makes it once the fragment comes up, so
     * whichever of the two comes last triggers a fresh load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            mPresenter.getMineInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the fetch for an off-screen page the pager keeps alive; the visibility callback
        // covers it when it is shown.
        if (getUserVisibleHint()) {
            mPresenter.getMineInfo();
        }
    }

    @Override
    protected void onRefresh() {
        mPresenter.getMineInfo();
    }

    @Override
    public void showMineData(MinePojo pojo) {
        // Ends the pull indicator for every load, including loads started by visibility rather
        // than by a pull.
        mPtrLayout.refreshComplete();
        ImageManager.getInstance().loadNet(pojo.getHeadImage(), headIv, new LoadOption().setIsCircle(true));
        // A second fetch of the same head image as a Bitmap feeds the blurred backdrop; on failure
        // the backdrop is left as it was.
        ImageManager.getInstance().getBitmap(getContext(), pojo.getHeadImage(), new ImageListener<Bitmap>() {
            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onSuccess(Bitmap result) {
                // Posting to the view runs the update on its UI thread, whatever thread delivers
                // the result. 10 is the blur radius, and false asks FastBlur to work on a copy
                // instead of the fetched bitmap.
                blur.post(() -> blur.setImageBitmap(FastBlur.blur(result, 10, false)));
            }
        });
        userName.setText(pojo.getUserName());
        // Sex 0 shows R.mipmap.nan; any other value shows R.mipmap.nv.
        xingbie.setImageResource(pojo.getSex() == 0 ? R.mipmap.nan : R.mipmap.nv);
        fabu.setText(String.valueOf(pojo.getReleaseTotal()));
        guanzhu.setText(String.valueOf(pojo.getFollowTotal()));
        fensi.setText(String.valueOf(pojo.getFansTotal()));
        huozan.setText(String.valueOf(pojo.getPraiseTotal()));
        // A null or empty declaration is replaced by a fixed placeholder sentence.
        xuanyan.setText(TextUtils.isEmpty(pojo.getDeclaration()) ? "这个人很懒，什么都没有留下" : pojo.getDeclaration());
        // Authentication 0 shows the apply button and hides the success row; any other value does
        // the reverse, so exactly one of the two is visible.
        authBtn.setVisibility(pojo.getAuthentication() == 0 ? View.VISIBLE : View.GONE);
        authSuccessLayout.setVisibility(pojo.getAuthentication() == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.btn_auth, R.id.my_collect, R.id.btn_my_card, R.id.btn_attention, R.id.btn_fans, R.id.btn_setting,
            R.id.btn_payment, R.id.btn_my_battle2, R.id.btn_my_scan, R.id.btn_top_setting, R.id.btn_market})
    public void onClick(View view) {
        // Only the ids listed in @OnClick reach this switch, and each opens one screen.
        switch (view.getId()) {
            case R.id.btn_auth:
                startActivity(new Intent(getContext(), ApplyAuthActivity.class));
                break;
            case R.id.my_collect:
                startActivity(new Intent(getContext(), MyCollectActivity.class));
                break;
            case R.id.btn_my_card:
                // Opens the card screen for the current user's id.
                MyCardActivity.launcher(getContext(), CommonUtils.getUserId());
                break;
            case R.id.btn_attention:
                // Attention and fans open the same screen, told apart by the second argument: 0
                // here, 1 for fans.
                MyAttentionActivity.launcher(getContext(), 0);
                break;
            case R.id.btn_fans:
                MyAttentionActivity.launcher(getContext(), 1);
                break;
            case R.id.btn_setting:
                SettingActivity.launcher(getContext());
                break;
            case R.id.btn_payment:
                MyPaymentListActivity.launcher(getContext());
                break;
            case R.id.btn_my_battle2:
                MyBattleListActivity.launcher(getContext());
                break;
            case R.id.btn_my_scan:
                startActivity(new Intent(getContext(), MyScanActivity.class));
                break;
            case R.id.btn_top_setting:
                startActivity(new Intent(getContext(), TopSettingActivity.class));
                break;
            case R.id.btn_market:
                startActivity(new Intent(getContext(), MyMarketActivity.class));
                break;
        }
    }
}
