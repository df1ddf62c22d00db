/*
 * Collects a real name, ID number, industry and three ID-card photos, uploads each photo as soon
 * as it is picked, and submits everything once all inputs are present. Each photo slot has one
 * type number: 0 for the front, 1 for the back, 2 for the hand-held photo. That number is passed
 * to the picker launch, matched as the request code in onActivityResult, and handed through
 * setFrameLayoutBack and the presenter to imaResource, which stores the returned path. Submit
 * checks the inputs in order and stops at the first gap; shouldFinish saves the ID number and
 * closes the screen.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.constants.PreferenceConstant;
import com.dortenor.billiards.mvp.contract.mine.AuthIDImaContract;
import com.dortenor.billiards.mvp.presenter.mine.AuthIDImaPresenter;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SPUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.util.ArrayList;

public class AuthIDImaActivity extends BaseMvpActivity<AuthIDImaPresenter> implements AuthIDImaContract.IAuthIDImaView {
    @BindView(R.id.tv_industry)
    TextView etIndustry;
    @BindView(R.id.rl_idCard_fount)
    FrameLayout flIdCardFount;
    @BindView(R.id.rl_idCard_back)
    FrameLayout flIdCardBack;
    @BindView(R.id.rl_hand_in_ima)
    FrameLayout flIdCardHandIn;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_idcard_num)
    EditText etIdCardNum;

    /**
     * Uploaded paths for the three photos, each null until imaResource reports that type; picking
     * a photo again overwrites its path.
     */
    String idCardPositive;
    String idCardBack;
    String idCardHand;
    /**
     * Selected industry, null until the picker reports one; submit treats null and empty alike.
     */
    String upIndustry;

    @Override
    protected AuthIDImaPresenter getPresenter() {
        return new AuthIDImaPresenter(this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("身份认证").showBack().show();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_auth_name_id_ima);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_idCard_fount,R.id.rl_idCard_back,R.id.rl_hand_in_ima,R.id.rl_industry,R.id.sb_auth_id_ima})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_industry:
                showChooseIndusty();
                break;
            case R.id.rl_idCard_fount:
                // The second argument is the photo type, 0 here for the front side;
                // onActivityResult matches the same number.
                AuthUploadIdCardActivity.launcher(this, 0);
                break;
            case R.id.rl_idCard_back:
                AuthUploadIdCardActivity.launcher(this, 1);
                break;
            case R.id.rl_hand_in_ima:
                AuthUploadIdCardActivity.launcher(this, 2);
                break;
            case R.id.sb_auth_id_ima:
                String realName = etRealName.getText().toString().trim();
                String idCardNum = etIdCardNum.getText().toString().trim();
                // Checks run in order: name, ID number, industry, then all three photos. For
                // example, a filled form missing only the back photo stops at the photo toast.
                if (realName.equals("")){
                    ToastUtils.showToast("请输入真实姓名");
                    return;
                }else if (idCardNum.equals("")){
                    ToastUtils.showToast("请输入身份证号");
                    return;
                }else if (upIndustry == null || upIndustry.equals("")){
                    ToastUtils.showToast("请选择行业");
                    return;
                }else if (idCardPositive == null || idCardBack == null || idCardHand == null){
                    ToastUtils.showToast("请添加身份证照片");
                    return;
                }
                BizContent bizContent = new BizContent();
                bizContent.userRealName = realName;
                bizContent.idCard = idCardNum;
                bizContent.idCardPositive = idCardPositive;
                bizContent.idCardBack = idCardBack;
                bizContent.idCardHand = idCardHand;
                bizContent.industry = upIndustry;
                getPresenter().uploadIDNameNumIma(bizContent);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any result carrying a Uri is shown and uploaded.
        if (data == null || data.getData() == null || data.getData().equals(""))
            return;
        switch (requestCode){
            case 0:
                setFrameLayoutBack(flIdCardFount, data, 0);
                break;
            case 1:
                setFrameLayoutBack(flIdCardBack, data, 1);
                break;
            case 2:
                setFrameLayoutBack(flIdCardHandIn, data, 2);
                break;
        }
    }

    private void setFrameLayoutBack(FrameLayout view, Intent data, int imgType) {
        // Replaces whatever the frame showed with an ImageView stretched to fill it, so the
        // preview appears before the upload finishes.
        view.removeAllViews();
        ImageView imageView = new ImageView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT );
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Bitmap bitmap = CommonUtils.fileToBitmap(this, data.getData());
        imageView.setImageBitmap(bitmap);
        view.addView(imageView);

        // The Uri is resolved to a file path for the upload, and imgType tells imaResource which
        // field gets the returned path.
        String realFilePathFromUri = CommonUtils.getRealFilePathFromUri(this, data.getData());
        getPresenter().uploadIDIma(realFilePathFromUri,imgType);

    }

    @Override
    public void imaResource(String path, int type) {
        // Types outside 0 to 2 change nothing.
        switch (type){
            case 0:
                idCardPositive = path;
                break;
            case 1:
                idCardBack = path;
                break;
            case 2:
                idCardHand = path;
                break;
        }
    }

    @Override
    public void shouldFinish() {
        // The trimmed ID number is saved to preferences under IDCARDNUM before the screen closes.
        SPUtils.putString(PreferenceConstant.IDCARDNUM, etIdCardNum.getText().toString().trim());
        finish();
    }


    private void showChooseIndusty() {
        // This local list shadows the field of the same name, so the field is reached through
        // AuthIDImaActivity.this below.
        ArrayList<String> upIndustry = new ArrayList<>();
        upIndustry.add("Android");
        upIndustry.add("Java");
        upIndustry.add("Python");
        upIndustry.add("Object-C");
        // With nothing picked yet, or a value not in the list, indexOf gives -1 and the selected
        // index is clamped to 0.
        SinglePicker<String> picker = new SinglePicker<>(this, upIndustry);
        picker.setCanLoop(false);
        picker.setTextSize(18);
        // The industry picked before, or the first one.
        picker.setSelectedIndex(Math.max(0, upIndustry.indexOf(AuthIDImaActivity.this.upIndustry)));
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                etIndustry.setText(item);
                AuthIDImaActivity.this.upIndustry = item;
            }
        });
        picker.show();
    }
}
