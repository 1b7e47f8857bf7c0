/*
 * Shows the expandable detail grid under a quote: three blocks of four label/value TextView pairs,
 * each block inflated with the same child ids. A flag set through setIsIndex picks between an
 * index layout and a stock layout; it hides or shows the third block and rewrites the labels.
 * setData fills the values using the same flag. Call setIsIndex before setData so labels and
 * values follow the same mode; the flag starts false, the stock layout.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.RealModel;
import com.zenvono.cailaia.util.StringUtils;

/**
 * 此布局用于显示实时更多详细数据流
 */
public class RealInfoMoreRelativeLayout extends LinearLayout
{
    /**
     * False means the stock layout; only setIsIndex changes it.
     */
    private boolean isIndex = false;
    @ViewInject(R.id.block_first)
    private View topBlock;
    @ViewInject(R.id.block_second)
    private View secondBlock;
    @ViewInject(R.id.block_third)
    private View thirdBlock;

    private TextView topHighLabel, topLowLabel, topTurnoverLabel, topRatioLabel;
    private TextView topHighValue, topLowValue, topTurnoverValue, topRatioValue;
    private TextView secondLabel1, secondLabel2, secondLabel3, secondLabel4;
    private TextView secondValue1, secondValue2, secondValue3, secondValue4;
    private TextView thirdLabel1, thirdLabel2, thirdLabel3, thirdLabel4;
    private TextView thirdValue1, thirdValue2, thirdValue3, thirdLabel4Value;

    public RealInfoMoreRelativeLayout(Context context) {
        this(context, null);
    }

