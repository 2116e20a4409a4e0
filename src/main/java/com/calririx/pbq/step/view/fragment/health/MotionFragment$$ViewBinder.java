/*
 * Assigns MotionFragment's list and refresh-layout fields from its view and sets them to null on
 * unbind; the fragment calls bind from onCreateView and unbind from onDestroyView.
 */
package com.calririx.pbq.step.view.fragment.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MotionFragment$$ViewBinder<T extends MotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.healthRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.healthRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
