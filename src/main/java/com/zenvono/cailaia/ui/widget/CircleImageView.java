/*
 * Draws the round image from CircularImage and, when one shared flag is set, an orange dot over
 * its bottom-right corner. All the show methods, setSpecialMember and markSpecial turn that flag
 * on; the hide methods, setNormalMember and markNormal turn it off. Because there is only one
 * flag, the last call decides whether the dot is drawn, whatever kind of mark its name refers to.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 圆形头像，可在右下角显示认证/会员标记
 */
public class CircleImageView extends CircularImage {

	/** 标记是否显示 */
	private boolean markShown = false;
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setMark(boolean shown) {
		// The view is redrawn only when the flag actually changes, so repeated calls with the same
		// value cost nothing.
		if (markShown != shown) {
			markShown = shown;
			invalidate();
		}
	}

	public void showAuthMark() {
		setMark(true);
	}

	public void hideAuthMark() {
		setMark(false);
	}

	public void showMemberMark() {
		setMark(true);
	}

	public void hideMemberMark() {
		setMark(false);
	}

	public void showMemberBadge() {
		setMark(true);
	}

	public void hideMemberBadge() {
		setMark(false);
	}

	public void showMemberBorder() {
		setMark(true);
	}

	public void hideMemberBorder() {
		setMark(false);
	}

	public void showVipMark() {
		setMark(true);
	}

	public void hideVipMark() {
		setMark(false);
	}

	public void showVerified() {
		setMark(true);
	}

	public void setSpecialMember() {
		setMark(true);
	}

	public void setNormalMember() {
		setMark(false);
	}

	public void markSpecial() {
		setMark(true);
	}

	public void markNormal() {
		setMark(false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (markShown) {
			// 右下角的橙色圆点
			float r = Math.min(getWidth(), getHeight()) / 6f;
			markPaint.setColor(Color.rgb(0xFB, 0x8C, 0x00));
			// r is a sixth of the shorter side, and the centre sits r in from each edge so the dot
			// touches the right and bottom edges. For example, a 120×90 view gives r=15 centred at
			// (105,75).
			canvas.drawCircle(getWidth() - r, getHeight() - r, r, markPaint);
		}
	}
}
