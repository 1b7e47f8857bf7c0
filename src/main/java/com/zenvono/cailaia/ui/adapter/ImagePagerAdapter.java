/*
 * Shows a list of image URLs as full-size ImageView pages, loading each one with Universal Image
 * Loader, and can wrap around for endless paging. getView reuses the view handed back by
 * RecyclingPagerAdapter through an ImageHolder kept in its tag. It maps the pager position onto
 * the URL list with toPosition and attaches an ImageClickListener to each page.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.fragment.circlefragment.RecyclingPagerAdapter;

import java.util.List;

/**
 * 广播索引 图片
 */
public class ImagePagerAdapter extends RecyclingPagerAdapter {

    Context context;
    /**
     * Set from urls.size() in the constructor, so it stays 0 when urls is null and does not follow
     * later changes to the list.
     */
    private int itemCount = 0;
    private boolean infinite;
    private List<String> urls;
    List<String> thumbnailUrls, midUrls, largeUrls;


    public ImagePagerAdapter(Context context, List<String> urls, List<String> thumbnailUrls,
                             List<String> midUrls, List<String> largeUrls) {
        this.context = context;
        this.urls = urls;
        this.thumbnailUrls = thumbnailUrls;
        this.midUrls = midUrls;
        this.largeUrls = largeUrls;
        if (urls != null) {
            itemCount = urls.size();
        }
        this.infinite = false;
    }

    /**
     * In infinite mode the pager position wraps around the URL count: with 3 URLs, position 7 maps
     * to 7 % 3 = 1.
     */
    int toPosition(int position) {
        return infinite ? position % itemCount : position;
    }

    public ImagePagerAdapter setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    @Override
    public int getCount() {
        // Infinite mode reports Integer.MAX_VALUE pages so the pager can keep scrolling forward
        // over the wrapped positions.
        return infinite ? Integer.MAX_VALUE : itemCount;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ImageHolder holder;
        if (view == null) {
            holder = new ImageHolder();
            view = holder.imageView = new ImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            holder.imageView.setLayoutParams(params);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }
        // The default banner drawable shows while an image loads, for an empty URL and on failure.
        // RGB_565 stores 2 bytes per pixel, and images are cached both in memory and on disk.
        ImageLoader.getInstance().displayImage(urls.get(toPosition(position)), holder.imageView,
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.headline_banner_indicator_default)
                        .showImageForEmptyUri(R.drawable.headline_banner_indicator_default)
                        .showImageOnFail(R.drawable.headline_banner_indicator_default)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build());

        // The listener receives the raw pager position, not the wrapped one from toPosition.
        holder.imageView.setOnClickListener(new ImageClickListener(this, position, holder));

        return view;
    }
}
