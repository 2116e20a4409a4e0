/*
 * Shows a paged list of release records for one action and the current user, fetched ten at a time
 * from a remote endpoint. setAction must supply the action before any request goes out. setStyle
 * picks the empty-state text and, once the fragment is added, reloads from page 1. initView wires
 * the recycler, the load-more footer and the adapter, then calls setStyle to start the first load.
 * Successful replies replace or extend the data list and advance currentPage, and each load-more
 * asks for the page after it.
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
import com.calririx.pbq.step.data.bean.gson.response.ReleaseRecordResponse;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.LocalLog;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.view.base.adapter.owner.ReleaseRecordAdapter;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;
import com.calririx.pbq.step.view.base.view.DefineLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseAllFragment extends BaseFragment implements SwipeMenuRecyclerView.LoadMoreListener {
    private static final String TAG = ReleaseAllFragment.class.getSimpleName();
    @Bind(R.id.all_task_recycler)
    SwipeMenuRecyclerView allTaskRecycler;
    @Bind(R.id.no_record)
    ImageView noRecord;
    @Bind(R.id.no_task)
    TextView noTask;
    @Bind(R.id.empty)
    RelativeLayout empty;
    /**
     * Sent as the action parameter. While it is null or empty, getAllTask logs and returns without
     * a request, so loads from setStyle or load-more do nothing.
     */
    private String action;

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Chooses the empty-state text in loadingDes. It stays 0 until setStyle is called, and 0
     * matches no case, so des stays empty.
     */
    private int style = 0;

    public void setStyle(int style) {
        this.style = style;
        // The isAdded check stops a setStyle made before attaching from reaching getString or the
        // network. initView calls setStyle again with the stored value, so the load still happens
        // later.
        if (isAdded()) {
            getAllTask(1);
            loadingDes(style);
        }
    }


    /**
     * Maps styles 1 to 5 to string resources. Any other value keeps the previous des; for example,
     * style 7 after style 2 still shows the style 2 text.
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
        // noTask is null after onDestroyView, so the text is then only kept in des, which initView
        // applies.
        if (noTask != null)
            noTask.setText(des);
    }

    private String des = "";
    @Override
    protected int getLayoutResId() {
        return R.layout.run_all_task_fg;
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
        // Looked up straight from viewRoot; noRecord is not set here and is left to the binder.
        allTaskRecycler = viewRoot.findViewById(R.id.all_task_recycler);
        empty = viewRoot.findViewById(R.id.empty);
        noTask = viewRoot.findViewById(R.id.no_task);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        allTaskRecycler.setLayoutManager(layoutManager);
        noTask = viewRoot.findViewById(R.id.no_task);
        noTask.setText(des);
        // The same view serves as footer and load-more view, and this fragment is the listener, so
        // the recycler's load-more trigger calls onLoadMore.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getContext());
        allTaskRecycler.addFooterView(loadMoreView);
        allTaskRecycler.setLoadMoreView(loadMoreView);
        allTaskRecycler.setLoadMoreListener(this);
        adapter = new ReleaseRecordAdapter(getActivity(), data);
        allTaskRecycler.setAdapter(adapter);
        // Re-applies the stored style now that the views exist. This sets the text and requests
        // page 1 if the fragment is added.
        setStyle(style);
    }
    ReleaseRecordAdapter adapter;

    /**
     * Last page loaded successfully; 0 means none yet. Only onSuc advances it, so a reply that
     * fails or cannot be parsed leaves the next load-more on the same page.
     */
    private int currentPage = 0;

    private void getAllTask(int page) {
        LocalLog.d(TAG, "getAllTask() page = " + page);
        Map<String, String> param = new HashMap<>();
        if (TextUtils.isEmpty(action)) {
            LocalLog.d(TAG, "");
            return;
        }
        // page is 1-based and pagesize is fixed at 10. onSuc compares the returned count with the
        // same 10 to decide whether more pages remain.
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
                        // The list is made visible before parsing, so a parse failure leaves it
                        // showing the old rows.
                        empty.setVisibility(View.GONE);
                        allTaskRecycler.setVisibility(View.VISIBLE);
                        try {
                            ReleaseRecordResponse releaseRecordResponse = new Gson()
                                    .fromJson(s, ReleaseRecordResponse.class);
                            LocalLog.d(TAG, releaseRecordResponse.toString());
                            // Page 1 replaces the rows, both on the first load and on a reload
                            // through setStyle; later pages append. Example: after pages 1 and 2
                            // with 10 rows each, a page 1 reply with 4 rows leaves 4.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(releaseRecordResponse.getData().getData());
                            currentPage = page;
                            adapter.notifyDataSetChanged();
                            // The last argument says whether more may follow. A full page of 10
                            // says yes; a page of 7 rows says no and stops further load-more.
                            allTaskRecycler.loadMoreFinish(data.isEmpty(), releaseRecordResponse.getData().getData().size() == 10);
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
                        // Without a server message, only a toast appears and the list stays. With
                        // a message, the empty view replaces the list.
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
     * Rows handed to the adapter in initView; each change to them is followed by
     * notifyDataSetChanged.
     */
    List<ReleaseRecordResponse.DataBeanX.DataBean> data = new ArrayList<>();

    @Override
    public void onLoadMore() {
        LocalLog.d(TAG, "loading more!");
        // With pages 1 and 2 loaded this requests 3. Before any success it requests page 1, which
        // clears the rows first.
        getAllTask(currentPage + 1);
    }

}
