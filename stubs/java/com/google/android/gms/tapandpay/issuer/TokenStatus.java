package com.google.android.gms.tapandpay.issuer;

/** Stand-in for TokenStatus of Google's privately issued tap-and-pay library: a token's state in the wallet. */
public class TokenStatus {
    private final int tokenState;

    public TokenStatus(int tokenState) {
        this.tokenState = tokenState;
    }

    public int getTokenState() {
        return tokenState;
    }
}
