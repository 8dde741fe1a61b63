/*
 * Keeps the issuer service's settings and a session token, and turns each card operation into a
 * JSON POST to serviceUrl plus a path. Each operation builds a Request, or a CardRequest that adds
 * cardId. run hands it to the SDK executor, send puts the common fields and then the request's
 * own, and the request's result() turns the JSON answer into the callback's value. Calls that need
 * a session fail with ERROR_NOT_LOGGED_IN until login has stored a session token; a successful
 * logout clears it. configure only checks that the RSA key can be built, then stores coreValue and
 * marks the helper configured.
 */
package util.wallet.sdk.card;

import android.content.Context;
import android.util.Base64;

import com.galtador.gemalto.d1.CardDetailsUI;
import com.galtador.gemalto.d1.CardPINUI;
import com.galtador.gemalto.d1.ChangePINOptions;
import com.galtador.gemalto.d1.D1Exception;
import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.EntryUI;
import com.galtador.gemalto.d1.PINEntryUI;
import com.galtador.gemalto.d1.SecureEditText;
import com.galtador.gemalto.d1.card.CardActivationMethod;
import com.galtador.gemalto.d1.card.CardDetails;
import com.galtador.gemalto.d1.card.CardMetadata;
import com.galtador.gemalto.d1.card.Scheme;
import com.galtador.gemalto.d1.card.State;
import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;

import util.internal.sdk.device.AppInstanceIdProvider;
import util.pin.PinSession;
import util.sdk.core.task.AsyncCallbacks;

/**
 * The card SDK's core: holds the issuer's D1 service (URL, issuer, RSA key), its session, and
 * runs the core's card operations against that service (D1Task's CoreWrapper). Every call to the
 * service is an HTTPS request; a failed request reaches the caller's callback as a D1Exception.
 */
public final class CardTaskHelper {

    /**
     * The same limit applies to connecting and to reading the answer in post.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    public final String serviceUrl;
    public final String issuerId;
    private String appProfileId;
    private String coreValue;
    /**
     * Volatile because configure and isReady can run on different threads, and sessionToken is
     * written by result() on the executor thread.
     */
    private volatile boolean configured;
    private volatile String sessionToken;

    public CardTaskHelper(String serviceUrl, String issuerId) {
        this.serviceUrl = serviceUrl;
        this.issuerId = issuerId;
    }

    public void setAppProfileId(String appProfileId) {
        this.appProfileId = appProfileId;
    }

    /** Takes the core's value and the service's RSA public key; a key that doesn't build fails. */
    public void configure(String coreValue, byte[] rsaExponent, byte[] rsaModulus) throws D1Exception {
        try {
            // BigInteger(1, bytes) reads the arrays as unsigned big-endian numbers, so a leading
            // byte of 0x80 gives 128 rather than -128.
            KeyFactory.getInstance("RSA").generatePublic(
                    new RSAPublicKeySpec(new BigInteger(1, rsaModulus), new BigInteger(1, rsaExponent)));
        } catch (Exception e) {
            throw new D1Exception(D1Exception.ErrorCode.ERROR_CORE, e);
        }
        // These are set only after the key builds; if the key fails, the earlier state stays as it
        // was.
        this.coreValue = coreValue;
        this.configured = true;
    }

    public boolean isReady() {
        return configured;
    }

    /** Forgets what the core keeps on the device. */
    public static void reset(Context context) {
        AppInstanceIdProvider.clear(context);
    }

    /** Opens a session with the service for the user's authentication token. */
    public void login(final Context context, final byte[] authToken, final D1Task.Callback<Void> callback) {
        final String appInstanceId;
        try {
            // The app instance id is read on the caller's thread, so a failure here reaches the
            // callback at once, before anything is queued.
            appInstanceId = AppInstanceIdProvider.getAppInstanceId(context);
        } catch (D1CException e) {
            callback.onError(wrapError(e));
            return;
        }
        // Login runs with needsSession false, so it works without a session and sends no session
        // field.
        run(new Request("login", callback) {
            @Override
            void body(JSONObject body) throws JSONException {
                body.put("appInstanceId", appInstanceId);
                // NO_WRAP keeps the Base64 text free of line breaks inside the JSON string.
                body.put("token", Base64.encodeToString(authToken, Base64.NO_WRAP));
            }

            @Override
            Object result(JSONObject answer) throws JSONException {
                // If "session" is missing, getString throws a JSONException, which send reports as
                // an error, and the old token is kept.
                sessionToken = answer.getString("session");
                return null;
            }
        }, false);
    }

