/*
 * Connects a ShopEntryActivity to the views of its layout. bind looks up each view by resource id
 * in source, casts it to the type of the matching field on the target and stores it there. It also
 * attaches click listeners to six of those views, and every one of them forwards to the target's
 * single onClick. unbind later clears the same 29 view fields so the target no longer holds the
 * views. bind must run once the layout views exist in source and before the target reads any of
 * these fields.
 */
package com.calririx.pbq.step.view.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calririx.pbq.step.R;

/**
 * T is bounded by ShopEntryActivity so that bind and unbind can assign its view fields and call
 * onClick directly; a subclass of the activity can use the same binder.
 */
public class ShopEntryActivity$$ViewBinder<T extends com.calririx.pbq.step.view.activity.shop.ShopEntryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched, so these same steps serve whatever source it
   * supports. Every lookup is required: a layout lacking any of these ids makes bind throw, with a
   * message that includes the quoted field or method description passed next to the id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener call acts on whichever
    // view was assigned last, so a listener block must stay directly after the lookup of its own
    // view.
    View view;
    view = finder.findRequiredView(source, R.id.bar_return_drawable, "field 'barReturnDrawable'");
    // castView converts the found View to the declared type of barReturnDrawable, so a mismatch
    // between the layout and the field type fails here rather than at first use.
    target.barReturnDrawable = finder.castView(view, R.id.bar_return_drawable, "field 'barReturnDrawable'");
    view = finder.findRequiredView(source, R.id.time_wait, "field 'timeWait'");
    target.timeWait = finder.castView(view, R.id.time_wait, "field 'timeWait'");
    view = finder.findRequiredView(source, R.id.button_return_bar, "field 'buttonReturnBar'");
    target.buttonReturnBar = finder.castView(view, R.id.button_return_bar, "field 'buttonReturnBar'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_right, "field 'barTvRight'");
    target.barTvRight = finder.castView(view, R.id.bar_tv_right, "field 'barTvRight'");
    view = finder.findRequiredView(source, R.id.edit_sponsor_name, "field 'editSponsorName'");
    target.editSponsorName = finder.castView(view, R.id.edit_sponsor_name, "field 'editSponsorName'");
    view = finder.findRequiredView(source, R.id.sponsor_name_pan, "field 'sponsorNamePan'");
    target.sponsorNamePan = finder.castView(view, R.id.sponsor_name_pan, "field 'sponsorNamePan'");
    view = finder.findRequiredView(source, R.id.edit_sponsor_out_pics, "field 'editSponsorOutPics'");
    target.editSponsorOutPics = finder.castView(view, R.id.edit_sponsor_out_pics, "field 'editSponsorOutPics'");
    // The description names both the field and onClick because this one view supplies both; it is
    // the text an error would report if the id were missing.
    view = finder.findRequiredView(source, R.id.sponsor_out_pics_pan, "field 'sponsorOutPicsPan' and method 'onClick'");
    target.sponsorOutPicsPan = finder.castView(view, R.id.sponsor_out_pics_pan, "field 'sponsorOutPicsPan'");
    // DebouncingOnClickListener runs doClick for a click, then ignores further clicks until it
    // re-enables itself on the next main-thread pass; the flag is shared by all such listeners, so
    // two fast taps, even on different views here, reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // p0 is the clicked view; because all six listeners call the same onClick, that method
          // can only tell them apart through this argument.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_sponsor_phone, "field 'editSponsorPhone'");
    target.editSponsorPhone = finder.castView(view, R.id.edit_sponsor_phone, "field 'editSponsorPhone'");
    view = finder.findRequiredView(source, R.id.sponsor_phone_pan, "field 'sponsorPhonePan'");
    target.sponsorPhonePan = finder.castView(view, R.id.sponsor_phone_pan, "field 'sponsorPhonePan'");
    view = finder.findRequiredView(source, R.id.edit_sponsor_time, "field 'editSponsorTime'");
    target.editSponsorTime = finder.castView(view, R.id.edit_sponsor_time, "field 'editSponsorTime'");
    view = finder.findRequiredView(source, R.id.edit_sponsor_day, "field 'editSponsorDay'");
    target.editSponsorDay = finder.castView(view, R.id.edit_sponsor_day, "field 'editSponsorDay'");
    view = finder.findRequiredView(source, R.id.edit_sponsor_hour, "field 'editSponsorHour'");
    target.editSponsorHour = finder.castView(view, R.id.edit_sponsor_hour, "field 'editSponsorHour'");
    view = finder.findRequiredView(source, R.id.sponsor_time_pan, "field 'sponsorTimePan'");
    target.sponsorTimePan = finder.castView(view, R.id.sponsor_time_pan, "field 'sponsorTimePan'");
    view = finder.findRequiredView(source, R.id.edit_sponsor_location_pan, "field 'editSponsorLocationPan' and method 'onClick'");
    target.editSponsorLocationPan = finder.castView(view, R.id.edit_sponsor_location_pan, "field 'editSponsorLocationPan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Clicks on the location field itself are forwarded the same way, separately from the
          // location pan wired further down.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.go_to_location, "field 'goToLocation'");
    target.goToLocation = finder.castView(view, R.id.go_to_location, "field 'goToLocation'");
    view = finder.findRequiredView(source, R.id.sponsor_location_pan, "field 'sponsorLocationPan' and method 'onClick'");
    target.sponsorLocationPan = finder.castView(view, R.id.sponsor_location_pan, "field 'sponsorLocationPan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The whole location pan is clickable as well, so taps on either this pan or the field
          // above reach onClick.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_adress_title, "field 'tvAdressTitle'");
    target.tvAdressTitle = finder.castView(view, R.id.tv_adress_title, "field 'tvAdressTitle'");
    view = finder.findRequiredView(source, R.id.edit_sponsor_location_detail_pan, "field 'editSponsorLocationDetailPan'");
    target.editSponsorLocationDetailPan = finder.castView(view, R.id.edit_sponsor_location_detail_pan, "field 'editSponsorLocationDetailPan'");
    view = finder.findRequiredView(source, R.id.sponsor_location_detail_pan, "field 'sponsorLocationDetailPan'");
    target.sponsorLocationDetailPan = finder.castView(view, R.id.sponsor_location_detail_pan, "field 'sponsorLocationDetailPan'");
    view = finder.findRequiredView(source, R.id.edit_sponsor_inner_pics, "field 'editSponsorInnerPics'");
    target.editSponsorInnerPics = finder.castView(view, R.id.edit_sponsor_inner_pics, "field 'editSponsorInnerPics'");
    view = finder.findRequiredView(source, R.id.sponsor_inner_pics_pan, "field 'sponsorInnerPicsPan' and method 'onClick'");
    target.sponsorInnerPicsPan = finder.castView(view, R.id.sponsor_inner_pics_pan, "field 'sponsorInnerPicsPan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Inner pictures are wired like the outer pictures pan, each passing its own view to
          // onClick.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_sponsor_invite_code, "field 'editSponsorInviteCode'");
    target.editSponsorInviteCode = finder.castView(view, R.id.edit_sponsor_invite_code, "field 'editSponsorInviteCode'");
    view = finder.findRequiredView(source, R.id.sponsor_invite_code_pan, "field 'sponsorInviteCodePan'");
    target.sponsorInviteCodePan = finder.castView(view, R.id.sponsor_invite_code_pan, "field 'sponsorInviteCodePan'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.sponsors, "field 'sponsors'");
    target.sponsors = finder.castView(view, R.id.sponsors, "field 'sponsors'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The confirm button goes through the same debounce, so a quick double tap is delivered
          // only once.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_vip, "field 'selectVip'");
    target.selectVip = finder.castView(view, R.id.select_vip, "field 'selectVip'");
    // vip_select_span only gets a click listener and no field, so unbind has nothing to clear for
    // it; it is still required, so a layout without it fails bind.
    view = finder.findRequiredView(source, R.id.vip_select_span, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets each of the 29 fields bound above back to null, in the order bind assigned them.
   * Listeners already set on the views are not removed, so any code reading these fields after
   * unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.barReturnDrawable = null;
    target.timeWait = null;
    target.buttonReturnBar = null;
    target.barTitle = null;
    target.barTvRight = null;
    target.editSponsorName = null;
    target.sponsorNamePan = null;
    target.editSponsorOutPics = null;
    target.sponsorOutPicsPan = null;
    target.editSponsorPhone = null;
    target.sponsorPhonePan = null;
    target.editSponsorTime = null;
    target.editSponsorDay = null;
    target.editSponsorHour = null;
    target.sponsorTimePan = null;
    target.editSponsorLocationPan = null;
    target.goToLocation = null;
    target.sponsorLocationPan = null;
    target.tvAdressTitle = null;
    target.editSponsorLocationDetailPan = null;
    target.sponsorLocationDetailPan = null;
    target.editSponsorInnerPics = null;
    target.sponsorInnerPicsPan = null;
    target.editSponsorInviteCode = null;
    target.sponsorInviteCodePan = null;
    target.textContent = null;
    target.sponsors = null;
    target.btnConfirm = null;
    // vip_select_span has no line here because bind stored no field for it.
    target.selectVip = null;
  }
}
