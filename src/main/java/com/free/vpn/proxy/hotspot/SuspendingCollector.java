/*
 * Callback that takes a Ktor request builder and a continuation, in suspending-function style.
 */
package com.free.vpn.proxy.hotspot;

import io.ktor.client.request.HttpRequestBuilder;
import kotlin.coroutines.Continuation;

public interface SuspendingCollector {
    Object collect(HttpRequestBuilder requestBuilder, Continuation continuation);
}
