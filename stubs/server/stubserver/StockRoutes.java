/*
 * Part of the backend stand-in (stubs/server): stock. The scanner's uploads (/api/app/imageParse/save,
 * ScanActivity) are kept as image-parse rows; one with a waybill checks the parcel in as a stock-in
 * row. The stock-in lists, look-ups and figures, and the send-backs (退件) are built from these rows.
 * A stock-in row has the TabStockIn fields plus packageStatus (0 in stock, 1 out, 2 sent back),
 * imageParseId, and outTime / sendbackTime once it left. Dates are "yyyy-MM-dd HH:mm:ss" text.
 * install() returns the instance so a run can read the stored rows.
 */
package stubserver;

import static stubserver.StationServer.now;
import static stubserver.StationServer.page;
import static stubserver.StationServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StockRoutes {
    /** The fault code the app reads as "not checked in" (SignTakeActivity offers a supplement stock-in). */
    public static final int NOT_IN = 502;
    public static final long IN_STOCK = 0, OUT = 1, SENT_BACK = 2;

    /** Everything uploaded through /api/app/imageParse/save. */
    public final List<JsonObject> imageParses = new CopyOnWriteArrayList<>();
    public final List<JsonObject> stockIns = new CopyOnWriteArrayList<>();
    public final List<JsonObject> sendbacks = new CopyOnWriteArrayList<>();
    private final StationServer s;

    private StockRoutes(StationServer s) {
        this.s = s;
    }

    public static StockRoutes install(StationServer server) {
        StockRoutes r = new StockRoutes(server);
        r.routes();
        return r;
    }

    /** Forgets every stored row. */
    public void clear() {
        imageParses.clear();
        stockIns.clear();
        sendbacks.clear();
    }

    private void routes() {
        // New upload, or (with the id of a stored one) its correction. A waybill not yet in stock
        // for this user checks the parcel in. Answers the row's id.
        s.route("/api/app/imageParse/save", c -> {
            String user = need(c, "userPhone", "请先登录");
            JsonObject row = c.str("id") == null ? null : byId(imageParses, c.str("id"));
            String billcode = blankToNull(c.str("billcode"));
            if (billcode != null && (row == null || !billcode.equals(str(row, "billcode")))
                    && !inStock(user, billcode).isEmpty()) {
                throw new StationServer.Fault(StationServer.FAIL, "单号 " + billcode + " 已入库");
            }
            if (row == null) {
                row = c.body.deepCopy();
                row.remove("localId");
                row.remove("uploadStatus");
                row.addProperty("id", s.nextId());
                row.addProperty("createTime", now());
                imageParses.add(row);
            } else {
                for (String key : new String[] {"billcode", "receiptPhone", "pickUpCode", "logisticsCompany"}) {
                    if (c.str(key) != null) {
                        row.addProperty(key, c.str(key));
                    }
                }
                row.addProperty("updateTime", now());
            }
            row.addProperty("parseStatus", blankToNull(str(row, "receiptPhone")) == null ? 0 : 1);
            JsonObject in = stockInOf(row);
            if (in == null && blankToNull(str(row, "billcode")) != null) {
                in = new JsonObject();
                in.addProperty("id", s.nextId());
                in.addProperty("imageParseId", row.get("id").getAsLong());
                in.addProperty("userPhone", user);
                in.addProperty("userImei", str(row, "userImei"));
                in.addProperty("imageUrl", str(row, "imageUrl"));
                in.addProperty("packageStatus", IN_STOCK);
                in.addProperty("createTime", str(row, "createTime"));
                stockIns.add(in);
            }
            if (in != null) {
                in.addProperty("billcode", str(row, "billcode"));
                in.addProperty("receiptPhone", str(row, "receiptPhone"));
                in.addProperty("smsNumber", str(row, "pickUpCode"));
                in.addProperty("logisticsCompany", str(row, "logisticsCompany"));
            }
            return String.valueOf(row.get("id").getAsLong());
        });
        // The pick-up code edited in the scanner's list.
        s.route("/api/app/imageParse/update", c -> {
            JsonObject row = imageParse(c.str("id"));
            row.addProperty("pickUpCode", c.str("pickUpCode"));
            JsonObject in = stockInOf(row);
            if (in != null) {
                in.addProperty("smsNumber", c.str("pickUpCode"));
            }
            return "修改成功";
        });
        // Deleting an upload also undoes its stock-in while the parcel is still in stock.
        s.route("/api/app/imageParse/delete", c -> {
            JsonObject row = imageParse(c.str("id"));
            imageParses.remove(row);
            JsonObject in = stockInOf(row);
            if (in != null && status(in) == IN_STOCK) {
                stockIns.remove(in);
            }
            return "删除成功";
        });

        // Several uploads deleted at once (the ids), each as /delete does.
        s.route("/api/app/imageParse/deleteAll", c -> {
            for (JsonElement id : c.rawBody.getAsJsonArray()) {
                JsonObject row = imageParse(id.getAsString());
                imageParses.remove(row);
                JsonObject in = stockInOf(row);
                if (in != null && status(in) == IN_STOCK) {
                    stockIns.remove(in);
                }
            }
            return "删除成功";
        });
        // One upload as stored (ImageParseDetailedActivity re-reads a record by its id).
        s.route("/api/app/imageParse/getImageParse", c -> imageParse(c.str("id")));
        // A list renumbered at once (BatchEditCodeActivity): each row's pick-up code by its id.
        s.route("/api/app/imageParse/updateAll", c -> {
            for (JsonElement e : c.rawBody.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = imageParse(str(item, "id"));
                row.addProperty("pickUpCode", str(item, "pickUpCode"));
                JsonObject in = stockInOf(row);
                if (in != null) {
                    in.addProperty("smsNumber", str(item, "pickUpCode"));
                }
            }
            return "修改成功";
        });

        s.route("/api/service/stockIn/listData", c -> page(filter(stockIns, c, null), c, 30));
        s.route("/api/service/stockIn/waitingOut", c -> page(filter(stockIns, c, IN_STOCK), c, 30));
        // 3 checked in and 1 out and 2 sent back within the dates; 0 in stock now.
        s.route("/api/service/stockIn/statistics", c -> {
            long[] counts = new long[4];
            String company = blankToNull(c.str("logisticsCompany"));
            for (JsonObject in : stockIns) {
                if (!owners(c).contains(str(in, "userPhone"))
                        || company != null && !company.equals(str(in, "logisticsCompany"))) {
                    continue;
                }
                if (inDates(c, str(in, "createTime"))) {
                    counts[3]++;
                }
                long status = status(in);
                if (status == IN_STOCK) {
                    counts[0]++;
                } else if (status == OUT && inDates(c, str(in, "outTime"))) {
                    counts[1]++;
                } else if (status == SENT_BACK && inDates(c, str(in, "sendbackTime"))) {
                    counts[2]++;
                }
            }
            JsonArray out = new JsonArray();
            for (int i = 0; i < counts.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("packageStatus", i);
                o.addProperty("count", counts[i]);
                out.add(o);
            }
            return out;
        });
        // Parcels in stock by the whole waybill or its last 4 or more characters, newest first.
        s.route("/api/service/stockIn/checkStockIn", c -> {
            String code = need(c, "billcode", "请输入运单号");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject in : newestFirst(stockIns)) {
                String billcode = str(in, "billcode");
                if (status(in) == IN_STOCK && owners(c).contains(str(in, "userPhone")) && billcode != null
                        && (billcode.equalsIgnoreCase(code) || code.length() >= 4 && billcode.endsWith(code))) {
                    found.add(in);
                }
            }
            if (found.isEmpty()) {
                throw new StationServer.Fault(NOT_IN, "单号 " + code + " 未入库");
            }
            return found;
        });
        // One stock-in with receiptCount = the parcels in stock for the same receiver.
        s.route("/api/service/stockIn/getReceiptCount", c -> {
            JsonObject in = c.str("id") == null ? null : byId(stockIns, c.str("id"));
            if (in == null && c.str("billcode") != null) {
                List<JsonObject> rows = inStock(need(c, "userPhone", "请先登录"), c.str("billcode"));
                in = rows.isEmpty() ? null : rows.get(0);
            }
            if (in == null || status(in) != IN_STOCK) {
                throw new StationServer.Fault(NOT_IN, "该快件未入库");
            }
            long count = 0;
            for (JsonObject other : stockIns) {
                if (status(other) == IN_STOCK && str(in, "receiptPhone") != null
                        && str(in, "receiptPhone").equals(str(other, "receiptPhone"))
                        && str(in, "userPhone").equals(str(other, "userPhone"))) {
                    count++;
                }
            }
            JsonObject answer = in.deepCopy();
            answer.addProperty("receiptCount", Math.max(count, 1));
            return answer;
        });

        // A send-back names its stock-in by id (else by waybill); the parcel leaves the stock.
        s.route("/api/app/service/Sendback/save", c -> {
            JsonObject in = c.str("id") == null ? null : byId(stockIns, c.str("id"));
            if (in == null && c.str("billcode") != null) {
                List<JsonObject> rows = inStock(need(c, "userPhone", "请先登录"), c.str("billcode"));
                in = rows.isEmpty() ? null : rows.get(0);
            }
            if (in == null || status(in) != IN_STOCK) {
                throw new StationServer.Fault(NOT_IN, "单号 " + c.str("billcode") + " 未入库或已出库");
            }
            in.addProperty("packageStatus", SENT_BACK);
            in.addProperty("sendbackTime", now());
            JsonObject row = c.body.deepCopy();
            row.addProperty("id", s.nextId());
            row.addProperty("stockInId", in.get("id").getAsLong());
            for (String key : new String[] {"userPhone", "billcode", "receiptPhone", "logisticsCompany", "imageUrl",
                    "smsContent", "smsNumber", "smsDataId"}) {
                row.addProperty(key, str(in, key));
            }
            row.addProperty("createTime", now());
            sendbacks.add(row);
            return "退件成功";
        });
        s.route("/api/app/service/Sendback/listData", c -> page(filter(sendbacks, c, null), c, 30));
    }

    /** This user's in-stock parcels with exactly this waybill, newest first. */
    public List<JsonObject> inStock(String userPhone, String billcode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject in : newestFirst(stockIns)) {
            if (status(in) == IN_STOCK && billcode.equals(str(in, "billcode")) && userPhone.equals(str(in, "userPhone"))) {
                out.add(in);
            }
        }
        return out;
    }

    /**
     * The phones whose rows a query sees: queryType 0 the user and its sub-accounts, 1 the user
     * alone, 2 and up the chosen sub-account.
     */
    private Set<String> owners(StationServer.Call c) {
        String user = c.str("userPhone");
        long queryType = c.str("queryType") == null ? 0 : Long.parseLong(c.str("queryType"));
        String sub = blankToNull(c.str("subAccountPhone"));
        Set<String> out = new HashSet<>();
        if (queryType >= 2 && sub != null) {
            out.add(sub);
            return out;
        }
        out.add(user);
        if (queryType == 0) {
            for (JsonObject row : StationServer.where(s.subAccounts, "userPhone", user)) {
                out.add(str(row, "subAccountPhone"));
            }
        }
        return out;
    }

    /**
     * Rows matching a StockInCondition, newest first: waybill whole or by its end, phone whole (11),
     * by its first 7 or last 4 digits, pick-up code, company, SMS id, and the create time within
     * params.startTime..endTime.
     */
    List<JsonObject> filter(List<JsonObject> rows, StationServer.Call c, Long packageStatus) {
        Set<String> owners = owners(c);
        String billcode = blankToNull(c.str("billcode"));
        String phone = blankToNull(c.str("receiptPhone"));
        String smsNumber = blankToNull(c.str("smsNumber"));
        String company = blankToNull(c.str("logisticsCompany"));
        String smsDataId = blankToNull(c.str("smsDataId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : newestFirst(rows)) {
            String rowBillcode = str(row, "billcode");
            String rowPhone = str(row, "receiptPhone");
            if (!owners.contains(str(row, "userPhone"))
                    || packageStatus != null && status(row) != packageStatus
                    || billcode != null && (rowBillcode == null || !rowBillcode.endsWith(billcode))
                    || phone != null && !phoneMatches(rowPhone, phone)
                    || smsNumber != null && !smsNumber.equals(str(row, "smsNumber"))
                    || company != null && !company.equals(str(row, "logisticsCompany"))
                    || smsDataId != null && !smsDataId.equals(str(row, "smsDataId"))
                    || !inDates(c, str(row, "createTime"))) {
                continue;
            }
            out.add(row);
        }
        return out;
    }

    private static boolean phoneMatches(String rowPhone, String phone) {
        if (rowPhone == null) {
            return false;
        }
        if (phone.length() == 7) {
            return rowPhone.startsWith(phone);
        }
        if (phone.length() == 4) {
            return rowPhone.endsWith(phone);
        }
        return rowPhone.equals(phone);
    }

    /** A time within the query's params.startTime..endTime (either may be missing). */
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

    private JsonObject imageParse(String id) {
        JsonObject row = id == null ? null : byId(imageParses, id);
        if (row == null) {
            throw new StationServer.Fault(StationServer.FAIL, "记录不存在");
        }
        return row;
    }

    private JsonObject stockInOf(JsonObject imageParse) {
        for (JsonObject in : StationServer.where(stockIns, "imageParseId", imageParse.get("id").getAsString())) {
            return in;
        }
        return null;
    }

    private static JsonObject byId(List<JsonObject> rows, String id) {
        for (JsonObject row : StationServer.where(rows, "id", id)) {
            return row;
        }
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static long status(JsonObject row) {
        JsonElement e = row.get("packageStatus");
        return e == null || e.isJsonNull() ? IN_STOCK : e.getAsLong();
    }

    private static String need(StationServer.Call c, String key, String desc) {
        String v = blankToNull(c.str(key));
        if (v == null) {
            throw new StationServer.Fault(StationServer.FAIL, desc);
        }
        return v;
    }

    private static String blankToNull(String v) {
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }
}
