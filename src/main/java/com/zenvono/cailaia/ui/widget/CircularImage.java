/*
 * Supplies MaskedImage with a mask that holds an opaque oval filling the view's current bounds, so
 * the image is clipped to a circle on a square view and to an ellipse on any other shape.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * An extension of the {@link MaskedImage} that only masks to a circle.
 *
 */
public class CircularImage extends MaskedImage {

	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Bitmap createMask() {
		Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Only alpha counts when MaskedImage applies the mask, so pixels left transparent outside
		// the oval erase the image there.
		paint.setColor(0xff000000);

		float width = getWidth(), height = getHeight();

		canvas.drawOval(new RectF(0, 0, width, height), paint);

		return mask;
	}
}
