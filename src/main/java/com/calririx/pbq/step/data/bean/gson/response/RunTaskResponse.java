/*
 * Holds the money-task reply: a DataBean with people, money and credit summaries and the work_list
 * of tasks. All amounts are strings, so any arithmetic on them needs parsing first.
 * WorkListBean.id is the only numeric field.
 */
package com.calririx.pbq.step.data.bean.gson.response;

import java.util.List;

/**
 * Reply of /v1/RunTask; field names match the response keys.
 */
public class RunTaskResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String people;
        private String money;
        private String credit;
        /**
         * Null when the reply has no work_list, so callers that iterate it must check first.
         */
        private List<WorkListBean> work_list;

        public String getPeople() {
            return people;
        }

        public String getMoney() {
            return money;
        }

        public String getCredit() {
            return credit;
        }

        public List<WorkListBean> getWork_list() {
            return work_list;
        }

        /**
         * One task. userid is "0" while the user has not done it.
         */
        public static class WorkListBean {
            private int id;
            private String icon;
            private String name;
            private String money;
            private String credit;
            private String suffer;
            /**
             * Compare userid with the string "0", not a number, to tell whether the user has done
             * the task.
             */
            private String userid;

            public int getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getCredit() {
                return credit;
            }

            public String getSuffer() {
                return suffer;
            }

            public String getUserid() {
                return userid;
            }
        }
    }
}
