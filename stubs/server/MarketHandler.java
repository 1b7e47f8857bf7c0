// Replacement for the app's backend, which cannot be had (see BackendServer).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.BackendServer.Fail;
import server.BackendServer.Req;
import server.MarketData.Bar;
import server.MarketData.Block;
import server.MarketData.Stock;

import static server.BackendServer.market;
import static server.BackendServer.route;
import static server.MarketData.f2;

/**
 * Part of the backend stand-in (see BackendServer): the quote and news services, all computed from
 * MarketData. Quotes answer the requested fields per "code-mic" in the order asked (all of them
 * when none is named); blocks and rankings sort their stocks as asked; the trend, K lines (days,
 * weeks and months) and ex-right factors answer per stock; F10 figures, news and announcements
 * come from the stock's data.
 */
final class MarketHandler {

    private MarketHandler() {
    }

    static void register() {
        route("GET", "/quote/real", MarketHandler::real);
        route("GET", "/quote/block", MarketHandler::overview);
        route("GET", "/quote/block/category/*", MarketHandler::category);
        route("GET", "/quote/block/stocks", r -> sorted(r, new ArrayList<>(stocks())));
        route("GET", "/quote/block/single", MarketHandler::single);
        route("GET", "/quote/trend", MarketHandler::trend);
        route("GET", "/quote/kline", MarketHandler::kline);
        route("GET", "/quote/exright", r -> market.exRight(stock(r, "stockCode"), r.i("type", 0) == 0));
        route("GET", "/quote/wizard", MarketHandler::wizard);
        route("GET", "/quote/f10/*", MarketHandler::f10);
        route("GET", "/news/stockNews", r -> news(r, false, false));
        route("GET", "/news/productNews", r -> news(r, false, true));
        route("GET", "/news/announcements", r -> news(r, true, false));
    }

    private static Stock stock(Req r, String key) throws Fail {
        Stock s = market.find(r.p(key));
        if (s == null) {
            throw new Fail("Q0001", "no such stock");
        }
        return s;
    }

    private static List<Stock> stocks() {
        List<Stock> list = new ArrayList<>();
        for (Stock s : market.stocks.values()) {
            if (!s.index) {
                list.add(s);
            }
        }
        return list;
    }

    /** prodCodes "code-mic,..." to arrays of the fields asked (all fields when fields is empty). */
    private static Object real(Req r) {
        JSONObject out = new JSONObject(true);
        String fields = r.p("fields");
        for (String key : String.valueOf(r.p("prodCodes")).split(",")) {
            Stock s = market.find(key);
            if (s == null || key.trim().isEmpty()) {
                continue;
            }
            Map<String, String> q = market.quote(s);
            JSONArray values = new JSONArray();
            if (fields == null) {
                values.addAll(q.values());
            } else {
                for (String f : fields.split(",")) {
                    values.add(q.getOrDefault(f.trim(), ""));
                }
            }
            out.put(key.trim(), values);
        }
        return out;
    }

    private static List<JSONObject> rows(List<Stock> list) {
        List<JSONObject> rows = new ArrayList<>();
        list.forEach(s -> rows.add(market.blockRow(s)));
        return rows;
    }

    private static List<JSONObject> top(List<JSONObject> rows, String field, boolean desc, int n) {
        List<JSONObject> list = new ArrayList<>(rows);
        Comparator<JSONObject> c = Comparator.comparingDouble(j -> j.getDoubleValue(field));
        list.sort(desc ? c.reversed() : c);
        return list.subList(0, Math.min(n, list.size()));
    }

    private static List<JSONObject> blocks(String type) {
        List<JSONObject> rows = new ArrayList<>();
        for (Block b : market.blocks.values()) {
            if (b.type.equals(type)) {
                rows.add(market.blockRow(b));
            }
        }
        return top(rows, "pxChangeRate", true, rows.size());
    }

