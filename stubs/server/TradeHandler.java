// Replacement for the app's backend, which cannot be had (see BackendServer).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.BackendServer.Fail;
import server.BackendServer.Req;
import server.State.Deal;
import server.State.Entrust;
import server.State.Member;
import server.State.Portfolio;
import server.State.Position;
import server.State.SelfStock;

import static server.BackendServer.market;
import static server.BackendServer.route;
import static server.BackendServer.state;

/**
 * Part of the backend stand-in (see BackendServer): the vtrade service. Self-selected stocks,
 * virtual portfolios (1,000,000 to start), orders and deals. An order at or through the current
 * price fills at that price; another one waits, its funds or shares frozen, until the price reaches
 * it or it is cancelled. Yields compare the portfolio's value today with 1, 5 and 20 trading days
 * before, replaying its deals on the closes of those days.
 */
final class TradeHandler {

    private TradeHandler() {
    }

    static void register() {
        route("GET", "/vtrade/stock/selfOptions", TradeHandler::selfStocks);
        route("POST", "/vtrade/stock/selfOptions", TradeHandler::addSelfStock);
        route("PUT", "/vtrade/stock/selfOptions", TradeHandler::orderSelfStocks);
        route("DELETE", "/vtrade/stock/selfOptions", TradeHandler::deleteSelfStocks);
        route("POST", "/vtrade/portfolios", TradeHandler::create);
        route("GET", "/vtrade/expertPortfolios", TradeHandler::ranking);
        route("GET", "/vtrade/userPortfolios", TradeHandler::userPortfolios);
        route("GET", "/vtrade/portfolios/*", r -> detail(portfolio(r.seg(2)), r.member()));
        route("GET", "/vtrade/portfolios/*/stocks", TradeHandler::positions);
        route("GET", "/vtrade/portfolios/*/stocks/history", TradeHandler::history);
        route("GET", "/vtrade/portfolios/*/stocks/*/vtxnList", TradeHandler::stockDeals);
        route("POST", "/vtrade/portfolios/watch", r -> watch(r, true));
        route("POST", "/vtrade/portfolios/unwatch", r -> watch(r, false));
        route("POST", "/vtrade/weight", TradeHandler::weight);
        route("POST", "/vtrade/entrusts", TradeHandler::entrust);
        route("GET", "/vtrade/entrusts", TradeHandler::entrusts);
        route("DELETE", "/vtrade/entrusts/*", TradeHandler::cancel);
        route("GET", "/vtrade/entrusts/vtxnList", TradeHandler::deals);
    }

    // ---- self-selected stocks: the member's, or the device's without a login

