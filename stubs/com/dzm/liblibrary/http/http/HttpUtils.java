// Stand-in for the dzm base library's HTTP helpers.
package com.dzm.liblibrary.http.http;

import java.io.IOException;

import okhttp3.Request;
import okio.Buffer;

public class HttpUtils {
    /** The request's body as text, empty when it has none. */
    public static String d(Request request) throws IOException {
        if (request.body() == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }
}
