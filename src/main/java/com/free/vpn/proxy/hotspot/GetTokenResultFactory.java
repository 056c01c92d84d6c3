/*
 * Turns a token string into a holder of its claims map. A parse failure is logged and yields an
 * empty map, so callers still get a holder.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzzp;

import java.util.HashMap;
import java.util.Map;

public abstract class GetTokenResultFactory {
    public static final Logger logger = new Logger("GetTokenResultFactory");

    public static ContentHolder parseTokenClaims(String str) {
        Map map;
        try {
            map = TokenClaimsParser.parseClaims(str);
        } catch (zzzp e) {
            // Only zzzp is caught here. Any other runtime exception from the parser passes up to
            // the caller.
            logger.e("Error parsing token claims", e, new Object[0]);
            map = new HashMap();
        }
        ContentHolder contentHolder = new ContentHolder(21, false);
        contentHolder.value = map;
        return contentHolder;
    }
}
