/*
 * Buys and sells through TradeActivity as a logged-in member, using the TradeScreens helpers to
 * register members, start recorded intents and read dialogs. openTrade reaches the trade screen
 * through the my-stocks tab and the portfolio detail. The trade and block fields are shared, so
 * order, confirm and holdings always act on the screen assigned last. One test creates a portfolio
 * from the trade screen, buys into a position and sells it back to empty; the other checks the
 * order checks and the limits of the price input.
 */
package com.zenvono.cailaia.ui.screen.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.screen.MainAc;

import org.junit.Test;

/** TradeActivity, reached from the my-stocks tab through the own portfolio's detail. */
public class TradeActivityTest extends TradeScreens {

    /**
     * Assigned by openTrade or directly in the first test; every helper reads it, so it must be
     * set before order or holdings runs.
     */
    private Activity trade;
    private View block;

    /**
     * The portfolio must be named 交易组合 so that myStocks creates it and waits for the tab's
     * ib_invest_group button.
     */
    private void openTrade(String phone) throws Exception {
        MainAc main = myStocks(phone, "交易组合").get();
        main.findViewById(R.id.ib_invest_group).performClick();
        Activity combine = next(main);
        combine.findViewById(R.id.n_combine_buy_textview).performClick();
        trade = next(combine);
        block = trade.findViewById(R.id.trade_block);
    }

    /** Takes the first suggestion for the code, moves the quoted price by ticks and sends the quantity. */
    private void order(String code, int ticks, String quantity) throws Exception {
        EditText price = block.findViewById(R.id.trade_price);
        // A null code keeps the stock already on the screen; otherwise the code is typed and the
        // first suggestion is taken.
        if (code != null) {
            ((EditText) block.findViewById(R.id.trade_input)).setText(code);
            ListView suggestions = block.findViewById(R.id.suggest_listview);
            until(() -> suggestions.getCount() > 0);
            // The price is emptied before the suggestion is picked, so the wait below passes only
            // once the new stock's quote has filled it.
            price.setText("");
            suggestions.performItemClick(null, 0, 0);
        }
        until(() -> price.length() > 0);
        // The absolute value gives the number of clicks and the sign picks the button: 5 means
        // five steps up, -5 five steps down, 0 none.
        for (int i = 0; i < Math.abs(ticks); i++) {
            block.findViewById(ticks > 0 ? R.id.trade_price_up_layout : R.id.trade_price_down_layout).performClick();
        }
        ((EditText) block.findViewById(R.id.trade_count)).setText(quantity);
        block.findViewById(R.id.trade_buy_button).performClick();
    }

    /**
     * Call this only while a confirm dialog from order is showing; it confirms, expects the 委托成功
     * alert and closes that alert.
     */
    private void confirm() throws Exception {
        dialog().findViewById(R.id.tradebuy_confirm).performClick();
        assertEquals("委托成功", alert());
        dialog().findViewById(R.id.single_button_alert).performClick();
    }

    /** The holdings, one "name quantity" each. */
    private String holdings() {
        ListView list = list(trade, R.id.pullrefreshlistview);
        StringBuilder names = new StringBuilder();
        // The loop starts one row past the headers and stops before the footers, so the first row
        // after the headers is never included.
        for (int i = list.getHeaderViewsCount() + 1; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.append(text(row, R.id.position_stock_name)).append(' ').append(text(row, R.id.position_quantity)).append(';');
        }
        return names.toString();
    }

