/*
 * Request payload that pairs a free-form data map and a Document with a file string, an operation
 * GUID and id, and a user name.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.document.model.Document;

import java.util.Map;

public class DataBody {

    /**
     * Map values are typed Object, so any value can be stored under any key; nothing here checks
     * keys or value types.
     */
    private Map<String, Object> data;
    private Document document;
    private String file;
    private String operationGuid;
    private Long operationId;
    private String userName;

    public DataBody() {
    }

    public Map<String, Object> getData() {
        return this.data;
    }

    public Document getDocument() {
        return this.document;
    }

    public String getFile() {
        return this.file;
    }

    public String getOperationGuid() {
        return this.operationGuid;
    }

    /**
     * A null id comes back as 0L, so callers cannot tell an id that was never set from a real id
     * of 0.
     */
    public long getOperationId() {
        return this.operationId != null ? this.operationId : 0L;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    /**
     * Takes a primitive and autoboxes it, so once set the id cannot be reset to null through this
     * setter.
     */
    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
