/*
 * Stores one boolean under its own key in the private "home_account_preferences" file, the same
 * file the favourite-account store uses.
 */
package br.com.bb.android.app.nativo.redesign.account.domain.usecase;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.bb.android.app.nativo.redesign.base.core.Core;

/**
 * Keeps whether the home account section shows the balance or hides it.
 */
public class VisibilityAccountUseCase {

    private static final String PREFS_ACCOUNT = "home_account_preferences";
    private static final String KEY_ACCOUNT_VISIBLE = "key_account_balance_visible";

    /**
     * Read through Core when the object is built, so Core must already hold a context at that
     * moment.
     */
    private final SharedPreferences preferences =
            Core.getInstance().context.getSharedPreferences(PREFS_ACCOUNT, Context.MODE_PRIVATE);

    public void saveVisibilityAccount(boolean isVisible) {
        preferences.edit().putBoolean(KEY_ACCOUNT_VISIBLE, isVisible).apply();
    }

    public boolean isAccountVisible() {
        // The default is false, so the balance stays hidden until a choice is saved.
        return preferences.getBoolean(KEY_ACCOUNT_VISIBLE, false);
    }
}
