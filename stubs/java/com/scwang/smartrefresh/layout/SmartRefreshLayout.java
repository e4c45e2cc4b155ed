/*
 * Stand-in for SmartRefreshLayout 1.x (not served): a container around one scrolling child.
 * Pulling down while the child is at its top refreshes; pulling up while it is at its end loads
 * more, until the page reports that there is no more data.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final int touchSlop;
    private float downY;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean enableLoadMore = true;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        onRefreshListener = listener;
        onLoadMoreListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pull(event);
        return true;
    }

    /** Whether the gesture is a pull at an end of the child; such a pull refreshes or loads more. */
    private boolean pull(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            if (dy > touchSlop && (child == null || !child.canScrollVertically(-1))) {
                downY = event.getY();
                autoRefresh();
                return true;
            }
            if (dy < -touchSlop && (child == null || !child.canScrollVertically(1))) {
                downY = event.getY();
                loadMore();
                return true;
            }
        }
        return false;
    }

    private void loadMore() {
        if (enableLoadMore && !noMoreData && !loading && !refreshing && onLoadMoreListener != null) {
            loading = true;
            onLoadMoreListener.onLoadMore(this);
        }
    }

    /**
     * This stub calls the listener at once and draws no header. SmartRefreshLayout first animates
     * its header open.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing || onRefreshListener == null) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        onRefreshListener.onRefresh(this);
        return true;
    }

    /**
     * This stub ignores the success flag. SmartRefreshLayout uses it to show the header's finished
     * or failed state before closing the header.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        return this;
    }

    /**
     * The success flag is ignored here too. SmartRefreshLayout shows the footer's failed state
     * when the flag is false.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }
}
