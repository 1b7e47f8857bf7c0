/*
 * Applies a loaded bitmap to an AsyncImageView through view.post, when ImageLoadTask finds the
 * view attached, unloaded and still on that resource.
 */
package com.renrelor.widget;

import android.graphics.drawable.BitmapDrawable;

class PostImageRunnable implements Runnable {
    final BitmapDrawable drawable;
    final AsyncImageView view;
    final ImageLoadTask task;

    PostImageRunnable(ImageLoadTask task, AsyncImageView view, BitmapDrawable drawable) {
        this.task = task;
        this.view = view;
        this.drawable = drawable;
    }

    public void run() {
        // The check runs again on the UI thread, because the view's resource may change between
        // posting and running.
        if (this.view.getResource() != null && this.view.getResource().isSameAs(this.task.resource)) {
            if (this.view.isCircle) {
                this.view.setImageDrawable(new RoundedBitmapDrawable(this.view.getResources(), this.drawable.getBitmap()));
            } else {
                this.view.setImageDrawable(this.drawable);
            }

            // Marks the view loaded, so later tasks for it park their results instead of posting.
            this.view.loadState = 1;
        }

    }
}
