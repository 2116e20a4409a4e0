/*
 * Lists the signed-in user's shop addresses from the ShopAddr endpoint and lets the user add one,
 * edit one or tap a row's check icon. Every reload takes the same path: autoRefresh makes the
 * refresh layout call onRefresh, which empties mData and the six parallel field lists, and then
 * getInfo fetches the list and refills them. Reloads run at start, after the check call succeeds,
 * on a delete tap and when the screen restarts. NewAddressActivity gets a mode in the "id" extra,
 * 1 for a new address and 2 for editing, and when editing it also gets the chosen AddData under
 * "address".
 */
package com.calririx.pbq.step.view.activity.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiftAddActivity extends BaseActivity {

    private static final String TAG = "LiftAddActivity";
    /**
     * These are the rows the adapter shows. The adapter keeps this same list, so it has to be
     * changed in place and followed by a notify call.
     */
    private List<AddData> mData = new ArrayList<>();
    /**
     * Parallel lists hold one entry per address in server order, so index i in each of them
     * describes row i of mData.
     */
    private List<String> mAddrId = new ArrayList<>();
    private List<String> mConsigner = new ArrayList<>();
    private List<String> mMobile = new ArrayList<>();
    private List<String> mAddr = new ArrayList<>();
    private List<String> mAddress = new ArrayList<>();
    private List<String> mIsDefault = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private AddAdapter mAdapter;
    private TitleBar mTitleBar;
    private ScrollView mScrollView;
    private TextView mTextView;
    private Button mButton;
    private String mToken;
    /**
     * Set in getInfo from the saved login data. defaultAdd sends it, so it is 0 until the first
     * load has run.
     */
    private int mUserId;
    private int typeNum = 0;
    private int mImageType = 0;
    private AddData mAddData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lift_add);
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.address_titleBar);
        mRecyclerView = findViewById(R.id.address_recyclerView);
        mSmartRefreshLayout = findViewById(R.id.SmartRefreshLayout);
        mScrollView = findViewById(R.id.scrollView_add);
        mTextView = findViewById(R.id.add_text);
        mButton = findViewById(R.id.new_button);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 makes NewAddressActivity show an empty form under the new-address title.
                typeNum = 1;
                Intent intent = new Intent();
                intent.putExtra("id", typeNum);
                intent.setClass(LiftAddActivity.this, NewAddressActivity.class);
                startActivity(intent);
            }
        });
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // 创建适配器
        mAdapter = new AddAdapter(R.layout.address_item, mData);
        // 创建线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.autoRefresh();
        initRefresh();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The ids are the three child views that AddAdapter registers. position is the
                // adapter row and indexes mData and the parallel lists alike.
                switch (view.getId()) {
                    case R.id.checkSDV:
                        // The icon comes from the value loaded before the tap. Once the server
                        // accepts the call, the list reloads and each row's icon is drawn again
                        // from fresh data.
                        int icon = mIsDefault.get(position).equals("1") ? R.mipmap.kd_round : R.mipmap.kd_round_false;
                        ImageView imageView = view.findViewById(R.id.checkSDV);
                        imageView.setImageResource(icon);
                        defaultAdd(position);
                        break;
                    case R.id.editClickTV:
                        // Mode 2 together with the row's AddData lets NewAddressActivity prefill
                        // the form and send the address id on save. It reads the object back with
                        // getSerializableExtra.
                        typeNum = 2;
                        Intent intent = new Intent();
                        intent.putExtra("id", typeNum);
                        intent.putExtra("address", mData.get(position));
                        intent.setClass(LiftAddActivity.this, NewAddressActivity.class);

                        startActivity(intent);
                        break;
                    case R.id.delectClickTV:
                        Log.e(TAG, "onItemChildClick: 执行了");
                        // Only reloads the list from the server.
                        mSmartRefreshLayout.autoRefresh();

                        break;
                }
            }
        });
    }

    /**
     * Posts the user id and the tapped row's address id to ShopAddr. On success the whole list
     * reloads, so every row's icon follows the server; on failure only a log line is written.
     */
    private void defaultAdd(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(mUserId));
        params.put("addr_id", mData.get(position).getId());
        Presenter.getInstance(LiftAddActivity.this).postPaoBuSimple("https://api.shop-backend.example/v1/ShopAddr"
                , params, new PaoCallBack() {
                    @Override
                    protected void onSuc(String s) {
                        mSmartRefreshLayout.autoRefresh();
                    }

                    @Override
                    protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                        Log.e(TAG, "onFal: " + errorStr);
                    }
                });
    }

    /**
     * Back from NewAddressActivity: the list reloads, so a saved address shows.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Reads the token and user id from the login preferences, falling back to "0" and 0 when they
     * are absent. It then requests the address list with the token as headtoken and appends each
     * returned address to the parallel lists and to mData.
     */
    private void getInfo() {
        SharedPreferences sp = getSharedPreferences("com.calririx.pbq.step.login", MODE_PRIVATE);
        mToken = sp.getString("user_token", "0");
        mUserId = sp.getInt("id", 0);
        Map<String, String> params = new HashMap<>();
        params.put("headtoken", mToken);
        Presenter.getInstance(LiftAddActivity.this).getPaoBuSimple("https://api.shop-backend.example/v1/ShopAddr"
                , params, new PaoCallBack() {
                    @Override
                    protected void onSuc(String s) {
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Indexing the parallel lists by i relies on them being empty when the
                        // load began, which onRefresh ensures by clearing them first. With two
                        // addresses, i = 0 and then i = 1 read back the entries that were just
                        // added.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject address = jsonArray.getJSONObject(i);
                            Log.e(TAG, "onSuc: " + address);
                            mAddrId.add(address.getString("id"));
                            mConsigner.add(address.getString("consigner"));
                            mMobile.add(address.getString("mobile"));
                            mAddr.add(address.getString("addr"));
                            mAddress.add(address.getString("address"));
                            mIsDefault.add(address.getString("is_default"));
                            Log.e(TAG, "onSuc: " + address.getString("is_default"));
                            mData.add(new AddData(mAddrId.get(i), mConsigner.get(i), mMobile.get(i), mAddr.get(i), mAddress.get(i), mIsDefault.get(i)));
                        }
                        mAdapter.notifyDataSetChanged();
                        mSmartRefreshLayout.finishLoadMore();
                        // A successful load shows the list area and its text again, undoing what
                        // the "Not Found Data" case hides.
                        mScrollView.setVisibility(View.VISIBLE);
                        mTextView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                        // A call that failed (errorBean null) has only its message, not a JSON body.
                        String message = errorBean == null ? errorStr : JSONObject.parseObject(errorStr).getString("message");
                        Log.e(TAG, "onFal: " + message);
                        // On the "Not Found Data" message the list area is taken out of the layout
                        // and the text is hidden. Any other failure leaves the screen as it was.
                        if ("Not Found Data".equals(message)) {
                            mScrollView.setVisibility(View.GONE);
                            mTextView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Wires pull-to-refresh to a full reload; load-more events do nothing here.
     */
    public void initRefresh() {
        mSmartRefreshLayout.setEnableAutoLoadMore(true);

        // 设置下拉刷新监听器
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing every list before getInfo keeps them in step, because getInfo appends
                // and indexes from zero. Notifying right away stops the adapter from showing rows
                // that are gone.
                mData.clear();
                mAddrId.clear();
                mConsigner.clear();
                mMobile.clear();
                mAddr.clear();
                mAddress.clear();
                mIsDefault.clear();
                mAdapter.notifyDataSetChanged();
                getInfo();
                // The refresh indicator closes at once, and getInfo's callback fills the list
                // later.
                refreshLayout.finishRefresh(true);
            }
        });
    }
}
