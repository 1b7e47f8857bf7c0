/*
 * Compound view showing one market quote: a main price, a change value, a change percentage and an
 * optional product name. Text sizes and the name come from XML attributes before the layout is
 * inflated. bindModel then fills the texts and colours the price by the sign of the change. It
 * also swaps the background, but only if setHasBg(true) was called earlier.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.RealListModel;
import com.zenvono.cailaia.util.StringUtils;

public class MarketIndexControl extends RelativeLayout {
	@ViewInject(R.id.market_main_text)
	private TextView mainText;
	@ViewInject(R.id.market_left_text)
	private TextView leftText;
	@ViewInject(R.id.market_right_text)
	private TextView rightText;
	@ViewInject(R.id.market_element_name)
	private TextView prodNameText;

	private boolean hasBg = false;
	private String prodNameAttr = "";
	private float mainTextSize;
	private float leftTextSize;
	private float rightTextSize;
	private int color;

	public MarketIndexControl(Context context) {
		this(context, null, 0);
	}

	public MarketIndexControl(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MarketIndexControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		if (null != attrs) {
			final TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.StockIndexControl);

			// getString returns null when the attribute is absent; the value decides below whether
			// the name row is shown.
			prodNameAttr = a
					.getString(R.styleable.StockIndexControl_stock_prodName);
			// Sizes are read as pixel dimensions with the app's nav and min text sizes as
			// fallbacks. They are applied with COMPLEX_UNIT_PX, so they are not scaled a second
			// time.
			mainTextSize = a.getDimension(
					R.styleable.StockIndexControl_stock_main_size, getResources().getDimension(
                                        R.dimen.nav_text_size));
			leftTextSize = a.getDimension(
					R.styleable.StockIndexControl_stock_left_size, getResources().getDimension(
							R.dimen.min_text_size));
			rightTextSize = a.getDimension(
					R.styleable.StockIndexControl_stock_right_size, getResources().getDimension(
							R.dimen.min_text_size));
			a.recycle();
		} else {
			mainTextSize = getResources().getDimension(
                                R.dimen.nav_text_size);
			leftTextSize = getResources().getDimension(
					R.dimen.min_text_size);
			rightTextSize = getResources().getDimension(
					R.dimen.min_text_size);
		}
		final LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.market_index_control, this);
		ViewUtils.inject(this);

		// Only a view declared with a name keeps the name row, and bindModel writes the model's
		// name only in that case.
		if (!StringUtils.isBlank(prodNameAttr)) {
			prodNameText.setText(prodNameAttr);
		} else {
			prodNameText.setVisibility(View.GONE);
		}

		mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
		leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
		rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
		// getColor returns this neutral colour until a model is bound.
		color = getResources().getColor(R.color.stockControl_color0);
		hasBg = false;
	}

	public void bindModel(RealListModel realListModel) {
		// A null model, or one whose isNull() is true, leaves every text and colour unchanged.
		if(realListModel!=null&&!realListModel.isNull()){
			// The change is parsed with 0 as the fallback, so a value that cannot be parsed takes
			// the neutral branch. For example, "-0.35" gives green, "1.20" gives red and "0.00"
			// gives neutral.
			if (StringUtils.parseFloatOrDefault(realListModel.getPxChange(), 0) < 0) {
				color = getResources().getColor(R.color.stock_details_day_green_text);
				if (hasBg) {
					setBackgroundDrawable(getResources().getDrawable(
							R.drawable.market_control_down));
				}
			} else if (StringUtils.parseFloatOrDefault(realListModel.getPxChange(), 0) > 0) {
				color = getResources().getColor(R.color.stock_details_day_red_text);
				if (hasBg) {
					setBackgroundDrawable(getResources().getDrawable(
							R.drawable.market_control_up));
				}
			} else {
				color = getResources().getColor(R.color.stockControl_color0);
				if (hasBg) {
					setBackgroundDrawable(getResources().getDrawable(
							R.drawable.market_control_normal));
				}
			}
			if (!StringUtils.isBlank(prodNameAttr)) {
				prodNameText.setText(realListModel.getProdName());
			}
			mainText.setText(realListModel.getLastPx());
			leftText.setText(realListModel.getPxChange());
			// Example: a rate of "1.52" is shown as "1.52%".
			rightText.setText(realListModel.getPxChangeRate() + "%");

			mainText.setTextColor(color);
			// Only the main price takes the direction colour. Both side texts are reset to the
			// subtitle colour, which undoes any earlier setAllColor on them.
			leftText.setTextColor(getResources().getColor(R.color.sub_title_color));
			rightText.setTextColor(getResources().getColor(R.color.sub_title_color));
		}
	}
	
	//获取主内容的颜色
	public int getColor() {
		return color;
	}

	public TextView getLeft_text() {
		return leftText;
	}

	public TextView getMain_text() {
		return mainText;
	}

	public TextView getRight_text() {
		return rightText;
	}

	/**
	 * 该方法将mianText.setTextColor 为color.
	 * leftText.setTextColor，rightText.setTextColor为color
	 * @param color
	 */
	public void setAllColor(int color) {
		this.color = color;
		mainText.setTextColor(color);
		leftText.setTextColor(color);
		rightText.setTextColor(color);
	}

	/**
	 * Takes effect only at the next bindModel; the current background is not repainted here.
	 */
	public void setHasBg(boolean hasBg) {
		this.hasBg = hasBg;
	}
}
