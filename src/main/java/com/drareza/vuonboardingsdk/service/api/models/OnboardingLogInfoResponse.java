package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.annotations.SerializedName;

/** Answer of the log service's info call: its version in data. */
public class OnboardingLogInfoResponse extends GenericResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("version")
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
