/*
 * Shows a paged list of articles in a RecyclerView inside a SmartRefreshLayout, fetching ten at a
 * time with typeid 6 through the Presenter. Each success appends every article to seven parallel
 * lists, builds a HealthData from them, redraws the adapter and stops both spinners. A failure
 * only stops the spinners and may step the page back. onCreateView binds the two view fields,
 * onViewCreated resets the lists, makes the adapter, loads page 1 and hooks refresh and load-more,
 * and onDestroyView unbinds the fields, which is why both callbacks check getView first.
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

public class MoviesFragment extends BaseFragment {
    private static final String TAG = "MoviesFragment";
    @Bind(R.id.healthRecyclerView)
    RecyclerView mRecyclerView;
    private HealthAdapter adapter;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backs the adapter. The six string lists below hold the same articles field by field, so
     * index n in each of them is the article at adapter position n.
     */
    private List<HealthData> mData = new ArrayList<>();
    private List<String> mUserName = new ArrayList<>();
    private List<String> mHealthTitle = new ArrayList<>();
    private List<String> mHealthRead = new ArrayList<>();
    private List<String> mHealthUrl = new ArrayList<>();
    private List<String> mHealthNo = new ArrayList<>();
    private List<String> mHealthImage = new ArrayList<>();
    /**
     * Page number for the next request. It starts at 1, load-more increments it, a failed load-more
     * takes it back, and refresh and a view made again reset it.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_movies;
    }

    @Override
    protected void initView(View viewRoot) {
    }

    /**
     * Asks for one page and merges it into the shared lists; the outcome comes back through onSuc
     * or onFal of the PaoCallBack.
     */
    private void getInfo(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("typeid", "6");
        // With pagesize fixed at 10, each load-more adds at most ten rows.
        params.put("pagesize", "10");
        params.put("page", String.valueOf(page));
        Presenter.getInstance(getContext()).
                getPaoBuSimple("https://api.stepapp.example/v1/Article", params, new PaoCallBack() {
                    @Override
                    protected void onSuc(String s) {
                        // The view fields are unbound once the view is destroyed.
                        if (getView() == null) {
                            return;
                        }
                        Log.e(TAG, "onSuc: " + s);
                        // The article array sits under data inside the top-level data object. An
                        // empty array adds nothing, but the spinners below are still ended.
                        JSONArray jsonArray = JSONObject.parseObject(s).getJSONObject("data").getJSONArray("data");
                        // Rows go after those already held, so item i is read back at startIndex +
                        // i: with 10 rows from page 1, the first row of page 2 lands at index 10.
                        int startIndex = mUserName.size();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            mUserName.add(jsonObject.getString("source"));
                            mHealthRead.add(jsonObject.getString("visits"));
                            mHealthTitle.add(jsonObject.getString("title"));
                            mHealthImage.add(jsonObject.getString("cover"));
                            mHealthUrl.add(jsonObject.getString("details_url"));
                            mHealthNo.add(jsonObject.getString("no"));
                            mData.add(new HealthData(mHealthTitle.get(startIndex + i), mUserName.get(startIndex + i), mHealthRead.get(startIndex + i), mHealthImage.get(startIndex + i), mHealthUrl.get(startIndex + i),mHealthNo.get(startIndex + i)));
                            Log.e(TAG, "onSuc: " + jsonObject);
                        }
                        // The listener is set again after each success. It reads the lists at
                        // click time, so it sees rows appended by later pages.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(),
                                        WebViewActivity.class);
                                Bundle b = new Bundle();
                                // The page opened is details_url with the article number added as
                                // art_no, so a url of d and a no of 7 give d?art_no=7.
                                // WebViewActivity gets it under "url" and the title under "title".
                                b.putString("url", mHealthUrl.get(position)+"?art_no="+mHealthNo.get(position));
                                b.putString("title", mHealthTitle.get(position));
                                intent.putExtras(b);
                                startActivity(intent);
                                // Shows the clicked position, so the fourth row gives
                                // onItemClick3.
                                Toast.makeText(getContext(), "onItemClick" + position, Toast.LENGTH_SHORT).show();
                            }
                        });
                        adapter.notifyDataSetChanged();
                        // Ends the load-more and refresh spinners.
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                        if (getView() == null) {
                            return;
                        }
                        Log.e(TAG, "onFal:  ," + errorStr);
                        // A failed load-more leaves the page to be asked for again.
                        if (page > 1) {
                            mPage--;
                        }
                        // Passing false ends both spinners as failed.
                        mSmartRefreshLayout.finishLoadMore(false);
                        mSmartRefreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and mSmartRefreshLayout from the root view; onViewCreated uses them
        // right after this returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets both view fields back to null, so a callback that arrives later must stop at the
        // getView check.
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
        // The adapter is given mData itself, and the callbacks change mData in place and then call
        // notifyDataSetChanged.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HealthAdapter(R.layout.item_health, mData);
        mRecyclerView.setAdapter(adapter);
        // First load for this view. It starts before the listener is attached, so page 1 comes
        // without a pull.
        getInfo(1);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Steps to the next page before asking for it; onFal steps back if that request
                // fails.
                mPage++;
                getInfo(mPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mData.clear();
                // the parallel lists are indexed by the adapter position, so they are reset with mData
                mUserName.clear();
                mHealthRead.clear();
                mHealthTitle.clear();
                mHealthImage.clear();
                mHealthUrl.clear();
                mHealthNo.clear();
                // Tells the adapter the list is now empty while page 1 is fetched again, so rows
                // are not drawn from the cleared lists.
                adapter.notifyDataSetChanged();
                mPage = 1;
                getInfo(mPage);
            }
        });
    }
}
