// Stand-in for the app's backend: the login endpoints (login/api LoginApi) of the loopback server.
package server.login;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import server.Call;
import server.Module;
import server.Reply;
import server.Router;
import server.Store;

/**
 * Company look-up, login with account (or mobile) and password, password change, token refresh
 * and logout. The login body is JSON: "username" (the account or the mobile; "account" is taken
 * too), "password" (plain, or its MD5 in hex) and "companyId" (0 or absent: any company).
 */
public class LoginModule implements Module {

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.openGet("login/company", this::companies);
        router.openPost("login", this::login);
        router.put("saas/company/user/password/change", this::changePassword);
        router.get("token/refresh", this::refreshToken);
        router.openPost("logout/{registrationId}", this::logout);
    }

    /** CompanyEntity list: the companies whose name holds companyName (all when blank). */
    private Reply companies(Call call) {
        String part = call.query("companyName");
        List<Map<String, Object>> list = new LinkedList<>();
        for (Store.Company company : store.companies) {
            if (part == null || part.trim().isEmpty() || company.name.contains(part.trim())) {
                Map<String, Object> entity = new LinkedHashMap<>();
                entity.put("id", company.id);
                entity.put("name", company.name);
                list.add(entity);
            }
        }
        return Reply.ok(list);
    }

    private Reply login(Call call) {
        String login = first(call, "username", "account");
        String password = call.str("password");
        if (login == null || login.isEmpty() || password == null || password.isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入账号和密码");
        }
        Store.User user = store.userByLogin(login.trim());
        int companyId = call.integer("companyId", 0);
        if (user == null || !matches(user.password, password)
                || (companyId > 0 && user.companyId != companyId)) {
            return Reply.fail(Reply.REFUSED, "账号或密码错误");
        }
        Store.Session session = store.openSession(user);
        return Reply.ok(userInfo(user, session.token), "登录成功");
    }

    private Reply changePassword(Call call) {
        Store.User user = call.user();
        String oldPassword = call.str("oldPassword");
        String newPassword = call.str("newPassword");
        if (oldPassword == null || !matches(user.password, oldPassword)) {
            return Reply.fail(Reply.REFUSED, "原密码错误");
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入新密码");
        }
        user.password = newPassword;
        store.closeSession(call.session.token);
        return Reply.ok(userInfo(user, null), "密码修改成功，请重新登录");
    }

    /** TokenEntity: a new token for the same user; the old one stops working. */
    private Reply refreshToken(Call call) {
        Store.Session session = store.openSession(call.user());
        store.closeSession(call.session.token);
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("isQualityInspection", false);
        extra.put("qiUrl", "");
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("token", session.token);
        entity.put("expiresTime", Store.TOKEN_SECONDS);
        entity.put("extraParams", extra);
        return Reply.ok(entity);
    }

    private Reply logout(Call call) {
        if (call.session != null) {
            store.closeSession(call.session.token);
        }
        return Reply.ok(null, "已退出登录");
    }

    /** UserInfoEntity of a user; token is null where no new login is made. */
    public static Map<String, Object> userInfo(Store.User user, String token) {
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("token", token);
        entity.put("userId", user.id);
        entity.put("companyId", user.companyId);
        entity.put("name", user.name);
        entity.put("mobile", user.mobile);
        entity.put("remark", user.remark);
        entity.put("qiUrl", "");
        entity.put("avatar", user.avatar);
        entity.put("sexStr", user.sexStr);
        entity.put("roleList", user.roleNames());
        entity.put("expiresTime", Store.TOKEN_SECONDS);
        entity.put("isQualityInspection", false);
        return entity;
    }

    private static String first(Call call, String... keys) {
        for (String key : keys) {
            String value = call.str(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private static boolean matches(String stored, String sent) {
        return stored.equals(sent) || md5(stored).equalsIgnoreCase(sent);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
