/*
 * Shows one category's goods as a two-column staggered grid with pull-to-refresh and load-more
 * paging. initFragment reads the tab position and category id from the arguments and derives an
 * MD5 sign from the login token. Each onResume triggers autoRefresh, whose onRefresh clears all
 * lists and requests page 1. Each successful response appends parsed goods to six parallel
 * per-field lists and to mData, which the adapter renders, so position i in every list describes
 * the same item. A failed load-more moves mPage back so the next attempt retries that page.
 */
package com.calririx.pbq.step.view.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.adapter.ShopPageListAdapter;
import com.calririx.pbq.step.data.ShopListData;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.activity.WebViewActivity;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHomeFragment extends BaseFragment{

    private static final String TAG = "ShopHomeFragment";
    /**
     * Renders mData directly, so changing mData and calling notifyDataSetChanged is how the grid
     * is updated.
     */
    private ShopPageListAdapter adapter;
    private List<ShopListData> mData = new ArrayList<>();
    /**
     * These six lists each hold one field per loaded item in the same order as mData; the click
     * handler reads titles and goods ids from them by adapter position.
     */
    private List<String> mImageViewUrl = new ArrayList<>();
    private List<String> mText = new ArrayList<>();
    private List<String> mMoney = new ArrayList<>();
    private List<String> mBtc = new ArrayList<>();
    private List<String> mNum = new ArrayList<>();
    private List<String> mGoodId = new ArrayList<>();
    /**
     * Both come from the arguments MoneyShopFragment sets; type is sent as the cate parameter and
     * stays null when there are no arguments.
     */
    private String id;
    private String type;
    /**
     * MD5 hex of the token with a constant appended, sent alongside the token in each detail-page
     * link.
     */
    private String mAppSign;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View viewRoot) {
        mSmartRefreshLayout = viewRoot.findViewById(R.id.refreshLayouts);
        mRecyclerView = viewRoot.findViewById(R.id.shop_list_recyclerView);
        // Two vertical columns whose item heights may differ.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new ShopPageListAdapter(R.layout.fragment_shop_page_list, mData);
        mRecyclerView.setAdapter(adapter);
        // Reads token, sign and arguments before any request, since the refresh listener below
        // sends type.
        initFragment();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting; onFal undoes this for pages above 1. E.g. page 3
                // fails, mPage drops back to 2, and the next load-more asks for page 3 again.
                mPage ++;
                getShopList(mPage, type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mData.clear();
                // keep the per-item lists aligned with mData positions
                mImageViewUrl.clear();
                mText.clear();
                mMoney.clear();
                mBtc.clear();
                mNum.clear();
                mGoodId.clear();
                // Notifying right after clearing stops the adapter from showing rows for cleared
                // data while page 1 loads.
                adapter.notifyDataSetChanged();
                mPage = 1;
                getShopList(mPage, type);
                // Refresh is marked finished at once rather than when the response arrives; new
                // items show up whenever onSuc runs.
                refreshLayout.finishRefresh(true);
            }
        });
    }

    /**
     * Starts at 1; onRefresh resets it to 1 and onLoadMore increments it before each request.
     */
    private int mPage = 1; //请求刷新和加载的页码
    private void initFragment() {
        // Same preferences and "0" fallback as the category request, so a missing login still
        // yields a token and a sign.
        token = getActivity().getSharedPreferences("com.calririx.pbq.step.login", Context.MODE_PRIVATE)
                .getString("user_token", "0");
        mAppSign = getMD5(token + "YOUR_APP_SIGN_SALT");
        Bundle bundle = getArguments();
        // Without arguments, id and type stay null and requests send a null cate.
        if(bundle != null) {
            id = bundle.getString("id");
            type = bundle.getString("type");
            Log.e(TAG, "initFragment: " + id + "    " + type);
        }
    }

    /**
     * Requests a fixed page size of 10 for the given page and category.
     */
    private void getShopList(final int page, String category){
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagesize", "10");
        params.put("cate", category);
        Presenter.getInstance(getContext())
                .getPaoBuSimple("https://api.stepmall.example/v1/ShopGoods", params, new PaoCallBack() {
                    @Override
                    protected void onSuc(String s) {
                        Log.e(TAG, "onSuc:  加载的数据为" + s);
                        JSONObject object = JSONObject.parseObject(s);
                        // Items sit at data.goods_list.data in the response.
                        JSONObject jsonObject = object.getJSONObject("data");
                        JSONObject goodsList = jsonObject.getJSONObject("goods_list");
                        JSONArray jsonArray = goodsList.getJSONArray("data");
                        // Offset of the first new item: after one full page it is 10, so the
                        // second page's items land at positions 10 to 19 in every list and in
                        // mData.
                        int startIndex = mImageViewUrl.size();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject goods = jsonArray.getJSONObject(i);
                            mImageViewUrl.add(goods.getString("pic_url"));
                            mText.add(goods.getString("goods_name"));
                            mMoney.add(goods.getString("price"));
                            mBtc.add(goods.getString("point_exchange"));
                            mNum.add(goods.getString("sales"));
                            mGoodId.add(goods.getString("goods_id"));
                            mData.add(new ShopListData(
                                    mImageViewUrl.get(startIndex + i),
                                    mMoney.get(startIndex+i),
                                    mText.get(startIndex+i),
                                    mBtc.get(startIndex+i),
                                    mNum.get(startIndex+i),
                                    mGoodId.get(startIndex+i)));
                        }
                        // Set again on every success; the listener reads the shared lists when
                        // clicked, so one listener covers every page loaded so far.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", mText.get(position));
                                // Opens the goods detail in a web view, passing goods id, token
                                // and sign as query parameters.
                                bundle.putString("url", "https://shop.stepmall.example/wap/goods/goodsdetail?id=" +
                                        mGoodId.get(position) + "&headtoken=" + token + "&app_sign=" + mAppSign);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        adapter.notifyDataSetChanged();
                        // Ends the load-more indicator as successful; this also runs for responses
                        // to refresh requests.
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                        Log.e(TAG, "onFal: " + errorStr);
                        // Only load-more pages move back; for page 1 mPage stays at 1.
                        if (page > 1) {
                            mPage--;
                        }
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_home;
    }

    /**
     * Returns the lowercase 32-character hex MD5 of source, or null if hashing throws; getBytes
     * uses the platform default charset.
     */
    public static String getMD5(String source) {
        String result = null;
        char hexDigits[] = { // 用来将字节转换成 16 进制表示的字符
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
                'd', 'e', 'f' };
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(source.getBytes());
            byte digest[] = md.digest(); // MD5 的计算结果是一个 128 位的长整数，
            char str[] = new char[16 * 2]; // 用字节表示就是 16
            // 个字节，每个字节用 16
            // 进制表示的话，使用两个字符，所以表示成 16
            // 进制需要 32 个字符
            int k = 0; // 表示转换结果中对应的字符位置
            for (int i = 0; i < 16; i++) { // 从第一个字节开始，对 MD5 的每一个字节
                // 转换成 16 进制字符的转换
                byte byte0 = digest[i]; // 取第 i 个字节
                // Masking after the shift keeps only the high four bits even for negative bytes:
                // byte 0xA3 gives indexes 10 then 3, producing "a3".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换,
                // >>>
                // 为逻辑右移，将符号位一起右移
                str[k++] = hexDigits[byte0 & 0xf]; // 取字节中低 4 位的数字转换
            }
            result = new String(str); // 换后的结果转换为字符串
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1 through onRefresh, discarding pages
        // loaded earlier.
        mSmartRefreshLayout.autoRefresh();
    }
}
