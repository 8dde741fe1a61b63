/*
 * Gson request body asking the server to send a one-time code by e-mail. The notification type and
 * token type are fixed on every instance, so only the contact comes from the caller. The nested
 * Contact serializes as an object under "contacto" holding a single "email" key.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of personas/cliente/token/sms when the code goes by e-mail.
 */
public class SendOtpEmailRequestEntity {

    /**
     * These final fields have initializers and no setters, so every body carries the same two
     * values. Gson still writes them, because it skips only static and transient fields by
     * default.
     */
    @SerializedName("tipoNotificacion")
    private final String notificationType = "EMAIL";
    @SerializedName("tipoToken")
    private final String tokenType = "5";
    @SerializedName("contacto")
    private Contact contact;

    /**
     * If contact is null, Gson's default settings leave the "contacto" key out of the body.
     */
    public SendOtpEmailRequestEntity(Contact contact) {
        this.contact = contact;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getTokenType() {
        return tokenType;
    }

    public Contact getContact() {
        return contact;
    }

    public static class Contact {
        @SerializedName("email")
        private String email;

        public Contact(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }

}
