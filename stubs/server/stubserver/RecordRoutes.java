/*
 * Part of the backend stand-in (stubs/server): records screens of the newer app (Retrofit, envelope
 * {"code","desc","data"}): 通知记录 (notification/listData), 充值 (recharge packageList, createOrder,
 * getRechargeRecord), 微信咨询 (wxChar userList, loadChat, pollingChat, sendMessage, getNotReadCount)
 * and 客户管理 (contacts listData, save, delete). Rows live in the public lists of the instance that
 * install() returns; tests read and seed them. Paged answers are PaginationResult
 * {"pageNum","total","data"} cut by the request's "pageNum"/"pageSize" headers.
 *
 * Row shapes (JsonObject, field names as the app's beans; dates "yyyy-MM-dd HH:mm:ss"):
 *   smsSends        SmsSend: id, userPhone (sender: the user or one of its sub-accounts), receiptPhone,
 *                   billcode, pickUpCode, smsContent, smsStatus, logisticsCompany, createTime, ...
 *   packages        RechargePackage: id, packageType, packageName, giftBalance, packageDesc, plus
 *                   rechargeBalance (the amount an order of it recharges, in thousandths of a yuan)
 *   rechargeRecords RechargeRecord: id, userPhone, packageId, rechargePackage, packageType,
 *                   rechargeBalance, payType (0 微信, 1 支付宝, else 人工), payStatus (0 待支付, 1 已支付,
 *                   else 无需支付), remark, createTime
 *   consults        WeixinConsult: stationUserPhone, phone, nickName, headimgurl (badge is computed)
 *   messages        WeixinConsultDesc: id, stationUserPhone, phone, sendType (0 驿站, 1 微信用户),
 *                   msgType ("text"/"image"), msgContent, createTime, readStatus (0/1, server only)
 *   contacts        Contacts: id, userPhone, contactsName, contactsPhone, customerTag, remark, createTime
 */
package stubserver;

