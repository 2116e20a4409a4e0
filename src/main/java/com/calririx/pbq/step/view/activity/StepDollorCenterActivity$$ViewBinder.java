/*
 * Binds StepDollorCenterActivity's single view for ButterKnife. bind finds step_center_img in the
 * source, throws if it is missing or not an ImageView, and stores it on the target. unbind sets
 * that field back to null.
 */
package com.calririx.pbq.step.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;

public class StepDollorCenterActivity$$ViewBinder<T extends StepDollorCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.step_center_img, "field 'stepCenterImg'");
    target.stepCenterImg = finder.castView(view, R.id.step_center_img, "field 'stepCenterImg'");
  }

  @Override public void unbind(T target) {
    target.stepCenterImg = null;
  }
}