    public RealInfoMoreRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.block_real_info_more, this);
        // Injection must run before bindViews, which reads the three block fields it fills.
        ViewUtils.inject(this);
        bindViews();

        setOrientation(LinearLayout.VERTICAL);
    }
    /**
     * Each block reuses the ids first_label to fourth_label and first_value to fourth_value, so
     * each lookup is scoped to its block view; a lookup on this layout would return only the first
     * matching block's views.
     */
    private void bindViews() {
        topHighLabel = (TextView) topBlock.findViewById(R.id.first_label);
        topLowLabel = (TextView) topBlock.findViewById(R.id.second_label);
        topTurnoverLabel = (TextView) topBlock.findViewById(R.id.third_label);
        topRatioLabel = (TextView) topBlock.findViewById(R.id.fourth_label);

        topHighValue = (TextView) topBlock.findViewById(R.id.first_value);
        topLowValue = (TextView) topBlock.findViewById(R.id.second_value);
        topTurnoverValue = (TextView) topBlock.findViewById(R.id.third_value);
        topRatioValue = (TextView) topBlock.findViewById(R.id.fourth_value);

        //类似，换手，量比,内盘等
        secondLabel1 = (TextView) secondBlock.findViewById(R.id.first_label);
        secondLabel2 = (TextView) secondBlock.findViewById(R.id.second_label);
        secondLabel3 = (TextView) secondBlock.findViewById(R.id.third_label);
        secondLabel4 = (TextView) secondBlock.findViewById(R.id.fourth_label);

        secondValue1 = (TextView) secondBlock.findViewById(R.id.first_value);
        secondValue2 = (TextView) secondBlock.findViewById(R.id.second_value);
        secondValue3 = (TextView) secondBlock.findViewById(R.id.third_value);
        secondValue4 = (TextView) secondBlock.findViewById(R.id.fourth_value);

        //类似，市值等
        thirdLabel1 = (TextView) thirdBlock.findViewById(R.id.first_label);
        thirdLabel2 = (TextView) thirdBlock.findViewById(R.id.second_label);
        thirdLabel3 = (TextView) thirdBlock.findViewById(R.id.third_label);
        thirdLabel4 = (TextView) thirdBlock.findViewById(R.id.fourth_label);

        thirdValue1 = (TextView) thirdBlock.findViewById(R.id.first_value);
        thirdValue2 = (TextView) thirdBlock.findViewById(R.id.second_value);
        thirdValue3 = (TextView) thirdBlock.findViewById(R.id.third_value);
        thirdLabel4Value = (TextView) thirdBlock.findViewById(R.id.fourth_value);
    }

    //对标签的显示做修改
    public void refreshLabels() {
        // Index mode uses only the first slot of the second block and blanks the other three; the
        // third block's labels are left as they are because setIsIndex hides that block.
        if (isIndex) {
            topHighLabel.setText("最高");
            topLowLabel.setText("最低");
            topTurnoverLabel.setText("换手率");
            topRatioLabel.setText("量比");
            secondLabel1.setText("成交量");
            secondLabel2.setText("");
            secondLabel3.setText("");
            secondLabel4.setText("");
        } else {
            topHighLabel.setText("最高");
            topLowLabel.setText("最低");
            topTurnoverLabel.setText("涨停");
            topRatioLabel.setText("跌停");
            secondLabel1.setText("换手率");
            secondLabel2.setText("量比");
            secondLabel3.setText("内盘");
            secondLabel4.setText("外盘");

            // The fourth slot of the third block stays empty.
            thirdLabel1.setText("市净率");
            thirdLabel2.setText("市盈率");
            thirdLabel3.setText("总市值");
            thirdLabel4.setText("");
        }
    }

    public void setData(RealModel realModel) {
        //数据值
        topHighValue.setText(realModel.getHighPx());
        topLowValue.setText(realModel.getLowPx());

        // A value that does not parse counts as 0 and gives white in the checks below; a positive
        // value gives red and a negative one green.
        float lastPx = StringUtils.parseFloatOrDefault(realModel.getHighPx(), 0);
        float openPx = StringUtils.parseFloatOrDefault(realModel.getLowPx(), 0);

        if (lastPx > 0) {
            topHighValue.setTextColor(getResources().getColor(R.color.red));
        } else if (lastPx < 0) {
            topHighValue.setTextColor(getResources().getColor(R.color.green));
        } else {
            topHighValue.setTextColor(getResources().getColor(R.color.white));
        }

        if (openPx > 0) {
            topLowValue.setTextColor(getResources().getColor(R.color.red));
        } else if (openPx < 0) {
            topLowValue.setTextColor(getResources().getColor(R.color.green));
        } else {
            topLowValue.setTextColor(getResources().getColor(R.color.white));
        }

        if (isIndex) {
            // The top row shows turnover ratio and volume ratio with a percent sign appended, e.g.
            // "1.25" becomes "1.25%", and only volume is shown in the second block.
            topTurnoverValue.setText(realModel.getTurnOverRatio() + "%");
            topRatioValue.setText(realModel.getVolRatio() + "%");
            secondValue1.setText(StringUtils.formatAmount(realModel.getVolume(), "", 0));
            secondValue2.setText("");
            secondValue3.setText("");
            secondValue4.setText("");
        } else {
            // Stock mode puts the limit-up and limit-down prices in the top row, always colored
            // red and green, and moves the turnover and volume ratios to the second block.
            topTurnoverValue.setText(realModel.getUpPx());
            topRatioValue.setText(realModel.getDownPx());
            secondValue1.setText(realModel.getTurnOverRatio() + "%");
            secondValue2.setText(realModel.getVolRatio() + "%");
            // Inner volume, outer volume and market value all go through StringUtils.formatAmount
            // with an empty suffix and 0 as its last argument.
            secondValue3.setText(StringUtils.formatAmount(realModel.getInnerVolume(), "", 0));
            secondValue4.setText(StringUtils.formatAmount(realModel.getOuterVolume(), "", 0));
            thirdValue1.setText(realModel.getDynPbRate());
            thirdValue2.setText(realModel.getPeRate());
            thirdValue3.setText(StringUtils.formatAmount(realModel.getMarketValue(), "", 0));
            thirdLabel4Value.setText("");

            topTurnoverValue.setTextColor(getResources().getColor(R.color.red));
            topRatioValue.setTextColor(getResources().getColor(R.color.green));
        }
    }

    public void setIsIndex(boolean aIndex) {
        isIndex = aIndex;
        if (isIndex) {
            // Visibility is set before refreshLabels, so the block layout and the labels switch
            // together; values already shown stay until setData runs again.
            thirdBlock.setVisibility(View.GONE);
        } else {
            thirdBlock.setVisibility(View.VISIBLE);
        }
        refreshLabels();
    }
}
