package com.calririx.pbq.step.data.bean;

/**
 * The signed-in user's record, as /v1/user/{id} returns it in "data". Field names are the reply's
 * keys.
 */
public class UserBean {
    private String no;
    private String nickname;
    private String avatar;
    private int run_times;
    private String weight;
    private int target;

    public String getNo() {
        return no;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRun_times() {
        return run_times;
    }

    public String getWeight() {
        return weight;
    }

    public int getTarget() {
        return target;
    }
}
