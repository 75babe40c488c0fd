// Stand-in for the clinic server (the app's backend), which cannot be had: a small HTTP server on
// loopback that serves the paths the app calls, doing the work in memory. Seeded from
// stubs/server/seed.json with what only the clinic creates. Test code drives the clinic's side
// (doctors, staff, payments) through the public methods below.
package com.privodex.giraffe_patient.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ClinicServer {

    // ---------------------------------------------------------------- core types

    /** A handler returns the result object (sent with status 200) or a Reply. */
    interface Handler { Object run(Req r); }

    /** Session levels: none; a live session; header may carry the app's no-session default; header optional. */
    static final int NONE = 0, LIVE = 1, ANON = 2, OPTIONAL = 3;

    static final class Route {
        final int level; final Handler h;
        Route(int level, Handler h) { this.level = level; this.h = h; }
    }

    static final class Upload {
        final String name; final String type; final byte[] data;
        Upload(String name, String type, byte[] data) { this.name = name; this.type = type; this.data = data; }
    }

    static final class Reply {
        int status = 200; String msg = "成功"; Object result; Object raw; Upload file;
    }

    static final class Refuse extends RuntimeException {
        final Reply reply;
        Refuse(Reply reply) { super(reply.msg, null, false, false); this.reply = reply; }
    }

    static final class Req {
        String path; String header; Map<String, Object> session;
        /** The body of a JSON post (the face service's), else null. */
        String json;
        final Map<String, String> form = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        String get(String k) { String v = form.get(k); return v == null || v.isEmpty() ? null : v; }
        String get(String k, String def) { String v = get(k); return v == null ? def : v; }
        String need(String k) {
            String v = get(k);
            if (v == null) throw refuse(400, "参数错误：" + k);
            return v;
        }
        Upload file(String k) {
            Upload u = files.get(k);
            if (u == null || u.data.length == 0) throw refuse(400, "请选择要上传的文件");
            return u;
        }
        int num(String k, int def) {
            try { return Integer.parseInt(get(k, String.valueOf(def))); } catch (NumberFormatException e) { return def; }
        }
    }

    static Reply reply(int status, String msg, Object result) {
        Reply r = new Reply(); r.status = status; r.msg = msg; r.result = result; return r;
    }

    static Refuse refuse(int status, String msg) { return new Refuse(reply(status, msg, null)); }

    static Refuse refuse(int status, String msg, Object result) { return new Refuse(reply(status, msg, result)); }

    /** Builds an ordered JSON object from key, value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String s(Map<String, Object> e, String k) {
        Object v = e == null ? null : e.get(k);
        return v == null ? null : String.valueOf(v);
    }

    static Map<String, Object> pick(Map<String, Object> e, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, e.get(k));
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> listOf(Map<String, Object> e, String k) {
        Object v = e.get(k);
        if (v == null) { v = new ArrayList<Map<String, Object>>(); e.put(k, v); }
        return (List<Map<String, Object>>) v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) { return (Map<String, Object>) o; }

    static int toInt(Object v) {
        if (v instanceof Number) return ((Number) v).intValue();
        try { return Integer.parseInt(String.valueOf(v)); } catch (NumberFormatException e) { return 0; }
    }

    static String money(double v) { return String.format(java.util.Locale.US, "%.2f", v); }

    static final String DAY = "yyyy-MM-dd", TIME = "yyyy-MM-dd HH:mm:ss";

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    static long parse(String text, String pattern) {
        try { return new SimpleDateFormat(pattern).parse(text).getTime(); } catch (Exception e) { return -1; }
    }

    /** Accepts "yyyy-MM-dd", "yyyy-MM-dd H:m" or "yyyy-MM-dd H:m:s" and gives "yyyy-MM-dd HH:mm:ss". */
    static String fullTime(String text) {
        for (String p : new String[]{"yyyy-MM-dd H:m:s", "yyyy-MM-dd H:m", DAY}) {
            long t = parse(text, p);
            if (t >= 0) return fmt(t, TIME);
        }
        throw refuse(400, "日期格式错误");
    }

    /** Cuts a list into the page asked for and describes the paging. */
    static Map<String, Object> page(List<?> all, int num, int size) {
        if (num < 1) num = 1;
        if (size < 1) size = 10;
        int total = all.size(), pages = (total + size - 1) / size;
        int from = Math.min((num - 1) * size, total), to = Math.min(from + size, total);
        return m("list", new ArrayList<Object>(all.subList(from, to)), "firstPage", num == 1, "lastPage", num >= pages,
                "totalRow", total, "pageNumber", num, "totalPage", pages, "pageSize", size);
    }

    static final String[] ANSWERS = {"illnessTime", "symptom", "isVisit", "visitInfo", "diseaseData", "prescription",
            "prescriptionInfo", "pastDisease", "pastDiseaseInfo", "allergicHistory", "allergicInfo", "complain", "helpInfo", "title"};

    // ---------------------------------------------------------------- state

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    final SecureRandom random = new SecureRandom();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    private int seq = 1000;

    // what only the clinic creates (seed)
    Map<String, Object> seed;
    final Map<String, Map<String, Object>> hospitals = new LinkedHashMap<>(), doctors = new LinkedHashMap<>();
    final Map<String, Boolean> doctorOnline = new HashMap<>();
    // what the app and the clinic create while running (the names list() takes)
    final Map<String, Map<String, Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(), autoLoginKeys = new HashMap<>();
    final List<Map<String, Object>> links = new ArrayList<>(), queue = new ArrayList<>();
    boolean holdBookings;

    Map<String, Map<String, Object>> table(String name) {
        Map<String, Map<String, Object>> t = tables.get(name);
        if (t == null) { t = new LinkedHashMap<>(); tables.put(name, t); }
        return t;
    }

    String newId() { return String.valueOf(++seq); }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    long now() { return System.currentTimeMillis(); }

    /** The row with that id, or the refusal with that status. */
    Map<String, Object> row(String table, String id, int status, String msg) {
        Map<String, Object> e = id == null ? null : table(table).get(id);
        if (e == null) throw refuse(status, msg);
        return e;
    }

    Map<String, Object> parent(String id) { return row("parents", id, 10024, "用户不存在"); }

    Map<String, Object> child(String id) { return row("children", id, 10024, "孩子不存在"); }

    Map<String, Object> doctor(String id) {
        Map<String, Object> d = id == null ? null : doctors.get(id);
        if (d == null) throw refuse(10001, "医生不存在");
        return d;
    }

    /** Stores an uploaded file and gives the relative address it is served at. */
    String store(Upload u) {
        String name = u.name == null ? "file" : u.name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + newId() + "/" + name;
        files.put(path, u);
        return path;
    }

    /** Queues a push message for every live session of the child, as the push service would deliver it. */
    void push(String childId, String title, Object content) {
        String key = "m" + newId();
        table("pushes").put(key, m("key", key, "title", title, "_childId", childId,
                "content", content == null ? "" : content instanceof String ? content : gson.toJson(content)));
        for (Map<String, Object> s : table("sessions").values()) {
            if (childId.equals(s.get("userId")) && Boolean.TRUE.equals(s.get("_live"))) listOfStrings(s).add(key);
        }
    }

    @SuppressWarnings("unchecked")
    static List<String> listOfStrings(Map<String, Object> session) {
        Object v = session.get("_pending");
        if (v == null) { v = new ArrayList<String>(); session.put("_pending", v); }
        return (List<String>) v;
    }

    /** A notice to the child; url picks the screen a tap opens (null: none). */
    void notice(String childId, String typeId, String appTemp, String title, String content, String url, String relateId) {
        String id = newId();
        table("notices").put(id, m("id", id, "_childId", childId, "_read", false, "noticeTypeId", typeId, "appTemp", appTemp,
                "title", title, "content", content, "isUrl", url == null ? "0" : "1", "url", url == null ? "" : url,
                "relateId", relateId == null ? "" : relateId, "createDate", fmt(now(), TIME)));
    }

    String config(String code) { return s(obj(seed.get("config")), code); }

    // ---------------------------------------------------------------- routing

    void on(String path, Handler h) { routes.put(path, new Route(NONE, h)); }

    void on(String path, int level, Handler h) { routes.put(path, new Route(level, h)); }

    private Reply call(Route route, Req r) {
        try {
            if (route.level != NONE) checkSession(route.level, r);
            Object out = route.h.run(r);
            return out instanceof Reply ? (Reply) out : reply(200, "成功", out);
        } catch (Refuse e) {
            return e.reply;
        }
    }

    private void checkSession(int level, Req r) {
        if (r.header == null && level == OPTIONAL) return;
        if (r.header == null) throw refuse(401, "会话已失效，请重新登录");
        String id;
        try {
            id = s(obj(gson.fromJson(r.header, Map.class)), "id");
        } catch (RuntimeException e) {
            throw refuse(401, "会话已失效，请重新登录");
        }
        Map<String, Object> s = id == null ? null : table("sessions").get(id);
        if (s != null && Boolean.TRUE.equals(s.get("_live"))) { r.session = s; return; }
        if (s != null && Boolean.TRUE.equals(s.get("_kicked"))) throw refuse(402, "您的账号已在其他设备登录");
        if ((id == null || id.isEmpty() || "0".equals(id)) && level != LIVE) return;
        throw refuse(401, "会话已失效，请重新登录");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            parseForm(ex.getRequestURI().getRawQuery(), r.form);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type, r);
            } else if (body.length > 0 && body[0] == '{') {
                r.json = new String(body, StandardCharsets.UTF_8);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.form);
            }
            r.header = ex.getRequestHeaders().getFirst("session");
            Route route = routes.get(r.path);
            if (route == null) {
                Upload f;
                synchronized (this) { f = files.get(r.path); }
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.type == null ? "application/octet-stream" : f.type, f.data);
                return;
            }
            Reply rep;
            synchronized (this) { rep = call(route, r); }
            if (rep.file != null) {
                send(ex, 200, rep.file.type == null ? "application/octet-stream" : rep.file.type, rep.file.data);
            } else {
                Object json = rep.raw != null ? rep.raw
                        : m("status", rep.status, "return_msg", rep.msg, "result", rep.result == null ? m() : rep.result);
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(clean(json)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            String json = gson.toJson(m("status", 500, "return_msg", "服务器内部错误", "result", m()));
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Copies a reply without the keys that start with '_' (the server's own bookkeeping). */
    static Object clean(Object o) {
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                String k = String.valueOf(e.getKey());
                if (!k.startsWith("_")) out.put(k, clean(e.getValue()));
            }
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<?>) o) out.add(clean(x));
            return out;
        }
        return o;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                throw refuse(400, "参数错误");
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\""),
            FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\""),
            PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    static void parseMultipart(byte[] body, String type, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head), pt = PART_TYPE.matcher(head);
            if (name.find()) {
                if (file.find()) r.files.put(name.group(1), new Upload(file.group(1), pt.find() ? pt.group(1) : null, data));
                else r.form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- lifecycle

    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;

    ClinicServer() {
        loadSeed();
        AccountRoutes.install(this);
        ExpertRoutes.install(this);
        ToolRoutes.install(this);
        FaceRoutes.install(this);
    }

    /** Starts a stand-in with fresh seeded state on a free loopback port. */
    public static ClinicServer start() {
        ClinicServer s = new ClinicServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the clinic server's stand-in", e);
        }
        s.pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "clinic-server");
            t.setDaemon(true);
            return t;
        });
        s.http.createContext("/", s::serve);
        s.http.setExecutor(s.pool);
        s.http.start();
        InetSocketAddress a = s.http.getAddress();
        String host = a.getAddress().getHostAddress();
        s.baseUrl = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + a.getPort() + "/";
        return s;
    }

    /** The base the app puts its paths after, ending with '/'. */
    public String baseUrl() { return baseUrl; }

    /** Whether a request is being handled now (tests wait for replies while it is). */
    public boolean busy() { return ((java.util.concurrent.ThreadPoolExecutor) pool).getActiveCount() > 0; }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    private void loadSeed() {
        File f = new File("stubs/server/seed.json");
        try {
            if (!f.isFile()) {
                // not started from the project directory: look upward from where the classes are
                File dir = new File(ClinicServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                while (dir != null && !new File(dir, "stubs/server/seed.json").isFile()) dir = dir.getParentFile();
                if (dir != null) f = new File(dir, "stubs/server/seed.json");
            }
            try (Reader in = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                seed = gson.fromJson(in, new TypeToken<Map<String, Object>>() { }.getType());
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the stand-in's seed " + f.getAbsolutePath(), e);
        }
        for (Object h : (List<?>) seed.get("hospitals")) hospitals.put(s(obj(h), "id"), obj(h));
        for (Object d : (List<?>) seed.get("doctors")) {
            doctors.put(s(obj(d), "doctorId"), obj(d));
            doctorOnline.put(s(obj(d), "doctorId"), Boolean.TRUE.equals(obj(d).get("_online")));
        }
        for (Map.Entry<String, Object> e : obj(seed.get("images")).entrySet()) files.put(e.getKey(), image(String.valueOf(e.getValue())));
        for (Object g : (List<?>) seed.get("articles")) {
            for (Object a : (List<?>) obj(g).get("articleList")) {
                Map<String, Object> item = obj(a);
                if (item.get("_body") != null) {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + s(item, "title") + "</title></head><body><h3>"
                            + s(item, "title") + "</h3>" + s(item, "_body") + "</body></html>";
                    files.put(s(item, "url"), new Upload("article.html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)));
                }
            }
        }
    }

    /** A small solid picture for a seeded image address. */
    private static Upload image(String colour) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(colour));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Upload("image.png", "image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- what tests can do and read

    /** The last code texted to this phone (registration, login, password reset or child binding), or null. */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** A parent whose registration is finished, as if registered through the app; gives the parent id. */
    public synchronized String addParent(String phone, String password, String name) {
        Map<String, Object> p = AccountRoutes.newParent(this, phone);
        p.put("name", name);
        p.put("_password", password);
        p.put("_finished", true);
        return s(p, "id");
    }

    /** A child of that parent (sex "1" boy, "2" girl; birthday yyyy-MM-dd); gives the child id. */
    public synchronized String addChild(String parentId, String name, String sex, String birthday, String relation) {
        parent(parentId);
        return AccountRoutes.newChild(this, parentId, relation, birthday, sex, name, "", "");
    }

    /** The payment service reports the order paid: an unpaid order (waiting for payment) becomes paid. */
    public synchronized void markOrderPaid(String orderId) {
        Map<String, Object> o = ExpertRoutes.order(this, orderId);
        if (!"1".equals(o.get("validStatus")) || !"1".equals(o.get("status"))) throw new IllegalStateException("order " + orderId + " is not waiting for payment");
        ExpertRoutes.paid(this, o);
    }

    /** Lets the order's payment window run out now. */
    public synchronized void expireOrder(String orderId) {
        Map<String, Object> o = ExpertRoutes.order(this, orderId);
        o.put("_created", ((Number) o.get("_created")).longValue() - 22 * 60 * 1000L);
        ExpertRoutes.order(this, orderId);
    }

    /** While held, checkOrderByCode answers 10021 (still processing) for bookings not yet processed. */
    public synchronized void holdBookings(boolean hold) { holdBookings = hold; }

    public synchronized void setDoctorOnline(String doctorId, boolean online) { doctor(doctorId); doctorOnline.put(doctorId, online); }

    /** The doctor takes the patient waiting for this appointment: a video visit starts (push matchDoctor). Gives the visit id. */
    public synchronized String doctorTakesPatient(String apptId) { return ExpertRoutes.takePatient(this, apptId); }

    /** A doctor takes the first child in the public queue (push matchDoctor). Gives the visit id, or null when nobody waits. */
    public synchronized String doctorTakesNextInQueue(String doctorId) { return ExpertRoutes.takeFromQueue(this, doctorId); }

    /** The clinic reminds the patient that the appointment is about to begin (push vipAppt). */
    public synchronized void remindAppt(String apptId) { push(s(row("appts", apptId, 10001, "预约不存在"), "_patientId"), "vipAppt", m("apptId", apptId)); }

    /** The doctor ends the video visit (push visitEnd, notice). */
    public synchronized void endVisit(String visitId, String doctorSuggest) { ExpertRoutes.endVisit(this, visitId, doctorSuggest); }

    /** The doctor's record after the appointment (push apptRecord, notice). */
    public synchronized void doctorWritesRecord(String apptId, String diagnosis, String content, String prescription, String nextApptTime) {
        ExpertRoutes.doctorRecord(this, apptId, "doctorRecord",
                gson.toJson(m("diagnosis", diagnosis, "content", content, "prescription", prescription, "nextApptTime", nextApptTime)));
    }

    /** A remark from the doctor on the appointment (notice "…医生给您发了一条通知"). */
    public synchronized void doctorRemarks(String apptId, String remark) { ExpertRoutes.doctorRecord(this, apptId, "doctorRemark", remark); }

    /** The doctor cancels a paid appointment: the order is refunded in full (push doctorCancelAppt, notice). */
    public synchronized void doctorCancelsAppt(String apptId) { ExpertRoutes.doctorCancels(this, apptId); }

    /** The doctor answers a picture/text consultation in text (push doctorAnswer, notice). */
    public synchronized void doctorAnswers(String fvisitId, String text) { ExpertRoutes.answer(this, fvisitId, "1", text); }

    /** The doctor answers a picture/text consultation with a recording, served back as a file. */
    public synchronized void doctorAnswersAudio(String fvisitId, byte[] audio) {
        ExpertRoutes.answer(this, fvisitId, "2", store(new Upload("answer.amr", "audio/amr", audio)));
    }

    /** Customer service answers a question sent through contactCustom. */
    public synchronized void staffAnswers(String contactId, String answer) { ToolRoutes.staffAnswers(this, contactId, answer); }

    /**
     * A copy of what the server holds, by kind: parents, children, links, sessions, pushes, notices, attrs,
     * bookings, orders, appts, visits, queue, fvisits, packages, growups, feeds, events, vaccines, diaries,
     * results, contacts. Keys starting with '_' are the server's own (e.g. _patientId, _parentId, _password).
     */
    public synchronized List<Map<String, Object>> list(String kind) {
        List<Map<String, Object>> rows = "links".equals(kind) ? links : "queue".equals(kind) ? queue
                : new ArrayList<>(table(kind).values());
        return gson.fromJson(gson.toJson(rows), new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    /** The first row of that kind whose field has that value (compared as text), or null. */
    public synchronized Map<String, Object> find(String kind, String field, String value) {
        for (Map<String, Object> row : list(kind)) if (value != null && value.equals(s(row, field))) return row;
        return null;
    }
}
