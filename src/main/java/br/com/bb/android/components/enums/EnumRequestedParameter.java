/*
 * Maps a fixed set of request parameter names to constants, each holding its wire string, with a
 * case-insensitive lookup from that string back to the constant.
 */
package br.com.bb.android.components.enums;

public enum EnumRequestedParameter {

    IMEI("imei"),
    TOKEN_VIRTUAL("tokenVirtual"),
    CUIL_KEY("cuilKey"),
    GUARDAR_CVV("guardarCVV"),
    OBTENER_CVV("obtenerCVV");

    private String parametro;

    /**
     * Recebe uma string e retorna o ENUM correspondente
     *
     * @param parse
     * @return EnumRequestedParameter
     */
    public static EnumRequestedParameter fromString(String parse) {

        for (EnumRequestedParameter item : values()) {
            // Matching ignores case, so "IMEI" and "imei" both give IMEI.
            if (item.parametro.equalsIgnoreCase(parse))
                return item;
        }

        // No match, or a null input, gives null rather than an exception.
        return null;
    }


    private EnumRequestedParameter(String parametro) {
        this.parametro = parametro;

    }

    public String getParametro() {
        return parametro;
    }
}
