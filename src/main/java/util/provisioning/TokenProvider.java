/*
 * Talks to the token service over HTTP, sending requests under the base URL given at construction.
 * requestAddCard builds a JSON body and POSTs it to the card's push path. getTokenList GETs the
 * card's token path, parses the tokens and hands them to TokenSyncListener. request does the HTTP
 * work: it calls onStart on the caller's thread, then runs the exchange on one background thread
 * shared by all instances, so requests run one at a time in the order they were queued.
 * notifyTokens marks tokens that belong to this phone's wallet.
 */
package util.provisioning;

import android.content.Context;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CallbackObject;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.Device;
import com.galtador.tpcsdk.model.Token;
import com.galtador.tpcsdk.provisioning.TSHProxy;

import com.samsung.android.sdk.samsungpay.v2.card.Card;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The issuer's token service (TSH) over HTTP at the configured URL: each request runs on a background
 * thread and its JSON answer, or its failure, goes to the listener.
 */
public class TokenProvider implements TSHProxy {
    /**
     * A static single-thread executor shared by every TokenProvider: a slow request delays all
     * later ones, and listeners other than onStart are called on this thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Context context;
    private final String url;

    public TokenProvider(Context context, String url) {
        this.context = context;
        // The base URL has no trailing slash added or removed; request joins it to the path with
        // "/".
        this.url = url;
    }

    /** Asks the token service for the card's push data (the opaque payment card) for the wallet. */
    public void requestAddCard(CardInfo cardInfo, String walletId, boolean pushProvision, CallbackObject callbackObject,
            String extraData, TPCSDKListener<String> listener) {
        // A JSON error stops here with TPC_SDK_BAD_PARAM, and no request is sent.
        JSONObject body = new JSONObject();
        try {
            body.put("walletId", walletId);
            body.put("pushProvision", pushProvision);
            body.put("extraData", extraData);
            // The callback fields are sent only when a callback object is given.
            if (callbackObject != null) {
                body.put("callbackUrl", callbackObject.getUrl());
                body.put("callbackType", callbackObject.getType());
            }
        } catch (JSONException e) {
            listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_SDK_BAD_PARAM, e));
            return;
        }
        // For card id "42" this POSTs to url + "/cards/42/push"; the body is never null, so it is
        // always a POST.
        request("cards/" + cardInfo.getCardId() + "/push", body, new DelegatingStringListener(this, listener));
    }

    @Override
    public void getTokenList(CardInfo cardInfo, TPCSDKListener<Token[]> listener) {
        // Parsed tokens and parse errors both go through this wrapper, not straight to the
        // caller's listener.
        final TPCSDKListener<Token[]> sync = new TokenSyncListener(this, listener);
        // A null body makes request use GET.
        request("cards/" + cardInfo.getCardId() + "/tokens", null, new TPCSDKListener<String>() {
            @Override
            public void onSuccess(com.galtador.tpcsdk.model.TPCResult<String> result) {
                final Token[] tokens;
                try {
                    // The body must be a JSON object with a "tokens" array whose entries each have
                    // an "id".
                    tokens = readTokens(result.getResult());
                } catch (JSONException e) {
                    // A missing field or malformed body is reported as a missing server parameter,
                    // not as a transport failure.
                    sync.onError(new TPCSDKException(TPCSDKExceptionType.TPC_SERVER_MISSING_PARAM, e));
                    return;
                }
                sync.onSuccess(() -> tokens);
            }

            @Override
            public void onError(TPCSDKException exception) {
                sync.onError(exception);
            }
        });
    }

    /**
     * Marks the tokens that stand in the Samsung wallet of this phone: those on the wallet's device and
     * those that one of its cards carries.
     */
    void notifyTokens(Token[] tokens, List cards, String walletId) {
        // tokens and cards must be non-null; each entry of cards must be a Card.
        for (Token token : tokens) {
            // Tokens without an id are skipped, and their flag is left as it was.
            if (token == null || token.getId() == null) {
                continue;
            }
            // A token whose device id equals walletId counts as on this device; a null walletId or
            // deviceless token can still match through the cards.
            boolean onDevice = walletId != null && token.getDevice() != null && walletId.equals(token.getDevice().getId());
            for (Object card : cards) {
                // Or-assignment keeps a match once found; token "T1" is marked when any card's id
                // is "T1".
                onDevice |= token.getId().equals(((Card) card).getCardId());
            }
            // The flag is only ever set to true here, never cleared.
            if (onDevice) {
                token.setIsOnCurrentDevice(true);
            }
        }
    }

    private static Token[] readTokens(String body) throws JSONException {
        // getJSONArray throws JSONException when "tokens" is missing, and that reaches
        // getTokenList's catch.
        JSONArray items = new JSONObject(body).getJSONArray("tokens");
        Token[] tokens = new Token[items.length()];
        for (int i = 0; i < tokens.length; i++) {
            JSONObject item = items.getJSONObject(i);
            Token token = new Token();
            token.setId(item.getString("id"));
            // optString with a null fallback leaves each absent field null instead of empty.
            token.setState(item.optString("state", null));
            token.setSuffix(item.optString("suffix", null));
            token.setExpiryDate(item.optString("expiryDate", null));
            // A Device is attached only when the entry carries "deviceId"; otherwise getDevice
            // stays unset.
            if (item.has("deviceId")) {
                Device device = new Device();
                device.setId(item.getString("deviceId"));
                token.setDevice(device);
            }
            tokens[i] = token;
        }
        return tokens;
    }

    /**
     * One request to the token service: a POST of body when there is one, else a GET. The answer's
     * text goes to onSuccess; a failed connection or an answer other than 2xx to onError.
     */
    public void request(final String path, final JSONObject body, final TPCSDKListener<String> listener) {
        // onStart runs synchronously on the caller's thread, before the request is queued.
        listener.onStart();
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url + "/" + path).openConnection();
                // Times out after 15 seconds to connect and 30 seconds to read; a timeout is an
                // IOException and goes to onError.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setRequestProperty("Accept", "application/json");
                // A POST is used only when there is a body; otherwise the connection's default GET
                // is used.
                if (body != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    // try-with-resources closes the stream so the body is sent before
                    // getResponseCode waits for the answer.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // Integer division keeps only the class: 204 / 100 = 2 passes, while 301 and 404
                // fail; -1 for an invalid response also fails.
                if (code / 100 != 2) {
                    listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_REQUEST_TERMINATED, code));
                    return;
                }
                final String answer = read(connection.getInputStream());
                listener.onSuccess(() -> answer);
            } catch (IOException | RuntimeException e) {
                listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_REQUEST_TERMINATED, e));
            } finally {
                if (connection != null) {
                    // Disconnect runs on every path, including the early return on an error
                    // status.
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * Reads until read returns -1 at the end of the stream, then decodes all bytes as UTF-8; the
     * try closes the input stream.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
