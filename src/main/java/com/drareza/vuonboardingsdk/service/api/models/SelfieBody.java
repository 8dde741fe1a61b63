package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * One selfie sent to the face services: the image as Base64 and the gesture it shows ("SN" is the
 * neutral face).
 */
public class SelfieBody {

    @SerializedName("file")
    private String file;
    @SerializedName("imageType")
    private String imageType;

    public SelfieBody(String file, String imageType) {
        this.file = file;
        this.imageType = imageType;
    }

    public String getFile() {
        return file;
    }

    public String getImageType() {
        return imageType;
    }
}
