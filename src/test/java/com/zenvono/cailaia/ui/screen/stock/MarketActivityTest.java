package com.zenvono.cailaia.ui.screen.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.MarketTyle;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.widget.MinuteControl;
import com.zenvono.cailaia.ui.widget.RealGrpControl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MarketActivityTest extends MarketScreens {

    /** The detail's list: the pull header, the stock header and the tab row come before the items. */
    static ListView list(MarketActivity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.refresh_lv)).getRefreshableView();
    }

    /** The real-time views show the quote the backend computes for the stock chosen. */
    @Test
    public void showsTheStocksQuote() throws Exception {
        MarketActivity a = open("600101", "SS", "东海银行");
        JSONArray quote = get("/quote/real?prodCodes=600101-SS").getJSONObject("data").getJSONArray("600101-SS");
        assertEquals("东海银行 600101", text(a, R.id.title_text));
        assertEquals(quote.getString(5), text(a, R.id.block_third_first));
        assertEquals(quote.getString(9), text(a, R.id.block_third_second));
        float last = Float.parseFloat(text(a, R.id.market_main_text));
        assertEquals(quote.getFloatValue(9), last - Float.parseFloat(text(a, R.id.market_left_text)), 0.006);
        // The five levels: the offers (卖) above the bids (买), the best offer over the best bid.
        String sell = ReflectionHelpers.getField(a.findViewById(R.id.upper_grp_control), "data");
        String buy = ReflectionHelpers.getField(a.findViewById(R.id.lower_grp_control), "data");
        assertTrue(Float.parseFloat(sell.split(",")[0]) > Float.parseFloat(buy.split(",")[0]));
        // a level with no quantity draws as well; a price above the previous close is red, below it green
        float preClose = quote.getFloatValue(9);
        String above = String.format("%.2f", preClose + 0.5), below = String.format("%.2f", preClose - 0.5);
        RealGrpControl upper = a.findViewById(R.id.upper_grp_control);
        upper.setData(1, above + ",,1," + below + ",200,1");
        Map<String, Integer> drawn = draw(upper);
        assertEquals(a.getColor(R.color.stock_details_day_red_text), (int) drawn.get(above));
        assertEquals(a.getColor(R.color.stock_details_day_green_text), (int) drawn.get(below));
        // with no minutes yet and no open price, the chart's band spans 10% either side of the previous close
        MinuteControl minute = a.findViewById(R.id.minute);
        minute.updateData(new ArrayList<>(), "10.00", "", false);
        assertTrue(draw(minute).keySet().containsAll(Arrays.asList("11.00", "9.00")));
    }

    /** The texts that the view draws, each with its colour. */
    private static Map<String, Integer> draw(View view) {
        Map<String, Integer> drawn = new HashMap<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.put(text, paint.getColor());
            }
        });
        return drawn;
    }

    /** Logged out, the trade button opens the trade screen once a login succeeds, not when the login is left. */
    @Test
    public void tradeOpensOnlyAfterALogin() throws Exception {
        CLAApplication.loggedIn = false;
        MarketActivity a = open("600101", "SS", "东海银行");
        a.findViewById(R.id.trade_block_control).performClick();
        Intent toLogin = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.trade_block_control).performClick();
        toLogin = shadowOf(a).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((TextView) login.findViewById(R.id.loginPhoneInput)).setText("13800000001");
        ((TextView) login.findViewById(R.id.loginPasswordInput)).setText("123456");
        login.findViewById(R.id.loginButton).performClick();
        until(login::isFinishing);
        shadowOf(a).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        assertEquals(TradeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The news tab lists the stock's news; a row opens its detail. */
    @Test
    public void newsTabOpensTheNewsDetail() throws Exception {
        MarketActivity a = open("600101", "SS", "东海银行");
        a.findViewById(R.id.tab_btn_s).performClick();
        settle();
        JSONObject first = get("/news/stockNews?prodCode=600101.SS").getJSONArray("data").getJSONObject(0);
        assertEquals(first.getString("title"), text(list(a).getChildAt(3), R.id.item_stock_news_title));
        list(a).performItemClick(null, 3, 0);
        StockNewsDetailActivity d = follow(a, StockNewsDetailActivity.class);
        assertEquals(first.getString("content"), text(d, R.id.tv_stock_news_content));
        assertEquals("来源: " + first.getString("media"), text(d, R.id.tv_stock_news_source));
        assertTrue(text(d, R.id.tv_stock_news_date).matches("\\d{1,2}月\\d{1,2}日 \\d{2}:\\d{2}"));

        Intent i = new Intent(RuntimeEnvironment.getApplication(), StockNewsActivity.class).putExtra("stockCode", "600101")
                .putExtra("stockMic", "SS").putExtra("contentType", MarketTyle.ANNOUNCE_MENT);
        ListView notices = Robolectric.buildActivity(StockNewsActivity.class, i).setup().get().findViewById(R.id.lv_stock_news);
        settle();
        assertEquals(get("/news/announcements?prodCode=600101.SS").getJSONArray("data").getJSONObject(0).getString("title"),
                text(notices.getChildAt(0), R.id.stock_news_content));
    }

    /** Each row of the F10 page's tables is laid out, none cut off below the list's height. */
    static void assertAllRowsShown(F10ChildActivity f) {
        for (int id : new int[] {R.id.f10_top_list, R.id.f10_middle_list, R.id.f10_bottom_list}) {
            ListView table = f.findViewById(id);
            assertEquals(table.getAdapter() == null ? 0 : table.getAdapter().getCount(), table.getChildCount());
        }
    }

    /** The F10 tab's shareholder page shows the company's share figures, also when recreated; the finance page its return on equity. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a long row wraps
    public void f10ShowsTheShareholdersAndFinances() throws Exception {
        MarketActivity a = open("600101", "SS", "东海银行");
        a.findViewById(R.id.tab_btn_w).performClick();
        settle();
        list(a).performItemClick(null, 5, 0); // 股东
        ActivityController<F10ChildActivity> c = Robolectric.buildActivity(F10ChildActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        settle();
        c.recreate(); // as after the system ended it: from its saved state
        settle();
        JSONObject info = get("/quote/f10/shareholderInfo?prodCode=600101.SS").getJSONObject("data");
        ListView top = c.get().findViewById(R.id.f10_top_list);
        View holders = top.getAdapter().getView(3, null, top);
        assertEquals("股东人数", text(holders, R.id.tv_table_row_left));
        assertEquals(String.format("%.2f万户", info.getLongValue("ash_num") / 10000.0), text(holders, R.id.tv_table_row_right));
        assertAllRowsShown(c.get());
        // the top ten's shares, and their header, each on one line
        ListView holdersTable = c.get().findViewById(R.id.f10_bottom_list);
        for (int i = 1; i < holdersTable.getChildCount(); i++) {
            assertEquals(1, ((TextView) holdersTable.getChildAt(i).findViewById(R.id.tv_table_row_right)).getLineCount());
        }
        // a layout between the top ten's answer and the message that follows it finds the list told of its rows
        c.get().onResSuccess(3, get("/quote/f10/top10SH?prodCode=600101.SS"));
        // moved down, as when the table above it grows, with no new measure
        holdersTable.layout(holdersTable.getLeft(), holdersTable.getTop() + 1, holdersTable.getRight(), holdersTable.getBottom() + 1);
        settle();

        list(a).performItemClick(null, 4, 0); // 财务
        F10ChildActivity f = follow(a, F10ChildActivity.class);
        ListView middle = f.findViewById(R.id.f10_middle_list);
        double netProfit = get("/quote/f10/incomeStmt?prodCode=600101.SS").getJSONObject("data").getDoubleValue("net_profit");
        double equity = get("/quote/f10/balStmt?prodCode=600101.SS").getJSONObject("data").getDoubleValue("se_without_mi");
        assertEquals(String.format("%.2f%%", netProfit / equity * 100), text(middle.getChildAt(2), R.id.tv_table_row_right));
        assertAllRowsShown(f);
    }

    /** The comment tab lists the stock's posts, and a like reaches the backend. */
    @Test
    public void commentTabLikesAPost() throws Exception {
        loggedIn("13900000007");
        JSONObject post = new JSONObject();
        post.put("stockCode", "600202");
        post.put("content", "华峰钢铁放量");
        call("POST", "/circle/addStockPost", post);

        MarketActivity a = open("600202", "SS", "华峰钢铁");
        View row = list(a).getChildAt(3);
        assertEquals("华峰钢铁放量", text(row, R.id.message_value));
        row.findViewById(R.id.message_vote_container).performClick();
        settle();
        assertEquals("1", text(row, R.id.message_vote_value));
        assertEquals(1, get("/circle/stockPosts?stockCode=600202").getJSONArray("data").getJSONObject(0).getIntValue("likeTotal"));

        // StockCommActivity, started after that screen, likes through its own handler.
        post.put("stockCode", "600101");
        call("POST", "/circle/addStockPost", post);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StockCommActivity.class).putExtra("PRODCODE", "600101").putExtra("PRODNAME", "东海银行");
        ListView posts = ((PullToRefreshListView) Robolectric.buildActivity(StockCommActivity.class, i).setup().get().findViewById(R.id.lv_chance)).getRefreshableView();
        settle();
        posts.getChildAt(1).findViewById(R.id.actionLayout).performClick();
        settle();
        assertEquals(1, get("/circle/stockPosts?stockCode=600101").getJSONArray("data").getJSONObject(0).getIntValue("likeTotal"));
    }

    /** MarketActivity's button adds the stock to the device's self-selected stocks and removes it. */
    @Test
    public void selfStockButtonAddsAndRemoves() throws Exception {
        CLAApplication.deviceId = "device-1";
        MarketActivity a = open("601404", "SS", "江源电力");
        a.findViewById(R.id.self_stock_control).performClick();
        settle();
        assertEquals("删自选", text(a, R.id.buy_iv));
        assertEquals("601404", get("/vtrade/stock/selfOptions?deviceId=device-1").getJSONArray("data").getJSONObject(0).getString("stockCode"));
        a.findViewById(R.id.self_stock_control).performClick();
        settle();
        assertEquals("加自选", text(a, R.id.buy_iv));
        assertEquals(0, get("/vtrade/stock/selfOptions?deviceId=device-1").getJSONArray("data").size());
    }
}
