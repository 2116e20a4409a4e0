/*
 * Shows the user's task records as a paged list with pull-to-refresh and load-more, and lets each
 * row's button claim a task or its reward. getInfo reads the stored user id and requests one page
 * of ten records. It turns each record into a TaskData, appends it to mData and notifies the
 * adapter, which is built on that same list. Refresh clears mData and restarts at page 1,
 * load-more advances mPage, and a failed load-more steps it back. getTask sends a claim for one
 * record id with the user id that getInfo stored, so getInfo has to run first, and initView starts
 * it.
 */
package com.calririx.pbq.step.view.fragment.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;
import com.calririx.pbq.step.view.fragment.taskAdapter.TaskData;
import com.calririx.pbq.step.view.fragment.taskAdapter.TaskDayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDayFragment extends BaseFragment {

    private static final String TAG = "TaskDayFragment";

    private RecyclerView mRecyclerView;

    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Rows shown by the adapter, which is constructed on this same list, so adding to or clearing
     * it and then calling notifyDataSetChanged is how the screen changes.
     */
    private List<TaskData> mData =new ArrayList<>();
    /**
     * Per-field lists filled alongside mData; onRefresh clears only mData and nothing in this
     * class clears these, so they keep every record loaded since the fragment was created.
     */
    private List<String> mTaskName = new ArrayList<>();
    private List<String> mNickName = new ArrayList<>();
    private List<String> mDay = new ArrayList<>();
    private List<Integer> mIsReceive = new ArrayList<>();
    private List<Integer> mIsFinished = new ArrayList<>();
    private List<Float> mMoney = new ArrayList<>();
    private List<Integer> mTaskId = new ArrayList<>();
    private List<Integer> mTradeWay = new ArrayList<>();

    private TaskDayAdapter mAdapter;

    /**
     * Page to request next: starts at 1, goes up on load-more, back down when a load-more fails,
     * and is reset on refresh.
     */
    private  int mPage = 1;
    /**
     * User id that getInfo reads from SharedPreferences, 0 when none is stored; getTask sends it,
     * so it only holds the stored value after getInfo has run.
     */
    private int id;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_day;
    }

    @Override
    protected void initView(View viewRoot) {

        mSmartRefreshLayout = viewRoot.findViewById(R.id.refreshLayout);
        mRecyclerView = viewRoot.findViewById(R.id.RecyclerView);
        // Loads page 1 as soon as the views are found; this call also sets id, which the button
        // handler later sends.
        getInfo(mPage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new TaskDayAdapter(R.layout.fragment_task_day_item, mData);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String mTask;
                // The clicked child is the button itself, and findViewById on a view matches the
                // view's own id first, so mButton is that button.
                Button mButton = view.findViewById(R.id.taskButton);
                switch (view.getId()){
                    case R.id.taskButton:
                        // The action is chosen from the label the adapter wrote, not from the
                        // TaskData flags; 进行中 matches neither branch, so a running task's button
                        // does nothing.
                        if(mButton.getText().toString().equals("未领取")){
                            mTask = "receive_task";
                            getTask(mTask, mData.get(position).getTaskId());
                            // The label changes at once, before the server answers, while the
                            // row's TaskData still holds is_receive 0 until a reload.
                            mButton.setText("进行中");
                        }else if(mButton.getText().toString().equals("领取奖励")){
                            mTask = "receive_reward";
                            // Once the server answers, getTask reloads page 1 so every label is
                            // rebuilt from server state.
                            getTask(mTask, mData.get(position).getTaskId());
                        }
                    default:break;
                }
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so getInfo asks for the new page number.
                mPage++;
                getInfo(mPage);
                //net loadData
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows are dropped and the list redrawn before the reload, so page 1 is not
                // appended after them.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mPage=1;
                getInfo(mPage);
                //net refreshData
            }
        });
    }
    /**
     * The action sent to record taskId is either receive_task or receive_reward. A claimed
     * reward reloads page 1; a failure rebinds the rows, so a label set early goes back.
     */
    private void getTask(String action, int taskId) {
        Map<String, String> params = new HashMap<>();
        // id is the value getInfo last read from SharedPreferences.
        params.put("userid", String.valueOf(id));
        params.put("action", action);
        // The record id goes into the path, while the user id and action go in the parameters.
        Presenter.getInstance(getContext()).getPaoBuSimple("https://api.stepapp.example/v1/TaskRecord/" + taskId, params, new PaoCallBack() {
            @Override
            protected void onSuc(String s) {
                Log.e(TAG, "onSuc: "+"sss"+s);
                // The reply may arrive after the view is gone, hence the getView check;
                // autoRefresh then goes through onRefresh.
                if (action.equals("receive_reward") && getView() != null) {
                    mSmartRefreshLayout.autoRefresh();
                }
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                Log.e(TAG, "onFal: "+"sss"+errorStr);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getInfo(int page) {
        // Read again on every page load, so a changed stored id is used from the next request on.
        SharedPreferences sp = getActivity().getSharedPreferences("com.calririx.pbq.step.login", Context.MODE_PRIVATE);
        sp.getString("user_token", "0");
        id = sp.getInt("id", 0);
        Map<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(id));
        params.put("action", "all");
        params.put("type","0");
        params.put("page",String.valueOf(page));
        params.put("pagesize", "10");

        Presenter.getInstance(getContext()).getPaoBuSimple("https://api.stepapp.example/v1/TaskRecord", params, new PaoCallBack() {
            @Override
            protected void onSuc(String s) {
                // The view fields are unbound once the view is destroyed.
                if (getView() == null) {
                    return;
                }
                Log.e(TAG, "onSuc: "+s );
                JSONObject reply = JSONObject.parseObject(s);
                JSONObject data = reply.getJSONObject("data");
                // Records sit under data.data in the reply; fastjson returns null for a missing
                // key, so a reply without them fails on the next call.
                JSONArray records = data.getJSONArray("data");
                for(int i= 0;i<records.size();i++){
                    JSONObject record = records.getJSONObject(i);
                    mNickName.add(record.getString("nickname"));
                    mTaskName.add(record.getString("task_name"));
                    mDay.add(record.getString("task_days"));
                    mMoney.add(record.getFloat("reward_amount"));
                    mTradeWay.add(record.getInteger("trade_way"));
                    mTaskId.add(record.getInteger("id"));
                    mIsReceive.add(record.getInteger("is_receive"));
                    mIsFinished.add(record.getInteger("is_finished"));
                    // the lists keep growing across pages, so take the entry just added
                    int last = mTaskName.size() - 1;
                    // Worked example: after page 1 has loaded twice through a refresh, the lists
                    // still hold the first ten entries, so the first reloaded record sits at index
                    // 10 while i is 0. trade_way, id, is_receive and is_finished must be present,
                    // because they are unboxed into TaskData's int parameters, whereas
                    // reward_amount stays a Float and may be null.
                    mData.add(new TaskData(mTaskName.get(last),mNickName.get(last),mDay.get(last),mIsReceive.get(last),mIsFinished.get(last),mMoney.get(last),mTaskId.get(last),mTradeWay.get(last)));
                    Log.e(TAG, "onSuc: "+record);
                }

                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
                // One redraw per page; both indicators are then stopped because this callback
                // serves refresh and load-more alike.
                mAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                if (getView() == null) {
                    return;
                }
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    mPage--;
                }
                // Passing false tells SmartRefreshLayout that the operation failed.
                mSmartRefreshLayout.finishLoadMore(false);
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds ButterKnife fields on the view that the base class inflated; onDestroyView undoes
        // this.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
