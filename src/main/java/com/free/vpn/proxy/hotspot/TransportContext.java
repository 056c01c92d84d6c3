/*
 * Immutable routing key made of a backend name, optional raw extras and a priority. It comes with
 * content-based equality, a builder factory and a copy-with-new-priority helper.
 */
package com.free.vpn.proxy.hotspot;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /**
     * A new builder always starts at Priority.DEFAULT, so a caller who never sets priority gets
     * that value.
     */
    public static ThreadPolicy builder() {
        ThreadPolicy threadPolicy = new ThreadPolicy(4);
        threadPolicy.priority = Priority.DEFAULT;
        return threadPolicy;
    }

    /**
     * Copies the backend name and the same extras array into a fresh builder. A null priority
     * throws NullPointerException instead of producing a context.
     */
    public final TransportContext withPriority(Priority priority) {
        ThreadPolicy builder = builder();
        builder.setBackendName(this.backendName);
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        builder.priority = priority;
        builder.extras = this.extras;
        return builder.build();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportContext) {
            TransportContext transportContext = (TransportContext) obj;
            if (this.backendName.equals(transportContext.backendName)) {
                // Extras are compared byte by byte with Arrays.equals, so two null arrays are
                // equal, and so are two arrays with the same bytes.
                return Arrays.equals(this.extras, transportContext.extras) && this.priority.equals(transportContext.priority);
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // This combines name, then extras content, then priority, using the same parts as equals.
        return this.priority.hashCode() ^ ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras)) * 1000003);
    }

    public final String toString() {
        String str;
        byte[] bArr = this.extras;
        if (bArr == null) {
            str = "";
        } else {
            // Flag 2 is Base64.NO_WRAP, so the extras appear on one line. Null extras appear as an
            // empty string.
            str = Base64.encodeToString(bArr, 2);
        }
        StringBuilder sb = new StringBuilder("TransportContext(");
        sb.append(this.backendName);
        sb.append(", ");
        sb.append(this.priority);
        sb.append(", ");
        return StringFormat.finish(sb, str, ")");
    }
}
