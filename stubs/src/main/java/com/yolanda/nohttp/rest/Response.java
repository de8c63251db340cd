// Stand-in for NoHttp's Response (com.yolanda.nohttp.rest), written for this project: the parsed
// reply of a request that succeeded.
package com.yolanda.nohttp.rest;

public class Response<T> {

    private final T result;

    Response(T result) {
        this.result = result;
    }

    public T get() {
        return result;
    }
}
