/*
 * Shows the quote header for a stock or index: a price row, open and previous close, volume and
 * amount (or their index equivalents), and a collapsible RealInfoMoreRelativeLayout with more
 * figures. setRealData stores the RealModel and pushes it into both this view and the detail
 * block, and setIndex switches the mode in both. Tapping the more button flips the expanded flag,
 * checks the button to match and starts a StretchAnimation on the detail block, built from the
 * height given to setShowHeight and a start height of 0.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.RealListModel;
import com.zenvono.cailaia.ui.model.RealModel;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.OnViewClickListener;
import com.zenvono.cailaia.util.StringUtils;
import com.zenvono.cailaia.util.StretchAnimation;

/**
 * 此布局用于显示实时行情基础数据
 */

public class RealInfoRelativeLayout extends RelativeLayout implements View.OnClickListener, OnViewClickListener
{
    /**
     * Stays -1 until setShowHeight is called; toggleMoreInfo passes it to the animation as is.
     */
    private int showHeight = -1;
    private int startHeight = 0;
    private StretchAnimation stretchAnimator;

    /**
     * Null until the first non-null setRealData; setIndex uses this to decide whether to write
     * placeholder labels.
     */
    private RealModel realData = null;//原始实时流数据;
    private boolean indexMode = false;

    @ViewInject(R.id.block_row_index)
    private MarketIndexControl stockIndex;
    @ViewInject(R.id.block_volumn_text)
    private TextView volumeText;//成交量
    @ViewInject(R.id.block_amount_text)
    private TextView amountText;//成交额或者换手率
    @ViewInject(R.id.block_second_first)
    private TextView leftLabel;
    @ViewInject(R.id.block_second_second)
    private TextView rightLabel;
    @ViewInject(R.id.block_third_first)
    private TextView openPriceText;//今开
    @ViewInject(R.id.block_third_second)
    private TextView preClosePriceText;//昨收
    @ViewInject(R.id.block_more_button)
    private AdjustRadioButton moreButton;
    @ViewInject(R.id.block_more_info)
    private RealInfoMoreRelativeLayout moreInfoLayout;

    /**
     * Mirrors the more button's checked state; only onClick changes it.
     */
    private boolean expanded = false;
    public RealInfoRelativeLayout(Context context) {
        this(context, null, 0);
    }

    public RealInfoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealInfoRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.block_real_info, this);
        ViewUtils.inject(this);
        moreButton.setChecked(expanded);
        moreButton.setOnClickListener(this);
    }

    /**
     * Only index mode writes labels here; amountText gets a label string until data arrives and
     * bindRealData overwrites it.
     */
    private void applyIndexLabels() {
        if (indexMode) {
            leftLabel.setText(getResources().getString(R.string.str_label_volume));
            rightLabel.setText(getResources().getString(R.string.str_label_exchange_rate));
            amountText.setText(getResources().getString(R.string.str_label_amount));
        }
    }

    private void bindRealData() {

        int color;
        //收盘价<实时价
        if (realData.getFloatPreClosePx() < realData.getFloatLastPx()) {
            color = (getResources().getColor(R.color.red));
        } else if (realData.getFloatPreClosePx() > realData.getFloatLastPx()) {
            color = (getResources().getColor(R.color.green));
        } else {
            color = (getResources().getColor(R.color.black));
        }
        // Copies only the fields the price row needs into a fresh RealListModel; setAllColor then
        // sets the row's text color to the color chosen above.
        RealListModel realListModel = new RealListModel();
        realListModel.setPxChangeRate(realData.getPxChangeRate());
        realListModel.setPxChange(realData.getPxChange());
        realListModel.setLastPx(realData.getLastPx());
        realListModel.setPreClosePx(realData.getPreClosePx());

        realListModel.setFinianceMIC(realData.getFinianceMIC());
        realListModel.setProdCodes(realData.getProdCodes());
        realListModel.setProdName(realData.getProdName());

        stockIndex.bindModel(realListModel);
        stockIndex.setAllColor(color);

        openPriceText.setText(realData.getOpenPx());
        preClosePriceText.setText(realData.getPreClosePx());

        if (!indexMode) {
            volumeText.setText(StringUtils.formatAmount(realData.getVolume(), "", 0));
            amountText.setText(StringUtils.formatAmount(realData.getAmount(), "", 0));
        } else {
            leftLabel.setText(getResources().getString(R.string.str_label_volume));
            rightLabel.setText(getResources().getString(R.string.str_label_exchange_rate));
            volumeText.setText(StringUtils.formatAmount(realData.getAmount(), "", 0));
            amountText.setText(realData.getTurnOverRatio() + "%");//换手率
        }
    }

    public void toggleMoreInfo() {
        Logger.log("RealInfoRelativeLayout showMoreReal " + showHeight, 0);

        // A new animator is built on every toggle from the current showHeight and startHeight.
        stretchAnimator = new StretchAnimation(showHeight, startHeight, StretchAnimation.TYPE.vertical, 250);
        stretchAnimator.setInterpolator(new AccelerateInterpolator());
        stretchAnimator.setDuration(250);
        stretchAnimator.setListener((OnViewClickListener) this);
        stretchAnimator.startAnimation(moreInfoLayout);
    }

    @Override
    public void onViewClick(View v) {

    }

    public void collapseMoreInfo() {
        // Sets the height to 0 directly with no animation and leaves expanded and the button's
        // checked state unchanged, so the next tap still flips from the old state.
        ViewGroup.LayoutParams params =  moreInfoLayout.getLayoutParams();
        params.height = 0;
        moreInfoLayout.setLayoutParams(params);
    }
    public RealInfoMoreRelativeLayout getMoreInfoControl()
    {
        return moreInfoLayout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.block_more_button:
            {
                expanded =!expanded;
                moreButton.setChecked(expanded);
                toggleMoreInfo();
            }
                break;
        }
    }

    public void setIndex(boolean isIndex) {
        indexMode = isIndex;
        moreInfoLayout.setIsIndex(isIndex);
        // Once data is bound, bindRealData sets the index labels itself, so placeholders are only
        // written before that.
        if (realData == null) {
            applyIndexLabels();
        }
    }
    //用来绑定实时数据
    public void setRealData(RealModel realData) {
        // A null model is ignored, and the previous data stays on screen.
        if (realData != null) {
            this.realData = realData;
            bindRealData();
            moreInfoLayout.setData(realData);
        }

    }
    public void setShowHeight(int showHeight) {
        this.showHeight = showHeight;
    }
}
