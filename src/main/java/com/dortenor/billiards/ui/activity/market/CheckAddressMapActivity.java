/*
 * Lets the user pick a location on an AMap map and edit its address before returning it. The map
 * starts at the stored user location. Every tap, including the synthetic one at start, stores the
 * point, moves the camera and starts an async reverse geocode, whose reply fills the address
 * field. The title's 确定 returns the last stored point and the address text as result extras. The
 * map view's lifecycle methods are forwarded from the activity's own.
 */
package com.dortenor.billiards.ui.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.ToastUtils;

/**
 * 选择商品所在地：从我的位置开始，点地图换点，逆地理编码出地址供修改；确定后以 lat、lng、address 返回。
 */
public class CheckAddressMapActivity extends BaseActivity implements AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private TextureMapView mMapView;
    private EditText mAddressEt;
    private GeocodeSearch mGeocodeSearch;
    private LatLng mLatLng;

    @Override
    protected void initData() {
        // Read before the views exist, so onCreate can centre the map on it.
        mLatLng = CommonUtils.getUserLocation();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_check_address);
        mMapView = findViewById(R.id.map_view);
        mAddressEt = findViewById(R.id.et_address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map is set up only after super.onCreate returns, by which point initView must
        // already have found the map view.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(15));
        mMapView.getMap().setOnMapClickListener(this);
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        // Treats the starting location as a tap, so the map centres there and the address field
        // gets filled.
        onMapClick(mLatLng);
    }

    @Override
    protected void initTitle() {
        getTitleBar().setTitle("所在位置").showBack().setRightText("确定", v -> {
            String address = mAddressEt.getText().toString().trim();
            // A blank address blocks the result; the text can differ from the geocoded one, since
            // the user may edit it.
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showToast("请填写地址");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("lat", mLatLng.latitude)
                    .putExtra("lng", mLatLng.longitude).putExtra("address", address));
            finish();
        }).show();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Stored before the geocode answers, so confirming early sends the new point with whatever
        // address text is current.
        mLatLng = latLng;
        mMapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // Searches within 200 metres in AMap coordinates; the answer comes to onRegeocodeSearched.
        mGeocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        // A failed or empty search leaves the field as it was.
        if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null) {
            mAddressEt.setText(result.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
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
