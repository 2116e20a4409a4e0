/*
 * Maps the nearby-business reply to a list of DataBean entries, one per business, read through
 * getters only.
 */
package com.calririx.pbq.step.data.bean.gson.response;

import java.util.List;

/**
 * Reply of /v1/Business: the businesses near a point, nearest first.
 */
public class NearBusinessResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String logo;
        private String name;
        /**
         * The field keeps the key's own spelling, addra, so the reply's value lands in it by name.
         */
        private String addra;
        /**
         * Metres from the requested point.
         */
        private long distance;
        private String phone;
        /**
         * phone and hours are plain strings held as received; no format is checked here.
         */
        private String hours;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getAddra() {
            return addra;
        }

        public long getDistance() {
            return distance;
        }

        public String getPhone() {
            return phone;
        }

        public String getHours() {
            return hours;
        }
    }
}