    /** The market page: concept and industry blocks by change, and the top five stocks of four rankings. */
    private static Object overview(Req r) {
        List<JSONObject> rows = rows(stocks());
        JSONObject out = new JSONObject(true);
        out.put("hots_gn", blocks("GN"));
        out.put("hots", blocks("HY"));
        out.put("px_change_desc", top(rows, "pxChangeRate", true, 5));
        out.put("px_change_asc", top(rows, "pxChangeRate", false, 5));
        out.put("turnover_ratio", top(rows, "turnoverRatio", true, 5));
        out.put("amplitude", top(rows, "amplitude", true, 5));
        return out;
    }

    private static Object category(Req r) {
        return r.page(blocks(r.seg(3)), 12);
    }

    /** Stocks sorted by sortFiled (px_change_rate, amplitude, turnover_ratio), sortType 1 falling, 0 rising. */
    private static Object sorted(Req r, List<Stock> list) {
        String sort = r.p("sortFiled") == null ? "px_change_rate" : r.p("sortFiled");
        String field = sort.equals("amplitude") ? "amplitude" : sort.equals("turnover_ratio") ? "turnoverRatio" : "pxChangeRate";
        List<JSONObject> rows = rows(list);
        return r.page(top(rows, field, !"0".equals(r.p("sortType")), rows.size()), 12);
    }

    /** The stocks of the block prodCode ("code.mic"). */
    private static Object single(Req r) throws Fail {
        Block b = market.blocks.get(String.valueOf(r.p("prodCode")).split("[.]")[0]);
        if (b == null) {
            throw new Fail("Q0002", "no such block");
        }
        return sorted(r, b.stocks);
    }

    /** Minutes replayed so far: "yyyyMMddHHmm,last,average,amount,volume" under trendData.<prodCode>. */
    private static Object trend(Req r) throws Fail {
        Stock s = stock(r, "prodCode");
        JSONArray list = new JSONArray();
        double amount = 0;
        long vol = 0;
        for (int i = 0; i < market.minutes(); i++) {
            double a = s.minVol[i] * s.minPx[i];
            amount += a;
            vol += s.minVol[i];
            list.add(market.today() + MarketData.minuteTime(i) + "," + f2(s.minPx[i]) + "," + f2(amount / vol) + ","
                    + Math.round(a) + "," + s.minVol[i]);
        }
        JSONObject data = new JSONObject(true);
        JSONObject trend = new JSONObject(true);
        trend.put(r.p("prodCode"), list);
        data.put("trendData", trend);
        return data;
    }

    /** klType 6 days, 7 weeks, 8 months, newest first as "date,open,high,low,close,amount,volume". */
    private static Object kline(Req r) throws Fail {
        Stock s = stock(r, "prodCode");
        List<Bar> bars = market.bars(s, r.i("klType", 6));
        List<String> list = new ArrayList<>();
        for (int i = bars.size() - 1; i >= 0; i--) {
            Bar b = bars.get(i);
            if ((r.p("startDate") == null || b.date.compareTo(r.p("startDate")) >= 0)
                    && (r.p("endDate") == null || b.date.compareTo(r.p("endDate")) <= 0)) {
                list.add(b.date + "," + f2(b.o) + "," + f2(b.h) + "," + f2(b.l) + "," + f2(b.c) + ","
                        + Math.round(b.amount) + "," + b.vol);
            }
        }
        JSONObject data = new JSONObject(true);
        JSONObject kl = new JSONObject(true);
        kl.put(r.p("prodCode"), r.page(list, 500));
        data.put("klData", kl);
        return data;
    }

    /** Stocks and indexes whose code or name starts with prodCode (StockModel). */
    private static Object wizard(Req r) {
        String text = String.valueOf(r.p("prodCode"));
        JSONArray out = new JSONArray();
        for (Stock s : market.stocks.values()) {
            if (s.code.startsWith(text) || s.name.startsWith(text)) {
                JSONObject j = new JSONObject(true);
                j.put("prodCode", s.code);
                j.put("prodName", s.name);
                j.put("finMIC", s.mic);
                j.put("hqTypeCode", s.index ? "MRI" : "ESA");
                out.add(j);
            }
        }
        return out;
    }

