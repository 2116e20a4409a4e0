package com.calririx.pbq.step.view.base.adapter.task;

import android.content.Context;

import com.calririx.pbq.step.data.bean.gson.response.MyRecTaskRecordResponse;
import com.calririx.pbq.step.view.base.adapter.owner.ReleaseRecordAdapter;

import java.util.List;

/**
 * One task_record_item row per task the user received, drawn as the released ones are.
 */
public class TaskAdapter extends ReleaseRecordAdapter {

    public TaskAdapter(Context context, List<MyRecTaskRecordResponse.DataBeanX.DataBean> data) {
        super(context, data);
    }
}
