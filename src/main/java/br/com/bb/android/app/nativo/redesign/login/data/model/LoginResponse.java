/*
 * Gson target for the login reply. The JSON object under the "login" key becomes a UserResponse,
 * which carries both the user's profile data and the server's result code and message.
 * toUserDomain copies the profile fields into the app's User model. The exception, code and
 * message fields stay on the response and are read through getters instead.
 */
package br.com.bb.android.app.nativo.redesign.login.data.model;

import br.com.bb.android.models.nativo.Login.User;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class LoginResponse {

    @SerializedName("login")
    private UserResponse userResponse;

    public UserResponse getUserResponse() {
        return userResponse;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "userResponse=" + userResponse +
                '}';
    }

    public static class UserResponse {

        @SerializedName("nomeCliente")
        private String fullName;
        /**
         * Gson leaves a primitive boolean false when its key is absent from the reply, so a
         * missing tyC, esClaveATM, onBoarding or claveMigrada reads as false.
         */
        @SerializedName("tyC")
        private boolean hasTermsAndConditions;
        @SerializedName("key")
        private String key;
        @SerializedName("eMail")
        private String email;
        @SerializedName("esClaveATM")
        private boolean hasATMPassword;
        @SerializedName("onBoarding")
        private boolean hasOnBoarding;
        @SerializedName("claveMigrada")
        private boolean hasMigratedPassword;
        @SerializedName("tipoDocumentoBanelco")
        private String banelcoDocumentType;
        @SerializedName("nroDocumentoBanelco")
        private String banelcoDocumentNumber;
        @SerializedName("tipoCliente")
        private String segment;
        /**
         * Passed to the User unchanged by toUserDomain; it is null when the reply has no endpoints
         * key.
         */
        @SerializedName("endpoints")
        private Map<String, String> endpoints;
        @SerializedName("excepcion")
        private String exception;
        /**
         * Defaults to 0 when the reply has no codigo key, because it is a primitive int.
         */
        @SerializedName("codigo")
        private int code;
        @SerializedName("mensaje")
        private String message;
        @SerializedName("telefono")
        private String telefono;

        public String getMessage() {
            return message;
        }

        public int getCode() {
            return code;
        }

        /**
         * Leaves out segment and telefono, so those two values do not appear in the text.
         */
        @Override
        public String toString() {
            return "LoginResponse{" +
                    "fullName='" + fullName + '\'' +
                    ", hasTermsAndConditions=" + hasTermsAndConditions +
                    ", key='" + key + '\'' +
                    ", email='" + email + '\'' +
                    ", hasATMPassword=" + hasATMPassword +
                    ", hasOnBoarding=" + hasOnBoarding +
                    ", hasMigratedPassword=" + hasMigratedPassword +
                    ", banelcoDocumentType='" + banelcoDocumentType + '\'' +
                    ", banelcoDocumentNumber='" + banelcoDocumentNumber + '\'' +
                    ", endpoints=" + endpoints +
                    ", exception='" + exception + '\'' +
                    ", code=" + code +
                    ", message='" + message + '\'' +
                    '}';
        }

        /**
         * Builds the domain User in the order of the User constructor's parameters. It includes
         * segment and telefono, which toString omits, and it does not pass exception, code or
         * message.
         */
        public User toUserDomain() {
            return new User(
                    fullName,
                    hasTermsAndConditions,
                    key,
                    email,
                    hasATMPassword,
                    hasOnBoarding,
                    hasMigratedPassword,
                    banelcoDocumentType,
                    banelcoDocumentNumber,
                    segment,
                    endpoints,
                    telefono

            );
        }
    }

}
