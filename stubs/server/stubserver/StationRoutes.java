/*
 * Part of the backend stand-in (stubs/server): the station's own records. 驿站信息
 * (expressStation info/save, reviewed by the operator), 代收 settings per courier company
 * (pushSettings/list; the operator opens them), 语音通知统计 (notification/callStatistics, from
 * RecordRoutes.smsSends), 物流推送记录 (logisticsPush list/record/update, over HomeRoutes.pushes()),
 * 会员 by face (face listData/exist/create/update, receiptFace/getFace), 余额账单
 * (userBalance/getBalanceBill), 系统配置 (sysConfig/getConfig), 用户权限 (user/updateUserAuthority),
 * the promotion page's photos (storePropaganda addImage/delImage) and its brand list.
 *
 * Row shapes (JsonObject, field names as the app's beans; dates "yyyy-MM-dd HH:mm:ss"):
 *   stations      ExpressStationInfo by user phone: userName, stationName, stationContact,
 *                 provinceAndCity, address, doorHead, cardPositive, cardNegative,
 *                 reviewedStatus (1 待审核, 2 不通过, 3 通过), reviewedRemark
 *   pushSettings  LogisticsPushSettings: id, userPhone, logisticsCompany, status (0 代收已开通)
 *   faces         ReceiptFace: id, userPhone, receiptPhone, facePath, remark, faceStatus (1 合格)
 *   balanceBills  UserBalanceBill: id, userPhone, balanceBefore, balanceChange, balanceAfter
 *                 (thousandths of a yuan), changeDesc, createTime
 *   brandings     Branding: id, logisticsCompany, iconUrl
 *   configs       sysConfig values by configKey
 */
package stubserver;

