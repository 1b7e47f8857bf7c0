/*
 * Follows one stock through the my-stocks tab and back out. The tab's title icons must stand out
 * against the bar, and the index tiles must read like the market tab's once filled. The stock is
 * found through the search screen and added from its MarketActivity. A pause and resume of the tab
 * reloads the list, which must then show the stock with the server's lastPx. The sort arrow is
 * checked across a scroll, then the stock is removed from its detail again and the server's list
 * must be empty.
 */
package com.zenvono.cailaia.ui.screen.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.fragment.MyStockFragment;
import com.zenvono.cailaia.ui.model.request.SelfOptionsRequestModel;
import com.zenvono.cailaia.ui.screen.MainAc;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The my-stocks tab lists the self-selected stocks with their prices; MarketActivity adds and removes one. */
public class MyStocksTest extends TradeScreens {

    @Test
    public void aStockAddedInItsDetailIsListedWithItsPriceAndRemovedAgain() throws Exception {
        ActivityController<MainAc> tab = myStocks("13900000001", null);
        MainAc main = tab.get();
        // the edit and search icons show on the title bar
        View title = main.findViewById(R.id.title_mystock);
        int bar = ((ColorDrawable) title.findViewById(R.id.title_bar).getBackground()).getColor();
        for (int icon : new int[]{R.id.left_icon_text, R.id.right_icon_text}) {
            // Each icon's background colour must have a contrast ratio of at least 3 against the
            // bar colour.
            assertTrue(contrast(bar, colour(title.findViewById(icon).getBackground())) >= 3);
        }
        // the index tiles on the list's white head read as the market tab's do
        for (int tile : new int[]{R.id.indexss, R.id.indexsz, R.id.indexcy}) {
            View index = main.findViewById(tile);
            // A tile shows "--" until its index data arrives, so the check waits for other text
            // before reading the tile.
            until(() -> !"--".equals(text(index, R.id.block_main_text)));
            assertTileReads(index);
        }
        title.findViewById(R.id.right_icon).performClick();
        Activity search = next(main);
        ((EditText) search.findViewById(R.id.search_edit)).setText("600202");
        // Searching for code 600202 must return at least one result before the first one is
        // opened.
        search.findViewById(R.id.search_bar).performClick();
        ListView found = search.findViewById(R.id.search_res);
        until(() -> found.getCount() > 0);
        found.performItemClick(null, 0, 0);
        // The screen opened from the search result is the stock's detail, and its self-stock
        // control adds the stock to the list.
        next(search).findViewById(R.id.self_stock_control).performClick();
        settle();
        // Pausing and resuming the tab makes it reload the list, so that the stock just added
        // shows.
        tab.pause().resume();
        ListView list = list(main, R.id.listview_mystock);
        until(() -> list.getFooterViewsCount() == 1);

        // With one self-stock, the first entry of the server's list is the stock just added, and
        // its lastPx is the price the row must show.
        String lastPx = send(new SelfOptionsRequestModel(), 0, ApiConfig.vtradeBaseUrl + "stock/selfOptions/")
                .getJSONArray("data").getJSONObject(0).getString("lastPx");
        // The stock's row sits at adapter position 3, the same position clicked further down to
        // open its detail again.
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("华峰钢铁", text(row, R.id.user_self_stock_name));
        assertEquals(lastPx, text(row, R.id.user_self_stock_price));
        // sorted, the pinned title keeps the chosen arrow when the list scrolls past its head
        main.findViewById(R.id.mystock_arrow_btn).performClick();
        View arrow = main.findViewById(R.id.mystock_arrow_img);
        // The resource the arrow was drawn from after sorting must survive an onScroll call with
        // first visible item 2 and one visible item.
        int chosen = shadowOf(arrow.getBackground()).getCreatedFromResId();
        ((MyStockFragment) main.getSupportFragmentManager().findFragmentByTag("stock")).onScroll(list, 2, 1, list.getCount());
        assertEquals(chosen, shadowOf(arrow.getBackground()).getCreatedFromResId());

        // Opening the row's detail and pressing its control a second time removes the stock.
        list.performItemClick(row, 3, 3);
        next(main).findViewById(R.id.self_stock_control).performClick();
        settle();
        tab.pause().resume();
        // the stock's row gives way to the empty list's footer
        until(() -> list.getFooterViewsCount() == 2);
        // The server's list confirms the removal independently of the screen's footer.
        assertEquals(0, send(new SelfOptionsRequestModel(), 0, ApiConfig.vtradeBaseUrl + "stock/selfOptions/")
                .getJSONArray("data").size());
    }
}
