/*
 * Connects a TPCSDKListener to a D1Task.Callback. A successful result with a non-null payload goes
 * to the subclass's handleToken. A null result or payload, or an SDK error, reaches the callback's
 * onError as a D1Exception. mapException builds that exception: it starts from the code
 * ProvisionCallbacks gives for the pay type and overrides it for certain exception types, while
 * toD1Exception applies the same mapping with no pay type. The fixed error messages come from
 * unscramble, which decrypts under SimplePayState.lock and resets that class's shared cursor on
 * each call.
 */
package util.tpc.callback;

import android.util.TypedValue;
import android.view.View;

import com.galtador.gemalto.d1.D1Exception;
import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.card.OEMPayType;
import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.TPCResult;

import util.crypto.SimplePayState;

/**
 * Base callback handler from tpc
 */
public abstract class TpcCallbackAdapter<D1T, TPC> implements TPCSDKListener<TPC> {

    /**
     * Key chars read by every round of unscramble; they are public and non-final, so changing any
     * of them changes every message it produces.
     */
    public static char CIPHER_KEY_C = '\u279c';
    private static int sequence = 0;
    public static char CIPHER_KEY_A = '\ud70a';
    public static char CIPHER_KEY_B = '\u9ad6';
    private static int sequenceNext = 1;
    public static char CIPHER_KEY_D = '\uca14';
    /**
     * Receives every error this adapter reports; it is protected, so subclasses can also reach it.
     */
    protected final D1Task.Callback<D1T> callback;
    /**
     * Passed to mapException to pick the default error code when no specific exception type
     * matches.
     */
    protected final OEMPayType payType;

    public TpcCallbackAdapter(D1Task.Callback<D1T> callback, OEMPayType payType) {
        this.payType = payType;
        this.callback = callback;
    }

    @Override
    public void onSuccess(TPCResult<TPC> tpcResult) {
        if (tpcResult != null) {
            int i = sequence + 125;
            sequenceNext = i % 128;
            if (i % 2 == 0) {
                tpcResult.getResult();
                throw null;
            }
            // A null payload falls through to the same ERROR_CARD path as a null result, so
            // handleToken never sees null.
            if (tpcResult.getResult() != null) {
                handleToken(tpcResult.getResult());
                int j = sequence + 61;
                sequenceNext = j % 128;
                if (j % 2 == 0) {
                    ((TpcCallbackAdapter) null).baseHashCode();
                    throw null;
                }
                return;
            }
        }
        // complexToFloat(0) yields 0.0, so the sign term is 0 and length is 34, the number of
        // decrypted chars kept for the message.
        float offset = TypedValue.complexToFloat(0);
        int length = (offset > 0.0F ? 1 : offset == 0.0F ? 0 : -1) + 34;
        Object[] ret = new Object[1];
        unscramble("", length, ret);
        // The message string is interned, so repeated failures share one instance.
        callback.onError(new D1Exception(D1Exception.ErrorCode.ERROR_CARD, new Exception(((String) ret[0]).intern())));

        int n = sequence + 9;
        sequenceNext = n % 128;
    }

    @Override
    public void onError(TPCSDKException e) {
        int i = sequence + 103;
        sequenceNext = i % 128;
        // Uses this adapter's payType, so the fallback code depends on which pay flow created the
        // adapter.
        callback.onError(TpcCallbackAdapter.mapException(e, payType));
        int j = sequenceNext + 67;
        sequence = j % 128;
    }

    /**
     * Static entry for callers with no adapter; the null pay type goes to
     * ProvisionCallbacks.getErrorCode for the default code.
     */
    public static D1Exception toD1Exception(TPCSDKException e) {
        sequence = (sequenceNext + 17) % 128;
        int i;
        if (sequence % 2 != 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            TpcCallbackAdapter.mapException(e, null);
            throw null;
        }
        return TpcCallbackAdapter.mapException(e, null);
    }

