package com.calririx.pbq.step.view.fragment.taskAdapter;

/**
 * One task row. The fragment fills stepNum with task_name, overType with is_receive, sendType with
 * is_finished, taskId with the record id and taskType with trade_way.
 */
public class TaskData {
    private String mStepNum;
    private String mNickName;
    private String mDay;
    private int mOverType;
    private int mSendType;
    /**
     * Boxed, so a missing reward_amount stays null and the adapter then shows "null" before the
     * unit.
     */
    private Float mMoney;
    private int mTaskId;
    private int mTaskType;

    public TaskData(String stepNum, String nickName, String day, int overType, int sendType, Float money, int taskId, int taskType) {
        mStepNum = stepNum;
        mNickName = nickName;
        mDay = day;
        mOverType = overType;
        mSendType = sendType;
        mMoney = money;
        mTaskId = taskId;
        mTaskType = taskType;
    }

    public String getStepNum() {

        return mStepNum;
    }

    public void setStepNum(String stepNum) {
        mStepNum = stepNum;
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

    public int getOverType() {
        return mOverType;
    }

    public void setOverType(int overType) {
        mOverType = overType;
    }

    public int getSendType() {
        return mSendType;
    }

    public void setSendType(int sendType) {
        mSendType = sendType;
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

    public int getTaskType() {
        return mTaskType;
    }

    public void setTaskType(int taskType) {
        mTaskType = taskType;
    }
}
