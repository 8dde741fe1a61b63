/*
 * Holds one document screen's trace for saveDocumentLog. The trace id and both dates stay null
 * until set. The screen id and the capture response number are ints, so they start at 0 and are
 * always sent.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/** Trace of one document capture screen: when it began and ended, and how it ended. */
public class SaveDocumentLogBody {
    @SerializedName("traceId")
    private String traceId;
    /**
     * A primitive, so an unset screen goes out as 0 rather than being left out.
     */
    @SerializedName("screenId")
    private int screenId;
    @SerializedName("beginAt")
    private Date beginAt;
    @SerializedName("endAt")
    private Date endAt;
    /**
     * Also a primitive that defaults to 0 when never set.
     */
    @SerializedName("captureResponseNumber")
    private int captureResponseNumber;

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }

    public void setBeginAt(Date beginAt) {
        this.beginAt = beginAt;
    }

    public void setEndAt(Date endAt) {
        this.endAt = endAt;
    }

    public void setCaptureResponseNumber(int captureResponseNumber) {
        this.captureResponseNumber = captureResponseNumber;
    }
}
