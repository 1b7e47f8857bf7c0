/*
 * A TextView whose four compound drawables can each be sized from XML attributes. The constructor
 * reads sizes, drawables and an autoSizeDrawables flag, rounding dimensions to whole pixels, then
 * hands the drawables to the overridden setCompoundDrawablesWithIntrinsicBounds, which bounds each
 * by its configured size, or its own width and minimum height when that size is 0 or less.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenvono.cailaia.R;

/**
 * 四个方向图片可随意调节其大小
 */
public class AdjustTextView extends TextView {

	public AdjustTextView(Context context) {
		// Both shorter constructors chain to the three-argument one, so the attribute reading runs
		// on every construction path.
		this(context, null, 0);
	}

	public AdjustTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdjustTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// A view built in code with no AttributeSet keeps all sizes at 0 and gets no custom
		// drawables.
		if (null != attrs) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdjustTextView);
			int indexCount = a.getIndexCount();
			for (int i = 0; i < indexCount; i++) {
				int attr = a.getIndex(i);
				switch (attr) {
				case R.styleable.AdjustTextView_topWidth:
					// Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 12.4 gives
					// 12 and 12.5 gives 13.
					topWidth = (int) (a.getDimension(attr, 20) * 1.0f + 0.5f);
					break;
				case R.styleable.AdjustTextView_topHeight:
					topHeight = (int) (a.getDimension(attr, 20) * 1.0f + 0.5f);
					break;
				case R.styleable.AdjustTextView_bottomWidth:
					bottomWidth = (int) (a.getDimension(attr, 20) * 1.0f + 0.5f);
					break;
				case R.styleable.AdjustTextView_bottomHeight:
					bottomHeight = (int) (a.getDimension(attr, 20) * 1.0f + 0.5f);
					break;
				case R.styleable.AdjustTextView_rightWidth:
					rightWidth = (int) (a.getDimension(attr, 20) * 1.0f + 0.5f);
					break;
				case R.styleable.AdjustTextView_rightHeight:
					rightHeight = (int) (a.getDimension(attr, 20) * 1.0f + 0.5f);
					break;
				case R.styleable.AdjustTextView_leftWidth:
					leftWidth = (int) (a.getDimension(attr, 20) * 1.0f + 0.5f);
					break;
				case R.styleable.AdjustTextView_leftHeight:
					leftHeight = (int) (a.getDimension(attr, 20) * 1.0f + 0.5f);
					break;
				case R.styleable.AdjustTextView_topDrawable:
					topDrawable = a.getDrawable(attr);
					break;
				case R.styleable.AdjustTextView_bottomDrawable:
					bottomDrawable = a.getDrawable(attr);
					break;
				case R.styleable.AdjustTextView_rightDrawable:
					rightDrawable = a.getDrawable(attr);
					break;
				case R.styleable.AdjustTextView_leftDrawable:
					leftDrawable = a.getDrawable(attr);
					break;
				case R.styleable.AdjustTextView_autoSizeDrawables:
					// It stays false when the attribute is not given.
					autoSizeDrawables = a.getBoolean(attr, true);
					break;
				}
			}
			a.recycle();
			// Applied after the loop so every size field is final when the bounds are computed.
			setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
		}
	}

	/**
	 * Configured sizes in pixels; values of 0 or less mean the drawable's own dimension is used.
	 */
	private boolean autoSizeDrawables;
	private int leftWidth;
	private int leftHeight;
	private int rightWidth;
	private int rightHeight;
	private int topWidth;
	private int topHeight;
	private int bottomWidth;
	private int bottomHeight;

	private Drawable leftDrawable;
	private Drawable rightDrawable;
	private Drawable topDrawable;
	private Drawable bottomDrawable;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}

	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		if (null != left) {
			left.setBounds(0, 0, leftWidth <= 0 ? left.getIntrinsicWidth() : leftWidth, leftHeight <= 0 ? left.getMinimumHeight() : leftHeight);
		}
		if (null != right) {
			right.setBounds(0, 0, rightWidth <= 0 ? right.getIntrinsicWidth() : rightWidth, rightHeight <= 0 ? right.getMinimumHeight() : rightHeight);
		}
		if (null != top) {
			// Example: topWidth 40 with topHeight unset gives a top drawable bounded 40 wide by
			// its minimum height.
			top.setBounds(0, 0, topWidth <= 0 ? top.getIntrinsicWidth() : topWidth, topHeight <= 0 ? top.getMinimumHeight() : topHeight);
		}
		if (null != bottom) {
			bottom.setBounds(0, 0, bottomWidth <= 0 ? bottom.getIntrinsicWidth() : bottomWidth, bottomHeight <= 0 ? bottom.getMinimumHeight() : bottomHeight);
		}
		// setCompoundDrawables keeps each drawable's existing bounds, so they must be set before
		// this call.
		setCompoundDrawables(left, top, right, bottom);
	}

}
