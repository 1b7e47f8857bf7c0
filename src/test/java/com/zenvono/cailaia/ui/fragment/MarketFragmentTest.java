/*
 * Tests MainAc's market tab and the stock lists it opens, comparing what the screens show with
 * answers fetched directly from the quote service through MarketScreens' get. Each test starts
 * from openMarketTab, which leaves market holding the tab's fragment view. row finds a block-list
 * row by its group title among the rows currently laid out, number reads a displayed figure, and
 * stocks unwraps a child list screen's ListView.
 */
package com.zenvono.cailaia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.screen.MainAc;
import com.zenvono.cailaia.ui.screen.stock.MarketListActivity;
import com.zenvono.cailaia.ui.screen.stock.MarketListChildActivity;
import com.zenvono.cailaia.ui.screen.stock.MarketScreens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

public class MarketFragmentTest extends MarketScreens {
    MainAc main;
    View market;

    /** MainAc's market tab, touched as on a phone (out of touch mode a list selects its first row). */
    @Before
    public void openMarketTab() throws Exception {
        // Touch mode is set before MainAc is built, so the lists are laid out in it from the
        // start.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        main = Robolectric.buildActivity(MainAc.class).setup().get();
        main.findViewById(R.id.tab_market).performClick();
        // settle lets the tab's requests answer before the fragment's view is read.
        settle();
        market = main.getSupportFragmentManager().findFragmentByTag("market").getView();
    }

    PullToRefreshExpandableListView blocks() {
        return market.findViewById(R.id.elv_market_list);
    }

