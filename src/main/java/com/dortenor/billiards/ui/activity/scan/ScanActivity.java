/*
 * Hosts a ZXing capture fragment and acts on the decoded text. onScanned parses the text as JSON,
 * opens the business card, table or claw machine screen that its bizType selects, and then closes
 * the scanner. A decode failure only shows a toast and leaves the scanner open.
 */
package com.dortenor.billiards.ui.activity.scan;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.ui.activity.cardholder.CraneMachineActivity;
import com.dortenor.billiards.ui.activity.mine.BusinessCardActivity;
import com.dortenor.billiards.ui.activity.table.TableActivity;
import com.dortenor.billiards.utils.ToastUtils;

/**
 * 扫一扫. A code holds {bizType, content}: 1 a user's card {userId}, 3 a table {tableId}, 4 a claw
 * machine {deviceId, billiardsId}; the screen it names opens and this one closes.
 */
public class ScanActivity extends BaseActivity {

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_scan);
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                onScanned(result);
            }

            @Override
            public void onAnalyzeFailed() {
                ToastUtils.showToast("解析二维码失败");
            }
        });
        // The callback is attached before the fragment is committed, so it is in place when
        // scanning starts.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan, captureFragment).commit();
    }

    @Override
    protected void initTitle() {
        getTitleBar().showBack().setTitle("扫一扫").show();
    }

    /**
     * A code that is not such JSON, or lacks what its bizType needs, is answered as unreadable.
     */
    private void onScanned(String result) {
        try {
            // Example: {"bizType":3,"content":{"tableId":12}} opens TableActivity for table 12.
            JsonObject scan = new JsonParser().parse(result).getAsJsonObject();
            JsonObject content = scan.getAsJsonObject("content");
            // Missing keys lead to a NullPointerException, and wrong JSON shapes lead to Gson's
            // runtime exceptions. All of these, and the IllegalArgumentException for an unknown
            // bizType such as 2, land in the catch below.
            switch (scan.get("bizType").getAsInt()) {
                case 1:
                    BusinessCardActivity.launcherActivity(this, content.get("userId").getAsInt());
                    break;
                case 3:
                    TableActivity.launcher(this, content.get("tableId").getAsInt());
                    break;
                case 4:
                    CraneMachineActivity.onLauncher(this, content.get("deviceId").getAsString(), content.get("billiardsId").getAsInt());
                    break;
                default:
                    throw new IllegalArgumentException(result);
            }
        } catch (RuntimeException e) {
            ToastUtils.showToast("无法识别的二维码");
        }
        // Runs after both the launch path and the toast path.
        finish();
    }
}
