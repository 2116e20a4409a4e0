/*
 * Shows a paged list of articles fetched with typeid 7 and ten per page, with pull-to-refresh and
 * load-more. onViewCreated empties the lists, builds the adapter over mData and asks for page 1.
 * The refresh/load-more listener moves mPage and calls getInfo, whose callback appends each
 * article to six parallel string lists and to mData, then redraws and ends the spinners. The item
 * click handler relies on mData and the six lists sharing indices to build the page URL and title.
 * The ButterKnife bind in onCreateView and unbind in onDestroyView bound the lifetime of the view
 * fields.
 */
package com.calririx.pbq.step.view.fragment.health;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.adapter.HealthAdapter;
import com.calririx.pbq.step.data.HealthData;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.activity.WebViewActivity;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 突发灾难页面
 */

public class DisasterFragment extends BaseFragment {
    private static final String TAG = "DisasterFragment";
    @Bind(R.id.healthRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * mData feeds the adapter; each list below keeps one entry per mData item at the same index.
     */
    private List<HealthData> mData = new ArrayList<>();
    private List<String> mUserName = new ArrayList<>();
    private List<String> mHealthTitle = new ArrayList<>();
    private List<String> mHealthRead = new ArrayList<>();
    private List<String> mHealthUrl = new ArrayList<>();
    private List<String> mHealthNo = new ArrayList<>();
    private List<String> mHealthImage = new ArrayList<>();
    private HealthAdapter adapter;
    /**
     * Last page requested. It starts at 1 and is reset to 1 on refresh and when the view is made
     * again; a failed load-more takes it back.
     */
    private int mPage = 1;

    public DisasterFragment() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_disaster;
    }

    @Override
    protected void initView(View viewRoot) {

    }

    /**
     * The page argument is captured by both callbacks, so onFal can tell a first load or refresh
     * (page 1) from a load-more.
     */
    private void getInfo(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("typeid", "7");
        params.put("pagesize", "10");
        params.put("page", String.valueOf(page));
        Presenter.getInstance(getContext()).getPaoBuSimple("https://api.stepapp.example/v1/Article", params, new PaoCallBack() {
            @Override
            protected void onSuc(String string) {
                // The view fields are unbound once the view is destroyed.
                if (getView() == null) {
                    return;
                }
                Log.e(TAG, "onSuc: " + string);
                JSONObject jsonObject = JSONObject.parseObject(string);
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray jsonArray = data.getJSONArray("data");
                // This page's entries go after earlier pages: after page 1 gave 10 articles, page
                // 2's third article (i = 2) lands at index 12.
                int startIndex = mUserName.size();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject article = jsonArray.getJSONObject(i);
                    mUserName.add(article.getString("source"));
                    mHealthRead.add(article.getString("visits"));
                    mHealthTitle.add(article.getString("title"));
                    mHealthImage.add(article.getString("cover"));
                    mHealthUrl.add(article.getString("details_url"));
                    mHealthNo.add(article.getString("no"));
                    // Built from the entries just added, so mData stays aligned with the parallel
                    // lists.
                    mData.add(new HealthData(mHealthTitle.get(startIndex + i), mUserName.get(startIndex + i), mHealthRead.get(startIndex + i), mHealthImage.get(startIndex + i),
                            mHealthUrl.get(startIndex + i), mHealthNo.get(startIndex + i)));
                    Log.e(TAG, "onSuc: " + article);
                }
                // Set again on every success, replacing the previous listener; the click position
                // indexes the parallel lists, which works only while they match mData.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        intent.setClass(DisasterFragment.this.getContext(), WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", mHealthUrl.get(position) + "?art_no=" + mHealthNo.get(position));
                        bundle.putString("title", mHealthTitle.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        Toast.makeText(getContext(), "onItemClick" + position, Toast.LENGTH_SHORT).show();
                    }
                });
                // Redraws the whole list, not just the appended range.
                adapter.notifyDataSetChanged();
                // Both are ended because the same callback serves the first load, refresh and
                // load-more.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            protected void onFal(Exception e, String error, ErrorCode errorBean) {
                if (getView() == null) {
                    return;
                }
                Log.e(TAG, "onFal:  ," + error);
                // A failed load-more leaves the page to be asked for again.
                if (page > 1) {
                    mPage--;
                }
                // Passing false marks the refresh or load-more as failed.
                mSmartRefreshLayout.finishLoadMore(false);
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound right after super inflates the view, so the @Bind fields are set before
        // onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the fields are null and getView() returns null, which is what the callbacks
        // check before touching views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made again finds the lists of the earlier one, so they start again from page 1.
        mData.clear();
        mUserName.clear();
        mHealthTitle.clear();
        mHealthRead.clear();
        mHealthUrl.clear();
        mHealthNo.clear();
        mHealthImage.clear();
        mPage = 1;
        adapter = new HealthAdapter(R.layout.item_health, mData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The list scrolls vertically, one article per row.
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // mPage is already 1 here, matching this first request.
        getInfo(1);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is advanced before the request; onFal takes it back if the page fails.
                mPage++;
                getInfo(mPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mData.clear();
                // the parallel lists are indexed like mData, so they are reset with it
                mUserName.clear();
                mHealthTitle.clear();
                mHealthRead.clear();
                mHealthUrl.clear();
                mHealthNo.clear();
                mHealthImage.clear();
                // Notified right after clearing so the list shows no rows for the emptied lists
                // while page 1 reloads.
                adapter.notifyDataSetChanged();
                mPage = 1;
                getInfo(mPage);
            }
        });
    }
}
