/*
 * Stand-in for the app's backend (stubs/server; not the real server, which can't be had here).
 * A small in-memory HTTP server on 127.0.0.1 that the app reaches through the JVM's standard proxy
 * setting (http.proxyHost/http.proxyPort), so the app's URLs stay as written. It answers in the
 * app's envelope {"code":200,"desc":..,"data":..} from what earlier requests stored. Bodies that
 * DataEncryptInterceptor encrypted ("devices: app") are opened by running the app's own interceptor
 * over them, so the key is never handled here. Replies are plain JSON (no "devices" header).
 */
package stubserver;

import com.example.zhangdong.nydh.xxx.network.interceptor.DataEncryptInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class StationServer {
    public static final int OK = 200;
    public static final int FAIL = 500;

    /** One request as a route sees it. */
    public static class Call {
        public String path;
        public JsonObject body = new JsonObject();
        public JsonElement rawBody = JsonNull.INSTANCE;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();

        public String str(String key) {
            return params.containsKey(key) ? params.get(key) : StationServer.str(body, key);
        }
    }

    /** An error answer: the envelope with this code and desc. */
    public static class Fault extends RuntimeException {
        final int code;

        public Fault(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** A route's answer sent as it is, without the envelope (the old /api/... endpoints). */
    public static class Raw {
        final Object value;

        public Raw(Object value) {
            this.value = value;
        }
    }

    public interface Route {
        Object handle(Call call) throws Exception;
    }

    public final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Every request served, in order: "path [query] body". */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private HttpServer http;

    // ---- stored state ----
    /** Registered users by login name (the phone). */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Sub-accounts of all users. */
    public final List<JsonObject> subAccounts = new CopyOnWriteArrayList<>();
    /** The start-page ad the operator published, or null. */
    public volatile JsonObject startAd;
    /** The last SMS code "sent" to each phone. */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** Object storage (FileUpload's PUTs): bytes by "host/path". */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Store promotion pages by user phone (reviewedStatus 1 待审核, 2 不通过, 3 通过). */
    public final Map<String, JsonObject> stores = new ConcurrentHashMap<>();
    /** WeChat mini-program bindings. */
    public final List<JsonObject> wxBindings = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong();
    /** Parcels: photo uploads, stock-ins, send-backs. */
    public final StockRoutes stock;
    /** Notices, recharge orders, WeChat chats, customers. */
    public final RecordRoutes records;
    /** Home screen: notices, ads, app versions, logistics pushes, intercept records. */
    public final HomeRoutes home;
    /** Intercepts, intercept records, urges, privacy numbers, customer service. */
    public final CustomerRoutes customers;
    /** SMS templates (their review) and signatures. */
    public final TemplateRoutes templates;
    /** The SMS gateway: notices sent, drafts, submit records, replies. */
    public final SmsRoutes sms;
    /** Station info, 代收 settings, members by face, balance bills, configs, brands. */
    public final StationRoutes station;
    /** Stock-out (出库) rows and sign pushes. */
    public final StockOutRoutes stockOut;
    private ServerSocket frontDoor;

    public StationServer() {
        route("/api/app/adNotice/indexAd", c -> {
            if (startAd == null) {
                throw new Fault(FAIL, "暂无广告");
            }
            return startAd;
        });
        // A sub-account logs in with its own phone and password, as a user of that name.
        route("/api/app/user/appLogin", c -> {
            JsonObject user = users.get(c.str("loginName"));
            for (JsonObject sub : where(subAccounts, "subAccountPhone", c.str("loginName"))) {
                user = new JsonObject();
                user.addProperty("loginName", sub.get("subAccountPhone").getAsString());
                user.add("userName", sub.get("subAccountName"));
                user.add("password", sub.get("password"));
                user.add("userAuthority", new JsonObject());
            }
            if (user == null || !user.get("password").getAsString().equals(c.str("password"))) {
                throw new Fault(FAIL, "用户名或密码错误");
            }
            return user;
        });
        route("/api/app/subAccount/listData", c -> {
            return where(subAccounts, "userPhone", c.str("userPhone"));
        });
        AccountRoutes.install(this);
        LegacyRoutes.install(this);
        stock = StockRoutes.install(this);
        records = RecordRoutes.install(this);
        home = HomeRoutes.install(this);
        customers = CustomerRoutes.install(this);
        templates = TemplateRoutes.install(this);
        sms = SmsRoutes.install(this);
        sms.templates = templates.templates;
        station = StationRoutes.install(this);
        stockOut = StockOutRoutes.install(this, stock);
    }

    /** A new id for a stored row. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Forgets everything stored (tests start from an empty server). */
    public void clear() {
        users.clear();
        subAccounts.clear();
        startAd = null;
        sentCodes.clear();
        wxBindings.clear();
        stores.clear();
        objects.clear();
        stock.clear();
        stockOut.clear();
        home.clear();
        customers.clear();
        templates.clear();
        sms.clear();
        station.clear();
        for (List<JsonObject> rows : List.of(records.smsSends, records.packages, records.rechargeRecords,
                records.consults, records.messages, records.contacts)) {
            rows.clear();
        }
        LegacyRoutes.clear();
        log.clear();
    }

    /** Adds or replaces the handler of a path. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Stores a user as the operator would (tests and the start command seed with it). */
    public JsonObject addUser(String loginName, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("loginName", loginName);
        u.addProperty("password", password);
        JsonObject authority = new JsonObject();
        authority.addProperty("userPhone", loginName);
        u.add("userAuthority", authority);
        users.put(loginName, u);
        return u;
    }

    /**
     * Starts on a free port of 127.0.0.1 and points the JVM's HTTP proxy setting at it, through the
     * front door that encodes request lines as a phone's HTTP client would.
     */
    public StationServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        frontDoor = LegacyRoutes.frontDoor(http.getAddress().getPort());
        return pointProxy();
    }

    /** Points the JVM's HTTP proxy setting at this server (another sandbox's server may have taken it). */
    public StationServer pointProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(frontDoor.getLocalPort()));
        return this;
    }

    private void serve(HttpExchange ex) throws IOException {
        Call call = new Call();
        call.path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), call.params);
        byte[] bytes = readAll(ex.getRequestBody());
        String object = call.headers.get("host") + call.path;
        if (storage(ex, object, bytes)) {
            return;
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (call.headers.containsKey("devices")) {
            text = decrypt(text);
        }
        String type = call.headers.getOrDefault("content-type", "");
        if (type.contains("json") && !text.isEmpty()) {
            call.rawBody = new JsonParser().parse(text);
            if (call.rawBody.isJsonObject()) {
                call.body = call.rawBody.getAsJsonObject();
            }
        } else {
            parseForm(text, call.params);
        }
        String query = ex.getRequestURI().getRawQuery();
        log.add(call.path + " " + (query == null ? "" : query + " ") + text);
        Route route = routes.get(call.path);
        int status = 200;
        String reply;
        if (route == null) {
            status = 404;
            reply = "{}";
        } else {
            JsonObject envelope = new JsonObject();
            try {
                Object data = route.handle(call);
                if (data instanceof Raw) {
                    Object v = ((Raw) data).value;
                    reply = v instanceof String ? (String) v : gson.toJson(v);
                    send(ex, status, reply);
                    return;
                }
                envelope.addProperty("code", OK);
                envelope.addProperty("desc", "成功");
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            } catch (Fault f) {
                envelope.addProperty("code", f.code);
                envelope.addProperty("desc", f.getMessage());
            } catch (Exception e) {
                envelope.addProperty("code", FAIL);
                envelope.addProperty("desc", String.valueOf(e));
            }
            reply = gson.toJson(envelope);
        }
        send(ex, status, reply);
    }

    /** Object storage: PUT stores the bytes, GET answers them, DELETE removes them. */
    private boolean storage(HttpExchange ex, String object, byte[] bytes) throws IOException {
        String method = ex.getRequestMethod();
        byte[] stored = objects.get(object);
        if ("PUT".equals(method)) {
            objects.put(object, bytes);
        } else if ("DELETE".equals(method)) {
            objects.remove(object);
        } else if (!"GET".equals(method) || stored == null) {
            return false;
        }
        log.add(method + " " + object);
        byte[] out = "GET".equals(method) ? stored : new byte[0];
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
        return true;
    }

    private static void send(HttpExchange ex, int status, String reply) throws IOException {
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Opens an encrypted body with the app's own DataEncryptInterceptor, fed it as a reply. */
    private static String decrypt(String cipherText) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1/").build();
        Response sealed = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("devices", "app")
                .body(ResponseBody.create(MediaType.parse("application/json"), cipherText)).build();
        Interceptor.Chain chain = (Interceptor.Chain) Proxy.newProxyInstance(StationServer.class.getClassLoader(),
                new Class<?>[] {Interceptor.Chain.class},
                (proxy, method, args) -> "request".equals(method.getName()) ? request : sealed);
        return new DataEncryptInterceptor().intercept(chain).body().string();
    }

    /** Rows of a stored list whose key equals the request's. */
    public static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            String v = str(r, key);
            if (v != null && v.equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    /** A stored row's field as text, or null (also for no row). */
    public static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A stored row's field as a number, 0 when absent or not a number. */
    public static long num(JsonObject row, String key) {
        String s = str(row, key);
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** PaginationResult {"pageNum","total","data"} of rows, cut by the pageNum/pageSize headers. */
    public static JsonObject page(List<JsonObject> rows, Call c, int defaultSize) {
        int pageNum = Math.max(1, header(c, "pagenum", 1));
        int pageSize = Math.max(1, header(c, "pagesize", defaultSize));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + pageSize))) {
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("pageNum", pageNum);
        result.addProperty("total", rows.size());
        result.add("data", data);
        return result;
    }

    /** A request header as a number, or the fallback. */
    public static int header(Call c, String key, int fallback) {
        try {
            return Integer.parseInt(c.headers.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The stored row of this id, or a fault with this desc. */
    public static JsonObject byId(List<JsonObject> rows, String id, String missing) {
        for (JsonObject row : where(rows, "id", id)) {
            return row;
        }
        throw new Fault(FAIL, missing);
    }

    /** Now as the stored dates are written, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
