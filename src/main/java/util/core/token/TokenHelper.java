package util.core.token;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import java.net.UnknownHostException;
import java.util.UUID;

import util.secure.error.ProvisioningRequest;

/**
 * Stand-in for the card core's login/provision client: the issuer's card cloud it talks to is a host that is not
 * rebuilt. Login and provisioning fail through the callback as on a phone without network; logout ends no session
 * (none was opened). The app instance id is this install's own id, kept in the app's preferences until reset.
 */
public final class TokenHelper {
    private static final String PREFS = "card_core";
    private static final String INSTANCE_ID = "app_instance_id";
    private final String serviceUrl;

    public TokenHelper(String serviceUrl, String clientId) {
        this.serviceUrl = serviceUrl;
    }

    public void login(Context context, byte[] data, D1CCallback<Void> callback) {
        callback.onError(unreachable());
    }

    public void provision(Context context, ProvisioningRequest request, D1CCallback<byte[]> callback) {
        callback.onError(unreachable());
    }

    public void logout(Context context, D1CCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public static void reset(Context context) throws D1CException {
        prefs(context).edit().clear().apply();
    }

    public static String getAppInstanceId(Context context) throws D1CException {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(INSTANCE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(INSTANCE_ID, id).apply();
        }
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private D1CException unreachable() {
        return D1CException.from(new UnknownHostException(serviceUrl));
    }
}
