// Replacement for the app's backend, which cannot be had (see BackendServer).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the backend stand-in (see BackendServer): everything the server knows besides the
 * market, kept in memory and started from stubs/server/data/seed.json (a few expert members with
 * their portfolios, recommendations and posts, the banners and the app version).
 */
public final class State {

    public static final class Member {
        String code, memberName, nickName, mobile, password, authTitle = "", signature = "", sex = "0",
                portraitUrl = "";
        int memberType;
    }

    static final class SelfStock {
        String id, code;
    }

    static final class Position {
        long qty, frozen;
        double cost;
    }

    static final class Deal {
        String entrustNo, code, date;
        int bs;
        long qty, time;
        double price, fee;
    }

    static final class Entrust {
        String no, code;
        int bs, type, status;
        long qty, time;
        double price, txnPrice, reserved;
    }

    static final class Portfolio {
        int id;
        String name, owner, created;
        double initFund = 1000000, cash = 1000000, frozen;
        long weight;
        final Map<String, Position> positions = new LinkedHashMap<>();
        final List<Deal> deals = new ArrayList<>();
        final List<Entrust> entrusts = new ArrayList<>();
        final Set<String> watchers = new HashSet<>();
    }

    static final class Reply {
        int id, ref;
        String owner, content;
        long time;
    }

    static final class Post {
        int id, type, views;
        String owner, title = "", content, stockCode, stockName;
        long time;
        final List<Reply> replies = new ArrayList<>();
        final Set<String> likes = new HashSet<>();
    }

    static final class Recommendation {
        int id;
        String member, code, date, reason;
        double stopProfit, stopLoss;
    }

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** "follower>followed" pairs. */
    final Set<String> follows = new HashSet<>();
    /** Self-selected stocks by "m:" + member code, or "d:" + device id without a member. */
    final Map<String, List<SelfStock>> selfStocks = new HashMap<>();
    final Map<Integer, Portfolio> portfolios = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final List<Recommendation> recommendations = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final JSONArray promotions;
    final JSONObject invite;
    /** The newest app version the server offers (CheckVersionModel); a test may change it. */
    public final JSONObject version;
    private int seq = 2000;

    State(MarketData market, JSONObject seed) {
        version = seed.getJSONObject("version");
        invite = seed.getJSONObject("invite");
        promotions = seed.getJSONArray("promotions");
        for (Object o : seed.getJSONArray("members")) {
            JSONObject j = (JSONObject) o;
            Member m = new Member();
            m.code = j.getString("memberCode");
            m.memberName = m.nickName = j.getString("memberName");
            m.mobile = j.getString("mobile");
            m.password = j.getString("password");
            m.memberType = j.getIntValue("memberType");
            m.authTitle = j.getString("authTitle");
            m.signature = j.getString("signature");
            m.sex = j.getString("sex");
            members.put(m.code, m);
        }
        for (Object o : seed.getJSONArray("follows")) {
            follows.add(((JSONArray) o).getString(0) + ">" + ((JSONArray) o).getString(1));
        }
        for (Object o : seed.getJSONArray("portfolios")) {
            JSONObject j = (JSONObject) o;
            Portfolio p = newPortfolio(j.getString("owner"), j.getString("name"), j.getString("created"));
            for (Object w : j.getJSONArray("watchers")) {
                p.watchers.add((String) w);
            }
            for (Object d : j.getJSONArray("deals")) {
                String[] v = ((String) d).split(",");
                MarketData.Stock s = market.find(v[1]);
                TradeHandler.fill(p, s, v[2].equals("B") ? 0 : 1, Long.parseLong(v[3]), market.close(s, v[0]), v[0],
                        MarketData.millis(v[0], "1455"), String.valueOf(next()));
            }
        }
        for (Object o : seed.getJSONArray("recommendations")) {
            JSONObject j = (JSONObject) o;
            Recommendation r = new Recommendation();
            r.id = next();
            r.member = j.getString("member");
            r.code = j.getString("code");
            r.date = j.getString("date");
            r.reason = j.getString("reason");
            r.stopProfit = j.getDoubleValue("stopProfit");
            r.stopLoss = j.getDoubleValue("stopLoss");
            recommendations.add(r);
        }
        List<JSONObject> seedPosts = seed.getJSONArray("posts").toJavaList(JSONObject.class);
        seedPosts.sort((a, b) -> a.getString("time").compareTo(b.getString("time")));
        for (JSONObject j : seedPosts) {
            String[] t = j.getString("time").split(" ");
            long time = MarketData.millis(t[0], t[1].replace(":", ""));
            MarketData.Stock s = market.find(j.getString("stock"));
            Post p = newPost(j.getString("owner"), j.getIntValue("type"), j.getString("title"), j.getString("content"), s, time);
            JSONArray replies = j.getJSONArray("replies");
            for (int i = 0; replies != null && i < replies.size(); i++) {
                newReply(p, replies.getJSONArray(i).getString(0), replies.getJSONArray(i).getString(1), 0, time + 60000L * (i + 1));
            }
            JSONArray likes = j.getJSONArray("likes");
            for (int i = 0; likes != null && i < likes.size(); i++) {
                p.likes.add(likes.getString(i));
            }
        }
    }

