/*
 * Part of the backend stand-in (stubs/server): stock-out (出库). A stock-out takes an in-stock row of
 * StockRoutes out of stock (packageStatus 1, outTime) and keeps a stock-out row (TabStockOut fields,
 * stockInId, createTime = the out time) that the out list shows. A supplemented stock-out (补入库)
 * first checks the parcel in. "Sign only" (batchOutPush) leaves the parcel in stock and pushes it as
 * 出库 (签收) into HomeRoutes' logisticsPushes, marking the stock-in row's pushStatus.
 * The parcel details (StockIn/StockOut/StockSendbackDetailedActivity) also read a parcel's pushes
 * (logisticsPush/getDetailed) and its pick-up notice (notification/querySmsSend, RecordRoutes.smsSends).
 * A parcel taken out with the taker's photo (pictureUrl) by a member of the station (a face of
 * StationRoutes.faces with the parcel's receipt phone) is a face pick-up: its row keeps the member's id
 * as featuresId, by which the out list filters a member's pick-ups (FaceOutActivity).
 */
package stubserver;

import static stubserver.StationServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StockOutRoutes {
    public final List<JsonObject> stockOuts = new CopyOnWriteArrayList<>();
    private final StationServer s;
    private final StockRoutes stock;

    private StockOutRoutes(StationServer s, StockRoutes stock) {
        this.s = s;
        this.stock = stock;
    }

    public static StockOutRoutes install(StationServer server, StockRoutes stock) {
        StockOutRoutes r = new StockOutRoutes(server, stock);
        r.routes();
        return r;
    }

    public void clear() {
        stockOuts.clear();
    }

    private void routes() {
        // One parcel by its waybill (the photo stock-out), or a supplemented one checked in first.
        s.route("/api/app/service/stockOut/save", c -> {
            String user = c.str("userPhone");
            String billcode = c.str("billcode");
            if (StationServer.blank(user) || StationServer.blank(billcode)) {
                throw new StationServer.Fault(StationServer.FAIL, "请输入运单号");
            }
            List<JsonObject> rows = stock.inStock(user, billcode);
            JsonObject in = rows.isEmpty() ? null : rows.get(0);
            if (in == null && c.body.has("supplementIn") && c.body.get("supplementIn").getAsBoolean()) {
                in = new JsonObject();
                in.addProperty("id", s.nextId());
                in.addProperty("userPhone", user);
                in.addProperty("userImei", c.str("userImei"));
                in.addProperty("billcode", billcode);
                in.addProperty("receiptPhone", c.str("receiptPhone"));
                in.addProperty("smsNumber", c.str("smsNumber"));
                in.addProperty("logisticsCompany", c.str("logisticsCompany"));
                in.addProperty("imageUrl", c.str("imageUrl"));
                in.addProperty("packageStatus", StockRoutes.IN_STOCK);
                in.addProperty("createTime", now());
                stock.stockIns.add(in);
            }
            if (in == null) {
                throw new StationServer.Fault(StockRoutes.NOT_IN, "单号 " + billcode + " 未入库或已出库");
            }
            out(in, c.body);
            return "出库成功";
        });
        // Selected rows, each naming its stock-in by id.
        s.route("/api/app/service/stockOut/batchOut", c -> {
            for (JsonObject in : named(c)) {
                out(in, new JsonObject());
            }
            return "出库成功";
        });
        s.route("/api/app/service/stockOut/batchOutAll", c -> {
            for (JsonObject in : stock.filter(stock.stockIns, c, StockRoutes.IN_STOCK)) {
                out(in, new JsonObject());
            }
            return "出库成功";
        });
        s.route("/api/app/service/stockOut/batchOutPush", c -> {
            for (JsonObject in : named(c)) {
                push(in);
            }
            return "签收成功";
        });
        s.route("/api/app/service/stockOut/batchOutPushAll", c -> {
            for (JsonObject in : stock.filter(stock.stockIns, c, StockRoutes.IN_STOCK)) {
                push(in);
            }
            return "签收成功";
        });
        s.route("/api/app/service/stockOut/listData", c -> {
            List<JsonObject> rows = stock.filter(stockOuts, c, null);
            return StationServer.page(c.str("featuresId") == null ? rows
                    : StationServer.where(rows, "featuresId", c.str("featuresId")), c, 30);
        });

        // A parcel's pushes (1 入库, 2 出库), by the user and the waybill.
        s.route("/api/app/logisticsPush/getDetailed", c ->
                StationServer.where(StationServer.where(s.home.pushes(), "userPhone", c.str("userPhone")),
                        "billcode", c.str("billcode")));
        // One notice by its id, sent by the user or one of its sub-accounts; else null.
        s.route("/api/app/notification/querySmsSend", c -> {
            Set<String> senders = new HashSet<>();
            senders.add(c.str("userPhone"));
            for (JsonObject sub : StationServer.where(s.subAccounts, "userPhone", c.str("userPhone"))) {
                senders.add(str(sub, "subAccountPhone"));
            }
            for (JsonObject sms : StationServer.where(s.records.smsSends, "id", c.str("id"))) {
                if (senders.contains(str(sms, "userPhone"))) {
                    return sms;
                }
            }
            return JsonNull.INSTANCE;
        });
    }

    /** The in-stock rows a batch body (a JSON list of TabStockOut) names by id. */
    private List<JsonObject> named(StationServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        if (!c.rawBody.isJsonArray()) {
            throw new StationServer.Fault(StationServer.FAIL, "请选择数据");
        }
        for (JsonElement e : c.rawBody.getAsJsonArray()) {
            String id = str(e.getAsJsonObject(), "id");
            for (JsonObject in : StationServer.where(stock.stockIns, "id", id)) {
                if (StationServer.num(in, "packageStatus") == StockRoutes.IN_STOCK) {
                    out.add(in);
                }
            }
        }
        if (out.isEmpty()) {
            throw new StationServer.Fault(StockRoutes.NOT_IN, "所选快件未入库或已出库");
        }
        return out;
    }

    /** Takes the parcel out of stock and keeps its stock-out row (photos and flags from the request). */
    private void out(JsonObject in, JsonObject request) {
        String time = now();
        in.addProperty("packageStatus", StockRoutes.OUT);
        in.addProperty("outTime", time);
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId());
        row.addProperty("stockInId", in.get("id").getAsLong());
        for (String key : new String[] {"userPhone", "userImei", "billcode", "receiptPhone", "logisticsCompany",
                "imageUrl", "smsContent", "smsNumber", "smsDataId", "pushStatus"}) {
            row.add(key, in.get(key));
        }
        for (String key : new String[] {"userImei", "imageUrl", "pictureUrl", "supplementIn"}) {
            if (request.has(key) && !request.get(key).isJsonNull()) {
                row.add(key, request.get(key));
            }
        }
        if (str(row, "pictureUrl") != null) {
            for (JsonObject face : StationServer.where(StationServer.where(s.station.faces, "userPhone",
                    str(row, "userPhone")), "receiptPhone", str(row, "receiptPhone"))) {
                row.add("featuresId", face.get("id"));
            }
        }
        row.addProperty("createTime", time);
        stockOuts.add(row);
    }

    /** The 出库 push of a parcel still in stock (HomeRoutes pushes it once it is picked up otherwise). */
    private void push(JsonObject in) {
        List<JsonObject> pushes = s.home.pushes();
        for (JsonObject p : StationServer.where(pushes, "stockInId", str(in, "id"))) {
            if (StationServer.num(p, "pushType") == HomeRoutes.PUSH_OUT) {
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId());
        row.addProperty("stockInId", in.get("id").getAsLong());
        for (String key : new String[] {"userPhone", "billcode", "receiptPhone", "logisticsCompany"}) {
            row.add(key, in.get(key));
        }
        row.add("pickUpCode", in.get("smsNumber"));
        row.addProperty("pushType", HomeRoutes.PUSH_OUT);
        row.addProperty("pushStatus", HomeRoutes.PUSH_OK);
        row.addProperty("createTime", now());
        pushes.add(row);
        in.addProperty("pushStatus", HomeRoutes.PUSH_OK);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
