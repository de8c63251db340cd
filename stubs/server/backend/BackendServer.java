// Stand-in for the app's backend: a small HTTP server on the JDK's com.sun.net.httpserver that
// answers the app's requests from state kept in memory. Tests and the start run it in their own
// JVM; the NoHttp stand-in sends every request to it when the system property api.server is set.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. The path alone decides which handler answers (hosts are ignored); each
 * area of the app (one class each) registers its own paths in its register(). State lives in
 * memory: the shared user store, the SMS codes "sent", and each area's own maps. Requests are
 * handled one at a time.
 */
public final class BackendServer {

    /** Name of the session cookie handed out with Set-Cookie. */
    public static final String SESSION_COOKIE = "sid";
    /** A phone may be sent one SMS code of a kind per minute (the app counts down 60 s). */
    public static final long SMS_INTERVAL_MS = 60000;
    /** An SMS code can be used for ten minutes. */
    public static final long SMS_VALID_MS = 10 * 60000;
    /** The customer-service line, as the profile replies show it and as it is dialled. */
    public static final String SERVICE_PHONE = "400-800-6655";
    public static final String SERVICE_TEL = "4008006655";

    /** Answers one request: a JSONObject for a JSON reply, or an {@link Area.Raw} for other bodies. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    public final Users users = new Users(this);

    public final LoginApi login;
    public final OilApi oil;
    public final PhoneApi phone;
    public final TravelApi travel;
    public final AccountApi account;
    public final ContentApi content;
    public final HomeApi home;

    final Random random = new Random();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private static final class Sms {
        final String code;
        final long sentAt;
        boolean used;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    public BackendServer() {
        // The captcha is drawn with java.awt; no display is needed or wanted.
        System.setProperty("java.awt.headless", "true");
        login = new LoginApi(this);
        oil = new OilApi(this);
        phone = new PhoneApi(this);
        travel = new TravelApi(this);
        account = new AccountApi(this);
        content = new ContentApi(this);
        home = new HomeApi(this);
        for (Area area : Arrays.asList(login, oil, phone, travel, account, content, home)) {
            area.register();
        }
    }

    /**
     * Adds a path. A path ending in "/*" answers every path under it (for example
     * "/v1/index/html5/id/*").
     */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The handler added for exactly this path so far, or null (to pass on what one area leaves). */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        log("listening on " + url());
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** For example http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * Wall-clock time in ms. Instant is used rather than System.currentTimeMillis, which
     * Robolectric rewrites to its paused clock in the classes it loads (and resets between tests).
     */
    public long now() {
        return Instant.now().toEpochMilli();
    }

    /** Unix seconds, the unit of the timestamps in the replies. */
    public long nowSeconds() {
        return now() / 1000;
    }

    // ---------------------------------------------------------------- SMS

    /**
     * Makes a new random code for (phone, kind) and "sends" it by printing it to the log, as a
     * development SMS gateway would. Returns null when sent, or the reason it was refused.
     */
    public synchronized String sendSms(String phone, String kind) {
        String key = phone + "#" + kind;
        Sms old = smsCodes.get(key);
        long now = now();
        if (old != null && now - old.sentAt < SMS_INTERVAL_MS) {
            return "发送过于频繁，请" + ((SMS_INTERVAL_MS - (now - old.sentAt)) / 1000 + 1) + "秒后再试";
        }
        String code = randomDigits(6);
        smsCodes.put(key, new Sms(code, now));
        lastSms.put(phone, code);
        log("SMS to " + phone + " (" + kind + "): 您的验证码是" + code + "，10分钟内有效");
        return null;
    }

    /** True when code is the live code last sent for (phone, kind); a matching code is used up. */
    public synchronized boolean checkSms(String phone, String kind, String code) {
        Sms sms = smsCodes.get(phone + "#" + kind);
        if (sms == null || sms.used || code == null || !sms.code.equals(code.trim())
                || now() - sms.sentAt > SMS_VALID_MS) {
            return false;
        }
        sms.used = true;
        return true;
    }

