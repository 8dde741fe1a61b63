/*
 * Callback that NavigationController.returnToLoginFragment invokes to close the navigation flow.
 */
package br.com.bb.android.app.login;

public interface NavigationListener {
    void closeNavigation();
}
