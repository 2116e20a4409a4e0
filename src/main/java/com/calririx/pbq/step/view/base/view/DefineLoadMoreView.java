/*
 * Footer that SwipeMenuRecyclerView drives through the LoadMoreView callbacks. Each callback
 * either hides the text or goes through show(), which makes the footer visible and sets its text.
 */
package com.calririx.pbq.step.view.base.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * List footer that shows the load-more state as a line of text. Hidden until the list reports a
 * state.
 */
public class DefineLoadMoreView extends TextView implements SwipeMenuRecyclerView.LoadMoreView {

    public DefineLoadMoreView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setVisibility(GONE);
    }

    private void show(String text) {
        setVisibility(VISIBLE);
        // The listener is cleared on each show, so only the waiting state stays clickable, because
        // onWaitToLoadMore sets its listener after calling show.
        setOnClickListener(null);
        setText(text);
    }

    @Override
    public void onLoading() {
        show("正在加载...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // When more data remains the footer hides. Otherwise an empty list and the end of the list
        // get different texts.
        if (hasMore) {
            setVisibility(GONE);
        } else {
            show(dataEmpty ? "暂无数据" : "没有更多数据");
        }
    }

    @Override
    public void onWaitToLoadMore(final SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        show("点击加载更多");
        // A tap asks the list's listener to load the next page.
        setOnClickListener(v -> loadMoreListener.onLoadMore());
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        // The error message is shown as given, and errorCode is not used.
        show(errorMessage);
    }
}
