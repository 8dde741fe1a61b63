/*
 * User record that Gson binds: a user name, two Boolean flags and a link back to its Cliente. The
 * constructor sets both flags to false, so a freshly built Usuario never holds null flags. Because
 * Gson uses this no-arg constructor, flags absent from the JSON also stay false. The setters still
 * accept null.
 */
package br.com.bb.android.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Usuario implements Serializable {

    @SerializedName("nombreUsuario")
    public String nombreUsuario;
    @SerializedName("passwordMigrada")
    public Boolean passwordMigrada;
    @SerializedName("nombreUsuarioRegistrado")
    public Boolean nombreUsuarioRegistrado;
    /**
     * Cliente(ErrorLoginResponse) fills this field with the Cliente that holds this Usuario, so
     * the two objects reference each other.
     */
    @SerializedName("cliente")
    public Cliente cliente;

    public Usuario() {
        this.nombreUsuarioRegistrado = false;
        this.passwordMigrada = false;

    }

    public Boolean getPasswordMigrada() {
        return passwordMigrada;
    }

    public void setPasswordMigrada(Boolean passwordMigrada) {
        this.passwordMigrada = passwordMigrada;
    }

    public Boolean getNombreUsuarioRegistrado() {
        return nombreUsuarioRegistrado;
    }

    public void setNombreUsuarioRegistrado(Boolean nombreUsuarioRegistrado) {
        this.nombreUsuarioRegistrado = nombreUsuarioRegistrado;
    }

    public String getNombreUsuario() {
        return nombreUsuario;
    }

    public void setNombreUsuario(String nombreUsuario) {
        this.nombreUsuario = nombreUsuario;
    }

    public Cliente getCliente() {
        return cliente;
    }

    /**
     * Only stores the reference. The Cliente's own usuario field is not updated.
     */
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }
}
