/*
 * Keeps secure logs in a map keyed by name, all sharing one SecureLogConfig built in the
 * constructor, and runs bulk operations over them. Logs are created lazily by log through
 * getOrCreateLog, or registered with putLog, which never replaces an existing name.
 * setLevelForAll, getAllFiles and deleteAllFiles walk the current map. They swallow
 * RuntimeExceptions, as log does, and getAllFiles then returns null. Tags, the file ID and the
 * first argument of each write come from decode, which reads the static table state under
 * DecodeGlobals.lock.
 */
package util.securelog;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.galtador.gemalto.securelog.SecureLog;
import com.galtador.gemalto.securelog.SecureLogConfig;
import com.galtador.gemalto.securelog.SecureLogLevel;
import com.galtador.gemalto.securelog.internal.aa14;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import util.card.decoding.DecodeGlobals;
import util.s.l.b.b;

public final class SecureLogManager {
    /**
     * These four statics select and drive decode's path; initTables sets them before the first
     * decode in the static block.
     */
    public static boolean useReversedBytes;
    public static boolean reverseChars;
    public static int shiftAmount;
    public static char[] table;
    private static int textState = 1;
    private static final String alphaTag;
    private static final String secureTag;
    private static final byte[] keyExponent;
    private static final byte[] keyModulus;
    private static int inputState;
    /**
     * Replaced by a HashMap in the constructor; HashMap does no synchronization of its own.
     */
    private Map<String, SecureLog> logs = null;
    private final SecureLogConfig config;

    static {
        // Must run first, because decode reads table, shiftAmount and both flags.
        initTables();
        int i = TextUtils.getTrimmedLength("") + 127;
        Object[] objArr = new Object[1];
        decode(null, i, null, "", objArr);
        alphaTag = ((String) objArr[0]).intern();
        int i1 = TextUtils.getCapsMode("", 0, 0) + 127;
        Object[] objArr1 = new Object[1];
        decode(null, i1, null, "", objArr1);
        secureTag = ((String) objArr1[0]).intern();
        keyExponent = new byte[]{};
        keyModulus = new byte[]{};
        int i2 = textState + 19;
        inputState = i2 % 128;
    }

    /**
     * Builds the shared config: WARN level, the stored key pair, a decoded file ID, and at most 8
     * rolling files of up to 1024 KB each, so 8 × 1024 KB = 8 MB in total.
     */
    public SecureLogManager(Context context) {
        SecureLogLevel level = SecureLogLevel.WARN;
        // publicKey receives the modulus first and the exponent second.
        SecureLogConfig.Builder builder = new SecureLogConfig.Builder(context).publicKey(keyModulus, keyExponent).level(level);
        int i = MotionEvent.axisFromString("") + 128;
        Object[] objArr = new Object[1];
        decode(null, i, null, "", objArr);
        this.config = builder.fileID(((String) objArr[0]).intern()).rollingFileMaxCount(8).rollingFileMaxSizeInKB(1024).build();
        this.logs = new HashMap<>();
    }

    /**
     * Always returns the config built in the constructor; the counter updates do not change the
     * result.
     */
    public final SecureLogConfig getConfig() {
        int i = textState + 21;
        int i1 = i % 128;
        inputState = i1;
        if (i % 2 != 0) {
        }
        SecureLogConfig secureLogConfig = this.config;
        i1 += 107;
        textState = i1 % 128;
        return secureLogConfig;
    }

    /**
     * Returns the stored log for name if there is one. Otherwise it creates a log object on the
     * shared config, names it, sets a maximum message length of 50 with a decoded second argument,
     * and stores it, so later calls with the same name get that same instance.
     */
    private SecureLog getOrCreateLog(String name) {
        int i = (inputState + 95) % 128;
        textState = i;
        if (this.logs.containsKey(name)) {
            i = (inputState + 89) % 128;
            textState = i;
            return this.logs.get(name);
        }
        SecureLogConfig secureLogConfig = this.config;
        aa14 log = new b(secureLogConfig);
        log.setName(name);
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
        Object[] objArr = new Object[1];
        decode(null, length, null, "", objArr);
        log.setMaxMessageLength(50, ((String) objArr[0]).intern());
        this.logs.put(name, log);
        return log;
    }

    /**
     * Affects only logs already in the map; logs added later are untouched by this call. A
     * RuntimeException stops the loop partway, leaving earlier logs changed and later ones not.
     */
    public final void setLevelForAll(SecureLogLevel logLevel) {
        int i = (inputState + 65) % 128;
        textState = i;
        try {
            Iterator<String> iterator = this.logs.keySet().iterator();
            i = (textState + 9) % 128;
            inputState = i;
            while (iterator.hasNext()) {
                i = (inputState + 3) % 128;
                textState = i;
                this.logs.get(iterator.next()).setLevel(logLevel);
            }
        } catch (RuntimeException e) {
        }
    }

