/*
 * Reply of a removal call; Gson fills code from the key "code".
 */
package br.com.bb.android.app.seguridad.service.model;

public class EliminarResponse {

    private String code;

    public String getCode() {
        return code;
    }
}
