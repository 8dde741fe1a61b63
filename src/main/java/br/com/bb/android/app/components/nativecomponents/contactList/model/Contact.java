package br.com.bb.android.app.components.nativecomponents.contactList.model;

/**
 * A contact of the contact list: name, phone number and whether it can receive payments by MODO.
 */
public class Contact {

    private String nombre;
    private String telefono;
    private boolean tieneModo;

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

    public boolean isTieneModo() {
        return tieneModo;
    }

    public void setTieneModo(boolean tieneModo) {
        this.tieneModo = tieneModo;
    }
}
