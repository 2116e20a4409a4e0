/*
 * Maps the exchange-list reply onto nested holders: the outer data holds an object, and that
 * object's data holds the list of goods. The reply's total has no field here, so it is dropped.
 * There are getters only, so values come from parsing, not from app code.
 */
package com.calririx.pbq.step.data.bean.gson.response;

import java.util.List;

/**
 * Reply of /v1/secondHandExchange: {"data":{"data":[...],"total":n}}.
 */
public class ExListResponse {
    /**
     * Stays null unless the reply carries a data object; callers reach the goods through two
     * getData calls.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One good offered for exchange.
         */
        public static class DataBean {
            /**
             * id is the only numeric field; every other value is kept as the string the reply
             * sent.
             */
            private int id;
            private String user_pic;
            private String user_name;
            private String pic;
            private String address;
            /**
             * likes arrives as text, so a caller must parse it before counting or sorting by it.
             */
            private String likes;
            private String text;
            private String content;
            private String type;

            public int getId() {
                return id;
            }

            public String getUser_pic() {
                return user_pic;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getPic() {
                return pic;
            }

            public String getAddress() {
                return address;
            }

            public String getLikes() {
                return likes;
            }

            public String getText() {
                return text;
            }

            public String getContent() {
                return content;
            }

            public String getType() {
                return type;
            }
        }
    }
}
