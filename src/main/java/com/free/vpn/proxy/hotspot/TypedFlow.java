/*
 * Flow that wraps an upstream flow. When collected, it collects the upstream through a collector
 * built from the downstream collector and the stored value, and kind chooses that collector and
 * the type value is cast to. Kinds 0 to 7 and the default branch use FlowCollector2 with a numeric
 * tag, while kind 8 uses AccountStateCollector. Every branch passes COROUTINE_SUSPENDED through
 * unchanged and turns any other result into Unit, which follows the usual suspend-return
 * convention.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TypedFlow implements Flow {

    public TypedFlow(Flow flow, Object value, int kind) {
        this.value = value;
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation) {
        int kind = this.kind;
        Flow flow = this.flow;
        switch (kind) {
            // Kinds 0 to 7 pass kind + 1 as the FlowCollector2 tag; for example, kind 2 builds
            // FlowCollector2(3, ...) with value as an Integer. A value of any other type fails
            // with ClassCastException.
            case 0:
                Object result =
                        flow.collect(new FlowCollector2(1, flowcollector, (ConfigEntry) value), continuation);
                // COROUTINE_SUSPENDED means the caller must suspend; any other result means
                // collection has finished and is reported as Unit, the same as in each branch
                // below.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            case 1:
                Object collect = flow.collect(new FlowCollector2(2, flowcollector, (String) value), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 2:
                Object collect2 = flow.collect(new FlowCollector2(3, flowcollector, (Integer) value), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            case 3:
                Object collect3 = flow.collect(new FlowCollector2(4, flowcollector, (Long) value), continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
            case 4:
                Object collect4 = flow.collect(new FlowCollector2(5, flowcollector, (Float) value), continuation);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect4 = Unit.INSTANCE;
                }
                return collect4;
            case 5:
                Object collect5 = flow.collect(new FlowCollector2(6, flowcollector, (Boolean) value), continuation);
                if (collect5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect5 = Unit.INSTANCE;
                }
                return collect5;
            case 6:
                // Only this branch casts the upstream itself, so for kind 6 the flow must be an
                // IndexedCollectFlow.
                Object collect6 = ((IndexedCollectFlow) flow).collect(new FlowCollector2(7, flowcollector, (ProcessingManager) value), continuation);
                if (collect6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect6 = Unit.INSTANCE;
                }
                return collect6;
            case 7:
                Object collect7 = flow.collect(new FlowCollector2(8, flowcollector, (Class) value), continuation);
                if (collect7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect7 = Unit.INSTANCE;
                }
                return collect7;
            case 8:
                // The one branch without FlowCollector2: it wraps the collector and a
                // SettingsStore value in an AccountStateCollector.
                Object collect8 = flow.collect(new AccountStateCollector(flowcollector, (SettingsStore) value), continuation);
                if (collect8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect8 = Unit.INSTANCE;
                }
                return collect8;
            default:
                // Kind 9 and any unlisted kind end up here, with tag 9 and a VpnConnector value.
                Object collect9 = flow.collect(new FlowCollector2(9, flowcollector, (VpnConnector) value), continuation);
                if (collect9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect9 = Unit.INSTANCE;
                }
                return collect9;
        }
    }

    /**
     * Fixed at construction, and value must have the type that this kind's branch casts it to.
     */
    public final int kind;
    public final Object value;
    public final Flow flow;
}
