/*
 * Contract for a component identified by an AttributeKey2. It can be bound to a Ktor HttpClient
 * and can run a supplied function.
 */
package com.free.vpn.proxy.hotspot;

import io.ktor.client.HttpClient;
import kotlin.jvm.functions.Function1;

public interface KeyedProvider {
    void bind(Object obj, HttpClient owner);

    Object execute(Function1 function1);

    AttributeKey2 getKey();
}
