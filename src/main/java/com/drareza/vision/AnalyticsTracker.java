package com.drareza.vision;

/**
 * Process-wide state of a capture session that the SDK's logs and traces read: the log service
 * (URL, key), the session and trace ids, the current operation, and the last captured images.
 * The log calls name the session id also as log context or identifier, and the operation id also
 * as log section or user id.
 */
public class AnalyticsTracker {
    private static AnalyticsTracker instance;

    private String logUrl;
    private String apiKey;
    private String sessionId;
    private String traceId;
    private String transactionId;
    private long operationId;
    private long onboardingId;
    private String imageBase64;
    private String documentImageBase64;
    private Object capturedData;
    private Object lastEvent;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) instance = new AnalyticsTracker();
        return instance;
    }

    public String getBaseUrl() { return logUrl; }
    public void setLogUrl(String logUrl) { this.logUrl = logUrl; }
    public String getApiKey() { return apiKey; }
    public void setApiKey(String apiKey) { this.apiKey = apiKey; }

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getLogContext() { return sessionId; }
    public String getIdentifier() { return sessionId; }

    public long getOperationId() { return operationId; }
    public void setOperationId(long operationId) { this.operationId = operationId; }
    public long getLogSection() { return operationId; }
    public long getUserId() { return operationId; }

    public String getTraceId() { return traceId; }
    public void setTraceId(String traceId) { this.traceId = traceId; }
    public String getTransactionId() { return transactionId; }
    public long getOnboardingId() { return onboardingId; }

    /** The image (base64) that the preview screen shows. */
    public void setPreviewImage(String imageBase64) { this.imageBase64 = imageBase64; }
    public String getImageBase64() { return imageBase64; }

    public String getDocumentImageBase64() { return documentImageBase64; }
    public void setDocumentImageBase64(String documentImageBase64) { this.documentImageBase64 = documentImageBase64; }

    public void setCapturedData(Object capturedData) { this.capturedData = capturedData; }
    public void setLastEvent(Object lastEvent) { this.lastEvent = lastEvent; }
}
