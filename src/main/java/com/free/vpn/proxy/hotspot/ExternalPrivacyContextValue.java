package com.free.vpn.proxy.hotspot;

public final class ExternalPrivacyContextValue extends yw0{
    private final qg prequest;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof yw0) {
            qg other = ((ExternalPrivacyContextValue) ((yw0) obj)).prequest;
            // Equality rests on prequest alone, which must be non-null or equals and hashCode
            // throw.
            if (!this.prequest.equals(other)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal prequests give equal hashes, which keeps hashCode consistent with equals.
        return (this.prequest.hashCode() ^ 1000003);
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }

    public ExternalPrivacyContextValue(qg prequest) {
        this.prequest = prequest;
    }
}
