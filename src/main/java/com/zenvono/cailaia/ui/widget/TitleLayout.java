/*
 * Builds a reusable title bar from one inflated layout: left and right buttons with icon and text,
 * a centre title with a subtitle, and a divider. Both constructors inflate the same layout, look
 * up every view, size the left icon to the screen width and route taps on the left button, right
 * button and title to a single TitleBarClickListener. The setters change the texts, icons,
 * visibility and colors of those cached views; any of them can be called once the view is built.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.util.AppUtils;

/**
 * 可重用标题栏
 */
public class TitleLayout extends FrameLayout implements View.OnClickListener {
    View divider;
    private LinearLayout headerContainer;
    private LinearLayout titleBar;
    private LinearLayout leftContainer;//指的是左侧一个容器里边的内容
    //支持返回跟左边的键功能，后退功能
    private LinearLayout leftIconView;
    private LinearLayout leftButton;
    private LinearLayout rightButton;
    //左侧文字显示在后退返回键中间，可选作为正文的背景使用
    private TextView leftIconText;
    private TextView leftText;
    private TextView rightIconText;
    private TextView rightText;
    private TextView titleText;
    private TextView subtitleText;

    private TextView spareText;

    /**
     * Null until setOnClick; taps are ignored while it is null.
     */
    TitleBarClickListener clickListener;


    public TitleLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.block_title_bar, this);
        bindViews();
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.block_title_bar, this);
        bindViews();
    }

    private void bindViews() {
        headerContainer = (LinearLayout) findViewById(R.id.header_container);
        titleBar = (LinearLayout) findViewById(R.id.title_bar);
        divider = findViewById(R.id.dvider);

        leftContainer = (LinearLayout) findViewById(R.id.left_container);
        leftIconView = (LinearLayout) findViewById(R.id.icon_view);
        leftIconText = (TextView) findViewById(R.id.left_icon_text);
        leftText = (TextView) findViewById(R.id.left_text);
        rightIconText = (TextView) findViewById(R.id.right_icon_text);
        rightText = (TextView) findViewById(R.id.right_text);
        //中间文字text
        titleText = (TextView) findViewById(R.id.title_text);
        leftButton = (LinearLayout) findViewById(R.id.left_icon);
        rightButton = (LinearLayout) findViewById(R.id.right_icon);

        spareText = (TextView) findViewById(R.id.spare_text);
        subtitleText = (TextView) findViewById(R.id.title_subtext);

        // Scales the left icon from a 28x50 design on a 1080-wide screen: at 1080 px it is 28x50,
        // and at 720 px the width is 18 (18.67 truncated) and the height 32 (18*50/28 = 32.14
        // truncated).
        ViewGroup.LayoutParams params = leftIconText.getLayoutParams();
        params.width = (int)(CLAApplication.screenWidth * 28 * 1.0 / 1080.0);
        params.height = (int)(params.width * 50 * 1.0 / 28.0);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
    }

    public void hideLeftIcon() {
        leftIconText.setVisibility(View.GONE);
    }

    /**
     * width and height set the icon's aspect ratio and screenFactor the reference screen width;
     * e.g. 40, 40, 1080 on a 720 px screen gives 26x26. screenFactor must not be 0, and a width of
     * 0 leaves the icon at 0x0.
     */
    public void setLeftIcon(Drawable backgroundDrawable, int width, int height, int screenFactor) {
        leftIconText.setBackgroundDrawable(backgroundDrawable);
        ViewGroup.LayoutParams params = leftIconText.getLayoutParams();
        params.width = (int)(CLAApplication.screenWidth * width * 1.0 / screenFactor);
        params.height = (int)(params.width * height * 1.0 / width);
    }

    /**
     * hasTitle controls the left text's visibility, not the subtitle's.
     */
    public void setSubtitleSpan(SpannableString text, boolean hasTitle) {
        subtitleText.setText(text, TextView.BufferType.SPANNABLE);
        if (hasTitle) {
            leftText.setVisibility(View.VISIBLE);
        } else {
            leftText.setVisibility(View.GONE);
        }
    }

    public void setSubtitle(String text, boolean hasTitle) {
        subtitleText.setText(text);
        if (hasTitle) {
            leftText.setVisibility(View.VISIBLE);
        } else {
            leftText.setVisibility(View.GONE);
        }
    }

    public void hideRightText() {
        rightText.setVisibility(View.GONE);
    }

    /**
     * Uses the same scaling as setLeftIcon.
     */
    public void setRightIcon(Drawable backgroundDrawable, int width, int height, int screenFactor) {
        rightIconText.setBackgroundDrawable(backgroundDrawable);
        ViewGroup.LayoutParams params = rightIconText.getLayoutParams();
        params.width = (int)(CLAApplication.screenWidth * width * 1.0 / screenFactor);
        params.height = (int)(params.width * height * 1.0 / width);
        // The right icon is shown alone when AppUtils judges the right text empty.
        if (AppUtils.isTextViewEmpty(rightText))
            hideRightText();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; each case does nothing when no listener is set.
        switch (v.getId()) {

            //if app block has predefined click listener, use it as custom implementation.
            case R.id.left_icon: {
                if (clickListener != null)
                    clickListener.onLeftClick(v);

            }
            break;

            case R.id.right_icon: {
                if (clickListener != null)
                    clickListener.onRightClick(v);

            }
            break;
            case R.id.title_text: {
                if (clickListener != null)
                    clickListener.onTitleClick(v);
            }
            break;

            default:
                break;
        }
    }

    //set all image view from outside
    public void setLeftBtn(Drawable img) {
        leftIconView.setBackgroundDrawable(img);
    }

    /**
     * Puts the text in the subtitle view and hides the left text.
     */
    public void setLeftNotClickText(SpannableString text) {
        setSubtitleSpan(text, false);
    }

    public void setLeftNotClickText(String text) {
        setSubtitle(text, false);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setOnClick(TitleBarClickListener listener) {
        clickListener = listener;
    }

    public void setRightBtn(Drawable img) {
        rightButton.setBackgroundDrawable(img);
    }

    public void setRightText(String text) {
        if (AppUtils.isNullOrEmptyOrNullString(text)) {
            hideRightText();
        } else {
            rightText.setVisibility(View.VISIBLE);
        }
        // The text is still written after hiding, so making the view visible later shows whatever
        // was passed.
        rightText.setText(text);
    }

    public void setRightTextColor(int text) {
        rightText.setTextColor(text);
    }

    public void setTitleBackground(int color) {
        titleBar.setBackgroundColor(color);
        // The divider gets the same color, so it blends into the bar.
        divider.setBackgroundColor(color);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setTitleTextSpan(SpannableString text) {
        titleText.setText(text, TextView.BufferType.SPANNABLE);
    }

}
