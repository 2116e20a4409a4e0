package com.calririx.pbq.step.view.base.adapter.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.MyRecTaskRecordResponse;
import com.calririx.pbq.step.view.base.adapter.owner.ReleaseRecordAdapter.RecordHolder;

import java.util.List;

/**
 * One task_record_item row per task the user received.
 */
public class TaskAdapter extends RecyclerView.Adapter<RecordHolder> {
    private final Context context;
    private final List<MyRecTaskRecordResponse.DataBeanX.DataBean> data;

    public TaskAdapter(Context context, List<MyRecTaskRecordResponse.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.task_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        MyRecTaskRecordResponse.DataBeanX.DataBean bean = data.get(position);
        holder.bind(bean.getTask_name(), bean.getNickname(), bean.getTask_days(), bean.getReward_amount(), bean.getTrade_way());
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }
}
