/*
 * Binds the views of a payment screen to fields of an ExPayFragment and routes clicks on three of
 * them to its single onClick method. The binding library calls bind with a Finder that looks up
 * each view by resource id inside source, casts it to the field's declared type and assigns it.
 * unbind clears the same fields afterwards. Every lookup is required, so a layout missing any of
 * the fourteen ids makes bind fail instead of leaving a field null.
 */
package com.calririx.pbq.step.view.fragment.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calririx.pbq.step.R;

public class ExPayFragment$$ViewBinder<T extends ExPayFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument is the description the Finder uses in its error when the view is absent
    // or the cast to the field type fails.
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
    view = finder.findRequiredView(source, R.id.good_picture, "field 'goodPicture'");
    target.goodPicture = finder.castView(view, R.id.good_picture, "field 'goodPicture'");
    view = finder.findRequiredView(source, R.id.good_name, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.good_name, "field 'goodName'");
    view = finder.findRequiredView(source, R.id.step_dollar, "field 'stepDollar'");
    target.stepDollar = finder.castView(view, R.id.step_dollar, "field 'stepDollar'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // The description names the method too, because this view also gets a click listener.
    view = finder.findRequiredView(source, R.id.pay_wallet, "field 'payWallet' and method 'onClick'");
    target.payWallet = finder.castView(view, R.id.pay_wallet, "field 'payWallet'");
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap on a payment button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_wx, "field 'payWx' and method 'onClick'");
    target.payWx = finder.castView(view, R.id.pay_wx, "field 'payWx'");
    // All three listeners call the same onClick with the clicked view, so the fragment must tell
    // the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_pay, "field 'confirmPay' and method 'onClick'");
    target.confirmPay = finder.castView(view, R.id.confirm_pay, "field 'confirmPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both selection views are bound as fields only, with no listener attached.
    view = finder.findRequiredView(source, R.id.wallet_pay_select, "field 'walletPaySelect'");
    target.walletPaySelect = finder.castView(view, R.id.wallet_pay_select, "field 'walletPaySelect'");
    view = finder.findRequiredView(source, R.id.wechat_pay_select, "field 'wechatPaySelect'");
    target.wechatPaySelect = finder.castView(view, R.id.wechat_pay_select, "field 'wechatPaySelect'");
  }

  /**
   * The fragment should not touch these fields after unbind until bind runs again.
   */
  @Override public void unbind(T target) {
    target.barReturnDrawable = null;
    target.timeWait = null;
    target.buttonReturnBar = null;
    target.barTitle = null;
    target.barTvRight = null;
    target.goodPicture = null;
    target.goodName = null;
    target.stepDollar = null;
    target.price = null;
    target.payWallet = null;
    target.payWx = null;
    target.confirmPay = null;
    target.walletPaySelect = null;
    target.wechatPaySelect = null;
  }
}
