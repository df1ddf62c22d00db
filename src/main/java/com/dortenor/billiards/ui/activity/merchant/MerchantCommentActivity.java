/*
 * Collects a review for a finished order and sends it in one presenter call. The review is five
 * star ratings, each with a text label, plus toggleable tags and free text. Rating listeners write
 * into mScores and tag clicks flip each tag's selected flag. onClick reads both at submit time,
 * together with the typed text. The order id from the launcher intent is passed back unchanged,
 * and showCommentSuccess closes the screen.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.merchant.MerchantCommentContract;
import com.dortenor.billiards.mvp.presenter.merchant.MerchantCommentPresenter;
import com.dortenor.billiards.utils.RatingBar;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.TagLayout;

import java.util.ArrayList;

/**
 * 评价商户（订单完成后）：总体、位置、服务、卫生、设施五项评分，评价内容和标签
 */
public class MerchantCommentActivity extends BaseMvpActivity<MerchantCommentPresenter> implements MerchantCommentContract.IMerchantCommentView {

    /**
     * Indexed by rating minus one, so ratings 1 to 5 map to entries 0 to 4; a rating of 4 picks
     * "满意".
     */
    private static final String[] SCORE_TEXT = {"很差", "较差", "一般", "满意", "非常满意"};

    @BindView(R.id.rb_total)
    RatingBar mTotalRb;
    @BindView(R.id.rb_location)
    RatingBar mLocationRb;
    @BindView(R.id.rb_service)
    RatingBar mServiceRb;
    @BindView(R.id.rb_hygiene)
    RatingBar mHygieneRb;
    @BindView(R.id.rb_facilities)
    RatingBar mFacilitiesRb;
    @BindView(R.id.tv_total)
    TextView mTotalTv;
    @BindView(R.id.tv_location)
    TextView mLocationTv;
    @BindView(R.id.tv_service)
    TextView mServiceTv;
    @BindView(R.id.tv_hygiene)
    TextView mHygieneTv;
    @BindView(R.id.tv_facilities)
    TextView mFacilitiesTv;
    @BindView(R.id.et_advice_content)
    EditText messageInfoEt;
    @BindView(R.id.tag_layout)
    TagLayout mTagLayout;

    private String mOrderId;
    /**
     * 总体、位置、服务、卫生、设施
     */
    private final int[] mScores = new int[5];

    public static void launcher(Context context, String orderId) {
        Intent intent = new Intent(context, MerchantCommentActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected MerchantCommentPresenter getPresenter() {
        return new MerchantCommentPresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("评价").showBack().show();
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_merchant_comment);
        RatingBar[] bars = {mTotalRb, mLocationRb, mServiceRb, mHygieneRb, mFacilitiesRb};
        TextView[] texts = {mTotalTv, mLocationTv, mServiceTv, mHygieneTv, mFacilitiesTv};
        for (int i = 0; i < bars.length; i++) {
            // A per-iteration copy of i is needed because a lambda can only capture effectively
            // final locals.
            int index = i;
            bars[i].setOnRatingChangeListener(rating -> {
                // A bar that is never touched leaves its slot at 0, and 0 is what gets submitted
                // for that item.
                mScores[index] = rating;
                // A rating of 0 clears the label instead of indexing SCORE_TEXT at -1.
                texts[index].setText(rating > 0 ? SCORE_TEXT[rating - 1] : "");
            });
            bars[i].init();
        }
        for (int i = 0; i < mTagLayout.getChildCount(); i++) {
            View tag = mTagLayout.getChildAt(i);
            tag.setOnClickListener(v -> {
                // The selected flag is the tag's only state: submit reads it back, and the
                // background merely mirrors it.
                v.setSelected(!v.isSelected());
                v.setBackgroundResource(v.isSelected() ? R.drawable.bg_tag_comment_positive : R.drawable.bg_tag_comment_negative);
            });
        }
    }

    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        // 选中的标签接在评价内容前
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < mTagLayout.getChildCount(); i++) {
            TextView tag = (TextView) mTagLayout.getChildAt(i);
            if (tag.isSelected()) {
                // Example: tags A and B selected with text "ok" give "#A #B ok".
                content.append('#').append(tag.getText()).append(' ');
            }
        }
        content.append(messageInfoEt.getText().toString().trim());
        // Selected tags alone make the content non-empty. So only a submit with no tags and blank
        // text is stopped here.
        if (content.length() == 0) {
            ToastUtils.showToast("请填写评价内容");
            return;
        }
        // Scores go in the fixed order total, location, service, hygiene, facilities, matching the
        // bars array in initView. An empty list fills the third argument.
        mPresenter.comment(mOrderId, content.toString(), new ArrayList<>(), mScores[0], mScores[1], mScores[2],
                mScores[3], mScores[4]);
    }

    @Override
    public void showCommentSuccess() {
        ToastUtils.showToast("评价成功");
        finish();
    }
}