    int next() {
        return ++seq;
    }

    Member byToken(String token) {
        String code = tokens.get(token);
        return code == null ? null : members.get(code);
    }

    Member byMobile(String mobile) {
        for (Member m : members.values()) {
            if (mobile.equals(m.mobile)) {
                return m;
            }
        }
        return null;
    }

    String newToken(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.code);
        return token;
    }

    Portfolio newPortfolio(String owner, String name, String created) {
        Portfolio p = new Portfolio();
        p.id = next();
        p.owner = owner;
        p.name = name;
        p.created = created;
        portfolios.put(p.id, p);
        return p;
    }

    Post newPost(String owner, int type, String title, String content, MarketData.Stock stock, long time) {
        Post p = new Post();
        p.id = next();
        p.owner = owner;
        p.type = type;
        p.title = title == null ? "" : title;
        p.content = content;
        p.time = time;
        if (stock != null) {
            p.stockCode = stock.code;
            p.stockName = stock.name;
        }
        posts.put(p.id, p);
        return p;
    }

    Reply newReply(Post post, String owner, String content, int ref, long time) {
        Reply r = new Reply();
        r.id = next();
        r.owner = owner;
        r.content = content;
        r.ref = ref;
        r.time = time;
        post.replies.add(0, r);
        return r;
    }

    boolean following(String follower, String followed) {
        return follower != null && follows.contains(follower + ">" + followed);
    }

    int followerCount(String code) {
        int n = 0;
        for (String f : follows) {
            n += f.endsWith(">" + code) ? 1 : 0;
        }
        return n;
    }

    int followingCount(String code) {
        int n = 0;
        for (String f : follows) {
            n += f.startsWith(code + ">") ? 1 : 0;
        }
        return n;
    }

    /** A member's page (NiuRenModel), with isFollowing as seen by the viewer's member code. */
    JSONObject info(Member m, String viewer) {
        JSONObject j = summary(m);
        j.put("displayName", m.nickName);
        j.put("signature", m.signature);
        j.put("sex", m.sex);
        j.put("mobile", m.code.equals(viewer) ? m.mobile : "");
        j.put("nickNameModifyFlag", 0);
        j.put("followers", String.valueOf(followerCount(m.code)));
        j.put("follows", String.valueOf(followingCount(m.code)));
        j.put("isFollowing", String.valueOf(following(viewer, m.code)));
        return j;
    }

    /** A member as the lists show one (AllNiuRenModel, VipNiuRenModel, FriendModel). */
    JSONObject summary(Member m) {
        JSONObject j = new JSONObject(true);
        j.put("memberCode", m.code);
        j.put("memberName", m.memberName);
        j.put("nickName", m.nickName);
        j.put("memberType", m.memberType);
        j.put("authTitle", m.authTitle);
        j.put("personalSign", m.signature);
        j.put("portraitUrl", m.portraitUrl);
        return j;
    }
}
