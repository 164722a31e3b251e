/*
 * Part of the backend stand-in (stubs/server): the old /api/... endpoints that the screens in
 * com.example.zhangdong.nydh call with plain HttpURLConnection GETs on several *.example hosts.
 * They answer JSON arrays without the envelope (status in element 0's "state", "1001" = ok), or
 * plain text where the screen reads text. Everything is kept in the in-memory stores below and
 * every answer is built from what earlier requests stored:
 *   - recipient carts (SMS /api/dx, voice /api/yydx) filled by typing, voice input or the scanner,
 *     saved as drafts, sent as notices;
 *   - sending turns a cart into notice records (通知记录, 取件管理, 通话统计, 首页统计), blacklisted
 *     recipients into intercept records (拦截记录) and photo rows without a phone into
 *     correction records (短信修正);
 *   - templates, blacklist (客户备案), replies (回复), cards (卡包), feedback, legacy accounts.
 * What only an operator could do (publish a notice, grant a feature, provision a virtual-number
 * card, set a balance, a recipient's reply) has a public method, used by tests and the start command.
 *
 * The stand-in's SMS gateway and call centre deliver at once: a notice is "received"/"connected"
 * when its send time has come (a scheduled one stays "sending"/"calling" until then); a number that
 * is not a mobile number fails.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LegacyRoutes {
    /** "ok" in the old endpoints. */
    static final String OK = "1001";
    /** The phone text a photo row shows until the server has read the waybill. */
    static final String TO_RECOGNISE = "提交后，在后台识别！";
    /** Courier company names offered as SMS signatures (reference data of the server). */
    static final List<String> COURIERS = Arrays.asList("中通快递", "圆通速递", "申通快递", "韵达快递", "顺丰速运",
            "百世快递", "邮政EMS", "京东物流", "极兔速递", "德邦快递", "天天快递", "宅急送", "优速快递", "丰网速运");

    private static final Object LOCK = new Object();
    private static final AtomicLong IDS = new AtomicLong(1000);
    private static final Random RANDOM = new Random();
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** The handlers registered here, by path. */
    private static final Map<String, StationServer.Route> HANDLERS = new ConcurrentHashMap<>();

    // ---- stored state (static: one backend per JVM; clear() empties it) ----
    /** Accounts registered through the old screens, by phone: tel, name, pwd (MD5 hex), role, add_time. */
    public static final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** Recipient carts: "dx|tel|imei" (SMS), "yydx|tel|imei" (voice), "draft|id" (a draft's rows). */
    public static final Map<String, List<JsonObject>> carts = new ConcurrentHashMap<>();
    /** Saved drafts (草稿箱); cg_* fields as the screens read them, plus tel. */
    public static final List<JsonObject> drafts = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Notice records: one per recipient and send. */
    public static final List<JsonObject> receipts = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Sends to blacklisted recipients that were held back. */
    public static final List<JsonObject> intercepts = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Customers who asked for no notices (客户备案). */
    public static final List<JsonObject> blacklist = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Reply conversation messages: zy "2" sent by the courier, "3" received from the recipient. */
    public static final List<JsonObject> replies = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** SMS and voice templates. */
    public static final List<JsonObject> templates = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Photo rows that were sent without a recognised phone (短信修正). */
    public static final List<JsonObject> corrections = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Feedback messages. */
    public static final List<JsonObject> feedbacks = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Virtual-number cards (卡包): card_id, tel, card_tel, card_state ("3" on, "2" off). */
    public static final List<JsonObject> cards = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Notices left per account; an account without an entry is not metered. */
    public static final Map<String, Integer> balances = new ConcurrentHashMap<>();
    /** Features the operator opened per account (zt of /api/consumer/grqx: 2 voice, 3 calls, 4 cards, 5 scan). */
    public static final Map<String, Set<String>> grants = new ConcurrentHashMap<>();
    /** Words the content check rejects. */
    public static final Set<String> sensitiveWords = Collections.synchronizedSet(new LinkedHashSet<>(
            Arrays.asList("赌博", "博彩", "代开发票", "套现", "贷款")));
    /** The published notice (notice_bt, notice_info, notice_img, urgent) or null. */
    public static volatile JsonObject notice;
    /** The contact page text (联系我们). */
    public static volatile String contactText = "";
    /** Latest app version code published for the old updater, and whether it is forced. */
    public static volatile int latestVersionCode;
    public static volatile boolean forcedUpdate;
    /** Operator's maintenance switch: features answer "系统紧急维护中". */
    public static volatile boolean maintenance;

    private LegacyRoutes() {
    }

    // ---- operator side ----

    /** Forgets everything stored here. */
    public static void clear() {
        synchronized (LOCK) {
            accounts.clear();
            carts.clear();
            drafts.clear();
            receipts.clear();
            intercepts.clear();
            blacklist.clear();
            replies.clear();
            templates.clear();
            corrections.clear();
            feedbacks.clear();
            cards.clear();
            balances.clear();
            grants.clear();
            notice = null;
            contactText = "";
            latestVersionCode = 0;
            forcedUpdate = false;
            maintenance = false;
        }
    }

    /** Opens a feature (zt of /api/consumer/grqx) for an account. */
    public static void grant(String tel, String zt) {
        grants.computeIfAbsent(tel, k -> Collections.synchronizedSet(new LinkedHashSet<String>())).add(zt);
    }

    /** A reviewed (usable) template of an account: text (cls "0", lb 2/3/4) or voice (cls "1", audio file info). */
    public static JsonObject addTemplate(String tel, String title, String info, String cls, String lb) {
        JsonObject t = template(tel, title, info, cls, lb, "2", null);
        templates.add(t);
        return t;
    }

    /** Publishes the home notice; urgent ones are also shown as a dialog. */
    public static void publishNotice(String title, String content, String imageUrl, boolean urgent) {
        JsonObject n = new JsonObject();
        n.addProperty("notice_bt", title);
        n.addProperty("notice_info", content);
        n.addProperty("notice_img", imageUrl);
        n.addProperty("urgent", urgent);
        notice = n;
    }

    /** Provisions a virtual calling number for an account (switched on). */
    public static JsonObject addCard(String tel, String cardTel) {
        JsonObject card = new JsonObject();
        card.addProperty("card_id", nextId());
        card.addProperty("tel", tel);
        card.addProperty("card_tel", cardTel);
        card.addProperty("card_state", "3");
        cards.add(card);
        return card;
    }

    /** A recipient's SMS reply reaching the courier: a received message and the notice marked replied. */
    public static JsonObject receiveReply(String tel, String fromPhone, String text) {
        synchronized (LOCK) {
            JsonObject msg = message(tel, fromPhone, text, "3");
            JsonObject latest = null;
            for (JsonObject r : receipts) {
                if (tel.equals(s(r, "tel")) && fromPhone.equals(s(r, "receipt_sjrtel"))
                        && (latest == null || r.get("tj_ms").getAsLong() >= latest.get("tj_ms").getAsLong())) {
                    latest = r;
                }
            }
            if (latest != null) {
                latest.addProperty("receipt_sfhf", "3");
                latest.addProperty("huifu_sxnr", text);
            }
            return msg;
        }
    }

    // ---- front door ----

    /**
     * Starts a front door on 127.0.0.1 that passes each connection on to targetPort (the
     * StationServer), with the request target written the way Android's HTTP stack sends it: bytes
     * above 0x7f, spaces, control characters and a '%' not starting an escape are percent-encoded.
     * The old screens put raw Chinese into their query strings ("&tzsj=今天", "&kd=中通快递"); on a
     * phone the client encodes them, while the JVM's HttpURLConnection (which Robolectric uses)
     * sends the raw UTF-8 bytes, which com.sun.net.httpserver answers with 400. Point
     * http.proxyPort at the returned socket's port; close it to stop. Each request is sent with
     * "Connection: close", so every connection carries one request.
     */
    public static ServerSocket frontDoor(final int targetPort) throws IOException {
        final ServerSocket door = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            while (!door.isClosed()) {
                try {
                    final Socket client = door.accept();
                    Thread pass = new Thread(() -> pass(client, targetPort), "legacy-front-door-pass");
                    pass.setDaemon(true);
                    pass.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "legacy-front-door");
        acceptor.setDaemon(true);
        acceptor.start();
        return door;
    }

    private static void pass(Socket client, int targetPort) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getByName("127.0.0.1"), targetPort)) {
            InputStream fromClient = c.getInputStream();
            byte[] head = readHead(fromClient);
            if (head == null) {
                return;
            }
            final OutputStream toServer = server.getOutputStream();
            toServer.write(rewriteHead(head));
            toServer.flush();
            Thread body = new Thread(() -> copy(fromClient, toServer), "legacy-front-door-body");
            body.setDaemon(true);
            body.start();
            InputStream fromServer = server.getInputStream();
            byte[] answer = readHead(fromServer);
            if (answer == null) {
                return;
            }
            OutputStream toClient = c.getOutputStream();
            toClient.write(closeAfter(answer));
            copy(fromServer, toClient);
        } catch (IOException ignored) {
            // the client or the server went away
        }
    }

    /** The request line and headers, up to and including the blank line; null at end of stream. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (head.size() < 65536) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            if (matched == 4) {
                return head.toByteArray();
            }
        }
        throw new IOException("request head too long");
    }

    /** The request head with its target encoded and "Connection: close". */
    private static byte[] rewriteHead(byte[] head) {
        String text = new String(head, StandardCharsets.ISO_8859_1);
        String line = text.substring(0, text.indexOf("\r\n"));
        int first = line.indexOf(' ');
        int last = line.lastIndexOf(" HTTP/");
        String encoded = first > 0 && last > first
                ? line.substring(0, first + 1) + encodeTarget(line.substring(first + 1, last)) + line.substring(last) : line;
        return closeAfter((encoded + text.substring(line.length())).getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A request or response head with its Connection headers replaced by "Connection: close". */
    private static byte[] closeAfter(byte[] head) {
        String text = new String(head, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        StringBuilder out = new StringBuilder(text.substring(0, lineEnd)).append("\r\n");
        for (String header : text.substring(lineEnd + 2).split("\r\n")) {
            String lower = header.toLowerCase(Locale.ROOT);
            if (header.isEmpty() || lower.startsWith("connection:") || lower.startsWith("proxy-connection:")) {
                continue;
            }
            out.append(header).append("\r\n");
        }
        out.append("Connection: close\r\n\r\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String encodeTarget(String target) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < target.length(); i++) {
            char ch = target.charAt(i);
            boolean escape = ch > 0x7e || ch <= 0x20 || "\"<>\\^`{|}".indexOf(ch) >= 0
                    || (ch == '%' && !(i + 2 < target.length() && isHex(target.charAt(i + 1)) && isHex(target.charAt(i + 2))));
            if (escape) {
                sb.append(String.format("%%%02X", (int) ch & 0xff));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static boolean isHex(char ch) {
        return (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'f') || (ch >= 'A' && ch <= 'F');
    }

    private static void copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // connection closed
        }
    }

    // ---- routes ----

    public static void install(StationServer server) {
        installAccounts(server);
        installCarts(server);
        installDrafts(server);
        installSend(server);
        installRecords(server);
        installTemplates(server);
        installCustomers(server);
        installHome(server);
    }

    /** Registers a route whose handler runs under the store lock. */
    private static void route(StationServer server, String path, StationServer.Route route) {
        HANDLERS.put(path, route);
        server.route(path, c -> {
            synchronized (LOCK) {
                return route.handle(c);
            }
        });
    }

    private static void installAccounts(StationServer server) {
        route(server, "/api/log/yzm", c -> {
            String tel = c.str("tel");
            if (!isMobile(tel)) {
                return state("1000");
            }
            if (registered(server, tel)) {
                return state("1003");
            }
            sendCode(server, tel);
            return state(OK);
        });
        route(server, "/api/log/register", c -> {
            String tel = c.str("tel");
            if (!checkCode(server, tel, c.str("yzm"))) {
                return state("1002");
            }
            if (registered(server, tel) || blank(c.str("pwd")) || blank(c.str("name"))) {
                return state("1000");
            }
            if (weakPassword(c.str("pwd"))) {
                return state("1003");
            }
            server.sentCodes.remove(tel);
            JsonObject a = new JsonObject();
            a.addProperty("tel", tel);
            a.addProperty("name", c.str("name"));
            a.addProperty("pwd", c.str("pwd").toLowerCase(Locale.ROOT));
            a.addProperty("role", nz(c.str("role")));
            a.addProperty("add_time", now());
            accounts.put(tel, a);
            return state(OK);
        });
        route(server, "/api/log/xgyzm", c -> {
            String tel = c.str("tel");
            if (!registered(server, tel)) {
                return state("1000");
            }
            sendCode(server, tel);
            return state(OK);
        });
        route(server, "/api/log/zhpwd", c -> {
            String tel = c.str("tel");
            if (!registered(server, tel) || !checkCode(server, tel, c.str("yzm")) || blank(c.str("pwd"))) {
                return state("1002");
            }
            server.sentCodes.remove(tel);
            account(server, tel).addProperty("pwd", c.str("pwd").toLowerCase(Locale.ROOT));
            return state(OK);
        });
        // The old change-password form sends both passwords as MD5 hex.
        route(server, "/api/log/repwd", c -> {
            String tel = c.str("tel");
            JsonObject a = registered(server, tel) ? account(server, tel) : null;
            if (a == null || blank(c.str("npwd")) || !s(a, "pwd").equalsIgnoreCase(nz(c.str("pwd")))) {
                return state("1000");
            }
            a.addProperty("pwd", c.str("npwd").toLowerCase(Locale.ROOT));
            return state(OK);
        });
        // Balance tip shown when an SMS (dx=2) or voice (dx=3) screen opens.
        route(server, "/api/log/yeyz", c -> {
            Integer left = balances.get(nz(c.str("tel")));
            if (left != null && left <= 0) {
                return state("1002", "res", "2".equals(c.str("dx")) ? "您的短信余额不足，请及时充值！" : "您的语音余额不足，请及时充值！");
            }
            return state(OK, "res", left == null ? "" : "剩余" + left + "条");
        });
        route(server, "/api/feedback/fb", c -> {
            String xtel = nz(c.str("xtel"));
            String today = today();
            int sent = 0;
            for (JsonObject f : feedbacks) {
                if (xtel.equals(s(f, "xtel")) && s(f, "time").startsWith(today)) {
                    sent++;
                }
            }
            if (sent >= 3 || blank(c.str("info"))) {
                return state("1002");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", nextId());
            f.addProperty("xtel", xtel);
            f.addProperty("name", nz(c.str("name")));
            f.addProperty("tel", nz(c.str("tel")));
            f.addProperty("info", c.str("info"));
            f.addProperty("time", now());
            feedbacks.add(f);
            return state(OK);
        });
    }

    private static void installCarts(StationServer server) {
        // List (and add one recipient when ftel is given) the live carts; the scanner adds ydh too.
        for (String kind : new String[] {"dx", "yydx"}) {
            route(server, "/api/" + kind + "/dxhc", c -> {
                List<JsonObject> cart = cart(kind, c);
                if (!blank(c.str("ftel"))) {
                    addRow(cart, c.str("ftel"), nz(c.str("bh")), nz(c.str("ydh")), "", "1");
                }
                return cartList(c.str("tel"), cart);
            });
            route(server, "/api/" + kind + "/dxhcre", c -> {
                JsonObject row = row(kind, c);
                if (row == null) {
                    return state("1000");
                }
                row.addProperty("bh", nz(c.str("bianhao")));
                return state(OK);
            });
            route(server, "/api/" + kind + "/dxhcdel", c -> {
                List<JsonObject> cart = cart(kind, c);
                JsonObject row = find(cart, "xuhao", c.str("xuhao"));
                if (row == null) {
                    return state("1000");
                }
                cart.remove(row);
                return state(OK);
            });
            route(server, "/api/" + kind + "/qkfslb", c -> {
                cart(kind, c).clear();
                return state(OK);
            });
            // Batch renumber rows star..end (1-based): bh1 + bh2 + bh3, bh3 counting up when numeric.
            route(server, "/api/dx/" + ("dx".equals(kind) ? "bhplre" : "yybhplre"), c -> {
                List<JsonObject> cart = cart(kind, c);
                int start = toInt(c.str("star"), 1);
                int end = Math.min(toInt(c.str("end"), cart.size()), cart.size());
                if (start < 1 || start > end) {
                    return state("1000");
                }
                String prefix = nz(c.str("bh1"));
                String symbol = "符号".equals(c.str("bh2")) ? "" : nz(c.str("bh2"));
                String suffix = nz(c.str("bh3"));
                for (int i = start; i <= end; i++) {
                    String number = suffix.matches("\\d+") ? String.valueOf(Long.parseLong(suffix) + i - start) : suffix;
                    cart.get(i - 1).addProperty("bh", prefix + symbol + number);
                }
                return state(OK);
            });
        }
        // Phone edit of a row; the voice screen's rows come here too, so the row is looked up by xuhao.
        route(server, "/api/dx/dxhcresjh", c -> {
            JsonObject row = row("dx", c);
            if (row == null) {
                row = row("yydx", c);
            }
            if (row == null || !isMobile(c.str("sjrsjh"))) {
                return state("1000");
            }
            row.addProperty("phone", c.str("sjrsjh"));
            return state(OK);
        });
        // Scanner: the last row of the cart (识别初始化), removing it, photo upload.
        route(server, "/api/dx/sbcsh", c -> {
            List<JsonObject> cart = cart("dx", c);
            if (cart.isEmpty()) {
                return state("1002");
            }
            return state(OK, "res", nr(c.str("tel"), cart, cart.size() - 1));
        });
        route(server, "/api/dx/dxhcdelsb", c -> {
            List<JsonObject> cart = cart("dx", c);
            if (cart.isEmpty()) {
                return state("1000");
            }
            cart.remove(cart.size() - 1);
            if (cart.isEmpty()) {
                return state("1003");
            }
            return state(OK, "res", nr(c.str("tel"), cart, cart.size() - 1));
        });
        route(server, "/api/dx/dxhctmsb", c -> new StationServer.Raw(uploadPhoto(server, c)));
        // ScanTakeActivity's photo already in object storage: img is its address.
        route(server, "/api/dx/dxhctmsboss/", c -> new StationServer.Raw(uploadPhoto(server, c)));
        // ScanTakeActivity reaches the same SMS cart through BaseApiService (paths with a trailing slash).
        for (String path : new String[] {"/api/dx/dxhc", "/api/dx/dxhcdel", "/api/dx/qkfslb", "/api/dx/dxhctmsb"}) {
            route(server, path + "/", HANDLERS.get(path));
        }
    }

    private static void installDrafts(StationServer server) {
        for (String kind : new String[] {"dx", "yydx"}) {
            // Save the live cart as a new draft (id empty, 1001) or update the draft's settings (1002).
            route(server, "/api/" + kind + "/dxcgx", c -> {
                JsonObject draft;
                if (blank(c.str("id"))) {
                    List<JsonObject> live = cart(kind, c);
                    if (live.isEmpty()) {
                        return state("1000");
                    }
                    draft = new JsonObject();
                    String id = nextId();
                    draft.addProperty("cg_id", id);
                    draft.addProperty("tel", nz(c.str("tel")));
                    draft.addProperty("imei", nz(c.str("imei")));
                    draft.addProperty("cg_class", "dx".equals(kind) ? "2" : "3");
                    draft.addProperty("cg_addtime", now());
                    List<JsonObject> rows = carts.computeIfAbsent("draft|" + id, k -> new ArrayList<JsonObject>());
                    rows.addAll(live);
                    live.clear();
                    drafts.add(draft);
                } else {
                    draft = find(drafts, "cg_id", c.str("id"));
                    if (draft == null) {
                        return state("1000");
                    }
                }
                for (String key : new String[] {"mbnr", "mbid", "qm", "rq", "sj", "bhan", "glcf", "bh1", "bh2", "bh3",
                        "jynr", "jysj", "yymbnr", "yymbid"}) {
                    if (c.str(key) != null) {
                        draft.addProperty("cg_" + key, c.str(key));
                    }
                }
                return state(blank(c.str("id")) ? OK : "1002");
            });
            route(server, "/api/" + kind + "/cgxre", c -> {
                JsonObject draft = find(drafts, "cg_id", c.str("id"));
                JsonArray out = new JsonArray();
                if (draft != null) {
                    JsonObject view = draftView(draft);
                    for (String key : new String[] {"cg_mbnr", "cg_mbid", "cg_qm", "cg_rq", "cg_sj", "cg_bhan", "cg_yymbnr", "cg_yymbid"}) {
                        if (!view.has(key)) {
                            view.addProperty(key, "cg_rq".equals(key) ? "请选择日期" : "cg_sj".equals(key) ? "请选择时间" : "");
                        }
                    }
                    out.add(view);
                }
                return new StationServer.Raw(out);
            });
            // A draft's rows (adding one when ftel is given).
            route(server, "/api/" + kind + "/cgxhcre", c -> {
                if (find(drafts, "cg_id", c.str("id")) == null) {
                    return new StationServer.Raw(new JsonArray());
                }
                List<JsonObject> rows = carts.computeIfAbsent("draft|" + c.str("id"), k -> new ArrayList<JsonObject>());
                if (!blank(c.str("ftel"))) {
                    addRow(rows, c.str("ftel"), nz(c.str("bh")), nz(c.str("ydh")), "", "1");
                }
                return cartList(c.str("tel"), rows);
            });
        }
        route(server, "/api/dx/cgxlist", c -> {
            List<JsonObject> mine = where(drafts, "tel", c.str("tel"));
            Collections.reverse(mine);
            JsonArray out = new JsonArray();
            for (JsonObject d : mine) {
                out.add(draftView(d));
            }
            return new StationServer.Raw(out);
        });
        route(server, "/api/dx/cgxdel", c -> {
            JsonObject draft = find(drafts, "cg_id", c.str("id"));
            if (draft == null) {
                return state("1000");
            }
            drafts.remove(draft);
            carts.remove("draft|" + c.str("id"));
            return state(OK);
        });
    }

    private static void installSend(StationServer server) {
        route(server, "/api/dx/fas", c -> send(c, "dx", false));
        route(server, "/api/dx/xnfs", c -> send(c, "dx", true));
        route(server, "/api/yydx/fas", c -> send(c, "yydx", false));
        route(server, "/api/huifu/huifuadd", c -> {
            String tel = nz(c.str("tel"));
            String info = nz(c.str("info"));
            String word = sensitive(info);
            if (word != null) {
                return state("1003", "mgz", word);
            }
            if (blank(info) || blank(c.str("fhtel"))) {
                return state("1000");
            }
            if (!charge(tel, 1)) {
                return state("1002");
            }
            message(tel, c.str("fhtel"), info, "2");
            return state(OK);
        });
    }

    private static void installRecords(StationServer server) {
        route(server, "/api/jl/tzjl", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : filterReceipts(c, false)) {
                out.add(receiptView(r, false));
            }
            return new StationServer.Raw(out);
        });
        // 取件管理: one row per recipient (latest notice, cs = notices in the window).
        route(server, "/api/jl/qjgl", c -> {
            Map<String, List<JsonObject>> byPhone = new LinkedHashMap<>();
            for (JsonObject r : filterReceipts(c, true)) {
                byPhone.computeIfAbsent(s(r, "receipt_sjrtel"), k -> new ArrayList<JsonObject>()).add(r);
            }
            JsonArray out = new JsonArray();
            for (List<JsonObject> rows : byPhone.values()) {
                JsonObject v = receiptView(rows.get(0), true);
                v.addProperty("cs", String.valueOf(rows.size()));
                v.addProperty("receipt_qjsj", s(rows.get(0), "fs_time"));
                out.add(v);
            }
            return new StationServer.Raw(out);
        });
        route(server, "/api/jl/qjglxq", c -> {
            long since = since(c.str("tzsj"));
            JsonArray out = new JsonArray();
            for (JsonObject r : newestFirst(where(receipts, "tel", c.str("tel")))) {
                if (s(r, "receipt_sjrtel").equals(c.str("sjrtel")) && r.get("tj_ms").getAsLong() >= since) {
                    out.add(receiptView(r, true));
                }
            }
            return new StationServer.Raw(out);
        });
        // Picked up / not picked up.
        route(server, "/api/jl/qjzt", c -> {
            JsonObject r = find(receipts, "receipt_id", c.str("id"));
            if (r == null) {
                return state("1000");
            }
            boolean picked = "3".equals(s(r, "receipt_sfqj"));
            r.addProperty("receipt_sfqj", picked ? "2" : "3");
            r.addProperty("qj_time", picked ? "" : now());
            return state(OK);
        });
        route(server, "/api/jl/sytj", c -> {
            String today = today();
            int total = 0;
            int success = 0;
            int unknown = 0;
            int failed = 0;
            int replied = 0;
            for (JsonObject r : where(receipts, "tel", c.str("tel"))) {
                if (!s(r, "tj_time").startsWith(today)) {
                    continue;
                }
                total++;
                String sms = smsState(r);
                String call = callState(r);
                if ("3".equals(sms) || "3".equals(call)) {
                    success++;
                } else if ("5".equals(sms) || "4".equals(call)) {
                    failed++;
                } else {
                    unknown++;
                }
                if ("3".equals(s(r, "receipt_sfhf"))) {
                    replied++;
                }
            }
            int pending = 0;
            for (JsonObject i : where(intercepts, "tel", c.str("tel"))) {
                if ("2".equals(s(i, "intercept_state"))) {
                    pending++;
                }
            }
            return state(null, "zs", String.valueOf(total), "cg", String.valueOf(success), "wz", String.valueOf(unknown),
                    "sb", String.valueOf(failed), "hf", String.valueOf(replied), "ljwcl", String.valueOf(pending));
        });
        route(server, "/api/jl/sbtgsl", c -> {
            int open = 0;
            for (JsonObject r : where(corrections, "tel", c.str("tel"))) {
                if ("2".equals(s(r, "tpsb_clzt"))) {
                    open++;
                }
            }
            return state(null, "sbtg", String.valueOf(open));
        });
        route(server, "/api/jl/sbtg", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : newestFirst(where(corrections, "tel", c.str("tel")))) {
                out.add(copyWithout(r, "tel", "tj_ms"));
            }
            return new StationServer.Raw(out);
        });
        route(server, "/api/jl/sbtgcl", c -> toggle(corrections, "tpsb_id", c.str("id"), "tpsb_clzt"));
        route(server, "/api/jl/ljjl", c -> {
            long since = since(c.str("time"));
            JsonArray out = new JsonArray();
            for (JsonObject i : newestFirst(where(intercepts, "tel", c.str("tel")))) {
                if (i.get("tj_ms").getAsLong() >= since && contains(s(i, "intercept_info"), c.str("info"))
                        && contains(s(i, "blacklist_tel"), c.str("hmdtel"))) {
                    out.add(copyWithout(i, "tel", "tj_ms"));
                }
            }
            return new StationServer.Raw(out);
        });
        route(server, "/api/jl/ljcl", c -> toggle(intercepts, "intercept_id", c.str("id"), "intercept_state"));
        route(server, "/api/jl/thtj", c -> callStats(c.str("tel"), null, null));
        route(server, "/api/jl/thsx", c -> callStats(c.str("dltel"), c.str("tel"), c.str("state")));
        route(server, "/api/huifu/huifulist", c -> {
            long since = since(c.str("time"));
            JsonArray out = new JsonArray();
            for (JsonObject m : newestFirst(where(replies, "tel", c.str("tel")))) {
                if ("3".equals(s(m, "zy")) && m.get("tj_ms").getAsLong() >= since && contains(s(m, "phone"), c.str("sjrsjh"))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", s(m, "id"));
                    v.addProperty("sjrsjh", s(m, "phone"));
                    v.addProperty("nr", s(m, "info"));
                    v.addProperty("time", s(m, "time"));
                    out.add(v);
                }
            }
            return new StationServer.Raw(out);
        });
        // The conversation with one recipient: notices sent to them and replies both ways, oldest first.
        route(server, "/api/huifu/hfxq", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject r : where(receipts, "tel", c.str("tel"))) {
                if (s(r, "receipt_sjrtel").equals(c.str("hftel")) && r.get("fs_ms").getAsLong() <= System.currentTimeMillis()) {
                    JsonObject v = new JsonObject();
                    v.addProperty("tel", s(r, "receipt_sjrtel"));
                    v.addProperty("info", s(r, "receipt_info"));
                    v.addProperty("time", s(r, "fs_time"));
                    v.addProperty("zy", "2");
                    v.addProperty("tj_ms", r.get("fs_ms").getAsLong());
                    items.add(v);
                }
            }
            for (JsonObject m : where(replies, "tel", c.str("tel"))) {
                if (s(m, "phone").equals(c.str("hftel"))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("tel", s(m, "phone"));
                    v.addProperty("info", s(m, "info"));
                    v.addProperty("time", s(m, "time"));
                    v.addProperty("zy", s(m, "zy"));
                    v.addProperty("tj_ms", m.get("tj_ms").getAsLong());
                    items.add(v);
                }
            }
            items.sort(Comparator.comparingLong(o -> o.get("tj_ms").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject v : items) {
                out.add(copyWithout(v, "tj_ms"));
            }
            return new StationServer.Raw(out);
        });
        // Stock-out history for ChukuHistoryActivity (BaseApiService, envelope): picked-up notices of a day.
        route(server, "/api/qzpz/lkxxcx/", c -> {
            String date = blank(c.str("date")) ? today() : c.str("date");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : newestFirst(where(receipts, "tel", c.str("consumer")))) {
                if (!"3".equals(s(r, "receipt_sfqj")) || !s(r, "qj_time").startsWith(date)
                        || !contains(s(r, "receipt_sjrtel"), c.str("phone")) || !contains(s(r, "ydh"), c.str("ydh"))
                        || !contains(s(r, "receipt_bh"), c.str("bh"))) {
                    continue;
                }
                JsonObject v = new JsonObject();
                v.addProperty("receipt_id", Long.parseLong(s(r, "receipt_id")));
                v.addProperty("consumer_tel", s(r, "tel"));
                v.addProperty("add_time", s(r, "qj_time"));
                v.addProperty("fs_time", s(r, "fs_time"));
                v.addProperty("ydh", s(r, "ydh"));
                v.addProperty("receipt_sjrtel", s(r, "receipt_sjrtel"));
                v.addProperty("receipt_bh", s(r, "receipt_bh"));
                v.addProperty("receipt_class", Integer.parseInt(s(r, "receipt_class")));
                v.addProperty("receipt_state", toInt(smsState(r), 0));
                v.addProperty("receipt_yystate", toInt(callState(r), 0));
                v.addProperty("tpcz_img", s(r, "tpsb_img"));
                out.add(v);
            }
            return out;
        });
    }

    private static void installTemplates(StationServer server) {
        route(server, "/api/template/tplist", c -> {
            String cls = "wz".equals(c.str("class")) ? "0" : "yy".equals(c.str("class")) ? "1" : null;
            String lb = "wbh".equals(c.str("sfybh")) ? "2" : "ybh".equals(c.str("sfybh")) ? "3" : "fdh".equals(c.str("sfybh")) ? "4" : null;
            JsonArray out = new JsonArray();
            for (JsonObject t : newestFirst(where(templates, "tel", c.str("tel")))) {
                if ((cls == null || cls.equals(s(t, "yhsms_class"))) && (lb == null || lb.equals(s(t, "yhsms_lb")))) {
                    out.add(copyWithout(t, "tel", "tj_ms"));
                }
            }
            return new StationServer.Raw(out);
        });
        route(server, "/api/template/bj", c -> {
            JsonArray out = new JsonArray();
            JsonObject t = find(templates, "yhsms_id", c.str("id"));
            if (t != null) {
                out.add(copyWithout(t, "tel", "tj_ms"));
            }
            return new StationServer.Raw(out);
        });
        route(server, "/api/template/tpdel", c -> {
            JsonObject t = find(templates, "yhsms_id", c.str("id"));
            if (t == null) {
                return state("1000");
            }
            templates.remove(t);
            return state(OK);
        });
        // The text-template form encodes the content twice, so it is decoded once more here.
        route(server, "/api/template/tpadd", c -> {
            String info = decodeAgain(c.str("info"));
            String check = sensitive(nz(c.str("bt")) + info);
            if (check != null) {
                return state("1003", "mgz", check);
            }
            if (blank(c.str("bt")) || blank(info)) {
                return state("1000");
            }
            JsonObject t = template(c.str("sytel"), c.str("bt"), info, "0", nz(c.str("lb")), nz(c.str("rqkg")), null);
            templates.add(t);
            return state(OK);
        });
        route(server, "/api/template/wzre", c -> {
            JsonObject t = find(templates, "yhsms_id", c.str("id"));
            String info = decodeAgain(c.str("info"));
            String check = sensitive(nz(c.str("bt")) + info);
            if (check != null) {
                return state("1003", "mgz", check);
            }
            if (t == null || blank(c.str("bt")) || blank(info)) {
                return state("1000");
            }
            t.addProperty("yhsms_bt", c.str("bt"));
            t.addProperty("yhsms_info", info);
            t.addProperty("yhsms_lb", nz(c.str("lb")));
            t.addProperty("yhsms_sfadd", nz(c.str("rqkg")));
            return state(OK);
        });
        // Voice template: GET = text read out by the server's TTS (class=2); POST = recorded audio (class=3).
        route(server, "/api/template/yyadd", c -> {
            Map<String, String> form = c.str("bt") != null ? c.params : multipart(c);
            String bt = nz(form.get("bt"));
            String text = form.get("info");
            String check = sensitive(bt + nz(text));
            if (check != null) {
                return state("1003", "mgz", check);
            }
            if (blank(bt) || ("2".equals(form.get("class")) && blank(text))) {
                return state("1000");
            }
            JsonObject t = template(form.get("sytel"), bt, "", "1", "2", "2", blank(text) ? null : text);
            t.addProperty("yhsms_info", s(t, "yhsms_id") + ("2".equals(form.get("class")) ? ".mp3" : ".amr"));
            templates.add(t);
            return state(OK);
        });
        route(server, "/api/template/yyre", c -> {
            Map<String, String> form = c.str("id") != null ? c.params : multipart(c);
            JsonObject t = find(templates, "yhsms_id", form.get("id"));
            String check = sensitive(nz(form.get("bt")));
            if (check != null) {
                return state("1003", "mgz", check);
            }
            if (t == null || blank(form.get("bt"))) {
                return state("1000");
            }
            t.addProperty("yhsms_bt", form.get("bt"));
            if (c.str("id") == null) {
                // a new recording replaces the audio (and any read-out text)
                t.addProperty("yhsms_info", s(t, "yhsms_id") + "-" + nextId() + ".amr");
                t.add("yhsms_zhwz", JsonNull.INSTANCE);
            }
            return state(OK);
        });
        route(server, "/api/dx/qmlist", c -> {
            JsonArray out = new JsonArray();
            for (String name : COURIERS) {
                JsonObject v = new JsonObject();
                v.addProperty("kdclass_name", name);
                out.add(v);
            }
            return new StationServer.Raw(out);
        });
        // Popular signatures: the ones used most in notices sent so far.
        route(server, "/api/dx/qmrm", c -> {
            Map<String, Integer> uses = new HashMap<>();
            for (JsonObject r : receipts) {
                if (!blank(s(r, "kd"))) {
                    uses.merge(s(r, "kd"), 1, Integer::sum);
                }
            }
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(uses.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray out = new JsonArray();
            for (int i = 0; i < ranked.size() && i < 6; i++) {
                JsonObject v = new JsonObject();
                v.addProperty("kdclass_name", ranked.get(i).getKey());
                out.add(v);
            }
            return new StationServer.Raw(out);
        });
    }

    private static void installCustomers(StationServer server) {
        route(server, "/api/black/blackadd", c -> {
            String tel = nz(c.str("tel"));
            if (!isMobile(c.str("sytel")) || blank(c.str("bz")) || blacklisted(tel, c.str("sytel"))) {
                return state("1000");
            }
            JsonObject b = new JsonObject();
            b.addProperty("sjrid", nextId());
            b.addProperty("tel", tel);
            b.addProperty("sytel", c.str("sytel"));
            b.addProperty("bz", c.str("bz"));
            b.addProperty("add_time", now());
            b.addProperty("tj_ms", System.currentTimeMillis());
            blacklist.add(b);
            return state(OK);
        });
        route(server, "/api/black/blacklist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : newestFirst(where(blacklist, "tel", c.str("tel")))) {
                out.add(copyWithout(b, "tel", "tj_ms"));
            }
            return new StationServer.Raw(out);
        });
        route(server, "/api/black/blackxq", c -> {
            JsonArray out = new JsonArray();
            JsonObject b = find(blacklist, "sjrid", c.str("sjrid"));
            if (b != null) {
                out.add(copyWithout(b, "tel", "tj_ms"));
            }
            return new StationServer.Raw(out);
        });
        route(server, "/api/black/blackre", c -> {
            JsonObject b = find(blacklist, "sjrid", c.str("sjrid"));
            if (b == null || !isMobile(c.str("sytel")) || blank(c.str("bz"))) {
                return state("1000");
            }
            if (!c.str("sytel").equals(s(b, "sytel")) && blacklisted(s(b, "tel"), c.str("sytel"))) {
                return state("1000");
            }
            b.addProperty("sytel", c.str("sytel"));
            b.addProperty("bz", c.str("bz"));
            return state(OK);
        });
        route(server, "/api/black/blackdel", c -> {
            JsonObject b = find(blacklist, "sjrid", c.str("sjrid"));
            if (b == null) {
                return state("1000");
            }
            blacklist.remove(b);
            return state(OK);
        });
        route(server, "/api/xf/kb", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject card : where(cards, "tel", c.str("tel"))) {
                out.add(copyWithout(card, "tel"));
            }
            return new StationServer.Raw(out);
        });
        route(server, "/api/xf/kbstate", c -> {
            JsonObject card = find(cards, "card_id", c.str("id"));
            if (card == null || !("2".equals(c.str("state")) || "3".equals(c.str("state")))) {
                return state("1000");
            }
            card.addProperty("card_state", c.str("state"));
            return state(OK);
        });
    }

    private static void installHome(StationServer server) {
        route(server, "/api/consumer/grqx", c -> {
            if (maintenance) {
                return state("1003");
            }
            Set<String> open = grants.get(nz(c.str("tel")));
            if (open == null || !open.contains(c.str("zt"))) {
                return state("1002");
            }
            return state(OK, "zt", c.str("zt"));
        });
        route(server, "/api/appnotice/gdbt", c -> noticeArray(false));
        route(server, "/api/appnotice/xgg", c -> noticeArray(false));
        route(server, "/api/appnotice/jjtz", c -> noticeArray(true));
        route(server, "/api/appnotice/xggxq", c -> {
            JsonObject n = notice;
            String body = n == null ? "<p>暂无通知</p>"
                    : "<h3>" + html(s(n, "notice_bt")) + "</h3><p>" + html(s(n, "notice_info")) + "</p>";
            return new StationServer.Raw("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>");
        });
        route(server, "/api/contact/lxwm", c -> new StationServer.Raw(
                "<html><head><meta charset=\"utf-8\"></head><body><p>" + html(contactText) + "</p></body></html>"));
        // "<versionCode>,<3 forced | 2 optional>"
        route(server, "/api/dow/banb", c -> new StationServer.Raw(latestVersionCode + "," + (forcedUpdate ? "3" : "2")));
    }

    // ---- sending ----

    /**
     * Sends the cart of a draft (id) or the live cart as notices: SMS (dx), virtual SMS (xnfs, not
     * delivered, not charged) or calls (yydx). Answers [{state, cfgs}] as the composer screens read it.
     */
    private static StationServer.Raw send(StationServer.Call c, String kind, boolean virtual) throws ParseException {
        String tel = nz(c.str("tel"));
        boolean fromDraft = !blank(c.str("id"));
        List<JsonObject> cart = cart(kind, c);
        if (cart.isEmpty()) {
            return state("1000");
        }
        String kd = nz(c.str("kd"));
        String content;
        if ("yydx".equals(kind)) {
            JsonObject voice = find(templates, "yhsms_id", c.str("yymbid"));
            if (voice == null) {
                return state("1005");
            }
            content = blank(s(voice, "yhsms_zhwz")) ? s(voice, "yhsms_bt") : s(voice, "yhsms_zhwz");
        } else {
            content = nz(c.str("info"));
            if (blank(content)) {
                JsonObject t = find(templates, "yhsms_id", c.str("mbid"));
                content = t == null ? "" : s(t, "yhsms_info");
            }
            if (blank(content)) {
                return state("1000");
            }
        }
        String word = sensitive(content);
        if (word != null) {
            return state("1003", "mgz", word);
        }
        long sendAt = scheduled(c.str("rq"), c.str("sj"));
        if (sendAt != 0 && sendAt < System.currentTimeMillis() - 60_000L) {
            return state("1004");
        }
        boolean filterRepeats = "2".equals(c.str("cf"));
        List<JsonObject> view = states(tel, cart);
        List<JsonObject> toSend = new ArrayList<>();
        int repeats = 0;
        for (JsonObject row : view) {
            if (filterRepeats && "3".equals(s(row, "state"))) {
                repeats++;
            } else {
                toSend.add(row);
            }
        }
        int deliverable = 0;
        for (JsonObject row : toSend) {
            if (!"4".equals(s(row, "state")) && !TO_RECOGNISE.equals(s(row, "phone"))) {
                deliverable++;
            }
        }
        if (!virtual && !charge(tel, deliverable)) {
            return state("1002");
        }
        long now = System.currentTimeMillis();
        long fsMs = sendAt == 0 ? now : sendAt;
        boolean front = !"3".equals(c.str("bhqhz"));
        String cls = virtual ? "6" : "dx".equals(kind) ? "2" : "fl".equals(c.str("dhjdxtz")) ? "3" : "4";
        String caller = tel;
        for (JsonObject card : where(cards, "tel", tel)) {
            if ("3".equals(s(card, "card_state"))) {
                caller = s(card, "card_tel");
                break;
            }
        }
        for (JsonObject row : toSend) {
            String phone = s(row, "phone");
            String bh = s(row, "bh");
            String text = "【" + kd + "】" + (blank(bh) ? content : front ? bh + " " + content : content + " " + bh);
            if ("4".equals(s(row, "state"))) {
                JsonObject b = blacklistEntry(tel, phone);
                JsonObject i = new JsonObject();
                i.addProperty("intercept_id", nextId());
                i.addProperty("tel", tel);
                i.addProperty("blacklist_tel", phone);
                i.addProperty("blacklist_info", b == null ? "" : s(b, "bz"));
                i.addProperty("intercept_info", text);
                i.addProperty("intercept_state", "2");
                i.addProperty("intercept_time", format(now));
                i.addProperty("tj_ms", now);
                intercepts.add(i);
                continue;
            }
            if (TO_RECOGNISE.equals(phone)) {
                JsonObject r = new JsonObject();
                r.addProperty("tpsb_id", nextId());
                r.addProperty("tel", tel);
                r.addProperty("tpsb_img", s(row, "img"));
                r.addProperty("tpsb_state", "2");
                r.addProperty("tpsb_clzt", "2");
                r.addProperty("tpsb_time", format(now));
                r.addProperty("receipt_info", text);
                r.addProperty("ydh", s(row, "ydh"));
                r.addProperty("tj_ms", now);
                corrections.add(r);
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("receipt_id", nextId());
            r.addProperty("tel", tel);
            r.addProperty("receipt_sjrtel", phone);
            r.addProperty("receipt_info", text);
            r.addProperty("receipt_bh", bh);
            r.addProperty("receipt_class", cls);
            r.addProperty("receipt_zjhm", "2".equals(cls) || "6".equals(cls) ? "" : caller);
            r.addProperty("receipt_sfqj", "2");
            r.addProperty("receipt_sfhf", "2");
            r.addProperty("huifu_sxnr", "");
            r.addProperty("tpsb_img", s(row, "img"));
            r.addProperty("ydh", s(row, "ydh"));
            r.addProperty("kd", kd);
            r.addProperty("tj_time", format(now));
            r.addProperty("tj_ms", now);
            r.addProperty("fs_time", format(fsMs));
            r.addProperty("fs_ms", fsMs);
            r.addProperty("qj_time", "");
            // the state once the send time has come
            boolean reachable = isMobile(phone);
            r.addProperty("sms", "3".equals(cls) ? "" : virtual ? "4" : reachable ? "3" : "5");
            r.addProperty("call", "2".equals(cls) || "6".equals(cls) ? "" : reachable ? "3" : "4");
            receipts.add(r);
        }
        cart.clear();
        if (fromDraft) {
            JsonObject draft = find(drafts, "cg_id", c.str("id"));
            drafts.remove(draft);
            carts.remove("draft|" + c.str("id"));
            return state("1006", "cfgs", String.valueOf(repeats));
        }
        return state(OK, "cfgs", String.valueOf(repeats));
    }

    /** Takes the notices off the account's balance; false if it does not cover them. */
    private static boolean charge(String tel, int count) {
        Integer left = balances.get(tel);
        if (left == null) {
            return true;
        }
        if (left < count) {
            return false;
        }
        balances.put(tel, left - count);
        return true;
    }

    /** rq "yyyy-M-d" and sj "HH:mm" to a time; 0 when not both chosen. */
    private static long scheduled(String rq, String sj) throws ParseException {
        if (rq == null || sj == null || !rq.matches("\\d{4}-\\d{1,2}-\\d{1,2}") || !sj.matches("\\d{1,2}:\\d{2}")) {
            return 0;
        }
        return new SimpleDateFormat("yyyy-M-d H:mm", Locale.CHINA).parse(rq + " " + sj).getTime();
    }

    // ---- scanner photo upload ----

    /**
     * Form img (Base64 picture or a stored path), tel, imei, ydh, bh: a cart row to be recognised later.
     * A picture is kept in the object storage under the address the row shows. The old scanner sends
     * the Base64 text unencoded, so the form's '+' arrive as spaces and are put back.
     */
    private static String uploadPhoto(StationServer server, StationServer.Call c) {
        if (maintenance) {
            return "sboff";
        }
        if (blank(c.str("tel"))) {
            return "fail";
        }
        List<JsonObject> cart = cart("dx", c);
        String ydh = nz(c.str("ydh")).trim();
        if (!ydh.isEmpty() && find(cart, "ydh", ydh) != null) {
            return "ydhcf";
        }
        String img = nz(c.str("img"));
        JsonObject row = addRow(cart, TO_RECOGNISE, nz(c.str("bh")), ydh, "", "2");
        boolean picture = !(img.startsWith("http") || img.startsWith("/")) || img.startsWith("/9j/");
        row.addProperty("img", picture ? "http://www.service.example/shibie/" + s(row, "xuhao") + ".jpg" : img);
        if (picture && !blank(img)) {
            try {
                server.objects.put("www.service.example/shibie/" + s(row, "xuhao") + ".jpg",
                        Base64.getMimeDecoder().decode(img.replace(' ', '+')));
            } catch (IllegalArgumentException notAPicture) {
                // the row keeps its address; nothing is stored there
            }
        }
        return "success";
    }

    // ---- carts ----

    /** The cart a request means: the draft's when id is given, else the live one of tel and imei. */
    private static List<JsonObject> cart(String kind, StationServer.Call c) {
        String key = !blank(c.str("id")) ? "draft|" + c.str("id") : kind + "|" + nz(c.str("tel")) + "|" + nz(c.str("imei"));
        return carts.computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<JsonObject>()));
    }

    /** The row a request names by xuhao (the last row when no xuhao is given, as the scanner does). */
    private static JsonObject row(String kind, StationServer.Call c) {
        List<JsonObject> cart = cart(kind, c);
        if (blank(c.str("xuhao"))) {
            return cart.isEmpty() ? null : cart.get(cart.size() - 1);
        }
        return find(cart, "xuhao", c.str("xuhao"));
    }

    private static JsonObject addRow(List<JsonObject> cart, String phone, String bh, String ydh, String img, String source) {
        JsonObject row = new JsonObject();
        row.addProperty("xuhao", nextId());
        row.addProperty("phone", phone.trim());
        row.addProperty("bh", bh);
        row.addProperty("ydh", ydh);
        row.addProperty("img", img);
        row.addProperty("source", source);
        row.addProperty("time", now());
        cart.add(row);
        return row;
    }

    /**
     * The rows with their state worked out: "4" blacklisted recipient, "3" a phone already earlier
     * in the cart, "2" otherwise.
     */
    private static List<JsonObject> states(String tel, List<JsonObject> cart) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject row : cart) {
            JsonObject v = row.deepCopy();
            String phone = s(row, "phone");
            String state = "2";
            if (!TO_RECOGNISE.equals(phone)) {
                if (blacklisted(tel, phone)) {
                    state = "4";
                } else if (!seen.add(phone)) {
                    state = "3";
                }
            }
            v.addProperty("state", state);
            out.add(v);
        }
        return out;
    }

    /**
     * A row as the screens split it: phone, bh, state, source (1 entered, 2 photo), added time,
     * waybill ("n" none), picture ("n" none).
     */
    private static String nr(String tel, List<JsonObject> cart, int index) {
        JsonObject v = states(nz(tel), cart).get(index);
        return s(v, "phone") + "," + s(v, "bh") + "," + s(v, "state") + "," + s(v, "source") + "," + s(v, "time") + ","
                + (blank(s(v, "ydh")) ? "n" : s(v, "ydh")) + "," + (blank(s(v, "img")) ? "n" : s(v, "img"));
    }

    private static StationServer.Raw cartList(String tel, List<JsonObject> cart) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < cart.size(); i++) {
            JsonObject v = new JsonObject();
            v.addProperty("xuhao", s(cart.get(i), "xuhao"));
            v.addProperty("nr", nr(tel, cart, i));
            out.add(v);
        }
        return new StationServer.Raw(out);
    }

    private static JsonObject draftView(JsonObject draft) {
        JsonObject v = copyWithout(draft, "tel", "imei");
        List<JsonObject> rows = carts.get("draft|" + s(draft, "cg_id"));
        v.addProperty("cg_sum", String.valueOf(rows == null ? 0 : rows.size()));
        if (!v.has("cg_mbnr")) {
            v.addProperty("cg_mbnr", "");
        }
        return v;
    }

    // ---- notice records ----

    /** SMS state now: "" no SMS, "2" waiting for its send time, else the delivered state. */
    private static String smsState(JsonObject r) {
        String sms = s(r, "sms");
        if (sms.isEmpty()) {
            return "";
        }
        return r.get("fs_ms").getAsLong() > System.currentTimeMillis() ? "2" : sms;
    }

    private static String callState(JsonObject r) {
        String call = s(r, "call");
        if (call.isEmpty()) {
            return "";
        }
        return r.get("fs_ms").getAsLong() > System.currentTimeMillis() ? "2" : call;
    }

    /**
     * A record as 通知记录 (missing channel = null) or 取件管理 (missing channel = "0") reads it.
     */
    private static JsonObject receiptView(JsonObject r, boolean zeroForMissing) {
        JsonObject v = new JsonObject();
        for (String key : new String[] {"receipt_id", "receipt_sjrtel", "receipt_info", "tj_time", "fs_time", "receipt_zjhm",
                "receipt_sfqj", "receipt_bh", "receipt_class", "receipt_sfhf", "huifu_sxnr", "tpsb_img", "ydh"}) {
            v.addProperty(key, s(r, key));
        }
        String sms = smsState(r);
        String call = callState(r);
        if (sms.isEmpty()) {
            if (zeroForMissing) {
                v.addProperty("receipt_state", "0");
            } else {
                v.add("receipt_state", JsonNull.INSTANCE);
            }
        } else {
            v.addProperty("receipt_state", sms);
        }
        if (call.isEmpty()) {
            if (zeroForMissing) {
                v.addProperty("receipt_yystate", "0");
            } else {
                v.add("receipt_yystate", JsonNull.INSTANCE);
            }
        } else {
            v.addProperty("receipt_yystate", call);
        }
        return v;
    }

    /**
     * The account's records matching the search of 通知记录 (zjhm, nrbh, sjhm, hsw, dxzt, qjzt, dhzt,
     * tzsj, ydh, hf) or 取件管理 (nrbh matches number or content), newest first.
     */
    private static List<JsonObject> filterReceipts(StationServer.Call c, boolean pickup) {
        long since = since(c.str("tzsj"));
        Set<String> smsWanted = smsStates(c.str("dxzt"));
        Set<String> callWanted = callStates(c.str("dhzt"));
        String qj = "已取件".equals(c.str("qjzt")) ? "3" : "未取件".equals(c.str("qjzt")) ? "2" : null;
        String sjhm = unset(c.str("sjhm"));
        String nrbh = unset(c.str("nrbh"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : newestFirst(where(receipts, "tel", c.str("tel")))) {
            if (r.get("tj_ms").getAsLong() < since
                    || !contains(s(r, "receipt_zjhm"), c.str("zjhm"))
                    || !contains(s(r, "ydh"), c.str("ydh"))
                    || (qj != null && !qj.equals(s(r, "receipt_sfqj")))
                    || ("3".equals(c.str("hf")) && !"3".equals(s(r, "receipt_sfhf")))) {
                continue;
            }
            if (sjhm != null && !("tr".equals(c.str("hsw")) ? s(r, "receipt_sjrtel").endsWith(sjhm) : s(r, "receipt_sjrtel").contains(sjhm))) {
                continue;
            }
            if (nrbh != null && !(s(r, "receipt_bh").contains(nrbh) || (pickup && s(r, "receipt_info").contains(nrbh)))) {
                continue;
            }
            if (!statusMatches(r, smsWanted, callWanted)) {
                continue;
            }
            out.add(r);
        }
        return out;
    }

    /**
     * Each status condition is checked on the channel the record has; a record must have at least
     * one channel a condition is set for (so 成功 finds received SMS and connected calls).
     */
    private static boolean statusMatches(JsonObject r, Set<String> smsWanted, Set<String> callWanted) {
        if (smsWanted == null && callWanted == null) {
            return true;
        }
        String sms = smsState(r);
        String call = callState(r);
        boolean applied = false;
        if (smsWanted != null && !sms.isEmpty()) {
            if (!smsWanted.contains(sms)) {
                return false;
            }
            applied = true;
        }
        if (callWanted != null && !call.isEmpty()) {
            if (!callWanted.contains(call)) {
                return false;
            }
            applied = true;
        }
        return applied;
    }

    private static Set<String> smsStates(String label) {
        switch (nz(unset(label))) {
            case "发送中":
                return set("2");
            case "已收到":
                return set("3");
            case "已发送":
                return set("4");
            case "失败":
                return set("5");
            case "作废":
                return set("8", "9");
            case "未知":
                return set("2", "4");
            default:
                return null;
        }
    }

    private static Set<String> callStates(String label) {
        switch (nz(unset(label))) {
            case "呼叫中":
            case "未知":
                return set("2");
            case "已接通":
            case "通话成功":
                return set("3");
            case "未接通":
            case "通话失败":
                return set("4");
            case "提交成功":
                return set("2", "3", "4");
            case "提交失败":
                return set();
            case "作废":
                return set("8");
            default:
                return null;
        }
    }

    /** Per customer call counts of the account's calls: all, connected, not connected. */
    private static StationServer.Raw callStats(String tel, String customer, String stateLabel) {
        Set<String> wanted = callStates(stateLabel);
        Map<String, int[]> byCustomer = new LinkedHashMap<>();
        for (JsonObject r : newestFirst(where(receipts, "tel", tel))) {
            String call = callState(r);
            if (call.isEmpty() || !contains(s(r, "receipt_sjrtel"), customer) || (wanted != null && !wanted.contains(call))) {
                continue;
            }
            int[] counts = byCustomer.computeIfAbsent(s(r, "receipt_sjrtel"), k -> new int[3]);
            counts[0]++;
            if ("3".equals(call)) {
                counts[1]++;
            } else if ("4".equals(call)) {
                counts[2]++;
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> e : byCustomer.entrySet()) {
            JsonObject v = new JsonObject();
            v.addProperty("consumer_kh", e.getKey());
            v.addProperty("calling_hj", String.valueOf(e.getValue()[0]));
            v.addProperty("calling_yjt", String.valueOf(e.getValue()[1]));
            v.addProperty("calling_wj", String.valueOf(e.getValue()[2]));
            out.add(v);
        }
        return new StationServer.Raw(out);
    }

    /** Start of the window a label names (今天, 三天内 ...); everything when empty or unknown. */
    private static long since(String label) {
        int days;
        switch (nz(unset(label))) {
            case "今天":
                days = 0;
                break;
            case "三天内":
                days = 2;
                break;
            case "一周内":
                days = 6;
                break;
            case "二周内":
                days = 13;
                break;
            case "一个月内":
            case "30天内":
                days = 29;
                break;
            case "60天内":
                days = 59;
                break;
            default:
                return Long.MIN_VALUE;
        }
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, -days);
        return cal.getTimeInMillis();
    }

    // ---- other helpers ----

    private static JsonObject template(String tel, String bt, String info, String cls, String lb, String rqkg, String text) {
        JsonObject t = new JsonObject();
        t.addProperty("yhsms_id", nextId());
        t.addProperty("tel", nz(tel));
        t.addProperty("yhsms_bt", bt);
        t.addProperty("yhsms_info", info);
        t.addProperty("yhsms_state", "3");
        t.addProperty("yhsms_class", cls);
        t.addProperty("yhsms_lb", lb);
        t.addProperty("yhsms_sfadd", rqkg);
        if (text == null) {
            t.add("yhsms_zhwz", JsonNull.INSTANCE);
        } else {
            t.addProperty("yhsms_zhwz", text);
        }
        t.addProperty("tj_ms", System.currentTimeMillis());
        return t;
    }

    private static JsonObject message(String tel, String phone, String info, String zy) {
        JsonObject m = new JsonObject();
        long now = System.currentTimeMillis();
        m.addProperty("id", nextId());
        m.addProperty("tel", tel);
        m.addProperty("phone", phone);
        m.addProperty("info", info);
        m.addProperty("zy", zy);
        m.addProperty("time", format(now));
        m.addProperty("tj_ms", now);
        replies.add(m);
        return m;
    }

    private static StationServer.Raw noticeArray(boolean urgentOnly) {
        JsonObject n = notice;
        JsonArray out = new JsonArray();
        if (n == null || (urgentOnly && !n.get("urgent").getAsBoolean())) {
            out.add(JsonNull.INSTANCE);
        } else {
            out.add(copyWithout(n, "urgent"));
        }
        return new StationServer.Raw(out);
    }

    private static StationServer.Raw toggle(List<JsonObject> rows, String idKey, String id, String stateKey) {
        JsonObject r = find(rows, idKey, id);
        if (r == null) {
            return state("1000");
        }
        r.addProperty(stateKey, "3".equals(s(r, stateKey)) ? "2" : "3");
        return state(OK);
    }

    private static boolean blacklisted(String tel, String phone) {
        return blacklistEntry(tel, phone) != null;
    }

    private static JsonObject blacklistEntry(String tel, String phone) {
        for (JsonObject b : blacklist) {
            if (s(b, "tel").equals(tel) && s(b, "sytel").equals(phone)) {
                return b;
            }
        }
        return null;
    }

    private static boolean registered(StationServer server, String tel) {
        return tel != null && (accounts.containsKey(tel) || server.users.containsKey(tel));
    }

    /** The old account of a phone; one registered through the new screens gets one from its password. */
    private static JsonObject account(StationServer server, String tel) {
        JsonObject a = accounts.get(tel);
        if (a == null) {
            JsonObject user = server.users.get(tel);
            a = new JsonObject();
            a.addProperty("tel", tel);
            a.addProperty("name", user.has("userName") && !user.get("userName").isJsonNull() ? user.get("userName").getAsString() : "");
            a.addProperty("pwd", md5(user.get("password").getAsString()));
            a.addProperty("role", "");
            a.addProperty("add_time", now());
            accounts.put(tel, a);
        }
        return a;
    }

    private static void sendCode(StationServer server, String tel) {
        server.sentCodes.put(tel, String.format("%06d", RANDOM.nextInt(1_000_000)));
    }

    private static boolean checkCode(StationServer server, String tel, String code) {
        return tel != null && code != null && code.equals(server.sentCodes.get(tel));
    }

    private static boolean weakPassword(String md5) {
        for (String weak : new String[] {"123456", "111111", "000000", "12345678", "123123", "654321", "888888"}) {
            if (md5(weak).equalsIgnoreCase(md5)) {
                return true;
            }
        }
        return false;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sensitive(String text) {
        synchronized (sensitiveWords) {
            for (String word : sensitiveWords) {
                if (text != null && text.contains(word)) {
                    return word;
                }
            }
        }
        return null;
    }

    /** Content that the form encoded twice: decode the second layer (left as it is when not encoded). */
    private static String decodeAgain(String value) {
        if (value == null || !value.matches(".*%[0-9A-Fa-f]{2}.*")) {
            return nz(value);
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Fields of a multipart/form-data body. StationServer hands the body over as form pairs, so the
     * text is put back together from them before the parts are read.
     */
    private static Map<String, String> multipart(StationServer.Call c) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        Map<String, String> fields = new HashMap<>();
        Matcher m = Pattern.compile("name=\"(\\w+)\"\\r?\\n\\r?\\n([^\\r\\n]*)").matcher(text);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        return fields;
    }

    private static StationServer.Raw state(String state, String... keyValues) {
        JsonObject o = new JsonObject();
        if (state != null) {
            o.addProperty("state", state);
        }
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        JsonArray a = new JsonArray();
        a.add(o);
        return new StationServer.Raw(a);
    }

    private static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        synchronized (rows) {
            return StationServer.where(rows, key, nz(value));
        }
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        if (blank(value)) {
            return null;
        }
        List<JsonObject> found = where(rows, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static JsonObject copyWithout(JsonObject o, String... keys) {
        JsonObject v = o.deepCopy();
        for (String k : keys) {
            v.remove(k);
        }
        return v;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean contains(String value, String wanted) {
        String w = unset(wanted);
        return w == null || value.contains(w);
    }

    /** null for the values the screens send for "no condition": null, "", "null", "请选择". */
    private static String unset(String v) {
        return v == null || v.trim().isEmpty() || "null".equals(v) || "请选择".equals(v) ? null : v.trim();
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || "null".equals(v);
    }

    private static String nz(String v) {
        return v == null ? "" : v;
    }

    private static boolean isMobile(String v) {
        return v != null && MOBILE.matcher(v.trim()).matches();
    }

    private static int toInt(String v, int fallback) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    private static Set<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    private static String html(String text) {
        return nz(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String nextId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }
}
