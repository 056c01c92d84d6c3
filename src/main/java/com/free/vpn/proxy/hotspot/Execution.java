/*
 * Immutable value class holding the threads, exception, exit info, signal and binaries of one
 * execution. It defines equals, hashCode and toString over those five fields. threads, exception
 * and appExitInfo are compared and hashed null-safely, while signal and binaries are dereferenced
 * directly and so must be non-null.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

public final class Execution extends pa0 {
    public final List binaries;
    public final da0 appExitInfo;
    public final List threads;
    public final uf signal;
    public final BaseMarker exception;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Fields are compared in the order threads, exception, appExitInfo, then signal and
        // binaries, and the first mismatch returns false.
        if (obj instanceof pa0) {
            Execution execution = (Execution)obj;
            if (threads == null ? execution.threads == null : threads.equals(execution.threads)) {
                if (exception == null ? execution.exception == null : exception.equals(execution.exception)) {
                    if (appExitInfo == null ? execution.appExitInfo == null : appExitInfo.equals(execution.appExitInfo)) {
                        if (!signal.equals(execution.signal) || !binaries.equals(execution.binaries)) {
                            return false;
                        }
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        List list = this.threads;
        int i = 0;
        // Each step XORs the running value with the next field's hash and multiplies by 1000003,
        // and a null field contributes 0. The seed 0xF4243 equals that same multiplier.
        int hashCode = (0xF4243 ^ (list == null ? 0 : list.hashCode())) * 1000003;
        BaseMarker baseMarker = this.exception;
        int hashCode2 = baseMarker == null ? 0 : baseMarker.hashCode();
        da0 appExitInfo = this.appExitInfo;
        if (appExitInfo != null) {
            i = appExitInfo.hashCode();
        }
        return ((1000003 * (hashCode2 ^ hashCode) ^ i) * 1000003 ^ this.signal.hashCode()) * 1000003 ^ this.binaries.hashCode();
    }

    @Override
    public final String toString() {
        return "Execution{threads=" + this.threads + ", exception=" + this.exception + ", appExitInfo=" + this.appExitInfo + ", signal=" + this.signal + ", binaries=" + this.binaries + "}";
    }

    /**
     * The exception parameter is declared as tf but is stored in a BaseMarker field.
     */
    public Execution(List threads, tf exception, da0 appExitInfo, uf signal, List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
