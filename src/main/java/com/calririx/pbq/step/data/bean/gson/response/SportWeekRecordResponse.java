/*
 * Holds the week reply: four summary counts and step_list, the per-day entries.
 * StepHisResponse.StepListBean has the same keys but an int step_number, so moving entries between
 * the two needs parsing.
 */
package com.calririx.pbq.step.data.bean.gson.response;

import java.util.List;

/**
 * Reply of /v1/UserStep/stepDataWeek. All counts arrive as strings so they go to setText as text.
 */
public class SportWeekRecordResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_step;
        private String over_target_count;
        private String total_count;
        /**
         * succession_count is the server's own figure; nothing here derives it from step_list.
         */
        private String succession_count;
        /**
         * The last seven days, oldest first.
         */
        private List<StepListBean> step_list;

        public String getTotal_step() {
            return total_step;
        }

        public String getOver_target_count() {
            return over_target_count;
        }

        public String getTotal_count() {
            return total_count;
        }

        public String getSuccession_count() {
            return succession_count;
        }

        public List<StepListBean> getStep_list() {
            return step_list;
        }

        /**
         * One day: create_day and week label it, and step_number is its count as text.
         */
        public static class StepListBean {
            private String create_day;
            private String step_number;
            private String week;

            public String getCreate_day() {
                return create_day;
            }

            public String getStep_number() {
                return step_number;
            }

            public String getWeek() {
                return week;
            }
        }
    }
}
