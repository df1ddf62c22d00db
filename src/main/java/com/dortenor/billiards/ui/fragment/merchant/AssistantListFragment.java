/*
 * Requests page 0 of the coach list as soon as the view is set up. If the presenter reports none,
 * it shows a placeholder image with a waiting message; otherwise it hides the image and shows how
 * many coaches came back.
 */
package com.dortenor.billiards.ui.fragment.merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpFragment;
import com.dortenor.billiards.mvp.contract.merchant.BilliardsCoachListContract;
import com.dortenor.billiards.mvp.presenter.merchant.BilliardsCoachListPresenter;
import com.dortenor.billiards.pojo.BilliardsCoachPojo;

import java.util.List;

/**
 * 教练 / 助教：没有教练时显示入驻中的图片
 */
public class AssistantListFragment extends BaseMvpFragment<BilliardsCoachListPresenter> implements
        BilliardsCoachListContract.IBilliardsCoachListView {

    /**
     * Bound through ButterKnife, which needs a non-private field, whereas mHintTv is looked up by
     * hand in initView.
     */
    @BindView(R.id.iv_coach)
    ImageView mCoachIv;
    private TextView mHintTv;

    @Override
    protected BilliardsCoachListPresenter getPresenter() {
        return new BilliardsCoachListPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_assistant_list, container, false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mHintTv = mRoot.findViewById(R.id.tv_coach_hint);
        // The request is sent only after mHintTv is assigned, so whichever callback answers can
        // set its text.
        mPresenter.getBilliardsCoachList(0);
    }

    @Override
    public void showEmpty() {
        mCoachIv.setVisibility(View.VISIBLE);
        mHintTv.setText("教练入驻中，敬请期待");
    }

    @Override
    public void showBilliardsCoachList(List<BilliardsCoachPojo> list) {
        mCoachIv.setVisibility(View.GONE);
        // For example, three items give "共3位教练"; the number counts only the items in this one
        // page.
        mHintTv.setText("共" + list.size() + "位教练");
    }
}
