/*
 * Binds BeginRunActivity's three annotated fields to views in the inflated layout and clears them
 * again. bind runs one find-then-cast pair per field, and unbind sets each field to null.
 */
package com.calririx.pbq.step.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.calririx.pbq.step.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

@SuppressWarnings("ALL")
public class BeginRunActivity$$ViewBinder<T extends BeginRunActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent; castView then
    // converts the View to the field's declared type.
    view = finder.findRequiredView(source, R.id.beginTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.beginTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tencentMaps, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.tencentMaps, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.begin_background, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.begin_background, "field 'mImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mMapView = null;
    target.mImageView = null;
  }
}
