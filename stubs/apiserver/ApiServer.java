// Stand-in for the app's missing backend: a small local HTTP API (JDK HttpServer on 127.0.0.1)
// that answers the app's /v1/... calls from its own copy of seed.json, plus placeholder images
// (/img/<name>.png) and tiny HTML pages (/page/...).
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final String USER = "id,no,nickname,avatar,run_times,height,weight,balance,target";
    private static final String ARTICLE = "no,title,source,visits,cover,details_url";
    private static final String BUSINESS = "id,name,logo,addra,distance,phone,hours,latitude,longitude,pic";
    private static final String TASK = "id,nickname,task_name,task_days,reward_amount,trade_way,is_receive,is_finished,reward_received";
    private static final String EXCHANGE = "id,user_pic,user_name,pic,address,likes,text,content,type";

    private final HttpServer http;
    private final JSONObject db;
    private final LocalDate today = LocalDate.now();
    private int seq;

    /** An error reply: status 404 ("Not Found Data") or 400 ("Bad Request"). */
    static class ApiError extends RuntimeException {
        final int status;
        ApiError(int status) { super(status == 404 ? "Not Found Data" : "Bad Request"); this.status = status; }
    }

    private ApiServer(int port) throws IOException {
        db = loadSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String base() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).base());
    }

    /** Reads the seed; every {"cols":[..],"rows":[[..]]} table becomes an array of objects. */
    private static JSONObject loadSeed() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/seed.json")) {
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
            for (String k : new ArrayList<>(seed.keySet())) {
                JSONObject t = seed.getJSONObject(k);
                if (!t.containsKey("cols")) continue;
                JSONArray cols = t.getJSONArray("cols"), rows = new JSONArray();
                for (Object r : t.getJSONArray("rows")) {
                    JSONObject o = new JSONObject(true);
                    for (int i = 0; i < cols.size(); i++) o.put(cols.getString(i), ((JSONArray) r).get(i));
                    rows.add(o);
                }
                seed.put(k, rows);
            }
            return seed;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath(), query = uri.getRawQuery();
            int amp = path.indexOf('&'); // "/v1/user/0&headtoken=x": the rest is query
            if (amp >= 0) {
                query = path.substring(amp + 1) + (query == null ? "" : "&" + query);
                path = path.substring(0, amp);
            }
            Map<String, String> p = new HashMap<>();
            form(query, p);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) form(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            String token = ex.getRequestHeaders().getFirst("headtoken"); // the app's user where the params name none
            if (token != null) p.putIfAbsent("headtoken", token);
            path = URLDecoder.decode(path, UTF_8);
            String[] s = path.split("/");
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                body = png(path.substring(5));
                type = "image/png";
            } else if (path.startsWith("/page/")) {
                String what = path.substring(6).replace("&", "&amp;").replace("<", "&lt;");
                body = ("<html><head><meta charset=\"utf-8\"><title>" + what + "</title></head><body><h1>"
                        + what + "</h1></body></html>").getBytes(UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JSONObject env = new JSONObject(true);
                env.put("error", 0);
                env.put("message", "ok");
                env.put("data", route("POST".equalsIgnoreCase(ex.getRequestMethod()), s, p));
                body = json(env);
            }
        } catch (RuntimeException e) {
            status = e instanceof ApiError ? ((ApiError) e).status : e instanceof IllegalArgumentException ? 400 : 500;
            JSONObject env = new JSONObject(true);
            env.put("error", status);
            env.put("message", status == 500 ? String.valueOf(e) : new ApiError(status).getMessage());
            env.put("data", null);
            body = json(env);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Serialises a reply; seed-relative "/img/.." and "/page/.." URLs get this server's base. */
    private byte[] json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue)
                .replace("\"/img/", "\"" + base() + "/img/").replace("\"/page/", "\"" + base() + "/page/").getBytes(UTF_8);
    }

    private static void form(String raw, Map<String, String> p) {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), UTF_8));
        }
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private Object route(boolean post, String[] s, Map<String, String> p) {
        String res = s.length > 2 && s[1].equals("v1") ? s[2].toLowerCase() : "", sub = s.length > 3 ? s[3] : null;
        switch (res) {
            case "user":
                return pick(needUser(p, sub), USER);
            case "article":
                return paged(rows("articles", a -> eq(a, "typeid", p.get("typeid"))), p, ARTICLE);
            case "fintnesscard":
                return post ? cardOrder(p) : cards(p);
            case "pay":
                if (!"createOrder".equalsIgnoreCase(sub)) throw new ApiError(404);
                return payOrder(p);
            case "business":
                return post ? newRow("businesses", p, "name", "/img/business.png") : business(p, sub);
            case "shopaddr":
                return post ? saveAddress(p) : addresses(p);
            case "shopgoods":
                return "cateList".equalsIgnoreCase(sub) ? list(rows("categories", c -> true), "category_id,category_name") : goods(p);
            case "taskrecord":
                return sub == null ? taskRecords(p) : taskRecord(p, sub);
            case "runtask":
                return "finish".equalsIgnoreCase(sub) ? runFinish(p) : runTasks(p);
            case "usershare":
                return share(p);
            case "userlevel":
                return level(p);
            case "userstep":
                if ("stepDataWeek".equalsIgnoreCase(sub)) return stepWeek(p);
                if ("stepDataMonth".equalsIgnoreCase(sub)) return stepMonth(p);
                throw new ApiError(404);
            case "secondhandexchange":
                if (post) return newRow("exchange", p, "text", "/img/exchange.png");
                if (sub != null) return pick(find("exchange", "id", sub), EXCHANGE);
                String type = p.get("type"), q = p.get("search");
                List<JSONObject> ex = rows("exchange", e -> eq(e, "type", type) && (empty(q)
                        || e.getString("text").contains(q) || e.getString("content").contains(q)));
                return ex.isEmpty() ? obj("data", new JSONArray(), "total", 0) : paged(ex, p, EXCHANGE); // no match: an empty page
            default:
                throw new ApiError(404);
        }
    }

    // ---- helpers over the tables ----

    private static boolean empty(String v) { return v == null || v.isEmpty(); }

    /** True when the filter value is absent or equals the row's value. */
    private static boolean eq(JSONObject row, String key, String val) { return empty(val) || val.equals(row.getString(key)); }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (empty(v)) throw new ApiError(404);
        return v;
    }

    private List<JSONObject> rows(String table, Predicate<JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = db.getJSONArray(table);
        if (a != null) for (Object o : a) if (f.test((JSONObject) o)) out.add((JSONObject) o);
        return out;
    }

    private JSONObject find(String table, String key, String val) {
        for (JSONObject r : rows(table, r -> val != null && val.equals(r.getString(key)))) return r;
        throw new ApiError(404);
    }

    private void add(String table, JSONObject row) {
        ((JSONArray) db.computeIfAbsent(table, k -> new JSONArray())).add(row);
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JSONObject r : rows(table, r -> true)) max = Math.max(max, r.getIntValue(key));
        return max + 1;
    }

    private String newNo(String prefix) {
        return prefix + today.toString().replace("-", "") + String.format("%04d", ++seq);
    }

    private static JSONObject pick(JSONObject row, String keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys.split(",")) o.put(k, row.get(k));
        return o;
    }

    private static JSONArray list(List<JSONObject> rows, String keys) {
        JSONArray a = new JSONArray();
        for (JSONObject r : rows) a.add(pick(r, keys));
        return a;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** {data:[page of rows], total}; nothing matching at all is a 404. */
    private static JSONObject paged(List<JSONObject> rows, Map<String, String> p, String keys) {
        if (rows.isEmpty()) throw new ApiError(404);
        int page = Integer.parseInt(p.getOrDefault("page", "1")), size = Integer.parseInt(p.getOrDefault("pagesize", "10"));
        if (page < 1 || size < 1) throw new ApiError(400);
        long from = (long) (page - 1) * size;
        List<JSONObject> part = from >= rows.size() ? List.of() : rows.subList((int) from, (int) Math.min(rows.size(), from + size));
        return obj("data", list(part, keys), "total", rows.size());
    }

    /** The user named by userid/userids, else the path segment (id or no), else headtoken; null if none given. */
    private JSONObject user(Map<String, String> p, String pathId) {
        String id = empty(p.get("userid")) ? p.get("userids") : p.get("userid");
        if (!empty(id)) return find("users", "id", id);
        if (!empty(pathId)) {
            for (JSONObject u : rows("users", u -> pathId.equals(u.getString("id")) || pathId.equals(u.getString("no")))) return u;
            throw new ApiError(404);
        }
        String t = p.get("headtoken");
        return empty(t) ? null : find("users", "token", t);
    }

    private JSONObject needUser(Map<String, String> p, String pathId) {
        JSONObject u = user(p, pathId);
        if (u == null) throw new ApiError(404);
        return u;
    }

    /** Stores a new row from the form (all fields but headtoken) with the next id; reply {id}. */
    private JSONObject newRow(String table, Map<String, String> p, String required, String img) {
        need(p, required);
        JSONObject row = new JSONObject(true);
        row.putAll(p);
        row.remove("headtoken");
        Object id = table.equals("businesses") ? String.valueOf(nextId(table, "id")) : (Object) nextId(table, "id");
        row.put("id", id);
        if (table.equals("businesses")) {
            row.put("latitude", Double.parseDouble(need(p, "latitude")));
            row.put("longitude", Double.parseDouble(need(p, "longitude")));
            row.putIfAbsent("logo", img);
        } else {
            JSONObject u = user(p, null);
            row.putIfAbsent("user_name", u == null ? "" : u.getString("nickname"));
            row.putIfAbsent("user_pic", u == null ? "/img/avatar.png" : u.getString("avatar"));
            row.putIfAbsent("type", "0");
            row.putIfAbsent("content", "");
            row.putIfAbsent("address", "");
            row.put("likes", 0);
        }
        row.putIfAbsent("pic", img);
        add(table, row);
        return obj("id", id);
    }

    // ---- endpoints ----

    private JSONArray cards(Map<String, String> p) {
        user(p, null);
        return list(rows("cards", c -> true), "member_type,money,year,equity");
    }

    private JSONObject cardOrder(Map<String, String> p) {
        JSONObject u = needUser(p, null);
        find("cards", "member_type", need(p, "member_type"));
        String no = newNo("FC");
        add("cardOrders", obj("no", no, "userid", u.getString("id"), "member_type", p.get("member_type"),
                "money", Float.parseFloat(need(p, "money")), "year", Integer.parseInt(need(p, "year")), "status", "unpaid"));
        return obj("no", no);
    }

    private JSONObject payOrder(Map<String, String> p) {
        JSONObject u = needUser(p, null);
        String pay = need(p, "payment_type"), fee = need(p, "total_fee");
        Double.parseDouble(fee);
        if (!pay.matches("wx|alipay|wallet")) throw new ApiError(400);
        String no = newNo("PO");
        add("payOrders", obj("order_no", no, "userid", u.getString("id"), "payment_type", pay, "order_type", p.get("order_type"),
                "total_fee", fee, "fint_no", p.get("fint_no"), "status", "unpaid"));
        if (!pay.equals("wx")) return obj("pay_url", "/page/pay/" + no, "order_no", no);
        JSONObject o = obj("appid", "wxlocalapp", "partnerid", "1000000001", "prepayid", "wx" + no, "package", "Sign=WXPay",
                "noncestr", Integer.toHexString(new Random().nextInt()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (String k : new TreeSet<>(o.keySet())) sb.append(k).append('=').append(o.get(k)).append('&');
        o.put("sign", md5(sb + "key=localkey"));
        o.put("order_no", no);
        o.put("has_express_price", 0);
        return o;
    }

    private static String md5(String s) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) h.append(String.format("%02X", b));
            return h.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object business(Map<String, String> p, String id) {
        boolean at = id == null || !empty(p.get("latitude"));
        double lat = at ? Double.parseDouble(need(p, "latitude")) : 0, lng = at ? Double.parseDouble(need(p, "longitude")) : 0;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : id == null ? rows("businesses", b -> true) : List.of(find("businesses", "id", id))) {
            JSONObject o = pick(b, BUSINESS);
            if (at) o.put("distance", metres(lat, lng, b.getDoubleValue("latitude"), b.getDoubleValue("longitude")));
            else o.remove("distance");
            out.add(o);
        }
        if (id != null) return out.get(0);
        if (out.isEmpty()) throw new ApiError(404);
        out.sort(Comparator.comparingInt(o -> o.getIntValue("distance")));
        return new JSONArray(new ArrayList<>(out));
    }

    /** Haversine distance in whole metres. */
    private static int metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private JSONArray addresses(Map<String, String> p) {
        String uid = needUser(p, null).getString("id");
        List<JSONObject> a = rows("addresses", r -> uid.equals(r.getString("userid")));
        if (a.isEmpty()) throw new ApiError(404);
        return list(a, "id,consigner,mobile,addr,address,is_default");
    }

    /** addr_id makes that address the user's default; else the form adds an address, or changes the one whose id it gives. */
    private JSONObject saveAddress(Map<String, String> p) {
        String uid = needUser(p, null).getString("id"), def = p.get("addr_id"), id = empty(def) ? p.get("id") : def;
        List<JSONObject> mine = rows("addresses", r -> uid.equals(r.getString("userid")));
        JSONObject row = null;
        for (JSONObject r : mine) if (r.getString("id").equals(id)) row = r;
        if (row == null && !empty(id)) throw new ApiError(404);
        if (!empty(def)) {
            for (JSONObject r : mine) r.put("is_default", r == row ? "1" : "0");
            return obj("id", def);
        }
        JSONObject form = obj("consigner", need(p, "consigner"), "mobile", need(p, "mobile"), "addr", need(p, "addr"), "address", need(p, "address"));
        if (row == null) {
            row = obj("id", String.valueOf(nextId("addresses", "id")), "userid", uid, "is_default", "0");
            add("addresses", row);
        }
        row.putAll(form);
        return obj("id", row.get("id"));
    }

    private JSONObject goods(Map<String, String> p) {
        String cate = p.get("cate"), q = p.get("search");
        boolean hot = "0".equals(cate) || (empty(cate) && empty(q));
        JSONObject pg = paged(rows("goods", g -> (!hot || g.getIntValue("hot") == 1) && ("0".equals(cate) || eq(g, "cate", cate))
                && (empty(q) || g.getString("goods_name").contains(q))), p, "goods_id,goods_name,pic_url,price,point_exchange,sales");
        return obj("goods_list", obj("pagenation", obj("totalCount", pg.get("total")), "data", pg.get("data")));
    }

    private JSONObject taskRecords(Map<String, String> p) {
        String uid = needUser(p, null).getString("id"), type = p.getOrDefault("type", "0"), action = p.get("action");
        return paged(rows("tasks", t -> uid.equals(t.getString("userid")) && type.equals(t.getString("type"))
                && ("all".equals(action) || eq(t, "kind", action))), p, TASK);
    }

    private JSONObject taskRecord(Map<String, String> p, String id) {
        JSONObject t = find("tasks", "id", id), u = user(p, null);
        if (u != null && !u.getString("id").equals(t.getString("userid"))) throw new ApiError(404);
        String action = p.get("action");
        if ("receive_task".equals(action)) {
            t.put("is_receive", 1);
        } else if ("receive_reward".equals(action)) {
            t.put("is_finished", 0);
            t.put("reward_received", 1);
        } else if (!empty(action)) {
            throw new ApiError(400);
        }
        return pick(t, TASK);
    }

    /** A run task as listed for a user: userid = the number of the user's completion, "0" if not done. */
    private JSONObject runItem(JSONObject t, String uid) {
        JSONObject o = pick(t, "id,icon,name,money,credit,suffer");
        o.put("userid", "0");
        for (JSONObject d : rows("runDone", d -> uid.equals(d.getString("userid")) && eq(d, "taskid", t.getString("id"))))
            o.put("userid", d.getString("no"));
        return o;
    }

    private JSONObject runTasks(Map<String, String> p) {
        String uid = needUser(p, null).getString("id"), kind = p.getOrDefault("kind", "daily");
        List<JSONObject> tasks = rows("runTasks", t -> kind.equals(t.getString("kind")));
        if (tasks.isEmpty()) throw new ApiError(404);
        Set<String> people = new HashSet<>();
        double money = 0;
        int credit = 0;
        JSONArray work = new JSONArray();
        for (JSONObject t : tasks) {
            for (JSONObject d : rows("runDone", d -> eq(d, "taskid", t.getString("id")))) people.add(d.getString("userid"));
            JSONObject o = runItem(t, uid);
            if (!"0".equals(o.getString("userid"))) {
                money += Double.parseDouble(t.getString("money"));
                credit += Integer.parseInt(t.getString("credit"));
            }
            work.add(o);
        }
        return obj("people", String.valueOf(people.size()), "money", String.format("%.2f", money),
                "credit", String.valueOf(credit), "work_list", work);
    }

    private JSONObject runFinish(Map<String, String> p) {
        String uid = needUser(p, null).getString("id");
        JSONObject t = find("runTasks", "id", need(p, "id"));
        if ("0".equals(runItem(t, uid).getString("userid")))
            add("runDone", obj("no", nextId("runDone", "no"), "userid", uid, "taskid", t.getString("id")));
        return runItem(t, uid);
    }

    private JSONObject share(Map<String, String> p) {
        JSONObject u = user(p, null);
        int id = nextId("shares", "id");
        add("shares", obj("id", id, "type", need(p, "type"), "targetid", need(p, "targetid"), "userid", u == null ? null : u.getString("id")));
        return obj("id", id);
    }

    /** Experience = the user's stored points plus the points of the run tasks done; level by threshold. */
    private JSONObject level(Map<String, String> p) {
        JSONObject u = needUser(p, null);
        List<JSONObject> done = rows("runDone", d -> eq(d, "userid", u.getString("id")));
        int suffer = u.getIntValue("suffer");
        for (JSONObject d : done) suffer += find("runTasks", "id", d.getString("taskid")).getIntValue("suffer");
        List<JSONObject> levels = rows("levels", l -> true);
        JSONObject cur = levels.get(0), next = null;
        for (JSONObject l : levels) {
            if (suffer >= l.getIntValue("need")) cur = l;
            else if (next == null) next = l;
        }
        JSONArray cate = new JSONArray();
        cate.add(obj("name", "普通", "is_manage", 1, "upgrade_speed", 1.0)); // the app reads entries 1-5, one per level
        for (JSONObject l : levels)
            cate.add(obj("name", l.get("name"), "is_manage", l.getIntValue("id") <= cur.getIntValue("id") ? 1 : 0, "upgrade_speed", l.get("speed")));
        return obj("nickname", u.get("nickname"), "no", u.get("no"), "level_top", levels.get(levels.size() - 1).get("id"),
                "curr_level_id", cur.get("id"), "grow_speed", cur.get("speed"), "grow_count", done.size(), "working_suffer", suffer,
                "upgrade_target", (next == null ? cur : next).get("need"), "rule_img", "/img/level_rule.png", "vip_cate", cate);
    }

    /** The stored daily counts of the user, index = days ago. */
    private JSONArray steps(JSONObject u) {
        JSONArray a = db.getJSONObject("steps").getJSONArray(u.getString("id"));
        if (a == null) throw new ApiError(404);
        return a;
    }

    private static int at(JSONArray a, int daysAgo) { return daysAgo < a.size() ? a.getIntValue(daysAgo) : 0; }

    private JSONObject day(int daysAgo, int n) {
        LocalDate d = today.minusDays(daysAgo);
        return obj("create_day", d.toString(), "week", "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1), "step_number", String.valueOf(n));
    }

    private JSONObject stepWeek(Map<String, String> p) {
        JSONObject u = needUser(p, null);
        JSONArray a = steps(u), list = new JSONArray();
        int target = u.getIntValue("target"), total = 0, over = 0, count = 0, run = 0;
        for (int i = 6; i >= 0; i--) {
            int n = at(a, i);
            total += n;
            over += n >= target ? 1 : 0;
            count += n > 0 ? 1 : 0;
            list.add(day(i, n));
        }
        while (run < 7 && at(a, run) >= target) run++;
        return obj("total_step", String.valueOf(total), "over_target_count", String.valueOf(over),
                "total_count", String.valueOf(count), "succession_count", String.valueOf(run), "step_list", list);
    }

    private JSONArray stepMonth(Map<String, String> p) {
        JSONArray a = steps(needUser(p, null)), out = new JSONArray();
        for (int i = today.getDayOfMonth() - 1; i >= 0; i--) out.add(day(i, at(a, i)));
        return out;
    }
}
