/*
 * Feedback screen that shows a live character count for its text box and closes on cancel or on
 * the back view. getPresenter returns null, and no shown method sends the text anywhere.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.base.BasePresenter;

/**
 * The activity itself is the text watcher, registered on the edit box in initView.
 */
public class FeedBackActivity extends BaseMvpActivity implements TextWatcher {

    @BindView(R.id.feed_tv_num)
    TextView feedTvNum;
    @BindView(R.id.feed_edit_content)
    EditText feedEditContent;

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar()
                .setTitle("投诉反馈")
                .setLeftText("取消", v -> {
                    finish();
                })
                .show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feedback);
        feedEditContent.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the trimmed text, so leading and trailing spaces are not counted: "  ab " shows
        // 2/200.
        String commentEditor = s.toString().trim();
        int length = commentEditor.length();
        // 200 is only displayed here. This method does not shorten the text.
        feedTvNum.setText(length + "/" + 200);
    }

    @OnClick(R.id.max_des_back)
    public void onClick(View v) {
        finish();
    }
}
