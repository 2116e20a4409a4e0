package com.calririx.pbq.step.customview;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.calririx.pbq.step.data.bean.gson.response.StepHisResponse;

import java.util.ArrayList;
import java.util.List;

/** Feeds step history into a LineChart: one point per day, y = step count, x label = week day. */
public class LineChartManager {
    private final LineChart chart;

    public LineChartManager(LineChart chart, Context context) {
        this.chart = chart;
    }

    /** Touching the chart then marks the nearest day and shows its step count. */
    public void setMarkerView(Context context) {
        chart.setMarkerEnabled(true);
    }

    public void showLineChart(List<StepHisResponse.DataBean.StepListBean> list, String label, int color) {
        List<Float> values = new ArrayList<>();
        List<String> xLabels = new ArrayList<>();
        for (StepHisResponse.DataBean.StepListBean bean : list) {
            values.add((float) bean.getStep_number());
            String week = bean.getWeek();
            xLabels.add(week == null || week.isEmpty() ? bean.getCreate_day() : week);
        }
        chart.setLine(values, xLabels, label, color);
    }
}