    @Test
    public void aBuyThroughThePriceFillsIntoThePositionsAndASaleEmptiesThem() throws Exception {
        // a member without a portfolio taps 交易 on a stock and makes the first one from the trade screen
        myStocks("13900000005", null);
        MarketActivity stock = MarketScreens.open("600101", "SS", "东海银行");
        stock.findViewById(R.id.trade_block_control).performClick();
        trade = next(stock);
        block = trade.findViewById(R.id.trade_block);
        dialog().findViewById(R.id.ok).performClick();
        Activity add = next(trade);
        ((EditText) add.findViewById(R.id.edit_group_name_text)).setText("交易组合");
        add.findViewById(R.id.bt_finish).performClick();
        until(add::isFinishing);
        // The add screen's result is handed to the trade screen through its shadow, with the add
        // screen's own intent and result code and no data.
        shadowOf(trade).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        settle();
        assertEquals(true, text(block, R.id.trade_available_content).endsWith("股"));
        // five ticks through the quote, so the minute the price may move on doesn't matter
        order(null, 5, "200");
        // The confirm dialog repeats the price that the five up steps produced.
        assertEquals(text(block, R.id.trade_price), text(dialog().getWindow().getDecorView(), R.id.dailog_text2));
        confirm();
        // Polls until the single holding reads 200 shares of 东海银行, in holdings' "name quantity;"
        // form.
        until(() -> "东海银行 200;".equals(holdings()));

        // opened by the portfolio alone to sell, a holding taps through before its quote is in
        TradeActivity.start(trade, SelfStockCache.getInstance(trade).getDefaultGroupId(), 1);
        Activity seller = next(trade);
        // The click on position 3 of the second screen's holdings list picks the holding there
        // before its quote arrives; the fields are then filled by hand.
        list(seller, R.id.pullrefreshlistview).performItemClick(null, 3, 3);
        View sellBlock = seller.findViewById(R.id.trade_block);
        ((EditText) sellBlock.findViewById(R.id.trade_input)).setText("600101");
        ((EditText) sellBlock.findViewById(R.id.trade_price)).setText("10.00");
        ((EditText) sellBlock.findViewById(R.id.trade_count)).setText("100");
        sellBlock.findViewById(R.id.trade_buy_button).performClick();
        // The confirm button reads 确认卖出, so this second screen is in sell mode.
        assertEquals("确认卖出", text(dialog().getWindow().getDecorView(), R.id.tradebuy_confirm));
        dialog().dismiss();

        // Back on the first screen, the sell button switches modes and the holding at position 3
        // fills in its stock; five down steps then set the price.
        trade.findViewById(R.id.trade_sell_button).performClick();
        list(trade, R.id.pullrefreshlistview).performItemClick(null, 3, 3);
        order(null, -5, "200");
        assertEquals("确认卖出", text(dialog().getWindow().getDecorView(), R.id.tradebuy_confirm));
        confirm();
        // An empty holdings string means all 200 shares were sold.
        until(() -> "".equals(holdings()));
    }

    @Test
    public void theOrderChecksStopBadPricesAndQuantitiesBeforeAnythingIsSent() throws Exception {
        openTrade("13900000006");
        order("600202", 0, "150");
        // A price taken from the quote with 150 shares is refused with the vre_bad_fund_text
        // alert.
        assertEquals(trade.getString(R.string.vre_bad_fund_text), alert());
        dialog().findViewById(R.id.single_button_alert).performClick();
        ((EditText) block.findViewById(R.id.trade_count)).setText("99999900");
        block.findViewById(R.id.trade_buy_button).performClick();
        assertEquals(trade.getString(R.string.vre_bad_cansell_text), alert());
        dialog().findViewById(R.id.single_button_alert).performClick();
        // a price stepped down to zero buys nothing
        EditText price = block.findViewById(R.id.trade_price);
        price.setText("0.01");
        // One step down from 0.01 reaches zero, and with 100 shares that is refused too.
        block.findViewById(R.id.trade_price_down_layout).performClick();
        ((EditText) block.findViewById(R.id.trade_count)).setText("100");
        block.findViewById(R.id.trade_buy_button).performClick();
        assertEquals(trade.getString(R.string.vre_bad_cansell_text), alert());
        dialog().findViewById(R.id.single_button_alert).performClick();
        trade.findViewById(R.id.trade_sell_button).performClick();
        // the switch empties the price, and a step starts from zero
        block.findViewById(R.id.trade_price_up_layout).performClick();
        // The mode switch emptied the price, so one step up from zero gives 0.01.
        assertEquals("0.01", price.getText().toString());
        order("600202", 0, "100");
        // In sell mode, 600202 as the code draws the list_bad_code_text alert.
        assertEquals(trade.getString(R.string.list_bad_code_text), alert());

        price.setText("12.345");
        // The price field keeps at most two decimals: 12.345 is cut to 12.34, not rounded up.
        assertEquals("12.34", price.getText().toString());
        price.setText("123456");
        // It keeps at most four digits before the point: 123456 becomes 1234.
        assertEquals("1234", price.getText().toString());
    }
}