    public static D1Exception mapException(TPCSDKException e, OEMPayType oemPayType) {
        sequenceNext = (sequence + 15) % 128;
        D1Exception result;
        // With no exception to inspect, the default code for the pay type is paired with a fixed
        // decrypted message rather than a cause.
        if (e == null) {
            D1Exception.ErrorCode errorCode = ProvisionCallbacks.getErrorCode(oemPayType);
            // makeMeasureSpec(0, 0) is 0, so 14 chars of the decrypted text are kept.
            int length = 14 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] ret = new Object[1];
            unscramble("", length, ret);
            result = new D1Exception(errorCode, new Exception(((String) ret[0]).intern()));
        } else {
            TPCSDKExceptionType tpcsdkExceptionType = e.getExceptionType();
            if (tpcsdkExceptionType != null)
            {
                D1Exception.ErrorCode errorCode = ProvisionCallbacks.getErrorCode(oemPayType);
                // Types not listed keep the pay-type default; for example TPC_SDK_MISSING_PARAM
                // becomes ERROR_INVALID_ARGUMENT, while any unlisted type stays at the default.
                switch (tpcsdkExceptionType) {
                    case TPC_SPAY_NOT_SAMSUNG_DEVICE:
                    case TPC_SPAY_PARTNER_APP_VERSION_NOT_SUPPORTED:
                        errorCode = D1Exception.ErrorCode.ERROR_SPAY_NOT_SUPPORTED;
                        break;
                    case TPC_SPAY_APP_NEED_TO_UPDATE:
                        errorCode = D1Exception.ErrorCode.ERROR_SPAY_NEED_TO_UPDATE;
                        break;
                    case TPC_SPAY_APP_SETUP_NOT_COMPLETED:
                        errorCode = D1Exception.ErrorCode.ERROR_SPAY_SETUP_NOT_COMPLETED;
                        int k = sequenceNext + 117;
                        sequence = k % 128;
                        break;
                    case TPC_SPAY_APP_NOT_FOUND:
                        errorCode = D1Exception.ErrorCode.ERROR_SPAY_APP_NOT_FOUND;
                        break;
                    case TPC_SPAY_INVALID_SERVICE_ID:
                    case TPC_SPAY_INVALID_SERVICE_TYPE:
                    case TPC_SPAY_PARTNER_APP_SIGNATURE_MISMATCH:
                    case TPC_SDK_BAD_PARAM:
                    case TPC_SDK_MISSING_PARAM:
                    case TPC_SERVER_MISSING_PARAM:
                        errorCode = D1Exception.ErrorCode.ERROR_INVALID_ARGUMENT;
                        break;
                    case TPC_GPAY_UNAVAILABLE:
                        errorCode = D1Exception.ErrorCode.ERROR_GPAY_NOT_SUPPORTED;
                        break;
                    case TPC_DEVICE_SUSPICIOUS:
                        errorCode = D1Exception.ErrorCode.ERROR_DEVICE_ENVIRONMENT_UNSAFE;
                        break;
                    default:
                        break;
                }
                // Only the device-unsafe case carries the type's own getErrorCode; every other
                // case carries the enum ordinal, so reordering TPCSDKExceptionType constants
                // changes the numbers reported.
                if (errorCode == D1Exception.ErrorCode.ERROR_DEVICE_ENVIRONMENT_UNSAFE) {
                    result = new D1Exception(errorCode, e, tpcsdkExceptionType.getErrorCode());
                } else {
                    result = new D1Exception(errorCode, e, tpcsdkExceptionType.ordinal());
                }
            } else {
                // With no exception type there is no numeric detail, only the default code with e
                // as the cause.
                result = new D1Exception(ProvisionCallbacks.getErrorCode(oemPayType), e);
            }
        }
        int j = sequence + 39;
        sequenceNext = j % 128;
        return result;
    }

    // Decrypts the input as pairs of chars with a 16-round block cipher and puts the first op chars into ret[0].
    private static void unscramble(String input, int op, Object[] ret)
    {
        char[] chars;
        if (input != null)
            chars = input.toCharArray();
        else
            chars = (char[])((Object) (input));
        // The cursor lives in shared static state, so any other code that uses
        // SimplePayState.cursor must hold this same lock.
        synchronized (SimplePayState.lock)
        {
            char[] cipher_buffer = new char[chars.length];
            SimplePayState.cursor = 0;
            char[] outerTmpBuffer = new char[2];
            // Chars are consumed two at a time, reading cursor + 1, so the input length must be
            // even.
            while (SimplePayState.cursor < chars.length) {
                outerTmpBuffer[0] = chars[SimplePayState.cursor];
                outerTmpBuffer[1] = chars[SimplePayState.cursor + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; after the
                // first round, for example, it is 17721.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // The compound -= narrows back to char, so each half wraps modulo 65536; the
                    // second half is updated before the first.
                    outerTmpBuffer[1] -= ((outerTmpBuffer[0] << 4) + CIPHER_KEY_A)
                            ^ (outerTmpBuffer[0] + sum)
                            ^ ((outerTmpBuffer[0] >>> 5) + CIPHER_KEY_D);
                    // Because + binds tighter than ^, CIPHER_KEY_C is added to the shifted value,
                    // just as CIPHER_KEY_D is in the line above.
                    outerTmpBuffer[0] -= ((outerTmpBuffer[1] << 4) + CIPHER_KEY_B)
                            ^ (outerTmpBuffer[1] + sum)
                            ^ ((outerTmpBuffer[1] >>> 5)) + CIPHER_KEY_C;
                    sum -= 40503;
                }
                cipher_buffer[SimplePayState.cursor] = outerTmpBuffer[0];
                cipher_buffer[SimplePayState.cursor + 1] = outerTmpBuffer[1];
                SimplePayState.cursor += 2;
            }
            // op must not exceed the input length; only the first op decrypted chars become the
            // result.
            ret[0] = new String(cipher_buffer, 0, op);
        }
    }

    @Override
    public void onStart() {
        int i = sequence + 75;
        sequenceNext = i % 128;
        if (i % 2 == 0) {
            int k = 30 / 0;
        }
    }

    /**
     * Called only from onSuccess, and only with a non-null payload.
     */
    protected abstract void handleToken(TPC token);

    private int baseHashCode() {
        return super.hashCode();
    }
}
