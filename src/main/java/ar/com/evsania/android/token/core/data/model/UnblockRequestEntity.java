/*
 * Gson request body naming a customer and listing which blocks to lift. Each UnblockType
 * serializes as an object with a single "tipo" string, so the list becomes a JSON array of such
 * objects under "tiposDesbloqueo".
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Body of personas/cliente/vu/desbloqueo: the customer and which biometric blocks to lift.
 */
public class UnblockRequestEntity {

    @SerializedName("identificacion")
    private String identification;
    @SerializedName("tiposDesbloqueo")
    private List<UnblockType> unblockTypes;

    /**
     * The list reference is stored as given, so changes the caller makes before serialization
     * appear in the body. A null or empty list is sent as is, or omitted when null.
     */
    public UnblockRequestEntity(String identification, List<UnblockType> unblockTypes) {
        this.identification = identification;
        this.unblockTypes = unblockTypes;
    }

    public String getIdentification() {
        return identification;
    }

    public List<UnblockType> getUnblockTypes() {
        return unblockTypes;
    }

    public static class UnblockType {
        @SerializedName("tipo")
        private String type;

        public UnblockType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

}
