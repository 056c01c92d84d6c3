package com.free.vpn.proxy.hotspot;

import java.io.IOException;

/**
 * Writes four process fields under fixed key names. The names form the encoded schema, so renaming
 * one changes the output.
 */
public final class ProcessInfoEncoder implements vd2 {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final zx0 PROCESS_NAME_KEY = zx0.a("processName");
    public static final zx0 PID_KEY = zx0.a("pid");
    public static final zx0 IMPORTANCE_KEY = zx0.a("importance");
    public static final zx0 DEFAULT_PROCESS_KEY = zx0.a("defaultProcess");

    @Override
    public void a(Object obj, Object obj2) throws IOException {
        qa0 process = (qa0)obj;
        wd2 context = (wd2)obj2;
        // Only zf instances are accepted; any other qa0 type throws ClassCastException.
        zf details = (zf)process;
        context.f(PROCESS_NAME_KEY, details.a);
        context.c(PID_KEY, details.b);
        context.c(IMPORTANCE_KEY, details.c);
        context.b(DEFAULT_PROCESS_KEY, details.d);
    }
}
