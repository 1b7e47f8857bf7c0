/*
 * Checks the landscape chart screen against backend data. A tap on a detail page's minute chart
 * opens the screen, and a long press on the minute chart or on a day K line must show the values
 * of the backend row under the finger. touch and press build the gestures, while row and days
 * fetch the rows that the shown numbers are compared with. A second test starts the screen
 * directly at a wider size to compare forward-adjusted and raw closes.
 */
package com.zenvono.cailaia.ui.screen.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.zenvono.cailaia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

public class ShowChartsActivityTest extends MarketScreens {

    /**
     * Down time and event time are both now, so each call is a separate one-event gesture; press
     * never sends the matching ACTION_UP.
     */
    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** A long press: the chart selects the point under the finger. */
    static void press(View chart, float x) {
        touch(chart, MotionEvent.ACTION_DOWN, x, chart.getHeight() / 2f);
        // The finger stays down while the main looper advances 300 ms, which lets the long-press
        // delay pass and makes the chart select the point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The backend's row (minute or bar) that starts with key, split at its commas. */
    static String[] row(JSONArray rows, String key) {
        // Returns the first row with the prefix, so a key that only names a day matches that day's
        // first row; when no row matches it fails with the key in the message.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getString(i).startsWith(key)) {
                return rows.getString(i).split(",");
            }
        }
        throw new AssertionError("no row " + key);
    }

    /**
     * Returns the backend's day K line rows for code, the array stored under the code inside
     * klData.
     */
    static JSONArray days(String code) throws Exception {
        return get("/quote/kline?klType=6&prodCode=" + code).getJSONObject("data").getJSONObject("klData").getJSONArray(code);
    }

    /** A tap on the detail's chart opens the landscape charts; pressing the trend or a day K line shows its values. */
    @Test
    public void chartsShowThePressedMinuteAndDay() throws Exception {
        MarketActivity a = open("1A0001", "SS", "上证指数");
        touch(a.findViewById(R.id.minute), MotionEvent.ACTION_UP, 50, 50);
        ShowChartsActivity s = follow(a, ShowChartsActivity.class);
        assertEquals("(1A0001)", text(s, R.id.tv_stockcode));

        View minute = s.findViewById(R.id.minute);
        press(minute, minute.getWidth() / 2f);
        JSONArray trend = get("/quote/trend?prodCode=1A0001").getJSONObject("data").getJSONObject("trendData").getJSONArray("1A0001");
        // The key is the first eight characters of the first trend row followed by the shown time
        // without its colon, so a shown 10:30 is looked up as that prefix plus 1030.
        String[] point = row(trend, trend.getString(0).substring(0, 8) + text(s, R.id.minute_time).replace(":", ""));
        // The prices are compared as floats with a tolerance, so formatting differences between
        // the screen and the backend text don't matter.
        assertEquals(Float.parseFloat(point[1]), Float.parseFloat(text(s, R.id.minute_price)), 0.001);

        s.findViewById(R.id.btn_day).performClick();
        settle();
        // The press lands at half the minute chart's width, and the bar it selects is then found
        // by the date the screen shows.
        press(s.findViewById(R.id.kline_v), minute.getWidth() / 2f);
        // In a bar row, field 1 is the open and field 4 is the close.
        String[] bar = row(days("1A0001"), text(s, R.id.kline_date));
        assertEquals(bar[1], text(s, R.id.kline_open));
        assertEquals(bar[4], text(s, R.id.kline_close));
        assertTrue(s.findViewById(R.id.panel_kline).isShown());
    }

    /** A stock's K lines start forward-adjusted: before a cash dividend a close drops by the cash; 不复权 shows it raw. */
    @Test
    @Config(qualifiers = "w1200dp-h600dp")
    public void exRightAdjustsTheClosesBeforeADividend() throws Exception {
        // The screen is started with only its extras: chart style 6, product code, market and
        // name.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowChartsActivity.class).putExtra("CHARTSTYLE", 6)
                .putExtra("PRODCODE", "600303").putExtra("PRODMIC", "SS").putExtra("PRODNAME", "金禾酒业");
        ShowChartsActivity s = Robolectric.buildActivity(ShowChartsActivity.class, i).setup().get();
        settle();
        // An x of 60 is near the left edge, so an early bar is picked; the next assertion requires
        // that bar to lie before the dividend day.
        press(s.findViewById(R.id.kline_v), 60);
        String date = text(s, R.id.kline_date);
        assertTrue(date.compareTo("20250507") < 0); // the day of 12.00 per ten shares
        float raw = Float.parseFloat(row(days("600303"), date)[4]);
        // The adjustment subtracts the cash per share, so 12.00 per ten shares is 1.2 per share: a
        // raw close of 10.50 shows as 9.30. The 0.006 tolerance covers rounding to two decimals.
        assertEquals(raw - 1.2f, Float.parseFloat(text(s, R.id.kline_close)), 0.006);
        // Under 不复权 the same pressed bar shows the backend's raw close.
        s.findViewById(R.id.noExBtn).performClick();
        settle();
        assertEquals(raw, Float.parseFloat(text(s, R.id.kline_close)), 0.006);
    }
}
