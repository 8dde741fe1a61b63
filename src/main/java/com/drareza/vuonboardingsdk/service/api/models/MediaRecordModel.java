package com.drareza.vuonboardingsdk.service.api.models;

/** A recorded capture video: its file path and the capture it belongs to (Front, Back, Selfie, Barcode). */
public class MediaRecordModel {
    private final String path;
    private final String type;

    public MediaRecordModel(String path, String type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() { return path; }
    public String getType() { return type; }
}
