// Replacement for the app's backend, which cannot be had (see BackendServer).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import server.BackendServer.Fail;
import server.BackendServer.Req;
import server.State.Member;
import server.State.Post;
import server.State.Reply;

import static server.BackendServer.market;
import static server.BackendServer.route;
import static server.BackendServer.state;

/**
 * Part of the backend stand-in (see BackendServer): the circle. Posts (postType 1 circle post, 2 on a
 * stock, 3 notice), replies and replies to replies, likes (once per member), views, the banner and
 * the experts' viewpoints. Lists run newest first and page by id: searchDirection 1 from the top,
 * 2 below startId. Code 6001: an empty post or reply; 6003: no such post.
 */
final class CircleHandler {

    private CircleHandler() {
    }

    static void register() {
        route("GET", "/circle/posts", CircleHandler::posts);
        route("GET", "/circle/memberPosts", r -> page(r, p -> p.owner.equals(r.p("memberCode"))));
        route("GET", "/circle/stockPosts", r -> page(r, p -> String.valueOf(r.p("stockCode")).equals(p.stockCode)));
        route("GET", "/circle/topPosts", CircleHandler::topPosts);
        route("GET", "/circle/top3Posts", CircleHandler::top3Posts);
        route("GET", "/circle/post", r -> post(find(r), r.member(), 10, true));
        route("GET", "/circle/replies", CircleHandler::replies);
        route("POST", "/circle/addPost", r -> add(r, 1));
        route("POST", "/circle/addStockPost", r -> add(r, 2));
        route("POST", "/circle/reply", CircleHandler::reply);
        route("POST", "/circle/like", CircleHandler::like);
        route("GET", "/circle/promotionImages", r -> state().promotions);
    }

