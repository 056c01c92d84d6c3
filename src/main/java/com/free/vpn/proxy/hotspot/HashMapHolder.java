/*
 * Holds one HashMap in a final field; the constructor argument only picks a branch, and each
 * branch stores a new empty map.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;

public final class HashMapHolder {

    public final HashMap maps;

    public HashMapHolder(int i) {
        switch (i) {
            case 1:
                maps = new HashMap();
                break;

            default:
                maps = new HashMap();
                new HashMap();
                break;
        }
    }
}
