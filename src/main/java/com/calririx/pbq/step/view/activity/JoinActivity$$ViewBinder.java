/*
 * Binds JoinActivity's views. The join_big image goes into joinBig, and the call image goes into
 * call and gets a debounced click handler that runs onClick. unbind clears both fields.
 */
package com.calririx.pbq.step.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calririx.pbq.step.R;

public class JoinActivity$$ViewBinder<T extends JoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.join_big, "field 'joinBig'");
    target.joinBig = finder.castView(view, R.id.join_big, "field 'joinBig'");
    // One lookup feeds both the call field and its click handler.
    view = finder.findRequiredView(source, R.id.call, "field 'call' and method 'onClick'");
    target.call = finder.castView(view, R.id.call, "field 'call'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.joinBig = null;
    target.call = null;
  }
}
