/*
 * Binds the ten view fields of RunTaskActivity from a layout and clears them again. bind looks up
 * each id in the given source through the ButterKnife Finder and casts the view to the field's
 * type. unbind sets the same ten fields back to null. bind must run after the layout holding these
 * ids is in place, and the fields are only usable between the two calls.
 */
package com.calririx.pbq.step.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;

public class RunTaskActivity$$ViewBinder<T extends RunTaskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails rather than returning null when an id is missing from source.
   * The quoted field name is what appears in that error, so a layout that lacks any of these ids
   * stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.task_pager, "field 'taskPager'");
    target.taskPager = finder.castView(view, R.id.task_pager, "field 'taskPager'");
    view = finder.findRequiredView(source, R.id.inv_people, "field 'invPeople'");
    target.invPeople = finder.castView(view, R.id.inv_people, "field 'invPeople'");
    view = finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.ivMoney = finder.castView(view, R.id.iv_money, "field 'ivMoney'");
    view = finder.findRequiredView(source, R.id.step_dollar, "field 'stepDollar'");
    target.stepDollar = finder.castView(view, R.id.step_dollar, "field 'stepDollar'");
  }

  /**
   * Clears every reference set in bind, so the target no longer holds views once it has been
   * unbound.
   */
  @Override public void unbind(T target) {
    target.barReturnDrawable = null;
    target.timeWait = null;
    target.buttonReturnBar = null;
    target.barTitle = null;
    target.barTvRight = null;
    target.tab = null;
    target.taskPager = null;
    target.invPeople = null;
    target.ivMoney = null;
    target.stepDollar = null;
  }
}
