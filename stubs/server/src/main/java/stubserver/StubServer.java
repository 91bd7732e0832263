// Stand-in for the app's backend server (the app's API on ports 8091/8093/8088/8086), for tests and local runs.
// Plain JDK com.sun.net.httpserver + Gson, loopback only; one in-memory store loaded from seed.json and changed by the calls.
// Sign-in: the app sends ACCESS_TOKEN RSA-encrypted with a public key whose private half this stand-in lacks, so a token
//   is an opaque session: a token never seen before belongs to the user who logged in last (see Store.userOf).
// Payment: orders are created and "pay" parameters are issued, but a query always answers unpaid.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** 8091 main and "third", 8093 login, 8088 AI/map/label search, 8086 pay; every route answers on each. */
    public static final int[] PORTS = {8091, 8093, 8088, 8086};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final List<HttpServer> SERVERS = new ArrayList<>();
    private static boolean started;

    private StubServer() {}

    /** Loads the seed and listens on the loopback host of yuezhu.host (127.0.0.1 unset); a second call does nothing. */
    public static synchronized void start() {
        if (started) return;
        InetAddress at;
        try {
            at = InetAddress.getByName(java.net.URI.create(System.getProperty("yuezhu.host", "http://127.0.0.1")).getHost());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (!at.isLoopbackAddress()) throw new IllegalStateException("the stand-in binds loopback only, not " + at);
        Store.load();
        AccountApi.routes();
        HouseApi.routes();
        ServiceApi.routes();
        ExecutorService one = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        try {
            for (int port : PORTS) {
                HttpServer s = HttpServer.create(new InetSocketAddress(at, port), 50);
                s.createContext("/", StubServer::serve);
                s.setExecutor(one); // one thread: requests never interleave on the store
                SERVERS.add(s);
            }
            // started from a daemon thread so the dispatcher threads are daemons and never keep a test JVM alive
            Thread starter = new Thread(() -> SERVERS.forEach(HttpServer::start));
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            SERVERS.forEach(s -> s.stop(0));
            SERVERS.clear();
            throw new IllegalStateException("stand-in server cannot listen on " + at + " ports 8091/8093/8088/8086", e);
        }
        started = true;
    }

    /** Starts the stand-in alone and blocks. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in backend listening on " + System.getProperty("yuezhu.host", "http://127.0.0.1") + " ports 8091 8093 8088 8086");
        Thread.currentThread().join();
    }

    /** The code last sent by Verifi/getYanZheng to this phone (there is no SMS), or null. */
    public static synchronized String sentCode(String phone) {
        String[] c = Store.codes.get(phone);
        return c == null ? null : c[0];
    }

    // ---------------------------------------------------------------- routing

    interface H { Object run(Req r) throws Exception; }

    /** shape of "object" sent with a failure: 'L' [], 'P' {list:[],content:[]}, 'O' {}, 'S' "". */
    record Route(char shape, H h) {}

    /** A path ending in "/" also matches longer paths; the rest becomes Req.tail (the @Path id). */
    static void on(String method, String path, char shape, H h) {
        ROUTES.put(method + " " + path, new Route(shape, h));
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message, null, false, false); this.code = code; }
    }

    static Fail fail(String message) { return new Fail(0, message); }

    /** A whole reply written as is (login's own envelope, files, pages). */
    record Raw(int status, String type, byte[] body) {
        static Raw json(Object o) { return new Raw(200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    }

    private static void serve(HttpExchange x) {
        try (x) {
            synchronized (StubServer.class) {
                Req r = new Req(x);
                Route route = ROUTES.get(r.method + " " + r.path);
                if (route == null) {
                    for (Map.Entry<String, Route> e : ROUTES.entrySet()) {
                        String k = e.getKey();
                        if (k.endsWith("/") && (r.method + " " + r.path).startsWith(k)) {
                            route = e.getValue();
                            r.tail = URLDecoder.decode(r.path.substring(k.length() - r.method.length() - 1), StandardCharsets.UTF_8);
                        }
                    }
                }
                Object out;
                int status = 200;
                if (route == null) {
                    status = 404;
                    out = env(0, "接口不存在: " + r.method + " /" + r.path, Map.of());
                } else {
                    try {
                        Object o = route.h.run(r);
                        if (o instanceof Raw raw) {
                            send(x, raw.status, raw.type, raw.body, r);
                            return;
                        }
                        out = env(1, r.msg, o);
                    } catch (Fail f) {
                        out = env(f.code, f.getMessage(), empty(route.shape));
                    } catch (RuntimeException e) {
                        out = env(0, "请求参数错误: " + e.getMessage(), empty(route.shape));
                    }
                }
                send(x, status, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8), r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] body, Req r) throws IOException {
        if (type.startsWith("application/json") || type.startsWith("text/html")) // stored links carry ${host} until sent
            body = new String(body, StandardCharsets.UTF_8).replace("${host}", r.host).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
    }

    static Map<String, Object> env(int result, String message, Object object) {
        return m("result", result, "message", message, "object", object == null ? Map.of() : object);
    }

    private static Object empty(char shape) {
        return switch (shape) {
            case 'L' -> List.of();
            case 'P' -> m("list", List.of(), "content", List.of());
            case 'S' -> "";
            default -> Map.of();
        };
    }

    // ---------------------------------------------------------------- shared helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** 1-based page in the {list,total,pageNum,pageSize} shape. */
    static Map<String, Object> listPage(List<?> all, int pageNum, int pageSize) {
        return m("list", slice(all, Math.max(pageNum, 1) - 1, pageSize), "total", all.size(), "pageNum", pageNum, "pageSize", pageSize);
    }

    /** 0-based page in the {content,totalElements,…} shape. */
    static Map<String, Object> contentPage(List<?> all, int number, int size) {
        List<?> c = slice(all, Math.max(number, 0), size);
        int pages = size <= 0 ? 1 : (all.size() + size - 1) / size;
        return m("content", c, "totalElements", all.size(), "totalPages", pages, "number", number, "size", size,
                "numberOfElements", c.size(), "first", number <= 0, "last", number >= pages - 1, "empty", c.isEmpty());
    }

    static <T> List<T> slice(List<T> all, int index, int size) {
        if (size <= 0) size = 10;
        int from = Math.min(index * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    // ---------------------------------------------------------------- request

    static final class Req {
        final String method, path, token, host;
        final Map<String, String> p = new LinkedHashMap<>();
        String tail = "", msg = "操作成功", fileName;
        byte[] file;

        Req(HttpExchange x) throws IOException {
            method = x.getRequestMethod();
            path = x.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String t = x.getRequestHeaders().getFirst("ACCESS_TOKEN");
            token = t == null ? "" : t.trim();
            String h = x.getRequestHeaders().getFirst("Host");
            host = "http://" + (h == null ? "127.0.0.1:" + x.getLocalAddress().getPort() : h);
            form(x.getRequestURI().getRawQuery());
            byte[] body = x.getRequestBody().readAllBytes();
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) multipart(body, type);
            else if (type.contains("json") || text.startsWith("{")) json(text);
            else form(text);
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                if (!k.isEmpty()) p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void json(String s) {
            JsonElement e;
            try { e = JsonParser.parseString(s); } catch (RuntimeException bad) { return; } // then the handler reports what is missing
            if (!e.isJsonObject()) return;
            e.getAsJsonObject().entrySet().forEach(en -> p.put(en.getKey(), en.getValue().isJsonNull() ? ""
                    : en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
        }

        private void multipart(byte[] body, String type) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!b.find()) return;
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
                int he = part.indexOf("\r\n\r\n");
                if (he < 0) continue;
                String head = part.substring(0, he), data = part.substring(he + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (f.find()) {
                    fileName = f.group(1);
                    file = data.getBytes(StandardCharsets.ISO_8859_1);
                } else if (n.find()) {
                    p.put(n.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        String s(String k) { String v = p.get(k); return v == null ? "" : v; }

        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return def; }
        }

        /** Required field: fails with the given text when missing or blank. */
        String need(String k, String message) {
            String v = s(k).trim();
            if (v.isEmpty()) throw fail(message);
            return v;
        }

        Map<String, Object> user() { return Store.userOf(token); }

        Map<String, Object> me() {
            Map<String, Object> u = user();
            if (u == null) throw new Fail(-1, "请先登录");
            return u;
        }
    }
}
