package br.com.bb.android.app.util;

/**
 * Remembers, for the token screens, whether they were opened from the login.
 */
public class TokenSingleton {

	private static final TokenSingleton INSTANCE = new TokenSingleton();

	private boolean mFromLogin;

	private TokenSingleton() {
	}

	public static TokenSingleton getInstance() {
		return INSTANCE;
	}

	public synchronized boolean isFromLogin() {
		return mFromLogin;
	}

	public synchronized void setFromLogin(boolean fromLogin) {
		mFromLogin = fromLogin;
	}
}
