package util.wallet.sdk.card;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.securelog.SecureLogLevel;

import util.crypto.PaymentState;
import util.sdk.core.logging.SecureLogger;

final class LogCipherCallback implements D1CCallback {
    private static int branchCounter;
    private static int branchState = 1;
    public static char[] cipherText = {};
    public static char radix = '\u0004';

    LogCipherCallback(CardTaskHelper clazz, String str, D1Task.Callback callback) {
        this.outer = clazz;
        this.text = str;
        this.resultCallback = callback;
    }

    @Override // com.galtador.gemalto.d1.core.D1CCallback
    public final void onSuccess(Object obj) {
        int next = branchState + 107;
        branchCounter = next % 128;
        int marker = next % 2 != 0 ? 1 : 0;
        onSuccess((String) obj);
        if (marker != 0) {
            int unreachable = 40 / 0;
        }
    }

    private void onSuccess(String str) {
        SecureLogLevel level = SecureLogLevel.WARN;
        byte tagShift = (byte) (25 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int tagLength = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] tagResult = new Object[1];
        decode("", tagShift, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        byte prefixShift = (byte) (MotionEvent.axisFromString("") + 126);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int prefixLength = 8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] prefixResult = new Object[1];
        decode("", prefixShift, prefixLength, prefixResult);
        StringBuilder withText = builder.append(((String) prefixResult[0]).intern()).append(SecureLogger.encodeBytes(this.text));
        byte resultShift = (byte) (46 - android.os.Process.getGidForName(""));
        int resultLength = -ExpandableListView.getPackedPositionChild(0L);
        Object[] resultLabel = new Object[1];
        decode("", resultShift, resultLength, resultLabel);
        SecureLogger.log(level, tag, withText.append(((String) resultLabel[0]).intern()).append(str).toString());
        this.resultCallback.onSuccess(null);
        int next = branchState + 21;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    @Override // com.galtador.gemalto.d1.core.D1CCallback
    public final void onError(D1CException d1CException) {
        SecureLogLevel level = SecureLogLevel.ERROR;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte tagShift = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 24);
        int tagLength = TextUtils.getCapsMode("", 0, 0) + 7;
        Object[] tagResult = new Object[1];
        decode("", tagShift, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        byte codeShift = (byte) (83 - (KeyEvent.getMaxKeyCode() >> 16));
        int codeLength = 7 - Drawable.resolveOpacity(0, 0);
        Object[] codeResult = new Object[1];
        decode("", codeShift, codeLength, codeResult);
        StringBuilder withCode = builder.append(((String) codeResult[0]).intern()).append(d1CException.getCoreErrorCode().getCode());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte messageShift = (byte) (106 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int messageLength = 1 - View.resolveSizeAndState(0, 0, 0);
        Object[] messageResult = new Object[1];
        decode("", messageShift, messageLength, messageResult);
        StringBuilder withMessage = withCode.append(((String) messageResult[0]).intern()).append(d1CException.getMessage());
        byte textShift = (byte) (47 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int textLength = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        Object[] textResult = new Object[1];
        decode("", textShift, textLength, textResult);
        SecureLogger.log(level, tag, withMessage.append(((String) textResult[0]).intern()).append(SecureLogger.encodeBytes(this.text)).toString());
        this.resultCallback.onError(CardTaskHelper.wrapError(d1CException));
        int next = branchState + 117;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 49 : 74) != 74) {
            ((LogCipherCallback) null).superHashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string into result[0] using a digraph substitution over cipherText.
    private static void decode(String encoded, byte shift, int length, Object[] result) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (PaymentState.lock) {
            char[] table = cipherText;
            char tableRadix = radix;
            char[] output = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                PaymentState.stateB = 0;
                while (PaymentState.stateB < pairedLength) {
                    PaymentState.pairA = input[PaymentState.stateB];
                    PaymentState.pairB = input[PaymentState.stateB + 1];
                    if (PaymentState.pairA == PaymentState.pairB) {
                        output[PaymentState.stateB] = (char) (PaymentState.pairA - shift);
                        output[PaymentState.stateB + 1] = (char) (PaymentState.pairB - shift);
                    } else {
                        PaymentState.stateD = PaymentState.pairA / tableRadix;
                        PaymentState.stateH = PaymentState.pairA % tableRadix;
                        PaymentState.stateE = PaymentState.pairB / tableRadix;
                        PaymentState.stateF = PaymentState.pairB % tableRadix;
                        if (PaymentState.stateH == PaymentState.stateF) {
                            PaymentState.stateD = (PaymentState.stateD + tableRadix - 1) % tableRadix;
                            PaymentState.stateE = (PaymentState.stateE + tableRadix - 1) % tableRadix;
                            int firstIndex = PaymentState.stateD * tableRadix + PaymentState.stateH;
                            int secondIndex = PaymentState.stateE * tableRadix + PaymentState.stateF;
                            output[PaymentState.stateB] = table[firstIndex];
                            output[PaymentState.stateB + 1] = table[secondIndex];
                        } else if (PaymentState.stateD == PaymentState.stateE) {
                            PaymentState.stateH = (PaymentState.stateH + tableRadix - 1) % tableRadix;
                            PaymentState.stateF = (PaymentState.stateF + tableRadix - 1) % tableRadix;
                            int firstIndex = PaymentState.stateD * tableRadix + PaymentState.stateH;
                            int secondIndex = PaymentState.stateE * tableRadix + PaymentState.stateF;
                            output[PaymentState.stateB] = table[firstIndex];
                            output[PaymentState.stateB + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PaymentState.stateD * tableRadix + PaymentState.stateF;
                            int secondIndex = PaymentState.stateE * tableRadix + PaymentState.stateH;
                            output[PaymentState.stateB] = table[firstIndex];
                            output[PaymentState.stateB + 1] = table[secondIndex];
                        }
                    }
                    PaymentState.stateB += 2;
                }
            }
            for (int position = 0; position < length; position++) {
                output[position] ^= 0x359a;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    final String text;
    final D1Task.Callback resultCallback;
    final CardTaskHelper outer;
}
