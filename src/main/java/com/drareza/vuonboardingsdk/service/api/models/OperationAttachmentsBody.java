/*
 * Request payload that groups a list of AttachmentBody items with the operation they belong to,
 * named both by a GUID string and a numeric id, plus a user name.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import java.util.List;

public class OperationAttachmentsBody {

    /**
     * The setter stores the caller's list reference, so later changes to that list show up here.
     */
    private List<AttachmentBody> attachmentBodyList;
    private String operationGuid;
    /**
     * This is a primitive long, so an id that was never set reads back as 0, not null.
     */
    private long operationId;
    private String userName;

    public OperationAttachmentsBody() {
    }

    public List<AttachmentBody> getAttachmentBodyList() {
        return attachmentBodyList;
    }

    public String getOperationGuid() {
        return operationGuid;
    }

    public long getOperationId() {
        return operationId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAttachmentBodyList(List<AttachmentBody> attachmentBodyList) {
        this.attachmentBodyList = attachmentBodyList;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
