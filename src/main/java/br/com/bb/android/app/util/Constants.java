package br.com.bb.android.app.util;

/**
 * Navigation codes, services and request parameter names of the app shell.
 */
public class Constants {

	/** Server screen shown first in the transactional area after login. */
	public static final String HOME_PAGE_URL = "tela/PaginaInicial/entrada";

	/** Login by document and password. */
	public static final String LOGIN_SERVICE = "servico/ServicoLogin/login";

	/** Holders of a branch and account. */
	public static final String TITULARITY_SERVICE = "servico/ServicoLogin/titularidade";

	public static final String BRAUNCH = "agencia";

	public static final String ACCOUNT_NUMBER = "contaCorrente";

	public static final String PASSWORD = "senha";
}
