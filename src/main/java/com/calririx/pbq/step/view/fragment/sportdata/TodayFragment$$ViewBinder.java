/*
 * Wires the ten view fields of TodayFragment to the views with matching ids in source, and nulls
 * them again on unbind. Each lookup uses findRequiredView, which throws with the quoted field
 * description if the id is missing. It then uses castView, which fails if the view's class does
 * not match the field type.
 */
package com.calririx.pbq.step.view.fragment.sportdata;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;

public class TodayFragment$$ViewBinder<T extends TodayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; only the typed field keeps the result.
    View view;
    view = finder.findRequiredView(source, R.id.process_view, "field 'processView'");
    target.processView = finder.castView(view, R.id.process_view, "field 'processView'");
    view = finder.findRequiredView(source, R.id.run_step, "field 'runStep'");
    target.runStep = finder.castView(view, R.id.run_step, "field 'runStep'");
    view = finder.findRequiredView(source, R.id.run_chick, "field 'runChick'");
    target.runChick = finder.castView(view, R.id.run_chick, "field 'runChick'");
    // The field named target is a TextView on the fragment, distinct from the generic parameter
    // target that holds the fragment itself.
    view = finder.findRequiredView(source, R.id.target, "field 'target'");
    target.target = finder.castView(view, R.id.target, "field 'target'");
    view = finder.findRequiredView(source, R.id.run_data, "field 'runData'");
    target.runData = finder.castView(view, R.id.run_data, "field 'runData'");
    view = finder.findRequiredView(source, R.id.run_time_start, "field 'runTimeStart'");
    target.runTimeStart = finder.castView(view, R.id.run_time_start, "field 'runTimeStart'");
    view = finder.findRequiredView(source, R.id.run_distance, "field 'runDistance'");
    target.runDistance = finder.castView(view, R.id.run_distance, "field 'runDistance'");
    view = finder.findRequiredView(source, R.id.run_kcal, "field 'runKcal'");
    target.runKcal = finder.castView(view, R.id.run_kcal, "field 'runKcal'");
    view = finder.findRequiredView(source, R.id.run_total_money, "field 'runTotalMoney'");
    target.runTotalMoney = finder.castView(view, R.id.run_total_money, "field 'runTotalMoney'");
    view = finder.findRequiredView(source, R.id.day_data, "field 'dayData'");
    target.dayData = finder.castView(view, R.id.day_data, "field 'dayData'");
  }

  @Override
  public void unbind(T target) {
    // Called from TodayFragment.onDestroyView through ButterKnife.unbind; after this every bound
    // field is null until the next bind.
    target.processView = null;
    target.runStep = null;
    target.runChick = null;
    target.target = null;
    target.runData = null;
    target.runTimeStart = null;
    target.runDistance = null;
    target.runKcal = null;
    target.runTotalMoney = null;
    target.dayData = null;
  }
}
