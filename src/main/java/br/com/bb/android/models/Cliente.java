/*
 * Client record that Gson binds from JSON, one field per camel-case key. It can be built three
 * ways: empty, from a login error response, or from every field at once. Because it is
 * Serializable it can be passed whole between screens, and the Usuario it holds is Serializable
 * too. The four Boolean flags start as false, so on the empty constructor a flag that is never set
 * reads as false rather than null.
 */
package br.com.bb.android.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cliente implements Serializable {

    @SerializedName("tipoDocumento")
    public String tipoDocumento;
    @SerializedName("numeroDocumento")
    public String numeroDocumento;
    @SerializedName("nombreCompleto")
    public String nombreCompleto;
    @SerializedName("email")
    public String email;
    @SerializedName("numeroCelular")
    public String numeroCelular;
    @SerializedName("companiaCelular")
    public String companiaCelular;
    /**
     * When Gson builds this object with the no-arg constructor, a key absent from the JSON leaves
     * this initial false in place, and the same holds for the three flags below.
     */
    @SerializedName("registracionAutomatica")
    public Boolean registracionAutomatica = false;
    @SerializedName("aceptaTerminosYCondiciones")
    public Boolean aceptaTerminosYCondiciones = false;
    @SerializedName("registradoHB")
    public Boolean registradoHB = false;
    @SerializedName("registradoViaOnboarding")
    public Boolean registradoViaOnboarding = false;
    @SerializedName("pais")
    public String pais;
    /**
     * Usuario has a cliente field, so the two objects can point at each other.
     */
    @SerializedName("usuario")
    public Usuario usuario;

    public Cliente() {
    }

    /**
     * Copies identity, name, email, country and the onboarding flag out of
     * errorLoginResponse.getLoginErrorResponse(). It throws NullPointerException if either the
     * argument or its login part is null. Phone number, phone company and the two registration
     * flags keep their defaults.
     */
    public Cliente(ErrorLoginResponse errorLoginResponse) {
        // The new Usuario starts with both flags false. Only passwordMigrada is then replaced,
        // with the migrated-key value from the login error.
        Usuario usuario = new Usuario();
        usuario.setPasswordMigrada(errorLoginResponse.getLoginErrorResponse().getClaveMigrada());
        this.tipoDocumento = errorLoginResponse.getLoginErrorResponse().getTipoDocumento();
        this.numeroDocumento = errorLoginResponse.getLoginErrorResponse().getNumeroDocumento();
        this.nombreCompleto = errorLoginResponse.getLoginErrorResponse().getNombreApellido();
        this.email = errorLoginResponse.getLoginErrorResponse().getCorreo();
        this.registradoViaOnboarding = errorLoginResponse.getLoginErrorResponse().getOnBoarding();
        this.pais = errorLoginResponse.getLoginErrorResponse().getPais();
        this.usuario = usuario;
        // Sets the back-reference, so usuario.getCliente() returns this same instance.
        usuario.setCliente(this);

    }

    /**
     * Assigns every field straight from its argument, so passing null for any Boolean leaves that
     * flag null, not false.
     */
    public Cliente(String tipoDocumento, String numeroDocumento, String nombreCompleto,
            String email, String numeroCelular, String companiaCelular,
            Boolean registracionAutomatica, Boolean aceptaTerminosYCondiciones,
            Boolean registradoHB, Boolean registradoViaOnboarding, String pais, Usuario usuario) {
        this.registradoHB = false;
        this.registradoViaOnboarding =  false;
        this.tipoDocumento = tipoDocumento;
        this.numeroDocumento = numeroDocumento;
        this.nombreCompleto = nombreCompleto;
        this.email = email;
        this.numeroCelular = numeroCelular;
        this.companiaCelular = companiaCelular;
        this.registracionAutomatica = registracionAutomatica;
        this.aceptaTerminosYCondiciones = aceptaTerminosYCondiciones;
        this.registradoHB = registradoHB;
        this.registradoViaOnboarding = registradoViaOnboarding;
        this.pais = pais;
        this.usuario = usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
