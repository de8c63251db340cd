package com.fenlevik.app.nohttp;

import com.yolanda.nohttp.rest.Response;

/**
 * Reply callbacks of one request sent through CallServer. All run on the main thread; `what` is
 * the code the request was added with.
 */
public interface HttpListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    /**
     * The exception always carries a message.
     */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);
}
