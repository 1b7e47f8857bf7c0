/*
 * Drives the stock search screen opened from a market detail page. It types into the search box
 * and checks the result list, then checks the add button against the backend's self-stock list for
 * one device. The device id set at the start must be the one that selfStocks queries, so that
 * adding and removing a stock can be seen in the backend.
 */
package com.zenvono.cailaia.ui.screen.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;

import org.junit.Test;

public class SearchStockActivityTest extends MarketScreens {

    /**
     * Returns the whole data array as JSON text, so a contains check on a code matches it anywhere
     * in the list.
     */
    static String selfStocks() throws Exception {
        return get("/vtrade/stock/selfOptions?deviceId=device-8").getJSONArray("data").toJSONString();
    }

    /** Typing finds stocks by code or name; a result's button adds it to my stocks and removes it again. */
    @Test
    public void findsStocksAndTogglesSelfStock() throws Exception {
        // Must equal the deviceId in selfStocks, or the adds would be checked against another
        // device's list.
        CLAApplication.deviceId = "device-8";
        MarketActivity a = open("600101", "SS", "东海银行");
        a.findViewById(R.id.title_layout).findViewById(R.id.right_icon).performClick();
        SearchStockActivity s = follow(a, SearchStockActivity.class);
        EditText box = s.findViewById(R.id.search_edit);
        ListView results = s.findViewById(R.id.search_res);
        box.setText("华峰");
        settle();
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("600202", text(results.getChildAt(0), R.id.stock_code));

        // The same button adds the stock and then removes it; after the add it also shows as
        // selected.
        results.getChildAt(0).findViewById(R.id.add_stock).performClick();
        settle();
        assertTrue(selfStocks().contains("600202"));
        assertTrue(results.getChildAt(0).findViewById(R.id.add_stock).isSelected());
        results.getChildAt(0).findViewById(R.id.add_stock).performClick();
        settle();
        assertFalse(selfStocks().contains("600202"));

        box.setText("300");
        settle();
        assertEquals(2, results.getAdapter().getCount());
        // A blank query empties the results without a settle, so the count is already zero on the
        // very next line.
        box.setText(" ");
        assertEquals(0, results.getAdapter().getCount());
    }
}
