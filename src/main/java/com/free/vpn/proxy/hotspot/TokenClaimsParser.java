package com.free.vpn.proxy.hotspot;

import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzzp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Reads the claims of an ID token: the JSON object in the token's second, base64url part. */
public final class TokenClaimsParser {
    private TokenClaimsParser() {
    }

    public static Map<String, Object> parseClaims(String token) throws zzzp {
        try {
            String[] parts = token.split("\\.");
            if (parts.length < 2) {
                throw new IllegalArgumentException("Invalid token: no claims part");
            }
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            Map<String, Object> claims = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                claims.put(key, value == JSONObject.NULL ? null : value);
            }
            return claims;
        } catch (Exception e) {
            throw new zzzp("Failed to parse token claims", e);
        }
    }
}
