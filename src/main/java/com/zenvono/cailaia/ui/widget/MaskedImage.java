/*
 * Abstract ImageView that clips its drawable to a shape that subclasses supply through createMask.
 * onDraw stretches the drawable over the whole view inside an offscreen layer, then draws the
 * cached mask with DST_IN so only pixels under opaque parts of the mask remain. onSizeChanged
 * drops the cache, so the next draw rebuilds the mask at the new size.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView {
	public MaskedImage(Context context) {
		super(context);
	}

	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    /**
     * DST_IN keeps the already drawn image scaled by the mask's alpha and ignores the mask's
     * colour.
     */
    private static final Xfermode maskXfermode = new PorterDuffXfermode(
			PorterDuff.Mode.DST_IN);
	private Paint maskPaint;
	private Bitmap maskBitmap;

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();

		// With no drawable nothing is drawn at all, including the ImageView's own drawing.
		if (drawable == null) {
			return;
		}

		try {
			if (maskPaint == null) {
				maskPaint = new Paint();
				maskPaint.setFilterBitmap(false);
				maskPaint.setXfermode(maskXfermode);
			}

			// The separate layer confines the mask to this view's image; drawn straight onto the
			// canvas, DST_IN would also erase whatever lies beneath the view.
			int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
					Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
							| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
							| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
							| Canvas.CLIP_TO_LAYER_SAVE_FLAG);

			// Draw the Drawable.
			drawable.setBounds(0, 0, getWidth(), getHeight());
			drawable.draw(canvas);

			// The mask is built on first draw from the view size at that time, and is
			// rebuilt after it is recycled or the view size changes.
			if (maskBitmap == null || maskBitmap.isRecycled()) {
				maskBitmap = createMask();
			}

			// Draw the mask.
			canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);

			canvas.restoreToCount(saved);
		} catch (Exception e) {
			System.out.println(
					"localStringBuilder==" + "Attempting to draw with recycled bitmap. View ID = "
			);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		maskBitmap = null;
	}

	public abstract Bitmap createMask();
}
