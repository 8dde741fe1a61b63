/*
 * Request body that asks for a one-time code sent by text message to a phone contact. The
 * notification type and token type are final fields with fixed values, so every instance sends the
 * same two values and only the contact varies.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

public class SendOtpNumberUserRequestEntity {

    /**
     * Gson writes final instance fields, so these constants appear in the JSON even though they
     * have no setters.
     */
    @SerializedName("tipoNotificacion")
    private final String notificationType = "SMS";
    @SerializedName("tipoToken")
    private final String tokenType = "5";
    @SerializedName("contacto")
    private ContactNumberUser contact;

    public SendOtpNumberUserRequestEntity(ContactNumberUser contact) {
        this.contact = contact;
    }

    public ContactNumberUser getContact() {
        return contact;
    }

    public void setContact(ContactNumberUser contact) {
        this.contact = contact;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getTokenType() {
        return tokenType;
    }

    public static class ContactNumberUser {
        @SerializedName("nroTelefono")
        private String numberUser;
        @SerializedName("proveedor")
        private String providerUser;

        /**
         * The provider is fixed in this constructor and has no setter, so every contact sends the
         * same provider value.
         */
        public ContactNumberUser(String numberUser) {
            this.numberUser = numberUser;
            this.providerUser = "MOVISTAR";
        }
    }
}
