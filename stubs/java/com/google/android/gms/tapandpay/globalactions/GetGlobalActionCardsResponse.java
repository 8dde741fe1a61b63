package com.google.android.gms.tapandpay.globalactions;

/** Stand-in for GetGlobalActionCardsResponse of Google's privately issued tap-and-pay library; the callbacks only pass it on. */
public class GetGlobalActionCardsResponse {
}
