/*
 * Runs one image load for an AsyncImageView and hands the result to the view's UI thread. execute
 * gets the drawable from the ResourceManager. If a bitmap exists, it is posted at once or parked
 * in view.pendingTask. If not, a placeholder runnable is posted or parked, and http or https URIs
 * are requested through the loader.
 */
package com.renrelor.widget;

import android.graphics.drawable.BitmapDrawable;

import com.renrelor.resource.Resource;
import com.renrelor.resource.ResourceManager;
import com.renrelor.task.BaseTask;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

final class ImageLoadTask extends BaseTask {
    final Resource resource;
    /**
     * The view is held weakly, so a queued task does not keep it reachable; execute does nothing
     * once it has been collected.
     */
    private final WeakReference<AsyncImageView> viewRef;
    private final ResourceManager loader;

    public ImageLoadTask(AsyncImageView imageView, ResourceManager resourceLoader, Resource resource) {
        this.viewRef = new WeakReference<>(imageView);
        this.loader = resourceLoader;
        this.resource = resource;
    }

    @Override
    public void execute() {
        AsyncImageView view = this.viewRef.get();
        if (view != null) {
            BitmapDrawable bitmapDrawable;
            // Locks on the resource object, so tasks sharing that object never call getDrawable on
            // it at the same time.
            synchronized(this.resource) {
                bitmapDrawable = this.loader.getDrawable(this.resource);
            }

            if (bitmapDrawable != null && bitmapDrawable.getBitmap() != null) {
                // The result is parked instead of posted when the view is already loaded
                // (loadState not 0), now shows another resource, or is detached.
                if (view.loadState != 0 || !view.getResource().isSameAs(this.resource) || !view.isAttached) {
                    view.pendingTask = new DeferredImageRunnable(this, view, bitmapDrawable);
                } else {
                    view.post(new PostImageRunnable(this, view, bitmapDrawable));
                }
            } else {
                // The placeholder runnable follows the same rule: post it when attached, otherwise
                // park it in pendingTask.
                if (view.isAttached) {
                    view.post(new PostPlaceholderRunnable(this, view));
                } else {
                    view.pendingTask = new DeferredPlaceholderRunnable(this, view);
                }

                // Only remote resources are requested from the network.
                if (this.resource.getUri().getScheme().equals("http") || this.resource.getUri().getScheme().equals("https")) {
                    try {
                        // A URISyntaxException from the request is printed and the task ends
                        // normally.
                        this.loader.requestResource(this.resource);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
