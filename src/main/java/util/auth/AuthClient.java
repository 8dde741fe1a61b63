/*
 * Builds an authentication client that keeps an audience string, an Android context and, when a
 * base URL is given, that URL with one extra path segment appended. Text the class needs is
 * produced at run time by decode, which maps each input value through charTable after class
 * initialization has run initTables. The nested DecryptingCallback adapts a byte-array callback.
 * It turns successful bytes into a UTF-8 string for its subclass and wipes them afterward, and it
 * routes errors to a subclass hook or to a wrapped delegate.
 */
package util.auth;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import java.nio.charset.StandardCharsets;

import util.codec3.ByteUtils;
import util.card.decoding.DecodeGlobals;

public class AuthClient
{
    /**
     * Lookup table for decode; each output char is a table entry minus charOffset. Set by
     * initTables.
     */
    public static char[] charTable;
    /**
     * When true, decode reads only the bytes string and ignores the other two inputs; it is
     * checked before useCharInput.
     */
    public static boolean useByteInput;
    /**
     * Subtracted from every table entry that decode emits.
     */
    public static int charOffset;
    public static boolean useCharInput;
    private static int counterA;
    /**
     * Filled once during class initialization from decode's result, then interned.
     */
    protected static final String DECODED_TEXT;
    private static int counterB;
    /**
     * Base URL with one appended path segment, or null when the constructor gets a null or empty
     * base URL.
     */
    protected String appInstanceId;
    protected String audience;
    protected Context context;
    
    static {
        AuthClient.counterB = 1;
        // initTables must run before the first decode call, since decode reads the table, offset
        // and flags it sets.
        initTables();
        final int shift = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        final Object[] result = new Object[1];
        decode(null, null, shift, "", result);
        DECODED_TEXT = ((String) result[0]).intern();
        // counterA is never assigned in this class, so it is 0 here: step is 77, counterB becomes
        // 77, and the odd step skips the branch below.
        final int step = AuthClient.counterA + 77;
        AuthClient.counterB = step % 128;
        if (step % 2 == 0) {
            ((AuthClient) null).superHashCode();
            throw null;
        }
    }
    
    /**
     * Requires a non-null context; a null or empty baseUrl is accepted and only leaves
     * appInstanceId unset.
     */
    public AuthClient(final String audience, final String baseUrl, final Context context) throws D1CException {
        if (context != null) {
            if (!TextUtils.isEmpty(baseUrl)) {
                final Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
                // Color.red(0) is 0, so the shift passed to decode is 127.
                final int shift = 127 - Color.red(0);
                final Object[] result = new Object[1];
                decode(null, null, shift, "", result);
                // The decoded text becomes the new last path segment of baseUrl, and the resulting
                // URL string is stored.
                this.appInstanceId = builder.appendPath(((String) result[0]).intern()).toString();
            }
            this.audience = audience;
            this.context = context;
            return;
        }
        // Reached only when context is null: the decoded message is wrapped in a plain Exception
        // inside a D1CException carrying the unknown-error code.
        final D1CException.ErrorCode errorCode = D1CException.ErrorCode.ERROR_UNKNOWN_ERROR;
        final int shift = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        final Object[] result = new Object[1];
        decode(null, null, shift, "", result);
        final String message = ((String) result[0]).intern();
        throw D1CException.with(errorCode, new Exception(message));
    }
    
    // Decodes a string through the character table, reading the input back to front.
    private static void decode(final int[] codes, final String charsText, final int shift, final String bytesText, final Object[] result) {
        try {
            // ISO-8859-1 turns each char into exactly one byte; an encoding failure is rethrown
            // unchecked through sneakyThrow.
            final byte[] bytes = bytesText != null ? bytesText.getBytes("ISO-8859-1") : null;
            final char[] chars = charsText != null ? charsText.toCharArray() : null;
            final String decoded;
            // DecodeGlobals.index and DecodeGlobals.length are shared static counters, so the
            // whole loop runs under DecodeGlobals.lock to keep concurrent decodes from overwriting
            // each other's position.
            synchronized (DecodeGlobals.lock) {
                final char[] table = AuthClient.charTable;
                final int offset = AuthClient.charOffset;
                // Flag order matters: with both flags set, as initTables leaves them, only the
                // byte branch runs.
                if (AuthClient.useByteInput) {
                    final char[] out = new char[DecodeGlobals.length = bytes.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        // Output position i takes input position length-1-i, so for an input of
                        // length 3, output 0 comes from input 2; the byte value plus shift selects
                        // the table entry.
                        out[DecodeGlobals.index] = (char) (table[bytes[DecodeGlobals.length - 1 - DecodeGlobals.index] + shift] - offset);
                        DecodeGlobals.index++;
                    }
                    decoded = new String(out);
                }
                else if (AuthClient.useCharInput) {
                    final char[] out = new char[DecodeGlobals.length = chars.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        // Unlike the byte branch, this branch subtracts the shift from each char
                        // before the table lookup.
                        out[DecodeGlobals.index] = (char) (table[chars[DecodeGlobals.length - 1 - DecodeGlobals.index] - shift] - offset);
                        DecodeGlobals.index++;
                    }
                    decoded = new String(out);
                }
                else {
                    final char[] out = new char[DecodeGlobals.length = codes.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        out[DecodeGlobals.index] = (char) (table[codes[DecodeGlobals.length - 1 - DecodeGlobals.index] - shift] - offset);
                        DecodeGlobals.index++;
                    }
                    decoded = new String(out);
                }
            }
            // The result goes back through the one-element array rather than a return value;
            // callers read result[0] and cast it to String.
            result[0] = decoded;
        }
        catch (Throwable t) {
            // Any failure inside, including an index outside charTable, propagates as the original
            // throwable without being wrapped.
            throw sneakyThrow(t);
        }
    }
    
