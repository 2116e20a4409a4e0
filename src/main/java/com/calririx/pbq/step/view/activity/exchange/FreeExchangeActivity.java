/*
 * Shows exchange goods in a two-column grid, fetched in pages of 12 from one endpoint and appended
 * to a list that the adapter renders directly. Three fields shape every request: type is set by
 * the adapter's tab callback, keyWord by searches or a cleared search field, and currentPage by
 * each request before it is sent. A filter change reloads page 1, and page 1 replaces the list
 * contents. Further pages are requested both by the recycler's load-more callback and by a scroll
 * listener that fires at the bottom after a downward scroll. Tapping an item opens its detail
 * screen, and a successful release screen result reloads page 1.
 */
package com.calririx.pbq.step.view.activity.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.bean.gson.response.ExListResponse;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.presenter.im.SelectTabInterface;
import com.calririx.pbq.step.utils.LocalLog;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.utils.Utils;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.calririx.pbq.step.view.base.adapter.ExShopAdapter;
import com.calririx.pbq.step.view.base.view.DefineLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeExchangeActivity extends BaseActivity implements SwipeMenuRecyclerView.LoadMoreListener, SelectTabInterface {
    private static final String TAG = FreeExchangeActivity.class.getSimpleName();
    private static final String RELEASE_ACTION = "com.calririx.pbq.step.RELEASE_ACTION";
    /**
     * Request codes for the two child screens; onActivityResult acts only on EX_GOOD_RELEASE, so a
     * result from the detail screen changes nothing.
     */
    private static final int EX_GOOD_DETAIL = 2019;
    private static final int EX_GOOD_RELEASE = 2020;
    /**
     * The adapter receives this same list, so the grid changes only through clear or addAll on it
     * followed by notifyDataSetChanged. Data index i appears at adapter position i + 1, because
     * position 0 is a full-width row not backed by this list.
     */
    List<ExListResponse.DataBeanX.DataBean> data = new ArrayList<>();
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @Bind(R.id.go_back)
    ImageView goBack;
    @Bind(R.id.search_circle_text)
    EditText searchCircleText;
    @Bind(R.id.search_icon)
    RelativeLayout searchIcon;
    @Bind(R.id.cancel_icon)
    RelativeLayout cancelIcon;
    @Bind(R.id.release_goods)
    ImageView releaseGoods;
    private ExShopAdapter exShopAdapter;
    /**
     * Holds the last page that was requested, not the last page that arrived. getExGood and search
     * set it before the request is sent; a failed next page of getExGood, or a failed search, sets
     * it back.
     */
    private int currentPage = 0;
    private int pageCount = 0;
    /**
     * Tab position as a string, null until select runs; it is sent as "type" only when non-empty.
     */
    private String type;
    /**
     * Sent as "search" by getExGood only when non-empty, so paging after a search stays within
     * that search.
     */
    private String keyWord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the ids up in the
        // inflated views.
        setContentView(R.layout.free_ex_activity_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        goBack = findViewById(R.id.go_back);
        searchCircleText = findViewById(R.id.search_circle_text);
        searchCircleText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyWord(searchCircleText.getText().toString());
                    Utils.hideInput(FreeExchangeActivity.this);
                    searchCircleText.setFocusable(true);
                    searchCircleText.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        searchCircleText.addTextChangedListener(textWatcher);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns and every other position takes one, so positions 1
                // and 2 share the second row and 3 and 4 the third.
                return (position == 0) ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                LocalLog.d(TAG, "posion = " + position);
                // Position 0 is the full-width row and opens nothing; position 3 opens
                // data.get(2), whose id is passed as the string extra "ex_id".
                if (position > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("ex_id", String.valueOf(data.get(position - 1).getId()));
                    intent.setClass(FreeExchangeActivity.this, ExchangeGoodDeatilActivity.class);
                    startActivityForResult(intent, EX_GOOD_DETAIL);
                }
            }
        });
        recyclerView.addItemDecoration(new ExShopAdapter.SpaceItemDecoration());
        exShopAdapter = new ExShopAdapter(this, data, getSupportFragmentManager());
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLoadMoreListener(this);
        recyclerView.setAdapter(exShopAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True after a scroll step with positive dy; zero or negative dy clears it, so
            // reaching the bottom by scrolling up does not load more.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当不滚动时
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ltem position
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    LocalLog.d(TAG, "totalItemCount = " + totalItemCount);
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        //加载更多功能的代码
                        LocalLog.d(TAG, "loading...");
                        // Counts from the last requested page: after pages 1 and 2, currentPage is
                        // 2 and page 3 is requested.
                        getExGood(currentPage + 1);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy大于0表示向下滚动
                LocalLog.d(TAG, "dy = " + dy);
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
        // The first load runs with no type and no keyword.
        getExGood(1);
        // The tab callback is attached after the first request has been sent; each later select
        // reloads page 1.
        exShopAdapter.setSelectTabInterface(this);
    }

    @Override
    public void select(int position) {
        LocalLog.d(TAG, "position = " + position);
        // For example, tab position 3 becomes type "3". The current keyword is kept, so the reload
        // is filtered by both.
        type = String.valueOf(position);
        getExGood(1);
    }

    private void searchKeyWord(String keyWord) {
        // A new keyword always starts from page 1, so the list is replaced rather than extended.
        search(keyWord, 1);
    }

    /**
     * Requests pages of 12, as getExGood does. It always sends "search", even when empty. On
     * page 1 it clears the list before appending. A failed search leaves the list as it was and
     * puts back that list's keyword and page.
     */
    private void search(String search, final int page) {
        Map<String, String> param = new HashMap<>();
        // The previous keyword and page are captured before being overwritten, so onFal can put
        // them back.
        final String lastKeyWord = keyWord;
        final int lastPage = currentPage;
        this.keyWord = search;
        this.currentPage = page;
        param.put("search", search);
        param.put("page", String.valueOf(page));
        param.put("pagesize", String.valueOf(12));
        if (!TextUtils.isEmpty(type)) {
            param.put("type", type);
        }
        Presenter.getInstance(this).getPaoBuSimple("https://api.exchange-service.example/v1/secondHandExchange", param, new PaoCallBack() {
            @Override
            protected void onSuc(String json) {
                try {
                    ExListResponse exListResponse = new Gson().fromJson(json, ExListResponse.class);
                    // Unlike getExGood, page 1 clears the list even when the result is empty, so a
                    // search with no matches leaves the grid with no items.
                    if (page == 1) {
                        pageCount = 0;
                        data.clear();
                    }
                    // If the response has no inner data, this throws inside the try, and the catch
                    // then runs onFal, which restores the keyword and page.
                    data.addAll(exListResponse.getData().getData());
                    exShopAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors pass the raw json as the error text and a null error code, so
                    // they go through the same rollback and toast as network failures.
                    onFal(e, json, null);
                }
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                keyWord = lastKeyWord;
                currentPage = lastPage;
                // This toast is shown on every failure, including ones that carry an error code,
                // unlike getExGood's failure path.
                PaoToastUtils.showLongToast(FreeExchangeActivity.this, FreeExchangeActivity.this.getString(R.string.error_red));
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            LocalLog.d(TAG, "隐藏搜索界面");
            // Clearing the field drops the keyword so the unfiltered list reloads from page 1 and
            // hides the keyboard. Non-empty edits send no request and keep the keyboard; a search
            // runs only on the IME search action.
            if (TextUtils.isEmpty(temp)) {
                keyWord = null;
                getExGood(1);
                try {
                    Utils.hideInput(FreeExchangeActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void getExGood(final int page) {
        LocalLog.d(TAG, "getExGood() enter");
        // Set before the request is sent, so a scroll or load-more that arrives while this request
        // is pending counts from this page.
        currentPage = page;
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        param.put("pagesize", String.valueOf(12));
        if (!TextUtils.isEmpty(type)) {
            param.put("type", type);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            param.put("search", keyWord);
        }
        Presenter.getInstance(this).getPaoBuSimple("https://api.exchange-service.example/v1/secondHandExchange", param, new PaoCallBack() {
            @Override
            protected void onSuc(String json) {
                try {
                    ExListResponse exListResponse = new Gson().fromJson(json, ExListResponse.class);
                    if (page == 1) {
                        // An empty page 1 shows a not-found toast and keeps the previous items
                        // instead of clearing them.
                        if (exListResponse.getData().getData() == null || exListResponse.getData().getData().size() == 0) {
                            PaoToastUtils.showLongToast(getApplicationContext(), "没有找到相关商品！");
                        } else {
                            data.clear();
                        }
                    }
                    // Exceptions from parsing or from a missing list are caught and only printed;
                    // onFal is not called, so currentPage keeps the requested page.
                    if (exListResponse.getData().getData().size() > 0) {
                        data.addAll(exListResponse.getData().getData());
                        exShopAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                // A failed next page is asked for again on the next scroll.
                if (page > 1) {
                    // For example, if page 3 fails, currentPage goes back to 2. A failed page 1
                    // stays at 1.
                    currentPage--;
                }
                // The toast appears only when the callback supplies no error code.
                if (errorBean == null) {
                    PaoToastUtils.showLongToast(FreeExchangeActivity.this, FreeExchangeActivity.this.getString(R.string.error_red));
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advances from the last requested page; a failed one has set it back.
        getExGood(currentPage + 1);
    }

    @OnClick(R.id.release_goods)
    public void onClick() {
        Intent intent = new Intent();
        // The intent carries both the release action and an explicit target class; its result
        // comes back under EX_GOOD_RELEASE.
        intent.setAction(RELEASE_ACTION);
        intent.setClass(this, TwoHandReleaseActivity.class);
        startActivityForResult(intent, EX_GOOD_RELEASE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here the Intent parameter named data hides the list field. Only a release that returns
        // RESULT_OK reloads, from page 1, with the current type and keyword.
        if (requestCode == EX_GOOD_RELEASE && resultCode == RESULT_OK) {
            //刷新数据
            getExGood(1);
        }
    }
}