    /**
     * Joins each log's non-empty file list in HashMap iteration order, which is unspecified; null
     * lists are skipped.
     */
    public final List<File> getAllFiles() {
        try {
            List<File> allFiles = new ArrayList<>();
            Iterator<String> iterator = this.logs.keySet().iterator();
            while (iterator.hasNext()) {
                int i = (inputState + 117) % 128;
                textState = i;
                List<File> files = this.logs.get(iterator.next()).getFiles();
                if (files != null) {
                    i = (inputState + 99) % 128;
                    textState = i;
                    if (!files.isEmpty()) {
                        allFiles.addAll(files);
                    }
                }
            }
            return allFiles;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Like setLevelForAll, a RuntimeException stops deletion partway, and the logs after it keep
     * their files.
     */
    public final void deleteAllFiles() {
        int i = (textState + 85) % 128;
        inputState = i;
        try {
            Iterator<String> iterator = this.logs.keySet().iterator();
            i = (textState + 19) % 128;
            inputState = i;
            while (iterator.hasNext()) {
                i = (inputState + 117) % 128;
                textState = i;
                this.logs.get(iterator.next()).deleteFiles();
            }
        } catch (RuntimeException e) {
        }
    }

    public final void log(String name, SecureLogLevel level, String tag, String message) {
        int i = (textState + 89) % 128;
        inputState = i;
        try {
            // A log added with putLog that is not an aa14 makes this cast throw
            // ClassCastException, which is swallowed, so the message is dropped silently.
            aa14 log = (aa14) getOrCreateLog(name);
            int length = 127 - TextUtils.getOffsetBefore("", 0);
            Object[] objArr = new Object[1];
            decode(null, length, null, "", objArr);
            log.write(((String) objArr[0]).intern(), level, tag, message);
        } catch (RuntimeException e) {
            return;
        }
        i = (inputState + 29) % 128;
        textState = i;
    }

    /**
     * The first log registered under a name wins; a duplicate name returns without replacing it.
     * Both branches make the same check.
     */
    public final void putLog(SecureLog log, String name) {
        int i = (inputState + 43) % 128;
        textState = i;
        if (i % 2 == 0) {
            if (this.logs.containsKey(name)) {
                return;
            }
        } else if (this.logs.containsKey(name)) {
            return;
        }
        this.logs.put(name, log);
        i = (inputState + 75) % 128;
        textState = i;
    }

    /**
     * Setting useReversedBytes makes decode take its first branch, which reads the key's bytes and
     * ignores str and originalEncoding.
     */
    static void initTables() {
        table = new char[]{};
        useReversedBytes = true;
        reverseChars = true;
        shiftAmount = 256;
    }

    // Decodes an obfuscated string by reading its source in reverse and mapping each value through the lookup table.
    private static void decode(String str, int i, int[] originalEncoding, String key, Object[] objArr) {
        try {
            // ISO-8859-1 maps each char to one byte. A source that is null leaves its array null,
            // so a branch that needs it throws NullPointerException, rethrown unchanged.
            byte[] bytes = key != null ? key.getBytes("ISO-8859-1") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            // Guards DecodeGlobals.index and length, static loop variables shared with other
            // decoders.
            synchronized (DecodeGlobals.lock) {
                char[] cArr = table;
                int i3 = shiftAmount;
                if (useReversedBytes) {
                    char[] charArray = new char[DecodeGlobals.length = bytes.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        // Output position i reads source element length - 1 - i, so the result is
                        // reversed; example with length 3: positions 0, 1, 2 read elements 2, 1,
                        // 0. Each element is shifted by i (added for bytes, subtracted for chars
                        // and ints) to index table, and shiftAmount is then taken from the
                        // looked-up char.
                        charArray[DecodeGlobals.index] = (char) (cArr[bytes[(DecodeGlobals.length - 1) - DecodeGlobals.index] + i] - i3);
                        DecodeGlobals.index++;
                    }
                    result = new String(charArray);
                } else if (reverseChars) {
                    char[] charArray = new char[DecodeGlobals.length = chars.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        charArray[DecodeGlobals.index] = (char) (cArr[chars[(DecodeGlobals.length - 1) - DecodeGlobals.index] - i] - i3);
                        DecodeGlobals.index++;
                    }
                    result = new String(charArray);
                } else {
                    char[] charArray = new char[DecodeGlobals.length = originalEncoding.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        charArray[DecodeGlobals.index] = (char) (cArr[originalEncoding[(DecodeGlobals.length - 1) - DecodeGlobals.index] - i] - i3);
                        DecodeGlobals.index++;
                    }
                    result = new String(charArray);
                }
            }
            objArr[0] = result;
        } catch (Throwable t) {
            // Checked exceptions such as UnsupportedEncodingException, and runtime errors too,
            // leave decode unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
