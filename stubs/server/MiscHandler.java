// Replacement for the app's backend, which cannot be had (see BackendServer).
package server;

import com.alibaba.fastjson.JSONObject;

import server.BackendServer.Fail;
import server.BackendServer.Req;
import server.State.Member;

import static server.BackendServer.route;
import static server.BackendServer.state;

/**
 * Part of the backend stand-in (see BackendServer): the app version the server offers (State.version,
 * which a test may raise) and feedback, kept in memory.
 */
final class MiscHandler {

    private MiscHandler() {
    }

    static void register() {
        route("GET", "/version", r -> state().version);
        route("POST", "/feedback", MiscHandler::feedback);
    }

    private static Object feedback(Req r) throws Fail {
        String content = r.need("content", "F0001");
        Member m = r.member();
        JSONObject j = new JSONObject(true);
        j.put("id", state().next());
        j.put("memberCode", m == null ? null : m.code);
        j.put("content", content);
        j.put("time", BackendServer.now());
        state().feedback.add(j);
        return j;
    }
}
