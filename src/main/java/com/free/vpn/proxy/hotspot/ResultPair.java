/*
 * Immutable pair of a boolean flag and an AccountInfo payload.
 */
package com.free.vpn.proxy.hotspot;

public final class ResultPair {

    public final boolean flag;
    public final AccountInfo payload;

    public ResultPair(boolean flag, AccountInfo payload) {
        this.flag = flag;
        this.payload = payload;
    }
}
