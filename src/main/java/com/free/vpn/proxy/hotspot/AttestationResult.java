/*
 * Immutable value object that holds up to three attestation tokens, any of which may be null.
 * Equality, hashing and the text form all cover the three fields.
 */
package com.free.vpn.proxy.hotspot;

public final class AttestationResult {
    public final String playIntegrityToken;

    public final String recaptchaEnterpriseToken;

    public final String recaptchaV2Token;

    /**
     * The arguments are reCAPTCHA v2, then Play Integrity, then Enterprise, which is not the order
     * the fields are declared in. Calls must follow this parameter order.
     */
    public AttestationResult(String recaptchaV2Token, String playIntegrityToken, String recaptchaEnterpriseToken) {
        this.recaptchaV2Token = recaptchaV2Token;
        this.playIntegrityToken = playIntegrityToken;
        this.recaptchaEnterpriseToken = recaptchaEnterpriseToken;
    }

    /**
     * Each token is compared with a null check, so two results are equal when each field is null
     * in both or equal as strings.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof AttestationResult) {
            AttestationResult other2 = (AttestationResult) other;
            String v2Token = this.recaptchaV2Token;
            if (v2Token == null ? other2.recaptchaV2Token == null : v2Token.equals(other2.recaptchaV2Token)) {
                String integrityToken = this.playIntegrityToken;
                if (integrityToken == null ? other2.playIntegrityToken == null : integrityToken.equals(other2.playIntegrityToken)) {
                    String enterpriseToken = this.recaptchaEnterpriseToken;
                    if (enterpriseToken == null ? other2.recaptchaEnterpriseToken == null : enterpriseToken.equals(other2.recaptchaEnterpriseToken)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        String v2Token = this.recaptchaV2Token;
        // Fields are folded in the same order as equals, starting from v2. At each step the
        // running value is XORed with the field hash and multiplied by 1000003. A null field adds
        // 0, so an all-null result still hashes the same way each time.
        int hashCode = ((v2Token == null ? 0 : v2Token.hashCode()) ^ 1000003) * 1000003;
        String str = this.playIntegrityToken;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.recaptchaEnterpriseToken;
        return (str2 != null ? str2.hashCode() : 0) ^ hashCode2;
    }

    public final String toString() {
        // The text form shows the tokens in v2, Play Integrity, Enterprise order, and null tokens
        // are printed by the helpers as given.
        return StringFormat.finish(TextBuilders.builderOf("AttestationResult{recaptchaV2Token=", this.recaptchaV2Token, ", playIntegrityToken=", this.playIntegrityToken, ", recaptchaEnterpriseToken="), this.recaptchaEnterpriseToken, "}");
    }
}
