/*
 * Shows the app version, opens the service and privacy texts, and starts an update check through
 * UpdatePresenter. The check's answer comes back through getNewApp, which offers the package link
 * in a one-button dialog.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.mine.UpdateContract;
import com.dortenor.billiards.mvp.presenter.mine.UpdatePresenter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.ProtocolJavaScriptInterface;
import com.dortenor.billiards.widget.dialog.AlertDialog;

/**
 * 关于我们：当前版本、检查更新（UPDATE_INFO），用户协议与隐私政策。
 */
public class AboutUsActivity extends BaseMvpActivity<UpdatePresenter> implements UpdateContract.IUpdateView {

    @Override
    protected UpdatePresenter getPresenter() {
        return new UpdatePresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("关于我们").showBack().show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 v" + CommonUtils.getVersion());
        // The click only starts the check; any result arrives later in getNewApp.
        findViewById(R.id.tv_check_version).setOnClickListener(v -> mPresenter.checkMyAppVersion());
        // One protocol helper serves both links, and each click calls its own method on it.
        ProtocolJavaScriptInterface protocol = new ProtocolJavaScriptInterface(this);
        findViewById(R.id.tv_agreement).setOnClickListener(v -> protocol.onService());
        findViewById(R.id.tv_privacy).setOnClickListener(v -> protocol.onPrivacy());
    }

    @Override
    protected void initData() {
    }

    /**
     * The presenter calls this only for a newer version that must be installed.
     */
    @Override
    public void getNewApp(String apkUrl, boolean isForce) {
        // The button opens apkUrl with ACTION_VIEW, so the system picks the app that handles the
        // download link.
        new AlertDialog.Builder(this)
                .setMessage("发现新版本，请更新后使用")
                .setSingleButton(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl))))
                .build()
                .show();
    }
}
