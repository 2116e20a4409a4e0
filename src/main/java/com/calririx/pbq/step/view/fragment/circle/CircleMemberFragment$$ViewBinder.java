/*
 * Finds the ten views a CircleMemberFragment uses, from its title bar through the search row and
 * admin lines to the delete-confirm and cancel controls, and stores them in the fragment's fields.
 * It uses the same two-step ButterKnife lookup and cast as the detail binder. Unbind clears every
 * one of those fields so no view outlives the layout it came from.
 */
package com.calririx.pbq.step.view.fragment.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;

public class CircleMemberFragment$$ViewBinder<T extends com.calririx.pbq.step.view.fragment.circle.CircleMemberFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Any missing id or wrong view type throws with the quoted field description, leaving fields
   * earlier in this sequence set and later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_return_drawable, "field 'barReturnDrawable'");
    target.barReturnDrawable = finder.castView(view, R.id.bar_return_drawable, "field 'barReturnDrawable'");
    view = finder.findRequiredView(source, R.id.button_return_bar, "field 'buttonReturnBar'");
    target.buttonReturnBar = finder.castView(view, R.id.button_return_bar, "field 'buttonReturnBar'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_right, "field 'barTvRight'");
    target.barTvRight = finder.castView(view, R.id.bar_tv_right, "field 'barTvRight'");
    view = finder.findRequiredView(source, R.id.search_icon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.search_icon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.search_circle_text, "field 'searchCircleText'");
    target.searchCircleText = finder.castView(view, R.id.search_circle_text, "field 'searchCircleText'");
    view = finder.findRequiredView(source, R.id.admin_title_line, "field 'adminTitleLine'");
    target.adminTitleLine = finder.castView(view, R.id.admin_title_line, "field 'adminTitleLine'");
    view = finder.findRequiredView(source, R.id.admin_line, "field 'adminLine'");
    target.adminLine = finder.castView(view, R.id.admin_line, "field 'adminLine'");
    // The field name deleteMemberConfim is spelled as in the fragment; the quoted string only
    // feeds error messages, but the assignment must match the real field name.
    view = finder.findRequiredView(source, R.id.delete_member_confim, "field 'deleteMemberConfim'");
    target.deleteMemberConfim = finder.castView(view, R.id.delete_member_confim, "field 'deleteMemberConfim'");
    view = finder.findRequiredView(source, R.id.cancel_icon, "field 'cancelIcon'");
    target.cancelIcon = finder.castView(view, R.id.cancel_icon, "field 'cancelIcon'");
  }

  /**
   * Clears the same ten fields bind assigned; a field added to bind needs its own line here as
   * well.
   */
  @Override public void unbind(T target) {
    target.barReturnDrawable = null;
    target.buttonReturnBar = null;
    target.barTitle = null;
    target.barTvRight = null;
    target.searchIcon = null;
    target.searchCircleText = null;
    target.adminTitleLine = null;
    target.adminLine = null;
    target.deleteMemberConfim = null;
    target.cancelIcon = null;
  }
}
