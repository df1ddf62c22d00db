/*
 * Bottom sheet that sends a title and link to WeChat, WeChat Moments or QQ through the Umeng
 * ShareAction. The factory `of` stores both values in the arguments, and onCreateView wires the
 * four buttons and pins the window to the bottom at full width. onClick maps the tapped view to a
 * platform, builds and starts the share, and closes the sheet on every tap. The platform's outcome
 * arrives later in shareListener, which reports it with a toast.
 */
package com.dortenor.billiards.ui.fragment.match;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dortenor.billiards.R;
import com.dortenor.billiards.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享弹窗（底部）：微信、朋友圈、QQ。点选的平台交给友盟分享（ShareAction），提示分享的结果。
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
        // The window belongs to the dialog that DialogFragment has already created by this point.
        // The transparent background lets the layout's own shape show, and bottom gravity with
        // MATCH_PARENT width makes the sheet span the lower edge.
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
            // Any id other than the QQ and Moments buttons falls through to SHARE_MEDIA.WEIXIN,
            // which covers the WeChat button.
            SHARE_MEDIA platform = v.getId() == R.id.tv_share_qq ? SHARE_MEDIA.QQ
                    : v.getId() == R.id.tv_share_circle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
            ShareAction action = new ShareAction(getActivity()).setPlatform(platform).setCallback(shareListener);
            Bundle args = getArguments();
            // Web media is attached only when a non-empty url was passed; without one the action
            // is shared with no media.
            if (args != null && !TextUtils.isEmpty(args.getString("url"))) {
                UMWeb web = new UMWeb(args.getString("url"));
                web.setTitle(args.getString("title"));
                action.withMedia(web);
            }
            action.share();
        }
        // This also runs for the cancel button, so every tap closes the sheet.
        // dismissAllowingStateLoss does not throw when the activity's state has already been
        // saved, unlike dismiss().
        dimissDialog();
    }

    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享已取消");
        }
    };

    public void dimissDialog() {
        dismissAllowingStateLoss();
    }
}
