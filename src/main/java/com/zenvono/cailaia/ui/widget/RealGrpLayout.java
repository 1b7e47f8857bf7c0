/*
 * Inflates a block holding two RealGrpControl rows, an upper and a lower one, and feeds both the
 * same base price, their own quote strings and an optional row height. The constructor links each
 * control back to this layout and tags them 0 and 1.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.util.StringUtils;

/**
 * 用于显示盘口数据（买盘，卖盘）
 */
public class RealGrpLayout extends LinearLayout
{
    private RealGrpControl upperControl;
    private RealGrpControl lowerControl;

    public RealGrpLayout(Context context) {
        this(context, null);
    }

    public RealGrpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.block_real_grp, this);
        upperControl = (RealGrpControl) findViewById(R.id.upper_grp_control);
        lowerControl = (RealGrpControl) findViewById(R.id.lower_grp_control);
        //parent, style, tag
        upperControl.setParent(this);
        lowerControl.setParent(this);

        upperControl.setTyle(0);
        upperControl.setTyle(1);

        upperControl.setTag(0);
        lowerControl.setTag(1);
    }

    /**
     * Prices above the previous close show red and below it green; a blank one counts as 0.
     */
    public void setBaseValue(String preClose) {
        // A blank string gives 0; any other text must parse as a float or Float.parseFloat throws
        // NumberFormatException, e.g. "12.50" gives 12.5 for both rows.
        float baseValue = StringUtils.isBlank(preClose) ? 0 : Float.parseFloat(preClose);
        upperControl.setBaseValue(baseValue);
        lowerControl.setBaseValue(baseValue);
    }

    public void setQuotes(String upper, String lower) {
        upperControl.setData(1, upper);
        lowerControl.setData(0, lower);
    }

    public void setChildHeight(int showHeight) {
        // A height of 0 is ignored, so the rows keep their current height; any other value goes to
        // both rows as is.
        if (showHeight != 0) {
            upperControl.setHeight(showHeight);
            lowerControl.setHeight(showHeight);
        }
    }

}
