/*
 * Shows released task records as rows. Each holder finds its four text views once.
 * onBindViewHolder passes the record's name, nickname, days, reward amount and trade way to
 * RecordHolder.bind, which adds the unit to the reward.
 */
package com.calririx.pbq.step.view.base.adapter.owner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ReleaseRecordResponse;

import java.util.List;

/**
 * One task_record_item row per task the user released.
 */
public class ReleaseRecordAdapter extends RecyclerView.Adapter<ReleaseRecordAdapter.RecordHolder> {
    private final Context context;
    private final List<ReleaseRecordResponse.DataBeanX.DataBean> data;

    public ReleaseRecordAdapter(Context context, List<ReleaseRecordResponse.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.task_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        ReleaseRecordResponse.DataBeanX.DataBean bean = data.get(position);
        // The trade way is passed only to choose the reward unit and has no view of its own.
        holder.bind(bean.getTask_name(), bean.getNickname(), bean.getTask_days(), bean.getReward_amount(), bean.getTrade_way());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data != null ? data.size() : 0;
    }

    /**
     * Row of task_record_item.
     */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        TextView taskName;
        TextView nickname;
        TextView taskDays;
        TextView rewardAmount;

        /**
         * Looks the four views up once when the row is inflated, so bind only sets text.
         */
        public RecordHolder(View view) {
            super(view);
            taskName = view.findViewById(R.id.record_task_name);
            nickname = view.findViewById(R.id.record_nickname);
            taskDays = view.findViewById(R.id.record_task_days);
            rewardAmount = view.findViewById(R.id.record_reward_amount);
        }

        /**
         * tradeWay 2 shows the reward in coins (步币), anything else in cash (元).
         */
        public void bind(String name, String nick, String days, float amount, int tradeWay) {
            taskName.setText(name);
            nickname.setText(nick);
            taskDays.setText(days);
            // The float is joined to the unit as text, so 5 shows as "5.0元", or "5.0步币" when
            // tradeWay is 2.
            rewardAmount.setText(amount + (tradeWay == 2 ? "步币" : "元"));
        }
    }
}
