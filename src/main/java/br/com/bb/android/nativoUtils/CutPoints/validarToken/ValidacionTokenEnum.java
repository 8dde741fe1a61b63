/*
 * Lists the outcomes of token validation. Each constant is paired with a service code and the
 * title and message text shown to the user, and getByCode maps a code back to its constant.
 */
package br.com.bb.android.nativoUtils.CutPoints.validarToken;

import java.io.Serializable;

public enum ValidacionTokenEnum implements Serializable {

    TOKEN_VALID("200", "", ""),
    TOKEN_INVALID("", "NO USAR", ""),
    TOKEN_DOWN("70000050", "Tu Token está inactivo", "Necesitas activarlo nuevamente \n para completar la transacción"),
    TOKEN_INCORRECT("70000053", "Token Incorrecto", ""),
    TOKEN_BLOCKED("70000015","Tu Token está bloqueado","Necesitas activarlo nuevamente \n para completar la transacción"),
    TOKEN_ERROR_PARAMS("70000065","Error en los datos",""),
    TOKEN_ERROR_TOKEN("999","No pudimos realizar la transacción, por favor reintentá en unos minutos.", ""),
    TOKEN_GENERIC_ERROR("0", "No pudimos realizar la transacción, \n" +
            "por favor reintentá en unos minutos.",""),
    TOKEN_OTHER_DEVICE("503", "El Token está instalado en otro dispositivo", "Podrás activarlo en este dispositivo \n ingresando desde 'Activar Token'");

    /**
     * The fields are mutable, and each constant is one shared instance. So setCode or setMessage
     * changes the value for every user of the enum and for later getByCode lookups.
     */
    private String code;
    private String title;
    private String message;

    ValidacionTokenEnum(String code, String title , String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    public String getCode() {
        return this.code;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Linear search by exact, case-sensitive code: "70000053" gives TOKEN_INCORRECT and "" gives
     * TOKEN_INVALID. An unknown code such as "123", or null, falls back to TOKEN_GENERIC_ERROR.
     */
    public static ValidacionTokenEnum getByCode(String code) {
        for (ValidacionTokenEnum vte : ValidacionTokenEnum.values())
            if (vte.getCode().equals(code))
                return vte;
        return TOKEN_GENERIC_ERROR;
    }
}
