/*
 * Holds one selfie capture's trace for saveSelfieLog. The test result is fixed by the constructor,
 * while the trace id, the dates and the response number are set afterwards.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.selfie.results.TestResult;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/** Trace of one selfie capture: its gesture test result, when it began and ended, how it ended. */
public class SaveSelfieLogBody {
    @SerializedName("traceId")
    private String traceId;
    /**
     * Final and given only in the constructor. Gson writes it by walking TestResult's own fields,
     * so they shape this part of the JSON.
     */
    @SerializedName("testResult")
    private final TestResult testResult;
    @SerializedName("beginAt")
    private Date beginAt;
    @SerializedName("endAt")
    private Date endAt;
    /**
     * A primitive, so it goes out as 0 when never set.
     */
    @SerializedName("captureResponseNumber")
    private int captureResponseNumber;

    /**
     * Stores the given result as is; a null result stays null.
     */
    public SaveSelfieLogBody(TestResult testResult) {
        this.testResult = testResult;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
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
