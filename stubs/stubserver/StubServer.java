// Stand-in for the app's servers (not a real one): one small HTTP server on the JDK's
// com.sun.net.httpserver that answers the app's current API (go_play_api/..., replies in "data"),
// serves the go_play_page/<key>.html pages, the WeChat customer-service picture and uploaded
// avatars, and stands in for WeChat's sign-in service (sns/...) and Qiniu's upload service
// (qiniu/). All state lives in memory. SMS codes are random and printed on the console. Billing
// answers unpaid: VIP and paid orders come only from a test's own call on this object.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Answers HTTP on the loopback address: serve routes by path, and each go_play_api name maps to a
 * handler that runs while holding this object's lock, with its return value wrapped as data in a
 * success reply and a thrown Fail turned into a refusal. Most handlers start with auth, which uses
 * up a one-shot token from account/getToken and then checks user_token against the token login
 * stored, so each such call needs a fresh getToken first. WeChat sign-in runs wechatAuthorize,
 * then sns/oauth2/access_token, then sns/userinfo. Avatars run getQiNiuToken, then the qiniu
 * upload, then editUserHead pointing at /image/<key>.
 */
public class StubServer {

    /** Reply code the app treats as "login expired" (MainActivity, account/checkAccount). */
    static final int CODE_EXPIRED = 600;
    /** Reply code the app treats as "VIP needed" (opens VipOpenActivity). */
    static final int CODE_VIP = 333;
    /** Any other refusal; the app just shows msg. */
    static final int CODE_FAIL = 400;

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final String[] BOOK_TYPES = {"餐饮", "门票", "交通", "住宿", "购物", "娱乐", "其他"};
    /** share_type of a collect record (ShareListAdapter); any other value reads as a copy. */
    private static final int SHARE_COLLECT = 105;
    private static final int SHARE_COPY = 106;

    private final HttpServer server;
    /** The newest release: versionCode (AndroidManifest's by default) and its notes; set by publishVersion. */
    private int latestVersionCode = 1;
    private String latestVersionLog = "";
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Api> api = new HashMap<>();
    /** The older version's API (/api/...), its data and its orders. */
    public final OldApi old = new OldApi(this);

    // ---- state ----
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<Integer, Trip> trips = new LinkedHashMap<>();
    private final Map<Integer, Book> books = new LinkedHashMap<>();
    private final Map<Integer, Collect> collects = new LinkedHashMap<>();
    private final Map<Integer, Share> shares = new LinkedHashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();          // phone -> code
    private final Map<String, String> requestTokens = new HashMap<>();     // one-shot token -> user id
    private final Map<String, String> qiniuTokens = new HashMap<>();       // upload token -> allowed key
    private final Map<String, byte[]> images = new HashMap<>();            // key -> bytes
    private final Map<String, String> imageTypes = new HashMap<>();        // key -> content type
    private final Map<String, String[]> wxCodes = new HashMap<>();         // code -> openid, nickname, head
    private final Map<String, String[]> wxAccess = new HashMap<>();        // access_token -> same
    private int nextUserId = 10001, nextTripId = 1, nextBookId = 1, nextCollectId = 1, nextShareId = 1;
    private byte[] customerPng;

    static final class User {
        String id, phone = "", wxId = "", wechatName = "", name = "", head = "", gender = "";
        String token = "", loginTime = "";
        long vipExpire;   // unix seconds; VIP while in the future
    }

    static final class Trip {
        int id, state, canCopy, canCollect, canScan = 1;
        String userId, name, days, details, createDate, shareCode, startDate = "", startLocation;
    }

    static final class Book {
        int id, tripId;
        String userId, type, date, note;
        double price;
        long timeStamp;
    }

    static final class Collect {
        int id, tripId, state = 1;
        String userId, ownerId, ownerName, ownerHead, tripName;
    }

    static final class Share {
        int id, type, tripId, collectId;
        String ownerId, occurUserId, occurName, occurHead, date, tripName;
    }

    static final class Feedback {
        String userId, userName, text, submitDate, msg = "", handelDate = "";
        int state;
    }

    static final class Order {
        String no, userId, type;
        int price;
        boolean paid;
    }

    /** A refusal: becomes {"state":false,"code":code,"msg":msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Body and query parameters of one request (first value of a repeated name wins). */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    interface Api {
        Object handle(Req r);
    }

