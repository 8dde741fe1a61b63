/*
 * Serializable state gathered across a multi-step flow, with one getter and setter per field and
 * no logic. It holds the document identity, the chosen menu option and verification channel, the
 * client record and the mail/SMS token. It also holds two security questions with their answers,
 * flags for ATM key entry and for a required key change, the login user, the current key, the
 * email and the surname. A separate document pair is kept for Banelco. Serializing it also
 * serializes Cliente, TokenMailSms and Pregunta, all of which are Serializable.
 */
package br.com.bb.android.models;

import java.io.Serializable;

public class GlobalInfo implements Serializable {

    /**
     * A primitive int, so it reads 0 until setMenuOpcion is called.
     */
    private int menuOpcion;
    private String nroDocumento;
    private String tipoDocumento;
    private String viaCodigo;
    /**
     * Holds a full Cliente, whose own Usuario is serialized along with it.
     */
    private Cliente clienteInfo;
    private TokenMailSms token;
    /**
     * pregunta1 pairs with respuesta1 and pregunta2 with respuesta2. Nothing in this class keeps
     * the pairs in step.
     */
    private Pregunta pregunta1;
    private Pregunta pregunta2;
    private String respuesta1;
    private String respuesta2;
    /**
     * Both Boolean flags start false, but their setters accept null. After setting null, unboxing
     * the getter result would throw NullPointerException.
     */
    private Boolean ingresoClaveATM = false;
    private Boolean requiereCambioClave = false;
    private String usuarioLogin;
    /**
     * Kept as a plain String field, so it is part of the serialized form.
     */
    private String claveActual;

    private String correo;
    private String apellido;


    /**
     * This Banelco document pair is stored apart from nroDocumento and tipoDocumento. Setting one
     * pair never changes the other.
     */
    private String nroDocumentoBanelco;
    private String tipoDocumentoBanelco;

    /**
     * Stores the option as given; the value is not range-checked.
     */
    public void setMenuOpcion(int opcionMenu) {
        menuOpcion = opcionMenu;
    }

    public int getMenuOpcion() {
        return this.menuOpcion;
    }

    public void setNroDocumento(String nroDocumento) {
        this.nroDocumento = nroDocumento;
    }

    public String getNroDocumento() {
        return this.nroDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getTipoDocumento() {
        return this.tipoDocumento;
    }

    public void setViaCodigo(String codigo) {
        viaCodigo = codigo;
    }

    public String getViaCodigo() {
        return this.viaCodigo;
    }

    public void setClienteInfo(Cliente clienteInfo) {
        this.clienteInfo = clienteInfo;
    }

    public Cliente getClienteInfo() {
        return this.clienteInfo;
    }

    public void setToken(TokenMailSms token) {
        this.token = token;
    }

    public TokenMailSms getToken() {
        return this.token;
    }

    public void setPregunta1(Pregunta pregunta1) {
        this.pregunta1 = pregunta1;
    }

    public Pregunta getPregunta1() {
        return pregunta1;
    }

    public void setPregunta2(Pregunta pregunta2) {
        this.pregunta2 = pregunta2;
    }

    public Pregunta getPregunta2() {
        return this.pregunta2;
    }

    public void setRespuesta1(String respuesta) {
        this.respuesta1 = respuesta;
    }

    public String getRespuesta1() {
        return this.respuesta1;
    }

    public void setRespuesta2(String respuesta) {
        this.respuesta2 = respuesta;
    }

    public String getRespuesta2() {
        return this.respuesta2;
    }

    /**
     * Accepts null as well as true or false.
     */
    public void setIngresoClaveATM(Boolean booleano) {
        this.ingresoClaveATM = booleano;
    }

    public Boolean getIngresoClaveATM() {
        return this.ingresoClaveATM;
    }

    /**
     * Accepts null, so a caller testing the result with if must handle null.
     */
    public void setRequiereCambioClave(Boolean requiereCambio) {
        this.requiereCambioClave = requiereCambio;
    }

    public Boolean getRequiereCambioClave() {
        return this.requiereCambioClave;
    }

    /**
     * Stores the login name only. The Usuario inside clienteInfo is not touched.
     */
    public void setUsuarioLogin(String usuario) {
        this.usuarioLogin = usuario;
    }

    public String getUsuarioLogin() {
        return this.usuarioLogin;
    }

    public void setClaveActual(String claveActual) {
        this.claveActual = claveActual;
    }

    public String getClaveActual() {
        return this.claveActual;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public String getCorreo() {
        return this.correo;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getApellido() {
        return this.apellido;
    }

    public String getNroDocumentoBanelco() {
        return nroDocumentoBanelco;
    }

    public void setNroDocumentoBanelco(String nroDocumentoBanelco) {
        this.nroDocumentoBanelco = nroDocumentoBanelco;
    }

    public String getTipoDocumentoBanelco() {
        return tipoDocumentoBanelco;
    }

    public void setTipoDocumentoBanelco(String tipoDocumentoBanelco) {
        this.tipoDocumentoBanelco = tipoDocumentoBanelco;
    }
}
