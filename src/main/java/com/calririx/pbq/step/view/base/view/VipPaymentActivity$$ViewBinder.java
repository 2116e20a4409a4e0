/*
 * Connects the payment activity to its layout: bind finds ten views by resource id in source,
 * casts each to its field's type and stores it on target, and gives four of them click listeners
 * that call OnClickWx, OnClickZhb, OnClickMoney and OnClickButton. unbind clears those fields. The
 * activity calls bind right after setContentView, since every lookup needs the view to exist in
 * that layout.
 */
package com.calririx.pbq.step.view.base.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hjq.bar.TitleBar;
import com.calririx.pbq.step.R;

public class VipPaymentActivity$$ViewBinder<T extends com.calririx.pbq.step.view.base.view.VipPaymentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description in its message when the id is
        // missing, so a layout that lacks the view fails at bind time; castView then casts to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.Vip_title, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.Vip_title, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.Vip_Money, "field 'mTextViewMoney'");
        target.mTextViewMoney = finder.castView(view, R.id.Vip_Money, "field 'mTextViewMoney'");
        view = finder.findRequiredView(source, R.id.weixin_ImageView, "field 'mWeixinImage'");
        target.mWeixinImage = finder.castView(view, R.id.weixin_ImageView, "field 'mWeixinImage'");
        view = finder.findRequiredView(source, R.id.weixin_Button, "field 'mWeixinButton' and method 'OnClickWx'");
        target.mWeixinButton = finder.castView(view, R.id.weixin_Button, "field 'mWeixinButton'");
        // DebouncingOnClickListener ignores a repeat click that comes in before the first has been
        // handled, so a fast double tap calls OnClickWx once; target is final so the anonymous
        // listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.OnClickWx();
            }
        });
        view = finder.findRequiredView(source, R.id.zhifubao_ImageView, "field 'mZhifubaoImageView'");
        target.mZhifubaoImageView = finder.castView(view, R.id.zhifubao_ImageView, "field 'mZhifubaoImageView'");
        view = finder.findRequiredView(source, R.id.zhifubao_Button, "field 'mZhifubaoButton' and method 'OnClickZhb'");
        target.mZhifubaoButton = finder.castView(view, R.id.zhifubao_Button, "field 'mZhifubaoButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.OnClickZhb();
            }
        });
        view = finder.findRequiredView(source, R.id.MoneyImage, "field 'mMoneyImage'");
        target.mMoneyImage = finder.castView(view, R.id.MoneyImage, "field 'mMoneyImage'");
        view = finder.findRequiredView(source, R.id.MoneyBox, "field 'mMoneyBox' and method 'OnClickMoney'");
        target.mMoneyBox = finder.castView(view, R.id.MoneyBox, "field 'mMoneyBox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.OnClickMoney();
            }
        });
        view = finder.findRequiredView(source, R.id.pay_button, "field 'mPayButton' and method 'OnClickButton'");
        target.mPayButton = finder.castView(view, R.id.pay_button, "field 'mPayButton'");
        // For the pay button this debouncing keeps a quick double tap from starting two order
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.OnClickButton();
            }
        });
        view = finder.findRequiredView(source, R.id.balance, "field 'mBalanceText'");
        target.mBalanceText = finder.castView(view, R.id.balance, "field 'mBalanceText'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all ten view references so the activity no longer holds them; the click listeners
        // set in bind stay on the views.
        target.mTitleBar = null;
        target.mTextViewMoney = null;
        target.mWeixinImage = null;
        target.mWeixinButton = null;
        target.mZhifubaoImageView = null;
        target.mZhifubaoButton = null;
        target.mMoneyImage = null;
        target.mMoneyBox = null;
        target.mPayButton = null;
        target.mBalanceText = null;
    }
}
