/*
 * Lets the user pick a location: each map click, and the user's own location at start, recenters
 * the camera on that point and starts an asynchronous reverse geocode whose answer fills the
 * address label. On confirm, the camera centre and the last looked-up address go back to the
 * caller as the activity result. The TextureMapView is driven by forwarding the activity lifecycle
 * to it, and mAddress is the state shared between clicks, answers and submit.
 */
package com.dortenor.billiards.ui.activity.common;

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
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.widget.StateButton;

/**
 * 地图选址（FLAG 1）：点地图移动选点，确定后返回 ChooseLat / ChooseLong / ChooseAdd。
 * 路线与导航（ll_route、btn_guide）不显示：到目标的地图是 TabMapActivity。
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
    /**
     * Null while a lookup is pending or after one that failed; submit returns it as ChooseAdd even
     * then, so the caller can receive a null address.
     */
    private String mAddress;

    @Override
    protected void initTitle() {
        super.initTitle();
        getTitleBar().setTitle("地图选址").showBack().show();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_map);
        // The shared map layout is switched to its pick-address panel.
        flChooseInMap.setVisibility(View.VISIBLE);
        mRountLayout.setVisibility(View.GONE);
        mGuideBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is used right after super.onCreate, so the views must be bound by then; the map
        // view gets onCreate before its map is fetched.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        // Zoom is set once here; onMapClick uses changeLatLng, which moves only the centre and
        // keeps this zoom.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        mAMap.setOnMapClickListener(this);
        // Seeds the picker with the user's location, which also starts the first address lookup.
        onMapClick(CommonUtils.getUserLocation());
    }

    /**
     * 选址：地图中心移到点击处，再查询该点的地址
     */
    @Override
    public void onMapClick(LatLng latLng) {
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // Cleared before the new lookup so a submit during the wait does not return the previous
        // point's address.
        mAddress = null;
        tvAddress.setText("正在获取地址…");
        // Asynchronous search with a 200-metre radius in AMap coordinates; the answer arrives in
        // onRegeocodeSearched.
        mGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Success is judged only by a non-null formatted address, not by rCode; any null in the
        // chain keeps mAddress null and asks for a typed address.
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
        // btn_guide is registered but hidden and has no case, so only submit acts.
        switch (view.getId()) {
            case R.id.sb_submmit:
                // The camera centre equals the last clicked point unless the user has panned the
                // map since; a pan changes the returned coordinates but not the address.
                LatLng target = mAMap.getCameraPosition().target;
                Intent data = new Intent();
                data.putExtra("ChooseLat", target.latitude);
                data.putExtra("ChooseLong", target.longitude);
                data.putExtra("ChooseAdd", mAddress);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity lifecycle forwarded to render, save and free its
        // resources.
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
