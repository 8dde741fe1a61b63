/*
 * Gson-filled answer to a customer check. There is no constructor or setter, so Gson sets the
 * fields by reflection.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of personas/cliente/registrado: whether the document has an account, and its contact data.
 */
public class VerifyClientResponseEntity {

    /**
     * The field is boxed and stays null when the server omits "tieneCuenta", so callers must check
     * it before unboxing.
     */
    @SerializedName("tieneCuenta")
    private Boolean account;
    @SerializedName("email")
    private String email;
    @SerializedName("celular")
    private String phone;
    @SerializedName("cuilKey")
    private String cuilKey;

    public Boolean getAccount() {
        return account;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCuilKey() {
        return cuilKey;
    }

}
