/*
 * Value implementation of ExternalPrivacyContext that wraps one ExternalPRequestContext. Its
 * equality, hash and text form depend only on that wrapped value.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;
import com.google.android.datatransport.cct.internal.ExternalPrivacyContext;

public final class ExternalPrivacyContextValue extends ExternalPrivacyContext{
    private final ExternalPRequestContext prequest;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalPrivacyContext) {
            // The other object's prequest is read by casting it to this class, so the two wrapped
            // values are compared directly.
            ExternalPRequestContext other = ((ExternalPrivacyContextValue) ((ExternalPrivacyContext) obj)).prequest;
            if (!this.prequest.equals(other)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both this method and equals call methods on prequest, so prequest must be non-null.
        return (this.prequest.hashCode() ^ 1000003);
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }

    @Override
    public final ExternalPRequestContext getPrequest() {
        return this.prequest;
    }

    /**
     * prequest is stored as given, without a copy or a null check.
     */
    public ExternalPrivacyContextValue(ExternalPRequestContext prequest) {
        this.prequest = prequest;
    }
}
