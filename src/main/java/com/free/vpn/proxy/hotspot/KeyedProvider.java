package com.free.vpn.proxy.hotspot;

import kotlin.jvm.functions.Function1;

public interface KeyedProvider {
    void bind(Object obj, ChannelOwner owner);

    Object execute(Function1 function1);

    AttributeKey2 getKey();
}
