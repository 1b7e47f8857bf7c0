/*
 * Animates one layout dimension of a view toward maxSize or minSize, whichever end it is not
 * already at. startAnimation records the start size, the target and the start time, then posts a
 * frame runnable on the handler. Each frame works out the elapsed fraction of duration, passes it
 * through the interpolator, writes the size into the view's layout params and posts itself again
 * 16 ms later until the fraction reaches 1. finished is false from the start until that last
 * frame.
 */
package com.zenvono.cailaia.util;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 伸缩动画：视图的高（或宽）在minSize与maxSize之间展开或收起，结束后回调监听
 */
public class StretchAnimation {

    /** 伸缩方向 */
    public enum TYPE {
        horizontal, vertical
    }

    /** 每帧间隔（毫秒） */
    private static final int FRAME_MILLIS = 16;

    private final int maxSize;
    private final int minSize;
    private final TYPE type;
    private int duration;
    /**
     * Replacing the interpolator changes only the curve; the first and last frames still land on
     * fromSize and toSize.
     */
    private Interpolator interpolator = new LinearInterpolator();
    private long startTime;
    private int fromSize;
    private int toSize;
    private boolean finished = true;

    View view;
    OnViewClickListener clickListener;
    final StretchAnimationHandler handler = new StretchAnimationHandler(this);

    public StretchAnimation(int maxSize, int minSize, TYPE type, int duration) {
        this.maxSize = maxSize;
        this.minSize = minSize;
        this.type = type;
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setListener(OnViewClickListener listener) {
        this.clickListener = listener;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * 收起时展开到maxSize，否则收起到minSize
     */
    public void startAnimation(View view) {
        this.view = view;
        // The start size comes from the layout params, not from the measured size, so the view
        // must already have layout params.
        fromSize = type == TYPE.vertical ? view.getLayoutParams().height : view.getLayoutParams().width;
        // For example, with min 100 and max 400, a height of 100 expands to 400, while 250
        // (stopped halfway) collapses to 100. WRAP_CONTENT (-2) is at most min, so it expands.
        toSize = fromSize <= minSize ? maxSize : minSize;
        startTime = SystemClock.uptimeMillis();
        finished = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A duration of 0 or less gives a fraction of 1 on the first frame, so the view
                // jumps straight to toSize. Otherwise the fraction is capped at 1.
                float fraction = duration <= 0 ? 1f
                        : Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
                // For example, going from 100 to 400 with a linear interpolator, the halfway frame
                // sets 100 + 300·0.5 = 250.
                setSize(Math.round(fromSize + (toSize - fromSize) * interpolator.getInterpolation(fraction)));
                if (fraction < 1f) {
                    // The same runnable posts itself again, so there is only one chain of frames
                    // per call to startAnimation.
                    handler.postDelayed(this, FRAME_MILLIS);
                } else {
                    finished = true;
                }
            }
        });
        handler.sendEmptyMessage(1);
    }

    private void setSize(int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (type == TYPE.vertical) {
            params.height = size;
        } else {
            params.width = size;
        }
        // setLayoutParams asks for a new layout, so each frame's size shows on the next pass.
        view.setLayoutParams(params);
    }
}
