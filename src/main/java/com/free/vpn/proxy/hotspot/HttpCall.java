package com.free.vpn.proxy.hotspot;

import java.io.IOException;

import okhttp3.Request;

/**
 * execute blocks and may throw IOException; enqueue reports through the callback instead.
 */
public interface HttpCall<T> extends Cloneable {
    Request request();
    HttpResponse execute() throws IOException;
    void enqueue(HttpCallback callback);
    void cancel();
    boolean isCanceled();
    HttpCall clone();
}
