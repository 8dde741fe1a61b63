/*
 * Holds one attachment as an image string plus a type label, with no check on either value.
 */
package com.drareza.vuonboardingsdk.service.api.models;

public class AttachmentBody {

    private String attachmentType;
    private String image;

    public AttachmentBody() {
    }

    /**
     * Arguments run image first, then type, which is the reverse of the field order; because both
     * are strings, a swapped call still compiles.
     */
    public AttachmentBody(String image, String type) {
        this.setAttachmentType(type);
        this.image = image;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public String getImage() {
        return image;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
