package br.com.bb.android.app.nativo.redesign.account.domain.usecase;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.bb.android.app.nativo.redesign.base.core.Core;

/**
 * Keeps the CBU of the account the user chose to show first in the home account section. An
 * empty CBU means no account is saved.
 */
public class FavoriteAccountUseCase {

    private static final String PREFS_ACCOUNT = "home_account_preferences";
    private static final String KEY_FAVORITE_ACCOUNT = "key_favorite_account_cbu";

    private final SharedPreferences preferences =
            Core.getInstance().context.getSharedPreferences(PREFS_ACCOUNT, Context.MODE_PRIVATE);

    public void saveAccountPreference(String cbu) {
        preferences.edit().putString(KEY_FAVORITE_ACCOUNT, cbu).apply();
    }

    public String getSavedAccount() {
        return preferences.getString(KEY_FAVORITE_ACCOUNT, "");
    }

    public boolean hasSavedAccount() {
        String cbu = getSavedAccount();
        return cbu != null && !cbu.isEmpty();
    }
}
