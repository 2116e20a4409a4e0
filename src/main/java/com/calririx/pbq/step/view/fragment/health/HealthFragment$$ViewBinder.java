/*
 * Connects HealthFragment's seven view fields to their views by id and wires three clicks:
 * VipJinButton to OnClickJin, VipYinButton to OnClickYin and vipButton to OnClickButton.
 * findRequiredView fails when the layout lacks any of these ids. DebouncingOnClickListener drops
 * further clicks until the main thread has handled the first, so a fast double tap calls the
 * target method once.
 */
package com.calririx.pbq.step.view.fragment.health;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calririx.pbq.step.R;

public class HealthFragment$$ViewBinder<T extends HealthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Vip_jin, "field 'mVipGold'");
    target.mVipGold = finder.castView(view, R.id.Vip_jin, "field 'mVipGold'");
    view = finder.findRequiredView(source, R.id.Vip_jin_on, "field 'mVipGoldOn'");
    target.mVipGoldOn = finder.castView(view, R.id.Vip_jin_on, "field 'mVipGoldOn'");
    view = finder.findRequiredView(source, R.id.Vip_yin, "field 'mVipSilver'");
    target.mVipSilver = finder.castView(view, R.id.Vip_yin, "field 'mVipSilver'");
    view = finder.findRequiredView(source, R.id.Vip_yin_on, "field 'mVipSilverOn'");
    target.mVipSilverOn = finder.castView(view, R.id.Vip_yin_on, "field 'mVipSilverOn'");
    // The same view gets both the field and the click handler, hence the combined description used
    // in failure messages.
    view = finder.findRequiredView(source, R.id.VipJinButton, "field 'mVipJinButton' and method 'OnClickJin'");
    target.mVipJinButton = finder.castView(view, R.id.VipJinButton, "field 'mVipJinButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickJin();
      }
    });
    view = finder.findRequiredView(source, R.id.VipYinButton, "field 'mVipYinButton' and method 'OnClickYin'");
    target.mVipYinButton = finder.castView(view, R.id.VipYinButton, "field 'mVipYinButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickYin();
      }
    });
    view = finder.findRequiredView(source, R.id.text_vip, "field 'mTextVip'");
    target.mTextVip = finder.castView(view, R.id.text_vip, "field 'mTextVip'");
    // vipButton has no field, only its click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.vipButton, "method 'OnClickButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickButton();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mVipGold = null;
    target.mVipGoldOn = null;
    target.mVipSilver = null;
    target.mVipSilverOn = null;
    target.mVipJinButton = null;
    target.mVipYinButton = null;
    target.mTextVip = null;
  }
}
