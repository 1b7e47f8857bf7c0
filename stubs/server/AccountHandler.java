// Replacement for the app's backend, which cannot be had (see BackendServer).
package server;

import com.alibaba.fastjson.JSONObject;

import server.BackendServer.Fail;
import server.BackendServer.Req;
import server.State.Member;

import static server.BackendServer.route;
import static server.BackendServer.state;

/**
 * Part of the backend stand-in (see BackendServer): the member account service (mbracct). Sign up
 * with a mobile number and password, log in with mobile (or member name) and password; both answer
 * a fresh userToken. A logged-in member binds a mobile number or changes name, signature and
 * password. Codes: 3302 mobile already registered, A0006 unknown account, A0003 wrong password.
 */
final class AccountHandler {

    private AccountHandler() {
    }

    static void register() {
        route("POST", "/mbracct/signup", AccountHandler::signup);
        route("POST", "/mbracct/login", AccountHandler::login);
        route("POST", "/mbracct/bindMobile", AccountHandler::bindMobile);
        route("PUT", "/mbracct/memberInfo", AccountHandler::updateInfo);
    }

    private static String mobile(Req r) throws Fail {
        String mobile = r.p("mobile") != null ? r.p("mobile") : r.need("phone", "A0001");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("A0001", "bad mobile number");
        }
        return mobile;
    }

    private static Object signup(Req r) throws Fail {
        String mobile = mobile(r);
        String password = r.need("password", "A0002");
        if (state().byMobile(mobile) != null) {
            throw new Fail("3302", "mobile already registered");
        }
        Member m = new Member();
        m.code = "M" + state().next();
        m.mobile = mobile;
        m.password = password;
        m.memberName = r.p("memberName") != null ? r.p("memberName") : mobile;
        m.nickName = r.p("nickName") != null ? r.p("nickName") : m.memberName;
        m.sex = r.p("sex") != null ? r.p("sex") : "0";
        m.signature = r.p("personalSign") != null ? r.p("personalSign") : "";
        state().members.put(m.code, m);
        return session(m);
    }

    private static Object login(Req r) throws Fail {
        String account = r.need("account", "A0006");
        Member m = state().byMobile(account);
        for (Member o : state().members.values()) {
            m = m == null && account.equals(o.memberName) ? o : m;
        }
        if (m == null) {
            throw new Fail("A0006", "unknown account");
        }
        if (!m.password.equals(r.p("password"))) {
            throw new Fail("A0003", "wrong password");
        }
        return session(m);
    }

    /** The answer of a sign-up or log-in: a new token for the member. */
    private static JSONObject session(Member m) {
        String token = state().newToken(m);
        JSONObject j = state().info(m, m.code);
        j.put("userToken", token);
        j.put("rongCloudToken", "rc" + token);
        return j;
    }

    private static Object bindMobile(Req r) throws Fail {
        Member m = r.needMember();
        String mobile = mobile(r);
        Member other = state().byMobile(mobile);
        if (other != null && other != m) {
            throw new Fail("3302", "mobile already registered");
        }
        m.mobile = mobile;
        if (r.p("password") != null) {
            m.password = r.p("password");
        }
        return state().info(m, m.code);
    }

    /** Changes the nick name and signature, and the password when the old one matches. */
    private static Object updateInfo(Req r) throws Fail {
        Member m = r.needMember();
        if (r.p("password") != null) {
            if (!m.password.equals(r.p("oldPass"))) {
                throw new Fail("A0003", "wrong password");
            }
            m.password = r.p("password");
        }
        if (r.p("nickName") != null) {
            m.nickName = r.p("nickName");
        }
        if (r.p("personalSign") != null) {
            m.signature = r.p("personalSign");
        }
        return state().info(m, m.code);
    }
}
