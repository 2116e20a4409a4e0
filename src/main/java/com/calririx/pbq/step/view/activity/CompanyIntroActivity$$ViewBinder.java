/*
 * Binds CompanyIntroActivity's six annotated fields to views in its layout and clears them on
 * unbind. The fields cover the bar's return icon and button, the title and right-hand texts, a
 * wait-time text and the company image. Each field gets one lookup by id followed by a cast.
 */
package com.calririx.pbq.step.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;

@SuppressWarnings("ALL")
public class CompanyIntroActivity$$ViewBinder<T extends CompanyIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the layout lacks the id; castView
    // then fits the view to the field's type.
    view = finder.findRequiredView(source, R.id.bar_return_drawable, "field 'barReturnDrawable'");
    target.barReturnDrawable = finder.castView(view, R.id.bar_return_drawable, "field 'barReturnDrawable'");
    view = finder.findRequiredView(source, R.id.time_wait, "field 'timeWait'");
    target.timeWait = finder.castView(view, R.id.time_wait, "field 'timeWait'");
    view = finder.findRequiredView(source, R.id.button_return_bar, "field 'buttonReturnBar'");
    target.buttonReturnBar = finder.castView(view, R.id.button_return_bar, "field 'buttonReturnBar'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_right, "field 'barTvRight'");
    target.barTvRight = finder.castView(view, R.id.bar_tv_right, "field 'barTvRight'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the view references, so the activity no longer holds them after
    // unbinding.
    target.barReturnDrawable = null;
    target.timeWait = null;
    target.buttonReturnBar = null;
    target.barTitle = null;
    target.barTvRight = null;
    target.company = null;
  }
}
