/*
 * Stand-in for XRefreshView (com.andview.refreshview), a pull-to-refresh container that no registry
 * serves. It does the job plainly: a pull down on its content, or startRefresh(), calls the
 * listener's onRefresh; reaching the end of a RecyclerView child with load-more enabled calls
 * onLoadMore, showing the adapter's load-more footer until stopLoadMore or setLoadComplete. Only the
 * members this app calls.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

public class XRefreshView extends LinearLayout {

    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private View headerView;
    private View footerView;
    private View emptyView;
    private float downY;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {
            onRefresh();
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * The time is ignored here, whereas the library keeps the header shown for this many
     * milliseconds after a refresh ends.
     */
    public void setPinnedTime(int time) {
    }

    /**
     * The flag is ignored here, whereas the library, when it is true, lets horizontal drags pass
     * to its children instead of starting a pull.
     */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
    }

    public void setCustomHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        header.setVisibility(GONE);
        addView(header, 0);
    }

    public void setCustomFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        footer.setVisibility(GONE);
        addView(footer);
    }

    public void setEmptyView(int layoutId) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setEmptyView(View view) {
        emptyView = view;
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * 列表已到最后一页：不再加载更多
     */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        loadingMore = false;
        showFooter(false);
    }

    public void startRefresh() {
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        loadComplete = false;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
        }
        // A pull-down also reaches this call, so it reports isPullDown as false, whereas the
        // library passes true for a refresh the user pulled.
        listener.onRefresh(false);
    }

    public void stopRefresh() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
    }

    public void stopLoadMore() {
        loadingMore = false;
        showFooter(false);
    }

    private void showFooter(boolean show) {
        if (footerView != null) {
            footerView.setVisibility(show ? VISIBLE : GONE);
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView
                    && ((RecyclerView) getChildAt(i)).getAdapter() instanceof BaseRecyclerAdapter) {
                View loadMoreView = ((BaseRecyclerAdapter<?>) ((RecyclerView) getChildAt(i)).getAdapter()).getCustomLoadMoreView();
                if (loadMoreView != null) {
                    loadMoreView.setVisibility(show ? VISIBLE : GONE);
                }
            }
        }
    }

    private void loadMore() {
        if (!pullLoadEnable || loadComplete || loadingMore || refreshing || listener == null) {
            return;
        }
        loadingMore = true;
        showFooter(true);
        listener.onLoadMore(autoLoadMore);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // More is loaded at the end of the list whether or not autoLoadMore is set,
                    // whereas the library, with it off, waits for the user to pull up.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && pullRefreshEnable
                && ev.getY() - downY > getHeight() / 6f && !contentCanScrollUp()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && pullRefreshEnable && ev.getY() - downY > getHeight() / 6f) {
            startRefresh();
        }
        return true;
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }
}
