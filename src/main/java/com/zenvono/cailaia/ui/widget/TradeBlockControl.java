/*
 * Builds a stock order form for buying or selling: a code input with a suggestion list, a price
 * field stepped by up and down buttons, a quantity field and two action buttons. The bound quote
 * (realModel), the available funds and the buy/sell mode together set the buy or sell maximum
 * shown in availableText. validateEntrust checks the form against those maximums before it copies
 * the form into a request model. Button clicks, with an action code from 0 to 3, and suggestion
 * picks go to a StockCallback set by the host. setIsBuy clears the fields and restyles the form
 * but keeps the quote, the funds and the stored maximums.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.RealModel;
import com.zenvono.cailaia.ui.model.StockModel;
import com.zenvono.cailaia.ui.model.request.EntrustsRequestModel;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TradeBlockControl extends LinearLayout implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    @ViewInject(R.id.trade_item5_leftbtn)
    private ImageView iconLeft;
    @ViewInject(R.id.trade_item5_rightbtn)
    private ImageView iconRight;
    @ViewInject(R.id.trade_input)
    private EditText stockCodeInput;
    @ViewInject(R.id.trade_price_down_layout)
    private RelativeLayout priceDownLayout;
    @ViewInject(R.id.trade_price_up_layout)
    private RelativeLayout priceUpLayout;
    @ViewInject(R.id.trade_price)
    EditText priceInput;
    @ViewInject(R.id.trade_item2_leftprice)
    TextView downPriceText;
    @ViewInject(R.id.trade_item2_rightprice)
    TextView upPriceText;
    @ViewInject(R.id.trade_count)
    EditText quantityInput;
    @ViewInject(R.id.trade_available_content)
    TextView availableText;
    /**
     * 可卖/可买
     */
    @ViewInject(R.id.trade_available_layout)
    TextView labelText;
    /**
     * 左按钮（买入/卖出）
     */
    @ViewInject(R.id.trade_buy_button)
    private Button leftButton;
    /**
     * 右按钮
     */
    @ViewInject(R.id.trade_sell_button)
    private Button rightButton;
    @ViewInject(R.id.suggest_listview)
    ListView suggestListView;
    /** 当前行情信息 */
    RealModel realModel;
    /**
     * 可用资金
     */
    private double availFund = 0;
    /* 可买股数 */
    private long maxBuyQuantity = 0;
    /* 可卖股数 */
    private long maxSellQuantity = 0;
    /** 当前为买入还是卖出 */
    private boolean buyMode = true;
    /** 是否高精度（价格走0.001） */
    boolean highPrecision = false;
    /**
     * Backing list for suggestAdapter; setSuggestions and onItemClick change it in place and then
     * notify the adapter.
     */
    private List<StockModel> suggestions;
    /* 股票代码自动匹配列表 */
    private StockAdapter suggestAdapter;
    /**
     * Null until setOnTradeBlockListener is called; every dispatch method skips the callback while
     * it is null.
     */
    private StockCallback tradeBlockListener = null;

    public TradeBlockControl(Context context) {
        this(context, null);
    }

    public TradeBlockControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come first so that ViewUtils.inject finds the views named by the
        // @ViewInject ids inside this layout.
        LayoutInflater.from(context).inflate(R.layout.trade_fragment, this);
        ViewUtils.inject(this);

        // 分辨率自适应处理
        ViewGroup.LayoutParams iconLeftLp = iconLeft.getLayoutParams();
        // Icons scale from a 1080 px wide design: on a 720 px screen, 720*44/1080 is 29 px after
        // integer division, and the height is set equal to keep them square.
        iconLeftLp.width = CLAApplication.screenWidth * 44 / 1080;
        iconLeftLp.height = iconLeftLp.width;
        iconLeft.setLayoutParams(iconLeftLp);
        ViewGroup.LayoutParams iconRightLp = iconRight.getLayoutParams();
        iconRightLp.width = CLAApplication.screenWidth * 44 / 1080;
        iconRightLp.height = iconRightLp.width;
        iconRight.setLayoutParams(iconRightLp);
        ViewGroup.LayoutParams priceLowLp = priceDownLayout.getLayoutParams();
        // The price step buttons take their layout height as their width, which makes them square.
        priceLowLp.width = priceLowLp.height;
        priceDownLayout.setLayoutParams(priceLowLp);
        ViewGroup.LayoutParams priceHighLp = priceUpLayout.getLayoutParams();
        priceHighLp.width = priceHighLp.height;
        priceUpLayout.setLayoutParams(priceHighLp);

        // 设置监听
        priceInput.addTextChangedListener(new DecimalInputWatcher(this));
        stockCodeInput.addTextChangedListener(new EmptyInputWatcher(this));
        quantityInput.addTextChangedListener(new HintVisibilityWatcher(this));
        priceDownLayout.setOnClickListener(this);
        priceUpLayout.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // 加载代码补全列表
        suggestions = new ArrayList<StockModel>();
        suggestAdapter = new StockAdapter(this, context, suggestions);
        suggestListView.setAdapter(suggestAdapter);
        suggestListView.setOnItemClickListener(this);
    }

    /**
     * 价格上调/下调
     * 
     * @param vid
     */
    private void adjustPrice(int vid) {
        // An empty price field, as after a mode switch, steps from zero. Other text must be a
        // decimal number, because the BigDecimal constructor throws on non-numeric text.
        String priceText = priceInput.getText().toString().trim();
        BigDecimal priceWrapper = new BigDecimal(StringUtils.isBlank(priceText) ? "0" : priceText);
        switch (vid) {
        case R.id.trade_price_up_layout:
            if (TradeBlockControl.this.highPrecision) {
                // new BigDecimal(float) keeps the float's binary value, so the step is not exactly
                // 0.01; for example 10.00 plus about 0.0099999998 is rounded by setScale below to
                // 10.01.
                priceWrapper = priceWrapper.add(new BigDecimal(
                        (float) 0.001));
            } else {
                priceWrapper = priceWrapper.add(new BigDecimal(
                        (float) 0.01));
            }
            break;
        case R.id.trade_price_down_layout:
            if (TradeBlockControl.this.highPrecision) {
                priceWrapper = priceWrapper.subtract(new BigDecimal(
                        (float) 0.001));
            } else {
                priceWrapper = priceWrapper.subtract(new BigDecimal(
                        (float) 0.01));
            }
            break;
        }
        // Stepping down from 0.00 would go negative, so the price is clamped to zero.
        if (priceWrapper.floatValue() < 0) {
            priceWrapper = new BigDecimal(0);
        }
        // 格式化数字
        BigDecimal priceNumber = null;
        // Rounding half up to 3 or 2 decimals removes the float noise from the step and fixes how
        // many digits the field shows.
        if (highPrecision) {
            priceNumber = priceWrapper.setScale(3,
                    BigDecimal.ROUND_HALF_UP);
        } else {
            priceNumber = priceWrapper.setScale(2,
                    BigDecimal.ROUND_HALF_UP);
        }
        priceInput.setText(priceNumber.toString());
        // 设置光标位置
        priceInput.setSelection(priceNumber.toString().length());

        // Only buy mode recomputes its maximum from the new price; the sell maximum does not
        // depend on price.
        if (TradeBlockControl.this.buyMode) {
            setCanBuy(priceNumber.toString());
        }
    }

    /**
     * 校验交易表单，若校验成功，相关数据填写到model中
     * 
     * @param trade
     * @return
     */
    public int validateEntrust(EntrustsRequestModel trade) {
        // Returns 0 when the stock code is blank, and then nothing is checked or filled. Otherwise
        // it returns the first failing check: 1 for a blank price, 2 for a blank or non-numeric
        // quantity, 4 or 3 for a quantity that is zero or above the buy or sell maximum, 6 or 5
        // for the last-price rule, and 8 for a buy that is not a multiple of 100. A result of 7
        // means the request model was filled.
        int result = 0;

        String stockCode = stockCodeInput.getText().toString().trim();
        String price = priceInput.getText().toString().trim();
        String count = quantityInput.getText().toString().trim();
        // Text that does not parse falls back to 0, which counts as a multiple of 100, but such
        // text is already stopped by code 2. For example, "250" leaves 250 % 100 = 50, so a buy of
        // 250 fails with 8.
        boolean modulo = StringUtils.parseFloatOrDefault(count, 0) % 100 == 0;
        // 股票代码为空时忽略
        if (StringUtils.isBlank(stockCode)) {

        }
        // 校验完毕,提交
        else {
            // 委托价格为空
            if (StringUtils.isBlank(price)) {
                result = 1;
            }
            // 委托数量为空或者非数字
            else if (StringUtils.isBlank(count) || !StringUtils.isNumeric(count)) {
                result = 2;
            }
            // 委托数量非法
            else {
                long entrustQuantity = StringUtils.parseLongSafe(count);
                if (buyMode) {
                    // 超出可买数量
                    if (entrustQuantity == 0 || maxBuyQuantity == 0
                            || entrustQuantity > maxBuyQuantity) {
                        result = 4;
                    }
                    // 最新价不高于跌停价时买入
                    else if ((trade.getEntrustBSType() == 0 || trade
                            .getEntrustBSType() == 1)
                            && realModel != null
                            && StringUtils.parseFloatOrDefault(
                                    realModel.getLastPx(), 0f) <= StringUtils
                                    .parseFloatOrDefault(
                                            realModel.getDownPx(), 0f)) {
                        result = 6;
                    }
                    // 非100的整数倍
                    else if (!modulo) {
                        result = 8;
                    }
                } else {
                    // 超出可卖数量
                    if (entrustQuantity == 0 || maxSellQuantity == 0
                            || entrustQuantity > maxSellQuantity) {
                        result = 3;
                    }
                    // 最新价不低于开盘价时卖出
                    else if ((trade.getEntrustBSType() == 2 || trade
                            .getEntrustBSType() == 3)
                            && realModel != null
                            && StringUtils.parseFloatOrDefault(
                                    realModel.getLastPx(), 0f) >= StringUtils
                                    .parseFloatOrDefault(
                                            realModel.getOpenPx(), 0f)) {
                        result = 5;
                    }
                }
            }
            // 校验完毕，相关数据填写到model中
            if (result == 0) {
                trade.setStockCode(stockCode);
                trade.setEntrustPrice(price);
                trade.setEntrustQuantity(count);
                // No quote may be bound yet, e.g. while the first one is on its way.
                if (realModel != null) {
                    trade.setStockName(realModel.getProdName());
                }
                result = 7;
            }
        }
        return result;
    }

    public int validateEntrustWithPrice(EntrustsRequestModel trade,
            String price) {
        // Like validateEntrust, but the caller supplies the price, and it is checked first, so a
        // blank price gives 1 even when the code is blank. There is no last-price or lot-size
        // check, and the stock name is never set.
        int result = 0;

        // 委托价格为空
        if (StringUtils.isBlank(price)) {
            result = 1;
        } else {
            String stockCode = stockCodeInput.getText().toString().trim();
            String count = quantityInput.getText().toString().trim();

            // 股票代码为空时忽略
            if (StringUtils.isBlank(stockCode)) {

            }
            // 校验完毕,提交
            else {
                // 委托数量为空或者非数字
                if (StringUtils.isBlank(count) || !StringUtils.isNumeric(count)) {
                    result = 2;
                }
                // 委托数量非法
                else {
                    float entrustQuantity = StringUtils.parseLongSafe(count);
                    if (buyMode) {
                        // 超出可买数量
                        if (entrustQuantity == 0 || maxBuyQuantity == 0
                                || entrustQuantity > maxBuyQuantity) {
                            result = 4;
                        }
                    } else {
                        // 超出可卖数量
                        if (entrustQuantity == 0 || maxSellQuantity == 0
                                || entrustQuantity > maxSellQuantity) {
                            result = 3;
                        }
                    }
                }
                // 校验完毕，相关数据填写到model中
                if (result == 0) {
                    trade.setStockCode(stockCode);
                    trade.setEntrustPrice(price);
                    trade.setEntrustQuantity(count);
                    result = 7;
                }
            }
        }

        return result;
    }

    /**
     * Forwards a button click with its action code; the click is dropped when no listener is set.
     */
    protected void dispatchButtonClick(View v, int actionCode) {
        if (tradeBlockListener != null) {
            tradeBlockListener.onViewClick(v, actionCode);
        }
    }

    /**
     * 重新绑定当前股票，填充价格信息
     * 
     * @param realModel
     * @param needFillPrice
     */
    public void bindRealModel(RealModel realModel, boolean needFillPrice) {
        // The quote is stored even when it is null, and a null quote turns off the last-price
        // checks in validateEntrust.
        this.realModel = realModel;
        if (realModel != null) {

            // Both blocks test the same flag: when filling, the last price and the product code
            // replace the inputs with the cursor at the end, and the suggestion list is hidden.
            if (needFillPrice) {
                priceInput.setText(realModel.getLastPx());
                priceInput.setSelection(realModel.getLastPx().length());
            }
            if (needFillPrice) {
                stockCodeInput.setText(realModel.getProdCodes());
                stockCodeInput.setSelection(realModel.getProdCodes().length());
                suggestListView.setVisibility(View.GONE);
            }

            upPriceText.setText(realModel.getUpPx());
            downPriceText.setText(realModel.getDownPx());

            // 重新计算可用资金信息
            if (availFund == 0) {
                Logger.log("TradeBlockControl setAvailFund availFund is 0",
                        0);
            } else {
                if (buyMode) {
                    // The float last price is turned into text so that setCanBuy can parse it; the
                    // sell branch only re-renders the stored sell maximum.
                    setCanBuy("" + realModel.getFloatLastPx());
                } else {
                    setCanSell("" + maxSellQuantity);
                }
            }
        }
    }

    protected void dispatchStockSelected(StockModel stockModel) {
        if (tradeBlockListener != null) {
            tradeBlockListener.onStockSelected(stockModel);
        }
    }
    /**
     * Hands the given text to the listener's onCodeSelected callback, if a listener is set.
     */
    protected void dispatchPriceChanged(String price) {
        if (tradeBlockListener != null) {
        	tradeBlockListener.onCodeSelected(price);
        }
    }

    /**
     * Refills the list given to the adapter in place and then notifies the adapter so the rows
     * redraw.
     */
    public void setSuggestions(List<StockModel> stocks) {
        suggestions.clear();
        suggestions.addAll(stocks);
        suggestAdapter.notifyDataSetChanged();
    }

    public boolean isBuyMode() {
        return buyMode;
    }

    public void clearAvailableText() {
        availableText.setText(R.string.HOLDING_FUND_EMPTY);
    }

    /**
     * Clears the quantity and restores the hint for the current mode.
     */
    public void resetQuantityInput() {
        this.quantityInput.setText("");
        if (buyMode) {
            quantityInput.setHint(R.string.BUY_QUANTITY_HINT);
        } else {
            quantityInput.setHint(R.string.SELL_QUANTITY_HIHT);
        }
    }

    public Button getTrade_leftbtn() {
        return this.leftButton;
    }

    public Button getTrade_rightbtn() {
        return rightButton;
    }

    @Override
    public void onClick(View v) {
        // Action codes: the left button sends 0 in buy mode and 2 in sell mode, and the right
        // button sends 1 and 3.
        switch (v.getId()) {
        // 价格升
        case R.id.trade_price_up_layout:
            adjustPrice(v.getId());
            break;
        // 价格降
        case R.id.trade_price_down_layout:
            adjustPrice(v.getId());
            break;
        // 左按钮
        case R.id.trade_buy_button:
            if (buyMode) {
                dispatchButtonClick(v, 0);
            } else {
                dispatchButtonClick(v, 2);
            }
            break;
        // 右按钮
        case R.id.trade_sell_button:
            if (buyMode) {
                dispatchButtonClick(v, 1);
            } else {
                dispatchButtonClick(v, 3);
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes suggestions directly, so the list must match what the adapter shows.
        StockModel model = suggestions.get(position);
        dispatchStockSelected(model);
        // 隐藏列表
        stockCodeInput.setText(model.getProdCode());
        stockCodeInput.setSelection(model.getProdCode().length());
        suggestListView.setVisibility(View.GONE);
        suggestions.clear();
        suggestAdapter.notifyDataSetChanged();
    }

    public void setAvailFund(double availFund) {
        // Recomputes the buy maximum from the bound quote's last price; in sell mode or with no
        // quote, only the fund value is stored.
        this.availFund = availFund;
        if (realModel != null && buyMode) {
            setCanBuy(realModel.getLastPx());
        }
    }

    /**
     * A blank price, zero funds, a non-numeric price or a zero price each set the buy maximum to 0
     * and show the empty placeholder.
     */
    public void setCanBuy(String price) {
        if (StringUtils.isBlank(price)) {
            Logger.log("TradeBlockControl setAvailFund price is null",
                    0);
            maxBuyQuantity = 0;
            availableText.setText(R.string.HOLDING_FUND_EMPTY);
        } else if (availFund == 0) {
            Logger.log("TradeBlockControl setAvailFund availFund is 0",
                    0);
            maxBuyQuantity = 0;
            availableText.setText(R.string.HOLDING_FUND_EMPTY);
        } else if (!StringUtils.isNumeric(price) || StringUtils.parseFloatOrDefault(price, 0) == 0) {
            Logger.log("TradeBlockControl setAvailFund price is not number",
                    0);
            maxBuyQuantity = 0;
            availableText.setText(R.string.HOLDING_FUND_EMPTY);
        } else {
            // Whole shares the funds can pay for, truncated by the long cast: 10000 at 12.5 gives
            // 800, and 10000 at 12.3 gives 813. The result is not rounded to lots of 100, so
            // validateEntrust's multiple-of-100 check still applies. The default of 1 is not
            // reached, because zero and non-numeric prices are caught above.
            maxBuyQuantity = (long) (availFund / StringUtils.parseFloatOrDefault(price, 1));
            availableText.setText(StringUtils.formatAmount(maxBuyQuantity + "",
                    "股", 0));
        }
    }

    /**
     * Blank or non-numeric text zeroes the sell maximum and shows the placeholder; otherwise the
     * same text is parsed into the maximum and shown.
     */
    public void setCanSell(String quantity) {
        if (StringUtils.isBlank(quantity) || !StringUtils.isNumeric(quantity)) {
            availableText.setText(R.string.HOLDING_FUND_EMPTY);
            maxSellQuantity = 0;
        } else {
            maxSellQuantity = StringUtils.parseLongSafe(quantity);
            availableText.setText(StringUtils.formatAmount(quantity + "", "股",
                    0));
        }
    }

    /**
     * Sets the sell maximum without touching availableText; setCanSell is the method that also
     * displays it.
     */
    public void setCansellData(long maxSellQuantity) {
        this.maxSellQuantity = maxSellQuantity;
    }

    public void setIsBuy(boolean isBuy) {
        // All inputs and limit texts are cleared, and the buttons, hints and label are restyled
        // for the mode; realModel, availFund and both maximums are kept.
        this.buyMode = isBuy;
        clearAvailableText();
        stockCodeInput.setText("");
        quantityInput.setText("");
        priceInput.setText("");
        upPriceText.setText(R.string.HOLDING_FUND_EMPTY);
        downPriceText.setText(R.string.HOLDING_FUND_EMPTY);
        suggestListView.setVisibility(View.GONE);

        if (isBuy) {// 买入
            priceDownLayout.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.df_buy_jianhao));
            priceUpLayout.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.df_buy_jianhao));
            leftButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.red_bt));
            rightButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.red_bt));
            leftButton.setText(R.string.BUY);
            rightButton.setText(R.string.RETURN);
            priceInput.setHint(R.string.BUY_FUND_HINT);
            quantityInput.setHint(R.string.BUY_QUANTITY_HINT);
            labelText.setText(R.string.AVAILING_BUY);
        } else {// 卖出
            priceDownLayout.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.df_sell_jianhao));
            priceUpLayout.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.df_sell_jianhao));
            leftButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.blue_bt));
            rightButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.blue_bt));
            leftButton.setText(R.string.SELL);
            rightButton.setText(R.string.BUY_IN);
            priceInput.setHint(R.string.SELL_FUND_HINT);
            quantityInput.setHint(R.string.SELL_QUANTITY_HIHT);
            labelText.setText(R.string.AVAILING_SELL);
        }
    }

    public void setOnTradeBlockListener(StockCallback listener) {
        tradeBlockListener = listener;
    }

    /**
     * Text that fails isNumeric is ignored; text that passes but is blank writes the placeholder
     * string instead.
     */
    public void setPrice(String price) {
        if (StringUtils.isNumeric(price)) {
            if (StringUtils.isBlank(price)) {
                priceInput.setText(R.string.HOLDING_FUND_EMPTY);
            } else {
                priceInput.setText(price);
            }
        }
    }
}
