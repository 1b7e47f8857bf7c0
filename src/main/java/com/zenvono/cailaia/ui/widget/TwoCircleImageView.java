/*
 * Draws the image drawable as a circular crop centred in the view, with zero, one or two ring
 * borders around it. setCustomAttributes reads the border widths and colours from XML. onDraw
 * picks a layout by comparing each colour with white, the default. If both colours differ from
 * white, it draws two rings. If only one differs, it draws a single ring in that colour using the
 * outer width. If neither differs, it draws only the circle. On every draw, the drawable's bitmap
 * is copied, and toCircleBitmap squares, scales and masks the copy into a new bitmap.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenvono.cailaia.R;

public class TwoCircleImageView extends ImageView {

	private int outerBorderWidth = 0;
	private int innerBorderWidth = 0;
	/**
	 * White doubles as the "not set" marker, so a border colour explicitly set to white counts as
	 * no colour.
	 */
	private int defaultColor = Color.WHITE;
	private int outerColor = Color.TRANSPARENT;
	private int innerColor = Color.TRANSPARENT;
	/**
	 * Both sizes are filled from getWidth and getHeight on the first draw that has a size, and are
	 * kept after that.
	 */
	private int viewWidth = 0;
	private int viewHeight = 0;
	private Context context;

	public TwoCircleImageView(Context context) {
		super(context);
		this.context = context;
	}

	public TwoCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setCustomAttributes(attrs);
	}

	public TwoCircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setCustomAttributes(attrs);
	}

	/**
	 * Strokes a circle around the view centre. The stroke is centred on the radius, half inside
	 * and half outside, which is why the two-ring case adds half of each width.
	 */
	private void drawCircleBorder(Canvas canvas, int radius, int color,
			int strokeWidth) {
		Paint paint = new Paint();
		/* 去锯齿 */
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setColor(color);
		/* 设置paint的外框宽度 */
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
	}

	private void setCustomAttributes(AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.twoCircleImageView);
		// border
		outerBorderWidth = a.getDimensionPixelSize(1, 0);
		innerBorderWidth = a.getDimensionPixelSize(0, 0);
		outerColor = a.getColor(3, defaultColor);
		innerColor = a.getColor(2, defaultColor);
		a.recycle();
	}

	public Bitmap toCircleBitmap(Bitmap bitmap, int radius) {
		// From here on, radius holds the diameter, so the output is 2*radius pixels square.
		radius = radius * 2;
		Bitmap sbmp;
		// 裁剪为正方形
		int bmpWidth = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();
		// The centre square is cropped first; for example, a 300x200 bitmap is cut at x =
		// (300-200)/2 = 50 to 200x200.
		if (bmpWidth > bmpHeight) {
			sbmp = Bitmap.createBitmap(bitmap, (bmpWidth - bmpHeight) / 2, 0,
					bmpHeight, bmpHeight);
		} else if (bmpWidth < bmpHeight) {
			sbmp = Bitmap.createBitmap(bitmap, 0, (bmpHeight - bmpWidth) / 2,
					bmpWidth, bmpWidth);
		} else {
			sbmp = bitmap;
		}

		// 尺寸压缩
		Bitmap scaledBmp = sbmp;
		if (sbmp.getWidth() != radius || sbmp.getHeight() != radius) {
			scaledBmp = Bitmap.createScaledBitmap(sbmp, radius, radius, true);
		}
		final Bitmap output = Bitmap.createBitmap(scaledBmp.getWidth(),
				scaledBmp.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, scaledBmp.getWidth(), scaledBmp.getHeight());
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		canvas.drawARGB(0x00, 0x00, 0x00, 0x00);// 背景
		canvas.drawCircle(scaledBmp.getWidth() / 2, scaledBmp.getHeight() / 2,
				scaledBmp.getWidth() / 2, paint);
		// SRC_IN keeps the bitmap's pixels only where the opaque circle was drawn, so the corners
		// stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(scaledBmp, rect, rect, paint); // 以Mode.SRC_IN模式合并bitmap和已经draw了的Circle
		// The input and the intermediate bitmaps are recycled, so callers must pass a bitmap they
		// own; only output survives.
		bitmap.recycle();
		sbmp.recycle();
		scaledBmp.recycle();
		return output;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		this.measure(0, 0);
		// Nine-patch backgrounds and other non-bitmap drawables are left undrawn.
		if (drawable.getClass() == NinePatchDrawable.class
				|| !(drawable instanceof BitmapDrawable)) {
			return;
		}
		Bitmap b = ((BitmapDrawable) drawable).getBitmap();
		// A mutable ARGB_8888 copy is passed because toCircleBitmap recycles its argument; the
		// drawable's own bitmap stays untouched.
		Bitmap bitmap = b.copy(Bitmap.Config.ARGB_8888, true);

		if (viewWidth == 0) {
			viewWidth = getWidth();
		}
		if (viewHeight == 0) {
			viewHeight = getHeight();
		}
		// Colours equal to white count as unset; this outer test separates "at least one unset"
		// from "both set".
		if (innerColor == defaultColor || outerColor == defaultColor) {
			if (innerColor != defaultColor && outerColor == defaultColor) {
				// Single-ring case, with the outer width used as the ring width. For example, a
				// 200x160 view with outer width 6 gives 160/2-6 = 74, and the image is drawn from
				// (100-74, 80-74) = (26, 6).
				int velRadius = (viewWidth < viewHeight ? viewWidth
						: viewHeight)
						/ 2 - outerBorderWidth;
				drawCircleBorder(canvas, velRadius, innerColor,
						outerBorderWidth);
				canvas.drawBitmap(toCircleBitmap(bitmap, velRadius), viewWidth
						/ 2 - velRadius, viewHeight / 2 - velRadius, null);
			} else if (innerColor == defaultColor && outerColor != defaultColor) {
				int velRadius = (viewWidth < viewHeight ? viewWidth
						: viewHeight)
						/ 2 - outerBorderWidth;
				drawCircleBorder(canvas, velRadius, outerColor,
						outerBorderWidth);
				canvas.drawBitmap(toCircleBitmap(bitmap, velRadius), viewWidth
						/ 2 - velRadius, viewHeight / 2 - velRadius, null);
			} else {
				// With no border colour set, there is no ring, and the circle spans the shorter
				// side.
				int velRadius = (viewWidth < viewHeight ? viewWidth
						: viewHeight) / 2;
				canvas.drawBitmap(toCircleBitmap(bitmap, velRadius), viewWidth
						/ 2 - velRadius, viewHeight / 2 - velRadius, null);
			}
		} else {
			// Two rings: with a shorter side of 200, inner width 4 and outer width 6, velRadius is
			// 100-10 = 90. The inner ring is stroked at 92, covering 90 to 94, and the outer ring
			// at 97, covering 94 to 100.
			int velRadius = (viewWidth < viewHeight ? viewWidth : viewHeight)
					/ 2 - (innerBorderWidth + outerBorderWidth);
			drawCircleBorder(canvas, velRadius + innerBorderWidth / 2,
					innerColor, innerBorderWidth);
			drawCircleBorder(canvas,
					velRadius + innerBorderWidth + outerBorderWidth / 2,
					outerColor, outerBorderWidth);
			canvas.drawBitmap(toCircleBitmap(bitmap, velRadius), viewWidth / 2
					- velRadius, viewHeight / 2 - velRadius, null);
		}
	}

}
