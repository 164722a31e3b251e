/*
 * Part of the backend stand-in (stubs/server): what the home screen (N.Index) refreshes, in the app's
 * envelope: 公告 (adNotice/noticeListData), 轮播广告 (adNotice/adListData), 通知统计
 * (notification/statistics, from RecordRoutes.smsSends), 物流推送统计 (logisticsPush/statistics),
 * 拦截未读数 (interceptRecord/getNoReadCount) and the app update check (<ydh>/app/download/latest,
 * XUpdate through AppUpdateUtils). The stock figures (stockIn/statistics) are StockRoutes', the WeChat
 * unread count (wxChar/getNotReadCount) RecordRoutes'. Notices, ads and versions are what an operator
 * publishes: the public publish* methods do it for tests and the start command.
 *
 * Row shapes (JsonObject, field names as the app's beans; dates "yyyy-MM-dd HH:mm:ss"):
 *   notices, ads      AppRollingAd: id, content, imageUrl, targetUrl, noticeLevel (1 紧急), createTime
 *   versions          AppVersion: applicationId, versionCode, versionName, forceUpdate (1 强制),
 *                     updateContent, downloadPlatformUrl, downloadLocalPath, fileMd5, fileSize, createTime
 *   logisticsPushes   LogisticsPushRecord: id, stockInId, userPhone, billcode, receiptPhone, pickUpCode,
 *                     logisticsCompany, pushType (1 入库, 2 出库), pushStatus (2 上传成功, 3 上传失败),
 *                     createTime
 *   interceptRecords  InterceptRecord: id, userPhone, smsSendId, receiptPhone, billcode, pickUpCode,
 *                     smsContent, imageUrl, interceptRemark, contactsId, interceptType,
 *                     handle (0 未处理 = unread, 1 已处理), createTime
 *
 * The stand-in's courier gateway takes every node push at once: each parcel StockRoutes checked in is
 * pushed as 入库, each one picked up as 出库 (pushes() records them). A push needs the waybill, the
 * receiver's phone and the courier company; without them it fails (the user corrects them in
 * LogisticsPushDetailedActivity).
 */
package stubserver;

