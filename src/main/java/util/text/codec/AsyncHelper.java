package util.text.codec;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.cipher.tables.DecodeState2;

public final class AsyncHelper {

    private static final ExecutorService executor;
    private static final Handler mainHandler;

    private static int nextSlot;
    private static int currentSlot = 1;

    public static char[] encodedChars = new char[]{};

    static {
        executor = Executors.newCachedThreadPool();
        mainHandler = new Handler(Looper.getMainLooper());
        int slot = nextSlot + 103;
        currentSlot = slot % 128;
        if (slot % 2 == 0) {
            ((AsyncHelper) null).superHashCode();
            throw null;
        }
    }

    /**
     * Main handler obtained from main thread looper.
     */
    public static Handler getMainHandler() {
        int slot = currentSlot + 67;
        nextSlot = slot % 128;
        if (slot % 2 == 0) {
            return mainHandler;
        }

        return mainHandler;
    }

    /**
     * Cached thread pool executor.
     */
    public static ExecutorService getExecutor() {
        int slot = nextSlot + 5;
        int next = slot % 128;
        currentSlot = next;
        if (slot % 2 == 0) {
            ((AsyncHelper) null).superHashCode();
            throw null;
        }

        ExecutorService service = executor;
        next += 113;
        nextSlot = next % 128;
        return service;
    }

    /**
     * Checks that none of the given values is null, an empty string or an empty byte array,
     * and fails on the first one that is.
     *
     * @param s the values to check.
     */
    public static void requireNonEmpty(Object... s) {
        if (s != null) {
            if (s.length != 0) {

                for (Object o : s) {
                    int slot = currentSlot + 13;
                    nextSlot = slot % 128;
                    boolean empty;
                    if (o instanceof String && TextUtils.isEmpty((String) o)) {
                        empty = true;
                    } else if (o instanceof byte[]) {
                        int byteSlot = nextSlot + 49;
                        currentSlot = byteSlot % 128;
                        empty = ((byte[]) o).length == 0;
                    } else {
                        empty = o == null;
                    }
                    if (!empty) {
                        continue;
                    }
                    int failSlot = currentSlot + 85;
                    nextSlot = failSlot % 128;
                    Object[] message = new Object[1];
                    decode(null, true, new int[]{}, message);
                    throw new IllegalArgumentException(((String) message[0]).intern());
                }
                int endSlot = currentSlot + 85;
                nextSlot = endSlot % 128;
            }
        }
    }

    private static void decode(String lowBits, boolean flag, int[] params, Object[] out) {
        try {
            byte[] bytes = lowBits != null ? lowBits.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (DecodeState2.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] temp = new char[length];
                System.arraycopy(encodedChars, offset, temp, 0, length);
                if (bytes != null) {
                    char[] enc = new char[length];
                    DecodeState2.index = 0;
                    char lastChar = '\u0000';
                    while (DecodeState2.index < length) {
                        if (bytes[DecodeState2.index] == 1) {
                            enc[DecodeState2.index] = (char) ((temp[DecodeState2.index] << 1) + 1 - lastChar);
                        } else {
                            enc[DecodeState2.index] = (char) ((temp[DecodeState2.index] << 1) - lastChar);
                        }
                        lastChar = enc[DecodeState2.index];
                        ++DecodeState2.index;
                    }
                    temp = enc;
                }
                if (rotation > 0) {
                    char[] target = new char[length];
                    System.arraycopy(temp, 0, target, 0, length);
                    System.arraycopy(target, 0, temp, length - rotation, rotation);
                    System.arraycopy(target, rotation, temp, 0, length - rotation);
                }
                char[] enc = new char[length];
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    enc[DecodeState2.index] = temp[length - DecodeState2.index - 1];
                    ++DecodeState2.index;
                }
                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        enc[DecodeState2.index] = (char) (enc[DecodeState2.index] - params[2]);
                        ++DecodeState2.index;
                    }
                }
                result = new String(enc);
            }
            out[0] = result;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
