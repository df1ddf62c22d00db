/*
 * Shows the current user's profile card with a code image carrying their user id. initView asks a
 * MinePresenter for the user data, and the answer arrives in showMineData. That method fills the
 * card and encodes a JSON payload into the code image, with the avatar as its logo.
 */
package com.dortenor.billiards.ui.activity.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.ImageListener;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.presenter.mine.MinePresenter;
import com.dortenor.billiards.pojo.MinePojo;
import com.dortenor.billiards.pojo.ScanObject;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SizeUtils;

public class MyScanActivity extends BaseMvpActivity<MinePresenter> implements MineContract.IMineView{
    @BindView(R.id.v_status)
    View v_status;

    @BindView(R.id.iv_head)
    ImageView headIv;

    @BindView(R.id.iv_scan)
    ImageView scanIv;

    @BindView(R.id.tv_user_name)
    TextView userName;

    @BindView(R.id.tv_level)
    TextView level;

    @BindView(R.id.tv_declaration)
    TextView tvDeclaration;

    @BindView(R.id.xingbie)
    ImageView xingbie;

    @BindView(R.id.renzheng)
    ImageView renzheng;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_scan);
        // The base class status bar is hidden and replaced by v_status, a spacer sized to the
        // system status bar height, so the layout keeps room for that bar.
        mStatusBar.setVisibility(View.GONE);
        v_status.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        v_status.setVisibility(View.VISIBLE);
        getPresenter().getMineInfo();
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The code image waits on the avatar download, so it appears only after getBitmap finishes,
     * without a logo if the avatar fails.
     * The other fields are filled at once.
     */
    @Override
    public void showMineData(MinePojo data) {
        // Payload for the code: business type 1 and the current user id, which Gson serializes
        // into the JSON string the image encodes.
        ScanObject scanObject = new ScanObject();
        scanObject.setBizType(1);
        scanObject.setContent(new ScanObject.Content(CommonUtils.getUserId()));
        String json = new Gson().toJson(scanObject);
        ImageManager.getInstance().getBitmap(getContext(), data.getHeadImage(), new ImageListener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // runOnUiThread moves the image update onto the UI thread whichever thread the
                // listener reports on; both branches draw a 218 dp square.
                runOnUiThread(() -> {
                    Bitmap mBitmap = CodeUtils.createImage(json, SizeUtils.dp2px(getContext(),218),
                            SizeUtils.dp2px(getContext(),218),
                            bitmap);
                    scanIv.setImageBitmap(mBitmap);
                });
            }

            @Override
            public void onFail(Throwable e) {
                runOnUiThread(() -> scanIv.setImageBitmap(CodeUtils.createImage(json,
                        SizeUtils.dp2px(getContext(),218), SizeUtils.dp2px(getContext(),218), null)));
            }
        });
        ImageManager.getInstance().loadNet(data.getHeadImage(), headIv, new LoadOption()
                .setRoundRadius(SizeUtils.dp2px(this,4)));
        userName.setText(data.getUserName());
        // The level text is a fixed string, not read from data.
        level.setText("Lv25");
        // A sex value of 0 selects the nan icon; any other value, not only 1, selects nv.
        if(data.getSex()==0){
            xingbie.setImageResource(R.mipmap.nan);
        }else{
            xingbie.setImageResource(R.mipmap.nv);
        }
        // Authentication 0 hides the renzheng badge; any non-zero value shows it.
        if(data.getAuthentication()==0){
            renzheng.setVisibility(View.GONE);
        }else {
            renzheng.setVisibility(View.VISIBLE);
        }
        // A null declaration shows just the prefix, instead of the word null that string
        // concatenation would produce.
        tvDeclaration.setText("宣言：" +(data.getDeclaration()==null?"":data.getDeclaration()));
    }

    @OnClick(R.id.iv_title_left1)
    public void OnClock(){
        finish();
    }
}
