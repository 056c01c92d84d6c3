package com.free.vpn.proxy.hotspot;

/**
 * Builder of a TransportContext (TransportContext.builder() makes it with kind 4): backend name and
 * priority are required, extras may stay null.
 */
public final class ThreadPolicy {
    public final int kind;
    public String backendName;
    public byte[] extras;
    public Priority priority;

    public ThreadPolicy(int kind) {
        this.kind = kind;
    }

    public final void setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
    }

    public final TransportContext build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties:"
                    + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
        }
        return new TransportContext(backendName, extras, priority);
    }
}
