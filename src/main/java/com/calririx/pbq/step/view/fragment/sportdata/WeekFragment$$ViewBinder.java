/*
 * Ties WeekFragment's six bound views (four week texts, the day_data layout and the line chart) to
 * the views of source by id, and nulls them on unbind.
 */
package com.calririx.pbq.step.view.fragment.sportdata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.calririx.pbq.step.R;

public class WeekFragment$$ViewBinder<T extends WeekFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if source lacks the id, so the bound
    // layout must contain all six views.
    view = finder.findRequiredView(source, R.id.week_step, "field 'weekStep'");
    target.weekStep = finder.castView(view, R.id.week_step, "field 'weekStep'");
    view = finder.findRequiredView(source, R.id.run_time, "field 'runTime'");
    target.runTime = finder.castView(view, R.id.run_time, "field 'runTime'");
    view = finder.findRequiredView(source, R.id.run_times, "field 'runTimes'");
    target.runTimes = finder.castView(view, R.id.run_times, "field 'runTimes'");
    view = finder.findRequiredView(source, R.id.day_data, "field 'dayData'");
    target.dayData = finder.castView(view, R.id.day_data, "field 'dayData'");
    // The view must be a LineChart for castView to succeed; WeekFragment builds its
    // LineChartManager around the chart it finds in initView.
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.run_long, "field 'runLong'");
    target.runLong = finder.castView(view, R.id.run_long, "field 'runLong'");
  }

  @Override
  public void unbind(T target) {
    // Runs from onDestroyView through ButterKnife.unbind. lineChartManager is not a bound field
    // and is left holding the old chart.
    target.weekStep = null;
    target.runTime = null;
    target.runTimes = null;
    target.dayData = null;
    target.lineChart = null;
    target.runLong = null;
  }
}
