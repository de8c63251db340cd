// Stand-in for the app's backend: the base of its areas (one class each, with its own
// paths and state) and the reply builders they share.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * One area of the backend. Its register() adds its paths with server.route(path, handler); each
 * handler computes its reply from the Call and the stored state.
 *
 * Two reply conventions, chosen per path: ok/fail answer code 200 or 0 with
 * "message"; legacyOk/legacyFail answer code 1 or 0 with "str". Every reply carries both
 * "message" and "str". Lists in replies are always present, [] when empty.
 */
public abstract class Area {

    protected final BackendServer server;

    protected Area(BackendServer server) {
        this.server = server;
    }

    /** Adds this area's paths. */
    protected abstract void register();

    /** A body that is not JSON (an image, a page). */
    public static final class Raw {
        public final String type;
        public final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static JSONObject reply(int code, String text, Object data) {
        try {
            JSONObject o = new JSONObject();
            o.put("code", code);
            o.put("message", text);
            o.put("str", text);
            if (data != null) {
                o.put("data", data);
            }
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Success in the new convention: code 200, message, data (left out when null). */
    protected static JSONObject ok(String message, Object data) {
        return reply(200, message, data);
    }

    /** Failure in the new convention: code 0 and the message the screen toasts. */
    protected static JSONObject fail(String message) {
        return reply(0, message, null);
    }

    /** Success in the legacy convention: code 1, str, data (left out when null). */
    protected static JSONObject legacyOk(String str, Object data) {
        return reply(1, str, data);
    }

    /** Failure in the legacy convention: code 0 and the str the screen toasts. */
    protected static JSONObject legacyFail(String str) {
        return reply(0, str, null);
    }

    /** An HTML page (for the paths the app opens in a web view). */
    protected static Raw html(String page) {
        return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * One page of rows: pages start at 1; a page past the end is [] (the app stops there).
     */
    protected static JSONArray page(List<?> rows, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < rows.size() && i < Math.max(page, 1) * size; i++) {
            out.put(rows.get(i));
        }
        return out;
    }

    /** Eleven digits starting with 1, as the app's phone fields hold. */
    protected static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }
}
