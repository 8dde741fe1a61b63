package br.com.bb.android.session;

import java.io.Serializable;

/**
 * Sessão  Conta Correntista Pessoa Juridica
 *
 */
public interface SessionClientAccountPJ extends Serializable, SessionAccounts {

    /**
     * Nome do dono da conta
     * @return
     */
    public String getClientName();

    /**
     * Nome do Cliente
     * @param clientName
     */
    public void setClientName(String clientName);

    /**
     * Identificador pessoa juridica da conta
     * @param identifierPJ
     */
    public void setIdentifierPJ(long identifierPJ);

    /**
     * Pega o identificador pessoa juridica
     *
     * @return
     */
    public long getIdentifierPJ();

    /**
     * Senha correntista BB
     * @param jKey
     */
    public void setJKey(String jKey);

    /**
     * Pega a senha do Banco do Brasil
     * @return
     */
    public String getJKey();

    /**
     * Identifier kept beside setIdentifierPJ. It is a primitive long, so it can never be null.
     */
    public void setIdentifierPF(long identifierPF);


    /**
     * A value of zero cannot be told apart from an identifier that was never set.
     */
    public long getIdentifierPF();

    /**
     * Identificador unico da conta
     *
     * @return O id da conta.
     */
    public String getStringId();
}
