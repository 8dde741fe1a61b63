package br.com.bb.android.app.seguridad.service.model;

/**
 * Answer of verificarDispositivo: the result code of the check of this device.
 */
public class VerificarDispositivoResponse {

    private String code;

    public String getCode() {
        return code;
    }
}
