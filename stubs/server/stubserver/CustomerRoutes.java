/*
 * Part of the backend stand-in (stubs/server): 单号拦截 (intercept billcodeList, addBillcodeList,
 * deleteBillcode, clearBillcode), 拦截记录 (interceptRecord listData, update; the unread count is
 * HomeRoutes'), 催件 (imageParse urge, urgeScanSubmit), 隐私面单 (notification/privacyNumber) and
 * 联系客服 (customer/listData), in the app's envelope.
 *
 * A notice this server sends (an urge here) passes intercept(): a waybill on the user's intercept
 * list, or a receiver the user tagged 拦截客户 (contacts customerTag 1), is not sent: the notice is
 * stored with smsStatus 9 (拦截) and an unhandled intercept record (HomeRoutes.interceptRecords) is
 * added for the 拦截记录 tab. Other notices are stored as sent (SmsRoutes.SENT).
 *
 * Row shapes (JsonObject, field names as the app's beans; dates "yyyy-MM-dd HH:mm:ss"):
 *   intercepts        InterceptBillcode: id, userPhone, billcode, createTime
 *   urges             UrgeRequestBody as received, plus id, createTime and smsSendIds (the notices sent)
 *   customerServices  CustomerService: name, wxCode, contactNumber, region (the operator's list)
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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CustomerRoutes {
    public static final long INTERCEPTED = 9;

    public final List<JsonObject> intercepts = new CopyOnWriteArrayList<>();
    public final List<JsonObject> urges = new CopyOnWriteArrayList<>();
    public final List<JsonObject> customerServices = new CopyOnWriteArrayList<>();
    private final StationServer server;

    private CustomerRoutes(StationServer server) {
        this.server = server;
    }

    static CustomerRoutes install(StationServer server) {
        CustomerRoutes r = new CustomerRoutes(server);
        server.route("/api/app/intercept/billcodeList", c -> {
            String code = c.str("billcode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(StationServer.where(r.intercepts, "userPhone", user(c)))) {
                if (blank(code) || str(row, "billcode").toUpperCase().contains(code.trim().toUpperCase())) {
                    rows.add(row);
                }
            }
            return page(rows, c, 30);
        });
        server.route("/api/app/intercept/addBillcodeList", r::addIntercepts);
        server.route("/api/app/intercept/deleteBillcode", c -> {
            JsonObject row = byId(StationServer.where(r.intercepts, "userPhone", user(c)), c.str("id"), "拦截单号不存在");
            r.intercepts.remove(row);
            return "删除成功";
        });
        server.route("/api/app/intercept/clearBillcode", c -> {
            r.intercepts.removeAll(StationServer.where(r.intercepts, "userPhone", user(c)));
            return "已清空";
        });
        server.route("/api/app/interceptRecord/listData", c ->
                page(newestFirst(StationServer.where(server.home.interceptRecords, "userPhone", user(c))), c, 30));
        server.route("/api/app/interceptRecord/update", c -> {
            JsonObject row = byId(StationServer.where(server.home.interceptRecords, "userPhone", user(c)),
                    c.str("id"), "拦截记录不存在");
            row.addProperty("handle", num(c.body, "handle"));
            return "保存成功";
        });
        server.route("/api/app/imageParse/urge", c -> r.urge(c, "stockInList", "smsNumber"));
        server.route("/api/app/imageParse/urgeScanSubmit", c -> r.urge(c, "smsSendList", "pickUpCode"));
        server.route("/api/app/notification/privacyNumber", r::privacyNumber);
        server.route("/api/app/customer/listData", c -> r.customerServices);
        return r;
    }

    public void clear() {
        intercepts.clear();
        urges.clear();
        customerServices.clear();
    }

    /** Adds the codes a user is not yet intercepting; blank codes are skipped. */
    private synchronized Object addIntercepts(StationServer.Call c) {
        if (!c.rawBody.isJsonArray() || c.rawBody.getAsJsonArray().size() == 0) {
            throw new StationServer.Fault(StationServer.FAIL, "请输入单号");
        }
        for (JsonElement e : c.rawBody.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String user = str(in, "userPhone");
            String code = str(in, "billcode");
            if (blank(user)) {
                throw new StationServer.Fault(StationServer.FAIL, "请先登录");
            }
            if (blank(code) || intercepted(user, code)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", server.nextId());
            row.addProperty("userPhone", user);
            row.addProperty("billcode", code.trim());
            row.addProperty("createTime", now());
            intercepts.add(row);
        }
        return "上传成功";
    }

    private boolean intercepted(String user, String billcode) {
        for (JsonObject row : StationServer.where(intercepts, "userPhone", user)) {
            if (str(row, "billcode").equalsIgnoreCase(billcode.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a notice again to each parcel of the list (key) that has a receiver's phone, with the
     * request's template and signature.
     */
    private synchronized Object urge(StationServer.Call c, String key, String pickUpCodeKey) {
        String user = user(c);
        if (num(c.body, "smsTemplateId") == 0) {
            throw new StationServer.Fault(StationServer.FAIL, "请选择短信模版");
        }
        if (blank(c.str("smsSign"))) {
            throw new StationServer.Fault(StationServer.FAIL, "请选择短信签名");
        }
        JsonArray parcels = c.body.has(key) && c.body.get(key).isJsonArray() ? c.body.getAsJsonArray(key) : new JsonArray();
        if (parcels.size() == 0) {
            throw new StationServer.Fault(StationServer.FAIL, "请选择催件数据");
        }
        JsonObject urge = c.body.deepCopy();
        JsonArray sent = new JsonArray();
        for (JsonElement e : parcels) {
            JsonObject parcel = e.getAsJsonObject();
            if (blank(str(parcel, "receiptPhone"))) {
                continue;
            }
            JsonObject notice = new JsonObject();
            notice.addProperty("id", server.nextId());
            notice.addProperty("userPhone", user);
            for (String field : new String[] {"receiptPhone", "billcode", "logisticsCompany", "imageUrl"}) {
                notice.addProperty(field, str(parcel, field));
            }
            notice.addProperty("pickUpCode", str(parcel, pickUpCodeKey));
            notice.addProperty("smsTemplateId", num(c.body, "smsTemplateId"));
            notice.addProperty("smsSign", c.str("smsSign"));
            notice.addProperty("createTime", now());
            intercept(notice);
            server.records.smsSends.add(notice);
            sent.add(num(notice, "id"));
        }
        urge.addProperty("id", server.nextId());
        urge.addProperty("createTime", now());
        urge.add("smsSendIds", sent);
        urges.add(urge);
        return "催件成功";
    }

    /**
     * Marks a notice about to be sent: 拦截 (9) with an intercept record when its waybill is on the
     * user's intercept list or its receiver is a customer tagged 1, else 已发送 (SmsRoutes.SENT).
     */
    public JsonObject intercept(JsonObject notice) {
        String user = str(notice, "userPhone");
        String billcode = str(notice, "billcode");
        JsonObject contact = null;
        for (JsonObject row : StationServer.where(server.records.contacts, "userPhone", user)) {
            if (num(row, "customerTag") == 1 && row.get("contactsPhone").getAsString().equals(str(notice, "receiptPhone"))) {
                contact = row;
            }
        }
        boolean byBillcode = billcode != null && intercepted(user, billcode);
        if (!byBillcode && contact == null) {
            notice.addProperty("smsStatus", SmsRoutes.SENT);
            return notice;
        }
        notice.addProperty("smsStatus", INTERCEPTED);
        JsonObject record = new JsonObject();
        record.addProperty("id", server.nextId());
        record.addProperty("userPhone", user);
        record.addProperty("smsSendId", num(notice, "id"));
        for (String field : new String[] {"receiptPhone", "billcode", "pickUpCode", "smsContent", "imageUrl"}) {
            record.addProperty(field, str(notice, field));
        }
        if (contact != null) {
            record.addProperty("contactsId", num(contact, "id"));
        }
        record.addProperty("interceptRemark", byBillcode ? "单号拦截" : str(contact, "remark"));
        record.addProperty("interceptType", 1);
        record.addProperty("handle", 0);
        record.addProperty("createTime", now());
        server.home.interceptRecords.add(record);
        return notice;
    }

    /**
     * The user's notices to a receiver whose number fits a masked one (138****1234: the first 3
     * and last 4 digits), one per number, latest first.
     */
    private Object privacyNumber(StationServer.Call c) {
        String user = user(c);
        String masked = c.str("receiptPhone");
        if (blank(masked) || !masked.trim().matches("\\d{3}\\*+\\d{4}")) {
            throw new StationServer.Fault(StationServer.FAIL, "请输入面单上的号码");
        }
        masked = masked.trim();
        String head = masked.substring(0, 3), tail = masked.substring(masked.length() - 4);
        List<JsonObject> rows = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        for (JsonObject notice : newestFirst(StationServer.where(server.records.smsSends, "userPhone", user))) {
            String phone = str(notice, "receiptPhone");
            if (phone != null && phone.length() == 11 && phone.startsWith(head) && phone.endsWith(tail)
                    && !phones.contains(phone)) {
                phones.add(phone);
                rows.add(notice);
            }
        }
        return page(rows, c, 30);
    }

    // ---- helpers ----

    private static String user(StationServer.Call c) {
        String user = c.str("userPhone");
        if (blank(user)) {
            throw new StationServer.Fault(StationServer.FAIL, "请先登录");
        }
        return user;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "createTime")))
                .thenComparingLong(o -> num(o, "id")).reversed());
        return out;
    }
}
