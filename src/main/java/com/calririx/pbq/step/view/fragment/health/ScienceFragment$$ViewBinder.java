/*
 * Fills and clears the two view fields of a ScienceFragment. bind looks up the recycler view and
 * the refresh layout by id in the source and casts them into the target, and unbind sets both
 * fields to null.
 */
package com.calririx.pbq.step.view.fragment.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScienceFragment$$ViewBinder<T extends com.calririx.pbq.step.view.fragment.health.ScienceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // With ButterKnife, a missing id makes findRequiredView fail, and the quoted field name
    // appears in that error.
    view = (View) finder.findRequiredView(source, R.id.healthRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.healthRecyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Once unbind has run, the fields stay null until the next bind.
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
