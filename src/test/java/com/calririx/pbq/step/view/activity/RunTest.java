/*
 * Robolectric tests of step counting and runs. Step-counter readings are pushed through the shadow
 * SensorManager and GPS fixes through the shadow LocationManager. The tests then check the
 * displayed steps, distance and kcal, the extras handed to the next screen, and the map's markers
 * and route. Activities are opened with start(), which keeps their controllers so the @After
 * method can destroy them. home() must register the step-counter sensor before MainActivity
 * starts.
 */
package com.calririx.pbq.step.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.TestSupport;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.fragment.home.RunHomePage;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RunTest {
    @Rule
    public TestSupport.Api api = new TestSupport.Api();
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Controllers in start order; a test that destroys one early removes it here so it is not
     * destroyed twice.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * TYPE_STEP_COUNTER reports a running total since boot, so steps() sends totals, not
     * increments.
     */
    private final Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);

    @After
    public void destroy() {
        // Reverse order closes screens before the ones that opened them.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).destroy();
    }

    private <T extends Activity> T start(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        started.add(c);
        return c.get();
    }

    private MainActivity home() {
        // The sensor is added before the activity starts so it is present when MainActivity sets
        // up.
        shadowOf(sensors).addSensor(counter);
        return start(MainActivity.class);
    }

    private void steps(int count) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{count}).setTimestamp(1).build());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private void fix(int i, int sec) {
        // Fix i lies i × 0.001 degrees of latitude, about 111 m, north of 31.23 at a fixed
        // longitude; sec sets its elapsed-realtime clock.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.23 + i * 0.001);
        l.setLongitude(121.47);
        l.setElapsedRealtimeNanos(sec * 1_000_000_000L);
        shadowOf(gps).simulateLocation(l);
        // Idling delivers the location to its listeners before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homePageCountsTodaysStepsAndHandsThemToSportData() {
        MainActivity main = home();
        steps(5000);
        steps(40); // the counter restarted below today's base: a new base
        // 140 − 40 gives the 100 shown.
        steps(140);
        assertEquals("100", text(main, R.id.run_home_steps));
        assertEquals("100", RunHomePage.runHomePage.postRunStep());
        // The kcal handed on needs the user's weight, which comes from a reply, so the click waits
        // for it.
        TestSupport.waitFor(() -> Presenter.getInstance(app).getCurrentUser().getWeight() != null);
        main.findViewById(R.id.run_home_figures).performClick();
        Intent sport = shadowOf(main).getNextStartedActivity();
        assertEquals(SportDataActivity.class.getName(), sport.getComponent().getClassName());
        Bundle b = sport.getBundleExtra(main.getPackageName());
        assertEquals("100", b.getString("step_today"));
        assertEquals("0.05", b.getString("distance"));
        // 65 × 0.05 × 1.036 = 3.367, which is shown with one decimal.
        assertEquals("3.4", b.getString("kcal")); // 65 kg x 0.05 km x 1.036
        main.findViewById(R.id.run_home_start).performClick();
        assertEquals(BeginRunActivity.class.getName(), next(main));
    }

    @Test
    public void indoorRunShowsStepsDistanceAndKcalSinceItOpened() throws Exception {
        home();
        steps(5000);
        // Both readings arrive before InRuningActivity opens, so 5100 is the total it counts from.
        steps(5100);
        InRuningActivity run = start(InRuningActivity.class);
        TestSupport.waitFor(() -> ReflectionHelpers.getField(run, "runText") != null
                && ReflectionHelpers.getField(run, "mWeight") != null);
        steps(5400);
        Thread.sleep(1000);
        TestSupport.waitFor(() -> !text(run, R.id.up_run_km).equals("0"));
        // 5400 − 5100 = 300 steps since opening, and 0.15 km keeps the home page's ratio of 100
        // steps to 0.05 km.
        assertEquals("300", text(run, R.id.up_run_km));
        assertEquals("0.15km", text(run, R.id.m_s));
        assertEquals(10.101, Double.parseDouble(text(run, R.id.up_run_Kcal)), 1e-9); // 65 x 0.15 x 1.036
    }

    @Test
    public void outdoorRunAddsUpFixesAndDrawsItsRouteOnTheMap() {
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BeginRunActivity begin = start(BeginRunActivity.class);
        // BeginRunActivity opens RunDialog as soon as it starts.
        assertEquals(RunDialog.class.getName(), next(begin));
        // Fix 5, at 31.235, becomes both the map center and the single marker.
        fix(5, 0);
        TencentMap map = ((MapView) begin.findViewById(R.id.tencentMaps)).getMap();
        assertEquals(31.235, map.getMapCenter().getLatitude(), 1e-9);
        assertEquals(1, map.getMarkers().size());
        assertEquals(31.235, map.getMarkers().get(0).getPosition().getLatitude(), 1e-9);

        // The dialog is started by hand, since the recorded intent does not launch it.
        RunDialog dialog = start(RunDialog.class);
        dialog.findViewById(R.id.run_outdoor).performClick();
        assertEquals(UpRuningActivity.class.getName(), next(dialog));
        assertTrue(dialog.isFinishing());
        UpRuningActivity run = start(UpRuningActivity.class);
        TestSupport.waitFor(() -> ReflectionHelpers.getField(run, "mWeight") != null);
        // Fixes 0, 1 and 2 at 3, 6 and 9 s are two 0.001-degree steps, about 0.22 km; 14.93 kcal
        // fits 65 × 1.036 × about 0.2217 km.
        for (int i = 0; i < 3; i++) fix(i, 3 + 3 * i);
        assertEquals("0.22KM", text(run, R.id.up_run_km));
        assertEquals("55.44m/s", text(run, R.id.m_s));
        assertEquals("14.93", text(run, R.id.up_run_Kcal));

        // While the paused overlay is shown, onKeyDown does not consume the back key and the
        // activity does not finish.
        run.findViewById(R.id.up_run_zahnting).performClick();
        assertEquals(View.VISIBLE, run.findViewById(R.id.imageView_over).getVisibility());
        assertFalse(run.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(run.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // clicks are debounced until the next loop pass
        run.findViewById(R.id.run_over).performClick();
        assertTrue(run.isFinishing());
        assertEquals(RunDialog.class.getName(), next(run));
        // The route holds the three run fixes, ending at 31.232; the centering fix 5 is not part
        // of it.
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals(3, route.size());
        assertEquals(31.232, route.get(2).getLatitude(), 1e-9);
        // Index 0 is BeginRunActivity, the first activity started in this test.
        started.remove(0).destroy(); // BeginRunActivity closed: its fixes stop
        fix(6, 12);
        assertEquals(1, map.getMarkers().size());
    }

    @Test
    public void pausedOutdoorRunCountsNeitherTimeNorWay() {
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        UpRuningActivity run = start(UpRuningActivity.class);
        TestSupport.waitFor(() -> ReflectionHelpers.getField(run, "mWeight") != null);
        // Two fixes before the pause make 0.11 km.
        fix(0, 3);
        fix(1, 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        run.findViewById(R.id.up_run_zahnting).performClick();
        // Neither the two paused minutes nor fixes 2 and 3, sent during the pause, may count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        fix(2, 9);
        fix(3, 12);
        run.findViewById(R.id.run_go_on).performClick();
        Chronometer clock = run.findViewById(R.id.jishiqi);
        // The clock shows only the 10 s run before the pause, give or take 1 s.
        assertEquals(10_000, SystemClock.elapsedRealtime() - clock.getBase(), 1000);
        fix(4, 15);
        // Fix 4 is the first after resuming and leaves 0.11 km, so the gap from the last counted
        // fix is skipped; fix 5 then adds one step.
        assertEquals("0.11KM", text(run, R.id.up_run_km));
        fix(5, 18);
        assertEquals("0.22KM", text(run, R.id.up_run_km));
    }
}
