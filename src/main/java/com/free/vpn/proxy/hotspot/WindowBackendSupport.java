/*
 * Reports that no window backend is available, whatever backend object is passed.
 */
package com.free.vpn.proxy.hotspot;

import androidx.window.layout.adapter.WindowBackend;

public abstract class WindowBackendSupport {
    public static boolean hasWindowBackend(WindowBackend windowBackend) {
        return false;
    }
}
