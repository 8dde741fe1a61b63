/*
 * Holds one log event that OnboardingLogAPI.saveLog posts, filled only through setters. Every
 * field, including the boxed operation id, stays null until its setter runs.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/** One log event sent to the log service. */
public class OnboardingLogInfoBody {
    @SerializedName("event")
    private String event;
    @SerializedName("eventDescription")
    private String eventDescription;
    /**
     * Boxed, so by Gson's default it is left out of the JSON until set. setOperationId takes a
     * primitive long, so once set it cannot be cleared to null.
     */
    @SerializedName("operationId")
    private Long operationId;
    @SerializedName("transactionId")
    private String transactionId;
    /**
     * Gson writes this Date in whatever date format the converter is configured with.
     */
    @SerializedName("startDateTime")
    private Date startDateTime;

    public void setEvent(String event) { this.event = event; }
    public void setEventDescription(String eventDescription) { this.eventDescription = eventDescription; }
    public void setOperationId(long operationId) { this.operationId = operationId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
    public void setStartDateTime(Date startDateTime) { this.startDateTime = startDateTime; }
}
