/*
 * Runs one timed run in a small window at the bottom of the screen. A chronometer counts up while
 * location fixes arrive in onLocationChanged, and each pair of consecutive fixes becomes one
 * segment whose distance, speed and calories initDistance adds and shows. The enabled state of the
 * pause button acts as the shared switch: fixes are recorded only while it is enabled, pausing and
 * the one-hour limit disable it, and resuming enables it again. Body weight arrives later from a
 * network request started in onCreate. Finishing turns the recorded coordinates into LatLng
 * points, posts them on the default EventBus, and closes the screen.
 */
package com.calririx.pbq.step.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.EventBusData;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.model.Engine;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.TimeUtil;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.Projection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Run screen shown as a bottom window over the map. It takes a location fix every 2 s, adds up
 * segment distances and calories, and posts the track (drawn by BeginRunActivity) when the run
 * ends.
 */
public class UpRuningActivity extends BaseActivity implements TencentLocationListener {
    @Bind(R.id.jishiqi)
    Chronometer mClock;
    @Bind(R.id.up_run_zahnting)
    ImageView mImageViewPause;
    @Bind(R.id.imageView_over)     //这个是点击暂停之后出现的那些个东西
            LinearLayout mPausedLayout;
    @Bind(R.id.run_over)
    ImageView mImageViewOver;
    @Bind(R.id.m_s)
    TextView mM_s;
    @Bind(R.id.run_go_on)
    ImageView mImageViewGoOn;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.up_run_km)
    TextView mUpRunKm;
    @Bind(R.id.up_run_Kcal)
    TextView mRunKcal;
    private Engine mPresenter;
    private Handler mHandler;
    private SimpleDateFormat dateformat;
    private TimeUtil mTimeUtil;
    private Timer mTimer1;
    private TimerTask mTask1;
    /**
     * Moment of the last pause in elapsedRealtime milliseconds, read by OnClickGo.
     */
    private long time;
    private long LongTimes;
    /**
     * 0 at start and while paused, 1 after resuming, 2 after finishing; onKeyDown reads it.
     */
    private int mRunState;
    private Double sumMeters = 0.0;    ///记录总距离///
    /**
     * Running kilocalorie total, shown with two decimals.
     */
    private Double mCal = 0.0;
    /**
     * Null until getUserInfo succeeds, and while null initDistance adds no calories.
     */
    private String mWeight;//kg
    private String mHeight;

    /**
     * mTrackLats and mTrackLons are always appended together in onLocationChanged, so index i of each
     * forms one point. OnClickOver relies on the two lists having equal sizes.
     */
    private List<String> mTrackLats = new ArrayList<>();
    private List<String> mTrackLons = new ArrayList<>();
    private List<LatLng> latLngs = new ArrayList<>();   ///以上为轨迹源///
    private static final String TAG = "UpRuningActivity";
    /**
     * Flat latitude, longitude values of the previous and the newest fix, so it never holds more
     * than four values.
     */
    private List<Double> mVList = new ArrayList<>();
    /**
     * Distance of the latest segment, used for the total, the speed and the calories.
     */
    private double mSegmentMeters;

    @OnClick(R.id.up_run_zahnting)
    void OnClickPause() {
        // Shares the value 0 with the start of the run, so the back key is blocked both before the
        // first pause and while paused.
        mRunState = 0;
        mImageViewPause.setVisibility(View.GONE);
        mPausedLayout.setVisibility(View.VISIBLE);
        mClock.stop();
        // Kept so resuming can move the chronometer base past the pause. The next fix after
        // resuming starts a new segment, so the way covered while paused is not counted.
        time = SystemClock.elapsedRealtime();
        mVList.clear();
        mImageViewGoOn.setEnabled(true);
        // Disabling pause makes onLocationChanged ignore fixes until OnClickGo enables it again.
        mImageViewPause.setEnabled(false);


    }

    @OnClick(R.id.run_over)
    void OnClickOver() {
        mRunState = 2;
        // Rebuilds the points from the two string lists. String.valueOf followed by Double.valueOf
        // gives back the same double values.
        List<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < mTrackLats.size(); i++) {
            latLngs.add(new LatLng(Double.valueOf(mTrackLats.get(i)),
                    Double.valueOf(mTrackLons.get(i))));
        }
        // The activity is still registered here, so its own Object subscriber also receives this
        // event.
        EventBus.getDefault().post(new EventBusData(latLngs));
        finish();
        startActivity(new Intent(this, RunDialog.class));
    }

    @OnClick(R.id.run_go_on)
    void OnClickGo() {
        mRunState = 1;
        mPausedLayout.setVisibility(View.GONE);
        mImageViewPause.setVisibility(View.VISIBLE);
        // Moves the base forward by the paused time. For example, with base 1000 paused at 61000
        // (showing 01:00) and resumed at 91000, the base becomes 31000 and the display continues
        // from 01:00.
        mClock.setBase(mClock.getBase() + SystemClock.elapsedRealtime() - time);
        mClock.start();
        // The first fix after this only seeds mVList, because the pause cleared it.
        mImageViewPause.setEnabled(true);
        mImageViewGoOn.setEnabled(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_runing);
        // Binding fills mClock and the other fields, so it must come before the listener setup
        // below.
        ButterKnife.bind(this);
        // EventBus refuses to register a class without a @Subscribe method, and onMessageEvent
        // provides one.
        EventBus.getDefault().register(this);
        // Elapsed time is measured from the base, which OnClickGo shifts past each pause, so
        // paused time does not count toward the hour. After more than 3,600,000 ms the clock
        // stops, and the disabled pause button also ends fix recording. The finish button stays
        // usable.
        mClock.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                //                如果从开始计时到现在超过1小时
                if ((SystemClock.elapsedRealtime() - mClock.getBase()) > 60 * 60 * 1000) {
                    mClock.stop();
                    //禁用按钮
                    mImageViewGoOn.setEnabled(false);
                    mImageViewPause.setEnabled(false);
                }

            }
        });
        // A base of now makes the display start at 00:00. With pause enabled, fixes are recorded
        // from the first one.
        mClock.setBase(SystemClock.elapsedRealtime());
        mClock.start();
        mImageViewPause.setEnabled(true);
        mImageViewGoOn.setEnabled(false);
        initXY();
        // The request runs asynchronously, so segments measured before it succeeds add no
        // calories.
        getUserInfo();
        initTencentLocationRequest();
    }

    private void getUserInfo() {
        SharedPreferences sp = getSharedPreferences("com.calririx.pbq.step.login", Context.MODE_PRIVATE);
        // When no login data is stored, the request goes out with "0" for both values.
        final String userNo = sp.getString("no", "0");
        final String token = sp.getString("user_token", "0");
        Log.e(TAG, "getUserInfo: " + userNo);
        Map<String, String> params = new HashMap<>();
        params.put("", userNo);
        params.put("headtoken", token);
        Presenter.getInstance(this).getPaoBuSimple("https://api.sample-host.example/v1/user/" + userNo + "?headtoken=" + token,
                null, new PaoCallBack() {
                    @Override
                    protected void onSuc(String s) {
                        // Height and weight are read as strings from the "data" object of the
                        // response body.
                        JSONObject json = JSONObject.parseObject(s).getJSONObject("data");
                        Log.e(TAG, "onSuc: " + json);
                        mHeight = json.getString("height");
                        mWeight = json.getString("weight");
                        Log.e(TAG, "onSuc: " + s);
                    }

                    @Override
                    protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                        Log.e(TAG, "onFal: " + errorStr);
                    }
                });
    }


    /**
     * Because it takes Object, this receives every event posted on the default bus while
     * registered, on the main thread, and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object myEvent) {
    }

    private void initDistance() {
        // Called only when mVList holds exactly four values, so indices 0 to 3 exist.
        Log.e(TAG, "initDistance:   \n1:" + String.valueOf(mVList.get(0)) + "\n2:" + String.valueOf(mVList.get(1))
        + "\n3:" + String.valueOf(mVList.get(2)) + "\n4:" + String.valueOf(mVList.get(3)));
        Projection projection = mapView.getProjection();
        // distanceBetween gives meters; sumMeters adds them up.
        mSegmentMeters = projection.distanceBetween(new LatLng(mVList.get(0), mVList.get(1)),
                new LatLng(mVList.get(2), mVList.get(3)));
        // Removing index 0 twice drops the previous fix: [a1, o1, a2, o2] becomes [a2, o2], and
        // the newest fix starts the next segment.
        mVList.remove(0);
        mVList.remove(0);
        Log.e(TAG, "initDistance: " + mSegmentMeters);
        sumMeters = sumMeters + mSegmentMeters;
        // E.g. sumMeters 1234.5 shows "1.23KM".
        String sumKms = String.format("%.2f", (sumMeters / 1000));
        mUpRunKm.setText(sumKms + "KM");
        Log.e(TAG, "initDistance: KM  " + sumMeters );
        // Shows the last segment distance divided by the 2 s between fixes, e.g. 12.5 shows
        // "6.25m/s".
        String string = String.format("%.2f", (mSegmentMeters / 2));
        mM_s.setText(string + "m/s");
        // 消耗热量 = 体重（kg） * 跑步距离（km） * 1.036
        if (mWeight != null) {
            // For example, weight "60" and a 10 m segment give 60 * 10 / 1000 * 1.036 = 0.6216
            // kcal.
            Double kcals = Double.valueOf(mWeight) * mSegmentMeters / 1000 * 1.036;
            mCal = mCal + kcals;
            mRunKcal.setText(String.format("%.2f", mCal));
        }
    }

    private void initTencentLocationRequest() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // The 2000 ms interval is the 2 s that initDistance divides by for speed.
        request.setInterval(2000)
                .setRequestLevel(1)
                .setAllowCache(true);
        TencentLocationManager locationManager = TencentLocationManager.getInstance(this);
        // A return of 0 means the listener was registered. Any other code is only logged, and the
        // clock keeps running.
        int error = locationManager.requestLocationUpdates(request, this);
        if (error == 0) {
            Log.e(TAG, "initTencentLocationRequest:   注册位置监听器成功");
        } else {
            Log.e(TAG, "initTencentLocationRequest:   注册位置监听器失败");
        }
    }

    private void initXY() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.y = 100;
        // For example, on a 1080 x 1920 display the window is 864 wide and 768 high. With bottom
        // gravity, y = 100 lifts it 100 px above the bottom edge.
        p.height = (int) (d.getHeight() * 0.4); //高度设置为屏幕的0.4
        p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        p.alpha = 1.0f; //设置本身透明度
        p.dimAmount = 0.0f; //设置黑暗度
        getWindow().setAttributes(p); //设置生效
        getWindow().setGravity(Gravity.BOTTOM);//设置靠下方显示
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        // A failed fix is only logged, and the previous fix stays in mVList, so the next good fix
        // still forms a segment with it.
        if (error == TencentLocation.ERROR_OK) {
            // The pause button is enabled only while the run counts: not paused and within the hour.
            if (tencentLocation != null && mImageViewPause.isEnabled()) {
                String lat = String.valueOf(tencentLocation.getLatitude());
                String lon = String.valueOf(tencentLocation.getLongitude());
                Log.e(TAG, lat + " ------" + lon);
                // Each fix adds two values. When the count reaches four, initDistance removes two,
                // so after the first fix the size goes 2, 4, 2.
                mVList.add(Double.valueOf(lat));
                mVList.add(Double.valueOf(lon));
                // Appended in the same step as the latitude, so both lists keep equal sizes.
                mTrackLats.add(lat);
                mTrackLons.add(lon);
                if (mVList.size() == 4) {
                    initDistance();
                }
            }
        } else {
            Log.e(TAG, "onLocationChanged:    定位失败");
        }
    }


    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and removing the location updates stop both the bus and the location
        // manager from calling this destroyed activity.
        EventBus.getDefault().unregister(this);
        TencentLocationManager locationManager = TencentLocationManager.getInstance(this);
        locationManager.removeUpdates(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 监控/拦截/屏蔽返回键
                if (mRunState == 0) {
                    Toast.makeText(UpRuningActivity.this, "请结束后再使用其他功能", Toast.LENGTH_SHORT).show();
                    // Returning before super.onKeyDown skips the default back handling, so the
                    // screen stays open.
                    return false;
                } else if (mRunState == 2) {
                    Toast.makeText(UpRuningActivity.this, "请结束后再使用其他功能", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (mRunState == 1) {
                    finish();
                    // Also closes the activity held in the static BeginRunActivity.activity field,
                    // then falls through to the default handling.
                    BeginRunActivity.activity.finish();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
