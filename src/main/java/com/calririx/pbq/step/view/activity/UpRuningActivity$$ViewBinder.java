/*
 * Looks up each view of the run screen by id in the source, casts it to the type of the matching
 * field on the target activity and stores it there. It also attaches click handlers to the pause,
 * finish and resume buttons, which call the activity's handler methods. bind must run before the
 * activity uses any of these fields, and unbind sets each of them back to null.
 */
package com.calririx.pbq.step.view.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calririx.pbq.step.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class UpRuningActivity$$ViewBinder<T extends UpRuningActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in the layout, and the quoted text names the
        // field in that error, so a layout missing any of these ids fails at bind time.
        view = finder.findRequiredView(source, R.id.jishiqi, "field 'mClock'");
        target.mClock = finder.castView(view, R.id.jishiqi, "field 'mClock'");
        view = finder.findRequiredView(source, R.id.up_run_zahnting, "field 'mImageViewPause' and method 'OnClickPause'");
        target.mImageViewPause = finder.castView(view, R.id.up_run_zahnting, "field 'mImageViewPause'");
        // The debouncing listener ignores a click that comes before the main thread has re-enabled
        // clicks after the previous one, so a quick double tap runs OnClickPause once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClickPause();
            }
        });
        view = finder.findRequiredView(source, R.id.imageView_over, "field 'mPausedLayout'");
        // The view with this id must be a LinearLayout, or the cast fails here during bind.
        target.mPausedLayout = finder.castView(view, R.id.imageView_over, "field 'mPausedLayout'");
        view = finder.findRequiredView(source, R.id.run_over, "field 'mImageViewOver' and method 'OnClickOver'");
        target.mImageViewOver = finder.castView(view, R.id.run_over, "field 'mImageViewOver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClickOver();
            }
        });
        view = finder.findRequiredView(source, R.id.m_s, "field 'mM_s'");
        target.mM_s = finder.castView(view, R.id.m_s, "field 'mM_s'");
        view = finder.findRequiredView(source, R.id.run_go_on, "field 'mImageViewGoOn' and method 'OnClickGo'");
        target.mImageViewGoOn = finder.castView(view, R.id.run_go_on, "field 'mImageViewGoOn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClickGo();
            }
        });
        view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.up_run_km, "field 'mUpRunKm'");
        target.mUpRunKm = finder.castView(view, R.id.up_run_km, "field 'mUpRunKm'");
        view = finder.findRequiredView(source, R.id.up_run_Kcal, "field 'mRunKcal'");
        target.mRunKcal = finder.castView(view, R.id.up_run_Kcal, "field 'mRunKcal'");
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.mClock = null;
        target.mImageViewPause = null;
        target.mPausedLayout = null;
        target.mImageViewOver = null;
        target.mM_s = null;
        target.mImageViewGoOn = null;
        target.mapView = null;
        target.mUpRunKm = null;
        target.mRunKcal = null;
    }
}