    private static List<Post> newestFirst() {
        List<Post> list = new ArrayList<>(state().posts.values());
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    /**
     * queryType 1 (组合动态) the caller's own posts and those of the members the caller follows or
     * whose portfolios the caller watches, 2 (个人) the members' posts, 3 (全部) all, 4 (官方) the
     * official ones.
     */
    private static Object posts(Req r) throws Fail {
        int type = r.i("queryType", 1);
        String me = type == 1 ? r.needMember().code : null;
        return page(r, p -> {
            boolean official = state().members.get(p.owner).memberType == 3;
            return type == 1 ? p.owner.equals(me) || state().following(me, p.owner) || watches(me, p.owner)
                    : type == 2 ? !official : type == 3 || official;
        });
    }

    private static boolean watches(String member, String owner) {
        return state().portfolios.values().stream().anyMatch(f -> f.owner.equals(owner) && f.watchers.contains(member));
    }

    /** One page of the matching posts, by the id cursor startId. */
    private static Object page(Req r, Predicate<Post> filter) throws Fail {
        Member viewer = r.member();
        int start = r.i("startId", 0), count = r.i("dataCount", 10);
        boolean older = r.i("searchDirection", 1) == 2;
        JSONArray out = new JSONArray();
        for (Post p : newestFirst()) {
            if (out.size() < count && filter.test(p) && (older ? p.id < start : start <= 0 || p.id > start)) {
                out.add(post(p, viewer, 3, false));
            }
        }
        return out;
    }

    /** The experts' posts, pageNum by pageCount (ViewPointListModel). */
    private static Object topPosts(Req r) throws Fail {
        Member viewer = r.member();
        List<JSONObject> out = new ArrayList<>();
        for (Post p : newestFirst()) {
            if (state().members.get(p.owner).memberType == 1) {
                out.add(post(p, viewer, 0, false));
            }
        }
        return r.page(out, 10);
    }

    /** The three posts with the most likes and replies (ViewPointTopModel). */
    private static Object top3Posts(Req r) {
        List<Post> list = newestFirst();
        list.removeIf(p -> p.type == 3);
        list.sort((a, b) -> (b.likes.size() + b.replies.size()) - (a.likes.size() + a.replies.size()));
        JSONArray out = new JSONArray();
        for (Post p : list.subList(0, Math.min(3, list.size()))) {
            JSONObject j = new JSONObject(true);
            j.put("postId", p.id);
            j.put("title", p.title.isEmpty() ? p.content.substring(0, Math.min(20, p.content.length())) : p.title);
            j.put("icon", state().members.get(p.owner).portraitUrl);
            out.add(j);
        }
        return out;
    }

    private static Post find(Req r) throws Fail {
        Post p = state().posts.get(r.i("idPost", -1));
        if (p == null) {
            throw new Fail("6003", "no such post");
        }
        return p;
    }

    /** A post (CircleListModel, CircleDetailModel, NiuRenSayModel) with its newest replies; a detail counts a view. */
    private static JSONObject post(Post p, Member viewer, int replies, boolean view) {
        p.views += view ? 1 : 0;
        Member owner = state().members.get(p.owner);
        JSONObject j = new JSONObject(true);
        j.put("idPost", p.id);
        j.put("postType", p.type);
        j.put("owner", owner.code);
        j.put("ownerName", owner.nickName);
        j.put("ownerPortraitUrl", owner.portraitUrl);
        j.put("memberType", String.valueOf(owner.memberType));
        j.put("title", p.title);
        j.put("content", p.content);
        j.put("stockCode", p.stockCode);
        j.put("stockName", p.stockName);
        j.put("postTime", String.valueOf(p.time));
        j.put("crtTime", String.valueOf(p.time));
        j.put("terminalType", "android");
        j.put("status", "1");
        j.put("replyTotal", p.replies.size());
        j.put("likeTotal", p.likes.size());
        j.put("viewTotal", p.views);
        j.put("likeFlag", viewer != null && p.likes.contains(viewer.code) ? 1 : 0);
        JSONArray list = new JSONArray();
        for (Reply reply : p.replies.subList(0, Math.min(replies, p.replies.size()))) {
            list.add(reply(p, reply));
        }
        j.put("replies", list);
        return j;
    }

    /** A reply (RepliesEntity), with the reply it answers when there is one. */
    private static JSONObject reply(Post p, Reply reply) {
        Member m = state().members.get(reply.owner);
        JSONObject j = new JSONObject(true);
        j.put("idPostReply", reply.id);
        j.put("idPosts", p.id);
        j.put("mbrcodeReply", m.code);
        j.put("nameReply", m.nickName);
        j.put("portraitUrlReply", m.portraitUrl);
        j.put("memberTypeReply", String.valueOf(m.memberType));
        j.put("replyContent", reply.content);
        j.put("replyTime", String.valueOf(reply.time));
        j.put("crtTime", String.valueOf(reply.time));
        j.put("terminalType", "android");
        j.put("refIdReply", reply.ref);
        for (Reply ref : p.replies) {
            if (ref.id == reply.ref) {
                Member rm = state().members.get(ref.owner);
                j.put("refMbrcode", rm.code);
                j.put("refMbrname", rm.nickName);
                j.put("refPortraitUrl", rm.portraitUrl);
            }
        }
        return j;
    }

    private static Object replies(Req r) throws Fail {
        Post p = find(r);
        int start = r.i("startReplyId", 0), count = r.i("dataCount", 10);
        boolean older = r.i("searchDirection", 1) == 2;
        JSONArray out = new JSONArray();
        for (Reply reply : p.replies) {
            if (out.size() < count && (older ? reply.id < start : start <= 0 || reply.id > start)) {
                out.add(reply(p, reply));
            }
        }
        return out;
    }

    private static Object add(Req r, int type) throws Fail {
        Member m = r.needMember();
        MarketData.Stock stock = type == 2 ? market.find(r.need("stockCode", "6001")) : null;
        if (type == 2 && stock == null) {
            throw new Fail("6001", "no such stock");
        }
        Post p = state().newPost(m.code, type, r.p("title"), r.need("content", "6001"), stock, BackendServer.now());
        return post(p, m, 0, false);
    }

    private static Object reply(Req r) throws Fail {
        Member m = r.needMember();
        Post p = find(r);
        Reply reply = state().newReply(p, m.code, r.need("replyContent", "6001"), r.i("idReplyRef", 0), BackendServer.now());
        JSONObject j = new JSONObject(true);
        j.put("idPost", p.id);
        j.put("idPostReply", reply.id);
        return j;
    }

    private static Object like(Req r) throws Fail {
        Member m = r.needMember();
        Post p = find(r);
        p.likes.add(m.code);
        JSONObject j = new JSONObject(true);
        j.put("idPost", p.id);
        j.put("likeTotal", p.likes.size());
        j.put("likeFlag", 1);
        return j;
    }
}
