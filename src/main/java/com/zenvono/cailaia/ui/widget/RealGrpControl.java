/*
 * Draws one side of an order book, buy or sell, as five rows of label, price and volume parsed
 * from a comma-separated string. Width comes from an exact spec or else from the view passed to
 * setParent, so setParent must be called first. Height defaults to seven character widths unless
 * setHeight fixes it. Of setData, setTyle and setBaseValue, only setData requests a redraw; the
 * other two take effect at the next draw.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.util.CanvasUtils;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

public class RealGrpControl extends View {

	private ViewGroup parent = null;
	private Context context = null;
	/** 高度是否被设置 */
	private boolean heightSet = false;
	private float viewWidth;
	private float viewHeight;
	private int rowHeight;
	private float textSize;
	private float buyTextWidth;
	private int type = 0;
	private String data = "";
	// 决定价格颜色的比较基准值
	private float baseValue = 0;

	// 构造方法
	public RealGrpControl(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RealGrpControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// The size goes onto the shared static paint before measuring, because buyTextWidth is
		// measured with that paint and sets the default height.
		textSize = context.getResources().getDimension(R.dimen.minute_grp_textsize);
		CanvasUtils.textPaint.setTextSize(textSize);
		buyTextWidth = CanvasUtils.getTextWidth("买", CanvasUtils.textPaint);
	}

	/**
	 * 设置控件宽度
	 * 
	 * @param widthMeasureSpec
	 * @return
	 */
	private int measureWidth(int widthMeasureSpec) {
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		int specSize = MeasureSpec.getSize(widthMeasureSpec);
		// 针对控件不同的的类型进行设置
		if (specMode != MeasureSpec.EXACTLY) {
			// 这种情况下，根据父布局的测量宽度来设置大小
			int parentWidth = parent.getMeasuredWidth();
			if (specMode == MeasureSpec.AT_MOST) {// 没有精确值，但是上限确定了，则宽度不应该超过父布局
				specSize = Math.min(parentWidth, specSize);
			} else {
				specSize = parentWidth;
			}
		}
		viewWidth = specSize;
		return specSize;
	}

	/**
	 * 设置控件高度
	 * 
	 * @param heightMeasureSpec
	 * @return
	 */
	private int measureHeight(int heightMeasureSpec) {

		int specMode = MeasureSpec.getMode(heightMeasureSpec);
		int specSize = MeasureSpec.getSize(heightMeasureSpec);
		if (specMode != MeasureSpec.EXACTLY) {
			// 期望高度为七个文字的宽度
			int desired = (int) (7 * buyTextWidth + 0.5f);
			if (specMode == MeasureSpec.AT_MOST) {
				specSize = Math.min(desired, specSize);
			} else {
				specSize = desired;
			}
		}
		// A height from setHeight overrides the measured one and is split into six rows. Otherwise
		// the measured height is split into eight with integer division: 129 gives rows of 16, and
		// setHeight(300) gives rows of 50.
		if (heightSet) {
			specSize = (int) viewHeight;
			rowHeight = specSize / 6;
		} else {
			rowHeight = specSize / 8;
			viewHeight = specSize;
		}
		return specSize;
	}

	public void setData(int type, String data) {

		// Blank or unchanged data is ignored, so the type changes only together with new data, and
		// this method cannot bring back the placeholder rows.
		if (!StringUtils.isBlank(data) && !data.equals(this.data)) {
			this.type = type;
			this.data = data;
			postInvalidate();
		}
	}

	public int getTyle() {
		return type;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		boolean convert = StringUtils.isBlank(data);
		String[] arrays = null;
		int step = rowHeight;
		// Rows are centred half a step into each slot. Buy rows run down from the top, while sell
		// rows start half a step above the bottom and step upward. So level 1 is the top buy row
		// and the bottom sell row.
		float position = step / 2.0f;
		String dataHead = "";
		// 买,卖
		switch (type) {
		case 0:
			dataHead = "买";
			break;
		default:
			dataHead = "卖";
			position = viewHeight - step / 2.0f;
			step = -step;
			break;
		}
		CanvasUtils.clipRect(0, 0, viewWidth, viewHeight, canvas);
		if (convert) {
			// With no data, indices 2, 5, 8, 11 and 14 pass the test, so five placeholder rows
			// numbered 1 to 5 are drawn.
			for (int i = 0; i < 16; i++) {
				if ((i + 1) % 3 == 0) {
					int count = i / 3 + 1;
					// draw Text 买
					int textColor = context.getResources().getColor(R.color.stock_details_day_text);
					CanvasUtils.textPaint.setColor(textColor);
					CanvasUtils.drawAlignedText(dataHead + count , textSize,0,
							position, 1, 32, canvas);
					// 0.数量
					CanvasUtils.drawAlignedText("0", textSize,
							viewWidth - textSize/5,
							position, 2, 32, canvas);
					// 0.价格Text
					CanvasUtils.textPaint.setColor(textColor);
					CanvasUtils.drawAlignedText("0.00", textSize, viewWidth / 2,
							position, 4, 32, canvas);
					position += step;
				}
			}
		} else {
			arrays = data.split(",");
			int length = arrays.length;
			// Fields come in groups of three: for a drawn row at index i, field i-2 is the price,
			// field i-1 is the volume, and the third field is not read. Running the loop up to
			// length itself lets a final group that lacks its third field still draw; for example,
			// 14 fields give five rows.
			for (int i = 0; i < length + 1; i++) {
				if ((i + 1) % 3 == 0) {
					int count = i / 3 + 1;
					// draw buy
					int textColor = context.getResources().getColor(R.color.stock_details_day_text);
					CanvasUtils.textPaint.setColor(textColor);
					CanvasUtils.drawAlignedText(dataHead + count, textSize,0,
							position, 1, 32, canvas);
					// draw number
					String number = StringUtils.isBlank(arrays[i - 1]) ? "0"
							: ((Integer.parseInt(arrays[i - 1])) / 100) + "";
					CanvasUtils.drawAlignedText(number, textSize,viewWidth - textSize/5, position,
							2, 32, canvas);
					// draw price as the color of the number
					float price = StringUtils.isBlank(arrays[i - 2]) ? 0 : Float.parseFloat(arrays[i - 2]);
					int color = (price>baseValue)?
							context.getResources().getColor(R.color.stock_details_day_red_text):(price<baseValue)?
									context.getResources().getColor(R.color.stock_details_day_green_text):textColor;
					// The price is red when it is above baseValue (the previous close), green
					// when below, and the default text colour when equal.
					CanvasUtils.textPaint.setColor(color);
					// The price is drawn from the original string, so its formatting is kept; the
					// parsed float serves only to pick the colour.
					CanvasUtils.drawAlignedText(arrays[i - 2], textSize,
							viewWidth / 2, position, 4,
							32, canvas);
					Logger.log("RealGrpControl  data" + count + ":"
							+ arrays[i - 1] + " " + arrays[i - 2] + " "
							+ "position" + count + ":" + position, 0);
					position += step;
				}
			}
		}
		// 打印绘画确定的高度
		Logger.log("RealGrpControl height:" + viewHeight, 0);
		canvas.restore();

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The size set by super.onMeasure is replaced here, and measureHeight also fixes
		// rowHeight, which onDraw relies on.
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	// setter getter方法
	public void setHeight(float vHeight) {
		// A height of 0 is ignored. Any other value locks the height and switches to six rows;
		// postInvalidate only redraws, so the layout picks up the new height at its next measure.
		if (vHeight != 0) {
			this.viewHeight = vHeight;
			heightSet = true;
			postInvalidate();
		}
	}

	public void setParent(ViewGroup parent) {
		this.parent = parent;
	}

	public void setTyle(int type) {
		this.type = type;
	}

	/**
	 * Like setTyle, takes effect on the next draw; MinuteFragment sets it just before new data.
	 */
	public void setBaseValue(float baseValue) {
		this.baseValue = baseValue;
	}
}
