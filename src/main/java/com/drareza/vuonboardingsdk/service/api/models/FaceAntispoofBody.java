package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

/** A selfie sent to the face anti-spoofing service, with a line about the device. */
public class FaceAntispoofBody {
    @SerializedName("file")
    private final String file;
    @SerializedName("info")
    private String info;

    public FaceAntispoofBody(String file) {
        this.file = file;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
