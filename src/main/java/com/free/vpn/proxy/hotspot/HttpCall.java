/*
 * A cloneable HTTP call around an OkHttp request. It runs through execute, or through enqueue with
 * a Retrofit callback, and can be cancelled.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Callback;
import retrofit2.Response;

public interface HttpCall<T> extends Cloneable {
    Request request();
    Response execute() throws IOException;
    void enqueue(Callback callback);
    void cancel();
    boolean isCanceled();
    HttpCall clone();
}