    /** The list's row offset rows below the group titled title. */
    View row(String title, int offset) {
        ExpandableListView list = blocks().getRefreshableView();
        // Only children currently laid out are searched, so a group scrolled off screen is not
        // found and ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.block_group_title);
            if (t != null && t.getText().toString().equals(title)) {
                // Offset 0 is the group row itself and 1 the first row under it; an offset past
                // the laid-out children gives null.
                return list.getChildAt(i + offset);
            }
        }
        throw new AssertionError("no group " + title);
    }

    static float number(View root, int id) {
        // A trailing % is dropped before parsing; text that still isn't a number throws
        // NumberFormatException.
        return Float.parseFloat(text(root, id).replace("%", ""));
    }

    static ListView stocks(MarketListChildActivity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.blck_daily_List)).getRefreshableView();
    }

    /** The index tiles and the block lists show what the quote service computes; pulling down reloads. */
    @Test
    public void showsIndexesAndBlocks() throws Exception {
        // The previous closes of the three indexes come from one request, each keyed by its code.
        JSONObject real = get("/quote/real?prodCodes=1A0001-SS,2A01-SZ,399006-SZ&fields=preClosePx").getJSONObject("data");
        int[] tiles = {R.id.sic_ss, R.id.sic_sz, R.id.sic_cy};
        String[] keys = {"1A0001-SS", "2A01-SZ", "399006-SZ"};
        for (int i = 0; i < 3; i++) {
            View tile = market.findViewById(tiles[i]);
            float preClose = real.getJSONArray(keys[i]).getFloatValue(0);
            // The tile's main figure minus its left figure must equal the previous close within
            // 0.006.
            assertEquals(preClose, number(tile, R.id.block_main_text) - number(tile, R.id.block_left_text), 0.006);
            assertTileReads(tile);
        }
        // Sets compare the names without order, and a duplicate name counts once.
        Set<String> concepts = new HashSet<>(), shown = new HashSet<>();
        get("/quote/block").getJSONObject("data").getJSONArray("hots_gn")
                .forEach(b -> concepts.add(((JSONObject) b).getString("prodName")));
        // Row 1 under 概念板块 holds the grid of concept blocks.
        GridView grid = row("概念板块", 1).findViewById(R.id.block_item_hots);
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(text(grid.getChildAt(i), R.id.block_child_name));
        }
        assertEquals(concepts, shown);
        // Within 涨幅榜 the first row's rate must not be below the second's.
        assertTrue(number(row("涨幅榜", 1), R.id.block_child_rate) >= number(row("涨幅榜", 2), R.id.block_child_rate));

        long t = SystemClock.uptimeMillis();
        // A press at y 10 and a release at y 600 make a 590-pixel downward drag, which is expected
        // to start a refresh.
        blocks().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        blocks().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 600, 0));
        // The list is refreshing right after the gesture and stops once settle lets the reload
        // finish.
        assertTrue(blocks().isRefreshing());
        settle();
        assertFalse(blocks().isRefreshing());
    }

    /** A ranking's "more" lists every stock by that ranking's column; a row opens the stock. */
    @Test
    public void rankingListsStocksByItsColumn() throws Exception {
        row("换手率榜", 0).findViewById(R.id.block_group_click_more).performClick();
        MarketListChildActivity list = follow(main, MarketListChildActivity.class);
        assertEquals("换手率榜", text(list, R.id.title_text));
        ListView rows = stocks(list);
        // The list must hold as many stocks as the service returns for turnover_ratio with
        // sortType 1; the adapter count is expected to be 2 more than that.
        assertEquals(get("/quote/block/stocks?sortFiled=turnover_ratio&sortType=1").getJSONArray("data").size(),
                rows.getAdapter().getCount() - 2);
        // Laid-out children from 1 to the second-to-last are compared pairwise: each rate must be
        // no higher than the one above it.
        for (int i = 2; i < rows.getChildCount() - 1; i++) {
            assertTrue(number(rows.getChildAt(i - 1), R.id.block_child_rate) >= number(rows.getChildAt(i), R.id.block_child_rate));
        }
        String code = text(rows.getChildAt(1), R.id.block_child_code);
        JSONArray quote = get("/quote/real?fields=turnoverRatio&prodCodes=" + code).getJSONObject("data").getJSONArray(code);
        // Child 1's rate is compared with the live turnoverRatio within 0.05.
        assertEquals(quote.getFloatValue(0), number(rows.getChildAt(1), R.id.block_child_rate), 0.05);
        // Clicking position 1 must start a screen whose PRODCODE extra is that row's code.
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        assertEquals(code, shadowOf(list).getNextStartedActivity().getStringExtra("PRODCODE"));
    }

    /** A hot concept block opens the list of that block's stocks. */
    @Test
    public void conceptBlockListsItsStocks() throws Exception {
        GridView grid = row("概念板块", 1).findViewById(R.id.block_item_hots);
        String name = text(grid.getChildAt(0), R.id.block_child_name);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        MarketListChildActivity list = follow(main, MarketListChildActivity.class);
        assertEquals(name, text(list, R.id.title_text));
        // The block's members are fetched with the screen's prodcode extra suffixed with .BK.
        JSONArray members = get("/quote/block/single?prodCode=" + list.getIntent().getStringExtra("prodcode") + ".BK").getJSONArray("data");
        ListView rows = stocks(list);
        // The stock count must match the member count, again with 2 extra adapter entries, and
        // child 1 must show the first member.
        assertEquals(members.size(), rows.getAdapter().getCount() - 2);
        assertEquals(members.getJSONObject(0).getString("prodName"), text(rows.getChildAt(1), R.id.block_child_name));

        // MarketListActivity, started as the host starts it, shows the hot blocks and opens one the same way.
        MarketListActivity hotList = Robolectric.buildActivity(MarketListActivity.class).setup().get();
        settle();
        // The hot grid is found by id inside the expandable list's view tree.
        GridView hots = ((PullToRefreshExpandableListView) hotList.findViewById(R.id.main_listview)).getRefreshableView().findViewById(R.id.block_item_hots);
        String hot = text(hots.getChildAt(0), R.id.block_child_name);
        // The first tile must name the first entry of the service's hots, not of hots_gn as on the
        // market tab.
        assertEquals(get("/quote/block").getJSONObject("data").getJSONArray("hots").getJSONObject(0).getString("prodName"), hot);
        hots.performItemClick(hots.getChildAt(0), 0, 0);
        assertEquals(hot, text(follow(hotList, MarketListChildActivity.class), R.id.title_text));
    }
}
