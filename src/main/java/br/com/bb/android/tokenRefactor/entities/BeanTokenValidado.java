/*
 * Gson-mapped result of a token validation: response code, title, subtitle, message, a validated
 * flag and an error code that resolves to ValidacionTokenEnum. acceptOtp is also set locally
 * through its setter or the constructor.
 */
package br.com.bb.android.tokenRefactor.entities;

import br.com.bb.android.nativoUtils.CutPoints.validarToken.ValidacionTokenEnum;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanTokenValidado implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("mensaje")
    private String mensaje;

    @SerializedName("subtitulo")
    private String subtitulo;

    @SerializedName("titulo")
    private String titulo;

    @SerializedName("tokenValidado")
    private boolean tokenValidado;


    /**
     * With no SerializedName, Gson still maps this by its field name; toString leaves it out.
     */
    private boolean acceptOtp;
    @SerializedName("codeErrorToken")
    private String codeErrorToken;

    public String getCode() {
        return code;
    }

    public boolean isTokenValidado() {
        return tokenValidado;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getCodeErrorToken() {
        return codeErrorToken;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public boolean isAcceptOtp() {
        return acceptOtp;
    }

    public void setAcceptOtp(boolean acceptOtp) {
        this.acceptOtp = acceptOtp;
    }

    /**
     * Resolves the stored error code on each call; the result for a null or unknown code is
     * whatever ValidacionTokenEnum.getByCode returns.
     */
    public ValidacionTokenEnum getTokenErrorCodeEnum() {
        return ValidacionTokenEnum.getByCode(this.codeErrorToken);
    }

    /**
     * Builds a local result with only acceptOtp and the error code set; the other strings stay
     * null and tokenValidado stays false, and a null code throws NullPointerException here.
     */
    public BeanTokenValidado(boolean acceptOtp, ValidacionTokenEnum code) {
        this.acceptOtp = acceptOtp;
        this.codeErrorToken = code.getCode();
    }

    @Override
    public String toString() {
        return "BeanTokenValidado{" +
                "code='" + code + '\'' +
                ", tokenValidado=" + tokenValidado +
                ", mensaje='" + mensaje + '\'' +
                ", getCodeErrorToken='" + codeErrorToken + '\'' +
                '}';
    }
}
