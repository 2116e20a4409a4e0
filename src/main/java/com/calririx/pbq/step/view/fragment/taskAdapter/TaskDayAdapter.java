package com.calririx.pbq.step.view.fragment.taskAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calririx.pbq.step.R;

import java.util.List;

public class TaskDayAdapter extends BaseQuickAdapter<TaskData, BaseViewHolder> {

    public TaskDayAdapter(int layoutResId, @Nullable List<TaskData> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskData item) {
        helper.setText(R.id.muBiao,item.getStepNum());
        helper.setText(R.id.nickName,item.getNickName());
        helper.setText(R.id.dayNum,item.getDay());
        // The unit follows getTaskType (trade_way): 1 gives 元, 2 gives 步币, and any other value
        // leaves the money text untouched.
        if(item.getTaskType()==1){
            helper.setText(R.id.money,item.getMoney()+"元");
        }else if(item.getTaskType()==2){
            helper.setText(R.id.money,item.getMoney()+"步币");
        }
        // Checked in order: not received, then received but unfinished, then finished.
        if(item.getOverType()==0){
            helper.setText(R.id.taskButton,"未领取");
        }else if(item.getOverType()==1 & item.getSendType()==0){
            helper.setText(R.id.taskButton,"进行中");
        }
        else if (item.getSendType()==1){
            helper.setText(R.id.taskButton,"领取奖励");
        }
        // Without this, taps never reach the fragment's child click listener.
        helper.addOnClickListener(R.id.taskButton);

    }
}
