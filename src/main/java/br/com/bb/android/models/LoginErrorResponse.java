package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The login service's error body (inside its "login" property): the error code and message, and for a known
 * customer the data that the error screens (token, password change, onboarding) start from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginErrorResponse {

    private Integer codigo;
    private String mensaje;
    private String tipoDocumento;
    private String numeroDocumento;
    private String nombreApellido;
    private String correo;
    private Boolean claveMigrada;
    private Boolean onBoarding;
    private String pais;

    public Integer getCodigo() { return codigo; }

    public void setCodigo(Integer codigo) { this.codigo = codigo; }

    public String getMensaje() { return mensaje; }

    public void setMensaje(String mensaje) { this.mensaje = mensaje; }

    public String getTipoDocumento() { return tipoDocumento; }

    public void setTipoDocumento(String tipoDocumento) { this.tipoDocumento = tipoDocumento; }

    public String getNumeroDocumento() { return numeroDocumento; }

    public void setNumeroDocumento(String numeroDocumento) { this.numeroDocumento = numeroDocumento; }

    public String getNombreApellido() { return nombreApellido; }

    public void setNombreApellido(String nombreApellido) { this.nombreApellido = nombreApellido; }

    public String getCorreo() { return correo; }

    public void setCorreo(String correo) { this.correo = correo; }

    public Boolean getClaveMigrada() { return claveMigrada; }

    public void setClaveMigrada(Boolean claveMigrada) { this.claveMigrada = claveMigrada; }

    public Boolean getOnBoarding() { return onBoarding; }

    public void setOnBoarding(Boolean onBoarding) { this.onBoarding = onBoarding; }

    public String getPais() { return pais; }

    public void setPais(String pais) { this.pais = pais; }
}
