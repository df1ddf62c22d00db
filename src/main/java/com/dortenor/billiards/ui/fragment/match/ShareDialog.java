package com.dortenor.billiards.ui.fragment.match;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.ToastUtils;

/**
 * 分享弹窗（底部）：微信、朋友圈、QQ。本机没有可用的分享服务，点选平台只提示分享失败。
 * of(title, url) 带上要分享的标题和地址（参数 "title"、"url"）。
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener {

    public static ShareDialog of(String title, String url) {
        ShareDialog dialog = new ShareDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_cancel) {
            ToastUtils.showToast("分享失败，未找到可用的分享服务");
        }
        dimissDialog();
    }

    public void dimissDialog() {
        dismissAllowingStateLoss();
    }
}
