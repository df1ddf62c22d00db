/*
 * Lets the user compose a second-hand goods listing: header image, gallery images, name,
 * description, prices, a category tag and a delivery tag. Images come from the camera or an album
 * picker opened from a bottom popup, and each is uploaded through the presenter once chosen.
 * Replies arrive in getImaUrl as local path plus remote URL and are filed as the header URL or
 * into the gallery map. Publishing checks the fields in a fixed order, then packs them with the
 * returned URLs into a BizContent for the presenter. isHead and tempFile are kept in instance
 * state so a returning result still finds its target.
 */
package com.dortenor.billiards.ui.activity.market;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.constants.PreferenceConstant;
import com.dortenor.billiards.mvp.contract.market.PublishGoodsContract;
import com.dortenor.billiards.mvp.presenter.market.PublishGoodsPresenter;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.ui.activity.common.PhotoPickerActivity;
import com.dortenor.billiards.ui.adapter.goods.GoodsImgaeAdapter;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.SPUtils;
import com.dortenor.billiards.utils.SystemUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.GridSpaceItemDecoration;
import com.dortenor.billiards.widget.StateButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseGoodsActivity extends BaseMvpActivity<PublishGoodsPresenter> implements PublishGoodsContract.IPublishGoodsView {

    /**
     * Request codes that pick the onActivityResult branch: the camera is started with
     * REQUEST_CAMERA, the album picker with REQUEST_PHOTO.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PHOTO = 2;

    @BindView(R.id.rc_many_ima)
    RecyclerView manyImages;
    @BindView(R.id.sale_scroll)
    ScrollView scrollView;
    @BindView(R.id.tv_up_door_header)
    TextView tvUpDoorHeader;

    @BindView(R.id.et_price_sale)
    EditText priceSale;
    @BindView(R.id.et_price_buy)
    EditText priceBuy;
    @BindView(R.id.et_goods_goodsName)
    EditText etGoodsName;
    @BindView(R.id.et_goods_goodsRemark)
    EditText etGoodsRemark;

    @BindView(R.id.ll_goods_price)
    LinearLayout llGoodsPrice;

    @BindView(R.id.sb_publish_confirm)
    StateButton sbPublishConfirm;

    @BindView(R.id.tv_qiugan)
    TextView qiugan;

    @BindView(R.id.tv_ganhe)
    TextView ganhe;

    @BindView(R.id.tv_qiuzhuo)
    TextView qiuzhuo;

    @BindView(R.id.tv_qita)
    TextView qita;

    @BindView(R.id.tv_youji)
    TextView youji;

    @BindView(R.id.tv_mianjiao)
    TextView mianjiao;

    @BindView(R.id.tv_ziti)
    TextView ziti;

    /**
     * The popup last built by showPop; closePopupWindow dismisses it and sets this back to null.
     */
    private PopupWindow pop;


    private GoodsImgaeAdapter mAdapter;

    /**
     * File the camera writes into, made afresh by createCameraTempFile each time the camera is
     * chosen and read back in onActivityResult.
     */
    private File tempFile;
    //门头图片上传后的地址
    private String headerImae;
    // Local path of the header image last picked; only its upload sets headerImae.
    private String headerPath;

    /**
     * Holds the view id of the frame last tapped (fl_up_door_header or fl_many_ima), or 0 before
     * any tap. It decides where a picked image is shown and uploaded for.
     */
    private int isHead = 0;

    private TextView classfily;
    /**
     * Local paths shown by the adapter (the adapter's own list); uploadResults maps each of them
     * whose upload has returned to its remote URL.
     */
    private List<String> result;
    /**
     * Null until the first gallery pick; each new gallery pick or gallery camera shot replaces it
     * with an empty map, and getImaUrl fills it.
     */
    private Map<String, String> uploadResults;

    /**
     * Category sent as typeId: 1 to 4 for the tags qiugan, ganhe, qiuzhuo and qita, starting at 1
     * before any tag is tapped.
     */
    private int typeId = 1;

    /**
     * Defaults to 1, 面交; the delivery tags set 0 (邮寄), 1 (面交) or 2 (自提).
     */
    private int transactionType = 1;
    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("发布").showBack().show();
    }

    @Override
    protected void initView() {
        setTitleStyle(1);
        // The lines below use manyImages and priceBuy at once, so they rely on the bound views
        // being filled once the layout is set.
        setContentView(R.layout.activity_release_goods);

        // The gallery shows three images per row; the decoration gets a spacing of 10 and the same
        // span count of 3.
        manyImages.setLayoutManager(new GridLayoutManager(ReleaseGoodsActivity.this, 3));
        manyImages.addItemDecoration(new GridSpaceItemDecoration(10, 3));

        mAdapter = new GoodsImgaeAdapter();
        manyImages.setAdapter(mAdapter);
        //点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Removes the shown path and, when its upload has returned, its URL.
                        uploadResults.remove(result.remove(position));
                        // result is the adapter's own list and was edited in place, so only this
                        // notify redraws the grid.
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Draws the original price with a line through it; setFlags replaces the paint's whole
        // flag set with this one flag.
        priceBuy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Nothing is loaded on start; every value comes from input, picks and upload replies.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected PublishGoodsPresenter getPresenter() {
        // Each call builds a new presenter bound to this view, so every getPresenter() call in
        // this class works on its own instance.
        return new PublishGoodsPresenter(this);
    }

    @OnClick({R.id.fl_up_door_header, R.id.fl_many_ima,R.id.sb_publish_confirm,R.id.rc_many_ima,R.id.ll_goods_price,R.id.tv_qiugan,R.id.tv_ganhe,R.id.tv_qiuzhuo,R.id.tv_qita
    ,R.id.tv_youji,R.id.tv_mianjiao,R.id.tv_ziti})
    public void onClick(View view) {
        // The two image frames record their id in isHead before opening the popup; category tags
        // set typeId and delivery tags set transactionType, each followed by a highlight refresh
        // of its group.
        int id = view.getId();
        switch (id) {
            case R.id.fl_up_door_header:
                //用于判断是否为门头
                isHead = R.id.fl_up_door_header;
                showPop();
                break;

            case R.id.fl_many_ima:
                isHead = R.id.fl_many_ima;
                showPop();
                break;
            case R.id.sb_publish_confirm:
                checkAllDetailAndUpload();
                break;
            case R.id.tv_qiugan:
                typeId = 1;
                setViewBackAndText(id);
                break;
            case R.id.tv_ganhe:
                typeId = 2;
                setViewBackAndText(id);
                break;
            case R.id.tv_qiuzhuo:
                typeId = 3;
                setViewBackAndText(id);
                break;
            case R.id.tv_qita:
                typeId = 4;
                setViewBackAndText(id);
                break;
            case R.id.tv_youji:
                transactionType = 0;
                setView2BackAndText(id);
                break;
            case R.id.tv_mianjiao:
                transactionType = 1;
                setView2BackAndText(id);
                break;
            case R.id.tv_ziti:
                transactionType = 2;
                setView2BackAndText(id);
                break;
        }

    }
    //检查所有填写字段
    private void checkAllDetailAndUpload() {
        // Checks run in this order and stop at the first failure with a toast: header URL, name,
        // description, gallery URLs, sale price, original price. The header test reads the
        // uploaded URL, not the picked path, so a header whose upload has not answered yet still
        // fails here.
        if(headerImae==null||headerImae.equals("")){
            ToastUtils.showToast("请上传门头图");
            return;
        }

        // Only the empty string is rejected; a name of a single space passes, as do the other text
        // checks below.
        String goodsName = etGoodsName.getText().toString();
        if (goodsName.equals("")) {
            ToastUtils.showToast("请填写商品标题");
            return;
        }

        String remark = etGoodsRemark.getText().toString();
        if (remark.equals("")) {
            ToastUtils.showToast("请填写商品描述");
            return;
        }
        // Passes once at least one gallery upload has answered; picked images still waiting for
        // their URL do not count.
        if (uploadResults == null || uploadResults.size() == 0) {
            ToastUtils.showToast("请添加图片展示");
            return;
        }

        String priceSale = this.priceSale.getText().toString();
        if(priceSale.equals("")){
            ToastUtils.showToast("请输入商品价格");
            return;
        }
        String originalPrice = priceBuy.getText().toString();
        if(originalPrice.equals("")){
            ToastUtils.showToast("请输入商品原价");
            return;
        }

        BizContent bizcontent = new BizContent();
        bizcontent.goodsName = goodsName;
        bizcontent.goodsImages = headerImae;

        // Only emptiness is checked above; text that is not a number is reported with a toast.
        try {
            // For example "12.5" parses to 12.5, while "12元" throws and ends in the toast below;
            // the user id is set between the two parses but nothing is sent when either fails.
            bizcontent.price = Double.valueOf(priceSale);
            bizcontent.setUserId(CommonUtils.getUserId());
            bizcontent.originalPrice = Double.valueOf(originalPrice);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入正确的价格");
            return;
        }
        bizcontent.setTypeId(typeId);
        bizcontent.remark = remark;

        bizcontent.transactionType = transactionType;

        // Coordinates are read from stored preferences, not from a fresh location fix.
        bizcontent.setPositionLatitude(SPUtils.getFloat(PreferenceConstant.LATITUDE));
        bizcontent.setPositionLongitude(SPUtils.getFloat(PreferenceConstant.LONGITUDE));

        bizcontent.secondMallType = 1;

        // The list is taken from a fresh BizContent and gets one entry per shown image whose
        // upload has returned, in the order shown.
        List<BizContent.saleIma> billiardsSecondMallImagesList = new BizContent().billiardsSecondMallImagesList;
        for (String path : result) {
            if (uploadResults.containsKey(path)) {
                BizContent.saleIma ima = new BizContent.saleIma();
                ima.address = uploadResults.get(path);
                billiardsSecondMallImagesList.add(ima);
            }
        }
        bizcontent.setImgageList(billiardsSecondMallImagesList);

        // The built content goes to the presenter; this screen closes only when shouldFinish is
        // called back.
        getPresenter().uploadReleseGoods(bizcontent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the camera file path and the chosen target so a camera or picker result delivered
        // to a recreated activity still reads the right file and updates the right frame.
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
        outState.putInt("isHead", isHead);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getString gives null when no camera file existed at save time, and tempFile then keeps
        // its current value.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
        isHead = savedInstanceState.getInt("isHead");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String compressedBitmap;
        // A result other than RESULT_OK, such as a cancelled camera or picker, changes nothing.
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Either a failed decode (decodeFile gives null for a missing or non-image
                    // file) or a null path from saveMyBitmap ends in the toast below.
                    Bitmap captured = BitmapFactory.decodeFile(CommonUtils.getRealFilePathFromUri(getApplicationContext(), Uri.fromFile(tempFile)));
                    compressedBitmap = captured == null ? null : CommonUtils.saveMyBitmap(captured);
                    if (compressedBitmap == null) {
                        ToastUtils.showToast("图片读取失败");
                        break;
                    }
                    // The preview is drawn from the original camera file, while the compressed
                    // copy's path is what gets uploaded and matched.
                    if (isHead == R.id.fl_up_door_header) {
                        setImageIntoView(Uri.fromFile(tempFile));
                        // Set before the upload call below because getImaUrl only accepts a header
                        // URL whose path equals headerPath.
                        headerPath = compressedBitmap;
                    } else {
                        // A camera shot for the gallery replaces the paths and URLs, so earlier
                        // gallery images are dropped.
                        result = new ArrayList<>();
                        uploadResults = new HashMap<>();
                        //获取照片地址
                        result.add(compressedBitmap);
                        mAdapter.setNewData(result);
                    }
                    // Runs for both targets; getImaUrl routes the returned URL by its path.
                    getPresenter().uploadNewIma(compressedBitmap);
                }
                break;
            case REQUEST_PHOTO:
                // A null intent lands in the catch, which clears result.
                if (resultCode == RESULT_OK) {
                    try {
                        //获得一个list集合的图片地址
                        List<String> picked = data.getStringArrayListExtra("result");

                        if (!CollectionUtils.isEmpty(picked)) {
                            if (isHead == R.id.fl_up_door_header) {
                                // Only the first picked path is used for the header; checkDirPath
                                // is applied for the preview alone, while the raw path is stored
                                // and uploaded.
                                setImageIntoView(Uri.fromFile(new File(CommonUtils.checkDirPath(picked.get(0)))));
                                headerPath = picked.get(0);
                                getPresenter().uploadNewIma(picked.get(0));
                            } else {
                                // An album pick for the gallery replaces the earlier selection.
                                // URLs then arrive one per callback, keyed by their path.
                                result = picked;
                                uploadResults = new HashMap<>();
                                uploadResults.clear();
                                mAdapter.setNewData(result);
                                // One upload per picked path, each answered by its own getImaUrl
                                // call; for example three picks start three uploads.
                                for (int i = 0; i < result.size(); i++) {
                                    //得到每一个图片的地址,本次解决方案：显示图片地址，进行网络图片上传
                                    getPresenter().uploadNewIma(result.get(i));
                                }
                            }

                        }
                    } catch (Exception e) {
                        result = null;
                    }
                }
                break;
        }
    }

    @Override
    public void getImaUrl(String path, String remoteUrl) {
        // The same photo may be both the header and in the gallery. A reply for an image no
        // longer picked is dropped.
        if (path.equals(headerPath)) {
            this.headerImae = remoteUrl;
        }
        if (result != null && result.contains(path)) {
            uploadResults.put(path, remoteUrl);
        }
    }

    @Override
    public void shouldFinish() {
        finish();
    }

    /**
     * Resets all four category tags to the plain background and then marks the tapped one, so
     * exactly one category looks selected.
     */
    private void setViewBackAndText(int id) {
        findViewById(R.id.tv_qiugan).setBackgroundResource(R.drawable.bg_tag_comment_negative);
        findViewById(R.id.tv_ganhe).setBackgroundResource(R.drawable.bg_tag_comment_negative);
        findViewById(R.id.tv_qiuzhuo).setBackgroundResource(R.drawable.bg_tag_comment_negative);
        findViewById(R.id.tv_qita).setBackgroundResource(R.drawable.bg_tag_comment_negative);
        findViewById(id).setBackgroundResource(R.drawable.bg_tag_comment_positive);
    }

    /**
     * Same scheme for the three delivery tags youji, mianjiao and ziti.
     */
    private void setView2BackAndText(int id) {
        findViewById(R.id.tv_youji).setBackgroundResource(R.drawable.bg_tag_comment_negative);
        findViewById(R.id.tv_mianjiao).setBackgroundResource(R.drawable.bg_tag_comment_negative);
        findViewById(R.id.tv_ziti).setBackgroundResource(R.drawable.bg_tag_comment_negative);

        findViewById(id).setBackgroundResource(R.drawable.bg_tag_comment_positive);
    }

    /**
     * Called only from the header branches, so isHead holds fl_up_door_header and the decoded
     * image becomes that frame's background; the hint text is then hidden.
     */
    private void setImageIntoView(Uri tempUri) {
        Bitmap bitmap = BitmapFactory.decodeFile(CommonUtils.getRealFilePathFromUri(getApplicationContext(), tempUri));
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        findViewById(isHead).setBackground(drawable);
        tvUpDoorHeader.setVisibility(View.GONE);//文字背景
    }

    private void createCameraTempFile() {
        // The camera file goes in an image folder under external storage, named by the current
        // time in milliseconds plus .jpg, so each shot gets a new name.
        tempFile = new File(CommonUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
    }

    /**
     * A new popup is built on every call and the window is dimmed to half alpha while it shows.
     */
    private void showPop() {
        View view = View.inflate(ReleaseGoodsActivity.this, R.layout.layout_bottom_dialog, null);
        TextView tv_album = (TextView) view.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable lets an outside touch dismiss the popup.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        pop.setBackgroundDrawable(dw);

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        //popupWindow在弹窗的时候背景半透明
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);

        // Restores full alpha on any dismissal, whether by a button, an outside touch or back.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);

        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        final View.OnClickListener popupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        PhotoPickerActivity.launcher(ReleaseGoodsActivity.this, REQUEST_PHOTO, 9);
                        break;
                    case R.id.tv_camera:
                        // A fresh temp file is created before the camera starts so tempFile names
                        // the file the camera will write.
                        createCameraTempFile();
                        SystemUtils.camera(ReleaseGoodsActivity.this, REQUEST_CAMERA, tempFile);
                        break;
                    default:
                        break;
                }
                // Every button, cancel included, closes the popup after its action, which in turn
                // undims the window.
                closePopupWindow();
            }
        };
        tv_album.setOnClickListener(popupClickListener);
        tv_camera.setOnClickListener(popupClickListener);
        tv_cancel.setOnClickListener(popupClickListener);
    }


    /**
     * Only a showing popup is dismissed; its dismiss listener restores the window alpha, and pop
     * is then dropped.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }
}
