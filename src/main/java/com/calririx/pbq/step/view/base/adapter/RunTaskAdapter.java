/*
 * Binds a list of run tasks into rows of icon, name, reward text and a finish button, and passes a
 * tap on an unfinished task's button to the RunTaskClickListener given to setItemClickListener.
 * The list is kept by reference. Items that are not WorkListBean instances are not bound, so a
 * recycled row keeps what it last showed. Images are loaded through Presenter, which gets the
 * adapter's context on each call.
 */
package com.calririx.pbq.step.view.base.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.RunTaskResponse;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.presenter.im.RunTaskClickListener;
import com.calririx.pbq.step.utils.LocalLog;

import java.util.List;

public class RunTaskAdapter extends RecyclerView.Adapter<RunTaskAdapter.RunTaskViewHolder> {
    private static final String TAG = RunTaskAdapter.class.getSimpleName();
    private Context mContext;
    private List<?> mData;
    /**
     * Null until setItemClickListener is called; a tap made while it is null does nothing.
     */
    private RunTaskClickListener runTaskClickListener;

    public void setItemClickListener(RunTaskClickListener runTaskClickListener) {
        this.runTaskClickListener = runTaskClickListener;
    }

    /**
     * The list is not copied, so later changes to it appear only after the caller notifies the
     * adapter.
     */
    public RunTaskAdapter(Context context, List<?> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder, which reads mData without a null
        // check, is never reached in that case.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(RunTaskViewHolder holder, final int position) {
        if (mData.get(position) instanceof RunTaskResponse.DataBean.WorkListBean) {
            // An empty icon or name shows the default icon or no text, not a recycled row's.
            if (!TextUtils.isEmpty(((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getIcon())) {
                Presenter.getInstance(mContext).getPlaceErrorImage(holder.runTaskIco,
                        ((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getIcon(), R.drawable.default_head_ico, R.drawable.default_head_ico);
            } else {
                Presenter.getInstance(mContext).getImageResource(R.drawable.default_head_ico, holder.runTaskIco);
            }
            if (!TextUtils.isEmpty(((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getName())) {
                holder.runTaskDes
                        .setText(((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getName());
            } else {
                holder.runTaskDes.setText("");
            }
            String reward = "";
            // getMoney, getCredit and getSuffer are parsed as numbers, so each must hold a numeric
            // string, and only positive parts are appended; e.g. money "1.5", credit "10", suffer
            // "0" gives " 现金 +1.5元 步币 +10 ".
            if (Float.parseFloat(((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getMoney()) > 0) {
                reward += " 现金 +" + ((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getMoney() + "元 ";
            }
            if (Integer.parseInt(((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getCredit()) > 0) {
                reward += "步币 +" + ((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getCredit() + " ";
            }
            if (Integer.parseInt(((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getSuffer()) > 0) {
                reward += "经验值 +" + ((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getSuffer();
            }
            // With all three at zero the reward text is cleared.
            holder.runTaskResult.setText(reward);
            // A userid of "0" marks the task unfinished and makes the button clickable; any other
            // value, null included, shows it as finished.
            if ("0".equals(((RunTaskResponse.DataBean.WorkListBean) mData.get(position)).getUserid())) {
                LocalLog.d(TAG, "未完成");
                holder.runFinish.setText("去完成");
                holder.runFinish.setTextColor(ContextCompat.getColor(mContext, R.color.color_232433));
                // Text, colour and background are set in both branches so a recycled row never
                // keeps the other state's look.
                holder.runFinish.setBackground(ContextCompat.getDrawable(mContext, R.drawable.run_task_waiting));
                // 回调事件
                holder.runFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (runTaskClickListener != null) {
                            runTaskClickListener.toFinish((RunTaskResponse.DataBean.WorkListBean) mData.get(position));
                        }
                    }
                });
            } else {
                LocalLog.d(TAG, "已完成");
                holder.runFinish.setText("已完成");
                holder.runFinish.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                holder.runFinish.setBackground(ContextCompat.getDrawable(mContext, R.drawable.run_task_finished));
                //取消事件处理
                holder.runFinish.setOnClickListener(null);
            }
        }

    }

    @Override
    public RunTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while the
        // parent's layout params still apply.
        return new RunTaskViewHolder(LayoutInflater.from(mContext).inflate
                (R.layout.run_task_item, parent, false));
    }

    /**
     * Looks up the four views of run_task_item once, so binding does no view lookups.
     */
    public static class RunTaskViewHolder extends RecyclerView.ViewHolder {
        ImageView runTaskIco;
        TextView runTaskDes;
        TextView runTaskResult;
        TextView runFinish;

        public RunTaskViewHolder(View view) {
            super(view);
            runTaskIco = view.findViewById(R.id.run_task_ico);
            runTaskDes = view.findViewById(R.id.run_task_des);
            runTaskResult = view.findViewById(R.id.run_task_result);
            runFinish = view.findViewById(R.id.run_finish);
        }
    }
}
