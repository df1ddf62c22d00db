/*
 * Shows a map centred on the user with the user's reverse-geocoded address, and, once the map has
 * loaded, places one marker at the shop coordinates passed in through launcher. The intent extras
 * go from launcher through initData into shopLat and shopLng. onMapLoaded turns nonzero values
 * into otherLng, which both initOtherPoint and the guide button depend on. The address text for
 * each point arrives asynchronously from an AMap reverse-geocode listener, which fills the
 * matching location label. The map view follows the activity because onCreate, onResume, onPause
 * and onDestroy are each forwarded to it.
 */
package com.dortenor.billiards.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseActivity;
import com.dortenor.billiards.utils.BarUtils;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.ToastUtils;

public class TabMapActivity extends BaseActivity implements AMap.OnMapLoadedListener {
    /**
     * Shop coordinates from the intent. A value of 0 means the extra was absent, and onMapLoaded
     * then skips the marker.
     */
    private double shopLat;
    private double shopLng;
    private String tabName;
    @BindView(R.id.tv_my_location)
    TextView tv_my_location;
    @BindView(R.id.tv_target_location)
    TextView tv_target_location;
    @BindView(R.id.map_view)
    public TextureMapView mMapView;
    private AMap mAMap;
    /**
     * The shop position as a LatLng. It stays null until onMapLoaded sees nonzero coordinates, and
     * the guide button does nothing while it is null.
     */
    private LatLng otherLng;
    @BindView(R.id.v_status)
    View statusbar;
    /**
     * The single shop marker on the map. When a new geocode result arrives, this marker is
     * replaced rather than a second one being added.
     */
    private Marker marker;
    /**
     * Starts this screen. The extra keys written here must match the ones initData reads back.
     */
    public static void launcher(Context context, double lat,double lng,String tabName){
        Intent intent = new Intent(context,TabMapActivity.class);
        intent.putExtra("shopLat",lat)
                .putExtra("shopLng",lng)
                .putExtra("tabName",tabName);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_room_map);
        // Sizes the spacer view to the system status bar height, so the content starts below the
        // status bar, while the inherited status bar view is hidden.
        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight(this)));
        mStatusBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The default of 0 is what onMapLoaded treats as having no shop location.
        shopLat = getIntent().getDoubleExtra("shopLat",0);
        shopLng = getIntent().getDoubleExtra("shopLng",0);
        tabName = getIntent().getStringExtra("tabName");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        // mMapView must already be bound, and its onCreate must have run, before the map is
        // fetched from it.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        // Registering here means that onMapLoaded, and so the shop marker, only runs after the map
        // finishes loading.
        mAMap.setOnMapLoadedListener(this);
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        mAMap.getUiSettings().setTiltGesturesEnabled(false);
        initMyPoint();
    }

    /**
     * Turns on the my-location layer with a custom icon and moves the camera to the user's stored
     * location. It then asks for that location's address to fill tv_my_location.
     */
    private void initMyPoint(){
        LatLng latLng = CommonUtils.getUserLocation();
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        BitmapDescriptor myIcon = BitmapDescriptorFactory.fromResource(R.drawable.my_address_big_icon);
        MyLocationStyle myLocationStyle = new MyLocationStyle().myLocationType(0).myLocationIcon(myIcon);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(CommonUtils.getUserLocation()));
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {

                    String addressName = regeocodeResult.getRegeocodeAddress().getTownship();
                    String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    // Cuts the formatted address just after the first occurrence of the township's
                    // last character. For example, with township "ABC" and address "xxABCyy", 'C'
                    // is found at index 4 and "yy" is kept. If that character is not found,
                    // indexOf gives -1 and substring(0) keeps the whole address. A null or empty
                    // township also keeps the whole address.
                    String feimaAddress = (addressName == null || addressName.isEmpty()) ? formatAddress : formatAddress.substring(formatAddress.indexOf(addressName.substring(addressName.length() - 1)) + 1);
                    tv_my_location.setText(feimaAddress);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Reverse geocodes the same user location within a radius of 200, using coordinates in the
        // AMap system. The result arrives later on the listener set above.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,latLng.longitude), 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Reverse geocodes otherLng, so otherLng must be set before this is called. When a result
     * arrives, it fills tv_target_location and draws the shop marker.
     */
    private void initOtherPoint(){
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    tv_target_location.setText(formatAddress);
                    // The marker icon is a bitmap taken from this inflated view, so the name, city
                    // and distance must all be set on the view before fromView is called.
                    View info = LayoutInflater.from(TabMapActivity.this).inflate(R.layout.marker_window_info, null);
                    TextView tv_room_name  =  info.findViewById(R.id.tv_room_name);
                    TextView tv_distance  = info.findViewById(R.id.tv_distance);
                    TextView tv_city = info.findViewById(R.id.tv_city);
                   String city = regeocodeResult.getRegeocodeAddress().getCity();
                    String district = regeocodeResult.getRegeocodeAddress().getDistrict();
                    tv_room_name.setText(tabName);
                    // City and district are joined by a full-width space.
                    tv_city.setText(city+"　"+district);
                    tv_distance.setText("直线距离："+DataOptionUtils.calculateLineDistance(otherLng.latitude,otherLng.longitude));
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(otherLng)
                            .icon(BitmapDescriptorFactory.fromView(info));
                    markerOption.setFlat(true);
                    // Removing the previous marker keeps at most one shop marker on the map if
                    // this callback runs again.
                    if (marker != null) {
                        marker.remove();
                    }
                    marker = mAMap.addMarker(markerOption);
                    marker.showInfoWindow();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(otherLng.latitude,otherLng.longitude), 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so that the map view follows the activity's resume and pause.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @OnClick({R.id.iv_back,R.id.btn_guide})
    public void onClick(View v){
        if(v.getId() == R.id.iv_back){
            finish();
        }else if(v.getId() == R.id.btn_guide && otherLng != null){
            // Navigation is handed to the external AMap app, checked by its package name. If that
            // app is not installed, only a toast is shown.
            if (CommonUtils.isAppInstalled(this, "com.autonavi.minimap")) {
                CommonUtils.goToAMap(TabMapActivity.this,otherLng.latitude,otherLng.longitude);
            } else {
                ToastUtils.showToast("您暂时未安装高德地图客户端");
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // Both coordinates must be nonzero, so a missing extra (default 0) leaves otherLng null
        // and gives no marker and no guide.
        if(shopLat != 0 && shopLng != 0){
            otherLng = new LatLng(shopLat ,shopLng);
            initOtherPoint();
        }
    }

}
