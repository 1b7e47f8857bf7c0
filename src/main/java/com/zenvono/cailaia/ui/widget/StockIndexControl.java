/*
 * Shows a quote title row: an optional name, the last price, the price change and the change rate,
 * with text sizes read from XML attributes and colors picked by the sign of the change. The
 * constructor reads the custom name and three sizes, falling back to dimension resources when no
 * attributes are given, then inflates the row and hides the name when none was set. bindModel
 * fills the texts and color; setAllColor and setHasBg let callers override the color and switch to
 * tinted backgrounds, and getColor reports the last color applied.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.RealListModel;
import com.zenvono.cailaia.util.StringUtils;

/**
 * 用来显示行情头部信息的，显示的固定区域：股票名称（指数名称），实时报价，涨跌价，涨跌幅
 */
public class StockIndexControl extends RelativeLayout
{
    @ViewInject(R.id.block_name_text)
    private TextView nameText;//股票名称
    @ViewInject(R.id.block_main_text)
    private TextView mainText;//实时行情
    @ViewInject(R.id.block_left_text)
    private TextView leftText;//涨跌幅价格
    @ViewInject(R.id.block_right_text)
    private TextView rightText;//涨跌幅比率

    //股票名称
    private String customName = "";
    /**
     * Sizes are in pixels as returned by TypedArray.getDimension and are applied with
     * COMPLEX_UNIT_PX, so they are not scaled for density a second time.
     */
    private float mainTextSize;
    private float leftTextSize;
    private float rightTextSize;
    private boolean hasBackground = false;
    private int currentColor;

    public StockIndexControl(Context context) {
        this(context, null, 0);
    }

    public StockIndexControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockIndexControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute indices 0 and 2 to 4 are read from the StockIndexControl styleable; a missing
        // dimension falls back to the same resource used when attrs is null.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StockIndexControl);
            customName = array.getString(0);
            mainTextSize = array.getDimension(2, getResources().getDimension(R.dimen.estandard_value));
            leftTextSize = array.getDimension(3, getResources().getDimension(R.dimen.dstandard_value));
            rightTextSize = array.getDimension(4, getResources().getDimension(R.dimen.dstandard_value));
            // The TypedArray must be recycled once reading is done.
            array.recycle();
        } else {
            mainTextSize = getResources().getDimension(R.dimen.estandard_value);
            leftTextSize = getResources().getDimension(R.dimen.dstandard_value);
            rightTextSize = getResources().getDimension(R.dimen.dstandard_value);
        }
        LayoutInflater.from(context).inflate(R.layout.block_index_row, this);
        ViewUtils.inject(this);

        // A blank custom name hides the name view for good; bindModel writes a name only when a
        // custom one was given, replacing it with the product name.
        if (!StringUtils.isBlank(customName)) {
            nameText.setText(customName);
        } else {
            nameText.setVisibility(GONE);
        }
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        currentColor = getResources().getColor(R.color.normal_text);
        hasBackground = false;
    }

    public void bindModel(RealListModel realListModel) {
        // Null or isNull models are skipped, leaving the previous texts and color.
        if (realListModel != null && !realListModel.isNull()) {
            // A change that fails to parse counts as 0 and takes the neutral branch; "-0.12" gives
            // green and "0.30" gives red.
            if (StringUtils.parseFloatOrDefault(realListModel.getPxChange(), 0) < 0) {
                currentColor = getResources().getColor(R.color.green);
                // Backgrounds are only swapped when setHasBg(true) was called before binding.
                if (hasBackground) {
                    setBackgroundDrawable(getResources().getDrawable(R.drawable.green_background));
                }
            } else if (StringUtils.parseFloatOrDefault(realListModel.getPxChange(), 0) > 0) {
                currentColor = getResources().getColor(R.color.red);
                if (hasBackground) {
                    setBackgroundDrawable(getResources().getDrawable(R.drawable.red_background));
                }
            } else {
                currentColor = getResources().getColor(R.color.normal_text);
                if (hasBackground) {
                    setBackgroundDrawable(getResources().getDrawable(R.drawable.neutral_background));
                }
            }

            if (!StringUtils.isBlank(customName)) {
                nameText.setText(realListModel.getProdName());
            }
            mainText.setText(realListModel.getLastPx());
            leftText.setText(realListModel.getPxChange());
            // The rate gets a percent sign appended, so "1.5" shows as "1.5%".
            rightText.setText(realListModel.getPxChangeRate() + "%");

            mainText.setTextColor(currentColor);
            // On a tile background change, rate and name text are drawn in the background color;
            // otherwise change and rate follow the sign color.
            int sideColor = hasBackground ? getResources().getColor(R.color.background) : currentColor;
            leftText.setTextColor(sideColor);
            rightText.setTextColor(sideColor);
            if (hasBackground) {
                nameText.setTextColor(getResources().getColor(R.color.background));
            }
        }
    }

    public int getColor() {
        return currentColor;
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

    public void setAllColor(int color) {
        // Unlike bindModel, this leaves the name text and the background as they are.
        currentColor = color;
        mainText.setTextColor(color);
        leftText.setTextColor(color);
        rightText.setTextColor(color);
    }

    public void setHasBg(boolean hasBg) {
        hasBackground = hasBg;
    }
}