    public void logout(Context context, final D1Task.Callback<Void> callback) {
        run(new Request("logout", callback) {
            @Override
            Object result(JSONObject answer) {
                // The token is cleared only after the service answers successfully; a failed
                // logout keeps it.
                sessionToken = null;
                return null;
            }
        }, true);
    }

    public void updatePushToken(final String pushToken, D1Task.Callback<Void> callback) {
        run(new Request("pushToken", callback) {
            @Override
            void body(JSONObject body) throws JSONException {
                body.put("pushToken", pushToken);
            }
        }, true);
    }

    public void getCardMetadata(String cardId, D1Task.Callback<CardMetadata> callback) {
        run(new CardRequest("cardMetadata", cardId, callback) {
            @Override
            Object result(JSONObject answer) throws JSONException {
                // A missing expiryDate gives null. A missing state gives optString's empty string
                // to State.fromString.
                return new CardMetadata(Scheme.fromString(answer.getString("scheme")), answer.getString("last4Pan"),
                        answer.optString("expiryDate", null), State.fromString(answer.optString("state")));
            }
        }, true);
    }

    public void getCardDetails(String cardId, D1Task.Callback<CardDetails> callback) {
        run(new CardRequest("cardDetails", cardId, callback) {
            @Override
            Object result(JSONObject answer) throws JSONException {
                // Each field becomes the UTF-8 bytes of its string. cardHolderName is null when
                // the key is absent.
                return new CardDetails(bytes(answer, "pan"), bytes(answer, "expiryDate"), bytes(answer, "cvv"),
                        answer.has("cardHolderName") ? bytes(answer, "cardHolderName") : null);
            }
        }, true);
    }

    public void displayCardDetails(String cardId, CardDetailsUI ui, D1Task.Callback<Void> callback) {
        // This sends the same cardDetails request as getCardDetails but keeps the default result,
        // so the callback gets null.
        run(new CardRequest("cardDetails", cardId, callback), true);
    }

    public void displayPhysicalCardPIN(String cardId, CardPINUI ui, D1Task.Callback<Void> callback) {
        run(new CardRequest("cardPin", cardId, callback), true);
    }

