/*
 * Part of the backend stand-in (stubs/server): accounts. Registration, SMS codes (each code "sent"
 * is kept in StationServer.sentCodes so a run can read it back), password reset and change,
 * sub-accounts, the store page and the WeChat binding, all kept in StationServer's in-memory stores.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Random;

final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void install(StationServer s) {
        s.route("/api/app/user/getRegisterCaptcha", c -> {
            if (s.users.containsKey(c.str("loginName"))) {
                throw new StationServer.Fault(StationServer.FAIL, "该手机号已注册");
            }
            return sendCode(s, c.str("loginName"));
        });
        s.route("/api/app/user/register", c -> {
            String phone = c.str("loginName");
            checkCode(s, phone, c.str("salt"));
            if (s.users.containsKey(phone)) {
                throw new StationServer.Fault(StationServer.FAIL, "该手机号已注册");
            }
            s.addUser(phone, c.str("password")).addProperty("userName", c.str("userName"));
            return "注册成功";
        });
        s.route("/api/app/user/getResetCaptcha", c -> sendCode(s, user(s, c.str("loginName")).get("loginName").getAsString()));
        s.route("/api/app/user/resetPassword", c -> {
            JsonObject user = user(s, c.str("loginName"));
            checkCode(s, c.str("loginName"), c.str("salt"));
            user.addProperty("password", c.str("password"));
            return "密码已重置";
        });
        // The change form sends the old password as password and the new one as salt.
        s.route("/api/app/user/changePassword", c -> {
            JsonObject user = user(s, c.str("loginName"));
            if (!user.get("password").getAsString().equals(c.str("password"))) {
                throw new StationServer.Fault(StationServer.FAIL, "原密码错误");
            }
            user.addProperty("password", c.str("salt"));
            return "密码已修改";
        });
        s.route("/api/app/subAccount/getCaptcha", c -> sendCode(s, c.str("subAccountPhone")));
        s.route("/api/app/subAccount/add", c -> {
            String phone = c.str("subAccountPhone");
            checkCode(s, phone, c.str("code"));
            if (s.users.containsKey(phone) || !StationServer.where(s.subAccounts, "subAccountPhone", phone).isEmpty()) {
                throw new StationServer.Fault(StationServer.FAIL, "该手机号已存在");
            }
            JsonObject sub = c.body.deepCopy();
            sub.remove("code");
            sub.addProperty("id", s.nextId());
            sub.addProperty("createTime", System.currentTimeMillis());
            s.subAccounts.add(sub);
            return "添加成功";
        });
        s.route("/api/app/subAccount/update", c -> {
            JsonObject sub = subAccount(s, c.str("id"));
            for (String key : new String[] {"subAccountName", "password", "remark"}) {
                if (c.str(key) != null) {
                    sub.addProperty(key, c.str(key));
                }
            }
            sub.addProperty("updateTime", System.currentTimeMillis());
            return "修改成功";
        });
        s.route("/api/app/subAccount/del", c -> {
            s.subAccounts.remove(subAccount(s, c.str("id")));
            return "删除成功";
        });
        s.route("/api/app/storePropaganda/info", c -> {
            JsonObject vo = new JsonObject();
            vo.add("storePropaganda", s.stores.get(c.str("userPhone")));
            vo.add("brandingList", s.gson.toJsonTree(s.station.brandings));
            return vo;
        });
        // A saved page waits for the operator's review.
        s.route("/api/app/storePropaganda/save", c -> {
            JsonObject store = c.body.deepCopy();
            JsonObject old = s.stores.get(c.str("userPhone"));
            store.addProperty("id", old == null ? s.nextId() : old.get("id").getAsLong());
            // Photos sent with a new page are stored with it; a stored page keeps those addImage added.
            JsonArray images = old == null ? StationRoutes.images(store) : StationRoutes.images(old);
            for (int i = 0; i < images.size(); i++) {
                JsonObject image = images.get(i).getAsJsonObject();
                if (image.get("id") == null || image.get("id").isJsonNull()) {
                    image.addProperty("id", s.nextId());
                }
                image.addProperty("storeId", store.get("id").getAsLong());
            }
            store.add("imagesList", images);
            store.addProperty("reviewedStatus", 1);
            s.stores.put(c.str("userPhone"), store);
            return store;
        });
        s.route("/api/app/wxBinding/add", c -> {
            s.wxBindings.add(c.body);
            return "绑定成功";
        });
    }

    private static JsonObject user(StationServer s, String phone) {
        JsonObject user = s.users.get(phone);
        if (user == null) {
            throw new StationServer.Fault(StationServer.FAIL, "该手机号未注册");
        }
        return user;
    }

    private static JsonObject subAccount(StationServer s, String id) {
        for (JsonObject sub : StationServer.where(s.subAccounts, "id", id)) {
            return sub;
        }
        throw new StationServer.Fault(StationServer.FAIL, "子帐号不存在");
    }

    private static String sendCode(StationServer s, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.sentCodes.put(phone, code);
        return "验证码已发送";
    }

    private static void checkCode(StationServer s, String phone, String code) {
        if (code == null || !code.equals(s.sentCodes.get(phone))) {
            throw new StationServer.Fault(StationServer.FAIL, "验证码错误");
        }
        s.sentCodes.remove(phone);
    }
}
