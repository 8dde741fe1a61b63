/*
 * Mutable status model with a boxed enabled flag and an accuracy string; the no-argument
 * constructor leaves both null until a deserializer or the setters fill them.
 */
package br.com.bb.android.service.model;

public class FingerprintStatus {
    
    private Boolean habilitado;
    private String accuracyValido;

    /**
     * Autoboxes the primitive flag, so an instance built through this constructor starts with a
     * non-null habilitado.
     */
    public FingerprintStatus(boolean habilitado, String accuracyValido) {
        this.habilitado = habilitado;
        this.accuracyValido = accuracyValido;
    }

    public FingerprintStatus() {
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
