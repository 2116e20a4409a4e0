/*
 * Assigns the two annotated view fields of a NutritionFragment from the views found by id in the
 * given source, and sets both back to null on unbind. ButterKnife's findRequiredView fails at once
 * if either id is missing from the layout.
 */
package com.calririx.pbq.step.view.fragment.health;

import android.view.View;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;

public class NutritionFragment$$ViewBinder<T extends NutritionFragment> implements ButterKnife.ViewBinder<T> {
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
