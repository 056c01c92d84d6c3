/*
 * Holds a billing response code and debug message; toString renders the code through a library
 * lookup, followed by the message.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.gms.internal.play_billing.zze;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    @Override
    public final String toString() {
        return GeneralUtils.INSTANCE.concat("Response Code: ", zze.zzi(this.responseCode), ", Debug Message: ", this.debugMessage);
    }
}
