package com.dortenor.billiards.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.ToastUtils;
import com.dortenor.billiards.widget.StateButton;

/**
 * 地图。FLAG 1：地图选址，点地图移动选点，确定后返回 ChooseLat / ChooseLong / ChooseAdd；
 * 否则显示我的位置到目标（lat、lng、name）的路线信息，可交给高德地图导航。
 */
public class MapActivity extends BaseActivity implements AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.ll_route)
    LinearLayout mRountLayout;
    @BindView(R.id.btn_guide)
    StateButton mGuideBtn;
    @BindView(R.id.rl_choose_add_map)
    RelativeLayout flChooseInMap;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    @BindView(R.id.tv_target_location)
    TextView tvTargetLocation;

    private AMap mAMap;
    private GeocodeSearch mGeocodeSearch;
    private boolean mChoose;
    private LatLng mTarget;
    private String mAddress;

    /**
     * 显示到目标的路线
     */
    public static void launcher(Context context, double lat, double lng, String name) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("lat", lat).putExtra("lng", lng).putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle(mChoose ? "地图选址" : "地图").showBack().show();
    }

    @Override
    protected void initData() {
        mChoose = getIntent().getIntExtra("FLAG", 0) == 1;
        if (!mChoose) {
            mTarget = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0));
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_map);
        flChooseInMap.setVisibility(mChoose ? View.VISIBLE : View.GONE);
        mRountLayout.setVisibility(mChoose ? View.GONE : View.VISIBLE);
        mGuideBtn.setVisibility(mChoose ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        if (mChoose) {
            mAMap.setOnMapClickListener(this);
            onMapClick(CommonUtils.getUserLocation());
        } else {
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mTarget));
            mAMap.addMarker(new MarkerOptions().position(mTarget).title(getIntent().getStringExtra("name"))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location)));
            tvMyLocation.setText("我的位置");
            tvTargetLocation.setText(getIntent().getStringExtra("name"));
        }
    }

    /**
     * 选址：地图中心移到点击处，再查询该点的地址
     */
    @Override
    public void onMapClick(LatLng latLng) {
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        mAddress = null;
        tvAddress.setText("正在获取地址…");
        mGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
            mAddress = result.getRegeocodeAddress().getFormatAddress();
            tvAddress.setText(mAddress);
        } else {
            tvAddress.setText("未获取到地址，请输入详细地址");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @OnClick({R.id.btn_guide, R.id.sb_submmit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sb_submmit:
                LatLng target = mAMap.getCameraPosition().target;
                Intent data = new Intent();
                data.putExtra("ChooseLat", target.latitude);
                data.putExtra("ChooseLong", target.longitude);
                data.putExtra("ChooseAdd", mAddress);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.btn_guide:
                if (CommonUtils.isAppInstalled(this, "com.autonavi.minimap")) {
                    CommonUtils.goToAMap(this, mTarget.latitude, mTarget.longitude);
                } else {
                    ToastUtils.showToast("您暂时未安装高德地图客户端");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
