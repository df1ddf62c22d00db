/*
 * Registers a new merchant by collecting a storefront photo, shop name, city, address with
 * coordinates and phone number, then handing a BizContent to AddMerchantPresenter. Coordinates
 * arrive in one of two ways. Typing an address and pressing Done starts a forward geocode, and its
 * callback moves the preview map and sets latitude/longitude. Tapping the map opens MapActivity,
 * whose result sets the coordinates and either the returned address or a reverse geocode. The
 * photo is re-encoded in upImage and sent with uploadNewIma, and the presenter reports the stored
 * path back through getDoorHeadIma. Submission is blocked until that path is set, and the MapView
 * must get every lifecycle callback forwarded.
 */
package com.dortenor.billiards.ui.activity.merchant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.merchant.AddMerchantContract;
import com.dortenor.billiards.mvp.presenter.merchant.AddMerchantPresenter;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.ui.activity.common.MapActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.utils.log.LogUtil;
import com.dortenor.billiards.widget.UploadImaFormPhotoPop;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddMerchantActivity extends BaseMvpActivity<AddMerchantPresenter> implements GeocodeSearch.OnGeocodeSearchListener, AddMerchantContract.IAddMerchantView, AMap.OnMapClickListener {

    /**
     * onActivityResult matches these codes: 1 means the camera wrote into tempFile, so the Uri is
     * built from that file, and 2 means a picked image whose Uri is carried in the result intent.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PHOTO = 2;
    @BindView(R.id.ll_add_time_layout)
    LinearLayout llAddTimeLayout;
    @BindView(R.id.chooseCityAMapView)
    MapView chooseCityAMapView;
    @BindView(R.id.et_map_address)
    EditText etMapAddress;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_num)
    EditText etShopNum;
    @BindView(R.id.rl_up_door_head)
    FrameLayout flUpDoorHead;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    AMap aMap;
    private List<HotCity> hotCities;
    private GeocodeSearch geocoderSearch;
    /**
     * City argument for the typed-address GeocodeQuery; onPick replaces it with the picked city's
     * name, without the province.
     */
    private String pickedCityName = "010";
    /**
     * First match from the latest forward geocode.
     */
    private LatLonPoint latLonPoint;
    private Marker locationMarker;
    /**
     * Written by onGeocodeSearched and by the map-pick result (101); upShopInfo treats exactly 0
     * in either coordinate as no location chosen.
     */
    private double latitude;
    private double longitude;
    /**
     * Set only by getDoorHeadIma after the presenter finishes the photo upload; submission
     * requires it to be non-empty.
     */
    private String imaPath;
    /**
     * File the camera is told to write to; replaced on each photo click and carried through
     * onSaveInstanceState so a recreated screen can still read the shot.
     */
    private File tempFile;

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("添加商户").showBack().showDivider().show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleStyle(1);
        setContentView(R.layout.activity_add_merchant);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may outlive this screen; its target file comes back with the saved state.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        //此方法必须重写
        chooseCityAMapView.onCreate(savedInstanceState);
        aMap = chooseCityAMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // With scrolling off, the map is only a preview; the point is chosen in MapActivity, which
        // onMapClick opens.
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMapClickListener(this);
        etMapAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts a geocode and consumes the event; other actions
                // return false so default handling proceeds.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String address = etMapAddress.getText().toString();
                    // The search is limited to pickedCityName, and its answer arrives
                    // asynchronously in onGeocodeSearched.
                    GeocodeQuery query = new GeocodeQuery(address, pickedCityName);
                    geocoderSearch.getFromLocationNameAsyn(query);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected AddMerchantPresenter getPresenter() {
        return new AddMerchantPresenter(this);
    }

    @OnClick({R.id.btn_commit, R.id.ll_choose_city, R.id.ll_open_choose_time, R.id.rl_up_door_head, R.id.ll_add_business_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_up_door_head:
                //上传图片
                String cropPath = Environment.getExternalStorageDirectory().getPath() + "/image/";
                cropPath = CommonUtils.checkDirPath(cropPath);
                tempFile = new File(cropPath, System.currentTimeMillis() + ".jpg");
                UploadImaFormPhotoPop.getInstance().showPop(AddMerchantActivity.this, tempFile);
                break;
            case R.id.ll_choose_city:
                // The hot-city list is rebuilt each time the picker opens.
                hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "101010100"));
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));
                CityPicker.from(AddMerchantActivity.this)
                        .setLocatedCity(null)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                tvCityName.setText(data.getProvince() + " - " + data.getName());
                                // The label shows province and name, e.g. "广东 - 深圳", and
                                // upShopInfo submits that whole text as cityName, while only "深圳"
                                // feeds later geocode queries.
                                pickedCityName = data.getName();
                            }

                            @Override
                            public void onCancel() {
                                Toast.makeText(getApplicationContext(), "取消选择", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onLocate() {
                                //定位接口，需要APP自身实现，这里模拟一下定位
                                CityPicker.from(AddMerchantActivity.this).locateComplete(new LocatedCity("北京", "北京", "101010100"), 132);
                            }
                        })
                        .show();
                break;
            case R.id.btn_commit:
                upShopInfo();
                break;
            case R.id.ll_open_choose_time:
                // AddBusinessDateActivity returns its text under "TimeString", handled in case 102
                // below.
                Intent chooseLatLonActivity = new Intent(AddMerchantActivity.this, AddBusinessDateActivity.class);
                startActivityForResult(chooseLatLonActivity, 102);
                break;
            default:
                break;
        }
    }

    /**
     * 上传商户信息
     */
    private void upShopInfo() {
        // Checks run in this order and stop at the first failure with a toast, so the user sees
        // one missing field at a time.
        if (imaPath == null || imaPath.equals("")) {
            ToastUtils.showToast("请上传清晰的门头图");
            return;
        }
        String shopName = etShopName.getText().toString();
        if (shopName.equals("")) {
            ToastUtils.showToast("请输入商户名称");
            return;
        }
        // Passes once the label holds any text, which onPick supplies.
        String cityName = tvCityName.getText().toString();
        if (cityName.equals("")) {
            ToastUtils.showToast("请选择城市");
            return;
        }
        String mapAddress = etMapAddress.getText().toString();
        // Both an address and nonzero coordinates are needed; typed text with no geocode match
        // leaves the coordinates as they were.
        if (mapAddress.equals("") || latitude == 0 || longitude == 0) {
            ToastUtils.showToast("请输入地址或者地图选点");
            return;
        }
        String shopNum = etShopNum.getText().toString();
        if (shopNum.equals("")) {
            ToastUtils.showToast("请输入商户电话");
            return;
        }
        BizContent bizContent = new BizContent();
        bizContent.headimages = imaPath;
        bizContent.blliardsName = shopName;
        bizContent.cityName = cityName;
        bizContent.setAddress(mapAddress);
        bizContent.phoneNumber = shopNum;
        bizContent.setPositionLatitude(latitude);
        bizContent.setPositionLongitude(longitude);
        getPresenter().upNewShopInfo(bizContent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera result's data is not read here; the image is whatever was written
                    // into tempFile.
                    Uri cameraUri = Uri.fromFile(tempFile);
                    upImage(cameraUri);
                }
                break;
            case REQUEST_PHOTO:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    upImage(uri);
                }
                break;
            case 102: //添加营业时间
                // A missing or empty "TimeString" leaves the current label unchanged.
                if (data == null || data.getStringExtra("TimeString") == null || data.getStringExtra("TimeString").equals("")) {
                    return;
                }
                String openTime = data.getStringExtra("TimeString");
                tvOpenTime.setText(openTime);
                break;
            case 101: //地图选址
                if (data == null) {
                    LogUtil.Tree("data == null");
                    return;
                }

                // Missing extras fall back to the location from CommonUtils.getUserLocation.
                longitude = data.getDoubleExtra("ChooseLong", CommonUtils.getUserLocation().longitude);
                latitude = data.getDoubleExtra("ChooseLat", CommonUtils.getUserLocation().latitude);
                if (data.getStringExtra("ChooseAdd") != null) {
                    //如果返回了地址，直接设置，否则，根据经纬度获取
                    etMapAddress.setText(data.getStringExtra("ChooseAdd"));
                } else {
                    //设置选中范围内 地图中心点
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, GeocodeSearch.AMAP);
                    geocoderSearch.getFromLocationAsyn(query);
                }
                // Zoom first, then center, so the chosen point sits in the middle at level 12.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                //选中坐标移动地图中心点
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                // 设置选中地图中心点随着地图移动
                LatLng target = aMap.getCameraPosition().target;
                // The camera target, now the chosen point, is turned into screen pixels, and the
                // marker is pinned there instead of at a map coordinate.
                Projection proj = aMap.getProjection();
                Point point = proj.toScreenLocation(target);
                locationMarker = aMap.addMarker(new MarkerOptions().
                        anchor(0.5f, 0.5f).icon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.ic_location))); //选中地址中心点图标
                locationMarker.setPositionByPixels(point.x, point.y);
                break;
        }


    }

    /**
     * 根据 图片Uri上传图片
     */
    private void upImage(Uri uri) {
        if (uri == null) {
            return;
        }
        // Turns the content or file Uri into a filesystem path that BitmapFactory can decode.
        String imgPaths = CommonUtils.getRealFilePathFromUri(getApplicationContext(), uri);
        // The decoded bitmap is re-encoded to a file and shown as the background. That path goes
        // to the presenter; if decoding or saving fails nothing is shown or uploaded. imaPath is
        // set later via getDoorHeadIma.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPaths);
        if (bitmap == null) {
            ToastUtils.showToast("图片读取失败");
            return;
        }
        String path = saveMyBitmap(bitmap);
        if (path == null) {
            ToastUtils.showToast("图片保存失败");
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // Removing the children clears the placeholder so the photo shown as the background is
        // visible.
        flUpDoorHead.removeAllViews();
        flUpDoorHead.setBackground(drawable);
        getPresenter().uploadNewIma(path);
    }

    /**
     * 保存图片，返回图片地址，失败时返回 null
     */
    private String saveMyBitmap(Bitmap bitmap) {
        // Every save overwrites this one fixed file, JPEG-compressed at quality 70; an IOException
        // from create, write or close gives null.
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/user_avatar.png");
        try {
            f.createNewFile();
            FileOutputStream fOut = new FileOutputStream(f);
            // 把要保存的bitmap用输出流像素压缩的方式写出到本地
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fOut);
            fOut.close();
            return f.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // rCode is not checked; the field changes only when a formatted address is present.
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            String address = result.getRegeocodeAddress().getFormatAddress();
            etMapAddress.setText(address);
        }
    }

    /**
     * 地址转换经纬度
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // No result or an empty list leaves the map and coordinates untouched.
        if (result == null || result.getGeocodeAddressList() == null || result.getGeocodeAddressList().isEmpty()) {
            return;
        }
        // Only the first match is used.
        latLonPoint = result.getGeocodeAddressList().get(0).getLatLonPoint();
        LogUtil.Tree(result.getGeocodeAddressList().get(0).getLatLonPoint());
        // This path zooms to 13, while the map-pick path uses 12.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latLonPoint.getLatitude(),
                latLonPoint.getLongitude())));
        // Stored at full double precision.
        latitude = latLonPoint.getLatitude();
        longitude = latLonPoint.getLongitude();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView does not follow the activity lifecycle by itself, so each callback is passed
        // on.
        chooseCityAMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        chooseCityAMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        chooseCityAMapView.onSaveInstanceState(outState);
        // onCreate reads this key back to restore the camera target.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        chooseCityAMapView.onDestroy();
    }


    /**
     * 获取 门头图片
     */
    @Override
    public void getDoorHeadIma(String ImaPath) {
        // Callback from the presenter after uploadNewIma; upShopInfo submits this path as
        // headimages.
        imaPath = ImaPath;
    }

    /**
     * 判断是否上传成功
     */
    @Override
    public void isUpSuccess(boolean isSuccess) {
        // A failed upload does nothing here; on success the screen finishes so Back does not
        // return to the filled form.
        if (isSuccess) {
            Intent successActivity = new Intent(AddMerchantActivity.this, AddSuccessActivity.class);
            startActivity(successActivity);
            finish();
        }
    }

    /**
     * 点击地图 进入 地图选址 Activity
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // The tapped coordinate is ignored; MapActivity gets FLAG 1 and replies under request 101.
        Intent mapChooseAddress = new Intent();
        mapChooseAddress.setClass(AddMerchantActivity.this, MapActivity.class);
        mapChooseAddress.putExtra("FLAG", 1);
        startActivityForResult(mapChooseAddress, 101);
    }

}
