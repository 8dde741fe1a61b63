package com.google.android.gms.tapandpay.firstparty;

/** Stand-in for zzz of Google's privately issued tap-and-pay library; the callbacks only pass it on. */
public class zzz {
}
