/*
 * Fills MoneyShopFragment's three bound view fields from the inflated layout and routes clicks on
 * the search box to onSearchClick; unbind sets those same fields back to null so the fragment no
 * longer refers to views after teardown.
 */
package com.calririx.pbq.step.view.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calririx.pbq.step.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MoneyShopFragment$$ViewBinder<T extends MoneyShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MagicIndicator, "field 'mMagicIndicator'");
    target.mMagicIndicator = finder.castView(view, R.id.MagicIndicator, "field 'mMagicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    // One view serves as both a field and a click source, so the description names both for the
    // error reported when the id is not found.
    view = finder.findRequiredView(source, R.id.editText, "field 'mSearchView' and method 'onSearchClick'");
    target.mSearchView = finder.castView(view, R.id.editText, "field 'mSearchView'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap starts the search
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mSearchView = null;
  }
}
