package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One phone number of the contact list answer: a number registered in the payment service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Telefonos {

    private String telefono;

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
}
