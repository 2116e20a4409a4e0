/*
 * Binds SportExpressActivity's views for ButterKnife. bind looks up each of the activity's thirty
 * annotated views in the given source by resource id, casts it to the field's declared type and
 * stores it on the target. It also routes clicks on the vip_done view to the activity's onClick.
 * unbind undoes the field assignments by setting the same thirty fields back to null.
 * ButterKnife.bind in the activity calls bind, so the layout must already be inflated when it
 * runs.
 */
package com.calririx.pbq.step.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calririx.pbq.step.R;

/**
 * The fields it writes are package-private on the activity, and this binder sits in the same
 * package. That is what lets it assign them directly for SportExpressActivity or any subclass.
 */
public class SportExpressActivity$$ViewBinder<T extends SportExpressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views, which is the activity itself when reached
   * through ButterKnife.bind(this). The single local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is not in the layout. castView
    // throws the same way when the view is not of the field's type. So a layout edit that drops or
    // retypes any of these ids breaks binding when the screen opens.
    view = finder.findRequiredView(source, R.id.name_no, "field 'nameNo'");
    target.nameNo = finder.castView(view, R.id.name_no, "field 'nameNo'");
    view = finder.findRequiredView(source, R.id.level_speed, "field 'levelSpeed'");
    target.levelSpeed = finder.castView(view, R.id.level_speed, "field 'levelSpeed'");
    view = finder.findRequiredView(source, R.id.vip_ico, "field 'vipIco'");
    target.vipIco = finder.castView(view, R.id.vip_ico, "field 'vipIco'");
    view = finder.findRequiredView(source, R.id.grow_up_speed, "field 'growUpSpeed'");
    target.growUpSpeed = finder.castView(view, R.id.grow_up_speed, "field 'growUpSpeed'");
    view = finder.findRequiredView(source, R.id.grow_up_day, "field 'growUpDay'");
    target.growUpDay = finder.castView(view, R.id.grow_up_day, "field 'growUpDay'");
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = finder.castView(view, R.id.top1, "field 'top1'");
    view = finder.findRequiredView(source, R.id.litter_speed, "field 'litterSpeed'");
    target.litterSpeed = finder.castView(view, R.id.litter_speed, "field 'litterSpeed'");
    view = finder.findRequiredView(source, R.id.grow_des_a, "field 'growDesA'");
    target.growDesA = finder.castView(view, R.id.grow_des_a, "field 'growDesA'");
    view = finder.findRequiredView(source, R.id.grow_des_b, "field 'growDesB'");
    target.growDesB = finder.castView(view, R.id.grow_des_b, "field 'growDesB'");
    view = finder.findRequiredView(source, R.id.top_2, "field 'top2'");
    target.top2 = finder.castView(view, R.id.top_2, "field 'top2'");
    view = finder.findRequiredView(source, R.id.person_rec, "field 'personRec'");
    target.personRec = finder.castView(view, R.id.person_rec, "field 'personRec'");
    view = finder.findRequiredView(source, R.id.vip_rec, "field 'vipRec'");
    target.vipRec = finder.castView(view, R.id.vip_rec, "field 'vipRec'");
    view = finder.findRequiredView(source, R.id.golden_rec, "field 'goldenRec'");
    target.goldenRec = finder.castView(view, R.id.golden_rec, "field 'goldenRec'");
    view = finder.findRequiredView(source, R.id.golden_ma, "field 'goldenMa'");
    target.goldenMa = finder.castView(view, R.id.golden_ma, "field 'goldenMa'");
    view = finder.findRequiredView(source, R.id.black_ma, "field 'blackMa'");
    target.blackMa = finder.castView(view, R.id.black_ma, "field 'blackMa'");
    view = finder.findRequiredView(source, R.id.top_3, "field 'top3'");
    target.top3 = finder.castView(view, R.id.top_3, "field 'top3'");
    view = finder.findRequiredView(source, R.id.rul_image, "field 'rulImage'");
    target.rulImage = finder.castView(view, R.id.rul_image, "field 'rulImage'");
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
    view = finder.findRequiredView(source, R.id.process_level, "field 'processLevel'");
    target.processLevel = finder.castView(view, R.id.process_level, "field 'processLevel'");
    view = finder.findRequiredView(source, R.id.process_run, "field 'processRun'");
    target.processRun = finder.castView(view, R.id.process_run, "field 'processRun'");
    // The description names both the field and the onClick method, because this one view is a
    // bound field and a click target at once. A missing view is reported against both.
    view = finder.findRequiredView(source, R.id.vip_done, "field 'vipDone' and method 'onClick'");
    target.vipDone = finder.castView(view, R.id.vip_done, "field 'vipDone'");
    // DebouncingOnClickListener merges clicks that land in quick succession into one call, so a
    // fast double tap on vip_done triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Calls the activity's no-argument onClick, so the clicked view passed in as p0 is not
        // forwarded.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.speed_a, "field 'speedA'");
    target.speedA = finder.castView(view, R.id.speed_a, "field 'speedA'");
    view = finder.findRequiredView(source, R.id.speed_b, "field 'speedB'");
    target.speedB = finder.castView(view, R.id.speed_b, "field 'speedB'");
    view = finder.findRequiredView(source, R.id.speed_c, "field 'speedC'");
    target.speedC = finder.castView(view, R.id.speed_c, "field 'speedC'");
    view = finder.findRequiredView(source, R.id.speed_d, "field 'speedD'");
    target.speedD = finder.castView(view, R.id.speed_d, "field 'speedD'");
    view = finder.findRequiredView(source, R.id.speed_e, "field 'speedE'");
    target.speedE = finder.castView(view, R.id.speed_e, "field 'speedE'");
  }

  /**
   * Drops the target's references to all thirty views set in bind. It does not touch the click
   * listener attached to vip_done.
   */
  @Override public void unbind(T target) {
    target.nameNo = null;
    target.levelSpeed = null;
    target.vipIco = null;
    target.growUpSpeed = null;
    target.growUpDay = null;
    target.top1 = null;
    target.litterSpeed = null;
    target.growDesA = null;
    target.growDesB = null;
    target.top2 = null;
    target.personRec = null;
    target.vipRec = null;
    target.goldenRec = null;
    target.goldenMa = null;
    target.blackMa = null;
    target.top3 = null;
    target.rulImage = null;
    target.barReturnDrawable = null;
    target.timeWait = null;
    target.buttonReturnBar = null;
    target.barTitle = null;
    target.barTvRight = null;
    target.processLevel = null;
    target.processRun = null;
    target.vipDone = null;
    target.speedA = null;
    target.speedB = null;
    target.speedC = null;
    target.speedD = null;
    target.speedE = null;
  }
}
