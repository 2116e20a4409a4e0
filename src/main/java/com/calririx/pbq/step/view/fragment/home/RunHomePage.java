/*
 * Shows today's step count from the hardware step counter and opens the run and figures screens.
 * onCreate registers the fragment for counter events and publishes it through the static
 * runHomePage. Each event recomputes steps against a daily base kept in SharedPreferences and
 * redraws stepsView, which initView binds. postRunStep turns steps into the string that both the
 * view and the figures screen use. onDestroy unregisters the listener and clears the static
 * reference.
 */
package com.calririx.pbq.step.view.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.activity.BeginRunActivity;
import com.calririx.pbq.step.view.activity.SportDataActivity;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The run home page: today's steps from the step counter, the start of a run, and today's figures.
 * Today's steps = the counter minus its first value seen today (kept in prefs; taken anew when the
 * day changes or the counter restarts below it).
 */
public class RunHomePage extends BaseFragment implements SensorEventListener, View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this fragment, so a
     * newer instance created before an older one is destroyed keeps its reference.
     */
    public static RunHomePage runHomePage;
    private SensorManager sensorManager;
    private SharedPreferences sp;
    private TextView stepsView;
    private int steps;

    @Override
    protected int getLayoutResId() {
        return R.layout.run_home_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runHomePage = this;
        Context app = getContext().getApplicationContext();
        sp = app.getSharedPreferences("com.calririx.pbq.step.run", Context.MODE_PRIVATE);
        // Both the prefs and the sensor manager come from the application context, so the listener
        // outlives the activity unless onDestroy unregisters it.
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // On a device without a step counter no events arrive, and steps stays 0.
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void initView(View root) {
        stepsView = root.findViewById(R.id.run_home_steps);
        stepsView.setText(postRunStep());
        root.findViewById(R.id.run_home_start).setOnClickListener(this);
        root.findViewById(R.id.run_home_figures).setOnClickListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int count = (int) event.values[0];
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // The counter counts from boot. Example: the first event today reads 5000, so the base
        // becomes 5000, and a later 5230 gives 230 steps. After a reboot the counter reads 40,
        // which is below the base, so 40 becomes the base and steps restart at 0.
        if (!today.equals(sp.getString("day", "")) || count < sp.getInt("base", 0)) {
            sp.edit().putString("day", today).putInt("base", count).apply();
        }
        steps = count - sp.getInt("base", 0);
        stepsView.setText(postRunStep());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Today's steps as a number string; InRuningActivity and the Presenter read it.
     */
    public String postRunStep() {
        return String.valueOf(steps);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.run_home_start) {
            startActivity(new Intent(getActivity(), BeginRunActivity.class));
            return;
        }
        Presenter presenter = Presenter.getInstance(getContext());
        Bundle bundle = new Bundle();
        bundle.putString("step_today", postRunStep());
        bundle.putString("distance", presenter.getDistance());
        bundle.putString("kcal", presenter.getCal());
        startActivity(SportDataActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sensorManager.unregisterListener(this);
        if (runHomePage == this) {
            runHomePage = null;
        }
    }
}
