/*
 * Holds a fingerprint flag and an accuracy text; without annotations, Gson maps both by field
 * name. The boolean constructor always sets the flag, while the empty one leaves both fields null.
 */
package br.com.bb.android.app.seguridad.service.model;

public class FingerPrintStatus {

    private Boolean habilitado;
    private String  accuracyValido;

    public FingerPrintStatus(boolean habilitado, String accuracyValido) {
        this.habilitado = habilitado;
        this.accuracyValido = accuracyValido;
    }

    public FingerPrintStatus(){

    }

    public Boolean getHabilitado() {
        return habilitado;
    }

    public String getAccuracyValido() {
        return accuracyValido;
    }

    public void setHabilitado(Boolean habilitado) {
        this.habilitado = habilitado;
    }

    public void setAccuracyValido(String accuracyValido) {
        this.accuracyValido = accuracyValido;
    }
}
