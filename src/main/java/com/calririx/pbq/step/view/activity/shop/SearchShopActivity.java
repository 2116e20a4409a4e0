/*
 * Searches shop goods by keyword and shows the results in a two-column staggered grid, ten per
 * page, with pull-to-refresh and load-more. A search key press stores the keyword and starts a
 * refresh. A refresh resets to page 1 and clears the lists, load-more moves mPage ahead, and both
 * go through getList, which appends the returned goods. Tapping a result opens its detail page in
 * WebViewActivity, with the token and an MD5-based app sign in the URL.
 */
package com.calririx.pbq.step.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.adapter.ShopPageListAdapter;
import com.calririx.pbq.step.data.ShopListData;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.view.activity.WebViewActivity;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchShopActivity extends BaseActivity {

    private static final String TAG = "SearchShopActivity";
    private EditText mEditText;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private ShopPageListAdapter adapter;
    private List<ShopListData> mData = new ArrayList<>();
    /**
     * Parallel lists hold one entry per loaded goods item in display order, so the same index in
     * each matches that position in mData and in the grid.
     */
    private List<String> mImageViewUrl = new ArrayList<>();
    private List<String> mText = new ArrayList<>();
    private List<String> mMoney = new ArrayList<>();
    private List<String> mBtc = new ArrayList<>();
    private List<String> mNum = new ArrayList<>();
    private List<String> mGoodId = new ArrayList<>();
    private String mAppSign;
    private String token;
    private int mUserId;
    private String mTotalCount;
    // 页面数据
    private int mPage = 1;
    /**
     * Stays null until the first search key press, and getList puts it into the request as it is.
     */
    private String mKeyword;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
    }
    @Override
    protected void initView() {
        mEditText = findViewById(R.id.editText);
        mSmartRefreshLayout = findViewById(R.id.refreshLayouts);
        mRecyclerView = findViewById(R.id.shop_list_recyclerView);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new ShopPageListAdapter(R.layout.fragment_shop_page_list,mData);
        mRecyclerView.setAdapter(adapter);
        initData();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // mPage moves ahead before the call, and onFal moves it back if that page fails.
                ++mPage;
                getList(mPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mData.clear();
                mImageViewUrl.clear();
                mText.clear();
                mMoney.clear();
                mBtc.clear();
                mNum.clear();
                mGoodId.clear();
                adapter.notifyDataSetChanged();
                // Reset to page 1 after clearing, so the new results start at index 0 of every
                // list.
                mPage = 1;
                getList(mPage);
                // The indicator closes at once, and the results arrive later in getList's
                // callback.
                refreshlayout.finishRefresh(true);
            }
        });
    }
    private void initData() {
        token = getSharedPreferences("com.calririx.pbq.step.login",MODE_PRIVATE).getString("user_token","0");
        // The sign is the MD5 hex of the token joined to a fixed suffix. It is computed once here
        // and reused in every detail URL.
        mAppSign = getMD5(token + "APP_SIGN_SALT");
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    mKeyword = mEditText.getText().toString();
                    // autoRefresh leads to onRefresh, which clears the results and loads page 1
                    // for the new keyword.
                    mSmartRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }



    /**
     * Reads the token and user id again from the login preferences and requests one page of ten
     * goods that match mKeyword. page is final so the failure callback can tell the first page
     * from a later one.
     */
    private void getList(final int page) {
        SharedPreferences sp = getSharedPreferences("com.calririx.pbq.step.login",MODE_PRIVATE);
        token = sp.getString("user_token","0");
        mUserId = sp.getInt("id",0);
        Map<String,String> params = new HashMap<>();
        params.put("userid",String.valueOf(mUserId));
        params.put("headtoken",token);
        params.put("search",mKeyword);
        params.put("pagesize","10");
        params.put("page",String.valueOf(page));
        Presenter.getInstance(SearchShopActivity.this).getPaoBuSimple("https://api.shop-backend.example/v1/ShopGoods"
                , params, new PaoCallBack() {
                    @Override
                    protected void onSuc(String s) {
                        Log.e(TAG, "onSuc: " +s);
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The goods sit under data.goods_list, with the items in its data array
                        // and the page counts in its pagenation object.
                        JSONObject goodsList = data.getJSONObject("goods_list");
                        JSONObject pagination = goodsList.getJSONObject("pagenation");
                        mTotalCount = pagination.getString("totalCount");
                        JSONArray jsonArray = goodsList.getJSONArray("data");
                        // Appending starts after what is already loaded. With page 1's ten items
                        // held, page 2's first item is added and read back at index 10.
                        int startIndex = mImageViewUrl.size();
                        for(int i = 0;i < jsonArray.size();i++){
                            JSONObject goods = jsonArray.getJSONObject(i);
                            mImageViewUrl.add(goods.getString("pic_url"));
                            mText.add(goods.getString("goods_name"));
                            mMoney.add(goods.getString("price"));
                            mBtc.add(goods.getString("point_exchange"));
                            mNum.add(goods.getString("sales"));
                            mGoodId.add(goods.getString("goods_id"));
                            mData.add(new ShopListData(mImageViewUrl.get(startIndex + i),mMoney.get(startIndex + i)
                                    ,mText.get(startIndex + i),mBtc.get(startIndex + i),mNum.get(startIndex + i),mGoodId.get(startIndex + i)));
                        }
                        // The listener reads mText and mGoodId at click time. A tapped position
                        // therefore matches those lists, since they grow together with mData.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent();
                                intent.setClass(SearchShopActivity.this, WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title",mText.get(position));
                                // The detail URL carries the goods id, the current token and the
                                // app sign as query values.
                                bundle.putString("url", "https://shop.shop-backend.example/wap/goods/goodsdetail?id="
                                        + mGoodId.get(position) + "&headtoken=" + token + "&app_sign=" + mAppSign);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        adapter.notifyDataSetChanged();
                        mSmartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                        Log.e(TAG, "onFal: " + errorStr);
                        // A failed later page rolls mPage back, so the next load-more asks for the
                        // same page again. For example, a failure on page 3 leaves mPage at 2, and
                        // the retry requests 3 again. Page 1 is not rolled back, because a refresh
                        // sets it afresh.
                        if (page > 1) {
                            mPage--;
                        }
                        // Passing false ends the load-more state as a failure.
                        mSmartRefreshLayout.finishLoadMore(false);
                        PaoToastUtils.showLongToast(SearchShopActivity.this, getString(R.string.error_red));
                    }
                });
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string's bytes in the platform's default
     * charset. It returns null if digesting throws, which includes a null source.
     */
    public static String getMD5(String source) {
        String result = null;
        char hexDigits[] = {// 用来将字节转换成 16 进制表示的字符
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
                'e', 'f' };
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(source.getBytes());
            byte digest[] = md.digest(); // MD5 的计算结果是一个 128 位的长整数，
            // 用字节表示就是 16 个字节
            char str[] = new char[16 * 2]; // 每个字节用 16 进制表示的话，使用两个字符， 所以表示成 16
            // 进制需要 32 个字符
            int k = 0; // 表示转换结果中对应的字符位置
            for (int i = 0; i < 16; i++) { // 从第一个字节开始，对 MD5 的每一个字节// 转换成 16
                // 进制字符的转换
                byte byte0 = digest[i]; // 取第 i 个字节
                // The byte is widened to an int with its sign, then shifted and masked down to its
                // high four bits. For byte 0xAB (-85), 0xFFFFFFAB >>> 4 is 0x0FFFFFFA, and & 0xf
                // gives 10, the digit 'a'; the next line then gives 0xB, the digit 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换
                str[k++] = hexDigits[byte0 & 0xf]; // 取字节中低 4 位的数字转换
            }
            result = new String(str); // 换后的结果转换为字符串
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
