package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities;

import androidx.annotation.NonNull;

/**
 * A phone contact cached in the contacts database (table Contacto), with whether its number uses
 * the wallet (tieneModo) and when it was last checked and last used.
 */
public class Contacto {
    private String nombre;
    private String telefono;
    private String telefonoSoloNumeros;
    private Boolean tieneModo;
    private String ultimaFechaVerificacionModo;
    private String ultimaActualizacion;
    private long ultimaVezUtilizado;
    private int userID;
    private String imageUri;

    public Contacto() {
    }

    /**
     * telefonoSoloNumeros keeps only the digits of telefono, e.g. "+54 9 11 2345-6789" gives
     * "5491123456789".
     */
    public Contacto(String nombre, String telefono, int userID) {
        this.nombre = nombre;
        this.telefono = telefono;
        this.telefonoSoloNumeros = telefono == null ? null : telefono.replaceAll("[^0-9]", "");
        this.userID = userID;
        this.tieneModo = false;
        this.imageUri = "";
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getTelefonoSoloNumeros() {
        return telefonoSoloNumeros;
    }

    public void setTelefonoSoloNumeros(String telefonoSoloNumeros) {
        this.telefonoSoloNumeros = telefonoSoloNumeros;
    }

    /**
     * Null (never checked) reads as false.
     */
    public Boolean getTieneModo() {
        return tieneModo != null && tieneModo;
    }

    public void setTieneModo(Boolean tieneModo) {
        this.tieneModo = tieneModo;
    }

    public String getUltimaFechaVerificacionModo() {
        return ultimaFechaVerificacionModo;
    }

    public void setUltimaFechaVerificacionModo(String ultimaFechaVerificacionModo) {
        this.ultimaFechaVerificacionModo = ultimaFechaVerificacionModo;
    }

    public String getUltimaActualizacion() {
        return ultimaActualizacion;
    }

    public void setUltimaActualizacion(String ultimaActualizacion) {
        this.ultimaActualizacion = ultimaActualizacion;
    }

    public long getUltimaVezUtilizado() {
        return ultimaVezUtilizado;
    }

    public void setUltimaVezUtilizado(long ultimaVezUtilizado) {
        this.ultimaVezUtilizado = ultimaVezUtilizado;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * Initials shown in place of a photo: the first letter of the first two words of the name,
     * e.g. "Ana Paz" gives "AP", "Ana" gives "A".
     */
    public String getSiglas() {
        if (nombre == null || nombre.trim().isEmpty()) {
            return "";
        }
        String[] words = nombre.trim().split("\\s+");
        StringBuilder siglas = new StringBuilder();
        for (int i = 0; i < words.length && i < 2; i++) {
            siglas.append(Character.toUpperCase(words[i].charAt(0)));
        }
        return siglas.toString();
    }

    @NonNull
    @Override
    public String toString() {
        return nombre + " " + telefono;
    }
}
