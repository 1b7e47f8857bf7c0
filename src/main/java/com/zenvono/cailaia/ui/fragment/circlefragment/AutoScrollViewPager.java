/*
 * Pages forward on a timer. startAutoScroll sets a flag and schedules nextPage, which advances one
 * page when there are at least two and then always reposts itself after interval. Detaching
 * cancels the pending post, and reattaching restarts it only if the flag is set.
 */
package com.zenvono.cailaia.ui.fragment.circlefragment;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动轮播的ViewPager：startAutoScroll之后每隔interval毫秒翻到下一页，离开窗口时暂停
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval;
    private boolean autoScroll = false;
    private final Handler handler = new Handler();
    /**
     * It reposts even when it did not advance, so pages added later start scrolling without
     * another start call.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated calls from stacking several timers.
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
