/*
 * Base for card-service HTTP requests. The constructor builds the request target from the delivery
 * service, the card's search value and a part supplied by the subclass through describe.
 * attachAuth then creates the HttpRequest and adds its headers. Every string comes from decodeTo,
 * which unmasks a char array with the shared key while holding a lock. parseAs turns a JSON reply
 * into a validated model and reports any parse or validation failure as an INVALID_RESPONSE
 * RequestException.
 */
package util.card3;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import util.card.cipher.XorStringCipher;
import util.codec3.Checks;
import util.http.HttpRequest;
import util.http.HttpRequest.ActivationMethod;
import util.http.HttpTransport;
import util.http.RequestException;
import util.http.RequestException.ErrorCode;
import util.http.RequestException.ErrorType;
import com.google.gson.JsonParseException;
import com.google.gson.GsonBuilder;
import util.common.model.NameAlias;

public abstract class BaseCardRequest extends HttpTransport {

    /**
     * Public and mutable, and read by every decodeTo call; initKeys restores it, and the static
     * block calls initKeys before its first decode.
     */
    public static long key = 6983874968183038819L;
    // counters driving the opaque branch conditions
    private static int cursor = 1 + 0;
    private static final String label;
    private static int mark;

    static {
        initKeys();
        int seed = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] decoded = new Object[1];
        decodeTo("", seed, decoded);
        label = ((String) decoded[0]).intern();
        int next = cursor + 83;
        mark = next % 128;
        int parity = next % 2;
    }

    /**
     * describe runs here, before the subclass's own instance fields are initialised, so an
     * override may rely only on the card and on static state.
     */
    public BaseCardRequest(String deliveryService, CardData card) {
        super(null);
        Object[] parts = new Object[2];
        defaultErrorType = ErrorType.CARD_SERVICE;
        parts[0] = String.format(format(), deliveryService, card.getSearch());
        parts[1] = describe(card);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int seed = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        Object[] decoded = new Object[1];
        decodeTo("", seed, decoded);
        // The decoded pattern receives parts as a two-element varargs array: the formatted search
        // target first, the described part second.
        attachAuth(String.format(((String) decoded[0]).intern(), parts), card);
    }

    protected String format() {
        int next = cursor + 7;
        mark = next % 128;
        int parity = next % 2;
        int seed = -TextUtils.indexOf("", '0', 0);
        Object[] decoded = new Object[1];
        decodeTo("", seed, decoded);
        String pattern = ((String) decoded[0]).intern();
        int after = cursor + 13;
        mark = after % 128;
        if ((after % 2 == 0 ? 1 : 0) == 0) {
            ((BaseCardRequest) null).superHashCode();
            throw null;
        }
        return pattern;
    }

    /**
     * Both branches return performClick; only the counter update differs.
     */
    protected ActivationMethod getMethod() {
        int next = mark + 75;
        cursor = next % 128;
        if ((next % 2 == 0 ? 79 : 58) != 58) {
            return ActivationMethod.performClick;
        }
        return ActivationMethod.performClick;
    }

    /**
     * Replaces this.request with a new request for the formatted target, then adds one fixed
     * header; a second header, whose value is a decoded prefix followed by the cluster, is added
     * only when the cluster is neither null nor empty.
     */
    private void attachAuth(String response, CardData card) {
        this.request = new HttpRequest(response, this.getMethod());
        HttpRequest request = this.request;
        int nameSeed = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] decodedName = new Object[1];
        decodeTo("", nameSeed, decodedName);
        String name = ((String) decodedName[0]).intern();
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the signum term is 0 and valueSeed is 1.
        int valueSeed = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] decodedValue = new Object[1];
        decodeTo("", valueSeed, decodedValue);
        request.addHeader(name, ((String) decodedValue[0]).intern());
        if (!Checks.isNullOrEmpty(card.getCluster())) {
            HttpRequest clusterRequest = this.request;
            int clusterNameSeed = 1 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] decodedClusterName = new Object[1];
            decodeTo("", clusterNameSeed, decodedClusterName);
            String clusterName = ((String) decodedClusterName[0]).intern();
            StringBuilder builder = new StringBuilder();
            int prefixSeed = (android.os.Process.myPid() >> 22) + 1;
            Object[] decodedPrefix = new Object[1];
            decodeTo("", prefixSeed, decodedPrefix);
            clusterRequest.addHeader(clusterName,
                    builder.append(((String) decodedPrefix[0]).intern()).append(card.getCluster()).toString());
        }
        int next = mark + 111;
        cursor = next % 128;
        int parity = next % 2;
    }

    /**
     * Callers see only RequestException, never JsonParseException; a returned value is non-null
     * and has passed isValid().
     */
    protected static <T extends Validatable> T parseAs(String json, Class<T> cls) throws RequestException {
        Validatable parsed;
        try {
            // Fields take the JSON names of their NameAlias labels.
            parsed = new GsonBuilder().setFieldNamingStrategy(field -> field.isAnnotationPresent(NameAlias.class)
                    ? field.getAnnotation(NameAlias.class).label() : field.getName()).create().fromJson(json, cls);
            // This JsonParseException is caught just below. As a result, malformed JSON, a null
            // result and a failed isValid() all surface as the same INVALID_RESPONSE
            // RequestException, and the message built here never leaves the method.
            if (parsed == null || !parsed.isValid()) {
                long uptimeMillis = SystemClock.uptimeMillis();
                int seed = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                Object[] decoded = new Object[1];
                decodeTo("", seed, decoded);
                String message = ((String) decoded[0]).intern();
                throw new JsonParseException(message);
            }
        } catch (JsonParseException e) {
            int parseFailureCounter = RequestException.parseFailureCounter;
            ErrorCode errorCode = ErrorCode.INVALID_RESPONSE;
            int seed = (KeyEvent.getMaxKeyCode() >> 16) + 1;
            Object[] decoded = new Object[1];
            decodeTo("", seed, decoded);
            String message = ((String) decoded[0]).intern();
            throw new RequestException(errorCode, message);
        }
        int next = cursor + 59;
        mark = next % 128;
        int parity = next % 2;
        return (T) parsed;
    }

    // decodes an obfuscated string into result[0]
    private static void decodeTo(String text, int k, Object[] result) {
        char[] textChars = text != null ? text.toCharArray() : null;
        String decoded;
        // The lock is the shared XorStringCipher.D1CErrorCode object because the loop index
        // D1CWipeable and getMessage are static fields of that class; without it, concurrent
        // decodes would overwrite each other's position.
        synchronized (XorStringCipher.D1CErrorCode) {
            // The first four chars act as a key block: each later char i is XORed with chars[i %
            // 4] and with (i - 4) * key, narrowed to 16 bits, and only chars from index 4 onward
            // are kept.
            char[] chars = XorStringCipher.D1CCallback(key, textChars, k);
            XorStringCipher.D1CWipeable = 4;
            while (XorStringCipher.D1CWipeable < chars.length) {
                XorStringCipher.getMessage = XorStringCipher.D1CWipeable - 4;
                chars[XorStringCipher.D1CWipeable] = (char) (int) (chars[XorStringCipher.D1CWipeable]
                        ^ chars[XorStringCipher.D1CWipeable % 4] ^ XorStringCipher.getMessage * key);
                XorStringCipher.D1CWipeable++;
            }
            decoded = new String(chars, 4, chars.length - 4);
        }
        result[0] = decoded;
    }

    /**
     * Static, so CardRequest2.initKeys hides it rather than overriding it; each class's static
     * block calls its own version.
     */
    static void initKeys() {
        key = 6983874968183038819L;
    }

    protected abstract String describe(CardData card);

    private int superHashCode() {
        return super.hashCode();
    }
}
