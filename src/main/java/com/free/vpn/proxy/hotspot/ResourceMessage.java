/*
 * A stateless message spec: every instance equals every other, and hashCode and toString both use
 * the same fixed resource id.
 */
package com.free.vpn.proxy.hotspot;

public final class ResourceMessage implements MessageSpec {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceMessage)) {
			return false;
		}
        return true;
    }

    @Override
    public final int hashCode() {
        return 2132083966;
    }

    @Override
    public final String toString() {
        return "Message(messageRes=2132083966)";
    }
}
