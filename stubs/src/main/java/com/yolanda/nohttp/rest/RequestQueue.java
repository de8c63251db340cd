// Stand-in for NoHttp's RequestQueue (com.yolanda.nohttp.rest), written for this project: sends
// each request over HttpURLConnection on one background thread, in the order added, and delivers
// the callbacks on the main looper. When the system property api.server is set (for example
// http://127.0.0.1:4567), every request goes to that server with the path and query of the URL as
// written; unset, to the URL as written.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {

    /**
     * Requests run one at a time on a single daemon thread, so a slow request holds back every one
     * queued after it; NoHttp's default queue runs several requests at once, so there they can
     * finish out of order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "NoHttp-worker");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Queues the request. onStart, then onSucceed or onFailed, then onFinish run later on the main
     * thread, each with the given what; none runs once the request is canceled.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    return;
                }
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                long start = System.currentTimeMillis();
                int code = -1;
                T result = null;
                Exception failure = null;
                try {
                    HttpURLConnection connection = open(request);
                    try {
                        code = connection.getResponseCode();
                        if (code >= 400) {
                            throw new IOException("服务器错误（HTTP " + code + "）");
                        }
                        String body = read(connection);
                        try {
                            result = request.parseResponse(body);
                        } catch (Exception e) {
                            throw new IOException("数据解析失败：" + e.getMessage(), e);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    // A failure reaches onFailed as the caught exception, or wrapped in an
                    // IOException when it has no message, rather than as one of NoHttp's own error
                    // classes such as TimeoutError, so callers cannot tell the kind of failure
                    // apart by its class here.
                    failure = e.getMessage() != null ? e : new IOException("网络连接失败：" + e, e);
                }
                final long millis = System.currentTimeMillis() - start;
                final int responseCode = code;
                final Exception exception = failure;
                final Response<T> response = new Response<>(result);
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        if (exception == null) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, request.url(), null, exception, responseCode, millis);
                        }
                    }
                });
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    private void post(final Request<?> request, final Runnable callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    callback.run();
                }
            }
        });
    }

    private static HttpURLConnection open(Request<?> request) throws IOException {
        String form = encode(request.params);
        String target = route(request.url());
        boolean post = request.method() == RequestMethod.POST;
        if (!post && !form.isEmpty()) {
            target += (target.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod(request.method().name());
        connection.setRequestProperty("Accept", "application/json");
        request.headers().addTo(connection);
        if (post) {
            byte[] body = form.getBytes("UTF-8");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
        }
        return connection;
    }

    /**
     * The URL as written, or, with api.server set, that server with the written path and query.
     */
    private static String route(String url) throws IOException {
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + new URL(url).getFile();
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return form.toString();
    }

    private static String read(HttpURLConnection connection) throws IOException {
        String charset = "UTF-8";
        String type = connection.getContentType();
        if (type != null) {
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    charset = part.substring("charset=".length()).replace("\"", "");
                }
            }
        }
        InputStream in = connection.getInputStream();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), charset);
        } finally {
            in.close();
        }
    }
}
