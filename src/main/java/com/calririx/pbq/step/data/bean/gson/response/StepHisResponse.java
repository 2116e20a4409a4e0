/*
 * Holds one day's entry for the week chart, with setters so app code can build entries itself.
 * LineChartManager reads step_number as the y value and week as the x label, falling back to
 * create_day when week is null or empty.
 */
package com.calririx.pbq.step.data.bean.gson.response;

/**
 * Holds only the step entry the week chart draws.
 */
public class StepHisResponse {

    public static class DataBean {

        public static class StepListBean {
            private String create_day;
            private int step_number;
            private String week;

            public String getCreate_day() {
                return create_day;
            }

            public void setCreate_day(String create_day) {
                this.create_day = create_day;
            }

            public int getStep_number() {
                return step_number;
            }

            public void setStep_number(int step_number) {
                this.step_number = step_number;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }
        }
    }
}
