package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.entitiesResponseModo;

import com.google.gson.annotations.SerializedName;

/**
 * Answer that lists which of the sent phone numbers use the wallet:
 * {"Response": {"success": true, "payload": {"telefonos": [...]}}}.
 */
public class Response {

    @SerializedName("Response")
    private Body response;

    public Body getResponse() {
        return response;
    }

    public static class Body {
        @SerializedName("success")
        private boolean success;

        @SerializedName("payload")
        private Payload payload;

        public boolean isSuccess() {
            return success;
        }

        public Payload getPayload() {
            return payload;
        }
    }
}
