/*
 * Holds the month reply as a list of per-day entries, null when the reply has no data array.
 * step_number stays a string, so a chart or a sum must parse it.
 */
package com.calririx.pbq.step.data.bean.gson.response;

import java.util.List;

/**
 * Reply of /v1/UserStep/stepDataMonth: one entry per day of the current month.
 */
public class MonthSportResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String create_day;
        private String week;
        private String step_number;

        public String getCreate_day() {
            return create_day;
        }

        public String getWeek() {
            return week;
        }

        public String getStep_number() {
            return step_number;
        }
    }
}
