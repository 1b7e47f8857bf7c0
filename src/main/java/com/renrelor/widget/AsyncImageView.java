package com.renrelor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renrelor.resource.Resource;
import com.renrelor.resource.ResourceManager;

import java.util.Observable;
import java.util.Observer;

/**
 * An ImageView that shows the image of a Resource, loaded by ResourceManager off the UI thread.
 * Until it is there the defDrawable placeholder shows; shape "circle" draws the image round.
 * Work that arrives while the view is detached waits in pendingTask until it is attached again.
 */
public class AsyncImageView extends ImageView implements Observer {
    boolean isCircle;
    /** 0 while the current resource's image is not shown yet, 1 once it is. */
    int loadState;
    Runnable pendingTask;
    boolean isAttached;
    final Drawable defDrawable;
    private Resource resource;

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AsyncImageViewAttrs.AsyncImageView);
        isCircle = a.getInt(AsyncImageViewAttrs.AsyncImageView_shape, 0) == 1;
        defDrawable = a.getDrawable(AsyncImageViewAttrs.AsyncImageView_defDrawable);
        a.recycle();
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
        this.loadState = 0;
        this.pendingTask = null;
        if (resource == null) {
            setImageDrawable(defDrawable);
        } else {
            new ImageLoadTask(this, ResourceManager.getInstance(getContext()), resource).start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        ResourceManager.getInstance(getContext()).addObserver(this);
        if (pendingTask != null) {
            Runnable task = pendingTask;
            pendingTask = null;
            task.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        isAttached = false;
        ResourceManager.getInstance(getContext()).deleteObserver(this);
        super.onDetachedFromWindow();
    }

    /**
     * A remote resource has been downloaded: load it again if this view still shows it.
     */
    @Override
    public void update(Observable observable, Object downloaded) {
        if (resource != null && resource.isSameAs((Resource) downloaded)) {
            new ImageLoadTask(this, (ResourceManager) observable, resource).start();
        }
    }
}
