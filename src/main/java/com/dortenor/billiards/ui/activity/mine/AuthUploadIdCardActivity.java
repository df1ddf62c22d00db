/*
 * Lets the user pick or shoot one identity-card photo and hands its Uri back to the caller. A
 * caller starts it through launcher with a side number (0, 1 or 2). initData reads that number,
 * and initView uses it to choose the sample image and hint text. The album or camera button starts
 * a system picker, whose reply arrives in onActivityResult; there the Uri is returned with the
 * side number as the result code, and the screen closes. The camera's target file is kept in
 * tempFile and survives recreation through the saved-state bundle.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SystemUtils;
import com.dortenor.billiards.utils.log.LogUtil;

import java.io.File;

public class AuthUploadIdCardActivity extends BaseMvpActivity {
    @BindView(R.id.iv_id_photo)
    ImageView ivIdPhoto;
    @BindView(R.id.tv_is_inhand)
    TextView tvIsInHand;
    @BindView(R.id.tv_is_inother_point)
    TextView tvIsOtherPoint;
    private File tempFile;
    private static final int REQUEST_CAMERA=1;
    private static final int REQUEST_PHOTO=2;
    int auth;
    /**
     * The side number travels both as the "Auth" extra and as the request code, so the caller's
     * onActivityResult can tell which side came back from either value.
     */
    public static void launcher(Activity activity,int auth){
        Intent intent = new Intent(activity, AuthUploadIdCardActivity.class);
        intent.putExtra("Auth",auth);
        activity.startActivityForResult(intent,auth);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_upload_card_ima);
        // Reads auth, so it only picks the right case if initData has already stored it. Case 0
        // keeps the layout's own image and changes only the hints, and any value outside 0 to 2
        // leaves the layout untouched.
        switch (auth){
            case 0:
                tvIsOtherPoint.setText("1.请拍摄含有个人信息的一面\n2.确保四周边角全部可见\n3.字体清晰可确认");
                break;
            case 1:
                ivIdPhoto.setBackgroundResource(R.mipmap.idcard_back);
                tvIsOtherPoint.setText("1.请拍摄含有国徽信息的一面\n2.确保四周边角全部可见\n3.字体清晰可确认");
                break;
            case 2:
                ivIdPhoto.setBackgroundResource(R.mipmap.idcard_inhand);
                tvIsInHand.setText("手持身份证拍摄");
                tvIsOtherPoint.setText("1.手持身份证含头像页面进行拍摄\n2.确保脸部和手持动作清晰可见\n3.确保身份证头像页信息清晰可确认");
                break;
        }
    }

    @Override
    protected void initData() {
        auth=getIntent().getIntExtra("Auth",0);
    }
    @OnClick({R.id.sb_auth_goto_album,R.id.sb_auth_goto_camera,R.id.bt_auth_idcard_cancle})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.sb_auth_goto_album:
                SystemUtils.photo(this, REQUEST_PHOTO);
                break;
            case R.id.sb_auth_goto_camera:
                // Each shot gets a fresh file named by the current time in milliseconds, inside
                // /image/ under external storage. The same object is later turned into the
                // returned Uri.
                tempFile = new File(CommonUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
                SystemUtils.camera(this, REQUEST_CAMERA,tempFile);
                break;
            case R.id.bt_auth_idcard_cancle:
                finish();
                break;
        }
    }


    /**
     * The camera may outlive this screen; its target file comes back with the saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CAMERA:
                // The camera reply is not read here; the result is built from tempFile instead,
                // which is why the path is kept across recreation.
                if (resultCode==RESULT_OK){
                    Intent intent=new Intent();
                    intent.setData(Uri.fromFile(tempFile));
                    // The result code is the side number rather than RESULT_OK, matching the
                    // request code chosen in launcher.
                    setResult(auth,intent);
                    finish();
                }
                break;
            case REQUEST_PHOTO:
                if (resultCode==RESULT_OK){
                    LogUtil.Tree(data.getData());
                    // The picker's intent is passed on unchanged, so its data Uri is what the
                    // caller receives.
                    setResult(auth,data);
                    finish();
                }
                break;
        }
    }
}
