package br.com.bb.android.session;

import java.io.Serializable;

/**
 * Session Account Handler
 */
public interface SessionClientAccount extends Serializable, SessionAccounts {


    /**
     * Name of Account owner
     *
     * @return
     */
    public String getClientName();

    /**
     * Name of Client Account
     *
     * @param clientName
     */
    public void setClientName(String clientName);

    /**
     * Document number of Account Owner
     *
     * @param documento
     */
    public void setDocumento(String documento);

    /**
     * Document number of Account Owner
     *
     * @return
     */
    public String getDocumento();

    /**
     * Password Banco del Brasil
     *
     * @param clave
     */
    public void setClave(String clave);

    /**
     *Password Banco do Brasil
     *
     * @return
     */
    public String getClave();

    /**
     * Document type that pairs with setDocumento. ApplicationSession passes the User's document
     * type here when the session is created from a User.
     */
    public void setTipoDocumento(String tipoDocumento);

    /**
     * May return null; the account ApplicationSession builds from a User returns null for every
     * getter.
     */
    public String getTipoDocumento();

    /**
     * Identificador único da conta
     *
     * @return the unique  identifier of account
     */
    public String getStringId();

    /**
     * Client name of account or also called Titular
     *
     * @return the account holder name
     */
    public String getStringHolder();

    /**
     * Account number
     *
     * @return the client account number
     *
     */
    public String getAccountNumber();

    /**
     * Account Agency number
     *
     * @return The agency number of account
     */
    public String getClientBranch();

    /**
     * Local path or a Web server path of Client Image
     *
     * @param clientImage
     */
    public void setClientImage(String clientImage);

    /**
     * Local path or a Web server path of Client Image
     *
     * @return
     */
    public String getClientImage();

}
