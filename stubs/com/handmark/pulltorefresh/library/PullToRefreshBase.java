/*
 * Stand-in for the pull-to-refresh library's PullToRefreshBase (outside code that no registry
 * serves), written from this app's callers: a vertical LinearLayout around a real list. A drag
 * down that starts at the list's top, or up that starts at its end, and goes past a threshold
 * calls the refresh listener as the mode allows; the list carries one header and one footer, each
 * holding a progress bar shown while that refresh runs.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends ListView> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean fromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean fromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends ListView> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends ListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final ProgressBar startBar;
    private final ProgressBar endBar;
    private final float threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private float downY;
    private boolean downAtStart;
    private boolean downAtEnd;

    protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = 48 * getResources().getDisplayMetrics().density;
        this.refreshableView = refreshableView;
        startBar = new ProgressBar(context);
        endBar = new ProgressBar(context);
        refreshableView.addHeaderView(holder(startBar), null, false);
        refreshableView.addFooterView(holder(endBar), null, false);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The bar is hidden inside a frame, so the frame takes no height while no refresh runs. */
    private View holder(ProgressBar bar) {
        FrameLayout frame = new FrameLayout(getContext());
        bar.setVisibility(GONE);
        frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
        startBar.setVisibility(GONE);
        endBar.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downAtStart = !refreshableView.canScrollList(-1);
            downAtEnd = !refreshableView.canScrollList(1);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing) {
            float dy = event.getY() - downY;
            if (dy > threshold && downAtStart && mode.fromStart()) {
                refresh(true);
            } else if (-dy > threshold && downAtEnd && mode.fromEnd()) {
                refresh(false);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void refresh(boolean fromStart) {
        refreshing = true;
        (fromStart ? startBar : endBar).setVisibility(VISIBLE);
        if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }
}
