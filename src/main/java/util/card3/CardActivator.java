/*
 * Builds and sends a card key request for one ApiConfig and reports the outcome through a
 * callback. Every format string and text it uses comes from decode, which runs a generated
 * keystream over stored characters and XORs in the static masks that initKeys sets during class
 * loading. requestKeys fills a body format from the config, encrypts it with the
 * SecureTokenClient, Base64 encodes the result into the request body, executes the request and
 * checks the status code. The static guardState and guardSeed counters advance along the way, and
 * some methods throw a NullPointerException on an odd value.
 */
package util.card3;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import util.cipher.tables.CipherState2;
import util.crypto.session.SecureTokenClient;
import util.http.KeyMaterial;
import util.http.RequestException;
import util.http.ResultCallback;
import util.http.HttpRequest.ActivationMethod;
import util.crypto.cipher.CipherException;
import android.util.Base64;
import util.codec3.ByteUtils;

public class CardActivator extends BaseCardRequest {
    // Branch counters; a failed parity check ends in a NullPointerException.
    private static int guardState;
    private static int guardSeed;
    /**
     * Set once by the static block from decode and never reassigned afterwards.
     */
    private static final String CACHED_TEXT;
    private static final String CACHED_BODY_FORMAT;
    private static final String CACHED_URL_FORMAT;
    private final ApiConfig apiConfig;
    /**
     * One client per activator; requestKeys resets it in a finally block after every attempt.
     */
    private final SecureTokenClient tokenClient = new SecureTokenClient();
    /**
     * XORed into every decoded character, so initKeys must run before the first decode; the static
     * block makes sure of this.
     */
    public static char charMask;
    public static long longMask;
    public static int intMask;

    public CardActivator(String baseUrl, ApiConfig apiConfig) {
        super(baseUrl, apiConfig);
        this.apiConfig = apiConfig;
    }

    @Override
    protected final String describe(CardData data) {
        int raw = guardState + 9;
        guardSeed = raw % 128;
        int parity = raw % 2;
        Object[] args = new Object[2];
        ApiConfig config = (ApiConfig) data;
        int offset = 1201654095 - View.resolveSize(0, 0);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of the packed position, -1, 0 or 1, becomes the mask that decode XORs into the
        // first seed word.
        char mask = (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decode("", "", offset, mask, "", out);
        String format = ((String) out[0]).intern();
        // The decoded format takes two arguments, in this order: the base URL, then a2Client.
        args[0] = config.getBaseUrl();
        args[1] = config.getA2Client();
        String url = String.format(format, args);
        int next = guardSeed + 125;
        guardState = next % 128;
        // guardSeed + 125 must be even or a NullPointerException replaces the return; with
        // guardState 0, guardSeed is 9 and next is 134, so the URL is returned.
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            ((CardActivator) null).superHashCode();
            throw null;
        }
        return url;
    }

    @Override
    protected final ActivationMethod getMethod() {
        int raw = guardState + 71;
        guardSeed = raw % 128;
        // Both branches return DEFAULT; the call only advances guardSeed by 71.
        if ((raw % 2 == 0 ? 86 : 17) != 17) {
            return ActivationMethod.DEFAULT;
        }
        return ActivationMethod.DEFAULT;
    }