import static stubserver.StationServer.blank;
import static stubserver.StationServer.byId;
import static stubserver.StationServer.header;
import static stubserver.StationServer.now;
import static stubserver.StationServer.num;
import static stubserver.StationServer.page;
import static stubserver.StationServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RecordRoutes {
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    public final List<JsonObject> smsSends = new CopyOnWriteArrayList<>();
    public final List<JsonObject> packages = new CopyOnWriteArrayList<>();
    public final List<JsonObject> rechargeRecords = new CopyOnWriteArrayList<>();
    public final List<JsonObject> consults = new CopyOnWriteArrayList<>();
    public final List<JsonObject> messages = new CopyOnWriteArrayList<>();
    public final List<JsonObject> contacts = new CopyOnWriteArrayList<>();

    private final StationServer server;

    private RecordRoutes(StationServer server) {
        this.server = server;
    }

    /** Registers the routes on server and returns the store they answer from. */
    static RecordRoutes install(StationServer server) {
        RecordRoutes r = new RecordRoutes(server);
        server.route("/api/app/notification/listData", r::notifications);
        server.route("/api/app/recharge/packageList", c -> r.packages);
        server.route("/api/app/recharge/createOrder", r::createOrder);
        server.route("/api/app/recharge/getRechargeRecord", c -> {
            List<JsonObject> rows = StationServer.where(r.rechargeRecords, "userPhone", c.str("userPhone"));
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
            return page(rows, c, 30);
        });
        server.route("/api/app/wxChar/userList", r::chatUsers);
        server.route("/api/app/wxChar/loadChat", r::loadChat);
        server.route("/api/app/wxChar/pollingChat", r::pollingChat);
        server.route("/api/app/wxChar/sendMessage", r::sendMessage);
        server.route("/api/app/wxChar/getNotReadCount", c -> {
            int count = 0;
            for (JsonObject m : StationServer.where(r.messages, "stationUserPhone", c.str("stationUserPhone"))) {
                count += unread(m) ? 1 : 0;
            }
            return count;
        });
        server.route("/api/app/contacts/listData", c -> {
            List<JsonObject> rows = StationServer.where(r.contacts, "userPhone", c.str("userPhone"));
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
            return rows;
        });
        server.route("/api/app/contacts/save", r::saveContact);
        server.route("/api/app/contacts/delete", c -> {
            JsonObject row = byId(r.contacts, c.str("id"), "客户不存在");
            r.contacts.remove(row);
            return "删除成功";
        });
        return r;
    }

    /** A message a WeChat user writes to a station (what the WeChat side would store). */
    public JsonObject customerMessage(String stationUserPhone, String phone, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("stationUserPhone", stationUserPhone);
        m.addProperty("phone", phone);
        m.addProperty("sendType", 1);
        m.addProperty("msgType", "text");
        m.addProperty("msgContent", text);
        return store(m);
    }

    // ---- 通知记录 ----

    private Object notifications(StationServer.Call c) {
        String user = c.str("userPhone");
        if (user == null) {
            throw new StationServer.Fault(StationServer.FAIL, "缺少用户");
        }
        // The user sees its own notices and those its sub-accounts sent.
        List<String> senders = new ArrayList<>();
        senders.add(user);
        for (JsonObject sub : StationServer.where(server.subAccounts, "userPhone", user)) {
            senders.add(str(sub, "subAccountPhone"));
        }
        server.sms.track();
        String sub = c.str("subAccountPhone");
        String phone = c.str("receiptPhone");
        String billcode = c.str("billcode");
        String begin = criteria(c, "beginCreateTime");
        String end = criteria(c, "endCreateTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : smsSends) {
            String sender = str(s, "userPhone");
            if (!senders.contains(sender) || (!blank(sub) && !sub.equals(sender))) {
                continue;
            }
            if (!blank(phone) && !phoneMatches(str(s, "receiptPhone"), phone)) {
                continue;
            }
            if (!blank(billcode) && (str(s, "billcode") == null || !str(s, "billcode").endsWith(billcode))) {
                continue;
            }
            if (!same(c, s, "pickUpCode") || !same(c, s, "smsStatus") || !same(c, s, "logisticsCompany")) {
                continue;
            }
            String time = time(s.get("createTime"));
            if ((!blank(begin) && (time == null || time.compareTo(begin) < 0))
                    || (!blank(end) && (time == null || time.compareTo(end) > 0))) {
                continue;
            }
            rows.add(s);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(time(o.get("createTime"))))
                .thenComparingLong(o -> num(o, "id")).reversed());
        return page(rows, c, 30);
    }

    /** 4 digits match the end of the number, 7 its start, anything else the whole number. */
    private static boolean phoneMatches(String stored, String asked) {
        if (stored == null) {
            return false;
        }
        if (asked.length() == 4) {
            return stored.endsWith(asked);
        }
        if (asked.length() == 7) {
            return stored.startsWith(asked);
        }
        return stored.equals(asked);
    }

    /** A criterion the request leaves out matches every row. */
    private static boolean same(StationServer.Call c, JsonObject row, String key) {
        String asked = c.str(key);
        return blank(asked) || asked.equals(str(row, key));
    }

    /** A date criterion from the body, or from its params map. */
    private static String criteria(StationServer.Call c, String key) {
        String v = c.str(key);
        if (blank(v) && c.body.has("params") && c.body.get("params").isJsonObject()) {
            v = str(c.body.getAsJsonObject("params"), key);
        }
        return v;
    }

    // ---- 充值 ----

    /**
     * Creates an unpaid order of a package, or, when the body names an unpaid order of this user by
     * id, answers that order again (重新支付). Answers the payment data for its pay type.
     */
    private synchronized Object createOrder(StationServer.Call c) {
        String user = c.str("userPhone");
        JsonObject order = null;
        if (!blank(c.str("id"))) {
            order = byId(rechargeRecords, c.str("id"), "订单不存在");
            if (num(order, "payStatus") != 0 || !String.valueOf(user).equals(str(order, "userPhone"))) {
                throw new StationServer.Fault(StationServer.FAIL, "订单无需支付");
            }
        } else {
            if (blank(user)) {
                throw new StationServer.Fault(StationServer.FAIL, "缺少用户");
            }
            if (blank(c.str("payType"))) {
                throw new StationServer.Fault(StationServer.FAIL, "请选择支付方式");
            }
            JsonObject pack = byId(packages, c.str("packageId"), "充值套餐不存在");
            order = new JsonObject();
            order.addProperty("userPhone", user);
            order.addProperty("packageId", num(pack, "id"));
            order.add("rechargePackage", pack.deepCopy());
            order.addProperty("packageType", num(pack, "packageType"));
            order.addProperty("rechargeBalance", num(pack, "rechargeBalance"));
            order.addProperty("payStatus", 0);
            order.addProperty("remark", "");
            order.addProperty("id", server.nextId());
            order.addProperty("createTime", now());
            rechargeRecords.add(order);
        }
        if (!blank(c.str("payType"))) {
            order.addProperty("payType", Long.parseLong(c.str("payType")));
        }
        long payType = num(order, "payType");
        String amount = String.format("%.2f", num(order, "rechargeBalance") / 1000.0);
        Map<String, String> pay = new HashMap<>();
        if (payType == 1) {
            // This orderString carries only the order number, amount and subject, with no app id,
            // method, timestamp or RSA sign, so the Alipay SDK cannot pay with it, unlike a real
            // Alipay order string, which is signed with the merchant's private key.
            pay.put("orderString", "out_trade_no=" + str(order, "id") + "&total_amount=" + amount
                    + "&subject=" + str(order.getAsJsonObject("rechargePackage"), "packageName"));
        } else if (payType == 0) {
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            pay.put("appid", "YOUR_WECHAT_APP_ID");
            pay.put("partnerid", "stand-in");
            pay.put("prepayid", "wx" + str(order, "id"));
            pay.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            pay.put("timestamp", timestamp);
            pay.put("package", "Sign=WXPay");
            // This sign is the Java hashCode of the prepay id, timestamp and amount, and the appid
            // and partnerid are fixed strings, so WeChat Pay rejects the request. A real WeChat
            // Pay app payment needs a signature over the sorted parameters made with the
            // merchant's key.
            pay.put("sign", Integer.toHexString((pay.get("prepayid") + timestamp + amount).hashCode()));
        } else {
            throw new StationServer.Fault(StationServer.FAIL, "请选择支付方式");
        }
        return pay;
    }

    // ---- 微信咨询 ----

    /** The station's conversations, latest first, each with its unread count as badge. */
    private Object chatUsers(StationServer.Call c) {
        String station = c.str("loginName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject consult : StationServer.where(consults, "stationUserPhone", station)) {
            JsonObject row = consult.deepCopy();
            int badge = 0;
            for (JsonObject m : conversation(station, str(consult, "phone"))) {
                badge += unread(m) ? 1 : 0;
            }
            row.addProperty("badge", badge);
            out.add(row);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> lastId(station, str(o, "phone"))).reversed());
        return out;
    }

    /** Page n is the n-th block of pageSize messages counted from the newest, oldest first within. */
    private Object loadChat(StationServer.Call c) {
        List<JsonObject> all = conversation(c.str("stationUserPhone"), c.str("phone"));
        markRead(all);
        int pageNum = Math.max(1, header(c, "pagenum", 1));
        int pageSize = Math.max(1, header(c, "pagesize", 100));
        int to = Math.max(0, all.size() - (pageNum - 1) * pageSize);
        int from = Math.max(0, to - pageSize);
        JsonObject result = new JsonObject();
        result.addProperty("pageNum", pageNum);
        result.addProperty("total", all.size());
        result.add("data", server.gson.toJsonTree(all.subList(from, to)));
        return result;
    }

    /** The conversation's messages after the id the request names. */
    private Object pollingChat(StationServer.Call c) {
        long after = blank(c.str("id")) ? 0 : Long.parseLong(c.str("id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : conversation(c.str("stationUserPhone"), c.str("phone"))) {
            if (num(m, "id") > after) {
                out.add(m);
            }
        }
        markRead(out);
        return out;
    }

    private Object sendMessage(StationServer.Call c) {
        if (blank(c.str("stationUserPhone")) || blank(c.str("phone"))) {
            throw new StationServer.Fault(StationServer.FAIL, "会话不存在");
        }
        if (blank(c.str("msgContent"))) {
            throw new StationServer.Fault(StationServer.FAIL, "消息内容不能为空");
        }
        JsonObject m = new JsonObject();
        m.addProperty("stationUserPhone", c.str("stationUserPhone"));
        m.addProperty("phone", c.str("phone"));
        m.addProperty("sendType", 0);
        m.addProperty("msgType", blank(c.str("msgType")) ? "text" : c.str("msgType"));
        m.addProperty("msgContent", c.str("msgContent"));
        store(m);
        return "发送成功";
    }

    private synchronized JsonObject store(JsonObject message) {
        message.addProperty("id", server.nextId());
        message.addProperty("createTime", now());
        // The station's own messages are read; the WeChat user's wait for the station to open them.
        message.addProperty("readStatus", num(message, "sendType") == 0 ? 1 : 0);
        messages.add(message);
        return message;
    }

    private List<JsonObject> conversation(String station, String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : StationServer.where(messages, "stationUserPhone", station)) {
            if (phone != null && phone.equals(str(m, "phone"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong(o -> num(o, "id")));
        return out;
    }

    private long lastId(String station, String phone) {
        List<JsonObject> all = conversation(station, phone);
        return all.isEmpty() ? 0 : num(all.get(all.size() - 1), "id");
    }

    private static boolean unread(JsonObject m) {
        return num(m, "sendType") == 1 && num(m, "readStatus") == 0;
    }

    private static void markRead(List<JsonObject> shown) {
        for (JsonObject m : shown) {
            m.addProperty("readStatus", 1);
        }
    }

    // ---- 客户管理 ----

    /** With an id: updates the given fields of that customer; without: adds a customer. */
    private synchronized Object saveContact(StationServer.Call c) {
        if (!blank(c.str("id"))) {
            JsonObject row = byId(contacts, c.str("id"), "客户不存在");
            for (String key : new String[] {"contactsName", "contactsPhone", "remark"}) {
                if (c.str(key) != null) {
                    row.addProperty(key, c.str(key));
                }
            }
            if (!blank(c.str("customerTag"))) {
                row.addProperty("customerTag", Long.parseLong(c.str("customerTag")));
            }
            return "保存成功";
        }
        String user = c.str("userPhone");
        String phone = c.str("contactsPhone");
        if (blank(user) || blank(c.str("contactsName")) || blank(phone)) {
            throw new StationServer.Fault(StationServer.FAIL, "请填写客户名和手机号");
        }
        for (JsonObject row : StationServer.where(contacts, "userPhone", user)) {
            if (phone.equals(str(row, "contactsPhone"))) {
                throw new StationServer.Fault(StationServer.FAIL, "该客户已存在");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId());
        row.addProperty("userPhone", user);
        row.addProperty("contactsName", c.str("contactsName"));
        row.addProperty("contactsPhone", phone);
        row.addProperty("customerTag", blank(c.str("customerTag")) ? 0 : Long.parseLong(c.str("customerTag")));
        row.addProperty("remark", c.str("remark"));
        row.addProperty("createTime", now());
        contacts.add(row);
        return "保存成功";
    }

    // ---- helpers ----

    /** A stored date as "yyyy-MM-dd HH:mm:ss" (seeded rows may hold epoch milliseconds). */
    private static String time(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.getAsString();
        return s.matches("^\\d+$") ? new SimpleDateFormat(DATE).format(new Date(Long.parseLong(s))) : s;
    }
}
