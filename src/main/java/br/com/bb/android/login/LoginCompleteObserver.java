package br.com.bb.android.login;

/**
 * Told by the login fields fragment when a login has finished, so the container can move on.
 */
public interface LoginCompleteObserver {

    void onLoginComplete();
}
