/*
 * Turns the right compound drawable of an EditText into a clear button. The icon shows only while
 * the field has focus and holds text, and lifting a finger over it empties the field. The focus
 * listener and the text listener both go through setClearIconVisible, which swaps the right slot
 * and keeps the other three drawables as they are.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zenvono.cailaia.R;

/**
 * 带有右边带有清空按钮的EditText
 * 
 * 当输入框里面内容发生变化的时候回调的方法 onTextChanged 清空按钮的显示与隐藏在这个方法里面进行判断 输入框获得交点的时候回调的方法
 * setOnFocusChangeListener 当输入框获得焦点的时候也需要判断按钮是否应该显示 当输入框失去焦点的时候应该隐藏清空按钮
 *
 */
public class ClearEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {

	/**
	 * 清空按钮
	 */
	private Drawable clearIcon;

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// 拿到右边清空按钮 getcompoundDrawables getCompoundDrawables
		// 获取EditText的DrawableLeft,DrawableTop,DrawableRight,DrawableBottom
		clearIcon = getCompoundDrawables()[2];
		// If the layout already set a right drawable, that drawable becomes the clear icon; the
		// app's default icon is loaded only when the slot is empty.
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.icon_clear_edit);
		}
		// setCompoundDrawables draws with the drawable's own bounds rather than its intrinsic
		// size, so without these bounds the icon would not appear.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 用抬起的位置来模拟点击事件 当抬起的位置 在 EditText的宽度 -
	 * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间就算点击了图标，竖直方向没有考虑
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reading the live right slot means taps clear the text only while the icon is shown,
		// because hiding it puts null in that slot.
		if (getCompoundDrawables()[2] != null) {

			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Example: with width 600, right padding 20 and icon width 40, a lift at x between
				// 540 and 580 counts as a tap on the icon.
				boolean touchable = event.getX() > (getWidth()
						- getPaddingRight() - clearIcon.getIntrinsicWidth())
						&& (event.getX() < ((getWidth() - getPaddingRight())));

				if (touchable) {
					// Emptying the text fires onTextChanged with an empty string, which hides the
					// icon again.
					this.setText("");
				}
			}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * 当EditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示或隐藏
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 * 
	 * @param visible
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Also called from the parent constructor, before initView has read the right drawable.
		if (clearIcon == null) {
			return;
		}
		setClearIconVisible(s.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
