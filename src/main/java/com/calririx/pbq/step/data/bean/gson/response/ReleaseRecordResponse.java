/*
 * Holds the task-record reply: the envelope's error and message, and a DataBeanX with the total
 * and the task list. MyRecTaskRecordResponse reuses this whole shape by extending it. Only data
 * has a getter, so error, message and total are seen only through toString. Each level's toString
 * nests the next level's, so logging one reply prints all of it.
 */
package com.calririx.pbq.step.data.bean.gson.response;

import java.util.List;

/**
 * Reply of /v1/TaskRecord (type 1): Tasks the user released, {"data":{"data":[...],"total":n}}.
 */
public class ReleaseRecordResponse {
    private int error;
    private String message;
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    @Override
    public String toString() {
        // getSimpleName makes a subclass print its own name, e.g. MyRecTaskRecordResponse{error=0,
        // message='...', data=...}.
        return getClass().getSimpleName() + "{error=" + error + ", message='" + message + "', data=" + data + '}';
    }

    public static class DataBeanX {
        private int total;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        @Override
        public String toString() {
            // data prints through List.toString, which calls each DataBean's toString, e.g.
            // [DataBean{id=3, ...}].
            return "DataBeanX{total=" + total + ", data=" + data + '}';
        }

        /**
         * trade_way 1 = cash, 2 = coins; is_receive and is_finished are 0 or 1.
         */
        public static class DataBean {
            private int id;
            private String task_name;
            private String nickname;
            /**
             * task_days comes as a string, not a count.
             */
            private String task_days;
            /**
             * Read reward_amount together with trade_way to tell whether it is cash or coins.
             */
            private float reward_amount;
            private int trade_way;
            private int is_receive;
            private int is_finished;

            public int getId() {
                return id;
            }

            public String getTask_name() {
                return task_name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTask_days() {
                return task_days;
            }

            public float getReward_amount() {
                return reward_amount;
            }

            public int getTrade_way() {
                return trade_way;
            }

            public int getIs_receive() {
                return is_receive;
            }

            public int getIs_finished() {
                return is_finished;
            }

            @Override
            public String toString() {
                return "DataBean{id=" + id + ", task_name='" + task_name + "', nickname='" + nickname
                        + "', task_days='" + task_days + "', reward_amount=" + reward_amount
                        + ", trade_way=" + trade_way + ", is_receive=" + is_receive
                        + ", is_finished=" + is_finished + '}';
            }
        }
    }
}
