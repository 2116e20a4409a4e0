/*
 * Lists businesses near a location passed in by the starting Intent. onCreate configures the
 * swipe-menu RecyclerView, its adapter and a pull-to-refresh layout, then calls getNearShop once
 * if coordinates arrived. getNearShop sends the latitude and longitude, parses the reply with
 * Gson, appends the entries to listData (the list handed to NearShopAdapter) and tells the adapter
 * to redraw. Tapping a row opens SponsorDetailActivity with that business's id. Pull-to-refresh
 * only clears its spinner and load-more does nothing, so the list is filled by the one request
 * made in onCreate.
 */
package com.calririx.pbq.step.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.adapter.NearShopAdapter;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.bean.gson.response.NearBusinessResponse;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.activity.BaseBarActivity;
import com.calririx.pbq.step.view.base.view.DefineLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearByShopActivity extends BaseBarActivity implements SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected String title() {
        return "附近商家";
    }

    private String latitude;
    private String longitude;
    @Bind(R.id.re_fresh)
    SwipeRefreshLayout reFresh;
    private int currentPage = 0;
    @Bind(R.id.recycler_shop)
    SwipeMenuRecyclerView recyclerShop;
    private NearShopAdapter nearShopAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.near_shop_acticity_layout);
        ButterKnife.bind(this);
        // An IndexOutOfBoundsException thrown during layout is printed and swallowed, so that one
        // layout pass does not end the activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        // The same view serves as footer and load-more indicator and sits after the data rows,
        // which is why the click handler checks the position.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        recyclerShop.addFooterView(loadMoreView);
        recyclerShop.setLoadMoreView(loadMoreView);
        recyclerShop.setLoadMoreListener(this);
        recyclerShop.setHasFixedSize(true);
        recyclerShop.setNestedScrollingEnabled(false);
        reFresh.setOnRefreshListener(this);
        recyclerShop.setLayoutManager(linearLayoutManager);
        nearShopAdapter = new NearShopAdapter(this, listData);
        recyclerShop.addItemDecoration(new SpaceItemDecoration(4));
        recyclerShop.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Positions at or past listData.size() belong to the footer and are ignored.
                if (position < listData.size()) {
                    Intent intent = new Intent();
                    // The extra key is the package name followed by "businessid"; the id string
                    // must parse as an int, or parseInt throws.
                    intent.putExtra(NearByShopActivity.this.getPackageName() + "businessid", Integer.parseInt(listData.get(position).getId()));
                    intent.setClass(NearByShopActivity.this, SponsorDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerShop.setAdapter(nearShopAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            latitude = intent.getStringExtra("latitude");
            longitude = intent.getStringExtra("longitude");
            getNearShop(1);
        }
    }


    List<NearBusinessResponse.DataBean> listData = new ArrayList<>();

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        reFresh.setRefreshing(false);
    }

    private void getNearShop(int pageIndex) {
        // Without both coordinates no request is sent and the list stays empty.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            Map<String, String> param = new HashMap<>();
            param.put("latitude", latitude);
            param.put("longitude", longitude);
            Presenter.getInstance(this).getPaoBuSimple("https://api.pedometer-app.example/v1/Business", param, new PaoCallBack() {
                @Override
                protected void onSuc(String s) {
                    try {
                        NearBusinessResponse nearBySponsorResponse = new Gson().fromJson(s, NearBusinessResponse.class);
                        // An empty data list leaves the adapter untouched. Any parsing or
                        // null-data exception is printed, and the list keeps its earlier rows.
                        if (nearBySponsorResponse.getData().size() > 0) {
                            listData.addAll(nearBySponsorResponse.getData());
                            nearShopAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {

                }
            });
        }
    }

    /**
     * Adds a top gap of space pixels above every row except the first.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition returns 0 for the first row and -1 for a view no longer in
            // the adapter, so neither gets the gap; with space 4, position 1 gets outRect.top = 4.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = space;
            }
        }
    }
}
