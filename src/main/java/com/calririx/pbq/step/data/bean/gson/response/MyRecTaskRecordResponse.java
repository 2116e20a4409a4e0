package com.calririx.pbq.step.data.bean.gson.response;

/**
 * Reply of /v1/TaskRecord (type 1) for the tasks the user received: the same shape as the released
 * ones, {"data":{"data":[...],"total":n}}.
 */
public class MyRecTaskRecordResponse extends ReleaseRecordResponse {
}
