package com.renrelor.widget;

/**
 * The placeholder step kept as the detached view's pendingTask; it runs when the view is attached.
 */
class DeferredPlaceholderRunnable extends PostPlaceholderRunnable {
    DeferredPlaceholderRunnable(ImageLoadTask task, AsyncImageView view) {
        super(task, view);
    }
}
