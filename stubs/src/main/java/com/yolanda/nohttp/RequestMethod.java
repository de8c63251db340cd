// Stand-in for NoHttp's RequestMethod (com.yolanda.nohttp), written for this project: the HTTP
// methods a Request can be sent with.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET,
    POST
}
