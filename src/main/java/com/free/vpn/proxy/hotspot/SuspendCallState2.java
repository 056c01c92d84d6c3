package com.free.vpn.proxy.hotspot;

import io.ktor.serialization.ContentConverterKt;
import io.ktor.util.reflect.TypeInfo;
import kotlin.coroutines.Continuation;

public final class SuspendCallState2 extends InterceptedContinuationBase {

    public ChannelEndpoint owner;
    public TypeInfo flow;
    public Object result;
    public int label;

    public SuspendCallState2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this continuation as resumed, so deserialize continues from the
        // saved label instead of starting over.
        this.label |= (int) 0x80000000;
        return ContentConverterKt.deserialize(null, null, null,
                null, this);
    }
}
