/*
 * Shows a map centred on the device's current position while a run is set up, and draws a route on
 * it when one arrives. onCreate registers for EventBus events, binds views, starts location
 * updates and opens RunDialog. Each successful fix recentres the map and adds a marker, and each
 * route event adds a polyline. A static reference lets other screens swap the map for a background
 * image. onDestroy undoes the registrations made in onCreate.
 */
package com.calririx.pbq.step.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.EventBusData;
import com.calririx.pbq.step.utils.LocalLog;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeginRunActivity extends BaseActivity implements TencentLocationListener {
    private static final String TAG = "BeginRunActivity";
    private TencentLocationManager  locationManager;
    @Bind(R.id.beginTitleBar)
    TitleBar mTitleBar;
    @Bind(R.id.tencentMaps)
    MapView mMapView;
    @Bind(R.id.begin_background)
    ImageView mImageView;
    /**
     * Holds the latest fix from onLocationChanged and stays null until the first successful
     * update.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Each route event replaces this list rather than appending to it.
     */
    private List<LatLng> routePoints = new ArrayList<>();
    /**
     * Points at the most recent instance once onCreate runs; HealthActivity reads it and checks
     * for null and isFinishing before calling showMapView or showBackgroundImage.
     */
    public static BeginRunActivity  activity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin_run);
        // Registering here lets posted route events reach onEventMainThread, and the unregister in
        // onDestroy balances it.
        EventBus.getDefault().register(this);
        // Binding must come before mTitleBar is used below and before any callback touches
        // mMapView.
        ButterKnife.bind(this);
        activity = this;

        startLocation();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
            @Override
            public void onTitleClick(View v) {

            }
            @Override
            public void onRightClick(View v) {

            }
        });
        //显示dialog
        startActivity(new Intent(BeginRunActivity.this,RunDialog.class));
    }

    /**
     * The map and the image share the screen area, so exactly one of them is visible after either
     * of these two methods runs.
     */
    public void showBackgroundImage() {
        Log.e(TAG, "showBackgroundImage: " +"调用了" );
        mMapView.setVisibility(View.GONE);
        mImageView.setVisibility(View.VISIBLE);

    }

    public void showMapView() {
        Log.e(TAG, "showMapView: " +"调用了" );
        mMapView.setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.GONE);

    }

    /**
     * Runs on every successful fix, so each update recentres the map and adds another marker at
     * the new position.
     */
    private void initMap(double latitude, double longitude) {
        TencentMap tencentMap = mMapView.getMap();
        tencentMap.setSatelliteEnabled(false);
        tencentMap.setTrafficEnabled(true);
        tencentMap.setCenter(new LatLng(latitude, longitude));
        tencentMap.setZoom(20);
        Marker marker = tencentMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker())
                .draggable(true));
        marker.showInfoWindow();
    }

    /**
     * 开启定位
     * */
    private void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(4);
        request.setAllowGPS(true);
        locationManager = TencentLocationManager.getInstance(this);
        // The returned code is only logged; nothing else depends on it.
        int error = locationManager.requestLocationUpdates(request, this);
        LocalLog.d(TAG,"错误---------"+error);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Fixes reported with any error code are ignored, leaving latitude, longitude and the map
        // unchanged.
        if (error == TencentLocation.ERROR_OK) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                initMap(latitude, longitude);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    /**
     * The MapView follows the activity's lifecycle, so each of these callbacks is forwarded to it
     * after the superclass call.
     */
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
        // Stops the location callbacks registered in startLocation so none reach this destroyed
        // activity.
        locationManager.removeUpdates(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because it changes the map; EventBusData supplies the list of route
     * points.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData data){
        routePoints = data.getLatLngs();
        TencentMap tencentMap = mMapView.getMap();
            List<LatLng> latLngs = new ArrayList<>();
            latLngs.add(new LatLng(39.999391,116.135972));
            latLngs.add(new LatLng(39.898323,116.057694));
            latLngs.add(new LatLng(39.900430,116.265061));
            latLngs.add(new LatLng(39.955192,116.140092));
            // Draws the received points as one arrowed line with a darker edge. Each event adds a
            // new line and does not remove earlier ones.
            tencentMap.addPolyline(new PolylineOptions().addAll(routePoints)
                    .color(0xff0066cc)
                    .width(10f)
                    .arrowTexture(BitmapDescriptorFactory.fromAsset("texture_arrow.png"))
                    .arrowGap(30f)
                    .edgeColor(0xff0072e3)
                    .edgeWidth(5f));
            Log.e(TAG, "onEventMainThread: "+latLngs.get(0) );
    }

}