    private static List<SelfStock> selfList(Req r) throws Fail {
        Member m = r.member();
        String key = m != null ? "m:" + m.code : r.p("deviceId") != null ? "d:" + r.p("deviceId") : null;
        if (key == null) {
            return new ArrayList<>();
        }
        return state().selfStocks.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static Object selfStocks(Req r) throws Fail {
        JSONArray out = new JSONArray();
        for (SelfStock s : selfList(r)) {
            MarketData.Stock stock = market.find(s.code);
            Map<String, String> q = market.quote(stock);
            JSONObject j = new JSONObject(true);
            j.put("selfOptionId", s.id);
            j.put("stockCode", stock.code);
            j.put("stockMic", stock.mic);
            j.put("stockName", stock.name);
            j.put("lastPx", q.get("lastPx"));
            j.put("pxChangeRate", q.get("pxChangeRate"));
            j.put("tradeStatus", q.get("tradeStatus"));
            out.add(j);
        }
        return out;
    }

    /** Adds "code.mic" and answers its selfOptionId (the one it has when already there). */
    private static Object addSelfStock(Req r) throws Fail {
        MarketData.Stock stock = market.find(r.need("stockCode", "V0001"));
        if (stock == null) {
            throw new Fail("V0001", "no such stock");
        }
        if (r.member() == null && r.p("deviceId") == null) {
            throw new Fail("-1004", "login needed");
        }
        List<SelfStock> list = selfList(r);
        for (SelfStock s : list) {
            if (s.code.equals(stock.code)) {
                return s.id;
            }
        }
        SelfStock s = new SelfStock();
        s.id = String.valueOf(state().next());
        s.code = stock.code;
        list.add(s);
        return s.id;
    }

    /** Puts the ids of optIds first, in that order. */
    private static Object orderSelfStocks(Req r) throws Fail {
        List<SelfStock> list = selfList(r);
        List<String> ids = Arrays.asList(String.valueOf(r.p("optIds")).split(","));
        list.sort(Comparator.comparingInt(s -> ids.contains(s.id) ? ids.indexOf(s.id) : ids.size()));
        List<String> order = new ArrayList<>();
        list.forEach(s -> order.add(s.id));
        return order;
    }

    private static Object deleteSelfStocks(Req r) throws Fail {
        List<String> ids = Arrays.asList(String.valueOf(r.p("selfOptionIds")).split(","));
        List<SelfStock> list = selfList(r);
        int before = list.size();
        list.removeIf(s -> ids.contains(s.id));
        return before - list.size();
    }

    // ---- portfolios

    static Portfolio portfolio(String id) throws Fail {
        Portfolio p = null;
        try {
            p = state().portfolios.get(Integer.valueOf(id));
        } catch (NumberFormatException | NullPointerException e) {
            // no such portfolio
        }
        if (p == null) {
            throw new Fail("V0006", "no such portfolio");
        }
        match(p);
        return p;
    }

    private static Portfolio own(Req r, Member m) throws Fail {
        Portfolio p = portfolio(r.p("portfolioId"));
        if (!p.owner.equals(m.code)) {
            throw new Fail("V0006", "not your portfolio");
        }
        return p;
    }

    private static Object create(Req r) throws Fail {
        Member m = r.needMember();
        String name = r.need("portfolioName", "V0013");
        if (mine(m.code).size() >= 5) {
            throw new Fail("V0014", "too many portfolios");
        }
        return summary(state().newPortfolio(m.code, name, market.today()), m);
    }

    private static List<Portfolio> mine(String code) {
        List<Portfolio> list = new ArrayList<>();
        for (Portfolio p : state().portfolios.values()) {
            if (p.owner.equals(code)) {
                list.add(p);
            }
        }
        list.sort((a, b) -> a.weight != b.weight ? Long.compare(b.weight, a.weight) : a.id - b.id);
        return list;
    }

    /** A member's portfolios (memberCode, else the caller's), the default (highest weight) first. */
    private static Object userPortfolios(Req r) throws Fail {
        Member viewer = r.member();
        String code = r.p("memberCode") != null ? r.p("memberCode") : viewer != null ? viewer.code : null;
        JSONArray out = new JSONArray();
        for (Portfolio p : r.page(code == null ? new ArrayList<>() : mine(code), 100)) {
            match(p);
            out.add(summary(p, viewer));
        }
        return out;
    }

    /** Makes a portfolio the default one. */
    private static Object weight(Req r) throws Fail {
        Member m = r.needMember();
        Portfolio p = own(r, m);
        long max = 0;
        for (Portfolio o : mine(m.code)) {
            max = Math.max(max, o.weight);
        }
        p.weight = max + 1;
        return summary(p, m);
    }

    /**
     * The portfolios of the kind portfolioType names (0 watched by someone, 1 created in the last 20
     * trading days, 2 the experts', 3 all), highest first by what portfolioSortType names: 0 total,
     * 1 month, 2 week, 3 day yield, 4 the latest deal, 5 the watchers.
     */
    private static Object ranking(Req r) throws Fail {
        Member viewer = r.member();
        int type = r.i("portfolioType", 3), sort = Math.floorMod(r.i("portfolioSortType", 1), 6);
        String key = new String[]{"totalYield", "monthYield", "weekYield", "dailyYield", "uptTime", "watchTotal"}[sort];
        List<JSONObject> all = new ArrayList<>();
        for (Portfolio p : state().portfolios.values()) {
            if (type == 0 && p.watchers.isEmpty() || type == 1 && p.created.compareTo(market.daysAgo(20)) < 0
                    || type == 2 && state().members.get(p.owner).memberType != 1) {
                continue;
            }
            match(p);
            JSONObject j = summary(p, viewer);
            j.put("member", state().info(state().members.get(p.owner), viewer == null ? null : viewer.code));
            j.put("mainPositionStock", mainPosition(p));
            all.add(j);
        }
        all.sort(Comparator.comparingDouble((JSONObject j) -> (sort == 4 ? j.getJSONObject("mainPositionStock") : j).getDoubleValue(key)).reversed());
        return r.page(all, 10);
    }

    private static JSONObject mainPosition(Portfolio p) {
        JSONObject j = new JSONObject(true);
        double best = -1;
        for (Map.Entry<String, Position> e : p.positions.entrySet()) {
            MarketData.Stock s = market.find(e.getKey());
            double value = e.getValue().qty * market.last(s);
            if (value > best) {
                best = value;
                j.put("stockCode", s.code);
                j.put("stockMic", s.mic);
                j.put("stockName", s.name);
            }
        }
        if (!p.deals.isEmpty()) {
            j.put("uptTime", String.valueOf(p.deals.get(p.deals.size() - 1).time));
        }
        return j;
    }

    /** A portfolio with its funds and yields (VirtualGroupModel, NiuRenGroupModel, GroupModel). */
    static JSONObject summary(Portfolio p, Member viewer) {
        MarketData m = market;
        double now = asset(p, m.today()), day = asset(p, m.daysAgo(1));
        JSONObject j = new JSONObject(true);
        j.put("portfolioId", String.valueOf(p.id));
        j.put("portfolioName", p.name);
        j.put("memberCode", p.owner);
        j.put("weight", String.valueOf(p.weight));
        j.put("initFund", p.initFund);
        j.put("availFund", round(p.cash));
        j.put("frozeFund", round(p.frozen));
        j.put("frozenFund", round(p.frozen));
        j.put("totalFund", round(p.cash + p.frozen));
        j.put("totalAsset", round(now));
        j.put("dailyIncome", round(now - day));
        j.put("dailyYield", growth(now, day));
        j.put("weekYield", growth(now, asset(p, m.daysAgo(5))));
        j.put("monthYield", growth(now, asset(p, m.daysAgo(20))));
        j.put("totalYield", growth(now, p.initFund));
        j.put("changeFlag", p.deals.stream().anyMatch(d -> d.date.equals(m.today())) ? 1 : 0);
        j.put("watchTotal", p.watchers.size());
        j.put("isWatch", viewer != null && p.watchers.contains(viewer.code));
        return j;
    }

    /** One portfolio with its owner (CombineDetailModel). */
    private static Object detail(Portfolio p, Member viewer) {
        JSONObject j = summary(p, viewer);
        Member owner = state().members.get(p.owner);
        j.put("owner", owner.nickName);
        j.put("memberType", String.valueOf(owner.memberType));
        j.put("ownerPortraitUrl", owner.portraitUrl);
        j.put("followTotal", state().followerCount(owner.code));
        return j;
    }

    private static Object watch(Req r, boolean on) throws Fail {
        Member m = r.needMember();
        Portfolio p = portfolio(r.need("idPortfolio", "V0006"));
        if (on) {
            p.watchers.add(m.code);
        } else {
            p.watchers.remove(m.code);
        }
        return summary(p, m);
    }

    /** The value of a portfolio at a day's closes: its deals up to that day replayed from the start fund. */
    static double asset(Portfolio p, String date) {
        if (date.compareTo(p.created) < 0) {
            return p.initFund;
        }
        double cash = p.initFund, value = 0;
        Map<String, Long> qty = new java.util.HashMap<>();
        for (Deal d : p.deals) {
            if (d.date.compareTo(date) <= 0) {
                double amount = d.price * d.qty;
                cash += d.bs == 0 ? -amount - d.fee : amount - d.fee;
                qty.merge(d.code, d.bs == 0 ? d.qty : -d.qty, Long::sum);
            }
        }
        for (Map.Entry<String, Long> e : qty.entrySet()) {
            value += e.getValue() * market.close(market.find(e.getKey()), date);
        }
        return cash + value;
    }

    private static BigDecimal growth(double now, double before) {
        return BigDecimal.valueOf(now / before - 1).setScale(6, RoundingMode.HALF_UP);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Holdings with their cost, value, profit and share of the assets (GroupPosModel). */
    private static Object positions(Req r) throws Fail {
        Portfolio p = portfolio(r.seg(2));
        double total = asset(p, market.today());
        JSONArray holds = new JSONArray();
        for (Map.Entry<String, Position> e : p.positions.entrySet()) {
            MarketData.Stock s = market.find(e.getKey());
            Position pos = e.getValue();
            double last = market.last(s), cost = pos.cost / pos.qty;
            JSONObject j = new JSONObject(true);
            j.put("stockCode", s.code);
            j.put("stockMic", s.mic);
            j.put("stockName", s.name);
            j.put("quantity", String.valueOf(pos.qty));
            j.put("availQuantity", String.valueOf(pos.qty - pos.frozen));
            j.put("costCarry", MarketData.f2(cost));
            j.put("lastPrice", MarketData.f2(last));
            j.put("asset", MarketData.f2(last * pos.qty));
            j.put("profitsOrLosses", MarketData.f2((last - cost) * pos.qty));
            j.put("profitsOrLossesRate", MarketData.f2((last - cost) / cost * 100));
            j.put("shippingSpace", MarketData.f2(last * pos.qty / total * 100));
            holds.add(j);
        }
        JSONObject j = new JSONObject(true);
        j.put("portfolioId", p.id);
        j.put("availFund", round(p.cash));
        j.put("totalAssets", round(total));
        j.put("holdPositions", holds);
        return j;
    }

    /** Each stock the portfolio traded with its total gain: sales less purchases and fees, plus what is held. */
    private static Object history(Req r) throws Fail {
        Portfolio p = portfolio(r.seg(2));
        Map<String, Double> gain = new java.util.LinkedHashMap<>();
        for (int i = p.deals.size() - 1; i >= 0; i--) {
            Deal d = p.deals.get(i);
            gain.merge(d.code, (d.bs == 0 ? -1 : 1) * d.price * d.qty - d.fee, Double::sum);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Double> e : gain.entrySet()) {
            MarketData.Stock s = market.find(e.getKey());
            Position pos = p.positions.get(s.code);
            JSONObject j = new JSONObject(true);
            j.put("stockCode", s.code);
            j.put("stockMic", s.mic);
            j.put("stockName", s.name);
            j.put("totalGl", MarketData.f2(e.getValue() + (pos == null ? 0 : pos.qty * market.last(s))));
            out.add(j);
        }
        return r.page(out, 10);
    }

    private static Object stockDeals(Req r) throws Fail {
        Portfolio p = portfolio(r.seg(2));
        JSONArray out = new JSONArray();
        for (int i = p.deals.size() - 1; i >= 0; i--) {
            Deal d = p.deals.get(i);
            if (d.code.equals(r.seg(4))) {
                JSONObject j = new JSONObject(true);
                j.put("entrustBS", d.bs);
                j.put("txnPrice", round(d.price));
                j.put("txnQuantity", d.qty);
                j.put("txnTime", d.time);
                out.add(j);
            }
        }
        return r.page(out, 10);
    }

    // ---- orders and deals

    static double fee(double amount, int bs) {
        return round(Math.max(5, amount * 0.0003) + (bs == 1 ? amount * 0.001 : 0));
    }

    /** Books a deal: cash, position and average cost move; "date" is the trading day it counts for. */
    static void fill(Portfolio p, MarketData.Stock s, int bs, long qty, double price, String date, long time, String no) {
        double amount = price * qty, fee = fee(amount, bs);
        Position pos = p.positions.computeIfAbsent(s.code, k -> new Position());
        if (bs == 0) {
            p.cash -= amount + fee;
            pos.qty += qty;
            pos.cost += amount + fee;
        } else {
            p.cash += amount - fee;
            pos.cost -= pos.cost * qty / pos.qty;
            pos.qty -= qty;
            if (pos.qty == 0) {
                p.positions.remove(s.code);
            }
        }
        Deal d = new Deal();
        d.entrustNo = no;
        d.code = s.code;
        d.bs = bs;
        d.qty = qty;
        d.price = price;
        d.fee = fee;
        d.date = date;
        d.time = time;
        p.deals.add(d);
    }

    /** Fills the waiting orders whose price the market has reached. */
    static void match(Portfolio p) {
        for (Entrust e : p.entrusts) {
            if (e.status != 0) {
                continue;
            }
            MarketData.Stock s = market.find(e.code);
            double last = market.last(s);
            if (e.type == 1 || (e.bs == 0 ? e.price >= last : e.price <= last)) {
                release(p, e);
                fill(p, s, e.bs, e.qty, last, market.today(), BackendServer.now(), e.no);
                e.status = 3;
                e.txnPrice = last;
            }
        }
    }

    private static void release(Portfolio p, Entrust e) {
        if (e.bs == 0) {
            p.frozen -= e.reserved;
            p.cash += e.reserved;
        } else {
            p.positions.get(e.code).frozen -= e.qty;
        }
    }

    /** An order: entrustBSType 0 buy, 1 sell; entrustType 0 at entrustPrice, 1 at the market price. */
    private static Object entrust(Req r) throws Fail {
        Member m = r.needMember();
        Portfolio p = own(r, m);
        MarketData.Stock s = market.find(r.need("stockCode", "V0001"));
        if (s == null) {
            throw new Fail("V0001", "no such stock");
        }
        if (s.index) {
            throw new Fail("V0015", "not tradable");
        }
        Entrust e = new Entrust();
        e.code = s.code;
        e.bs = r.i("entrustBSType", -1);
        e.type = r.i("entrustType", 0);
        e.qty = r.i("entrustQuantity", 0);
        double price = e.type == 1 ? market.last(s) : parse(r.p("entrustPrice"));
        if ((e.bs != 0 && e.bs != 1) || e.qty <= 0 || (e.bs == 0 && e.qty % 100 != 0) || price <= 0) {
            throw new Fail("V0012", "bad order");
        }
        e.price = price;
        if (e.bs == 0) {
            e.reserved = price * e.qty + fee(price * e.qty, 0);
            if (e.reserved > p.cash) {
                throw new Fail("V0005", "not enough funds");
            }
            p.cash -= e.reserved;
            p.frozen += e.reserved;
        } else {
            Position pos = p.positions.get(s.code);
            if (pos == null || pos.qty - pos.frozen < e.qty) {
                throw new Fail("V0008", "not enough shares");
            }
            pos.frozen += e.qty;
        }
        e.no = String.valueOf(state().next());
        e.time = BackendServer.now();
        p.entrusts.add(e);
        match(p);
        return order(p, e);
    }

    private static double parse(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static Object cancel(Req r) throws Fail {
        Member m = r.needMember();
        for (Portfolio p : mine(m.code)) {
            match(p);
            for (Entrust e : p.entrusts) {
                if (e.no.equals(r.seg(2))) {
                    if (e.status != 0) {
                        throw new Fail("V0009", "order no longer open");
                    }
                    release(p, e);
                    e.status = 2;
                    return order(p, e);
                }
            }
        }
        throw new Fail("V0009", "no such order");
    }

    /** An order (TradeVtxnListEntrustModel): status 0 open, 2 cancelled, 3 filled. */
    private static JSONObject order(Portfolio p, Entrust e) {
        MarketData.Stock s = market.find(e.code);
        JSONObject j = new JSONObject(true);
        j.put("entrustNo", e.no);
        j.put("entrustBs", e.bs);
        j.put("entrustType", String.valueOf(e.type));
        j.put("entrustPrice", MarketData.f2(e.price));
        j.put("entrustQuantity", String.valueOf(e.qty));
        j.put("entrustTime", String.valueOf(e.time));
        j.put("exchangeType", s.mic);
        j.put("memberCode", p.owner);
        j.put("stockCode", s.code);
        j.put("stockName", s.name);
        j.put("status", e.status);
        j.put("txnPrice", e.status == 3 ? MarketData.f2(e.txnPrice) : "");
        j.put("txnAmount", e.status == 3 ? MarketData.f2(e.txnPrice * e.qty) : "");
        return j;
    }

    /** Whether epoch milliseconds fall in [startDate, endDate] ("yyyyMMdd", each optional). */
    private static boolean inDates(Req r, long time) {
        String day = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().format(MarketData.DAY);
        return (r.p("startDate") == null || day.compareTo(r.p("startDate")) >= 0)
                && (r.p("endDate") == null || day.compareTo(r.p("endDate")) <= 0);
    }

    /** Orders, newest first; a cancelled one leaves the list unless its status is asked for. */
    private static Object entrusts(Req r) throws Fail {
        Portfolio p = portfolio(r.p("portfolioId"));
        List<JSONObject> out = new ArrayList<>();
        for (int i = p.entrusts.size() - 1; i >= 0; i--) {
            Entrust e = p.entrusts.get(i);
            if (inDates(r, e.time) && (r.p("status") == null ? e.status != 2 : r.p("status").equals(String.valueOf(e.status)))) {
                out.add(order(p, e));
            }
        }
        return r.page(out, 10);
    }

    /** Deals, newest first (VtradeList, TradeVtxnListDealModel). */
    private static Object deals(Req r) throws Fail {
        Portfolio p = portfolio(r.p("portfolioId"));
        List<JSONObject> out = new ArrayList<>();
        for (int i = p.deals.size() - 1; i >= 0; i--) {
            Deal d = p.deals.get(i);
            if (!inDates(r, d.time)) {
                continue;
            }
            MarketData.Stock s = market.find(d.code);
            JSONObject j = new JSONObject(true);
            j.put("entrustNo", d.entrustNo);
            j.put("entrustBs", d.bs);
            j.put("exchangeType", s.mic);
            j.put("memberCode", p.owner);
            j.put("portfolioId", p.id);
            j.put("stockCode", s.code);
            j.put("stockName", s.name);
            j.put("txnPrice", round(d.price));
            j.put("txnQuantity", d.qty);
            j.put("txnAmount", round(d.price * d.qty));
            j.put("txnFee", d.fee);
            j.put("txnTime", d.time);
            out.add(j);
        }
        return r.page(out, 10);
    }
}
