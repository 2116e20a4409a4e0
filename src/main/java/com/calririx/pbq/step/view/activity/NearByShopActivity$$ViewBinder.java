/*
 * Binds NearByShopActivity's shop list and its pull-to-refresh wrapper by id into recyclerShop and
 * reFresh. Neither gets a click handler, and unbind clears both fields; bind must run before
 * onCreate configures them.
 */
package com.calririx.pbq.step.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;

public class NearByShopActivity$$ViewBinder<T extends NearByShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_shop, "field 'recyclerShop'");
    target.recyclerShop = finder.castView(view, R.id.recycler_shop, "field 'recyclerShop'");
    view = finder.findRequiredView(source, R.id.re_fresh, "field 'reFresh'");
    target.reFresh = finder.castView(view, R.id.re_fresh, "field 'reFresh'");
  }

  @Override public void unbind(T target) {
    target.recyclerShop = null;
    target.reFresh = null;
  }
}
