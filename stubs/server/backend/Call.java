// Stand-in for the app's backend: one request as the handlers see it (parameters from the query
// string and the form body, the cookies, the user the token names).
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: method, path, parameters (query and form body, UTF-8) and cookies. */
public final class Call {

    public final String method;
    public final String path;
    private final BackendServer server;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<String> cookieHeaders;
    /** Session id handed out with this reply when the request carried none. */
    final String newSession;

    Call(BackendServer server, String method, String path, String rawQuery, byte[] formBody,
            List<String> cookieHeaders) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.cookieHeaders = cookieHeaders == null ? Collections.<String>emptyList() : cookieHeaders;
        parseForm(rawQuery);
        if (formBody != null && formBody.length > 0) {
            parseForm(new String(formBody, StandardCharsets.UTF_8));
        }
        newSession = cookie(BackendServer.SESSION_COOKIE) == null ? server.randomHex(24) : null;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** The parameter as sent, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter trimmed, or def when it was not sent. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v.trim();
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The parameter as an int ("2" or "2.0"), or def when it is missing or not a number. */
    public int intParam(String name, int def) {
        String v = param(name, "");
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The parameter as a double (the app sends doubles as "1200.0"), or def. */
    public double doubleParam(String name, double def) {
        String v = param(name, "");
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page asked for under this parameter name; pages start at 1. */
    public int page(String name) {
        return Math.max(1, intParam(name, 1));
    }

    /** The logged-in user that the token parameter names, or null (logged out: "" or none). */
    public User user() {
        return server.users.byToken(param("token"));
    }

    /** The value of the named cookie in any of the Cookie headers, or null. */
    public String cookie(String name) {
        for (String header : cookieHeaders) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                    return part.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    /** The keys the captcha of this request's session is kept under (see {@link #cookieKeys(List)}). */
    List<String> cookieKeys() {
        List<String> keys = cookieKeys(cookieHeaders);
        if (newSession != null) {
            keys.add(newSession);
        }
        return keys;
    }

    /**
     * The session keys of these Cookie headers: each value of the session cookie; else the whole
     * header text, whatever the app put there; else "" (no cookie at all).
     */
    static List<String> cookieKeys(List<String> headers) {
        List<String> keys = new ArrayList<>();
        StringBuilder whole = new StringBuilder();
        for (String header : headers) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(BackendServer.SESSION_COOKIE)) {
                    keys.add(part.substring(eq + 1).trim());
                }
            }
            if (!header.trim().isEmpty()) {
                whole.append(whole.length() == 0 ? "" : "; ").append(header.trim());
            }
        }
        if (keys.isEmpty()) {
            keys.add(whole.toString());
        }
        return keys;
    }

    /** The parameters for the log line; long values (Base64 images) are cut short. */
    String describeParams() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : params.entrySet()) {
            String v = e.getValue();
            sb.append(sb.length() > 1 ? ", " : "").append(e.getKey()).append('=')
                    .append(v.length() > 40 ? v.substring(0, 40) + "…(" + v.length() + ")" : v);
        }
        return sb.append('}').toString();
    }
}
