/*
 * Persists the soft-token seed and a copy of the user's CUIL key, name and email in a separate
 * private preferences file named "soft_token". Unlike UserDataTokenSharePreference, it writes with
 * commit(), so each setter blocks until the write finishes and returns whether it succeeded. The
 * class offers no getters.
 */
package ar.com.evsania.android.token.core.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class UserTokenSharePreference {

    private static final String SOFTTOKEN_USER_DATA_PREFERENCE = "soft_token";

    private static final String SEED = "token_seed";

    private static final String USER_CUIL_KEY = "shared_prefs_token_cuil_key";

    /**
     * This key text differs from USER_NAME in UserDataTokenSharePreference, and it lives in a
     * different file.
     */
    private static final String USER_NAME = "shared_prefs_token_user_name";

    private static final String USER_EMAIL = "shared_prefs_token_email";

    private final SharedPreferences mSharedPreferences;

    public UserTokenSharePreference(final Context context) {
        this.mSharedPreferences =
                context.getSharedPreferences(SOFTTOKEN_USER_DATA_PREFERENCE, Context.MODE_PRIVATE);
    }

    public boolean setSeed(final String seed) {
        return mSharedPreferences.edit().putString(SEED, seed).commit();
    }

    public boolean setUserData(
            final String cuilKey,
            final String userName,
            final String email) {
        return mSharedPreferences.edit()
                .putString(USER_CUIL_KEY, cuilKey)
                .putString(USER_NAME, userName)
                .putString(USER_EMAIL, email)
                .commit();
    }
}