import static stubserver.StationServer.blank;
import static stubserver.StationServer.byId;
import static stubserver.StationServer.now;
import static stubserver.StationServer.num;
import static stubserver.StationServer.page;
import static stubserver.StationServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StationRoutes {
    public final Map<String, JsonObject> stations = new ConcurrentHashMap<>();
    public final List<JsonObject> pushSettings = new CopyOnWriteArrayList<>();
    public final List<JsonObject> faces = new CopyOnWriteArrayList<>();
    public final List<JsonObject> balanceBills = new CopyOnWriteArrayList<>();
    public final List<JsonObject> brandings = new CopyOnWriteArrayList<>();
    public final Map<String, String> configs = new ConcurrentHashMap<>();

    private final StationServer s;

    private StationRoutes(StationServer s) {
        this.s = s;
    }

    static StationRoutes install(StationServer server) {
        StationRoutes r = new StationRoutes(server);
        r.routes();
        return r;
    }

    public void clear() {
        stations.clear();
        configs.clear();
        for (List<JsonObject> rows : List.of(pushSettings, faces, balanceBills, brandings)) {
            rows.clear();
        }
    }

    // ---- operator ----

    /** The operator's review of a station's info: 2 rejects with the remark, 3 passes. */
    public void review(String userPhone, long reviewedStatus, String remark) {
        JsonObject station = stations.get(userPhone);
        station.addProperty("reviewedStatus", reviewedStatus);
        station.addProperty("reviewedRemark", remark);
    }

    /** The operator opens 代收 of one courier company (its code) for a station. */
    public JsonObject openCollection(String userPhone, String logisticsCompany) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId());
        row.addProperty("userPhone", userPhone);
        row.addProperty("logisticsCompany", logisticsCompany);
        row.addProperty("status", 0);
        pushSettings.add(row);
        return row;
    }

    /** A change of a user's balance (thousandths of a yuan, negative for a charge). */
    public JsonObject bill(String userPhone, long change, String desc) {
        long before = 0;
        for (JsonObject b : StationServer.where(balanceBills, "userPhone", userPhone)) {
            before = num(b, "balanceAfter");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId());
        row.addProperty("userPhone", userPhone);
        row.addProperty("balanceBefore", before);
        row.addProperty("balanceChange", change);
        row.addProperty("balanceAfter", before + change);
        row.addProperty("changeDesc", desc);
        row.addProperty("createTime", now());
        balanceBills.add(row);
        return row;
    }

    /** A brand the promotion page may list. */
    public JsonObject addBranding(String logisticsCompany, String iconUrl) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId());
        row.addProperty("logisticsCompany", logisticsCompany);
        row.addProperty("iconUrl", iconUrl);
        brandings.add(row);
        return row;
    }

    // ---- routes ----

    private void routes() {
        s.route("/api/app/expressStation/info", c -> {
            JsonObject station = stations.get(String.valueOf(c.str("userPhone")));
            if (station == null) {
                throw new StationServer.Fault(StationServer.FAIL, "未填写驿站信息");
            }
            return station;
        });
        // Saved info waits for the operator's review again.
        s.route("/api/app/expressStation/save", c -> {
            String user = need(c, "userPhone");
            JsonObject station = c.body.deepCopy();
            JsonObject old = stations.get(user);
            station.addProperty("id", old == null ? s.nextId() : num(old, "id"));
            station.addProperty("createTime", old == null ? now() : str(old, "createTime"));
            station.addProperty("reviewedStatus", 1);
            station.remove("reviewedRemark");
            stations.put(user, station);
            return "提交成功";
        });
        s.route("/api/app/pushSettings/list", c -> StationServer.where(pushSettings, "userPhone", c.str("userPhone")));

        s.route("/api/app/notification/callStatistics", c -> {
            Map<Long, Long> counts = new TreeMap<>();
            for (JsonObject sms : StationServer.where(s.records.smsSends, "userPhone", c.str("userPhone"))) {
                if (!blank(str(sms, "callStatus")) && inDates(c, time(str(sms, "createTime")))) {
                    counts.merge(num(sms, "callStatus"), 1L, Long::sum);
                }
            }
            JsonArray out = new JsonArray();
            counts.forEach((status, count) -> {
                JsonObject o = new JsonObject();
                o.addProperty("callStatus", status);
                o.addProperty("count", count);
                out.add(o);
            });
            return out;
        });

        s.route("/api/app/logisticsPush/getLogisticsPushList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : StationServer.where(s.home.pushes(), "userPhone", c.str("userPhone"))) {
                if (inDates(c, str(p, "createTime")) && same(c, p, "logisticsCompany") && same(c, p, "pushStatus")
                        && same(c, p, "pushType") && same(c, p, "billcode")) {
                    rows.add(p);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
            return page(rows, c, 30);
        });
        s.route("/api/app/logisticsPush/getLogisticsPushRecord", c -> push(c.str("id")));
        // The corrected record is pushed again: it goes through once it is complete.
        s.route("/api/app/logisticsPush/updateLogisticsPush", c -> {
            JsonObject p = push(c.str("id"));
            for (String key : new String[] {"billcode", "receiptPhone", "pickUpCode", "logisticsCompany"}) {
                if (c.str(key) != null) {
                    p.addProperty(key, c.str(key));
                }
            }
            boolean complete = !blank(str(p, "billcode")) && !blank(str(p, "receiptPhone"))
                    && !blank(str(p, "logisticsCompany"));
            p.addProperty("pushStatus", complete ? HomeRoutes.PUSH_OK : HomeRoutes.PUSH_FAILED);
            p.addProperty("updateTime", now());
            return complete ? "推送成功" : "推送失败";
        });

        s.route("/api/service/face/listData", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : StationServer.where(faces, "userPhone", c.str("userPhone"))) {
                String phone = c.str("receiptPhone");
                String remark = c.str("remark");
                if ((blank(phone) || String.valueOf(str(f, "receiptPhone")).contains(phone))
                        && (blank(remark) || String.valueOf(str(f, "remark")).contains(remark))) {
                    rows.add(f);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
            return page(rows, c, 30);
        });
        s.route("/api/service/face/exist", c -> {
            if (face(c) != null) {
                throw new StationServer.Fault(StationServer.FAIL, "会员 " + c.str("receiptPhone") + " 已存在");
            }
            return "会员不存在";
        });
        s.route("/api/service/face/create", c -> {
            if (face(c) != null) {
                throw new StationServer.Fault(StationServer.FAIL, "会员 " + c.str("receiptPhone") + " 已存在");
            }
            JsonObject f = c.body.deepCopy();
            f.addProperty("id", s.nextId());
            f.addProperty("faceStatus", blank(str(f, "facePath")) ? 0 : 1);
            faces.add(f);
            return "增加成功";
        });
        s.route("/api/service/face/update", c -> {
            JsonObject f = byId(faces, c.str("id"), "会员不存在");
            for (String key : new String[] {"receiptPhone", "remark", "facePath"}) {
                if (c.str(key) != null) {
                    f.addProperty(key, c.str(key));
                }
            }
            f.addProperty("faceStatus", blank(str(f, "facePath")) ? 0 : 1);
            return "更新成功";
        });
        s.route("/api/app/face/receiptFace/getFace", c -> {
            JsonObject f = byId(faces, c.str("id"), "会员不存在");
            JsonObject out = new JsonObject();
            out.addProperty("faceUrl", str(f, "facePath"));
            return out;
        });

        s.route("/api/app/userBalance/getBalanceBill", c -> {
            List<JsonObject> rows = StationServer.where(balanceBills, "userPhone", c.str("userPhone"));
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
            return page(rows, c, 30);
        });
        s.route("/api/app/sysConfig/getConfig", c -> {
            String value = configs.get(String.valueOf(c.str("configKey")));
            if (value == null) {
                throw new StationServer.Fault(StationServer.FAIL, "配置不存在");
            }
            return value;
        });
        s.route("/api/app/user/updateUserAuthority", c -> {
            JsonObject user = s.users.get(need(c, "userPhone"));
            if (user == null) {
                throw new StationServer.Fault(StationServer.FAIL, "该手机号未注册");
            }
            JsonObject authority = user.getAsJsonObject("userAuthority");
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                authority.add(e.getKey(), e.getValue());
            }
            return "修改成功";
        });

        s.route("/api/app/storePropaganda/addImage", c -> {
            for (JsonElement e : c.rawBody.getAsJsonArray()) {
                JsonObject image = e.getAsJsonObject();
                JsonObject store = storeById(str(image, "storeId"));
                image.addProperty("id", s.nextId());
                images(store).add(image);
            }
            return "上传成功";
        });
        s.route("/api/app/storePropaganda/delImage", c -> {
            for (JsonObject store : s.stores.values()) {
                JsonArray images = images(store);
                for (int i = 0; i < images.size(); i++) {
                    if (String.valueOf(c.str("id")).equals(str(images.get(i).getAsJsonObject(), "id"))) {
                        images.remove(i);
                        return "删除成功";
                    }
                }
            }
            throw new StationServer.Fault(StationServer.FAIL, "图片不存在");
        });
    }

    // ---- helpers ----

    private JsonObject face(StationServer.Call c) {
        for (JsonObject f : StationServer.where(faces, "userPhone", c.str("userPhone"))) {
            if (String.valueOf(c.str("receiptPhone")).equals(str(f, "receiptPhone"))) {
                return f;
            }
        }
        return null;
    }

    private JsonObject push(String id) {
        return byId(s.home.pushes(), id, "推送记录不存在");
    }

    private JsonObject storeById(String id) {
        for (JsonObject store : s.stores.values()) {
            if (id != null && id.equals(str(store, "id"))) {
                return store;
            }
        }
        throw new StationServer.Fault(StationServer.FAIL, "门店宣传不存在");
    }

    /** A stored page's photo list (made when missing). */
    static JsonArray images(JsonObject store) {
        if (!(store.get("imagesList") instanceof JsonArray)) {
            store.add("imagesList", new JsonArray());
        }
        return store.getAsJsonArray("imagesList");
    }

    private static String need(StationServer.Call c, String key) {
        if (blank(c.str(key))) {
            throw new StationServer.Fault(StationServer.FAIL, "缺少 " + key);
        }
        return c.str(key);
    }

    /** No filter in the request for key, or the row's value equals it. */
    private static boolean same(StationServer.Call c, JsonObject row, String key) {
        String want = c.str(key);
        return blank(want) || want.equals(str(row, key));
    }

    /** A time within the body's params.startTime..endTime (either may be missing). */
    private static boolean inDates(StationServer.Call c, String time) {
        JsonElement p = c.body.get("params");
        if (p == null || !p.isJsonObject()) {
            return true;
        }
        String start = str(p.getAsJsonObject(), "startTime");
        String end = str(p.getAsJsonObject(), "endTime");
        return time != null && (start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0);
    }

    /** A stored date as "yyyy-MM-dd HH:mm:ss" (seeded rows may hold epoch milliseconds). */
    private static String time(String s) {
        return s != null && s.matches("^\\d+$") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(s))) : s;
    }
}
