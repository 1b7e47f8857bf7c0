/*
 * Lists the two attributes of the AsyncImageView styleable, with the array index of each entry.
 */
package com.renrelor.widget;

public final class AsyncImageViewAttrs {

    public static final int[] AsyncImageView = new int[]{
            R.attr.shape, R.attr.defDrawable
    };

    public static int AsyncImageView_shape = 0;
    public static int AsyncImageView_defDrawable = 1;

}
