/*
 * Checks a portfolio's order, deal and history screens against the backend. portfolioWithOrders
 * logs in with a phone, opens the user's portfolio detail from the tab and places two orders
 * through direct requests. One is for 600101 with type 0 at price 1.00 and stays open; the other
 * is for 000606 with type 1 and no price, and it is filled. The two tests use different phones, so
 * each has its own portfolio and order list. The screens are reached in order from the detail
 * activity: the search text opens the tabbed order screen, and the history layout opens the trade
 * history.
 */
package com.zenvono.cailaia.ui.screen.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.EntrustsRequestModel;
import com.zenvono.cailaia.ui.model.request.VGroupRequestModel;
import com.zenvono.cailaia.ui.screen.MainAc;

import org.junit.Test;

import java.util.List;

/** A portfolio's orders, deals and histories, reached from its detail screen. */
public class OrdersTest extends TradeScreens {

    /** The own portfolio's detail, after a limit buy far below the price and a buy at the market price. */
    private static Activity portfolioWithOrders(String phone) throws Exception {
        // The second argument passed to myStocks differs from the other tests, which pass null.
        MainAc main = myStocks(phone, "委托组合").get();
        main.findViewById(R.id.ib_invest_group).performClick();
        // The opened detail must be a CombineDetailAc, since its portfolioId field is read below
        // for both orders.
        Activity combine = next(main);
        // Each entry is code, entrust type and price; both orders are for 100 shares, which is why
        // the rows below match 100.
        for (String[] order : new String[][]{{"600101", "0", "1.00"}, {"000606", "1", ""}}) {
            EntrustsRequestModel model = new EntrustsRequestModel();
            model.setPortfolioId(((CombineDetailAc) combine).portfolioId);
            model.setStockCode(order[0]);
            model.setEntrustType(Integer.parseInt(order[1]));
            model.setEntrustPrice(order[2]);
            model.setEntrustQuantity("100");
            send(model, 1, ApiConfig.API_URL + "entrusts");
        }
        return combine;
    }

    @Test
    public void todaysOrdersCancelOneThatLeavesAndListTheDeals() throws Exception {
        // A phone of its own keeps this portfolio's orders separate from the other test's.
        Activity combine = portfolioWithOrders("13900000007");
        combine.findViewById(R.id.n_combine_search_textview).performClick();
        Activity search = next(combine);
        ListView today = list(search, R.id.lv_today_trade);
        List<String> orders = rows(today);
        // Today's list has both orders: 新瑞医药 (000606) filled as 已成, and 东海银行 at 1.00 still open
        // and showing 撤单.
        assertEquals(2, orders.size());
        assertTrue(orders.get(0), orders.get(0).matches("新瑞医药 \\d{8} 买入 [0-9.]+ 100 已成"));
        assertTrue(orders.get(1), orders.get(1).matches("东海银行 \\d{8} 买入 1.00 100 撤单"));

        // Rows start at adapter position 1, so position 2 is the open 东海银行 order whose cancel
        // button opens the confirm dialog.
        today.getAdapter().getView(2, null, today).findViewById(R.id.entrust_list_cancel).performClick();
        assertEquals("东海银行", text(dialog().getWindow().getDecorView(), R.id.tv_stock_name));
        dialog().findViewById(R.id.tv_submit).performClick();
        // The cancel is confirmed once the second row's status ends in 已撤.
        until(() -> rows(today).get(1).endsWith("已撤"));
        // a filled or cancelled order can't be cancelled
        assertFalse(today.getAdapter().getView(1, null, today).findViewById(R.id.entrust_list_cancel).isEnabled());
        assertFalse(today.getAdapter().getView(2, null, today).findViewById(R.id.entrust_list_cancel).isEnabled());
        // After a pull-down refresh, only one order remains in today's list.
        pullDown(search, R.id.lv_today_trade);
        until(() -> rows(today).size() == 1);

        search.findViewById(R.id.trade_tabbar_radiobutton_2).performClick();
        // The deals tab lists the filled 新瑞医药 buy with its price and amount.
        String deal = rows(list(search, R.id.fragment_dealhistory_list)).get(0);
        assertTrue(deal, deal.matches("新瑞医药 \\d{8} 买入 [0-9.]+ 100 [0-9.]+"));
    }

    @Test
    public void theTradesAndEachStocksHistoryAreListed() throws Exception {
        Activity combine = portfolioWithOrders("13900000008");
        combine.findViewById(R.id.combine_history_layout).performClick();
        // The trade history dates its rows with ten characters of digits and dashes, while today's
        // list shows eight digits.
        String trade = rows(list(next(combine), R.id.stkhis_list)).get(0);
        assertTrue(trade, trade.matches("新瑞医药 [0-9-]{10} 买入 [0-9.]+ 100 [0-9.]+"));

        combine.findViewById(R.id.n_combine_search_textview).performClick();
        Activity search = next(combine);
        search.findViewById(R.id.trade_tabbar_radiobutton_3).performClick();
        ListView history = list(search, R.id.fragment_histroy_listview);
        assertTrue(rows(history).get(0).startsWith("新瑞医药 000606"));
        // Item position 1 is the first history row, which opens that stock's own history with its
        // code in parentheses.
        history.performItemClick(null, 1, 1);
        Activity stock = next(search);
        assertEquals("(000606)", text(stock.getWindow().getDecorView(), R.id.tv_stockcode));
        assertTrue(rows(list(stock, R.id.list_history)).get(0).startsWith("买入 "));

        // a seeded member's deals in a stock, made at 14:55, each label readable on its block
        VGroupRequestModel theirs = new VGroupRequestModel();
        // Member M1001's first portfolio comes from the server, and its deals in 600101 are opened
        // directly through StockPositionHistoryDailog.start.
        theirs.setMemberCode("M1001");
        String id = send(theirs, 0, ApiConfig.vtradeBaseUrl + "userPortfolios/").getJSONArray("data")
                .getJSONObject(0).getString("portfolioId");
        StockPositionHistoryDailog.start(search, id, "600101", "东海银行");
        ListView deals = list(next(search), R.id.list_history);
        String shown = rows(deals).toString();
        // The two deals are listed newest first: a sell on 05-19, then a buy on 03-10, both at
        // 14:55.
        assertTrue(shown, shown.matches("\\[卖出 [0-9.]+ 05-19 14:55, 买入 [0-9.]+ 03-10 14:55]"));
        for (int i = 0; i < 2; i++) {
            // Header views are skipped to reach the two deal rows, and each buy or sell label's
            // text must contrast at least 3 to 1 with its background.
            TextView label = deals.getAdapter().getView(deals.getHeaderViewsCount() + i, null, deals).findViewById(R.id.stock_position_bs);
            assertTrue(contrast(label.getCurrentTextColor(), colour(label.getBackground())) >= 3);
        }
    }
}
