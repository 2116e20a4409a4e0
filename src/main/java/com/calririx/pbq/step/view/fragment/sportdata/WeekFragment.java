/*
 * Shows the user's weekly step summary and a line chart of daily steps. initView sets up the chart
 * through LineChartManager and asks the server for week data. The success callback fills four
 * summary texts, then converts each day's record into a StepHisResponse step bean before handing
 * the list to the chart. Failures change nothing on screen.
 */
package com.calririx.pbq.step.view.fragment.sportdata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.customview.LineChartManager;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.bean.gson.response.SportWeekRecordResponse;
import com.calririx.pbq.step.data.bean.gson.response.StepHisResponse;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WeekFragment extends BaseFragment {

    @Bind(R.id.week_step)
    TextView weekStep;
    @Bind(R.id.run_time)
    TextView runTime;
    @Bind(R.id.run_times)
    TextView runTimes;
    @Bind(R.id.day_data)
    LinearLayout dayData;
    @Bind(R.id.line_chart)
    LineChart lineChart;
    /**
     * Built in initView around the chart found there; showLineChart draws weekList into it.
     */
    private LineChartManager lineChartManager;
    @Bind(R.id.run_long)
    TextView runLong;

    /**
     * Chart input, reused across replies: it is cleared before each conversion so days from an
     * earlier reply do not pile up.
     */
    List<StepHisResponse.DataBean.StepListBean> weekList = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.week_sport_fg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    protected void initView(View viewRoot) {
        weekStep = viewRoot.findViewById(R.id.week_step);
        runTime = viewRoot.findViewById(R.id.run_time);
        runTimes = viewRoot.findViewById(R.id.run_times);
        runLong = viewRoot.findViewById(R.id.run_long);
        lineChart = viewRoot.findViewById(R.id.line_chart);
        lineChartManager = new LineChartManager(lineChart, getContext());
        lineChartManager.setMarkerView(getContext());
        // Text the chart shows until a reply draws data into it.
        lineChart.setNoDataText("暂无数据");
        getWeekData();

    }

    /**
     * 周数据
     */
    private void getWeekData() {
        String sportWeekApiUrl = "https://api.stepdata.example/v1/UserStep/stepDataWeek";
        Presenter.getInstance(getContext()).postPaoBuSimple(sportWeekApiUrl, null, new PaoCallBack() {
            @Override
            protected void onSuc(String s) {
                try {
                    SportWeekRecordResponse sportWeekRecordResponse = new Gson().fromJson(s, SportWeekRecordResponse.class);
                    // After onDestroyView the bound fields are null, so a late reply throws at
                    // this first setText and lands in the catch below.
                    weekStep.setText(sportWeekRecordResponse.getData().getTotal_step());
                    runTime.setText(sportWeekRecordResponse.getData().getOver_target_count());
                    runTimes.setText(sportWeekRecordResponse.getData().getTotal_count());
                    runLong.setText(sportWeekRecordResponse.getData().getSuccession_count());

                    /*图表展示数据转换*/
                    weekList.clear();
                    // Copies date, week and step count for each day. The step count arrives as a
                    // string and is parsed to int, so one non-numeric value throws, leaves
                    // weekList partly filled and skips the redraw.
                    for (int i = 0; i < sportWeekRecordResponse.getData().getStep_list().size(); i++) {
                        StepHisResponse.DataBean.StepListBean stepListBean = new StepHisResponse.DataBean.StepListBean();
                        stepListBean.setCreate_day(sportWeekRecordResponse.getData().getStep_list().get(i).getCreate_day());
                        stepListBean.setStep_number(Integer.parseInt(sportWeekRecordResponse.getData().getStep_list().get(i).getStep_number()));
                        stepListBean.setWeek(sportWeekRecordResponse.getData().getStep_list().get(i).getWeek());
                        weekList.add(stepListBean);
                    }
                    // Draws with the label for steps and the linechart_back colour; invalidate
                    // then makes the chart repaint.
                    lineChartManager.showLineChart(weekList, "步数", getResources().getColor(R.color.linechart_back));
                    lineChart.invalidate();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Left empty, and the catch above only prints the trace, so a failed request or an
            // unreadable reply leaves the texts and chart as they were.
            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
