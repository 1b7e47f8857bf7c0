/*
 * Polls a StretchAnimation on message code 1, re-posting that code on the animation's handler
 * every 20 ms until isFinished returns true. It then passes the animation's view to the click
 * listener, if one is set.
 */
package com.zenvono.cailaia.util;

import android.os.Handler;
import android.os.Message;

/**
 * 轮询伸缩动画，结束后回调点击监听
 */
class StretchAnimationHandler extends Handler {
    final StretchAnimation animation;

    StretchAnimationHandler(StretchAnimation stretchAnimation) {
        this.animation = stretchAnimation;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            if (!animation.isFinished()) {
                animation.handler.sendEmptyMessageDelayed(1, 20);
            } else {
                if (animation.clickListener != null)
                    animation.clickListener.onViewClick(animation.view);
            }

        }
        super.handleMessage(msg);
    }
}
