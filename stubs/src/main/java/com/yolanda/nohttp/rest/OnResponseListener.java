// Stand-in for NoHttp's OnResponseListener (com.yolanda.nohttp.rest), written for this project:
// the callbacks of RequestQueue.add, all made on the main thread.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    /**
     * @param exception    never null, and its getMessage() is never null
     * @param responseCode the HTTP status, or -1 when no reply came
     */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

    void onFinish(int what);
}