    static void initTables() {
        AuthClient.charTable = new char[] {};
        AuthClient.useByteInput = true;
        AuthClient.useCharInput = true;
        AuthClient.charOffset = 19;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased at run time, so the throwable leaves unchanged; the declared
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
    
    /**
     * Successful bytes go to the subclass's onSuccess(String), while errors go to handleError and,
     * unless it claims them, on to the wrapped delegate.
     */
    public abstract static class DecryptingCallback<T> implements D1CCallback<byte[]>
    {
        private static int counterA;
        private static int counterB;
        /**
         * Receives only errors; successful results never reach it.
         */
        private final D1CCallback<T> delegate;
        
        static {
            DecryptingCallback.counterB = 1;
        }
        
        @Override
        public void onSuccess(final byte[] array) {
            final int current = DecryptingCallback.counterA;
            final int masked = current & 0x29;
            final int step = ((current ^ 0x29 | masked) << 1) - ~-((current | 0x29) & ~masked) - 1;
            DecryptingCallback.counterB = step % 128;
            if (step % 2 != 0) {}
            // The counter updates around this call touch only this class's two static counters and
            // do not change what is delivered.
            this.deliverText(array);
            final int latest = DecryptingCallback.counterA;
            final int next = (latest ^ 0x27) + ((latest & 0x27) << 1);
            DecryptingCallback.counterB = next % 128;
            if (next % 2 != 0) {}
        }
        
        // Returns true when the error has been handled and must not reach the delegate.
        protected boolean handleError(final D1CException ex) {
            final int current = DecryptingCallback.counterB;
            final int xored = current ^ 0x33;
            final int step = ((current & 0x33 | xored) << 1) - ~-xored - 1;
            DecryptingCallback.counterA = step % 128;
            if (step % 2 != 0) {}
            final int next = ((current | 0xB) << 1) - (current ^ 0xB);
            DecryptingCallback.counterA = next % 128;
            if (next % 2 != 0) {}
            // The base version never claims the error, so onError always forwards it to the
            // delegate unless a subclass overrides this method.
            return false;
        }
        
        public DecryptingCallback(final D1CCallback<T> delegate) {
            this.delegate = delegate;
        }
        
        private void deliverText(final byte[] array) {
            try {
                // Bytes are decoded as UTF-8; malformed sequences become replacement characters
                // instead of failing.
                this.onSuccess(new String(array, StandardCharsets.UTF_8));
            }
            finally {
                // Runs even when the subclass's onSuccess throws, so the byte buffer is wiped on
                // every path out of the call.
                ByteUtils.wipe(array);
            }
            final int current = DecryptingCallback.counterA;
            final int step = ((current | 1) << 1) - (current ^ 1);
            DecryptingCallback.counterB = step % 128;
            if (step % 2 != 0) {}
        }
        
        @Override
        public void onError(final D1CException ex) {
            final int current = DecryptingCallback.counterB;
            final int step = ((current ^ 0x29 | current & 0x29) << 1) - ~-(~current & 0x29 | current & ~0x29) - 1;
            DecryptingCallback.counterA = step % 128;
            if (step % 2 != 0) {}
            // A true result from handleError keeps this error from the delegate.
            if (!this.handleError(ex)) {
                final int before = DecryptingCallback.counterB;
                final int masked = before & 0x39;
                final int beforeStep = masked - ~-(-(before ^ 0x39 | masked)) - 1;
                DecryptingCallback.counterA = beforeStep % 128;
                if (beforeStep % 2 != 0) {}
                this.delegate.onError(ex);
                final int after = DecryptingCallback.counterB;
                final int afterStep = (after & 0x72) + (after | 0x72) - 1;
                DecryptingCallback.counterA = afterStep % 128;
                if (afterStep % 2 != 0) {}
            }
            final int last = DecryptingCallback.counterB + 40 - 1;
            DecryptingCallback.counterA = last % 128;
            if (last % 2 != 0) {}
        }
        
        /**
         * Receives the UTF-8 text of each successful byte result; the source bytes are wiped once
         * this returns or throws.
         */
        protected abstract void onSuccess(final String p0);
    }

    /**
     * Called only on a null reference in the static initializer, in a branch that the initial
     * counter values do not reach.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
