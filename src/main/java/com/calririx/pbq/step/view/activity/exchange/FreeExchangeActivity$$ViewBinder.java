/*
 * Looks up six required views by id in the given source, casts each into the same-named field of
 * the target activity, and wires the release-goods view's click to the target's onClick through a
 * debouncing listener; unbind later nulls those six fields.
 */
package com.calririx.pbq.step.view.activity.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calririx.pbq.step.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FreeExchangeActivity$$ViewBinder<T extends FreeExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is not in
    // the source, so a layout without any one of these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.go_back, "field 'goBack'");
    target.goBack = finder.castView(view, R.id.go_back, "field 'goBack'");
    view = finder.findRequiredView(source, R.id.search_icon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.search_icon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.search_circle_text, "field 'searchCircleText'");
    target.searchCircleText = finder.castView(view, R.id.search_circle_text, "field 'searchCircleText'");
    view = finder.findRequiredView(source, R.id.cancel_icon, "field 'cancelIcon'");
    target.cancelIcon = finder.castView(view, R.id.cancel_icon, "field 'cancelIcon'");
    view = finder.findRequiredView(source, R.id.release_goods, "field 'releaseGoods' and method 'onClick'");
    target.releaseGoods = finder.castView(view, R.id.release_goods, "field 'releaseGoods'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's posted
    // reset has run, so a quick double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the release-goods view; only the field references
    // are cleared.
    target.recyclerView = null;
    target.goBack = null;
    target.searchIcon = null;
    target.searchCircleText = null;
    target.cancelIcon = null;
    target.releaseGoods = null;
  }
}
