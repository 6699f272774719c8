/*
 * Stand-in for the maker's server, which can't be had: a small working replacement on the JDK's HTTP
 * server. The app reaches it through the JVM proxy setting (http.proxyHost / http.proxyPort), so it sees
 * absolute URIs such as http://203.0.113.10/cbbpro/userAction and dispatches on the path's action and the
 * form's "type". State starts from stubs/backend/seed.json (or the file named by -Dbackend.seed) and lives
 * in memory. The payment gateway (wappaygw.alipay.com) is a billing service: here it always answers unpaid.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.imageio.ImageIO;

public class BackendServer {
    static final String HOST = "http://203.0.113.10";
    static final int PAGE = 10;

    final JSONObject db;
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    final Set<String> paidByGateway = new HashSet<>();
    final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private final UserActions userActions = new UserActions(this);
    private final SellerActions sellerActions = new SellerActions(this);
    private final OrderActions orderActions = new OrderActions(this);
    private final SystemActions systemActions = new SystemActions(this);
    private HttpServer server;

    /** Loads the seed from -Dbackend.seed, else stubs/backend/seed.json under the working directory. */
    public BackendServer() throws IOException {
        this(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    public BackendServer(String seedPath) throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        int port = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on 127.0.0.1:" + port);
    }

    /** Starts on the given port (0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hook: the SMS code last sent to a phone (the phone network's job; here it is only logged). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test hook: the billing service reports this order paid. Nothing in the server calls it. */
    public synchronized void markPaid(String orderId) {
        paidByGateway.add(orderId);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            answer(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        byte[] body = readAll(ex.getRequestBody());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(uri.getRawQuery(), params);
        if (contentType.startsWith("multipart/")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String action = path.substring(path.lastIndexOf('/') + 1);
        Object reply;
        if ("wappaygw.alipay.com".equals(uri.getHost())) {
            reply = "res_error=<err><code>UNPAID</code><msg>unpaid</msg></err>";
        } else if ("api.map.baidu.com".equals(uri.getHost())) { // the map web service's key check: no key is issued
            reply = "{\"status\":200,\"message\":\"APP不存在，AK有误请检查再重试\"}";
        } else if (path.contains("/images/") && images.containsKey(action)) {
            send(ex, 200, "image/jpeg", images.get(action));
            return;
        } else if (path.contains("/images/")) {
            send(ex, 200, "image/png", placeholder(action));
            return;
        } else if (path.endsWith("serviceHtml/htm.htm")) {
            reply = page(db.getString("terms"));
        } else {
            String type = params.getOrDefault("type", "");
            System.out.println("[backend] " + path + " " + type);
            switch (action) {
                case "userAction": reply = userActions.handle(type, params); break;
                case "sellerAction": reply = sellerActions.handle(type, params); break;
                case "orderAction": reply = orderActions.handle(type, params); break;
                case "systemAction": case "newsAction": case "uploadAction":
                    reply = systemActions.handle(type, params, files); break;
                default: reply = null;
            }
        }
        if (reply == null) {
            send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (reply instanceof String) {
            String text = (String) reply;
            send(ex, 200, (text.startsWith("<") ? "text/html" : "text/plain") + ";charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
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

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Reads form fields into params and file parts into files (named by part name and index). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                files.put(name + files.size(), value);
            } else {
                params.put(name, new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** A solid one-colour PNG for a seeded image URL, its colour taken from the name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String page(String html) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>";
    }

    // ---- helpers shared by the action classes ----

    static JSONObject ok() {
        JSONObject o = new JSONObject();
        o.put("status", "1");
        return o;
    }

    static JSONObject ok(String key, Object value) {
        JSONObject o = ok();
        o.put(key, value);
        return o;
    }

    static JSONObject fail(String message) {
        JSONObject o = new JSONObject();
        o.put("status", "0");
        o.put("erroString", message);
        return o;
    }

    /** A table of the store, created empty when the seed has none. */
    JSONArray list(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    List<JSONObject> rows(String name) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list(name).size(); i++) {
            out.add(list(name).getJSONObject(i));
        }
        return out;
    }

    JSONObject find(String name, String key, Object value) {
        for (JSONObject row : rows(name)) {
            if (value != null && String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    JSONObject user(Map<String, String> params) {
        return find("users", "userId", params.get("userId"));
    }

    int nextId(String name, String key) {
        int max = 0;
        for (JSONObject row : rows(name)) {
            max = Math.max(max, row.getIntValue(key));
        }
        return max + 1;
    }

    JSONObject insert(String name, String key, JSONObject row) {
        row.put(key, nextId(name, key));
        list(name).add(row);
        return row;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Stores a base64 image the app uploads and returns its URL; empty data gives "". */
    String saveImage(String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return "";
        }
        String name = "u" + System.nanoTime() + ".jpg";
        images.put(name, Base64.getMimeDecoder().decode(base64));
        return HOST + "/cbbpro/images/" + name;
    }

    /** The page of rows after the one whose key equals lastId ("0" or empty: the first page). */
    static List<JSONObject> pageAfter(List<JSONObject> all, String key, String lastId) {
        int from = 0;
        if (lastId != null && !lastId.isEmpty() && !"0".equals(lastId)) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (lastId.equals(all.get(i).getString(key))) {
                    from = i + 1;
                }
            }
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static String money(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    /** Adds a message for the user: messType 1 wash order, 2 card order, 3 seller; unionId the order or seller. */
    void message(Object userId, int messType, String title, String desc, String unionId) {
        JSONObject m = new JSONObject();
        m.put("userId", userId);
        m.put("messType", messType);
        m.put("messTitle", title);
        m.put("messdesc", desc);
        m.put("unionId", unionId);
        m.put("messCreatetime", now());
        insert("messages", "messId", m);
    }
}