    /**
     * The PIN entry of a PIN change: once both fields hold the same PIN of the options' length,
     * its submit sends the new PIN to the service.
     */
    public PINEntryUI changePIN(final String cardId, SecureEditText oldPIN, SecureEditText newPIN, ChangePINOptions options,
                                PINEntryUI.PINEventListener listener) {
        return new PinSession(oldPIN, newPIN, options, listener, new PinSession.PinCallback() {
            @Override
            public void onPinReady(final byte[] pin, final D1CCallback<Void> callback) {
                // The core callback is wrapped in a D1Task.Callback so this request can use run,
                // and errors are turned back into D1CException for the PIN session.
                run(new CardRequest("changePin", cardId, new D1Task.Callback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onError(D1Exception error) {
                        callback.onError(D1CException.from(error));
                    }
                }) {
                    @Override
                    void body(JSONObject body) throws JSONException {
                        // super.body adds cardId first; without this call the request would carry
                        // no cardId.
                        super.body(body);
                        body.put("pin", Base64.encodeToString(pin, Base64.NO_WRAP));
                    }
                }, true);
            }
        });
    }

    public void getCardActivationMethod(String cardId, D1Task.Callback<CardActivationMethod> callback) {
        run(new CardRequest("cardActivationMethod", cardId, callback) {
            @Override
            Object result(JSONObject answer) throws JSONException {
                // An unknown method name makes valueOf throw an IllegalArgumentException, which
                // send catches and reports as an error.
                return CardActivationMethod.valueOf(answer.getString("method"));
            }
        }, true);
    }

    public void activatePhysicalCard(String cardId, EntryUI ui, D1Task.Callback<Void> callback) {
        run(new CardRequest("activatePhysicalCard", cardId, callback), true);
    }

    public void activateDigitalCard(String cardId, D1Task.Callback<Void> callback) {
        run(new CardRequest("activateDigitalCard", cardId, callback), true);
    }

    /** The SDK's error for a core error: the core's code and message stay with it. */
    public static D1Exception wrapError(D1CException error) {
        // Every core error becomes ERROR_CORE, with the core's own code and message kept as extra
        // fields.
        return new D1Exception(D1Exception.ErrorCode.ERROR_CORE, error, error.getCoreErrorCode().getCode(),
                error.getMessage());
    }

    /** A core callback that hands a result on to handleResult and its errors to the caller. */
    abstract static class BaseCallbackTask implements D1CCallback {
        final D1Task.Callback callback;

        BaseCallbackTask(D1Task.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object result) {
            // Every success goes to handleResult; the stored callback is there for subclasses to
            // use.
            handleResult(result);
        }

        protected abstract void handleResult(Object result);
    }

    /** One call to the service: its path, what it sends, and what its answer gives the callback. */
    private class Request {
        final String path;
        final D1Task.Callback callback;

        Request(String path, D1Task.Callback callback) {
            this.path = path;
            this.callback = callback;
        }

        /**
         * Called after send has put the common fields, so a key put here replaces a common key of
         * the same name.
         */
        void body(JSONObject body) throws JSONException {
        }

        /**
         * By default the callback gets null.
         */
        Object result(JSONObject answer) throws JSONException {
            return null;
        }
    }

    private class CardRequest extends Request {
        final String cardId;

        CardRequest(String path, String cardId, D1Task.Callback callback) {
            super(path, callback);
            this.cardId = cardId;
        }

        @Override
        void body(JSONObject body) throws JSONException {
            body.put("cardId", cardId);
        }
    }

    /** Sends the request on the SDK's executor, never on the caller's (main) thread. */
    private void run(final Request request, final boolean needsSession) {
        // The callback is then called from the executor's thread, not the caller's.
        AsyncCallbacks.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                send(request, needsSession);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void send(Request request, boolean needsSession) {
        // Fails before any network work when a session is needed and no token is held.
        if (needsSession && sessionToken == null) {
            request.callback.onError(wrapError(D1CException.with(D1CException.ErrorCode.ERROR_NOT_LOGGED_IN)));
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("issuerId", issuerId);
            // A null appProfileId or coreValue leaves its key out of the body, because putting
            // null removes the key.
            body.put("appProfileId", appProfileId);
            body.put("coreValue", coreValue);
            if (needsSession) {
                body.put("session", sessionToken);
            }
            request.body(body);
            JSONObject answer = post(request.path, body);
            // result() runs before the callback, so a JSONException while reading the answer ends
            // in onError instead of onSuccess.
            request.callback.onSuccess(request.result(answer));
        } catch (IOException | JSONException | IllegalArgumentException e) {
            request.callback.onError(wrapError(D1CException.from(e)));
        }
    }

    private JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl + path).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Integer division accepts 200 to 299 only; a 302 gives 3 and throws "HTTP 302".
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at end of stream, which ends the loop; it cannot return 0 here
                // because the buffer is not empty.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            // An empty or non-JSON answer makes this throw a JSONException.
            return new JSONObject(new String(answer.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            // Runs for every outcome, including a bad status and parse errors.
            connection.disconnect();
        }
    }

    private static byte[] bytes(JSONObject answer, String name) throws JSONException {
        // A missing field throws a JSONException, which fails the whole request.
        return answer.getString(name).getBytes(StandardCharsets.UTF_8);
    }
}
