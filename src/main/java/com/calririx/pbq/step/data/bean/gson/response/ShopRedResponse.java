/*
 * The outer classes only nest BusinessBean and have no fields of their own. Just one business's
 * logo, name and distance strings are held, and distance must be parsed before values can be
 * compared.
 */
package com.calririx.pbq.step.data.bean.gson.response;

/**
 * Holds only the business entry that ShopMapAdapter reads.
 */
public class ShopRedResponse {

    public static class DataBean {

        public static class BusinessBean {
            private String logo;
            private String name;
            /**
             * Metres, as a string.
             */
            private String distance;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
