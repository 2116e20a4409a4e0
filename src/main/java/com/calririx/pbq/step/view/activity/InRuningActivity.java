/*
 * Runs the in-progress run panel, a bottom-anchored window that samples the step count from the
 * home page every five seconds and turns each change since the previous sample into total steps,
 * kilometres and calories. onCreate sizes the window, fetches the user's weight, then starts a
 * Timer whose background ticks are posted to a main-thread Handler, so the text views are updated
 * on the UI thread. The pause, resume and finish buttons set mRunState, which onKeyDown reads to
 * decide whether Back may leave. onDestroy cancels the timer so no tick fires after the screen is
 * gone.
 */
package com.calririx.pbq.step.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.calririx.pbq.step.view.fragment.home.RunHomePage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class InRuningActivity extends BaseActivity {
    private static final String TAG = "InRuningActivity";
    private String mWeight;
    private String mHeight;
    @Bind(R.id.jishiqi)
    TextView mClock;
    @Bind(R.id.up_run_zahnting)
        ImageView mImageViewPause;
    @Bind(R.id.imageView_over)
    LinearLayout mPausedLayout;
    @Bind(R.id.up_run_km)
        TextView mRunStep;
    @Bind(R.id.m_s)
    TextView mKm;
    @Bind(R.id.up_run_Kcal)
    TextView mKcal;
    /**
     * 0 = paused, which is also the starting value because an int field defaults to 0; 1 = running
     * after resume; 2 = finished. Only onKeyDown reads it.
     */
    private  int mRunState;
    @OnClick(R.id.up_run_zahnting)
    void OnClickPause(){
        mRunState =0;
        mImageViewPause.setVisibility(View.GONE);
        mPausedLayout.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.run_over)
    void OnClickOver(){
     mRunState =2;
        finish();
        startActivity(new Intent(this,RunDialog.class));
    }
    @OnClick(R.id.run_go_on)
    void OnClickGo(){
        mRunState = 1;
        mPausedLayout.setVisibility(View.GONE);
        mImageViewPause.setVisibility(View.VISIBLE);
    }
    private String runText,runTexts;
    private Timer timer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_in);
        ButterKnife.bind(this);
        initXY();
        getUserInfo();
        timer=new Timer();
        // The first tick fires at 0 ms and only takes the baseline reading; each later tick comes
        // 5000 ms after the previous one.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message  message=new Message();
                message.what=0;
                mHandler.sendMessage(message);
            }
        },0,5000);
    }
   private Double distanceKm ;
    /**
     * Holds at most two raw step readings as strings. After each comparison the older one is
     * dropped, so the next tick is compared with this one.
     */
    private List<String> stepReadings = new ArrayList<>();
    private int sumRun = 0;
    private void getRunTesp(){
        runText = RunHomePage.runHomePage.postRunStep();
        stepReadings.add(runText);
        if (stepReadings.size() ==2){
            // delta + sumRun is shown before sumRun is updated, so the text equals the new total.
            // Example: readings 100 then 130 with sumRun 0 show 30.
            mRunStep.setText(String.valueOf((Integer.valueOf(stepReadings.get(1)) - Integer.valueOf(stepReadings.get(0))+sumRun)));
            sumRun += (Integer.valueOf(stepReadings.get(1)) - Integer.valueOf(stepReadings.get(0)));
            // Assumes 50 cm per step: 30 steps give 30 × 50 / 100 / 1000 = 0.015 km.
            distanceKm = Double.valueOf(sumRun*50)/100/1000;
            mKm.setText(distanceKm+"km");

            // Needs mWeight from getUserInfo. Example: weight 60 at 0.015 km gives
            // 60 × 0.015 × 1.036 ≈ 0.93.
            Double kcals =Double.valueOf(mWeight)* distanceKm *1.036;
            mKcal.setText(String.valueOf(kcals));
            Log.e(TAG,"getRunTesp:   sum "+sumRun);
            stepReadings.remove(0);
        }
        Log.e(TAG,"getRunTesp: "+runText);
    }
    /**
     * Created in a field initializer while the activity is built, so it uses that thread's looper,
     * and handleMessage runs on the UI thread.
     */
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what ==0){
                getRunTesp();
            }
        }
    };
    private void initXY() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window gets 40% of the display height and 80% of its width, so a 1920 × 1080 display
        // gives 768 high by 864 wide, and it sits 100 px up from the bottom once gravity is
        // BOTTOM.
        p.y = 100;
        p.height = (int) (d.getHeight() * 0.4);
        p.width = (int) (d.getWidth() * 0.8);
        p.alpha = 1.0f;//设置窗口透明度
        p.dimAmount = 0.0f;//设置窗口外黑暗度
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void getUserInfo() {
        final String SP_USER = "com.calririx.pbq.step.login";
        SharedPreferences sp = getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
        // Missing login values fall back to "0" for both the id and the token.
        String userId = sp.getString("no", "0");
        String userToken = sp.getString("user_token", "0");
        Log.e(TAG, "getUserInfo: " + userId);
        Map<String, String> params = new HashMap<>();
        params.put("", userId);
        params.put("headtoken", userToken);
        Presenter.getInstance(this).getPaoBuSimple("https://api.pedometer-app.example/v1/user/" + userId + "?headtoken=" + userToken, null, new PaoCallBack() {
            @Override
            protected void onSuc(String s) {
                // Height and weight are kept as strings; getRunTesp converts mWeight when it
                // computes calories.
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // States 0 and 2 show a toast and return without calling super, so Back does not
                // close the panel.
                if (mRunState ==0) {
                    Toast.makeText(this, "请结束后再使用其他功能", Toast.LENGTH_SHORT).show();
                    return false;
                }else if (mRunState ==2){
                    Toast.makeText(this, "请结束后再使用其他功能", Toast.LENGTH_SHORT).show();
                    return false;
                }
                else if (mRunState ==1){
                    // When running, Back closes this panel and BeginRunActivity through its static
                    // reference, then still reaches super.onKeyDown.
                    finish();
                     BeginRunActivity.activity.finish();
                }
                // falls through to the default handling
            default:
        }
        return super.onKeyDown(keyCode, event);
    }
}