    /** F10 pages of prodCode ("code.mic"): figures from the data, totals and ratios computed. */
    private static Object f10(Req r) throws Fail {
        Stock s = stock(r, "prodCode");
        JSONObject f = s.f10, out = new JSONObject(true);
        if (f == null) {
            throw new Fail("Q0003", "no F10 for an index");
        }
        switch (r.seg(2)) {
            case "companyProfile":
                for (String k : new String[]{"chi_name", "list_date", "issue_price", "state", "indurstry", "major_business"}) {
                    out.put(k, f.getString(k));
                }
                return out;
            case "distribution":
                out.put(r.p("prodCode"), s.raw.getJSONArray("dividends"));
                return out;
            case "shareholderInfo":
                out.put("total_shares", f.getString("total_shares"));
                out.put("a_floats_shares", f.getString("a_floats_shares"));
                out.put("ash_num", f.getString("ash_num"));
                out.put("a_average_hold_sum", String.valueOf(f.getLongValue("a_floats_shares") / f.getLongValue("ash_num")));
                return out;
            case "top10SH":
                JSONArray holders = new JSONArray();
                for (Object o : f.getJSONArray("top10SH")) {
                    JSONObject h = new JSONObject(true);
                    h.put("sh_list", ((JSONArray) o).getString(0));
                    h.put("pct_of_total_shares", ((JSONArray) o).getDouble(1));
                    holders.add(h);
                }
                return holders;
            case "incomeStmt":
                out.put("operating_revenue", f.getString("operating_revenue"));
                out.put("operating_profit", f.getString("operating_profit"));
                out.put("net_profit", f.getString("net_profit"));
                out.put("basic_eps", f2(f.getDoubleValue("net_profit") / f.getDoubleValue("total_shares")));
                return out;
            case "balStmt":
                out.put("total_assets", f.getString("total_assets"));
                out.put("total_liability", f.getString("total_liability"));
                out.put("se_without_mi", f.getString("se_without_mi"));
                out.put("total_shareholder_equity", String.valueOf(f.getLongValue("total_assets") - f.getLongValue("total_liability")));
                return out;
            case "cashflowStmt":
                long op = f.getLongValue("net_operate_cash_flow"), inv = f.getLongValue("net_invest_cash_flow");
                long fin = f.getLongValue("net_finance_cash_flow");
                out.put("net_operate_cash_flow", String.valueOf(op));
                out.put("net_invest_cash_flow", String.valueOf(inv));
                out.put("net_finance_cash_flow", String.valueOf(fin));
                out.put("net_increase_in_cash_and_equivalents", String.valueOf(op + inv + fin));
                return out;
            default:
                throw new Fail("404", "no such F10 page");
        }
    }

    /**
     * News or announcements of prodCode ("code.mic"), newest first, pageNum by pageCount; with
     * related, the news of every stock sharing one of its industry blocks.
     */
    private static Object news(Req r, boolean notices, boolean related) throws Fail {
        Stock s = stock(r, "prodCode");
        List<Stock> sources = new ArrayList<>();
        sources.add(s);
        for (Block b : s.blocks) {
            for (Stock o : b.stocks) {
                if (related && b.type.equals("HY") && !sources.contains(o)) {
                    sources.add(o);
                }
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (Stock o : sources) {
            JSONArray items = o.raw.getJSONArray(notices ? "notices" : "news");
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONObject j = new JSONObject(true);
                j.putAll(items.getJSONObject(i));
                j.put("id", o.code + (notices ? "-n" : "-") + i);
                j.put("prodCode", o.code);
                list.add(j);
            }
        }
        list.sort((a, b) -> b.getString("date").compareTo(a.getString("date")));
        return r.page(list, 10);
    }
}
