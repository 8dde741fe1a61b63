package com.google.android.gms.tapandpay.issuer;

/** Stand-in for ServerPushProvisionRequest of Google's privately issued tap-and-pay library; the code only passes it on. */
public class ServerPushProvisionRequest {
}
