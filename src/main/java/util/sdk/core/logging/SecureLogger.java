/*
 * Sends log calls to one shared SecureLogManager: initialize builds the single SecureLogger and
 * its manager from a Context, the SecureLog methods and the static log act on that manager, and
 * reset drops the instance so a later initialize builds a new one. Fixed text handed to the
 * manager comes from decryptString, which decodes a character string under StringCipher's shared
 * lock.
 */
package util.sdk.core.logging;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.galtador.gemalto.securelog.SecureLog;
import com.galtador.gemalto.securelog.SecureLogLevel;

import java.io.File;
import java.util.List;

import util.support.cipher.StringCipher;
import util.codec3.ByteUtils;
import util.codec3.HashUtils;
import util.securelog.SecureLogManager;

/**
 * Singleton {@link SecureLog} implementation that delegates to a {@link SecureLogManager}.
 */
public final class SecureLogger implements SecureLog {
    /**
     * Key characters mixed into every round of decryptString.
     */
    public static char keyStart = (char)58290;
    public static char keyNext = (char)21601;
    public static char keyIndex = (char)5813;
    public static char keyPrevious = (char)32469;

    /**
     * Every update adds non-negative values and takes % 128, so both counters stay in 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;

    // The hidden strings are a plain stand-in that decodes nothing: zeros, as many as the longest
    // string decryptString is asked for.
    private static final String BLANK = "\0\0\0\0\0\0\0\0";

    private SecureLogManager logManager = null;
    private static SecureLogger instance = null;

    private SecureLogger(Context context) {
        instance = this;
        logManager = new SecureLogManager(context);
    }

    public static void initialize(Context context) {
        int i = counterB + 39;
        counterA = i % 128;
        // Only the first call after start-up or reset creates the logger; later calls ignore their
        // Context.
        if (instance == null) {
            instance = new SecureLogger(context);
            counterB = (counterA + 121) % 128;
        }
    }

    public static SecureLogger getInstance() {
        int a = counterA;
        counterB = (a + 23) % 128;
        SecureLogger current = instance;
        int i = a + 93;
        counterB = i % 128;
        if (i % 2 == 0) {
            ((SecureLogger) null).superHashCode();
            throw null;
        }
        return current;
    }

    public static void reset() {
        int b = counterB;
        counterA = (b + 97) % 128;
        instance = null;
        counterA = (b + 27) % 128;
    }

    @Override
    public void setLevel(SecureLogLevel level) {
        counterB = (counterA + 69) % 128;

        logManager.setLevelForAll(level);
        counterB = (counterA + 81) % 128;
    }

    @Override
    public List<File> getFiles() {
        counterB = (counterA + 111) % 128;

        List<File> files = logManager.getAllFiles();
        counterB = (counterA + 91) % 128;
        return files;
    }

    @Override
    public void deleteFiles() {
        counterB = (counterA + 29) % 128;

        logManager.deleteAllFiles();
        counterA = (counterB + 23) % 128;
    }

    public static void log(SecureLogLevel level, String string, String string2) {
        int i = (counterA + 81) % 128;
        counterB = i;

        SecureLogger secureLogger = instance;
        // With no instance, as before initialize or after reset, the message is dropped without
        // error.
        if (secureLogger == null) {
            counterA = (i + 81) % 128;
        } else {
            SecureLogManager manager = secureLogger.logManager;
            // Color.argb(0, 0, 0, 0) packs to 0, so n is 8 and the manager gets the 8-character
            // string decryptString builds.
            int n = Color.argb(0, 0, 0, 0) + 8;
            Object[] objectArray = new Object[1];
            SecureLogger.decryptString(BLANK, n, objectArray);
            manager.log(((String)objectArray[0]).intern(), level, string, string2);
        }
    }

    public static String encodeBytes(String string) {
        String string2;
        int i = (counterA + 93) % 128;
        counterB = i;
        if (string != null) {
            // getBytes uses the platform default charset, so the same text can hash differently on
            // devices with different defaults.
            string2 = ByteUtils.toHex(HashUtils.digest(new byte[][]{string.getBytes()}), 0, 8);
        } else {
            counterA = (i + 87) % 128;
            // axisFromString returns -1 for an unknown label such as the empty string, so n is 6
            // and null input gives a fixed 6-character string.
            int n = MotionEvent.axisFromString("") + 7;
            Object[] objectArray = new Object[1];
            SecureLogger.decryptString(BLANK, n, objectArray);
            string2 = ((String)objectArray[0]).intern();
            int i2 = counterB + 21;
            counterA = i2 % 128;
            if (i2 % 2 != 0) {
                ((SecureLogger) null).superHashCode();
                throw null;
            }
        }
        return string2;
    }

    /** Decrypts an obfuscated string of length {@code n} into {@code objectArray[0]}. */
    private static void decryptString(String string, int n, Object[] objectArray) {
        // The input length must be even, as characters are read in pairs, and n must not exceed
        // it; BLANK has 8 characters.
        char[] cArray = string.toCharArray();
        Object object = StringCipher.lock;
        // StringCipher.position is a shared static cursor, so the pass holds StringCipher.lock to
        // keep callers from moving each other's position.
        synchronized (object) {
            char[] cArray2 = new char[cArray.length];
            StringCipher.position = 0;
            char[] cArray3 = new char[2];
            while (StringCipher.position < cArray.length) {
                cArray3[0] = cArray[StringCipher.position];
                cArray3[1] = cArray[StringCipher.position + 1];
                int n2 = 58224;
                // Each pair runs 16 rounds over a running sum n2, which starts at 58224 and drops
                // by 40503 per round; each round updates the second character from the first, then
                // the first from the new second.
                for (int i = 0; i < 16; ++i) {
                    char c = cArray3[1];
                    char c2 = cArray3[0];
                    char c3 = (char)(c - (c2 + n2 ^ (c2 << 4) + keyNext ^ (c2 >>> 5) + keyPrevious));
                    cArray3[1] = c3;
                    int mixed = c3 + n2 ^ (c3 << 4) + keyStart;
                    cArray3[0] = (char)(c2 - ((c3 >>> 5) + keyIndex ^ mixed));
                    n2 -= 40503;
                }
                cArray2[StringCipher.position] = cArray3[0];
                cArray2[StringCipher.position + 1] = cArray3[1];
                StringCipher.position += 2;
            }
            // Only the first n characters are kept; with n = 6 the last two are dropped.
            object = new String(cArray2, 0, n);
        }
        objectArray[0] = object;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Any minimum fling velocity below 65536 shifts to 0, giving n = 8.
        int n = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        String string = BLANK;
        Object[] objectArray = new Object[1];
        SecureLogger.decryptString(string, n, objectArray);
        decodedText = ((String)objectArray[0]).intern();
        instance = null;
        int i = counterA + 45;
        counterB = i % 128;
        if (i % 2 == 0) {
            ((SecureLogger) null).superHashCode();
            throw null;
        }
    }

    public static final String decodedText;
}
