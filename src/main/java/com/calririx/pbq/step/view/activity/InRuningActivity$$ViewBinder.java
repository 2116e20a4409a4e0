/*
 * Wires the run screen's views into an InRuningActivity. bind looks up each required view by id,
 * casts it into the matching target field, and attaches click handlers that forward to the
 * activity's pause, finish and resume methods. unbind clears the six view fields again, so bind
 * must run before the activity touches them. findRequiredView fails with the quoted description
 * when an id is missing from the inflated layout.
 */
package com.calririx.pbq.step.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calririx.pbq.step.R;

public class InRuningActivity$$ViewBinder<T extends InRuningActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jishiqi, "field 'mClock'");
    target.mClock = finder.castView(view, R.id.jishiqi, "field 'mClock'");
    // One lookup serves both the mImageViewPause field and the OnClickPause handler.
    view = finder.findRequiredView(source, R.id.up_run_zahnting, "field 'mImageViewPause' and method 'OnClickPause'");
    target.mImageViewPause = finder.castView(view, R.id.up_run_zahnting, "field 'mImageViewPause'");
    // DebouncingOnClickListener filters rapid repeated taps, so one quick burst of taps runs
    // OnClickPause once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickPause();
      }
    });
    view = finder.findRequiredView(source, R.id.imageView_over, "field 'mPausedLayout'");
    target.mPausedLayout = finder.castView(view, R.id.imageView_over, "field 'mPausedLayout'");
    view = finder.findRequiredView(source, R.id.up_run_km, "field 'mRunStep'");
    target.mRunStep = finder.castView(view, R.id.up_run_km, "field 'mRunStep'");
    view = finder.findRequiredView(source, R.id.m_s, "field 'mKm'");
    target.mKm = finder.castView(view, R.id.m_s, "field 'mKm'");
    view = finder.findRequiredView(source, R.id.up_run_Kcal, "field 'mKcal'");
    target.mKcal = finder.castView(view, R.id.up_run_Kcal, "field 'mKcal'");
    // run_over and run_go_on get only click handlers and no field keeps them, which is why unbind
    // leaves them out.
    view = finder.findRequiredView(source, R.id.run_over, "method 'OnClickOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickOver();
      }
    });
    view = finder.findRequiredView(source, R.id.run_go_on, "method 'OnClickGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClickGo();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mClock = null;
    target.mImageViewPause = null;
    target.mPausedLayout = null;
    target.mRunStep = null;
    target.mKm = null;
    target.mKcal = null;
  }
}
