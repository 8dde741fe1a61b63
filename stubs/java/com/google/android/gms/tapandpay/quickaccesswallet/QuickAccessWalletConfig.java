package com.google.android.gms.tapandpay.quickaccesswallet;

/** Stand-in for QuickAccessWalletConfig of Google's privately issued tap-and-pay library; the callbacks only pass it on. */
public class QuickAccessWalletConfig {
}
