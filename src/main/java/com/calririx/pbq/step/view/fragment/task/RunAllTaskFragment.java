/*
 * Shows a paged list of received task records for one action and the current user, ten per request
 * from a remote endpoint. An action must be set through setAction before requests are sent.
 * setStyle chooses the empty-state text and, when the fragment is added, restarts from page 1.
 * initView sets up the recycler, the load-more footer and a TaskAdapter, then calls setStyle to
 * trigger the first load. Each successful reply replaces or extends the data list and moves
 * currentPage forward, and load-more requests the next page.
 */
package com.calririx.pbq.step.view.fragment.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.bean.gson.response.MyRecTaskRecordResponse;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.LocalLog;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.view.base.adapter.task.TaskAdapter;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;
import com.calririx.pbq.step.view.base.view.DefineLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunAllTaskFragment extends BaseFragment implements SwipeMenuRecyclerView.LoadMoreListener {
    private static final String TAG = RunAllTaskFragment.class.getSimpleName();
    @Bind(R.id.all_task_recycler)
    SwipeMenuRecyclerView allTaskRecycler;
    @Bind(R.id.no_record)
    ImageView noRecord;
    @Bind(R.id.no_task)
    TextView noTask;
    @Bind(R.id.empty)
    RelativeLayout empty;
    /**
     * Sent as the action parameter. While it is null or empty, getAllTask returns before sending,
     * so neither setStyle nor load-more fetches anything.
     */
    private String action;

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Zero until setStyle runs. loadingDes has no case for 0, so des stays empty.
     */
    private int style = 0;
    private TaskAdapter adapter;
    private String des = "";

    public void setStyle(int style) {
        this.style = style;
        // Before the fragment is attached, only the value is stored, since getString needs a host.
        // initView later calls setStyle with it, and that starts the load.
        if (isAdded()) {
            getAllTask(1);
            loadingDes(style);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.run_all_task_fg;
    }

    /**
     * Styles 1 to 5 select a string resource. Any other value leaves des unchanged; for example,
     * style 9 after style 4 keeps the style 4 text.
     */
    private void loadingDes(int style) {
        switch (style) {
            case 1:
                des = getString(R.string.friend_red_des);
                break;
            case 2:
                des = getString(R.string.older_red_des);
                break;
            case 3:
                des = getString(R.string.dear_red_des);
                break;
            case 4:
                des = getString(R.string.child_red_des);
                break;
            case 5:
                des = getString(R.string.parent_red_des);
                break;
        }
        // Skipped once onDestroyView has nulled the view. des keeps the text for initView.
        if (noTask != null)
            noTask.setText(des);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView(View viewRoot) {
        // Looked up directly from viewRoot; noRecord is only set by the binder.
        allTaskRecycler = viewRoot.findViewById(R.id.all_task_recycler);
        empty = viewRoot.findViewById(R.id.empty);
        noTask = viewRoot.findViewById(R.id.no_task);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        allTaskRecycler.setLayoutManager(layoutManager);
        noTask = viewRoot.findViewById(R.id.no_task);
        noTask.setText(des);
        // The footer is also the load-more view, and this fragment is the listener, so the
        // recycler's load-more trigger ends in onLoadMore.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getContext());
        allTaskRecycler.addFooterView(loadMoreView);
        allTaskRecycler.setLoadMoreView(loadMoreView);
        allTaskRecycler.setLoadMoreListener(this);
        adapter = new TaskAdapter(getContext(), data);
        allTaskRecycler.setAdapter(adapter);
        // Runs the stored style again with views present. This sets the text and fetches page 1
        // when the fragment is added.
        setStyle(style);
    }

    /**
     * Highest page loaded successfully; 0 before the first success. Failures and parse errors
     * leave it alone, so a retry asks for the same page.
     */
    private int currentPage = 0;

    private void getAllTask(int page) {
        LocalLog.d(TAG, "getAllTask() page = " + page);
        Map<String, String> param = new HashMap<>();
        if (TextUtils.isEmpty(action)) {
            LocalLog.d(TAG, "");
            return;
        }
        // Pages start at 1 and pagesize is fixed at 10. The success handler checks for exactly 10
        // rows to decide whether another page may exist.
        param.put("action", action);
        param.put("userid", String.valueOf(Presenter.getInstance(getContext()).getId()));
        param.put("page", String.valueOf(page));
        param.put("pagesize", String.valueOf(10));
        param.put("type", String.valueOf(1));
        Presenter.getInstance(getContext()).
                getPaoBuSimple("https://api.steps.example/v1/TaskRecord",
                        param, new PaoCallBack() {
                    @Override
                    protected void onSuc(String s) {
                        // The reply can arrive after onDestroyView, which unbinds the views, while
                        // the fragment is still added (back stack, pager).
                        if (getView() == null) {
                            return;
                        }
                        // Visibility switches to the list before parsing, so it stays visible even
                        // when parsing fails.
                        empty.setVisibility(View.GONE);
                        allTaskRecycler.setVisibility(View.VISIBLE);
                        try {
                            MyRecTaskRecordResponse myRecTaskRecordResponse = new Gson()
                                    .fromJson(s, MyRecTaskRecordResponse.class);
                            LocalLog.d(TAG, myRecTaskRecordResponse.toString());
                            // Page 1 clears the rows first, and later pages append. Example: 20
                            // rows from pages 1 and 2, then a reload whose page 1 has 3 rows,
                            // leaves 3.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(myRecTaskRecordResponse.getData().getData());
                            currentPage = page;
                            adapter.notifyDataSetChanged();
                            // A reply of 10 rows reports that more may follow. Fewer, such as 6,
                            // reports the end, and load-more stops asking.
                            allTaskRecycler.loadMoreFinish(data.isEmpty(), myRecTaskRecordResponse.getData().getData().size() == 10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                        if (getView() == null) {
                            return;
                        }
                        // Ends a pending load-more; currentPage is unchanged, so the next one asks
                        // for the same page again.
                        allTaskRecycler.loadMoreFinish(data.isEmpty(), true);
                        // With no server message the user sees a toast and the list stays. With a
                        // message, the empty view replaces the list.
                        if (errorBean == null || TextUtils.isEmpty(errorBean.getMessage())) {
                            PaoToastUtils.showLongToast(getContext(),
                                    getString(R.string.error_red));
                        } else {
                            empty.setVisibility(View.VISIBLE);
                            allTaskRecycler.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Rows passed to the TaskAdapter in initView; each change is followed by notifyDataSetChanged.
     */
    List<MyRecTaskRecordResponse.DataBeanX.DataBean> data = new ArrayList<>();

    @Override
    public void onLoadMore() {
        // For example, with page 3 loaded this asks for 4. With nothing loaded yet it asks for
        // page 1, which clears the list.
        getAllTask(currentPage + 1);
    }
}