    // ---------------------------------------------------------------- test access

    /** The last SMS code sent to this phone (any kind), as the gateway's log shows it; or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /**
     * The text of the captcha last drawn for this Cookie header (as the app sends it), or null.
     */
    public synchronized String captchaText(String cookieHeader) {
        return login.captchaFor(Call.cookieKeys(cookieHeader == null
                ? Collections.<String>emptyList() : Arrays.asList(cookieHeader)));
    }

    /** Makes a user directly (no SMS), ready to log in with this phone and password. */
    public synchronized User addUser(String phone, String password) {
        return users.add(phone, password);
    }

    // ---------------------------------------------------------------- plumbing

    void log(String line) {
        System.out.println("[backend] " + line);
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    String randomHex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append("0123456789abcdef".charAt(random.nextInt(16)));
        }
        return sb.toString();
    }

    private Route find(String path) {
        Route route = routes.get(path);
        String best = null;
        if (route == null) {
            for (String p : routes.keySet()) {
                if (p.endsWith("/*") && path.startsWith(p.substring(0, p.length() - 1))
                        && (best == null || p.length() > best.length())) {
                    best = p;
                }
            }
            if (best != null) {
                route = routes.get(best);
            }
        }
        return route;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Call call = new Call(this, ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(),
                    contentType != null && contentType.toLowerCase().contains("multipart") ? null : body,
                    ex.getRequestHeaders().get("Cookie"));
            Object reply;
            String summary;
            synchronized (this) {
                Route route = find(call.path);
                try {
                    reply = route == null
                            ? Area.reply(404, "接口不存在: " + call.path, null)
                            : route.handle(call);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Area.reply(500, "服务器错误: " + e, null);
                }
            }
            byte[] out;
            String type;
            if (reply instanceof Area.Raw) {
                type = ((Area.Raw) reply).type;
                out = ((Area.Raw) reply).body;
                summary = type + ", " + out.length + " bytes";
            } else {
                JSONObject json = (JSONObject) reply;
                type = "application/json; charset=utf-8";
                out = json.toString().getBytes(StandardCharsets.UTF_8);
                summary = json.optInt("code") + " " + json.optString("message");
            }
            log(call.method + " " + call.path + " " + call.describeParams() + " -> " + summary);
            if (call.newSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + call.newSession + "; Path=/");
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } catch (RuntimeException | IOException | Error e) {
            e.printStackTrace();
            throw e;
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** The shared user store. */
    public static final class Users {
        private final BackendServer server;
        private final Map<String, User> byUid = new LinkedHashMap<>();
        private int nextUid = 10001;

        Users(BackendServer server) {
            this.server = server;
        }

        public synchronized User add(String phone, String password) {
            User u = new User(String.valueOf(nextUid++), phone, password);
            u.createTime = server.nowSeconds();
            byUid.put(u.uid, u);
            return u;
        }

        public synchronized User byPhone(String phone) {
            if (phone == null || phone.isEmpty()) {
                return null;
            }
            for (User u : byUid.values()) {
                if (phone.equals(u.phone)) {
                    return u;
                }
            }
            return null;
        }

        /** The user whose current token this is; null for "" or no token (logged out). */
        public synchronized User byToken(String token) {
            if (token == null || token.isEmpty()) {
                return null;
            }
            for (User u : byUid.values()) {
                if (token.equals(u.token)) {
                    return u;
                }
            }
            return null;
        }

        public synchronized User byUid(String uid) {
            return uid == null ? null : byUid.get(uid);
        }

        /** Hands out a new token to the user (the one later requests send) and returns it. */
        public synchronized String login(User u) {
            u.token = server.randomHex(32);
            return u.token;
        }

        public synchronized List<User> all() {
            return new ArrayList<>(byUid.values());
        }
    }
}
