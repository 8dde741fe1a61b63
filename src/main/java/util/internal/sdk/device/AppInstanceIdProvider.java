package util.internal.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtador.gemalto.d1.core.D1CException;

import java.util.UUID;

/**
 * The id of this installation of the app for the card SDK: made once, kept in the app's
 * preferences until the SDK is reset.
 */
public final class AppInstanceIdProvider {

    private static final String PREFERENCES = "d1_core";
    private static final String KEY = "appInstanceId";

    private AppInstanceIdProvider() {
    }

    public static synchronized String getAppInstanceId(Context context) throws D1CException {
        if (context == null) {
            throw D1CException.with(D1CException.ErrorCode.ERROR_INVALID_ARGUMENT);
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY, id).apply();
        }
        return id;
    }

    public static synchronized void clear(Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY).apply();
    }
}
