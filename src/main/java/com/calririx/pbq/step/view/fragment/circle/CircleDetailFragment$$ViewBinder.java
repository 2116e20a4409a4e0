/*
 * Looks up twenty-five views by resource id in a CircleDetailFragment's layout and stores each in
 * the matching field of the fragment, then clears those same fields again on unbind. Through
 * ButterKnife, bind is called with the object that holds the inflated views, so it can only run
 * once the layout exists. Unbind is the counterpart and must name every field bind set, or that
 * view stays referenced.
 */
package com.calririx.pbq.step.view.fragment.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;

/**
 * Reads and writes the fragment's view fields directly from another class in the same package, so
 * those fields cannot be private; T lets the binder serve the fragment type or any subclass of it.
 */
public class CircleDetailFragment$$ViewBinder<T extends com.calririx.pbq.step.view.fragment.circle.CircleDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is handled in two steps: findRequiredView searches source for the id and fails with
   * an error built from the quoted description if it is absent, then castView converts it to the
   * field's declared type and fails with the same description on a type mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is only needed until it has
    // been cast and stored.
    View view;
    // The description string is used only in error messages, so a missing bar_return_drawable id
    // is reported as a problem with field barReturnDrawable rather than as a bare id.
    view = finder.findRequiredView(source, R.id.bar_return_drawable, "field 'barReturnDrawable'");
    // The cast target is inferred from the type of barReturnDrawable, so changing that field's
    // type changes the check made here without editing this line.
    target.barReturnDrawable = finder.castView(view, R.id.bar_return_drawable, "field 'barReturnDrawable'");
    view = finder.findRequiredView(source, R.id.button_return_bar, "field 'buttonReturnBar'");
    target.buttonReturnBar = finder.castView(view, R.id.button_return_bar, "field 'buttonReturnBar'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_tv_right, "field 'barTvRight'");
    target.barTvRight = finder.castView(view, R.id.bar_tv_right, "field 'barTvRight'");
    view = finder.findRequiredView(source, R.id.circle_cover, "field 'circleCover'");
    target.circleCover = finder.castView(view, R.id.circle_cover, "field 'circleCover'");
    view = finder.findRequiredView(source, R.id.circle_obj_des, "field 'circleObjDes'");
    target.circleObjDes = finder.castView(view, R.id.circle_obj_des, "field 'circleObjDes'");
    // The short field names desc and textView are matched to ids of the same spelling; renaming an
    // id in the layout without changing it here makes bind fail at this lookup.
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.money_ret, "field 'moneyRet'");
    target.moneyRet = finder.castView(view, R.id.money_ret, "field 'moneyRet'");
    view = finder.findRequiredView(source, R.id.circle_message, "field 'circleMessage'");
    target.circleMessage = finder.castView(view, R.id.circle_message, "field 'circleMessage'");
    view = finder.findRequiredView(source, R.id.love_money_list, "field 'loveMoneyList'");
    target.loveMoneyList = finder.castView(view, R.id.love_money_list, "field 'loveMoneyList'");
    view = finder.findRequiredView(source, R.id.go_to_recharge_rank, "field 'goToRechargeRank'");
    target.goToRechargeRank = finder.castView(view, R.id.go_to_recharge_rank, "field 'goToRechargeRank'");
    view = finder.findRequiredView(source, R.id.image_button, "field 'imageButton'");
    target.imageButton = finder.castView(view, R.id.image_button, "field 'imageButton'");
    view = finder.findRequiredView(source, R.id.love_money_list_rel, "field 'loveMoneyListRel'");
    target.loveMoneyListRel = finder.castView(view, R.id.love_money_list_rel, "field 'loveMoneyListRel'");
    // Every lookup uses findRequiredView, so none of these views is optional: for example, a
    // layout variant without rank_recycler stops bind here.
    view = finder.findRequiredView(source, R.id.rank_recycler, "field 'rankRecycler'");
    target.rankRecycler = finder.castView(view, R.id.rank_recycler, "field 'rankRecycler'");
    view = finder.findRequiredView(source, R.id.re_charge_bt, "field 'reChargeBt'");
    target.reChargeBt = finder.castView(view, R.id.re_charge_bt, "field 'reChargeBt'");
    view = finder.findRequiredView(source, R.id.rank_money, "field 'rankMoney'");
    target.rankMoney = finder.castView(view, R.id.rank_money, "field 'rankMoney'");
    view = finder.findRequiredView(source, R.id.line_rank_step, "field 'lineRankStep'");
    target.lineRankStep = finder.castView(view, R.id.line_rank_step, "field 'lineRankStep'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.scan_more, "field 'scanMore'");
    target.scanMore = finder.castView(view, R.id.scan_more, "field 'scanMore'");
    view = finder.findRequiredView(source, R.id.member_num_des, "field 'memberNumDes'");
    target.memberNumDes = finder.castView(view, R.id.member_num_des, "field 'memberNumDes'");
    view = finder.findRequiredView(source, R.id.step_recycler, "field 'stepRecycler'");
    target.stepRecycler = finder.castView(view, R.id.step_recycler, "field 'stepRecycler'");
    view = finder.findRequiredView(source, R.id.step_rank, "field 'stepRank'");
    target.stepRank = finder.castView(view, R.id.step_rank, "field 'stepRank'");
    view = finder.findRequiredView(source, R.id.join_in, "field 'joinIn'");
    target.joinIn = finder.castView(view, R.id.join_in, "field 'joinIn'");
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    // Because the lookups run in order and any failure throws, a missing frame_bottom leaves all
    // fields above already assigned while frameBottom itself stays unset.
    view = finder.findRequiredView(source, R.id.frame_bottom, "field 'frameBottom'");
    target.frameBottom = finder.castView(view, R.id.frame_bottom, "field 'frameBottom'");
  }

  /**
   * Sets each field back to null so the fragment holds no views after its layout is gone; any code
   * touching these fields after unbind and before the next bind will see null.
   */
  @Override public void unbind(T target) {
    target.barReturnDrawable = null;
    target.buttonReturnBar = null;
    target.barTitle = null;
    target.barTvRight = null;
    target.circleCover = null;
    target.circleObjDes = null;
    target.desc = null;
    target.moneyRet = null;
    target.circleMessage = null;
    target.loveMoneyList = null;
    target.goToRechargeRank = null;
    target.imageButton = null;
    target.loveMoneyListRel = null;
    target.rankRecycler = null;
    target.reChargeBt = null;
    target.rankMoney = null;
    target.lineRankStep = null;
    target.textView = null;
    target.scanMore = null;
    target.memberNumDes = null;
    target.stepRecycler = null;
    target.stepRank = null;
    target.joinIn = null;
    target.btnChat = null;
    target.frameBottom = null;
  }
}
