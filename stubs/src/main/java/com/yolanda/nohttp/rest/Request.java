// Stand-in for NoHttp's Request (com.yolanda.nohttp.rest), written for this project: a URL, a
// method, form parameters and headers; RequestQueue sends it and parseResponse turns the reply
// body into the result.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    final Map<String, String> params = new LinkedHashMap<>();
    private final Headers headers = new Headers();
    private volatile boolean canceled;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    protected abstract T parseResponse(String body) throws Exception;

    /**
     * Sets a form parameter; a null value is sent as an empty one.
     */
    public void add(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    public void add(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        params.put(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        params.put(key, String.valueOf(value));
    }

    public void add(String key, float value) {
        params.put(key, String.valueOf(value));
    }

    public void add(String key, boolean value) {
        params.put(key, String.valueOf(value));
    }

    public Headers headers() {
        return headers;
    }

    /**
     * A canceled request delivers no further callback.
     */
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * The URL as written by the caller.
     */
    public String url() {
        return url;
    }

    RequestMethod method() {
        return method;
    }
}
