/*
 * Title bar that inflates the shared header layout into itself. It then shows or hides its back
 * area, title and right area from XML attributes and sizes the logo from the screen width. After
 * construction the setters toggle the same sections at runtime, and getLeftView and getRightView
 * hand the left and right areas to callers.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.util.StringUtils;

public class HeaderLayout extends RelativeLayout {

	private TextView titleView;
	private boolean showTitleFlag = true;
	private boolean showBackFlag = true;
	private RelativeLayout leftLayout;
	public RelativeLayout rightLayout;
	public TextView rightImageView;
	private String titleText = "";
	private boolean rightVisible;

	@ViewInject(R.id.header_logo)
	private ImageView logoImage;

	public HeaderLayout(Context context) {
		this(context, null, 0);
	}

	public HeaderLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeaderLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		final LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.common_header, this);
		// Injection has to follow inflation, because logoImage is found among the children that
		// inflation just added.
		ViewUtils.inject(this);

		// Without attributes the field defaults stay in force: back area and title shown, right
		// area hidden, title text empty.
		if (null != attrs) {
			final TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.Header);

			showBackFlag = a.getBoolean(R.styleable.Header_showBackButton, true);
			rightVisible = a.getBoolean(R.styleable.Header_showBackButton,
					false);
			showTitleFlag = a.getBoolean(R.styleable.Header_showTitle, true);
			titleText = a.getString(R.styleable.Header_title_text);
			a.recycle();
		}
		leftLayout = (RelativeLayout) findViewById(R.id.header_left_layout);
		if (!showBackFlag) {
			leftLayout.setVisibility(View.GONE);
		}
		titleView = (TextView) findViewById(R.id.header_middle);
		if (!showTitleFlag) {
			titleView.setVisibility(View.GONE);
		}

		rightLayout = (RelativeLayout) findViewById(R.id.header_right_layout);
		rightImageView = (TextView) findViewById(R.id.header_right_image);
		if (!rightVisible) {
			rightLayout.setVisibility(View.GONE);
		}
		// The XML title replaces the text from the inflated layout only when it is not blank.
		if (!StringUtils.isBlank(titleText)) {
			titleView.setText(titleText);
		}
		
		ViewGroup.LayoutParams params=logoImage.getLayoutParams();
		// The logo keeps a 28 by 50 shape scaled against a 1080-pixel reference width. On a
		// 720-pixel screen the width is 18 and the height is (int)(50*18/28) = 32.
		params.width=(int)(28*CLAApplication.screenWidth*1.0/1080);
		params.height=(int)(50*params.width*1.0/28);
		logoImage.setLayoutParams(params);
	}

	public View getLeftView() {
		return leftLayout;
	}

	public View getRightView() {
		return rightLayout;
	}

	public void setRightImage(Drawable drawable) {
		// The drawable becomes the TextView's background, so it stretches to the view's size.
		rightImageView.setBackgroundDrawable(drawable);
	}
	

	/**
	 * Each setter stores its flag and uses GONE rather than INVISIBLE, so a hidden section gives
	 * up its space in the bar.
	 */
	public void setRightVisiable(Boolean visiable) {
		rightVisible = visiable;
		rightLayout.setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	public void setShowBack(boolean showBack) {
		showBackFlag = showBack;
		leftLayout.setVisibility(showBackFlag ? View.VISIBLE : View.GONE);
	}

	public void setShowTitle(boolean showTitle) {
		showTitleFlag = showTitle;
		titleView.setVisibility(showTitleFlag ? View.VISIBLE : View.GONE);
	}

	public void setTitleText(String text) {
		titleText = text;
		titleView.setText(titleText);
	}
}
