package com.renrelor.widget;

/**
 * Shows the placeholder while the view still shows the task's resource; the image is not there
 * (yet), so loadState stays 0.
 */
class PostPlaceholderRunnable implements Runnable {
    final ImageLoadTask task;
    final AsyncImageView view;

    PostPlaceholderRunnable(ImageLoadTask task, AsyncImageView view) {
        this.task = task;
        this.view = view;
    }

    public void run() {
        if (this.view.getResource() != null && this.view.getResource().isSameAs(this.task.resource)) {
            this.view.setImageDrawable(this.view.defDrawable);
        }
    }
}
