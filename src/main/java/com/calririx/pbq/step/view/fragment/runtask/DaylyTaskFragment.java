/*
 * Loads the money tasks for kind() from NetApi.urlRunTask and shows them in a RecyclerView.
 * onCreateView builds the adapter over the shared data list and starts load(). Each reply replaces
 * the list's contents and passes the people, money and credit figures to the UpdateInterface when
 * one is set. Tapping a task's finish action posts to the finish endpoint; on success the fragment
 * loads again, so the list and figures reflect the change.
 */
package com.calririx.pbq.step.view.fragment.runtask;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.bean.gson.response.RunTaskResponse;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.presenter.im.RunTaskClickListener;
import com.calririx.pbq.step.presenter.im.UpdateInterface;
import com.calririx.pbq.step.utils.NetApi;
import com.calririx.pbq.step.view.base.adapter.RunTaskAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the money tasks of kind(); the header figures go to the UpdateInterface, if one is set.
 */
public class DaylyTaskFragment extends Fragment implements RunTaskClickListener {
    private UpdateInterface inter;
    /**
     * The adapter is given this same list, so load() refills it in place and notifies the adapter
     * instead of handing it a new list.
     */
    private final List<RunTaskResponse.DataBean.WorkListBean> data = new ArrayList<>();
    private RunTaskAdapter adapter;

    public void setInter(UpdateInterface inter) {
        this.inter = inter;
    }

    /**
     * Subclasses override this to request another kind; NewUserTaskFragment returns "newuser".
     */
    protected String kind() {
        return "daily";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.run_task_fg, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RunTaskAdapter(getContext(), data);
        adapter.setItemClickListener(this);
        list.setAdapter(adapter);
        load();
        return list;
    }

    /**
     * Every request starts from the user id held by the Presenter; callers add their own keys to
     * the returned map.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(Presenter.getInstance(getContext()).getId()));
        return params;
    }

    private void load() {
        Map<String, String> params = params();
        params.put("kind", kind());
        Presenter.getInstance(getContext()).getPaoBuSimple(NetApi.urlRunTask, params, new PaoCallBack() {
            @Override
            protected void onSuc(String body) {
                RunTaskResponse.DataBean bean = new Gson().fromJson(body, RunTaskResponse.class).getData();
                // Clearing before adding makes a reload replace the tasks rather than append
                // duplicates.
                data.clear();
                data.addAll(bean.getWork_list());
                adapter.notifyDataSetChanged();
                if (inter != null) {
                    inter.updateIn(bean.getPeople(), bean.getMoney(), bean.getCredit());
                }
            }

            // A failed load leaves the previous list and figures as they were.
            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
            }
        });
    }

    /**
     * Marks the task done for the user, then reloads the list and the figures.
     */
    @Override
    public void toFinish(RunTaskResponse.DataBean.WorkListBean item) {
        Map<String, String> params = params();
        params.put("id", String.valueOf(item.getId()));
        Presenter.getInstance(getContext()).postPaoBuSimple(NetApi.urlRunTask + "/finish", params, new PaoCallBack() {
            @Override
            protected void onSuc(String body) {
                // Reloads only while attached, since load() needs the fragment's context.
                if (isAdded()) {
                    load();
                }
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
            }
        });
    }
}
