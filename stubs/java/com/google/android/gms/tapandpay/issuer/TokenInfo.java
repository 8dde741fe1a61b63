/*
 * The constructor's four values come back unchanged from the getters, with no checks.
 */
package com.google.android.gms.tapandpay.issuer;

/** Stand-in for TokenInfo of Google's privately issued tap-and-pay library: one token of the wallet. */
public class TokenInfo {
    private final String issuerTokenId;
    private final String fpanLastFour;
    private final String dpanLastFour;
    private final int tokenState;

    public TokenInfo(String issuerTokenId, String fpanLastFour, String dpanLastFour, int tokenState) {
        this.issuerTokenId = issuerTokenId;
        this.fpanLastFour = fpanLastFour;
        this.dpanLastFour = dpanLastFour;
        this.tokenState = tokenState;
    }

    public String getIssuerTokenId() {
        return issuerTokenId;
    }

    public String getFpanLastFour() {
        return fpanLastFour;
    }

    public String getDpanLastFour() {
        return dpanLastFour;
    }

    public int getTokenState() {
        return tokenState;
    }
}
