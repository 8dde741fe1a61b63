package br.com.bb.android.session;

/**
 *
 * SessionAccounts Handler, PJ and PF user
 *
 */
public interface SessionAccounts {

}
