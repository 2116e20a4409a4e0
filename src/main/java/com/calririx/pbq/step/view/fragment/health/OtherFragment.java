/*
 * Shows a paged, pull-to-refresh list of articles of one type, fetched from a remote API. When the
 * view is made, the lists are cleared, an adapter over mData is put on the recycler view and page
 * 1 is requested. A pull to refresh clears everything and asks for page 1 again, and load-more
 * asks for the next page. getInfo's callback parses each answer, appends each item to six parallel
 * string lists and to mData at the same index, and redraws the list. Tapping a row opens the web
 * view with that row's address and title.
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

public class OtherFragment extends BaseFragment {
    private static final String TAG = "OtherFragment";

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.healthRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * mData and the six string lists below stay index-aligned, so row i of the adapter reads index
     * i in each of them. The click listener relies on this to find a row's url, number and title.
     */
    private List<HealthData> mData = new ArrayList<>();
    private List<String> mUserName = new ArrayList<>();
    private List<String> mHealthTitle = new ArrayList<>();
    private List<String> mHealthRead = new ArrayList<>();
    private List<String> mHealthUrl = new ArrayList<>();
    private List<String> mHealthNo = new ArrayList<>();
    private List<String> mHealthImage = new ArrayList<String>();
    /**
     * Made anew in onViewCreated over the same mData list.
     */
    private HealthAdapter adapter;
    /**
     * Last page requested. It starts at 1, goes up on load-more, down again when that fails, and
     * back to 1 on refresh and when the view is made again.
     */
    private int mPage = 1;

    public OtherFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_other;
    }

    @Override
    protected void initView(View viewRoot) {

    }

    /**
     * Requests article type 20, ten items per page, for the given page, sending all values as
     * strings. Results are appended and never replace what is there, so a caller that wants a
     * fresh list must clear the lists first, as onRefresh and onViewCreated do.
     */
    private void getInfo(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("typeid", "20");
        params.put("pagesize", "10");
        params.put("page", String.valueOf(page));
        Presenter.getInstance(getContext()).getPaoBuSimple("https://api.service.example/v1/Article", params, new PaoCallBack() {
            @Override
            protected void onSuc(String result) {
                // The view fields are unbound once the view is destroyed.
                if (getView() == null) {
                    return;
                }
                Log.e(TAG, "onSuc: " + result );
                // The answer must be a JSON object whose "data" object holds a "data" array of
                // items.
                JSONArray jsonArray = JSONObject.parseObject(result).getJSONObject("data").getJSONArray("data");
                // Index where this page's items start. For example, after one full page of 10,
                // size is 10, so item i = 3 of page 2 lands at index 13 in every list.
                int size = mUserName.size();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    mUserName.add(object.getString("source"));
                    mHealthRead.add(object.getString("visits"));
                    mHealthTitle.add(object.getString("title"));
                    mHealthImage.add(object.getString("cover"));
                    mHealthUrl.add(object.getString("details_url"));
                    mHealthNo.add(object.getString("no"));
                    // Reads back the values just added at size + i, so this row holds the same
                    // strings the click handler will look up.
                    mData.add(new HealthData(mHealthTitle.get(size + i), mUserName.get(size + i), mHealthRead.get(size + i), mHealthImage.get(size + i), mHealthUrl.get(size + i), mHealthNo.get(size + i)));
                    Log.e(TAG, "onSuc: " + object);
                }
                // Set again on every successful load, replacing the previous listener. It reads
                // the lists when the tap happens, so it always sees the rows shown at that moment.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        // The address is details_url followed by "?art_no=" and the item's number.
                        // For example, an item with no 7 gets "<details_url>?art_no=7".
                        bundle.putString("url", mHealthUrl.get(position) + "?art_no=" + mHealthNo.get(position));
                        bundle.putString("title", mHealthTitle.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        Toast.makeText(getContext(), "onItemClick" + position, Toast.LENGTH_SHORT).show();
                    }
                });
                adapter.notifyDataSetChanged();
                // This stops the load-more and refresh indicators. It also runs after the first
                // load.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            protected void onFal(Exception ex, String message, ErrorCode errorCode) {
                if (getView() == null) {
                    return;
                }
                Log.e(TAG, "onFal:  ," + message);
                // A failed load-more leaves the page to be asked for again.
                if (page > 1) {
                    mPage--;
                }
                // Passing false ends both indicators with a failed result.
                mSmartRefreshLayout.finishLoadMore(false);
                mSmartRefreshLayout.finishRefresh(false);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through the generated binder, before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields. Late callbacks detect this through getView() and stop.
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
        // The adapter shares mData, so appending to mData and then calling notifyDataSetChanged
        // shows the new rows.
        adapter = new HealthAdapter(R.layout.item_health, mData);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        getInfo(1);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request. onFal lowers it again if this page fails.
                mPage++;
                getInfo(mPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mData.clear();
                // keep the per-item lists aligned with mData positions
                mUserName.clear();
                mHealthTitle.clear();
                mHealthRead.clear();
                mHealthUrl.clear();
                mHealthNo.clear();
                mHealthImage.clear();
                // Redraws the empty list before the new request, so no row points past the cleared
                // lists.
                adapter.notifyDataSetChanged();
                mPage = 1;
                getInfo(mPage);
            }
        });
    }
}
