// Replacement for the app's backend, which cannot be had (see BackendServer).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in (see BackendServer): the market data loader. stubs/server/data/
 * market.json holds a few stocks and indexes with their daily bars, the minutes of one trading day
 * (the last one, replayed along the clock: during trading hours up to the current minute, else the
 * whole day), their blocks, F10 figures, dividends, news and announcements. Quotes, K lines, ex-right
 * factors and rankings are computed here from those figures.
 */
final class MarketData {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** One trading day's bar. */
    static final class Bar {
        final String date;
        final double o, h, l, c, amount;
        final long vol;

        Bar(String date, double o, double h, double l, double c, long vol, double amount) {
            this.date = date;
            this.o = o;
            this.h = h;
            this.l = l;
            this.c = c;
            this.vol = vol;
            this.amount = amount;
        }
    }

    static final class Stock {
        String code, mic, name;
        boolean index;
        final List<Bar> days = new ArrayList<>();
        double open;
        double[] minPx;
        long[] minVol;
        JSONObject f10, raw;
        final List<Block> blocks = new ArrayList<>();

        String key() {
            return code + "-" + mic;
        }
    }

    static final class Block {
        String code, name, type;
        final List<Stock> stocks = new ArrayList<>();
    }

    /** The trading days, oldest first; the last one is the replayed day. */
    final List<String> dates = new ArrayList<>();
    final Map<String, Stock> stocks = new LinkedHashMap<>();
    final Map<String, Block> blocks = new LinkedHashMap<>();

    /** Reads a data file from stubs/server/data, or from the folder the property cailaia.server.data names. */
    static JSONObject read(String name) throws IOException {
        File f = new File(System.getProperty("cailaia.server.data", "stubs/server/data"), name);
        try (InputStream in = new FileInputStream(f)) {
            return JSON.parseObject(BackendServer.readAll(in));
        }
    }

