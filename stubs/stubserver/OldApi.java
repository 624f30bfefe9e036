// Stand-in for the app's servers (not a real one): the older version's API (/api/<module>/<action>,
// replies {state, msg, code, result}) inside StubServer. Places, scenic spots, activities and banners
// come from stubs/stubserver/data.json; searches, lists and hot charts are computed from it. Collections,
// demands and orders live in memory. Images the data names are plain placeholders under /api/image/.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class OldApi {

    /** Reply code the app reads as "this order already exists" (result.order_id names it). */
    static final int CODE_ORDER_EXISTS = 100;
    static final int CODE_FAIL = 400;
    /** Page sizes the app expects: search scenic results, a city's scenic spots. */
    private static final int SEARCH_PAGE = 20, CITY_PAGE = 30;
    /** 旅行线路规划 costs this much per day. */
    private static final int ROUTE_PRICE_PER_DAY = 49;

    /** A refusal that carries a result, e.g. code 100 with the existing order's id. */
    public static final class Refused extends RuntimeException {
        final int code;
        final Object result;

        public Refused(int code, String msg, Object result) {
            super(msg);
            this.code = code;
            this.result = result;
        }
    }

    /** One order of the old API. */
    public static final class OldOrder {
        public int id;
        public String orderId, userId, type, name, population, date;
        public int typeInt, price, state = 1, tripState = 1, refundState;
        public long createTime, payTime, refundApplyTime, refundFinishTime;
        public final Map<String, String> fields = new LinkedHashMap<>();
    }

    private final StubServer main;
    /** Token, orders, invoices, trips and account forms (OldApiOrders). */
    public final OldApiOrders orderApi;
    private final Map<String, StubServer.Api> api = new HashMap<>();
    private final Random random = new Random();
    private final List<Map<String, Object>> provinces, cities, scenic, activities, banners;
    private final Set<String> imageNames = new HashSet<>();
    private final Map<String, byte[]> imageCache = new HashMap<>();

    // ---- state ----
    private final Map<String, Map<String, Object>> collects = new LinkedHashMap<>();   // "user|type|id" -> record
    private final List<Map<String, String>> demands = new ArrayList<>();
    private final Map<String, OldOrder> orders = new LinkedHashMap<>();
    private final Map<String, Integer> enrolled = new HashMap<>();                       // activity id -> people
    private int nextOrderId = 1;

    @SuppressWarnings("unchecked")
    OldApi(StubServer main) {
        this.main = main;
        Map<String, Object> data;
        try {
            data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(Paths.get("stubs/stubserver/data.json")), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        provinces = (List<Map<String, Object>>) data.get("provinces");
        cities = (List<Map<String, Object>>) data.get("cities");
        scenic = (List<Map<String, Object>>) data.get("scenic");
        activities = (List<Map<String, Object>>) data.get("activities");
        banners = (List<Map<String, Object>>) data.get("banners");
        for (List<Map<String, Object>> list : List.of(provinces, cities, activities, banners)) {
            for (Map<String, Object> m : list) {
                for (String k : new String[]{"image", "details_image", "banner", "details"}) {
                    if (m.get(k) != null) imageNames.add(str(m, k));
                }
            }
        }
        for (Map<String, Object> s : scenic) imageNames.add("scenic/" + str(s, "image"));
        for (Map<String, Object> a : activities) enrolled.put(str(a, "id"), ((Number) a.get("population")).intValue());

        api.put("resources/get_index_images", this::indexImages);
        api.put("resources/get_search_recommend_list", this::searchRecommend);
        api.put("resources/get_search_result", this::searchResult);
        api.put("resources/get_more_search_scenic", this::moreSearchScenic);
        api.put("resources/get_city_and_scenic_details", this::details);
        api.put("resources/get_more_scenic_data", this::moreScenic);
        api.put("resources/get_hot_charts_list", this::hotCharts);
        api.put("resources/get_socialize_activity_list", r -> Json.obj("list", activities.stream().map(this::activityRow).collect(Collectors.toList())));
        api.put("resources/get_socialize_activity_details", this::activityDetails);
        api.put("collect/add_collect", this::addCollect);
        api.put("collect/cancel_collect", this::cancelCollect);
        api.put("demand/submit_team_build_demand", this::submitDemand);
        api.put("order/create_new_plan_route_order", this::createRouteOrder);
        api.put("order/create_new_socialize_order", this::createSocializeOrder);
        orderApi = new OldApiOrders(this, main);
    }

    /** Adds a handler for /api/<path>. */
    void put(String path, StubServer.Api handler) {
        api.put(path, handler);
    }

    /** The user with this id, or null (call inside the server's lock). */
    StubServer.User user(String userId) {
        return main.users.get(userId);
    }

    // =====================================================================================
    // Test and part-2 hooks
    // =====================================================================================

    /** The user's orders, oldest first. */
    public List<OldOrder> orders(String userId) {
        synchronized (main) {
            return orders.values().stream().filter(o -> o.userId.equals(userId)).collect(Collectors.toList());
        }
    }

    public OldOrder findOrder(String orderId) {
        synchronized (main) {
            return orders.get(orderId);
        }
    }

    public OldOrder lastOrder(String userId) {
        List<OldOrder> list = orders(userId);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Unpaid -> paid; an activity's people count as enrolled from then on. */
    public boolean markOrderPaid(String orderId) {
        synchronized (main) {
            OldOrder o = orders.get(orderId);
            if (o == null || o.state != 1) return false;
            o.state = 2;
            o.payTime = StubServer.now();
            if (o.typeInt == 2) enrolled.merge(o.fields.get("socialize_id"), Integer.parseInt(o.population), Integer::sum);
            return true;
        }
    }

    /** The user's collection of one place (type 1 province, 2 city, 3 scenic), or null. */
    public Map<String, Object> findCollect(String userId, int type, String collectId) {
        synchronized (main) {
            return collects.get(userId + "|" + type + "|" + collectId);
        }
    }

    /** Every demand form received, oldest first (user_id, surname, phone, location, cooperate, type). */
    public List<Map<String, String>> demands() {
        synchronized (main) {
            return new ArrayList<>(demands);
        }
    }

    // =====================================================================================
    // HTTP
    // =====================================================================================

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            if (path.startsWith("image/")) {
                byte[] png = image(path.substring("image/".length()));
                if (png == null) StubServer.send(ex, 404, "text/plain; charset=utf-8", "not found");
                else StubServer.send(ex, 200, "image/png", png);
                return;
            }
            StubServer.Api a = api.get(path);
            if (a == null) {
                StubServer.send(ex, 404, "text/plain; charset=utf-8", "not found");
                return;
            }
            StubServer.Req r = StubServer.readRequest(ex);
            Object reply;
            synchronized (main) {
                try {
                    reply = Json.obj("state", true, "code", 200, "msg", "success", "result", a.handle(r));
                } catch (StubServer.Fail f) {
                    reply = Json.obj("state", false, "code", f.code, "msg", f.getMessage(), "result", Json.obj());
                } catch (Refused f) {
                    reply = Json.obj("state", false, "code", f.code, "msg", f.getMessage(), "result", f.result);
                }
            }
            StubServer.send(ex, 200, "application/json; charset=utf-8", Json.write(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            StubServer.send(ex, 500, "text/plain; charset=utf-8", "server error");
        } finally {
            ex.close();
        }
    }

    /** A plain placeholder for a name the data holds, its colour taken from the name. */
    private synchronized byte[] image(String name) {
        if (!imageNames.contains(name)) return null;
        return imageCache.computeIfAbsent(name, n -> {
            int h = n.hashCode();
            return StubServer.solidPng(160, 120, 80 + (h & 0x7f), 80 + (h >> 8 & 0x7f), 80 + (h >> 16 & 0x7f));
        });
    }

    // =====================================================================================
    // Helpers
    // =====================================================================================

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "0" : v instanceof Number ? String.valueOf(((Number) v).intValue()) : v.toString();
    }

    private static int num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private String imageUrl(String name) {
        return main.baseUrl() + "api/image/" + name;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> m : list) {
            if (str(m, "id").equals(id)) return m;
        }
        return null;
    }

    private static Map<String, Object> byName(List<Map<String, Object>> list, String name) {
        for (Map<String, Object> m : list) {
            if (str(m, "name").equals(name)) return m;
        }
        return null;
    }

    private List<Map<String, Object>> scenicOf(String city) {
        return scenic.stream().filter(s -> str(s, "city").equals(city)).collect(Collectors.toList());
    }

    /** A LIKE pattern as the app sends it ("%a%b%"): % is any run of characters. */
    private static Pattern like(String pattern) {
        return Pattern.compile(Arrays.stream(pattern.split("%", -1)).map(Pattern::quote).collect(Collectors.joining(".*")), Pattern.DOTALL);
    }

    private StubServer.User needUser(StubServer.Req r) {
        StubServer.User u = user(r.get("user_id"));
        if (u == null) throw new StubServer.Fail(CODE_FAIL, "获取用户信息失败，请重新登录后再试");
        return u;
    }

    private static long dateSeconds(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    // =====================================================================================
    // resources/*
    // =====================================================================================

    private List<Map<String, Object>> topCities(int n) {
        return cities.stream().sorted(Comparator.comparingInt((Map<String, Object> c) -> num(c, "hot")).reversed())
                .limit(n).collect(Collectors.toList());
    }

    private Object indexImages(StubServer.Req r) {
        List<Object> banner = new ArrayList<>(), recommend = new ArrayList<>();
        for (Map<String, Object> b : banners) {
            banner.add(Json.obj("title", str(b, "title"), "location", str(b, "location"),
                    "banner", imageUrl(str(b, "banner")), "details", imageUrl(str(b, "details"))));
        }
        for (Map<String, Object> c : topCities(5)) {
            recommend.add(Json.obj("city_name", str(c, "name"), "city_image", imageUrl(str(c, "image"))));
        }
        List<Object> socialize = activities.stream().map(this::activityRow).collect(Collectors.toList());
        return Json.obj("banner", banner, "recommend", recommend, "socialize", socialize);
    }

    private Object searchRecommend(StubServer.Req r) {
        List<Object> list = new ArrayList<>();
        int rank = 1;
        for (Map<String, Object> c : topCities(10)) {
            list.add(Json.obj("id", String.valueOf(rank++), "name", str(c, "name"), "hot", "热度" + num(c, "hot")));
        }
        return Json.obj("recommend", list);
    }

    private Map<String, Object> provinceRow(Map<String, Object> p) {
        return Json.obj("id", str(p, "id"), "search_group", "省份", "brief", str(p, "brief"),
                "details_name", str(p, "details_name"), "name", str(p, "name"), "image_url", imageUrl(str(p, "image")));
    }

    private Map<String, Object> cityRow(Map<String, Object> c) {
        return Json.obj("id", str(c, "id"), "search_group", "城市", "brief", str(c, "brief"),
                "details_name", str(c, "details_name"), "name", str(c, "name"), "province", str(c, "province"),
                "image_url", imageUrl(str(c, "image")));
    }

    private Map<String, Object> province(Map<String, Object> c) {
        return byName(provinces, str(c, "province"));
    }

    /** A scenic row: search results, a city's list and the details share these fields. */
    private Map<String, Object> scenicRow(Map<String, Object> s) {
        Map<String, Object> city = byName(cities, str(s, "city"));
        return Json.obj("id", str(s, "id"), "search_group", "景点", "name", str(s, "name"), "brief", str(s, "brief"),
                "brief_details", str(s, "brief_details"), "address", str(s, "address"), "open_time", str(s, "open_time"),
                "level", str(s, "level"), "city", str(s, "city"), "location", str(s, "location"),
                "province", city == null ? "0" : str(city, "province"), "image_url", str(s, "image"));
    }

    /** Scenic spots whose name, city or province matches, by id, after lastId (0 = from the start). */
    private List<Map<String, Object>> searchScenic(Pattern p, int lastId) {
        return scenic.stream()
                .filter(s -> Integer.parseInt(str(s, "id")) > lastId)
                .map(this::scenicRow)
                .filter(s -> p.matcher(str(s, "name")).matches() || p.matcher(str(s, "city")).matches()
                        || p.matcher(str(s, "province")).matches())
                .limit(SEARCH_PAGE).collect(Collectors.toList());
    }

    private Object searchResult(StubServer.Req r) {
        Pattern p = like(r.get("search_str"));
        List<Object> province = provinces.stream()
                .filter(x -> p.matcher(str(x, "name")).matches() || p.matcher(str(x, "details_name")).matches())
                .map(this::provinceRow).collect(Collectors.toList());
        List<Object> city = cities.stream()
                .filter(x -> p.matcher(str(x, "name")).matches() || p.matcher(str(x, "details_name")).matches()
                        || p.matcher(str(x, "province")).matches())
                .map(this::cityRow).collect(Collectors.toList());
        List<Map<String, Object>> found = searchScenic(p, 0);
        if (province.isEmpty() && city.isEmpty() && found.isEmpty()) throw new StubServer.Fail(CODE_FAIL, "没有找到相关内容");
        return Json.obj("province", province, "city", city, "scenic", found);
    }

    private Object moreSearchScenic(StubServer.Req r) {
        return searchScenic(like(r.get("search_str")), StubServer.num(r.get("last_scenic_id")));
    }

    private Object details(StubServer.Req r) {
        String param = r.get("param");
        boolean byName = "name".equals(r.get("type"));
        switch (r.get("target")) {
            case "province": {
                Map<String, Object> p = byName ? byName(provinces, param) : byId(provinces, param);
                if (p == null) throw new StubServer.Fail(CODE_FAIL, "没有找到该省份");
                List<Object> pager = new ArrayList<>();
                for (Map<String, Object> c : cities) {
                    if (str(c, "province").equals(str(p, "name"))) pager.add(cityRow(c));
                }
                return Json.obj("details", provinceRow(p), "pager", pager);
            }
            case "city": {
                Map<String, Object> c = byName ? byName(cities, param) : byId(cities, param);
                if (c == null) throw new StubServer.Fail(CODE_FAIL, "没有找到该城市");
                List<Object> pager = scenicOf(str(c, "name")).stream().limit(CITY_PAGE).map(this::scenicRow).collect(Collectors.toList());
                return Json.obj("details", cityRow(c), "pager", pager);
            }
            case "scenic": {
                Map<String, Object> s = byId(scenic, param);
                if (s == null) throw new StubServer.Fail(CODE_FAIL, "没有找到该景点");
                return Json.obj("details", scenicRow(s));
            }
            default:
                throw new StubServer.Fail(CODE_FAIL, "参数错误");
        }
    }

    private Object moreScenic(StubServer.Req r) {
        int last = StubServer.num(r.get("last_scenic_id"));
        return scenicOf(r.get("city_name")).stream().filter(s -> Integer.parseInt(str(s, "id")) > last)
                .limit(CITY_PAGE).map(this::scenicRow).collect(Collectors.toList());
    }

    /** Hot cities by heat, mountains by stars, food cities by food heat; ranking counts within each. */
    private Object hotCharts(StubServer.Req r) {
        List<Object> charts = new ArrayList<>();
        int rank = 1;
        for (Map<String, Object> c : topCities(10)) {
            charts.add(Json.obj("category", 0, "ranking", rank++, "city", str(c, "name"),
                    "type_details1", str(c, "brief"), "img", imageUrl(str(c, "image"))));
        }
        rank = 1;
        List<Map<String, Object>> mountains = scenic.stream().filter(s -> s.get("star") != null)
                .sorted(Comparator.comparingDouble((Map<String, Object> s) -> Double.parseDouble(str(s, "star"))).reversed())
                .collect(Collectors.toList());
        for (Map<String, Object> s : mountains) {
            charts.add(Json.obj("category", 1, "ranking", rank++, "city", str(s, "city"), "name", str(s, "name"),
                    "type_details1", str(s, "star"), "type_details2", str(s, "id"),
                    "img", main.baseUrl() + "api/image/scenic/" + str(s, "image")));
        }
        rank = 1;
        List<Map<String, Object>> food = cities.stream().filter(c -> c.get("foods") != null)
                .sorted(Comparator.comparingInt((Map<String, Object> c) -> num(c, "food_hot")).reversed())
                .collect(Collectors.toList());
        for (Map<String, Object> c : food) {
            List<?> foods = (List<?>) c.get("foods");
            charts.add(Json.obj("category", 2, "ranking", rank++, "city", str(c, "name"), "img", imageUrl(str(c, "image")),
                    "type_details1", foods.get(0), "type_details2", foods.get(1)));
        }
        return Json.obj("charts", charts);
    }

    private Map<String, Object> activityRow(Map<String, Object> a) {
        return Json.obj("id", str(a, "id"), "image", imageUrl(str(a, "image")), "activity_date", dateSeconds(str(a, "date")),
                "title", str(a, "title"), "activity_days", str(a, "days"), "activity_city", str(a, "city"),
                "population", String.valueOf(enrolled.get(str(a, "id"))), "activity_price", str(a, "price"));
    }

    private Object activityDetails(StubServer.Req r) {
        Map<String, Object> a = byId(activities, r.get("socialize_id"));
        if (a == null) throw new StubServer.Fail(CODE_FAIL, "活动不存在或已下线");
        return Json.obj("socialize_details", Json.obj("image", imageUrl(str(a, "image")),
                "details_image", imageUrl(str(a, "details_image")), "activity_price", str(a, "price"),
                "title_details", str(a, "title_details"), "subtitle_details", str(a, "subtitle_details"),
                "activity_location", str(a, "location"), "population", enrolled.get(str(a, "id")),
                "max_population", num(a, "max_population"), "activity_date", dateSeconds(str(a, "date")),
                "activity_time", str(a, "time"), "activity_traffic", str(a, "traffic"), "activity_days", str(a, "days"),
                "activity_start_location", str(a, "start_location"), "activity_trip_details", str(a, "trip_details"),
                "activity_cost_contain", str(a, "cost_contain"), "activity_cost_contain_no", str(a, "cost_contain_no")));
    }

    // =====================================================================================
    // collect/*
    // =====================================================================================

    private String collectKey(StubServer.Req r) {
        StubServer.User u = needUser(r);
        int type = StubServer.num(r.get("type"));
        List<Map<String, Object>> of = type == 1 ? provinces : type == 2 ? cities : type == 3 ? scenic : null;
        if (of == null || byId(of, r.get("collect_id")) == null) throw new StubServer.Fail(CODE_FAIL, "收藏的内容不存在");
        return u.id + "|" + type + "|" + r.get("collect_id");
    }

    private Object addCollect(StubServer.Req r) {
        String key = collectKey(r);
        if (collects.containsKey(key)) throw new StubServer.Fail(CODE_FAIL, "您已经收藏过了");
        Map<String, Object> c = Json.obj("type", StubServer.num(r.get("type")), "user_id", r.get("user_id"),
                "collect_id", r.get("collect_id"), "title", r.get("title"), "subtitle", r.get("subtitle"),
                "image_url", r.get("image_url"));
        collects.put(key, c);
        return c;
    }

    private Object cancelCollect(StubServer.Req r) {
        if (collects.remove(collectKey(r)) == null) throw new StubServer.Fail(CODE_FAIL, "您还没有收藏");
        return Json.obj();
    }

    // =====================================================================================
    // demand/*
    // =====================================================================================

    private Object submitDemand(StubServer.Req r) {
        String type = r.get("type");
        if (r.get("phone").trim().isEmpty()) throw new StubServer.Fail(CODE_FAIL, "请填写您的联系方式");
        if (type.isEmpty()) throw new StubServer.Fail(CODE_FAIL, "需求类型错误");
        if (type.equals("商务合作需求") && r.get("cooperate").trim().isEmpty()) throw new StubServer.Fail(CODE_FAIL, "请填写您的合作需求");
        if (r.get("location").trim().isEmpty()) throw new StubServer.Fail(CODE_FAIL, "请选择您所在的城市");
        Map<String, String> d = new LinkedHashMap<>();
        for (String k : new String[]{"user_id", "surname", "phone", "location", "cooperate", "type"}) d.put(k, r.get(k));
        demands.add(d);
        return Json.obj();
    }

    // =====================================================================================
    // order/create_*
    // =====================================================================================

    private OldOrder newOrder(StubServer.User u, int typeInt, StubServer.Req r) {
        OldOrder o = new OldOrder();
        o.id = nextOrderId++;
        o.createTime = StubServer.now();
        o.orderId = StubServer.date(o.createTime, "yyyyMMddHHmmss") + String.format("%04d", random.nextInt(10_000));
        o.userId = u.id;
        o.typeInt = typeInt;
        o.type = r.get("order_type");
        return o;
    }

    private static Object orderInfo(OldOrder o) {
        return Json.obj("order_info", Json.obj("order_type", o.type, "order_name", o.name, "order_id", o.orderId,
                "order_price", String.valueOf(o.price), "order_create_time", o.createTime));
    }

    private Object createRouteOrder(StubServer.Req r) {
        StubServer.User u = needUser(r);
        for (OldOrder o : orders.values()) {
            if (o.userId.equals(u.id) && o.typeInt == 1 && o.state == 1) {
                throw new Refused(CODE_ORDER_EXISTS, "您有一个未支付的线路规划订单", Json.obj("order_id", o.orderId));
            }
        }
        int days = StubServer.num(r.get("order_days"));
        if (days < 1 || days > 30) throw new StubServer.Fail(CODE_FAIL, "规划天数错误");
        String[] required = {"order_start_city", "order_traffic", "order_population", "order_start_date",
                "order_start_time", "order_dest_setting", "order_hotel_setting", "order_food_setting"};
        for (String k : required) {
            if (r.get(k).isEmpty()) throw new StubServer.Fail(CODE_FAIL, "订单信息不完整");
        }
        OldOrder o = newOrder(u, 1, r);
        o.name = r.get("order_name");
        o.population = r.get("order_population");
        o.date = r.get("order_date");
        o.price = days * ROUTE_PRICE_PER_DAY;
        for (String k : new String[]{"order_start_city", "order_traffic", "order_days", "order_start_date", "order_start_time",
                "order_dest_is_recommend", "order_dest_setting", "order_hotel_setting", "order_food_setting"}) {
            o.fields.put(k, r.get(k));
        }
        orders.put(o.orderId, o);
        return orderInfo(o);
    }

    private Object createSocializeOrder(StubServer.Req r) {
        StubServer.User u = needUser(r);
        Map<String, Object> a = byId(activities, r.get("socialize_id"));
        if (a == null) throw new StubServer.Fail(CODE_FAIL, "活动不存在或已下线");
        for (OldOrder o : orders.values()) {
            if (o.userId.equals(u.id) && o.typeInt == 2 && o.state == 1 && str(a, "id").equals(o.fields.get("socialize_id"))) {
                throw new Refused(CODE_ORDER_EXISTS, "您已报名该活动，请前往订单支付", Json.obj("order_id", o.orderId));
            }
        }
        int people = StubServer.num(r.get("order_population"));
        if (people < 1 || people > 10) throw new StubServer.Fail(CODE_FAIL, "报名人数错误");
        if (enrolled.get(str(a, "id")) + people > num(a, "max_population")) throw new StubServer.Fail(CODE_FAIL, "报名人数已满");
        if (r.get("contact_name").isEmpty() || !StubServer.isPhone(r.get("contact_phone"))) {
            throw new StubServer.Fail(CODE_FAIL, "请填写正确的联系人信息");
        }
        OldOrder o = newOrder(u, 2, r);
        o.name = str(a, "title");
        o.population = String.valueOf(people);
        o.date = str(a, "date");
        o.price = num(a, "price") * people;
        for (String k : new String[]{"socialize_id", "contact_name", "contact_phone", "order_notes"}) o.fields.put(k, r.get(k));
        o.fields.put("order_dest_setting", str(a, "location"));
        o.fields.put("order_start_date", str(a, "date"));
        o.fields.put("order_start_time", str(a, "time"));
        o.fields.put("order_content", str(a, "trip_details"));
        o.fields.put("order_cost", str(a, "cost_contain"));
        orders.put(o.orderId, o);
        return orderInfo(o);
    }
}