    public StubServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::serve);
        server.createContext("/api/", old::serve);
        server.createContext("/invoice_download", old.orderApi::download);

        // account
        api.put("account/getToken", this::getToken);
        api.put("account/checkAccount", this::checkAccount);
        api.put("account/getPhoneCode", this::getPhoneCode);
        api.put("account/login", this::login);
        api.put("account/bindNewPhone", this::bindNewPhone);
        api.put("account/bindNewWechat", this::bindNewWechat);
        api.put("account/cancelBindPhoneOrWechat", this::cancelBind);
        api.put("account/getQiNiuToken", this::getQiNiuToken);
        api.put("account/editUserHead", this::editUserHead);
        api.put("account/editUserName", this::editUserName);
        api.put("account/cancelAccount", this::cancelAccount);
        // feedback, version
        api.put("demand/submit", this::demandSubmit);
        api.put("demand/list", this::demandList);
        api.put("resources/checkAppVersion", this::checkAppVersion);
        // trips
        api.put("trip/getTripData", r -> tripList(auth(r), 0));
        api.put("trip/tripHistory", r -> tripList(auth(r), 1));
        api.put("trip/add", this::tripAdd);
        api.put("trip/editInfo", this::tripEditInfo);
        api.put("trip/editDetails", this::tripEditDetails);
        api.put("trip/finish", this::tripFinish);
        api.put("trip/delete", this::tripDelete);
        api.put("trip/changeQrState", this::tripChangeQrState);
        api.put("trip/getShareTrip", this::getShareTrip);
        api.put("trip/copyShareTrip", this::copyShareTrip);
        api.put("trip/collectShareTrip", this::collectShareTrip);
        // cash book
        api.put("cashbook/list", this::bookList);
        api.put("cashbook/add", this::bookAdd);
        api.put("cashbook/edit", this::bookEdit);
        api.put("cashbook/delete", this::bookDelete);
        // collections and share records
        api.put("collect/list", this::collectList);
        api.put("collect/getCollectTrip", this::getCollectTrip);
        api.put("collect/delCollect", this::delCollect);
        api.put("collect/shareList", this::shareList);
        api.put("collect/cancelShareCollect", this::cancelShareCollect);
        // VIP purchase
        api.put("pay/createNewOrder", this::createNewOrder);
        api.put("pay/getPaySign", this::getPaySign);
        api.put("pay/getVipOpenState", this::getVipOpenState);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] a) {
        StubServer s = new StubServer(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        s.start();
        System.out.println(s.baseUrl());
    }

    // =====================================================================================
    // Test hooks (the only way to make a user VIP or an order paid)
    // =====================================================================================

    /** VIP until expireSeconds (unix seconds) when vip is true; vip false removes it. */
    public synchronized void setVip(String userIdOrPhone, boolean vip, long expireSeconds) {
        User u = userByKey(userIdOrPhone);
        if (u == null) throw new IllegalArgumentException("no user " + userIdOrPhone);
        u.vipExpire = vip ? expireSeconds : 0;
    }

    /** Marks an order paid and extends its user's VIP by the plan; false if there is no such unpaid order. */
    public synchronized boolean markOrderPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.paid) return false;
        o.paid = true;
        User u = users.get(o.userId);
        if (u != null) {
            ZonedDateTime from = Instant.ofEpochSecond(Math.max(now(), u.vipExpire)).atZone(ZONE);
            switch (o.type) {
                case "open_vip_one_year": from = from.plusYears(1); break;
                case "open_vip_quarter": from = from.plusMonths(3); break;
                default: from = from.plusMonths(1);
            }
            u.vipExpire = from.toEpochSecond();
        }
        return true;
    }

    /** The number of the newest order the user created (pay/createNewOrder), or null. */
    public synchronized String lastOrderNo(String userIdOrPhone) {
        User u = userByKey(userIdOrPhone);
        String last = null;
        for (Order o : orders.values()) {
            if (u != null && o.userId.equals(u.id)) last = o.no;
        }
        return last;
    }

    /** Answers the user's oldest unanswered feedback; false if there is none. */
    public synchronized boolean answerFeedback(String userIdOrPhone, String reply) {
        User u = userByKey(userIdOrPhone);
        String id = u != null ? u.id : userIdOrPhone;
        for (Feedback f : feedback) {
            if (f.userId.equals(id) && f.state == 0) {
                f.state = 1;
                f.msg = reply;
                f.handelDate = date(now(), "yyyy-MM-dd HH:mm");
                return true;
            }
        }
        return false;
    }

    /**
     * Registers a code that WeChat's sign-in stand-in accepts once (sns/oauth2/access_token).
     * Returns the openid; the same nickname always gets the same openid.
     */
    public synchronized String wechatAuthorize(String code, String nickname, String headUrl) {
        String openid = "o" + sha1(nickname.getBytes(StandardCharsets.UTF_8)).substring(0, 27);
        wxCodes.put(code, new String[]{openid, nickname, headUrl == null ? "" : headUrl});
        return openid;
    }

    /** Publishes a newer release that resources/checkAppVersion then reports. */
    public synchronized void publishVersion(int versionCode, String versionLog) {
        latestVersionCode = versionCode;
        latestVersionLog = versionLog;
    }

    /** The last SMS code sent to the phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    // =====================================================================================
    // HTTP plumbing
    // =====================================================================================

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = readRequest(ex);
            if (path.startsWith("/go_play_api/")) {
                Api a = api.get(path.substring("/go_play_api/".length()));
                if (a == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found");
                    return;
                }
                String body;
                synchronized (this) {
                    try {
                        body = Json.write(Json.obj("state", true, "code", 200, "msg", "success", "data", a.handle(r)));
                    } catch (Fail f) {
                        body = Json.write(Json.obj("state", false, "code", f.code, "msg", f.getMessage(), "data", Json.obj()));
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", body);
            } else if (path.startsWith("/go_play_page/") && path.endsWith(".html")) {
                String key = path.substring("/go_play_page/".length(), path.length() - 5);
                String[] page = PAGES.get(key);
                if (page == null) send(ex, 404, "text/html; charset=utf-8", html("页面不存在", "您访问的页面不存在。"));
                else send(ex, 200, "text/html; charset=utf-8", html(page[0], Arrays.copyOfRange(page, 1, page.length)));
            } else if (path.equals("/go_play/wechatCustomer.png")) {
                synchronized (this) {
                    if (customerPng == null) customerPng = solidPng(240, 240, 0x07, 0xC1, 0x60);
                }
                send(ex, 200, "image/png", customerPng);
            } else if (path.startsWith("/image/")) {
                byte[] img;
                String type;
                synchronized (this) {
                    String key = path.substring("/image/".length());
                    img = images.get(key);
                    type = imageTypes.get(key);
                }
                if (img == null) send(ex, 404, "text/plain; charset=utf-8", "not found");
                else send(ex, 200, type, img);
            } else if (path.equals("/qiniu") || path.equals("/qiniu/")) {
                qiniuUpload(ex, r);
            } else if (path.equals("/sns/oauth2/access_token")) {
                wxAccessToken(ex, r);
            } else if (path.equals("/sns/userinfo")) {
                wxUserInfo(ex, r);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "server error");
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** Query string plus a form-urlencoded or multipart body. */
    static Req readRequest(HttpExchange ex) throws IOException {
        Req r = new Req();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseForm(q, r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.ISO_8859_1), r.p);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) {
                // a malformed pair is skipped
            }
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, crlf2, start);
            int end = next - 2;
            if (headEnd >= 0 && headEnd + 4 <= end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher nm = PART_NAME.matcher(head);
                if (nm.find()) {
                    byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
                    Matcher tm = PART_TYPE.matcher(head);
                    if (PART_FILE.matcher(head).find() || tm.find()) {
                        r.files.put(nm.group(1), content);
                        tm.reset();
                        if (tm.find()) r.fileTypes.put(nm.group(1), tm.group(1));
                    } else {
                        r.p.putIfAbsent(nm.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // =====================================================================================
    // Helpers
    // =====================================================================================

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(seconds).atZone(ZONE));
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private String shareCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static boolean isPhone(String s) {
        return s.matches("[0-9]{11}");
    }

    private User userByKey(String idOrPhone) {
        User u = users.get(idOrPhone);
        if (u != null) return u;
        for (User x : users.values()) {
            if (!x.phone.isEmpty() && x.phone.equals(idOrPhone)) return x;
        }
        return null;
    }

    private User userByWechat(String wxId) {
        for (User x : users.values()) {
            if (!x.wxId.isEmpty() && x.wxId.equals(wxId)) return x;
        }
        return null;
    }

    private boolean isVip(User u) {
        return u.vipExpire > now();
    }

    private String vipExpire(User u) {
        return isVip(u) ? String.valueOf(u.vipExpire) : "";
    }

    /** The token trio of every token call: a one-shot request token, then the user's session. */
    private User auth(Req r) {
        String owner = requestTokens.remove(r.get("request_token"));
        if (owner == null || !owner.equals(r.get("user_id"))) {
            throw new Fail(CODE_EXPIRED, "请求验证失败，请重新登录后再试");
        }
        return session(r);
    }

    private User session(Req r) {
        User u = users.get(r.get("user_id"));
        if (u == null || u.token.isEmpty() || !u.token.equals(r.get("user_token"))) {
            throw new Fail(CODE_EXPIRED, "登录已过期，请重新登录");
        }
        return u;
    }

    private void checkSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new Fail(CODE_FAIL, "验证码错误，请重新输入");
        smsCodes.remove(phone);
    }

    private Trip ownTrip(User u, String tripId) {
        Trip t = trips.get(num(tripId));
        if (t == null || !t.userId.equals(u.id)) throw new Fail(CODE_FAIL, "行程不存在或已被删除");
        return t;
    }

    /** Number of days of a trip_details text: a JSON array with one array per day. */
    private static int countDays(String details) {
        Object v;
        try {
            v = Json.parse(details);
        } catch (IllegalArgumentException e) {
            v = null;
        }
        if (!(v instanceof List)) throw new Fail(CODE_FAIL, "行程内容格式错误");
        for (Object day : (List<?>) v) {
            if (!(day instanceof List)) throw new Fail(CODE_FAIL, "行程内容格式错误");
        }
        return ((List<?>) v).size();
    }

    private static Map<String, Object> tripJson(Trip t) {
        return Json.obj("trip_id", t.id, "trip_name", t.name, "trip_days", t.days, "trip_details", t.details,
                "create_date", t.createDate, "trip_state", t.state, "trip_share_code", t.shareCode,
                "trip_start_date", t.startDate, "trip_start_location", t.startLocation,
                "trip_can_copy", t.canCopy, "trip_can_collect", t.canCollect, "trip_can_scan", t.canScan);
    }

    private static Map<String, Object> bookJson(Book b) {
        return Json.obj("book_id", b.id, "time_stamp", b.timeStamp, "book_price", b.price, "book_type", b.type,
                "book_date", b.date, "book_note", b.note, "trip_id", b.tripId);
    }

    private Trip newTrip(User u, String name, String details, String startLocation, String startDate) {
        Trip t = new Trip();
        t.id = nextTripId++;
        t.userId = u.id;
        t.name = name;
        t.details = details;
        t.days = String.valueOf(countDays(details));
        t.createDate = date(now(), "yyyy-MM-dd HH:mm");
        t.shareCode = shareCode();
        t.startLocation = startLocation;
        t.startDate = startDate;
        trips.put(t.id, t);
        return t;
    }

    /** Removes a trip with its cash book; collections of it turn invalid. */
    private void removeTrip(Trip t) {
        trips.remove(t.id);
        books.values().removeIf(b -> b.tripId == t.id);
        for (Collect c : collects.values()) {
            if (c.tripId == t.id) c.state = 0;
        }
    }

    private void removeCollect(Collect c) {
        collects.remove(c.id);
        shares.values().removeIf(s -> s.type == SHARE_COLLECT && s.collectId == c.id);
    }

    private Share addShare(int type, Trip t, User occur, int collectId) {
        Share s = new Share();
        s.id = nextShareId++;
        s.type = type;
        s.tripId = t.id;
        s.tripName = t.name;
        s.collectId = collectId;
        s.ownerId = t.userId;
        s.occurUserId = occur.id;
        s.occurName = occur.name;
        s.occurHead = occur.head;
        s.date = date(now(), "yyyy-MM-dd HH:mm");
        shares.put(s.id, s);
        return s;
    }

    /** The shared trip named by trip_id + share_code (or owner + share_code when tripId is null). */
    private Trip sharedTrip(String tripId, String ownerId, String code) {
        for (Trip t : trips.values()) {
            boolean match = tripId != null ? String.valueOf(t.id).equals(tripId.trim()) : t.userId.equals(ownerId);
            if (match && !code.isEmpty() && t.shareCode.equals(code)) return t;
        }
        throw new Fail(CODE_FAIL, "行程不存在或已被所有者删除");
    }

    // =====================================================================================
    // account/*
    // =====================================================================================

    private Object getToken(Req r) {
        User u = users.get(r.get("user_id"));
        if (u == null) throw new Fail(CODE_EXPIRED, "登录已过期，请重新登录");
        String t = hex(16);
        requestTokens.put(t, u.id);
        return t;
    }

    private Object checkAccount(Req r) {
        User u = session(r);
        return Json.obj("vip", isVip(u) ? 1 : 0, "expire_time", vipExpire(u));
    }

    private Object getPhoneCode(Req r) {
        String phone = r.get("phone");
        if (!isPhone(phone)) throw new Fail(CODE_FAIL, "手机号输入错误，请检查");
        if ("true".equals(r.get("check_user_data")) && userByKey(phone) != null) {
            throw new Fail(CODE_FAIL, "该手机号已绑定其他账号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[StubServer] 短信验证码 " + phone + " : " + code);
        return Json.obj("phone", phone);
    }

    private Object login(Req r) {
        User u;
        if ("phone".equals(r.get("login_type"))) {
            String phone = r.get("phone");
            if (!isPhone(phone)) throw new Fail(CODE_FAIL, "手机号输入错误，请检查");
            checkSms(phone, r.get("code"));
            u = userByKey(phone);
            if (u == null) {
                u = newUser();
                u.phone = phone;
                u.name = "用户" + phone.substring(7);
            }
        } else if ("wechat_id".equals(r.get("login_type"))) {
            String wx = r.get("wx_id");
            if (wx.isEmpty()) throw new Fail(CODE_FAIL, "获取微信用户信息失败，请稍后再试");
            u = userByWechat(wx);
            if (u == null) {
                u = newUser();
                u.wxId = wx;
                u.wechatName = r.get("user_name");
                u.name = u.wechatName.isEmpty() ? "微信用户" : u.wechatName;
                u.head = r.get("user_head");
            }
        } else {
            throw new Fail(CODE_FAIL, "登录方式错误");
        }
        u.token = hex(16);
        u.loginTime = String.valueOf(now());
        return Json.obj("id", u.id, "token", u.token, "login_time", u.loginTime, "name", u.name,
                "phone", u.phone, "wechat", u.wxId.isEmpty() ? "" : u.wechatName, "head", u.head, "gender", u.gender,
                "vip_state", isVip(u) ? 1 : 0, "vip_expire_time", vipExpire(u));
    }

    private User newUser() {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        users.put(u.id, u);
        return u;
    }

    private Object bindNewPhone(Req r) {
        User u = auth(r);
        String phone = r.get("phone");
        if (!isPhone(phone)) throw new Fail(CODE_FAIL, "手机号输入错误，请检查");
        User other = userByKey(phone);
        if (other != null && other != u) throw new Fail(CODE_FAIL, "该手机号已绑定其他账号");
        checkSms(phone, r.get("code"));
        u.phone = phone;
        return Json.obj("phone", u.phone);
    }

    private Object bindNewWechat(Req r) {
        User u = auth(r);
        String wx = r.get("wx_id");
        if (wx.isEmpty()) throw new Fail(CODE_FAIL, "获取微信用户信息失败，请稍后再试");
        User other = userByWechat(wx);
        if (other != null && other != u) throw new Fail(CODE_FAIL, "该微信已绑定其他账号");
        u.wxId = wx;
        u.wechatName = r.get("wechat_name");
        return Json.obj("wechat_name", u.wechatName);
    }

    private Object cancelBind(Req r) {
        User u = auth(r);
        String type = r.get("bind_type");
        if ("phone".equals(type)) {
            if (u.wxId.isEmpty()) throw new Fail(CODE_FAIL, "微信和手机号码至少绑定一项");
            u.phone = "";
        } else if ("wechat".equals(type)) {
            if (u.phone.isEmpty()) throw new Fail(CODE_FAIL, "微信和手机号码至少绑定一项");
            u.wxId = "";
            u.wechatName = "";
        } else {
            throw new Fail(CODE_FAIL, "参数错误");
        }
        return Json.obj("bind_type", type);
    }

    private Object getQiNiuToken(Req r) {
        User u = auth(r);
        // The upload key is the user id (AccountSettingActivity), so the token's scope is that key.
        // Qiniu's SDK reads the token as access key : sign : url-safe base64 of the put policy.
        String policy = "{\"scope\":\"avatar:" + u.id + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "stub-qiniu:" + hex(12) + ":" + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        qiniuTokens.put(token, u.id);
        return Json.obj("token", token);
    }

    private Object editUserHead(Req r) {
        User u = auth(r);
        String head = r.get("head");
        if (head.isEmpty()) throw new Fail(CODE_FAIL, "头像上传失败，请重试");
        u.head = baseUrl() + "image/" + head;
        return Json.obj("url", u.head);
    }

    private Object editUserName(Req r) {
        User u = auth(r);
        String name = r.get("name").trim();
        if (name.isEmpty()) throw new Fail(CODE_FAIL, "请输入新昵称");
        u.name = name;
        return Json.obj("name", u.name);
    }

    private Object cancelAccount(Req r) {
        User u = auth(r);
        for (Trip t : new ArrayList<>(trips.values())) {
            if (t.userId.equals(u.id)) removeTrip(t);
        }
        for (Collect c : new ArrayList<>(collects.values())) {
            if (c.userId.equals(u.id)) removeCollect(c);
        }
        shares.values().removeIf(s -> s.ownerId.equals(u.id));
        requestTokens.values().removeIf(id -> id.equals(u.id));
        users.remove(u.id);
        return Json.obj();
    }

    // =====================================================================================
    // demand/*, resources/*
    // =====================================================================================

    private Object demandSubmit(Req r) {
        User u = users.get(r.get("user_id"));
        if (u == null) throw new Fail(CODE_FAIL, "获取用户信息错误，请重新登录后再试");
        String text = r.get("text").trim();
        if (text.isEmpty()) throw new Fail(CODE_FAIL, "请输入反馈内容");
        Feedback f = new Feedback();
        f.userId = u.id;
        f.userName = r.get("user_name");
        f.text = text;
        f.submitDate = date(now(), "yyyy-MM-dd HH:mm");
        feedback.add(f);
        return Json.obj();
    }

    private Object demandList(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = feedback.size() - 1; i >= 0; i--) {
            Feedback f = feedback.get(i);
            if (f.userId.equals(u.id)) {
                list.add(Json.obj("text", f.text, "submit_date", f.submitDate, "state", f.state,
                        "msg", f.msg, "handel_date", f.handelDate));
            }
        }
        return Json.obj("list", list);
    }

    private Object checkAppVersion(Req r) {
        if (num(r.get("version")) >= latestVersionCode) throw new Fail(CODE_FAIL, "当前已是最新版本");
        return Json.obj("version_log", latestVersionLog);
    }

    // =====================================================================================
    // trip/*
    // =====================================================================================

    private Object tripList(User u, int state) {
        List<Object> list = new ArrayList<>();
        List<Trip> all = new ArrayList<>(trips.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Trip t = all.get(i);
            if (t.userId.equals(u.id) && t.state == state) list.add(tripJson(t));
        }
        return Json.obj("list", list);
    }

    private Object tripAdd(Req r) {
        User u = auth(r);
        if (!isVip(u)) {
            for (Trip t : trips.values()) {
                if (t.userId.equals(u.id) && t.state == 0) {
                    throw new Fail(CODE_VIP, "非VIP用户同时只能有一个进行中的行程，开通VIP可同时规划多个行程");
                }
            }
        }
        Trip t = newTrip(u, r.get("trip_name"), r.get("trip_details"), r.get("trip_start_location"), "");
        return tripJson(t);
    }

    private Object tripEditInfo(Req r) {
        User u = auth(r);
        Trip t = ownTrip(u, r.get("trip_id"));
        if (t.state == 1) throw new Fail(CODE_FAIL, "该行程已结束，无法再编辑啦");
        String name = r.get("trip_name").trim();
        if (name.isEmpty()) throw new Fail(CODE_FAIL, "行程名称不可以为空");
        t.name = name;
        t.startLocation = r.get("trip_start_location");
        t.startDate = r.get("trip_start_date");
        return tripJson(t);
    }

    private Object tripEditDetails(Req r) {
        User u = auth(r);
        Trip t = ownTrip(u, r.get("trip_id"));
        if (t.state == 1) throw new Fail(CODE_FAIL, "该行程已结束，无法再编辑啦");
        String details = r.get("trip_details");
        int days = countDays(details);
        if (days == 0) throw new Fail(CODE_FAIL, "行程至少需要保留一天");
        t.details = details;
        t.days = String.valueOf(days);
        return tripJson(t);
    }

    private Object tripFinish(Req r) {
        User u = auth(r);
        Trip t = ownTrip(u, r.get("trip_id"));
        if (t.state == 1) throw new Fail(CODE_FAIL, "该行程已结束");
        t.state = 1;
        return tripJson(t);
    }

    private Object tripDelete(Req r) {
        User u = auth(r);
        removeTrip(ownTrip(u, r.get("trip_id")));
        return Json.obj();
    }

    private Object tripChangeQrState(Req r) {
        User u = auth(r);
        Trip t = ownTrip(u, r.get("trip_id"));
        String key = r.get("change_key");
        String state = r.get("change_state");
        if (!state.equals("0") && !state.equals("1")) throw new Fail(CODE_FAIL, "参数错误");
        int v = Integer.parseInt(state);
        switch (key) {
            case "trip_can_copy": t.canCopy = v; break;
            case "trip_can_collect": t.canCollect = v; break;
            case "trip_can_scan": t.canScan = v; break;
            default: throw new Fail(CODE_FAIL, "参数错误");
        }
        return Json.obj("key", key, "state", v);
    }

    private Object getShareTrip(Req r) {
        auth(r);
        Trip t = sharedTrip(null, r.get("share_user_id"), r.get("share_code"));
        if (t.canScan != 1) throw new Fail(CODE_FAIL, "行程所有者已关闭扫码查看，你无法查看该行程");
        User owner = users.get(t.userId);
        return Json.obj("trip", tripJson(t), "share_user_head", owner.head, "share_user_name", owner.name);
    }

    private Object copyShareTrip(Req r) {
        User u = auth(r);
        Trip src = sharedTrip(r.get("trip_id"), null, r.get("share_code"));
        if (src.canCopy != 1) throw new Fail(CODE_FAIL, "行程所有者设置了不可复制，你无法复制该行程");
        if (!isVip(u)) throw new Fail(CODE_VIP, "一键复制行程为VIP功能，如需使用请开通VIP后使用");
        Trip t = newTrip(u, src.name, src.details, src.startLocation, src.startDate);
        addShare(SHARE_COPY, src, u, 0);
        return tripJson(t);
    }

    private Object collectShareTrip(Req r) {
        User u = auth(r);
        Trip t = sharedTrip(r.get("trip_id"), null, r.get("share_code"));
        if (t.canCollect != 1) throw new Fail(CODE_FAIL, "行程所有者设置了不可收藏，你无法收藏该行程");
        for (Collect c : collects.values()) {
            if (c.userId.equals(u.id) && c.tripId == t.id && c.state == 1) throw new Fail(CODE_FAIL, "你已收藏过该行程");
        }
        User owner = users.get(t.userId);
        Collect c = new Collect();
        c.id = nextCollectId++;
        c.userId = u.id;
        c.tripId = t.id;
        c.ownerId = owner.id;
        c.ownerName = owner.name;
        c.ownerHead = owner.head;
        c.tripName = t.name;
        collects.put(c.id, c);
        addShare(SHARE_COLLECT, t, u, c.id);
        return Json.obj("collect_id", c.id);
    }

    // =====================================================================================
    // cashbook/*
    // =====================================================================================

    private Object bookList(Req r) {
        User u = auth(r);
        Trip t = ownTrip(u, r.get("trip_id"));
        List<Object> list = new ArrayList<>();
        for (Book b : books.values()) {
            if (b.tripId == t.id) list.add(bookJson(b));
        }
        return Json.obj("list", list);
    }

    /** Type, date, note and price of an add/edit request; time_stamp = start of book_date. */
    private static void fillBook(Book b, Req r) {
        String type = r.get("book_type");
        if (!Arrays.asList(BOOK_TYPES).contains(type)) throw new Fail(CODE_FAIL, "记账类型错误");
        double price;
        try {
            price = Double.parseDouble(r.get("book_price"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (!(price > 0) || Double.isInfinite(price)) throw new Fail(CODE_FAIL, "请输入记账金额");
        LocalDate day;
        try {
            day = LocalDate.parse(r.get("book_date"));
        } catch (DateTimeParseException e) {
            throw new Fail(CODE_FAIL, "记账日期错误");
        }
        b.type = type;
        b.price = price;
        b.date = day.toString();
        b.note = r.get("book_note");
        b.timeStamp = day.atStartOfDay(ZONE).toEpochSecond();
    }

    private Object bookAdd(Req r) {
        User u = auth(r);
        Trip t = ownTrip(u, r.get("trip_id"));
        if (!isVip(u)) throw new Fail(CODE_VIP, "旅行记账为VIP功能，如需使用请开通VIP后使用");
        Book b = new Book();
        fillBook(b, r);
        b.id = nextBookId++;
        b.tripId = t.id;
        b.userId = u.id;
        books.put(b.id, b);
        return bookJson(b);
    }

    private Book ownBook(User u, String bookId) {
        Book b = books.get(num(bookId));
        if (b == null || !b.userId.equals(u.id)) throw new Fail(CODE_FAIL, "记账记录不存在或已被删除");
        return b;
    }

    private Object bookEdit(Req r) {
        User u = auth(r);
        Book b = ownBook(u, r.get("book_id"));
        fillBook(b, r);
        return bookJson(b);
    }

    private Object bookDelete(Req r) {
        User u = auth(r);
        books.remove(ownBook(u, r.get("book_id")).id);
        return Json.obj();
    }

    // =====================================================================================
    // collect/*
    // =====================================================================================

    private Object collectList(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        List<Collect> all = new ArrayList<>(collects.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Collect c = all.get(i);
            if (!c.userId.equals(u.id)) continue;
            User owner = users.get(c.ownerId);
            Trip t = trips.get(c.tripId);
            list.add(Json.obj("name", owner != null ? owner.name : c.ownerName,
                    "head", owner != null ? owner.head : c.ownerHead,
                    "collect_id", c.id, "trip_id", c.tripId, "state", c.state,
                    "trip_name", t != null ? t.name : c.tripName));
        }
        return Json.obj("list", list);
    }

    private Collect ownCollect(User u, String collectId) {
        Collect c = collects.get(num(collectId));
        if (c == null || !c.userId.equals(u.id)) throw new Fail(CODE_FAIL, "收藏不存在或已被删除");
        return c;
    }

    private Object getCollectTrip(Req r) {
        User u = auth(r);
        Collect c = ownCollect(u, r.get("collect_id"));
        Trip t = trips.get(c.tripId);
        if (c.state != 1 || t == null) throw new Fail(CODE_FAIL, "行程所有者已取消分享，你无法查看该行程");
        return Json.obj("trip", tripJson(t));
    }

    private Object delCollect(Req r) {
        User u = auth(r);
        removeCollect(ownCollect(u, r.get("collect_id")));
        return Json.obj();
    }

    private Object shareList(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        List<Share> all = new ArrayList<>(shares.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Share s = all.get(i);
            if (!s.ownerId.equals(u.id)) continue;
            User occur = users.get(s.occurUserId);
            Trip t = trips.get(s.tripId);
            list.add(Json.obj("share_id", s.id, "share_type", s.type,
                    "occur_user_name", occur != null ? occur.name : s.occurName,
                    "occur_user_head", occur != null ? occur.head : s.occurHead,
                    "occur_user_id", s.occurUserId, "occur_date", s.date,
                    "trip_name", t != null ? t.name : s.tripName, "trip_id", String.valueOf(s.tripId)));
        }
        return Json.obj("list", list);
    }

    private Object cancelShareCollect(Req r) {
        User u = auth(r);
        Share s = shares.get(num(r.get("share_id")));
        if (s == null || !s.ownerId.equals(u.id)) throw new Fail(CODE_FAIL, "记录不存在或已被删除");
        if (s.type != SHARE_COLLECT) throw new Fail(CODE_FAIL, "他人复制的行程你无法取消哦");
        Collect c = collects.get(s.collectId);
        if (c != null) c.state = 0;
        shares.remove(s.id);
        return Json.obj();
    }

    // =====================================================================================
    // pay/*
    // =====================================================================================

    private static int planPrice(String type) {
        switch (type) {
            case "open_vip_one_year": return 58;
            case "open_vip_quarter": return 28;
            case "open_vip_one_month": return 12;
            default: return -1;
        }
    }

    private Object createNewOrder(Req r) {
        User u = users.get(r.get("user_id"));
        if (u == null) throw new Fail(CODE_FAIL, "获取用户信息错误，请重新登录后再试");
        String type = r.get("order_type");
        int price = planPrice(type);
        if (price < 0) throw new Fail(CODE_FAIL, "会员套餐错误，请重新选择");
        Order o = new Order();
        o.no = date(now(), "yyyyMMddHHmmss") + String.format("%06d", random.nextInt(1_000_000));
        o.userId = u.id;
        o.type = type;
        o.price = price;
        orders.put(o.no, o);
        return Json.obj("order_no", o.no);
    }

    private Object getPaySign(Req r) {
        Order o = orders.get(r.get("order_no"));
        if (o == null) throw new Fail(CODE_FAIL, "订单不存在");
        if (o.paid) throw new Fail(CODE_FAIL, "订单已支付");
        String ts = String.valueOf(now());
        if ("alipay".equals(r.get("pay_type"))) {
            String biz = Json.write(Json.obj("out_trade_no", o.no, "total_amount", o.price + ".00",
                    "subject", "VIP会员", "product_code", "QUICK_MSECURITY_PAY"));
            String sign = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(date(now(), "yyyy-MM-dd HH:mm:ss"), StandardCharsets.UTF_8)
                    + "&version=1.0&sign=" + hex(32);
            return Json.obj("payWhat", "alipay", "paySign", sign);
        } else if ("wechat".equals(r.get("pay_type"))) {
            return Json.obj("payWhat", "wechat", "paySign", Json.obj("appId", "YOUR_WECHAT_APP_ID",
                    "partnerId", "1900000109", "prepayId", "wx" + hex(14), "package", "Sign=WXPay",
                    "nonceStr", hex(16), "timeStamp", ts, "paySign", hex(16).toUpperCase()));
        }
        throw new Fail(CODE_FAIL, "支付方式错误");
    }

    private Object getVipOpenState(Req r) {
        User u = users.get(r.get("user_id"));
        if (u == null) throw new Fail(CODE_FAIL, "获取用户信息错误，请重新登录后再试");
        return Json.obj("vipState", isVip(u) ? 1 : 0, "vipExpireTime", vipExpire(u));
    }

    // =====================================================================================
    // Stand-ins for WeChat's sign-in service and Qiniu's upload service
    // =====================================================================================

    private void wxAccessToken(HttpExchange ex, Req r) throws IOException {
        Map<String, Object> reply;
        synchronized (this) {
            // Only the code parameter is read here. WeChat's real access_token endpoint also
            // requires appid, secret and grant_type and refuses a wrong appid or secret.
            String[] who = wxCodes.remove(r.get("code"));
            if (who == null) {
                reply = Json.obj("errcode", 40029, "errmsg", "invalid code");
            } else {
                String access = hex(16);
                // The access token is kept with no expiry, so it works for the life of the server
                // even though the reply says expires_in 7200. WeChat's tokens stop working after
                // that time. The refresh_token is not stored, and no refresh path is served, so
                // such a request gets 404, whereas WeChat accepts a refresh token.
                wxAccess.put(access, who);
                reply = Json.obj("access_token", access, "expires_in", 7200, "refresh_token", hex(16),
                        "openid", who[0], "scope", "snsapi_userinfo", "unionid", "u" + who[0].substring(1));
            }
        }
        send(ex, 200, "application/json; charset=utf-8", Json.write(reply));
    }

    private void wxUserInfo(HttpExchange ex, Req r) throws IOException {
        Map<String, Object> reply;
        synchronized (this) {
            String[] who = wxAccess.get(r.get("access_token"));
            if (who == null || !who[0].equals(r.get("openid"))) {
                reply = Json.obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
            } else {
                reply = Json.obj("openid", who[0], "nickname", who[1], "sex", 0, "province", "", "city", "",
                        "country", "CN", "headimgurl", who[2], "privilege", new ArrayList<>(),
                        "unionid", "u" + who[0].substring(1));
            }
        }
        send(ex, 200, "application/json; charset=utf-8", Json.write(reply));
    }

    private void qiniuUpload(HttpExchange ex, Req r) throws IOException {
        String key = r.get("key");
        byte[] file = r.files.get("file");
        int status;
        Map<String, Object> reply;
        synchronized (this) {
            // The token is only looked up in the map: its middle part is random hex and the
            // policy's deadline is never read. Qiniu instead verifies the HMAC-SHA1 signature
            // against the access key and rejects a token whose deadline has passed.
            String scope = qiniuTokens.get(r.get("token"));
            if (scope == null) {
                status = 401;
                reply = Json.obj("error", "bad token");
            } else if (!scope.equals(key)) {
                status = 403;
                reply = Json.obj("error", "key doesn't match with scope");
            } else if (file == null) {
                status = 400;
                reply = Json.obj("error", "file is empty");
            } else {
                images.put(key, file);
                String type = r.fileTypes.get("file");
                imageTypes.put(key, type == null || type.equals("application/octet-stream") ? "image/jpeg" : type);
                status = 200;
                // The hash here is the plain hex SHA-1 of the file. Qiniu returns its own etag, a
                // URL-safe base64 value.
                reply = Json.obj("key", key, "hash", sha1(file));
            }
        }
        send(ex, status, "application/json; charset=utf-8", Json.write(reply));
    }

    // =====================================================================================
    // Pages and the customer-service picture
    // =====================================================================================

    /** go_play_page/<key>.html: title, then paragraphs. */
    private static final Map<String, String[]> PAGES = new HashMap<>();

    static {
        PAGES.put("user_agreement", new String[]{"用户服务协议",
                "欢迎您使用本应用。在使用前，请您仔细阅读本协议。",
                "您在使用本应用提供的行程规划、旅行记账、行程分享等服务时，应遵守法律法规，不得发布违法违规内容。",
                "我们有权根据业务需要修改本协议，修改后的协议将在应用内公布。"});
        PAGES.put("privacy_policy", new String[]{"隐私政策",
                "我们重视您的个人信息保护。本政策说明我们如何收集、使用和保护您的信息。",
                "登录时我们会收集您的手机号码或微信昵称与头像，用于创建和识别您的账号。",
                "您可以在账号设置中修改昵称、头像，解绑手机号或微信，或注销账号。"});
        PAGES.put("vip_agreement", new String[]{"会员服务协议",
                "开通VIP会员后，您可同时规划多个行程、使用旅行记账和一键复制他人分享的行程。",
                "会员有效期自支付成功之日起计算，到期后未续费将恢复为普通用户。",
                "虚拟商品一经开通，不支持退款。"});
        PAGES.put("information_share_list", new String[]{"第三方信息共享清单",
                "微信开放平台：用于微信登录、微信支付，共享信息为设备标识与授权信息。",
                "支付宝：用于支付宝支付，共享信息为订单信息。",
                "七牛云存储：用于保存您上传的头像图片。"});
        PAGES.put("information_collect_list", new String[]{"个人信息收集清单",
                "手机号码：用于登录与账号安全。",
                "微信昵称与头像：用于微信登录后展示您的账号信息。",
                "相册图片：仅在您主动选择头像或识别二维码时读取。"});
        PAGES.put("help_main", new String[]{"帮助中心",
                "如何创建行程：点击底部的“创建行程”，选择出发地、天数并填写行程名称即可。",
                "如何分享行程：在行程详情页点击分享按钮，保存二维码发送给好友。",
                "如有其他问题，请通过“关于我们”中的联系方式联系客服。"});
        PAGES.put("help_plan_route", new String[]{"线路规划帮助",
                "选择出发地、目的地和出行日期后，我们将为您规划合适的旅游线路。",
                "您可以在规划中添加交通、景点、美食和住宿，并随时调整顺序。"});
        PAGES.put("help_socialize", new String[]{"一起玩活动帮助",
                "在活动列表中选择感兴趣的活动，查看详情后即可报名。",
                "报名成功后可在“我的订单”中查看活动订单。"});
        PAGES.put("socialize_refund_policy", new String[]{"活动退款政策",
                "活动开始前7天申请退款，全额退还。",
                "活动开始前3至7天申请退款，退还50%费用；活动开始前3天内不予退款。"});
        PAGES.put("socialize_notice", new String[]{"活动报名须知",
                "请如实填写报名信息，并按时到达集合地点。",
                "活动期间请注意人身与财产安全，听从领队安排。"});
    }

    private static String html(String title, String... paragraphs) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<title>")
                .append(title).append("</title>\n</head>\n<body>\n<h1>").append(title).append("</h1>\n");
        for (String p : paragraphs) sb.append("<p>").append(p).append("</p>\n");
        return sb.append("</body>\n</html>\n").toString();
    }

    /** A solid-colour RGB PNG, written by hand. */
    static byte[] solidPng(int w, int h, int red, int green, int blue) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + 3 * w);   // filter byte 0, then RGB triples
            for (int x = 0; x < w; x++) {
                raw[row + 1 + 3 * x] = (byte) red;
                raw[row + 2 + 3 * x] = (byte) green;
                raw[row + 3 + 3 * x] = (byte) blue;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
