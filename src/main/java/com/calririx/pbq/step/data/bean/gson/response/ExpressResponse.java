/*
 * Holds a response made of an int error code, a message and a nested DataBean, which in turn
 * carries a list of VipCateBean entries. Each level is a plain mutable bean whose getters and
 * setters are named after its snake_case fields, such as getLevel_top. The toString methods chain
 * downward, so printing the outer object also prints the nested data and every list entry.
 */
package com.calririx.pbq.step.data.bean.gson.response;

import java.util.List;

public class ExpressResponse {

    /**
     * This field is a primitive, so an unset value reads as 0 rather than null. The same holds for
     * every int and double field in the nested beans.
     */
    private int error;
    private String message;
    private DataBean data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation turns a null message or null data into the text null rather than
        // throwing. Data that has been set is rendered by DataBean.toString.
        return "ExpressResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private String nickname;
        private String no;
        private int level_top;
        private int curr_level_id;
        /**
         * Stored as a double, so a whole value such as 2 prints as 2.0 in toString.
         */
        private double grow_speed;
        private int grow_count;
        private int working_suffer;
        private int upgrade_target;
        private String rule_img;
        private List<VipCateBean> vip_cate;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public int getLevel_top() {
            return level_top;
        }

        public void setLevel_top(int level_top) {
            this.level_top = level_top;
        }

        public int getCurr_level_id() {
            return curr_level_id;
        }

        public void setCurr_level_id(int curr_level_id) {
            this.curr_level_id = curr_level_id;
        }

        public double getGrow_speed() {
            return grow_speed;
        }

        public void setGrow_speed(double grow_speed) {
            this.grow_speed = grow_speed;
        }

        public int getGrow_count() {
            return grow_count;
        }

        public void setGrow_count(int grow_count) {
            this.grow_count = grow_count;
        }

        public int getWorking_suffer() {
            return working_suffer;
        }

        public void setWorking_suffer(int working_suffer) {
            this.working_suffer = working_suffer;
        }

        public int getUpgrade_target() {
            return upgrade_target;
        }

        public void setUpgrade_target(int upgrade_target) {
            this.upgrade_target = upgrade_target;
        }

        public String getRule_img() {
            return rule_img;
        }

        public void setRule_img(String rule_img) {
            this.rule_img = rule_img;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean. It
         * is null if never set.
         */
        public List<VipCateBean> getVip_cate() {
            return vip_cate;
        }

        /**
         * Keeps the given reference without copying, so later changes to the caller's list are
         * visible here.
         */
        public void setVip_cate(List<VipCateBean> vip_cate) {
            this.vip_cate = vip_cate;
        }

        @Override
        public String toString() {
            // vip_cate goes through List.toString, which calls VipCateBean.toString for each
            // entry. This gives output such as vip_cate=[VipCateBean{name='a', is_manage=1,
            // upgrade_speed=0.5}].
            return "DataBean{" +
                    "nickname='" + nickname + '\'' +
                    ", no='" + no + '\'' +
                    ", level_top=" + level_top +
                    ", curr_level_id=" + curr_level_id +
                    ", grow_speed=" + grow_speed +
                    ", grow_count=" + grow_count +
                    ", working_suffer='" + working_suffer + '\'' +
                    ", upgrade_target=" + upgrade_target +
                    ", rule_img='" + rule_img + '\'' +
                    ", vip_cate=" + vip_cate +
                    '}';
        }

        public static class VipCateBean {

            private String name;
            /**
             * An int rather than a boolean, so any integer is accepted, and toString prints the
             * raw number.
             */
            private int is_manage;
            private double upgrade_speed;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIs_manage() {
                return is_manage;
            }

            public void setIs_manage(int is_manage) {
                this.is_manage = is_manage;
            }

            public double getUpgrade_speed() {
                return upgrade_speed;
            }

            public void setUpgrade_speed(double upgrade_speed) {
                this.upgrade_speed = upgrade_speed;
            }

            @Override
            public String toString() {
                return "VipCateBean{" +
                        "name='" + name + '\'' +
                        ", is_manage=" + is_manage +
                        ", upgrade_speed=" + upgrade_speed +
                        '}';
            }
        }
    }
}