import static stubserver.StationServer.blank;
import static stubserver.StationServer.now;
import static stubserver.StationServer.num;
import static stubserver.StationServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeRoutes {
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";
    public static final long PUSH_IN = 1, PUSH_OUT = 2;
    public static final long PUSH_OK = 2, PUSH_FAILED = 3;

    public final List<JsonObject> notices = new CopyOnWriteArrayList<>();
    public final List<JsonObject> ads = new CopyOnWriteArrayList<>();
    public final List<JsonObject> versions = new CopyOnWriteArrayList<>();
    public final List<JsonObject> logisticsPushes = new CopyOnWriteArrayList<>();
    public final List<JsonObject> interceptRecords = new CopyOnWriteArrayList<>();

    private final StationServer server;

    private HomeRoutes(StationServer server) {
        this.server = server;
    }

    /** Registers the routes on server and returns the store they answer from. */
    static HomeRoutes install(StationServer server) {
        HomeRoutes r = new HomeRoutes(server);
        // The notice in force is the last one published.
        server.route("/api/app/adNotice/noticeListData", c -> {
            if (r.notices.isEmpty()) {
                throw new StationServer.Fault(StationServer.FAIL, "暂无公告");
            }
            return r.notices.get(r.notices.size() - 1);
        });
        server.route("/api/app/adNotice/adListData", c -> r.ads);
        server.route("/api/app/interceptRecord/getNoReadCount", c -> {
            int count = 0;
            for (JsonObject row : StationServer.where(r.interceptRecords, "userPhone", c.str("userPhone"))) {
                count += num(row, "handle") == 0 ? 1 : 0;
            }
            return count;
        });
        server.route("/api/app/notification/statistics", r::notificationStatistics);
        server.route("/api/app/logisticsPush/statistics", r::pushStatistics);
        server.route("/app/download/latest", r::latestVersion);
        return r;
    }

    /** Forgets every stored row. */
    public void clear() {
        for (List<JsonObject> rows : List.of(notices, ads, versions, logisticsPushes, interceptRecords)) {
            rows.clear();
        }
    }

    // ---- operator ----

    /** Publishes a notice; noticeLevel 1 is urgent (the home screen shows it in a dialog once). */
    public JsonObject publishNotice(String content, long noticeLevel) {
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId());
        row.addProperty("content", content);
        row.addProperty("noticeLevel", noticeLevel);
        row.addProperty("createTime", now());
        notices.add(row);
        return row;
    }

    /** Publishes a rolling ad (targetUrl may be null: the ad opens nothing). */
    public JsonObject publishAd(String content, String imageUrl, String targetUrl) {
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId());
        row.addProperty("content", content);
        row.addProperty("imageUrl", imageUrl);
        row.addProperty("targetUrl", targetUrl);
        row.addProperty("createTime", now());
        ads.add(row);
        return row;
    }

    /** Publishes a version of an app (applicationId = the app's package name). */
    public JsonObject publishVersion(String applicationId, int versionCode, String versionName, String updateContent,
                                     String downloadUrl, boolean force) {
        JsonObject row = new JsonObject();
        row.addProperty("applicationId", applicationId);
        row.addProperty("versionCode", versionCode);
        row.addProperty("versionName", versionName);
        row.addProperty("forceUpdate", force ? 1 : 0);
        row.addProperty("updateContent", updateContent);
        row.addProperty("downloadPlatformUrl", downloadUrl);
        row.addProperty("downloadLocalPath", downloadUrl);
        row.addProperty("fileMd5", "");
        row.addProperty("fileSize", 0);
        row.addProperty("createTime", now());
        versions.add(row);
        return row;
    }

    // ---- answers ----

    /** The highest version published for the asked applicationId. */
    private Object latestVersion(StationServer.Call c) {
        JsonObject latest = null;
        for (JsonObject row : StationServer.where(versions, "applicationId", c.str("applicationId"))) {
            if (latest == null || num(row, "versionCode") > num(latest, "versionCode")) {
                latest = row;
            }
        }
        if (latest == null) {
            throw new StationServer.Fault(StationServer.FAIL, "暂无版本");
        }
        return latest;
    }

    /** The senders' notices within params.startTime..endTime, counted by smsStatus. */
    private Object notificationStatistics(StationServer.Call c) {
        Set<String> owners = owners(c);
        Map<Long, Long> counts = new TreeMap<>();
        for (JsonObject s : server.records.smsSends) {
            JsonElement status = s.get("smsStatus");
            if (!owners.contains(str(s, "userPhone")) || status == null || status.isJsonNull()
                    || !inDates(c, time(s.get("createTime")))) {
                continue;
            }
            counts.merge(status.getAsLong(), 1L, Long::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, Long> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("smsStatus", e.getKey());
            o.addProperty("count", e.getValue());
            out.add(o);
        }
        return out;
    }

    /** type 0 入库推送 and 1 出库推送 that went through, 2 failed pushes; within the dates if given. */
    private Object pushStatistics(StationServer.Call c) {
        long[] counts = new long[3];
        for (JsonObject p : StationServer.where(pushes(), "userPhone", c.str("userPhone"))) {
            if (!inDates(c, str(p, "createTime"))) {
                continue;
            }
            if (num(p, "pushStatus") == PUSH_FAILED) {
                counts[2]++;
            } else if (num(p, "pushStatus") == PUSH_OK) {
                counts[num(p, "pushType") == PUSH_IN ? 0 : 1]++;
            }
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < counts.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("type", i);
            o.addProperty("count", counts[i]);
            out.add(o);
        }
        return out;
    }

    /**
     * The push rows, after pushing what StockRoutes stored since: a 入库 push for every stock-in, an
     * 出库 push for every parcel picked up.
     */
    public synchronized List<JsonObject> pushes() {
        Set<String> done = new HashSet<>();
        for (JsonObject p : logisticsPushes) {
            done.add(str(p, "stockInId") + "|" + num(p, "pushType"));
        }
        for (JsonObject in : server.stock.stockIns) {
            if (!done.contains(str(in, "id") + "|" + PUSH_IN)) {
                push(in, PUSH_IN, str(in, "createTime"));
            }
            if (num(in, "packageStatus") == StockRoutes.OUT && !done.contains(str(in, "id") + "|" + PUSH_OUT)) {
                push(in, PUSH_OUT, str(in, "outTime"));
            }
        }
        return logisticsPushes;
    }

    private void push(JsonObject in, long pushType, String time) {
        JsonObject p = new JsonObject();
        p.addProperty("id", server.nextId());
        p.addProperty("stockInId", num(in, "id"));
        for (String key : new String[] {"userPhone", "billcode", "receiptPhone", "logisticsCompany"}) {
            p.addProperty(key, str(in, key));
        }
        p.addProperty("pickUpCode", str(in, "smsNumber"));
        p.addProperty("pushType", pushType);
        boolean complete = !blank(str(in, "billcode")) && !blank(str(in, "receiptPhone"))
                && !blank(str(in, "logisticsCompany"));
        p.addProperty("pushStatus", complete ? PUSH_OK : PUSH_FAILED);
        p.addProperty("createTime", time == null ? now() : time);
        logisticsPushes.add(p);
    }

    // ---- helpers ----

    /**
     * The senders a query sees: queryType 0 the user and its sub-accounts, 1 the user alone, 2 and up
     * the chosen sub-account.
     */
    private Set<String> owners(StationServer.Call c) {
        String user = c.str("userPhone");
        long queryType = blank(c.str("queryType")) ? 0 : Long.parseLong(c.str("queryType"));
        Set<String> out = new HashSet<>();
        if (queryType >= 2 && !blank(c.str("subAccountPhone"))) {
            out.add(c.str("subAccountPhone"));
            return out;
        }
        out.add(user);
        if (queryType == 0) {
            for (JsonObject sub : StationServer.where(server.subAccounts, "userPhone", user)) {
                out.add(str(sub, "subAccountPhone"));
            }
        }
        return out;
    }

    /** A time within the body's params.startTime..endTime (either may be missing). */
    private static boolean inDates(StationServer.Call c, String time) {
        JsonElement p = c.body.get("params");
        if (p == null || !p.isJsonObject()) {
            return true;
        }
        String start = str(p.getAsJsonObject(), "startTime");
        String end = str(p.getAsJsonObject(), "endTime");
        if (time == null) {
            return start == null && end == null;
        }
        return (start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0);
    }

    /** A stored date as "yyyy-MM-dd HH:mm:ss" (seeded rows may hold epoch milliseconds). */
    private static String time(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.getAsString();
        return s.matches("^\\d+$") ? new SimpleDateFormat(DATE).format(new Date(Long.parseLong(s))) : s;
    }
}
