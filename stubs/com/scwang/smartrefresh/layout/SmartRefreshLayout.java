// Stand-in for SmartRefreshLayout of the pull-to-refresh library (not served by any registry):
// a small replacement written for this project. A FrameLayout around one list: a drag down while
// the list cannot scroll up calls onRefresh; reaching the end of the list (scrolling, or a drag up
// at the end) calls onLoadMore once until finishLoadMore(); autoRefresh() calls onRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean autoLoadMore = true, loading, dragged;
    private float downY;
    private final int slop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) {
        listener = l;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    /** Posted, so a listener set right after this call still gets the refresh. */
    public boolean autoRefresh() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Ends the load-more like finishLoadMore(); a failed one (false) shows nothing more here. */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    private void refresh() {
        if (listener != null) listener.onRefresh(this);
    }

    private void loadMore() {
        if (listener != null && !loading) {
            loading = true;
            listener.onLoadMore(this);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && autoLoadMore && !rv.canScrollVertically(1)) loadMore();
                }
            });
        } else {
            child.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    if (y > oldY && autoLoadMore && !v.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return true;
    }

    private boolean drag(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragged = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragged) {
            float dy = e.getY() - downY;
            View c = getChildCount() > 0 ? getChildAt(0) : null;
            if (dy > slop && (c == null || !c.canScrollVertically(-1))) {
                dragged = true;
                refresh();
            } else if (dy < -slop && (c == null || !c.canScrollVertically(1))) {
                dragged = true;
                loadMore();
            }
        }
        return dragged;
    }
}
