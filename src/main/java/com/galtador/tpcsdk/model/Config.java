/*
 * A mutable bean with the settings of the wallet layer. Every field starts as null, and the
 * setters store values as given, so this class does not itself require any field or check any
 * value. It holds the Activity and the Context directly, so a live Config keeps both reachable for
 * as long as it is held.
 */
package com.galtador.tpcsdk.model;

import android.app.Activity;
import android.content.Context;

/** The wallet layer's configuration, as TPCManager.config takes it. */
public class Config {
    private String issuerId;
    private String url;
    /**
     * This holds one of the three OEMPayType constants, or null when it is never set.
     */
    private OEMPayType oemPayType;
    /**
     * These are strong references. A Config kept after its Activity finishes keeps that Activity
     * in memory.
     */
    private Activity activity;
    private Context context;
    /**
     * These are plain strings. Neither the ids nor callbackUrl is parsed or checked here.
     */
    private String visaClientAppId;
    private String serviceId;
    private String callbackUrl;

    public String getIssuerId() {
        return issuerId;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public OEMPayType getOemPayType() {
        return oemPayType;
    }

    public void setOemPayType(OEMPayType oemPayType) {
        this.oemPayType = oemPayType;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getVisaClientAppId() {
        return visaClientAppId;
    }

    public void setVisaClientAppId(String visaClientAppId) {
        this.visaClientAppId = visaClientAppId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
