/*
 * Screen for publishing a new goods listing, or for showing an existing one passed in the intent
 * extra "data" in edit mode. The user picks a main image and gallery images through a bottom popup
 * (album through Matisse, or the camera), sets prices through PriceKeyBoardDialog, picks category
 * and transaction type with radio groups, and picks a location through CheckAddressMapActivity. On
 * submit, onSubject validates the form and uploads pending local images in up to two phases
 * tracked by loadCount. Each upload result comes back through getImaUrl, and once all are done
 * onRelease builds a BizContent for the presenter. The presenter then reports through shouldFinish
 * or showError.
 */
package com.dortenor.billiards.ui.activity.market;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.mvp.contract.market.PublishGoodsContract;
import com.dortenor.billiards.mvp.presenter.market.PublishGoodsPresenter;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.pojo.ImagePojo;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.MatisseUtil;
import com.dortenor.billiards.utils.SizeUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品编辑页-发布视图
 */
public class EditGoodActivity extends BaseMvpActivity<PublishGoodsPresenter> implements PhotoAdapter.OnItemClickListener, PriceKeyBoardDialog.OnMoneyResultCallBack, PublishGoodsContract.IPublishGoodsView {

    @BindView(R.id.v_status)
    View statusbar;

    @BindView(R.id.iv_main)
    ImageView iv_main;

    @BindView(R.id.recycle_photo)
    RecyclerView recycle_photo;

    @BindView(R.id.tv_price)
    TextView tv_sellPrice;

    @BindView(R.id.tv_rs)
    TextView tv_startPrice;

    @BindView(R.id.tv_discuss)
    TextView tv_discuss;

    @BindView(R.id.edit_title)
    EditText edit_title;

    @BindView(R.id.edit_remark)
    EditText edit_remark;

