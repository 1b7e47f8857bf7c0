// Replacement for the app's backend, which cannot be had (see BackendServer).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer.Fail;
import server.BackendServer.Req;
import server.State.Member;
import server.State.Recommendation;

import static server.BackendServer.market;
import static server.BackendServer.route;
import static server.BackendServer.state;

/**
 * Part of the backend stand-in (see BackendServer): members and experts. Member pages, following
 * and followers, friends (members who follow each other), the expert (memberType 1) lists ranked
 * by followers, the invitation text, the members among a phone's contacts (by the MD5 of their
 * mobile), and the experts' stock recommendations with their current
 * price and the stock's change over the last five trading days.
 */
final class MemberHandler {

    private MemberHandler() {
    }

    static void register() {
        route("GET", "/member/simpleInfo/*", MemberHandler::info);
        route("POST", "/member/following", r -> follow(r, true));
        route("POST", "/member/unfollowing", r -> follow(r, false));
        route("GET", "/member/followers", r -> r.page(related(r.needMember().code, false), 20));
        route("GET", "/member/followings", r -> r.page(related(r.needMember().code, true), 20));
        route("GET", "/member/friends", MemberHandler::friends);
        route("GET", "/member/vipMembers", r -> r.page(experts(), 20));
        route("GET", "/member/topVipMembers", r -> experts().subList(0, Math.min(4, experts().size())));
        route("GET", "/member/inviteInfo", MemberHandler::invite);
        route("POST", "/member/contactMembers", MemberHandler::contactMembers);
        route("GET", "/vtrade/stockRecommendations", MemberHandler::recommendations);
        route("GET", "/vtrade/stockRecommendation", MemberHandler::recommendation);
    }

    private static Member member(String code) throws Fail {
        Member m = code == null ? null : state().members.get(code);
        if (m == null) {
            throw new Fail("A0006", "no such member");
        }
        return m;
    }

    private static Object info(Req r) throws Fail {
        Member viewer = r.member();
        return state().info(member(r.seg(2)), viewer == null ? null : viewer.code);
    }

    private static Object follow(Req r, boolean on) throws Fail {
        Member m = r.needMember();
        Member target = member(r.p("followingMemberCode"));
        if (target == m) {
            throw new Fail("M0001", "cannot follow oneself");
        }
        if (on) {
            state().follows.add(m.code + ">" + target.code);
        } else {
            state().follows.remove(m.code + ">" + target.code);
        }
        return state().info(target, m.code);
    }

    /** The members code follows (followings) or who follow code (followers). */
    private static List<JSONObject> related(String code, boolean followings) {
        List<JSONObject> out = new ArrayList<>();
        for (Member o : state().members.values()) {
            if (followings ? state().following(code, o.code) : state().following(o.code, code)) {
                out.add(state().summary(o));
            }
        }
        return out;
    }

    private static Object friends(Req r) throws Fail {
        String code = r.needMember().code;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject j : related(code, true)) {
            if (state().following(j.getString("memberCode"), code)) {
                out.add(j);
            }
        }
        return r.page(out, 20);
    }

    /** The other members whose mobile's MD5 is among mobileMd5s, the phone's contacts (LookWhoInModel). */
    private static Object contactMembers(Req r) throws Fail {
        Member me = r.needMember();
        List<String> md5s = Arrays.asList(r.need("mobileMd5s", "M0002").split(","));
        List<JSONObject> out = new ArrayList<>();
        for (Member m : state().members.values()) {
            String md5 = m.mobile == null ? null : md5(m.mobile);
            if (m != me && md5s.contains(md5)) {
                JSONObject j = state().summary(m);
                j.put("mobile", m.mobile);
                j.put("mobileMd5", md5);
                out.add(j);
            }
        }
        return out;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JSONObject> experts() {
        List<Member> list = new ArrayList<>();
        for (Member m : state().members.values()) {
            if (m.memberType == 1) {
                list.add(m);
            }
        }
        list.sort((a, b) -> state().followerCount(b.code) - state().followerCount(a.code));
        List<JSONObject> out = new ArrayList<>();
        list.forEach(m -> out.add(state().summary(m)));
        return out;
    }

    private static Object invite(Req r) throws Fail {
        Member m = r.needMember();
        JSONObject j = new JSONObject(true);
        j.put("url", String.format(state().invite.getString("url"), m.code));
        j.put("title", state().invite.getString("title"));
        j.put("desc", String.format(state().invite.getString("desc"), m.nickName));
        return j;
    }

    private static double weekYield(MarketData.Stock s) {
        MarketData md = market;
        return Math.round((md.last(s) / md.close(s, md.daysAgo(5)) - 1) * 10000) / 10000.0;
    }

    /** A recommendation with its author (StockRecommendVO, NiuRenRecommendModel, RecommendModel). */
    private static JSONObject recommendation(Recommendation rec) {
        MarketData md = market;
        MarketData.Stock s = md.find(rec.code);
        double price = md.close(s, rec.date);
        Member m = state().members.get(rec.member);
        double sum = 0;
        int n = 0;
        for (Recommendation o : state().recommendations) {
            if (o.member.equals(m.code)) {
                sum += weekYield(md.find(o.code));
                n++;
            }
        }
        JSONObject author = new JSONObject(true);
        author.put("memberCode", m.code);
        author.put("nickName", m.nickName);
        author.put("memberType", m.memberType);
        author.put("memberAuthTitle", m.authTitle);
        author.put("memberPortraitUrl", m.portraitUrl);
        author.put("avgWeekYield", Math.round(sum / n * 10000) / 10000.0);
        JSONObject j = new JSONObject(true);
        j.put("recommendationId", String.valueOf(rec.id));
        j.put("stockCode", s.code);
        j.put("stockMic", s.mic);
        j.put("stockName", s.name);
        j.put("recommendDate", String.valueOf(MarketData.millis(rec.date, "0930")));
        j.put("recommendPrice", MarketData.f2(price));
        j.put("lastPrice", MarketData.f2(md.last(s)));
        j.put("stopProfitPrice", MarketData.f2(price * (1 + rec.stopProfit)));
        j.put("stopLossPrice", MarketData.f2(price * (1 - rec.stopLoss)));
        j.put("weekYield", weekYield(s));
        j.put("recommendReason", rec.reason);
        j.putAll(author);
        j.put("member", author);
        return j;
    }

    /** Recommendations, newest first; of one member when memberCode is given. */
    private static Object recommendations(Req r) {
        List<Recommendation> list = new ArrayList<>(state().recommendations);
        list.removeIf(rec -> r.p("memberCode") != null && !rec.member.equals(r.p("memberCode")));
        list.sort((a, b) -> b.date.compareTo(a.date));
        JSONArray out = new JSONArray();
        for (Recommendation rec : r.page(list, 10)) {
            out.add(recommendation(rec));
        }
        return out;
    }

    private static Object recommendation(Req r) throws Fail {
        for (Recommendation rec : state().recommendations) {
            if (String.valueOf(rec.id).equals(r.p("recommendationId"))) {
                return recommendation(rec);
            }
        }
        throw new Fail("R0001", "no such recommendation");
    }
}
