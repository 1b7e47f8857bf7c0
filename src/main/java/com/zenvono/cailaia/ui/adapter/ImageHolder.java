/*
 * Caches the image view of one pager page.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.ImageView;

class ImageHolder {
    ImageView imageView;
}