    @BindView(R.id.raido_type)
    RadioGroup raido_type;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.radio_transactiontype)
    RadioGroup radio_transactiontype;

    @BindView(R.id.view_title)
    TextView view_title;

    /**
     * Created lazily on the first price tap and reused afterwards; fresh arguments are set before
     * each show.
     */
    private PriceKeyBoardDialog keyBoardDialog;

    private PopupWindow pop;

    /**
     * Request codes that onActivityResult uses to tell the camera, album and map results apart.
     */
    private final static int REQUEST_CAMERA = 10000;

    private final static int REQUEST_PHOTO = 10001;

    private final static int REQUEST_LOCATION = 10002;

    /**
     * Largest number of gallery images the next album pick may return; addPhoto recomputes it from
     * the adapter's item count before each popup.
     */
    private int maxCount = 5;

    private MediaStoreCompat mMediaStoreCompat;

    private PhotoAdapter photoAdapter;

    /**
     * Local file paths of gallery images not yet uploaded; they are cleared once every upload has
     * returned a URL.
     */
    private List<String> bannerImage = new ArrayList<>();

    /**
     * Remote URLs of gallery images already uploaded, either taken from the edited goods or
     * appended after uploads finish; onRelease sends exactly these.
     */
    private List<String> bannerUrls = new ArrayList<>();

    /**
     * True while the popup and picker serve the main image, false while they serve gallery images;
     * onActivityResult routes the result by it.
     */
    private boolean isMain;

    /**
     * Local path of a newly picked main image that still needs uploading; getImaUrl sets it to ""
     * once its URL arrives.
     */
    private String goodsImage;

    /**
     * Remote URL of the main image, either from the edited goods or from the upload; it is what
     * gets published.
     */
    private String goodsImageUrl;

    /**
     * 0 means no location chosen, and onRelease then falls back to the user's stored location.
     */
    private double lat;
    private double lng;

    /**
     * Category code 1 to 4, kept in step with raido_type in both directions.
     */
    private int typeId = 1;

    /**
     * Transaction type code 0 to 2, kept in step with radio_transactiontype.
     */
    private int transactionType = 0;

    /**
     * Prices are kept as decimal strings; "0.00" counts as not filled in by onSubject.
     */
    private String sellPrice = "0.00";
    private String startPrice = "0.00";
    private boolean isDiscuss;

    /**
     * Goods being edited, or null when publishing a new one.
     */
    private GoodsPojo data;


    @Override
    protected PublishGoodsPresenter getPresenter() {
        return new PublishGoodsPresenter(this);
    }

    @Override
    protected void initView() {
        // The layout must be set before statusbar is touched, because the bound views come from
        // it.
        setContentView(R.layout.activity_good_edit);
        // Sizes the spacer view to the real status bar height and hides the base class bar, so the
        // page draws its own top area.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            BarUtils.getStatusBarHeight(EditGoodActivity.this)));
        mStatusBar.setVisibility(View.GONE);
        // Five columns, so the gallery images fill one row.
        GridLayoutManager layoutManager = new GridLayoutManager(EditGoodActivity.this, 5);
        recycle_photo.setLayoutManager(layoutManager);
        photoAdapter = new PhotoAdapter();
        photoAdapter.setOnItemClickListener(this);
        recycle_photo.setAdapter(photoAdapter);
        tv_startPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Formats the initial original price as "¥ 0.00"; setScale(2) forces two decimals.
        final BigDecimal bd = new BigDecimal("0.00");
        tv_startPrice.setText("¥ " + bd.setScale(2, BigDecimal.ROUND_HALF_UP));

        // Maps the checked radio id to typeId; showUI uses the reverse mapping when it checks a
        // button for an existing goods.
        raido_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_gan) {
                typeId = 1;
            } else if (checkedId == R.id.radio_box) {
                typeId = 2;
            } else if (checkedId == R.id.radio_tab) {
                typeId = 3;
            } else if (checkedId == R.id.radio_other) {
                typeId = 4;
            }
        });

        radio_transactiontype.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_yj) {
                transactionType = 0;
            } else if (checkedId == R.id.radio_tc) {
                transactionType = 1;
            } else if (checkedId == R.id.radio_zt) {
                transactionType = 2;
            }
        });
        // Runs last so the adapter and listeners exist; it relies on data having already been read
        // from the intent.
        showUI();
    }

    private void showUI() {
        // Publish mode: only the title changes and every field keeps its default.
        if (data == null) {
            view_title.setText("发布");
            return;
        }
        view_title.setText("编辑");
        // Stores the existing main image URL, so onSubject accepts the form without a new main
        // image.
        goodsImageUrl = data.getGoodsImages();
        ImageManager.getInstance().loadNet(data.getGoodsImages(), iv_main,
            new LoadOption().setRoundRadius(SizeUtils.dp2px(EditGoodActivity.this, 4)));
        edit_title.setText(data.getGoodsName());
        edit_remark.setText(data.getRemark());
        lat = data.getPositionLatitude();
        lng = data.getPositionLongitude();

        // Existing gallery URLs go into bannerUrls (already uploaded), not bannerImage, so they
        // are republished without uploading again.
        if (data.getBilliardsSecondMallImagesList() != null && !data.getBilliardsSecondMallImagesList().isEmpty()) {
            for (ImagePojo imagePojo : data.getBilliardsSecondMallImagesList()) {
                bannerUrls.add(imagePojo.getImageUrl());
            }
        }
        photoAdapter.addAllFirst(bannerUrls);

        // Number-to-string conversion, e.g. price 12.5 becomes "12.5" and is shown as "¥ 12.50"
        // after setScale(2, HALF_UP).
        sellPrice = data.getPrice() + "";

        startPrice = data.getOriginalPrice() + "";

        tv_sellPrice.setText("¥ " + new BigDecimal(sellPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
        tv_startPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tv_startPrice.setText("¥ " + new BigDecimal(startPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
        // secondMallType 1 means no bargaining, shown as "不讲价"; onRelease writes the same code
        // back.
        isDiscuss = data.getSecondMallType() == 1;
        if (isDiscuss) {
            tv_discuss.setText("不讲价");
        } else {
            tv_discuss.setText("");
        }

        // Checking a button also fires the listener set in initView, which sets typeId to the same
        // value again.
        typeId = data.getTypeId();
        if (typeId == 1) {
            raido_type.check(R.id.radio_gan);
        } else if (typeId == 2) {
            raido_type.check(R.id.radio_box);
        } else if (typeId == 3) {
            raido_type.check(R.id.radio_tab);
        } else if (typeId == 4) {
            raido_type.check(R.id.radio_other);
        }

        transactionType = data.getTransactionType();
        if (transactionType == 0) {
            radio_transactiontype.check(R.id.radio_yj);
        } else if (transactionType == 1) {
            radio_transactiontype.check(R.id.radio_tc);
        } else if (transactionType == 2) {
            radio_transactiontype.check(R.id.radio_zt);
        }

    }

    @Override
    protected void initData() {
        // Null when the extra is absent, which puts the page in publish mode.
        data = (GoodsPojo) getIntent().getSerializableExtra("data");
    }

    /**
     * Handles every click bound by the binding class; the gallery add and delete actions arrive
     * separately through PhotoAdapter callbacks.
     */
    @OnClick({R.id.layout_price, R.id.iv_main, R.id.tv_subject, R.id.tv_address, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main:
                // Must be set before the popup so that the later picker result goes to the main
                // image.
                isMain = true;
                showPop(true);
                break;
            case R.id.tv_subject:
                onSubject();
                break;
            case R.id.tv_address:
                startActivityForResult(new Intent(EditGoodActivity.this, CheckAddressMapActivity.class), REQUEST_LOCATION);
                break;
            case R.id.layout_price:
                if (keyBoardDialog == null) {
                    keyBoardDialog = new PriceKeyBoardDialog();
                    keyBoardDialog.setOnMoneyResultCallBack(this);
                }

                // Passes the current values each time, so the dialog opens with what was last
                // confirmed.
                Bundle args = new Bundle();
                args.putString("sellPrice", sellPrice);
                args.putString("startPrice", startPrice);
                args.putBoolean("isDiscuss", isDiscuss);
                keyBoardDialog.setArguments(args);

                // Avoids showing the same fragment twice when taps come quickly.
                if (!keyBoardDialog.isAdded()) {
                    keyBoardDialog.show(getSupportFragmentManager(), "KeyBoard");
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast; the title is trimmed but the
     * description is not, so a description of only spaces passes.
     */
    private void onSubject() {

        if (TextUtils.isEmpty(edit_title.getText().toString().trim())) {
            ToastUtils.showToast("请填写商品标题");
            return;
        }

        if (TextUtils.isEmpty(edit_remark.getText().toString())) {
            ToastUtils.showToast("请填写商品描述");
            return;
        }

        // A main image is present if there is either a pending local pick or an existing URL.
        if (TextUtils.isEmpty(goodsImage) && TextUtils.isEmpty(goodsImageUrl)) {
            ToastUtils.showToast("请添加商品主图");
            return;
        }

        // Only an empty string or the exact text "0.00" is rejected.
        if (TextUtils.isEmpty(sellPrice) || sellPrice.equals("0.00")) {
            ToastUtils.showToast("请填写商品价格");
            return;
        }

        if (TextUtils.isEmpty(startPrice) || startPrice.equals("0.00")) {
            ToastUtils.showToast("请填写商品原价");
            return;
        }

        showProgressDialog();

        // Phase 1 uploads the main image alone; getImaUrl then starts phase 2 if gallery images
        // are pending.
        if (!TextUtils.isEmpty(goodsImage)) {
            loadCount = 1;
            getPresenter().uploadNewIma(goodsImage);

        } else if (bannerImage != null && !bannerImage.isEmpty()) {
            loadCount = 2; //上传轮播图
            tempUrlList = new ArrayList<>();
            for (String path : bannerImage) {
                getPresenter().uploadNewIma(path);
            }
        } else {
            // Nothing to upload, as in an edit without new images, so the form goes straight to
            // release.
            onRelease();
        }
    }

    /**
     * Builds a fresh bottom popup each time; isMain picks between the single-image and multi-image
     * limits.
     */
    private void showPop(boolean isMain) {
        // 获取菜单布局
        View bottomDialog = View.inflate(this, R.layout.layout_bottom_dialog, null);

        TextView tv_album = bottomDialog.findViewById(R.id.tv_album);
        TextView tv_camera = bottomDialog.findViewById(R.id.tv_camera);
        TextView tv_cancel = bottomDialog.findViewById(R.id.tv_cancel);

        // 创建一个PopuWidow对象
        pop = new PopupWindow(bottomDialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置背景透明
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 点击外部区域可关闭
        pop.setOutsideTouchable(true);
        // 使其聚焦，返回键可关闭
        pop.setFocusable(true);
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window behind the popup; the dismiss listener restores alpha to 1.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);  // 设置动画
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);// 设置layout在pop中显示的位置

        // The cancel button has no case, so it only reaches closePopupWindow; every button ends by
        // closing the popup.
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.tv_album:
                    if (isMain) {
                        MatisseUtil.choosePicture(EditGoodActivity.this, MimeType.ofImage(), 1,
                            REQUEST_PHOTO, false);
                    } else {
                        // With no free slots the gallery picker is skipped and only the popup
                        // closes.
                        if (maxCount > 0) { //选择图片
                            MatisseUtil
                                .choosePicture(EditGoodActivity.this, MimeType.ofImage(), maxCount, REQUEST_PHOTO,
                                    false);
                        }
                    }
                    break;
                case R.id.tv_camera:
                    if (isMain) {
                        // The returned MediaStoreCompat holds the photo path that onActivityResult
                        // reads after the camera returns.
                        mMediaStoreCompat = MatisseUtil.launchCamera(EditGoodActivity.this, REQUEST_CAMERA);
                    } else {
                        if (maxCount > 0) {
                            mMediaStoreCompat = MatisseUtil.launchCamera(EditGoodActivity.this, REQUEST_CAMERA);
                        }
                    }
                    break;
            }
            closePopupWindow();
        };

        tv_album.setOnClickListener(onClickListener);//打开相册
        tv_camera.setOnClickListener(onClickListener);//拍照

        tv_cancel.setOnClickListener(onClickListener);//取消
    }

    /**
     * 关闭选择图片的popupWindow
     */
    public void closePopupWindow() {
        // Clears pop after dismissing, so a second call does nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // Only the first path is used for the main image; it shows right away and is uploaded
            // on submit.
            if (isMain) {
                if (paths == null || paths.isEmpty()) {
                    return;
                }
                ImageManager.getInstance().loadNet(paths.get(0), iv_main,
                    new LoadOption().setRoundRadius(SizeUtils.dp2px(EditGoodActivity.this, 4)));
                goodsImage = paths.get(0);
            } else {

                // New gallery picks go to the front of the grid and into the pending upload list.
                photoAdapter.addAllFirst(paths);
                bannerImage.addAll(paths);
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // If mMediaStoreCompat is null or the path is empty, the camera result is ignored.
            if (mMediaStoreCompat != null) {
                String path = mMediaStoreCompat.getCurrentPhotoPath();
                if (!TextUtils.isEmpty(path)) {
                    if (isMain) {
                        ImageManager.getInstance().loadNet(path, iv_main,
                            new LoadOption().setRoundRadius(SizeUtils.dp2px(EditGoodActivity.this, 4)));
                        goodsImage = path;
                    } else {
                        photoAdapter.addItemFirst(path);
                        bannerImage.add(path);
                    }
                }
            }
        } else if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK) { //定位地址
            // A missing extra reads as 0, which onRelease later treats as no location chosen.
            String latC = "" + data.getDoubleExtra("lat", 0);
            String lngC = "" + data.getDoubleExtra("lng", 0);
            Log.d("经纬度---", latC + "----1---" + lngC);
            Log.d("经纬度---", latC.length() + "----2---" + lngC.length());

            // Cuts the decimal part to 14 digits by text, with no rounding, e.g.
            // "31.123456789012345" becomes "31.12345678901234".
            if (latC.contains(".")) {
                String latArr[] = latC.split("\\.");
                if (latArr[1].length() > 14) { //截取小数点后14位
                    String last = latArr[1].substring(0, 14);
                    latC = latArr[0] + "." + last;
                }
            }

            if (lngC.contains(".")) {
                String latArr[] = lngC.split("\\.");
                if (latArr[1].length() > 14) { //截取小数点后14位
                    String last = latArr[1].substring(0, 14);
                    lngC = latArr[0] + "." + last;
                }
            }
            Log.d("经纬度---", latC + "----3---" + lngC);

            // Parses the trimmed text back into the fields that onRelease sends.
            lat = Double.parseDouble(latC);
            lng = Double.parseDouble(lngC);
            Log.d("经纬度---", lat + "----4---" + lng);

            // The address is only shown; it is not part of the published content.
            String address = data.getStringExtra("address");
            tv_address.setText(address);
        }
    }

    @Override
    public void deletePhoto(String path) {
        // The path may be either a pending local file or an already uploaded URL, so it is removed
        // from both lists.
        photoAdapter.removeItem(path);
        bannerImage.remove(path);
        bannerUrls.remove(path);
    }

    @Override
    public void addPhoto(String path) {
        // Free slots computed from the adapter count, e.g. 3 items give 5 - 3 + 1 = 3 images
        // allowed.
        maxCount = 5 - photoAdapter.getItemCount() + 1;
        isMain = false;
        showPop(false);
    }

    /**
     * Callback from PriceKeyBoardDialog with confirmed values; new BigDecimal throws if a price
     * string is not a valid number.
     */
    @Override
    public void onMoneyResult(String sellPrice, String startPrice, boolean isDiscuss) {
        this.sellPrice = sellPrice;
        this.startPrice = startPrice;
        this.isDiscuss = isDiscuss;

        tv_sellPrice.setText("¥ " + new BigDecimal(sellPrice).setScale(2, BigDecimal.ROUND_HALF_UP));

        tv_startPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        tv_startPrice.setText("¥ " + new BigDecimal(startPrice).setScale(2, BigDecimal.ROUND_HALF_UP));

        if (isDiscuss) {
            tv_discuss.setText("不讲价");
        } else {
            tv_discuss.setText("");
        }
    }

    @Override
    public void getImaUrl(String filePath, String url) {

        // Phase 1 result: keep the URL and clear the local path, then start phase 2 or release.
        if (loadCount == 1) {
            goodsImageUrl = url;
            goodsImage = "";
            if (bannerImage != null && !bannerImage.isEmpty()) {
                loadCount = 2;
                tempUrlList = new ArrayList<>();
                for (String path : bannerImage) {
                    getPresenter().uploadNewIma(path);
                }
            } else {
                onRelease(); //图片上传完成就去发布
            }
        } else if (loadCount == 2) {
            // URLs are collected in callback order, which need not match the order in bannerImage.
            tempUrlList.add(url);
            // Completion is when the number of returned URLs equals the number of pending paths;
            // the URLs then join bannerUrls and the pending list is emptied.
            if (tempUrlList.size() == bannerImage.size()) {
                bannerUrls.addAll(tempUrlList);
                bannerImage.clear();
                onRelease(); //全部上传完成就去发布
            }
        }
    }

    /**
     * 1 while the main image uploads, 2 while gallery images upload; getImaUrl reads it to decide
     * the next step.
     */
    private int loadCount; //上传阶段：1 主图，2 轮播图

    /**
     * Gathers phase 2 URLs; it is recreated each time phase 2 starts.
     */
    private List<String> tempUrlList;

    /**
     * Turns the form state into a BizContent; prices are parsed from their strings, and the
     * gallery comes only from bannerUrls.
     */
    private void onRelease() {

        BizContent content = new BizContent();
        content.goodsName = edit_title.getText().toString().trim();
        content.goodsImages = goodsImageUrl;
        content.price = Double.parseDouble(sellPrice);
        content.setUserId(CommonUtils.getUserId());
        content.originalPrice = Double.parseDouble(startPrice);
        content.setTypeId(typeId);
        content.remark = edit_remark.getText().toString().trim();
        // A coordinate left at 0 is replaced by the user's stored location, each axis on its own.
        content.setPositionLatitude(lat == 0 ? CommonUtils.getUserLocation().latitude : lat);
        content.setPositionLongitude(lng == 0 ? CommonUtils.getUserLocation().longitude : lng);
        content.transactionType = transactionType;
        content.secondMallType = isDiscuss ? 1 : 0;

        List<BizContent.saleIma> imgageList = new ArrayList<>();
        for (String banners : bannerUrls) {
            BizContent.saleIma saleIma = new BizContent.saleIma();
            saleIma.address = banners;
            imgageList.add(saleIma);
        }
        content.setImgageList(imgageList);
        // The content is submitted only in publish mode, when data is null.
        if (data == null) {
            getPresenter().uploadReleseGoods(content);
        }
    }

    @Override
    public void showError(String msg) {
        // Closes the progress dialog opened by onSubject before the base class reports the error.
        dismissProgressDialog();
        super.showError(msg);
    }

    @Override
    public void shouldFinish() {
        // Success path: close the progress dialog, finish this screen and open the success screen.
        dismissProgressDialog();
        finish();
        startActivity(new Intent(EditGoodActivity.this,ReleaseSuccessActivity.class));
    }
}
