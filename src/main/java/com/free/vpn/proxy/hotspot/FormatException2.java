/*
 * Checked IOException subtype that carries only a message string.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class FormatException2 extends IOException {

    public FormatException2(String str) {

        super(str);
    }
}
