// Stand-in for XUpdate 1.x UpdateDialogFragment: a plain dialog with the new version's name and notes and an update button.
package com.xuexiang.xupdate.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * Shows "是否升级到 x 版本？" and the notes. 升级 downloads through the proxy and shows progress on
 * the button; 关闭 (absent when forced) closes; 后台更新 (when the prompt allows it) closes during
 * the download. A finished download closes the dialog.
 */
public class UpdateDialogFragment extends DialogFragment {

    /**
     * newInstance sets the entity, proxy and prompt directly as fields, and onCreateView builds
     * the whole dialog in code. Pressing 升级 disables the button and downloads through the proxy.
     * The listener posts each callback to the main thread: it closes the dialog on completion and
     * re-enables the button on error.
     */
    private static final String TAG = "xupdate_dialog";

    private UpdateEntity mUpdateEntity;
    private IUpdateProxy mIUpdateProxy;
    private PromptEntity mPromptEntity;
    private Button mUpdateButton;
    private Button mBackgroundButton;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static UpdateDialogFragment newInstance(UpdateEntity updateEntity, IUpdateProxy updateProxy,
                                                   PromptEntity promptEntity) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.mUpdateEntity = updateEntity;
        fragment.mIUpdateProxy = updateProxy;
        fragment.mPromptEntity = promptEntity;
        return fragment;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(!mUpdateEntity.isForce());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(getContext());
        title.setText("是否升级到" + mUpdateEntity.getVersionName() + "版本？");
        title.setTextSize(18);
        root.addView(title);

        TextView content = new TextView(getContext());
        content.setText(mUpdateEntity.getUpdateContent());
        root.addView(content);

        mUpdateButton = new Button(getContext());
        mUpdateButton.setText("升级");
        mUpdateButton.setOnClickListener(v -> startDownload());
        root.addView(mUpdateButton);

        mBackgroundButton = new Button(getContext());
        mBackgroundButton.setText("后台更新");
        mBackgroundButton.setVisibility(View.GONE);
        mBackgroundButton.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(mBackgroundButton);

        if (!mUpdateEntity.isForce()) {
            Button close = new Button(getContext());
            close.setText("关闭");
            close.setOnClickListener(v -> dismissAllowingStateLoss());
            root.addView(close);
        }
        return root;
    }

    private void startDownload() {
        mUpdateButton.setEnabled(false);
        if (mPromptEntity != null && mPromptEntity.isSupportBackgroundUpdate()) {
            mBackgroundButton.setVisibility(View.VISIBLE);
        }
        mIUpdateProxy.startDownload(mUpdateEntity, new OnFileDownloadListener() {
            @Override
            public void onStart() {
                mHandler.post(() -> mUpdateButton.setText("下载中 0%"));
            }

            @Override
            public void onProgress(float progress, long total) {
                // The progress value runs from 0 to 1 and is rounded to a whole percent, so 0.456
                // shows as "下载中 46%".
                mHandler.post(() -> mUpdateButton.setText("下载中 " + Math.round(progress * 100) + "%"));
            }

            @Override
            public boolean onCompleted(File file) {
                mHandler.post(() -> {
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                });
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
                mHandler.post(() -> {
                    mUpdateButton.setEnabled(true);
                    mUpdateButton.setText("下载失败，重试");
                    mBackgroundButton.setVisibility(View.GONE);
                });
            }
        });
    }
}
