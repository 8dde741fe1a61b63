/*
 * Holds one selfie run's gesture log for OnboardingLogAPI.saveGestureLog. The ids and dates are
 * set directly, while the gestures list is handed in and can still be added to through its getter.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/** The gesture log of one selfie run (LogUtils fills it, LogUtils.log sends it). */
public class SaveGestureLogBody {
    /**
     * A primitive, so it starts at 0 and is always sent, unlike the boxed ids of other log bodies.
     */
    @SerializedName("onboardingId")
    private long onboardingId;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("beginDate")
    private Date beginDate;
    @SerializedName("endDate")
    private Date endDate;
    /**
     * Null until setGestures runs, so adding through getGestures before that throws
     * NullPointerException. After that, getGestures returns the same list that was passed in.
     */
    @SerializedName("gestures")
    private List<GestureDetail> gestures;

    public void setOnboardingId(long onboardingId) { this.onboardingId = onboardingId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
    public void setBeginDate(Date beginDate) { this.beginDate = beginDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public List<GestureDetail> getGestures() { return gestures; }
    public void setGestures(List<GestureDetail> gestures) { this.gestures = gestures; }
}
