/*
 * Connects MonthFragment's monthDataRecycler field to the month_data_recycler view in source on
 * bind and drops it on unbind; ButterKnife throws if that view is absent or cannot be cast to the
 * field's type.
 */
package com.calririx.pbq.step.view.fragment.sportdata;

import android.view.View;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MonthFragment$$ViewBinder<T extends MonthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.month_data_recycler, "field 'monthDataRecycler'");
    target.monthDataRecycler = finder.castView(view, R.id.month_data_recycler, "field 'monthDataRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.monthDataRecycler = null;
  }
}
