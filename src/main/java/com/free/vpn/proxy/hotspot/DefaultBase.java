/*
 * Gives BaseWithValue the value 0 from both constructors. The int argument of the second one is
 * ignored.
 */
package com.free.vpn.proxy.hotspot;

public class DefaultBase extends BaseWithValue {

    public DefaultBase() {
        super(0);
    }

    public DefaultBase(int i) {
        super(0);
    }
}
