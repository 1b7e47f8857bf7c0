/*
 * Handles a tap on a pager image. It maps the position through the adapter's toPosition, looks up
 * the thumbnail URL there, enables the image when that URL is non-empty and disables it otherwise.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;

import com.zenvono.cailaia.ui.web.MyWebViewAc;

class ImageClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (adapter.thumbnailUrls != null && adapter.thumbnailUrls.size() > 0) {
            String url = adapter.thumbnailUrls.get(adapter.toPosition(position));
            if (null != url && !"".equals(url)) {
                holder.imageView.setEnabled(true);
                // A tap opens MyWebViewAc, with the thumbnail URL and the midUrls entry, only when
                // the largeUrls entry at that index is "0".
                if ("0".equals(adapter.largeUrls.get(adapter.toPosition(position)))) {
                    MyWebViewAc.start(adapter.context, url, adapter.midUrls.get(adapter.toPosition(position)));
                }
            } else {
                holder.imageView.setEnabled(false);
            }
        }
    }

    final ImagePagerAdapter adapter;
    final int position;
    final ImageHolder holder;

    ImageClickListener(ImagePagerAdapter adapter, int position, ImageHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

}