    static {
        // guardSeed and the masks must be set before the decode calls below, because decode XORs
        // every output character with the masks.
        guardSeed = 1;
        initKeys();
        int measuredStates = View.combineMeasuredStates(0, 0);
        char repeatMask = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] textOut = new Object[1];
        decode("", "", measuredStates, repeatMask, "", textOut);
        CACHED_TEXT = ((String) textOut[0]).intern();
        int bodyOffset = TextUtils.indexOf("", '0') + 1442201365;
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        char bodyMask = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 48011);
        Object[] bodyOut = new Object[1];
        decode("", "", bodyOffset, bodyMask, "", bodyOut);
        CACHED_BODY_FORMAT = ((String) bodyOut[0]).intern();
        int urlOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1201654095;
        char urlMask = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        Object[] urlOut = new Object[1];
        decode("", "", urlOffset, urlMask, "", urlOut);
        CACHED_URL_FORMAT = ((String) urlOut[0]).intern();
        int next = guardState + 71;
        guardSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            ((CardActivator) null).superHashCode();
            throw null;
        }
    }

    static void initKeys() {
        longMask = 5403229896954941403L;
        charMask = '\0';
        intMask = 0;
    }

    public final void requestKeys(ResultCallback<Object> callback) {
        try {
            byte[] keyBytes;
            int bodyOffset = 1442201363 - android.os.Process.getGidForName("");
            char bodyMask = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 48012);
            Object[] bodyOut = new Object[1];
            decode("", "", bodyOffset, bodyMask, "", bodyOut);
            String bodyFormat = ((String) bodyOut[0]).intern();
            Object[] bodyArgs = new Object[2];
            // getStateBytes can throw a NullPointerException on an odd counter; that is not a
            // RequestException, so it skips the callback and only the finally block runs.
            byte[] stateBytes = this.apiConfig.getStateBytes();
            Charset charset = StandardCharsets.UTF_8;
            // The state bytes are read as UTF-8 text and become the first format argument, with
            // a2Client as the second.
            bodyArgs[0] = new String(stateBytes, charset);
            bodyArgs[1] = this.apiConfig.getA2Client();
            String body = String.format(bodyFormat, bodyArgs);
            try {
                SecureTokenClient secureTokenClient = this.tokenClient;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int keyOffset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1;
                char keyMask = (char) (38556 - View.MeasureSpec.getSize(0));
                Object[] keyOut = new Object[1];
                decode("", "", keyOffset, keyMask, "", keyOut);
                // encrypt gets the body, a decoded key string, and the state reason and ongoing
                // arrays; a CipherException becomes a RequestException with CRYPTO_FAILURE so that
                // it reaches onError.
                keyBytes = secureTokenClient.encrypt(body, ((String) keyOut[0]).intern(),
                        this.apiConfig.getStateReasonBytes(), this.apiConfig.getOngoingBytes());
            } catch (CipherException e) {
                int activationFailureCounter = RequestException.activationFailureCounter;
                RequestException.ErrorCode errorCode = RequestException.ErrorCode.CRYPTO_FAILURE;
                throw new RequestException(errorCode, e);
            }
            int raw = guardState + 107;
            guardSeed = raw % 128;
            int parity = raw % 2;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int urlOffset = 1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            char urlMask = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] urlOut = new Object[1];
            decode("", "", urlOffset, urlMask, "", urlOut);
            // Flag 2 is Base64.NO_WRAP, so the encoded ciphertext has no line breaks before it
            // goes into the decoded format.
            String url = String.format(((String) urlOut[0]).intern(), Base64.encodeToString(keyBytes, 2));
            request.setBody(url);
            KeyMaterial response = execute();
            // keyBytes and the response are wiped right after execute, and the status code is read
            // after that wipe.
            ByteUtils.wipe(keyBytes);
            response.wipe();
            int statusCode = response.getStatusCode();
            // The first test holds only below 200, so any status outside 200 to 299 throws; for
            // example 204 passes and 302 fails.
            if ((statusCode >= 200 ? 42 : 2) == 2 || statusCode >= 300) {
                int activationFailureCounter = RequestException.activationFailureCounter;
                int messageOffset = ViewConfiguration.getPressedStateDuration() >> 16;
                float complexValue = TypedValue.complexToFloat(0);
                char messageMask = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                Object[] messageOut = new Object[1];
                decode("", "", messageOffset, messageMask, "", messageOut);
                String message = ((String) messageOut[0]).intern();
                throw new RequestException(statusCode, message);
            }
            // onSuccess receives null; no response data is passed on.
            callback.onSuccess(null);
        } catch (RequestException requestException) {
            callback.onError(requestException);
            return;
        } finally {
            // Runs on every path, including exceptions that are not RequestException.
            this.tokenClient.reset();
        }
        // Reached only when nothing was thrown, so a failed request leaves guardSeed as set
        // earlier.
        int next = guardState + 35;
        guardSeed = next % 128;
        int finalParity = next % 2;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(String seedText, String cipherText, int offset, char mask, String stateText, Object[] out) {
        // A null argument stays null and makes the clone calls below throw.
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] input = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
        char[] seed = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
        String result;
        // CipherState2.index and current are static and shared by all callers, so the lock keeps
        // concurrent decodes from overwriting each other's position.
        synchronized (CipherState2.lock) {
            // The clones keep the mask and offset changes out of the arrays from the arguments;
            // the loop reads words 0 to 3 of both, so any non-empty input needs four characters in
            // each.
            char[] lowWords = seed.clone();
            char[] highWords = state.clone();
            lowWords[0] = (char) (mask ^ lowWords[0]);
            highWords[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int ahead = (CipherState2.index + 2) % 4;
                int behind = (CipherState2.index + 3) % 4;
                // Each step combines word i mod 4 with high word i+2: the remainder mod 65535
                // becomes the new low word at i+3, and the quotient of the i+3 product becomes the
                // high word there.
                CipherState2.current = (char) ((lowWords[CipherState2.index % 4] * 32718 + highWords[ahead]) % 65535);
                highWords[behind] = (char) ((lowWords[behind] * 32718 + highWords[ahead]) / 65535);
                lowWords[behind] = CipherState2.current;
                int position = CipherState2.index;
                char symbol = input[CipherState2.index];
                // The XOR runs in long arithmetic and the char cast keeps only the low 16 bits, so
                // only those bits of longMask affect the output.
                output[position] = (char) (int) (lowWords[behind] ^ symbol ^ longMask ^ intMask
                        ^ charMask);
                CipherState2.index++;
            }
            result = new String(output);
        }
        out[0] = result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
