/*
 * Binds each TaskData to one row: name, nickname, days, the reward with its unit, and a button
 * label taken from the received and finished flags. The button is registered so that its clicks
 * reach the fragment's child-click listener.
 */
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
        helper.setText(R.id.muBiao,item.getTaskName());
        helper.setText(R.id.nickName,item.getNickName());
        helper.setText(R.id.dayNum,item.getDay());
        // The unit follows getTradeWay (trade_way): 1 gives 元, 2 gives 步币, and any other value
        // leaves the money text untouched.
        if(item.getTradeWay()==1){
            helper.setText(R.id.money,item.getMoney()+"元");
        }else if(item.getTradeWay()==2){
            helper.setText(R.id.money,item.getMoney()+"步币");
        }
        // Checked in order: is_receive 0 shows 未领取 even when is_finished is 1, and is_receive 1
        // with is_finished 0 shows 进行中; any other pair with is_finished not 1 sets no label.
        if(item.getIsReceive()==0){
            helper.setText(R.id.taskButton,"未领取");
        }else if(item.getIsReceive()==1 & item.getIsFinished()==0){
            helper.setText(R.id.taskButton,"进行中");
        }
        else if (item.getIsFinished()==1){
            helper.setText(R.id.taskButton,"领取奖励");
        }
        helper.addOnClickListener(R.id.taskButton);

    }
}
