// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): the library is not served. A
// layout around its child swipe_target: pulling down far enough while the target is at its top, or
// setRefreshing(true), starts a refresh and calls onRefresh; no header or footer view is drawn.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.velvenex.futnavarra.R;

/**
 * Touches go through track: a downward move past the touch slop, while the target cannot scroll up
 * and no refresh runs, starts a drag; releasing beyond 64 dp calls setRefreshing(true).
 */
public class SwipeToLoadLayout extends FrameLayout {
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final float refreshDistance = 64 * getResources().getDisplayMetrics().density;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        boolean starts = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        if (starts && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Only stores the flag, unlike the library, which also calls its load-more listener.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    private void track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View target = findViewById(R.id.swipe_target);
                if (!refreshing && event.getY() - downY > touchSlop && (target == null || !target.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && event.getY() - downY > refreshDistance) {
                    setRefreshing(true);
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
    }
}