    MarketData(JSONObject data) {
        double scale = data.getDoubleValue("scale");
        JSONArray list = data.getJSONArray("stocks");
        int dayCount = list.getJSONObject(0).getString("days").split(";").length + 1;
        LocalDate d = LocalDate.parse(data.getString("lastDate"), DAY);
        while (dates.size() < dayCount) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                dates.add(0, d.format(DAY));
            }
            d = d.minusDays(1);
        }
        for (Object o : data.getJSONArray("blocks")) {
            JSONObject j = (JSONObject) o;
            Block b = new Block();
            b.code = j.getString("code");
            b.name = j.getString("name");
            b.type = j.getString("type");
            blocks.put(b.code, b);
        }
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            Stock s = new Stock();
            s.raw = j;
            s.code = j.getString("code");
            s.mic = j.getString("mic");
            s.name = j.getString("name");
            s.index = j.getBooleanValue("index");
            s.f10 = j.getJSONObject("f10");
            String[] days = j.getString("days").split(";");
            for (int i = 0; i < days.length; i++) {
                String[] v = days[i].split(",");
                double op = Double.parseDouble(v[0]) / scale, hi = Double.parseDouble(v[1]) / scale;
                double lo = Double.parseDouble(v[2]) / scale, cl = Double.parseDouble(v[3]) / scale;
                long vol = Long.parseLong(v[4]) * 100;
                s.days.add(new Bar(dates.get(i), op, hi, lo, cl, vol, vol * (op + hi + lo + cl) / 4));
            }
            s.open = j.getDoubleValue("open") / scale;
            String[] mins = j.getString("minutes").split(";");
            s.minPx = new double[mins.length];
            s.minVol = new long[mins.length];
            long px = Math.round(s.open * scale);
            for (int i = 0; i < mins.length; i++) {
                String[] v = mins[i].split(",");
                px += Long.parseLong(v[0]);
                s.minPx[i] = px / scale;
                s.minVol[i] = Long.parseLong(v[1]) * 100;
            }
            for (Object code : j.getJSONArray("blocks")) {
                Block b = blocks.get(code);
                b.stocks.add(s);
                s.blocks.add(b);
            }
            stocks.put(s.code, s);
        }
    }

    String today() {
        return dates.get(dates.size() - 1);
    }

    /** The date n trading days before today (0 is today), or the first date. */
    String daysAgo(int n) {
        return dates.get(Math.max(0, dates.size() - 1 - n));
    }

    /** The stock of a code, "code-mic" or "code.mic"; null for none. */
    Stock find(String code) {
        if (code == null) {
            return null;
        }
        return stocks.get(code.split("[-.]")[0].trim());
    }

    /** Minutes of the replayed day shown now: the elapsed trading minutes, or all 240 off hours. */
    int minutes() {
        LocalDateTime now = LocalDateTime.now();
        int m = now.getHour() * 60 + now.getMinute();
        if (now.getDayOfWeek().getValue() > 5 || m < 9 * 60 + 30 || m >= 15 * 60) {
            return 240;
        }
        return m <= 11 * 60 + 30 ? Math.max(1, m - (9 * 60 + 30)) : Math.min(240, 120 + Math.max(0, m - 13 * 60));
    }

    static String tradeStatus() {
        LocalDateTime now = LocalDateTime.now();
        int m = now.getHour() * 60 + now.getMinute();
        if (now.getDayOfWeek().getValue() > 5 || m < 9 * 60 + 30 || m >= 15 * 60) {
            return "ENDTR";
        }
        return m > 11 * 60 + 30 && m < 13 * 60 ? "BREAK" : "TRADE";
    }

    /** The "HHmm" of minute i (0-based) of the trading day. */
    static String minuteTime(int i) {
        LocalTime t = i < 120 ? LocalTime.of(9, 31).plusMinutes(i) : LocalTime.of(13, 1).plusMinutes(i - 120);
        return String.format(Locale.ROOT, "%02d%02d", t.getHour(), t.getMinute());
    }

    /** Today's bar so far, built from the minutes replayed. */
    Bar todayBar(Stock s) {
        int n = minutes();
        double h = s.open, l = s.open, amount = 0;
        long vol = 0;
        for (int i = 0; i < n; i++) {
            h = Math.max(h, s.minPx[i]);
            l = Math.min(l, s.minPx[i]);
            vol += s.minVol[i];
            amount += s.minVol[i] * s.minPx[i];
        }
        return new Bar(today(), s.open, h, l, s.minPx[n - 1], vol, amount);
    }

    double last(Stock s) {
        return s.minPx[minutes() - 1];
    }

    double preClose(Stock s) {
        return s.days.get(s.days.size() - 1).c;
    }

    /** The close on a date (today's last price for today); before the first bar, the first open. */
    double close(Stock s, String date) {
        if (date.compareTo(today()) >= 0) {
            return last(s);
        }
        double c = s.days.get(0).o;
        for (Bar b : s.days) {
            if (b.date.compareTo(date) > 0) {
                break;
            }
            c = b.c;
        }
        return c;
    }

    double changeRate(Stock s) {
        return (last(s) - preClose(s)) / preClose(s) * 100;
    }

    /** Daily bars with today's, oldest first; klType 7 gives weeks and 8 months, dated by their last day. */
    List<Bar> bars(Stock s, int klType) {
        List<Bar> days = new ArrayList<>(s.days);
        days.add(todayBar(s));
        if (klType != 7 && klType != 8) {
            return days;
        }
        List<Bar> out = new ArrayList<>();
        String period = null;
        Bar acc = null;
        for (Bar b : days) {
            LocalDate d = LocalDate.parse(b.date, DAY);
            String p = klType == 7 ? d.get(IsoFields.WEEK_BASED_YEAR) + "w" + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                    : b.date.substring(0, 6);
            if (!p.equals(period)) {
                if (acc != null) {
                    out.add(acc);
                }
                period = p;
                acc = b;
            } else {
                acc = new Bar(b.date, acc.o, Math.max(acc.h, b.h), Math.min(acc.l, b.l), b.c, acc.vol + b.vol,
                        acc.amount + b.amount);
            }
        }
        out.add(acc);
        return out;
    }

    /** The five bid (or offer) levels "price,volume,orders," around the last price, sized from recent minutes. */
    String book(Stock s, boolean bid) {
        if (s.index) {
            return "";
        }
        int n = minutes();
        StringBuilder b = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            double px = last(s) + (bid ? -0.01 * (i - 1) : 0.01 * i);
            long vol = s.minVol[Math.max(0, n - i - (bid ? 0 : 5))] / 100 * 100 / 10 + 100;
            b.append(f2(px)).append(',').append(vol).append(',').append(vol / 1000 + 1).append(',');
        }
        return b.toString();
    }

    private static long bookTotal(String grp) {
        long sum = 0;
        String[] v = grp.split(",");
        for (int i = 1; i < v.length; i += 3) {
            sum += Long.parseLong(v[i]);
        }
        return sum;
    }

    /** All quote fields of a stock or index, in the order of a full quote. */
    Map<String, String> quote(Stock s) {
        Bar t = todayBar(s);
        double pre = preClose(s), last = t.c;
        int n = minutes();
        long inner = 0, outer = 0, fiveDays = 0;
        for (int i = 0; i < n; i++) {
            if (i > 0 && s.minPx[i] < s.minPx[i - 1]) {
                inner += s.minVol[i];
            } else {
                outer += s.minVol[i];
            }
        }
        for (int i = 1; i <= 5; i++) {
            fiveDays += s.days.get(s.days.size() - i).vol;
        }
        JSONObject f = s.f10 == null ? new JSONObject() : s.f10;
        double total = f.getDoubleValue("total_shares"), floats = f.getDoubleValue("a_floats_shares");
        double eps = total == 0 ? 0 : f.getDoubleValue("net_profit") / total;
        double bps = total == 0 ? 0 : f.getDoubleValue("se_without_mi") / total;
        String bidGrp = book(s, true), offerGrp = book(s, false);
        long bids = s.index ? 0 : bookTotal(bidGrp) / 100, offers = s.index ? 0 : bookTotal(offerGrp) / 100;
        Map<String, String> q = new LinkedHashMap<>();
        q.put("prodCode", s.code);
        q.put("financeMic", s.mic);
        q.put("prodName", s.name);
        q.put("dataTimeStamp", today() + minuteTime(n - 1));
        q.put("sharesPerHand", "100");
        q.put("openPx", f2(t.o));
        q.put("highPx", f2(t.h));
        q.put("lowPx", f2(t.l));
        q.put("lastPx", f2(last));
        q.put("preClosePx", f2(pre));
        q.put("volume", String.valueOf(t.vol));
        q.put("amount", String.valueOf(Math.round(t.amount)));
        q.put("pxChange", f2(last - pre));
        q.put("pxChangeRate", f2((last - pre) / pre * 100));
        q.put("entrustDiff", String.valueOf(bids - offers));
        q.put("marketValue", String.valueOf(Math.round(last * total)));
        q.put("dynPbRate", bps == 0 ? "0.00" : f2(last / bps));
        q.put("peRate", eps == 0 ? "0.00" : f2(last / eps));
        q.put("entrustRate", bids + offers == 0 ? "0.00" : f2((bids - offers) * 100.0 / (bids + offers)));
        q.put("turnoverRatio", floats == 0 ? "0.00" : f2(t.vol / floats * 100));
        q.put("volRatio", f2(t.vol / (double) n / (fiveDays / 5.0 / 240)));
        q.put("amplitude", f2((t.h - t.l) / pre * 100));
        q.put("currentAmount", String.valueOf(s.minVol[n - 1] / 100));
        q.put("currencyType", "CNY");
        q.put("hqTypeCode", s.index ? "MRI" : "ESA");
        q.put("tradeStatus", tradeStatus());
        q.put("upPx", f2(Math.round(pre * 110) / 100.0));
        q.put("downPx", f2(Math.round(pre * 90) / 100.0));
        q.put("innerVolume", String.valueOf(inner));
        q.put("outerVolume", String.valueOf(outer));
        q.put("eps", f2(eps));
        q.put("bps", f2(bps));
        q.put("bidGrp", bidGrp);
        q.put("offerGrp", offerGrp);
        return q;
    }

    /**
     * Ex-right factors from the dividends, ascending by date: "pre" (forward) factors cover the bars
     * before each date with every later event; otherwise (backward) each covers the bars from its
     * date with the inverse of every event up to it. A price p adjusts to (p * mutil + add) / 10000.
     */
    JSONArray exRight(Stock s, boolean pre) {
        JSONArray events = s.raw.getJSONArray("dividends");
        JSONArray out = new JSONArray();
        if (events == null) {
            return out;
        }
        int n = events.size();
        double[] m = new double[n], a = new double[n];
        for (int i = 0; i < n; i++) {
            JSONObject e = events.getJSONObject(i);
            double r = 1 + (e.getDoubleValue("bonus_share_ratio") + e.getDoubleValue("tranadd_share_ratio")) / 10;
            m[i] = 1 / r;
            a[i] = -e.getDoubleValue("cash_divi") / 10 / r;
        }
        for (int j = 0; j < n; j++) {
            double mul = 1, add = 0;
            if (pre) {
                for (int k = j; k < n; k++) {
                    add = add * m[k] + a[k];
                    mul *= m[k];
                }
            } else {
                for (int k = j; k >= 0; k--) {
                    add = (add - a[k]) / m[k];
                    mul /= m[k];
                }
            }
            JSONObject f = new JSONObject(true);
            f.put("stockCode", s.code);
            f.put("financeMic", s.mic);
            f.put("drDate", events.getJSONObject(j).getString("ex_divi_date"));
            f.put("exrightMutil", mul * 10000);
            f.put("exrightAdd", add * 10000);
            out.add(f);
        }
        return out;
    }

    double blockRate(Block b) {
        double sum = 0;
        for (Stock s : b.stocks) {
            sum += changeRate(s);
        }
        return sum / b.stocks.size();
    }

    /** A row of a block or ranking list (StockBlockModel). */
    JSONObject blockRow(Stock s) {
        Map<String, String> q = quote(s);
        JSONObject row = new JSONObject(true);
        row.put("stockCode", s.code);
        row.put("financeMic", s.mic);
        row.put("prodName", s.name);
        row.put("lastPx", q.get("lastPx"));
        row.put("pxChangeRate", q.get("pxChangeRate"));
        row.put("amplitude", q.get("amplitude"));
        row.put("turnoverRatio", q.get("turnoverRatio"));
        return row;
    }

    /** A block as a row: its change is its stocks' mean change, its price column their number. */
    JSONObject blockRow(Block b) {
        double amp = 0, turn = 0;
        for (Stock s : b.stocks) {
            Map<String, String> q = quote(s);
            amp += Double.parseDouble(q.get("amplitude"));
            turn += Double.parseDouble(q.get("turnoverRatio"));
        }
        JSONObject row = new JSONObject(true);
        row.put("stockCode", b.code);
        row.put("financeMic", "BK");
        row.put("prodName", b.name);
        row.put("lastPx", String.valueOf(b.stocks.size()));
        row.put("pxChangeRate", f2(blockRate(b)));
        row.put("amplitude", f2(amp / b.stocks.size()));
        row.put("turnoverRatio", f2(turn / b.stocks.size()));
        return row;
    }

    /** Epoch milliseconds of a "yyyyMMdd" day at the given "HHmm" time. */
    static long millis(String day, String hhmm) {
        return LocalDate.parse(day, DAY).atTime(Integer.parseInt(hhmm.substring(0, 2)), Integer.parseInt(hhmm.substring(2)))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String f2(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
