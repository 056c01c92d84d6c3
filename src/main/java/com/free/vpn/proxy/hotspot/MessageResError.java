/*
 * Value type wrapping an int message resource id. equals, hashCode and toString all derive from
 * that single id.
 */
package com.free.vpn.proxy.hotspot;

public final class MessageResError implements MessageSpec {
    public final int messageRes;

    public MessageResError(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof MessageResError) && this.messageRes == ((MessageResError) other).messageRes;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so equal ids always hash alike, consistent with equals.
        return this.messageRes;
    }

    @Override
    public final String toString() {
        // Text is built by StringFormat from the id with the given prefix and suffix strings.
        return StringFormat.concatIntTwoStrings(this.messageRes, "Error(messageRes=", ")");
    }
}
