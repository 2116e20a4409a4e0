/*
 * Holds one task record's fields for a list row; the constructor fills them and the adapter reads
 * them through the getters.
 */
package com.calririx.pbq.step.view.fragment.taskAdapter;

/**
 * One task row. The fragment fills taskName with task_name, isReceive with is_receive, isFinished
 * with is_finished, taskId with the record id and tradeWay with trade_way.
 */
public class TaskData {
    private String mTaskName;
    private String mNickName;
    private String mDay;
    private int mIsReceive;
    private int mIsFinished;
    /**
     * Boxed, so it is null when a record has no reward_amount, and the adapter then prints null
     * before the unit.
     */
    private Float mMoney;
    private int mTaskId;
    private int mTradeWay;

    /**
     * Callers pass arguments by position, so they must follow this order: taskName, nickName, day,
     * isReceive, isFinished, money, taskId, tradeWay.
     */
    public TaskData(String taskName, String nickName, String day, int isReceive, int isFinished, Float money, int taskId, int tradeWay) {
        mTaskName = taskName;
        mNickName = nickName;
        mDay = day;
        mIsReceive = isReceive;
        mIsFinished = isFinished;
        mMoney = money;
        mTaskId = taskId;
        mTradeWay = tradeWay;
    }

    public String getTaskName() {

        return mTaskName;
    }

    public void setTaskName(String taskName) {
        mTaskName = taskName;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getDay() {
        return mDay;
    }

    public void setDay(String day) {
        mDay = day;
    }

    public int getIsReceive() {
        return mIsReceive;
    }

    public void setIsReceive(int isReceive) {
        mIsReceive = isReceive;
    }

    public int getIsFinished() {
        return mIsFinished;
    }

    public void setIsFinished(int isFinished) {
        mIsFinished = isFinished;
    }

    public Float getMoney() {
        return mMoney;
    }

    public void setMoney(Float money) {
        mMoney = money;
    }

    public int getTaskId() {
        return mTaskId;
    }

    public void setTaskId(int taskId) {
        mTaskId = taskId;
    }

    public int getTradeWay() {
        return mTradeWay;
    }

    public void setTradeWay(int tradeWay) {
        mTradeWay = tradeWay;
    }
}
