/*
 * Part of the backend stand-in (stubs/server): the SMS gateway. It sends nothing: it records each
 * notice per recipient with its status in RecordRoutes.smsSends (what 通知记录, the home's counts and
 * 翻箱查询 read). Routes, in the app's envelope: imageParse listData /
 * submitSms / saveDrafts (the 短信 screen's list of parcels waiting for a notice: StockRoutes' image-parse rows
 * not yet notified), smsDrafts listData / delete / cancelSend (草稿箱), smsSubmitRecord listData /
 * delete / saveDrafts (短信重发), notification queryReply / submitReply / imitateSend / queryHelper /
 * updatePickedTime.
 *
 * A notice's smsStatus: 0 pending (a timed send before its time), 5 sent (the home's 已发送 tile
 * filters on 5), 3 failed to parse (no receiver phone). A timed send keeps its rows under a draft with
 * sendTime; the first request after that time sends them.
 *
 * Row shapes (JsonObject, field names as the app's beans; dates "yyyy-MM-dd HH:mm:ss"):
 *   drafts         ImageParseDrafts: id, userPhone, smsTemplateId, smsTemplateName, smsSign, parseCount,
 *                  sendTime (timed sends only), createTime, updateTime. Its rows: image parses whose
 *                  batch is the draft's id.
 *   submitRecords  SmsSubmitRecord: id, userPhone, smsTemplateId, smsTemplateName, smsContent,
 *                  parseCount, submitTime, createTime, plus smsSign and imageParseIds (server only)
 *   replies        SmsSendReply: id, smsSendId, userPhone, receiptPhone, smsReplyContent, smsReplyType
 *                  (0 the receiver's, 1 the station's), reviewedStatus (1 审核中, 3 通过), createTime
 *   templates      SmsTemplate rows the gateway fills a notice from (id, name, content, pickUpPhone,
 *                  pickUpAddress; the station's fields come from StationRoutes.stations); the
 *                  template store of the templates screens, when there is one, is assigned here.
 * An image-parse row the gateway notified gets smsSendId (the notice's id); its notice takes the row's
 * submitType (0 when none), and track() keeps its packageStatus / pickedTime in step with the parcel.
 */
package stubserver;

