/*
 * Shows a paged list of articles in a two-column grid, asking for ten per page in the category
 * passed in the fragment arguments. onViewCreated reads the arguments, requests page 1, sets up
 * the grid and connects pull-to-refresh and load-more to getInfo. On success, getInfo appends each
 * article to six parallel string lists and to mData, which the adapter shows, so all seven lists
 * share one index per article. Refresh clears them and starts again at page 1, and load-more asks
 * for the next page.
 */
package com.calririx.pbq.step.view.fragment.health;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

public class LifeFragment extends BaseFragment {


    private static final String TAG = "LifeFragment";
    @Bind(R.id.healthRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Built in onViewCreated over mData itself, so articles appended to mData appear after
     * notifyDataSetChanged.
     */
    private HealthAdapter adapter;
    private List<HealthData> mData = new ArrayList<>();

    /**
     * The six string lists hold one field per article, in the same order as mData; the click
     * listener reads url, no and title from them by adapter position, so they must grow and clear
     * together with mData.
     */
    private List<String> mUserName = new ArrayList<>();
    ;
    private List<String> mHealthTitle = new ArrayList<>();
    ;

    private List<String> mHealthRead = new ArrayList<>();
    ;

    private List<String> mHealthUrl = new ArrayList<>();
    ;


    private List<String> mHealthNo = new ArrayList<>();
    ;


    private List<String> mHealthImage = new ArrayList<>();
    ;

    /**
     * One-based page counter. Load-more increments it, a failed load-more takes it back, and
     * refresh and a view made again reset it to 1.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_life;
    }

    @Override
    protected void initView(View viewRoot) {

    }

    /**
     * Read from the arguments in onViewCreated; id decides whether the first page is requested,
     * and type is sent as the category.
     */
    private int id;
    private int sum;
    private String type;


    /**
     * Requests one page of ten for category type; page 1 serves the first load and refresh, and
     * later pages serve load-more. Both outcomes close the refresh and load-more indicators.
     */
    private void getInfo(String type, int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("typeid", type);
        map.put("pagesize", "10");
        map.put("page", String.valueOf(pageNum));
        Presenter.getInstance(getContext()).getPaoBuSimple("https://api.app.example/v1/Article", map, new PaoCallBack() {
            @Override
            protected void onSuc(String string) {
                // The view fields are unbound once the view is destroyed.
                if (getView() == null) {
                    return;
                }
                Log.e(TAG, "onSuc: " + string);
                // The articles are read from the array found at data.data in the response body.
                JSONArray jsonArray = JSONObject.parseObject(string).getJSONObject("data").getJSONArray("data");
                // Start index of this page in the lists: with 10 articles held and page 2
                // returning 10, item i=3 goes to index 13 in every list, so mData position 13
                // matches that article's url and title.
                int size = mUserName.size();
                for (int i = 0; i < jsonArray.size(); ++i) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    mUserName.add(jsonObject.getString("source"));
                    mHealthRead.add(jsonObject.getString("visits"));
                    mHealthTitle.add(jsonObject.getString("title"));
                    mHealthImage.add(jsonObject.getString("cover"));
                    mHealthUrl.add(jsonObject.getString("details_url"));
                    mHealthNo.add(jsonObject.getString("no"));
                    mData.add(new HealthData(mHealthTitle.get(size + i), mUserName.get(size + i), mHealthRead.get(size + i), mHealthImage.get(size + i), mHealthUrl.get(size + i), mHealthNo.get(size + i)));

                    Log.e(TAG, "onSuc: " + jsonObject);

                }
                // Set again on each success; a tap opens WebViewActivity with the article's
                // details_url joined to "?art_no=" and its no, so a url U and a no of 42 give
                // U?art_no=42, together with the title.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick( BaseQuickAdapter adapter,  View view, int position) {

                        Intent intent=new Intent();
                        intent.setClass(getContext(), WebViewActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("url",mHealthUrl.get(position)+"?art_no="+mHealthNo.get(position));
                        bundle.putString("title",mHealthTitle.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);

                        Toast.makeText(getContext(), "onItemClick" + position, Toast.LENGTH_SHORT).show();
                    }
                });
                adapter.notifyDataSetChanged();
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
                if (pageNum > 1) {
                    // A load-more that raised mPage from 2 to 3 and failed puts it back to 2, so
                    // the next pull asks for page 3 again; a failed page 1 leaves mPage at 1.
                    mPage--;
                }
                // Both indicators are closed with false, which marks the attempt as failed,
                // because the same callback serves the first load, refresh and load-more.
                mSmartRefreshLayout.finishLoadMore(false);
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        // With no arguments, id and type keep the values from an earlier view, or 0 and null on
        // the first one.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("id");
            sum = bundle.getInt("sum");
            type = bundle.getString("type");

        }
        // Ids 0 to 10 and 20 each request page 1 of type; any other id starts with an empty grid
        // until the user refreshes.
        if (id == 0) {
            getInfo(type, 1);
        } else if (id == 1) {
            getInfo(type, 1);
        } else if (id == 2) {
            getInfo(type, 1);
        } else if (id == 3) {
            getInfo(type, 1);
        } else if (id == 4) {
            getInfo(type, 1);
        } else if (id == 5) {
            getInfo(type, 1);
        } else if (id == 6) {
            getInfo(type, 1);
        } else if (id == 7) {
            getInfo(type, 1);
        } else if (id == 8) {
            getInfo(type, 1);
        } else if (id == 9) {
            getInfo(type, 1);
        } else if (id == 10) {
            getInfo(type, 1);
        } else if (id == 20) {
            getInfo(type, 1);
        }


        // Two vertical columns of staggered height.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new HealthAdapter(R.layout.item_health, mData);
        mRecyclerView.setAdapter(adapter);


        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that onFal can take it back if this page fails.
                mPage++;
                getInfo(type, mPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the grid at once, and the new
                // page 1 lands at index 0 of every list.
                mData.clear();
                // keep the per-field lists aligned with mData positions
                mUserName.clear();
                mHealthTitle.clear();
                mHealthRead.clear();
                mHealthUrl.clear();
                mHealthNo.clear();
                mHealthImage.clear();
                adapter.notifyDataSetChanged();
                mPage = 1;
                getInfo(type, mPage);

            }
        });

    }
}
