package com.fenlevik.app;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.User;
import billing.PayService;

import com.fenlevik.app.bean.RUserInfoBean;
import com.fenlevik.app.service.SharedInfo;
import com.google.gson.Gson;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the tests and the start: one server, started on first use, with the
 * system property api.server pointing the app's NoHttp stand-in at it.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /** The running server; the first call starts it and sets api.server. */
    public static synchronized BackendServer server() {
        if (server == null) {
            BackendServer s = new BackendServer();
            try {
                s.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.server", s.url());
            server = s;
        }
        return server;
    }

    /**
     * Loads the captcha image with this Cookie header, as the app's image loader does (it is not
     * routed under Robolectric), and returns the text it shows.
     */
    public static String captcha(String cookie) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(server().url()
                + "/new_captcha.html?height=32&width=150&font_size=18").openConnection();
        if (cookie != null && !cookie.isEmpty()) {
            con.setRequestProperty("Cookie", cookie);
        }
        InputStream in = con.getInputStream();
        byte[] buf = new byte[8192];
        while (in.read(buf) > 0) {
            // the image itself is not needed
        }
        in.close();
        return server().captchaText(cookie);
    }

    /**
     * Makes the user on the server (once) and logs the app in as that user through the password
     * login path, storing the reply in SharedInfo as a login does. Returns the server's user.
     */
    public static User login(String phone) throws IOException {
        User user = server().users.byPhone(phone);
        if (user == null) {
            user = server().addUser(phone, "abc12345");
        }
        HttpURLConnection con = (HttpURLConnection) new URL(server().url() + "/v1/login/login").openConnection();
        con.setDoOutput(true);
        OutputStream out = con.getOutputStream();
        out.write(("phone=" + phone + "&password=" + user.password).getBytes(StandardCharsets.UTF_8));
        out.close();
        String reply = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        SharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(reply, RUserInfoBean.class));
        return user;
    }

    /**
     * Runs the paused main looper until the condition holds or about ten seconds pass, so replies
     * from the server reach the screens. Returns whether it holds. (Steps are counted: in the
     * sandbox System's clock is Robolectric's and does not move while we sleep.)
     */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Makes the payment stand-in's next payments go through (true) or not (false). */
    public static void setPaid(boolean paid) throws ReflectiveOperationException {
        Field field = PayService.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    /**
     * Takes the app off the network (false: each request then fails to connect, as with no
     * connection) or puts it back on the backend stand-in (true).
     */
    public static void setOnline(boolean online) throws IOException {
        String url = server().url();
        if (!online) {
            try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                url = "http://127.0.0.1:" + closed.getLocalPort();
            }
        }
        System.setProperty("api.server", url);
    }
}
