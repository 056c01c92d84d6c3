// Stand-in for Firebase Authentication's internal parse failure (firebase-auth is not served): the
// exception that a token's claims could not be read (GetTokenResultFactory, TokenClaimsParser).
package com.google.android.gms.internal.firebase_auth_api;

public class zzzp extends Exception {
    public zzzp(String message, Throwable cause) {
        super(message, cause);
    }
}