import static stubserver.StationServer.blank;
import static stubserver.StationServer.byId;
import static stubserver.StationServer.now;
import static stubserver.StationServer.num;
import static stubserver.StationServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SmsRoutes {
    public static final long PENDING = 0, SENT = 5, PARSE_FAILED = 3;

    public final List<JsonObject> drafts = new CopyOnWriteArrayList<>();
    public final List<JsonObject> submitRecords = new CopyOnWriteArrayList<>();
    public final List<JsonObject> replies = new CopyOnWriteArrayList<>();
    public List<JsonObject> templates = new CopyOnWriteArrayList<>();

    private final StationServer s;

    private SmsRoutes(StationServer s) {
        this.s = s;
    }

    static SmsRoutes install(StationServer server) {
        SmsRoutes r = new SmsRoutes(server);
        r.routes();
        return r;
    }

    /** Forgets every stored row. */
    public void clear() {
        drafts.clear();
        submitRecords.clear();
        replies.clear();
        templates.clear();
    }

    private void routes() {
        s.route("/api/app/imageParse/listData", c -> {
            sendDue();
            return waiting(c.str("userPhone"), c.str("batch"));
        });
        s.route("/api/app/imageParse/submitSms", this::submit);
        s.route("/api/app/imageParse/saveDrafts", this::saveDrafts);

        s.route("/api/app/smsDrafts/listData", c -> {
            sendDue();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : StationServer.where(drafts, "userPhone", c.str("userPhone"))) {
                d.addProperty("parseCount", rowsOf(d).size());
                rows.add(d);
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
            return rows;
        });
        // Deleting a draft deletes its rows too.
        s.route("/api/app/smsDrafts/delete", c -> {
            JsonObject d = byId(drafts, c.str("id"), "草稿不存在");
            s.stock.imageParses.removeAll(rowsOf(d));
            drafts.remove(d);
            return "删除成功";
        });
        // Cancelling a timed send drops its pending notices and the draft; the submit record stays
        // for 短信重发.
        s.route("/api/app/smsDrafts/cancelSend", c -> {
            sendDue();
            JsonObject d = byId(drafts, c.str("id"), "草稿不存在");
            if (blank(str(d, "sendTime"))) {
                throw new StationServer.Fault(StationServer.FAIL, "该草稿不是定时发送");
            }
            for (JsonObject row : rowsOf(d)) {
                s.records.smsSends.removeIf(n -> Objects.equals(str(n, "id"), str(row, "smsSendId")));
            }
            drafts.remove(d);
            return "取消成功";
        });

        s.route("/api/app/smsSubmitRecord/listData", c -> {
            List<JsonObject> rows = StationServer.where(submitRecords, "userPhone", c.str("userPhone"));
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
            return rows;
        });
        s.route("/api/app/smsSubmitRecord/delete", c -> {
            submitRecords.remove(byId(submitRecords, c.str("id"), "记录不存在"));
            return "删除成功";
        });
        // The record's rows go back, unnotified, into a new draft.
        s.route("/api/app/smsSubmitRecord/saveDrafts", c -> {
            JsonObject record = byId(submitRecords, c.str("id"), "记录不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : record.getAsJsonArray("imageParseIds")) {
                rows.addAll(StationServer.where(s.stock.imageParses, "id", id.getAsString()));
            }
            if (rows.isEmpty()) {
                throw new StationServer.Fault(StationServer.FAIL, "扫描数据已删除");
            }
            JsonObject d = newDraft(str(record, "userPhone"), record.get("smsTemplateId"), str(record, "smsSign"));
            for (JsonObject row : rows) {
                row.remove("smsSendId");
                row.addProperty("batch", str(d, "id"));
            }
            return "保存成功";
        });

        s.route("/api/app/notification/queryReply", c -> {
            List<JsonObject> rows = StationServer.where(replies, "smsSendId", c.str("id"));
            rows.sort(Comparator.comparingLong(o -> num(o, "id")));
            return rows;
        });
        s.route("/api/app/notification/submitReply", c -> {
            JsonObject n = notice(c.str("smsSendId"));
            if (blank(c.str("smsReplyContent"))) {
                throw new StationServer.Fault(StationServer.FAIL, "回复内容不能为空");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", s.nextId());
            reply.addProperty("smsSendId", num(n, "id"));
            reply.addProperty("userPhone", str(n, "userPhone"));
            reply.addProperty("receiptPhone", str(n, "receiptPhone"));
            reply.addProperty("smsReplyContent", c.str("smsReplyContent"));
            reply.addProperty("smsReplyType", 1);
            reply.addProperty("reviewedStatus", 1);
            reply.addProperty("createTime", now());
            replies.add(reply);
            return "提交成功";
        });
        // A notice entered by hand (仿真推送), recorded as sent.
        s.route("/api/app/notification/imitateSend", c -> {
            if (blank(c.str("userPhone")) || blank(c.str("receiptPhone")) || blank(c.str("smsContent"))) {
                throw new StationServer.Fault(StationServer.FAIL, "通知信息不完整");
            }
            JsonObject n = c.body.deepCopy();
            n.addProperty("id", s.nextId());
            n.addProperty("smsStatus", SENT);
            n.addProperty("submitType", num(n, "submitType"));
            n.addProperty("createTime", now());
            s.records.smsSends.add(n);
            return "提交成功";
        });
        // The user's notices to this receiver phone, or of this waybill (whole or its end), newest first.
        s.route("/api/app/notification/queryHelper", c -> {
            track();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : StationServer.where(s.records.smsSends, "userPhone", c.str("userPhone"))) {
                String billcode = str(n, "billcode");
                if (!blank(c.str("receiptPhone")) ? c.str("receiptPhone").equals(str(n, "receiptPhone"))
                        : !blank(c.str("billcode")) && billcode != null && billcode.endsWith(c.str("billcode"))) {
                    rows.add(n);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
            return rows;
        });
        s.route("/api/app/notification/updatePickedTime", c -> {
            JsonObject n = notice(c.str("id"));
            n.addProperty("pickedTime", c.str("pickedTime"));
            return "更新成功";
        });
    }

    /** The user's rows of this batch (none: the current list) not yet notified, newest first. */
    private List<JsonObject> waiting(String user, String batch) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : StationServer.where(s.stock.imageParses, "userPhone", user)) {
            if (!p.has("smsSendId") && Objects.equals(blank(batch) ? null : batch, blank(str(p, "batch")) ? null : str(p, "batch"))) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
        return rows;
    }

    private List<JsonObject> rowsOf(JsonObject draft) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : StationServer.where(s.stock.imageParses, "batch", str(draft, "id"))) {
            if (!p.has("smsSendId") || !blank(str(draft, "sendTime"))) {
                rows.add(p);
            }
        }
        return rows;
    }

    /**
     * Notices for the batch's rows, one per recipient, with its template filled in; or, with
     * delayedSending, pending notices under a timed draft. Each submit is kept as a submit record.
     */
    private synchronized Object submit(StationServer.Call c) {
        sendDue();
        String user = c.str("userPhone");
        List<JsonObject> rows = waiting(user, c.str("batch"));
        if (rows.isEmpty()) {
            throw new StationServer.Fault(StationServer.FAIL, "没有待发送的数据");
        }
        JsonObject template = template(c.str("smsTemplateId"));
        if (blank(c.str("smsSign"))) {
            throw new StationServer.Fault(StationServer.FAIL, "请选择短信签名");
        }
        String sendTime = c.str("delayedSending");
        JsonObject draft = blank(c.str("batch")) ? null : byId(drafts, c.str("batch"), "草稿不存在");
        if (!blank(sendTime)) {
            if (draft == null) {
                draft = newDraft(user, template.get("id"), c.str("smsSign"));
                for (JsonObject row : rows) {
                    row.addProperty("batch", str(draft, "id"));
                }
            }
            draft.addProperty("sendTime", sendTime);
        } else if (draft != null) {
            drafts.remove(draft);
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", s.nextId());
        record.addProperty("userPhone", user);
        record.add("smsTemplateId", template.get("id"));
        record.addProperty("smsTemplateName", str(template, "name"));
        record.addProperty("smsContent", str(template, "content"));
        record.addProperty("smsSign", c.str("smsSign"));
        record.addProperty("parseCount", rows.size());
        record.addProperty("submitTime", blank(sendTime) ? now() : sendTime);
        record.addProperty("createTime", now());
        record.add("imageParseIds", new JsonArray());
        for (JsonObject row : rows) {
            JsonObject n = new JsonObject();
            n.addProperty("id", s.nextId());
            n.addProperty("userPhone", user);
            n.addProperty("imageParseId", num(row, "id"));
            for (String key : new String[] {"receiptPhone", "billcode", "pickUpCode", "imageUrl", "logisticsCompany"}) {
                n.addProperty(key, str(row, key));
            }
            n.add("isSecretWayBill", row.get("isSecretWayBill"));
            n.addProperty("submitType", num(row, "submitType"));
            n.add("smsTemplateId", template.get("id"));
            n.addProperty("smsSign", c.str("smsSign"));
            n.addProperty("smsContent", "【" + c.str("smsSign") + "】" + fill(template, row, s.station.stations.get(user)));
            n.addProperty("smsStatus", !blank(sendTime) ? PENDING : blank(str(row, "receiptPhone")) ? PARSE_FAILED : SENT);
            n.addProperty("packageStatus", StockRoutes.IN_STOCK);
            n.addProperty("createTime", now());
            if (num(n, "smsStatus") == SENT) {
                s.customers.intercept(n);
            }
            s.records.smsSends.add(n);
            row.addProperty("smsSendId", num(n, "id"));
            record.getAsJsonArray("imageParseIds").add(num(row, "id"));
        }
        submitRecords.add(record);
        return "提交成功";
    }

    /** Moves the current list's rows into a new draft, or updates the draft the batch names. */
    private synchronized Object saveDrafts(StationServer.Call c) {
        List<JsonObject> rows = waiting(c.str("userPhone"), c.str("batch"));
        if (rows.isEmpty()) {
            throw new StationServer.Fault(StationServer.FAIL, "没有可保存的数据");
        }
        JsonObject d;
        if (blank(c.str("batch"))) {
            d = newDraft(c.str("userPhone"), c.body.get("smsTemplateId"), c.str("smsSign"));
            for (JsonObject row : rows) {
                row.addProperty("batch", str(d, "id"));
            }
        } else {
            d = byId(drafts, c.str("batch"), "草稿不存在");
            d.add("smsTemplateId", c.body.get("smsTemplateId"));
            d.addProperty("smsTemplateName", templateName(c.str("smsTemplateId")));
            d.addProperty("smsSign", c.str("smsSign"));
            d.addProperty("updateTime", now());
        }
        d.addProperty("parseCount", rows.size());
        return "保存成功";
    }

    private JsonObject newDraft(String user, JsonElement templateId, String sign) {
        JsonObject d = new JsonObject();
        d.addProperty("id", s.nextId());
        d.addProperty("userPhone", user);
        d.add("smsTemplateId", templateId);
        d.addProperty("smsTemplateName", templateName(templateId == null || templateId.isJsonNull() ? null : templateId.getAsString()));
        d.addProperty("smsSign", sign);
        d.addProperty("createTime", now());
        drafts.add(d);
        return d;
    }

    /**
     * Sends the timed sends that are due; then each notice of a checked-in parcel takes the parcel's
     * state: packageStatus and, once it left the stock, pickedTime (its outTime or sendbackTime).
     */
    public void track() {
        sendDue();
        for (JsonObject n : s.records.smsSends) {
            for (JsonObject in : StationServer.where(s.stock.stockIns, "imageParseId", str(n, "imageParseId"))) {
                n.addProperty("packageStatus", num(in, "packageStatus"));
                String left = num(in, "packageStatus") == StockRoutes.OUT ? str(in, "outTime") : str(in, "sendbackTime");
                if (left != null) {
                    n.addProperty("pickedTime", left);
                }
            }
        }
    }

    /** Timed sends whose time has come: their pending notices are sent and the draft is done. */
    private synchronized void sendDue() {
        String now = now();
        for (JsonObject d : drafts) {
            String sendTime = str(d, "sendTime");
            if (blank(sendTime) || sendTime.compareTo(now) > 0) {
                continue;
            }
            for (JsonObject row : rowsOf(d)) {
                for (JsonObject n : StationServer.where(s.records.smsSends, "id", str(row, "smsSendId"))) {
                    n.addProperty("smsStatus", blank(str(n, "receiptPhone")) ? PARSE_FAILED : SENT);
                    n.addProperty("createTime", sendTime);
                }
            }
            drafts.remove(d);
        }
    }

    private JsonObject template(String id) {
        for (JsonObject t : StationServer.where(templates, "id", id)) {
            return t;
        }
        throw new StationServer.Fault(StationServer.FAIL, "请选择短信模版");
    }

    private String templateName(String id) {
        for (JsonObject t : StationServer.where(templates, "id", id)) {
            return str(t, "name");
        }
        return null;
    }

    /**
     * The template's placeholders filled as the app's previews do: from the row, the station info
     * (【驿站电话】/【驿站地址】) and the hidden-number template's own fields (【联系电话】/【取件地址】).
     */
    private static String fill(JsonObject template, JsonObject row, JsonObject station) {
        String out = String.valueOf(str(template, "content"));
        return out.replace("【取货码】", String.valueOf(str(row, "pickUpCode")))
                .replace("【运单号】", String.valueOf(str(row, "billcode")))
                .replace("【日期】", new SimpleDateFormat("MM月dd日").format(new Date()))
                .replace("【驿站电话】", String.valueOf(str(station, "stationContact")))
                .replace("【驿站地址】", String.valueOf(str(station, "address")))
                .replace("【联系电话】", String.valueOf(str(template, "pickUpPhone")))
                .replace("【取件地址】", String.valueOf(str(template, "pickUpAddress")));
    }

    private JsonObject notice(String id) {
        return byId(s.records.smsSends, id, "通知不存在");
    }
}
