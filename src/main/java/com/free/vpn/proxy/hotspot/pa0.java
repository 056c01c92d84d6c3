package com.free.vpn.proxy.hotspot;

/**
 * The base of a crash report's execution value (Execution: threads, exception, app exit info,
 * signal, binaries), under the name the files give it; no file reads a member of it.
 */
public abstract class pa0 {
}
