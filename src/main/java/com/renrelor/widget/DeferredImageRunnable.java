/*
 * Applies a loaded bitmap to an AsyncImageView, as ImageLoadTask parks it in view.pendingTask
 * rather than posting it at once.
 */
package com.renrelor.widget;

import android.graphics.drawable.BitmapDrawable;

class DeferredImageRunnable implements Runnable {
    final BitmapDrawable drawable;
    final AsyncImageView view;
    final ImageLoadTask task;

    DeferredImageRunnable(ImageLoadTask task, AsyncImageView view, BitmapDrawable drawable) {
        this.task = task;
        this.view = view;
        this.drawable = drawable;
    }

    public void run() {
        // The view may have moved to another resource since the task began, so a stale bitmap is
        // dropped here.
        if (this.view.getResource() != null && this.view.getResource().isSameAs(this.task.resource)) {
            if (this.view.isCircle) {
                this.view.setImageDrawable(new RoundedBitmapDrawable(this.view.getResources(), this.drawable.getBitmap()));
            } else {
                this.view.setImageDrawable(this.drawable);
            }

            // Setting loadState to 1 makes later ImageLoadTask runs park their results instead of
            // posting them.
            this.view.loadState = 1;
        }

    }
}
