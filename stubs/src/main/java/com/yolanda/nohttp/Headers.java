// Stand-in for NoHttp's Headers (com.yolanda.nohttp), written for this project: the extra request
// headers of one Request, sent in the order they were added.
package com.yolanda.nohttp;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class Headers {

    private final List<String[]> entries = new ArrayList<>();

    public void add(String name, String value) {
        entries.add(new String[]{name, value == null ? "" : value});
    }

    /**
     * Puts every header on the connection; a name added twice is sent twice.
     */
    public void addTo(URLConnection connection) {
        for (String[] entry : entries) {
            connection.addRequestProperty(entry[0], entry[1]);
        }
    }
}
