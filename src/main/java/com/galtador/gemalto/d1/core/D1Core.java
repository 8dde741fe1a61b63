/*
 * Holds process-wide static state: a weakly held application context, a shared version-info map,
 * and a version string rebuilt on each call by decrypt from built-in character data. The static
 * initializer runs initDefaults first, setting the three public fields that decrypt XORs into
 * every output character, so changing those fields changes what getVersion returns. The context
 * and version-info pairs of methods share only their static fields and need no call order: the
 * getters return null until the matching setter has stored a value.
 */
package com.galtador.gemalto.d1.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.Map;

import util.text.cipher.CipherState2;

public final class D1Core {
    public static final boolean IS_DEBUG_SDK = false;
    public static char isRetryUpdateAfterLogin;
    public static int setTokenRegistrationState;
    public static long isTokenRegistered;
    private static int counterB;
    /**
     * Weak so this holder never keeps a Context alive; get() yields null once it has been
     * collected.
     */
    private static WeakReference<Context> applicationContextRef;
    private static Map<String, String> versionInfo;
    private static int counterA = 1;
    static {
        initDefaults();
        applicationContextRef = null;
        versionInfo = null;
        counterB = (counterA + 75) % 128;
    }

    private D1Core() {
    }

    public static String getVersion() {
        counterA = (counterB + 25) % 128;
        // Becomes the value decrypt XORs into the first key character before decoding starts.
        char keyMask = (char) (52665 - ExpandableListView.getPackedPositionGroup(0L));
        int seedOffset = -1484498179 - TextUtils.indexOf("", '0', 0);
        Object[] result = new Object[1];
        decrypt("\uae40\u8ee4\u4747\u5b0b\u47ce", "\0\0\0\0", keyMask, "\ufe01\u845a\ub9a7\u23cd", seedOffset, result);
        // intern() makes repeated calls return the same String instance.
        String x = ((String) result[0]).intern();
        counterA = (counterB + 117) % 128;
        if (counterA % 2 == 0) {
            throw null;
        }

        return x;
    }

    public static void setApplicationContext(Context applicationContext) {

        counterB = (counterA + 103) % 128;
        boolean x = counterB % 2 == 0;
        if (x!=true) {
            throw null;
        }
        if (applicationContext != null) {
            // Keeps the application-level context, not the one passed in, so a short-lived Context
            // is not retained; a null argument leaves any earlier reference in place.
            applicationContextRef = new WeakReference<>(applicationContext.getApplicationContext());
        }

        counterB = (counterA + 59) % 128;
    }

    public static Context getApplicationContext() {

        counterB = (counterA + 39) % 128;
        if (applicationContextRef != null) {

            counterA = (counterB + 79) % 128;
            Context context = applicationContextRef.get();
            counterB = (counterA + 123) % 128;
            return context;

        }

        return null;

    }

    public static void setVersionInfo(Map<String, String> versionInfo) {

        counterA = (counterB + 7) % 128;
        // The caller's map is stored as given, so later changes to it show through getVersionInfo.
        D1Core.versionInfo = versionInfo;

        counterA = (counterB + 73) % 128;
    }

    public static Map<String, String> getVersionInfo() {

        counterB = (counterA + 5) % 128;
        Map<String, String> version = D1Core.versionInfo;

        counterB = (counterA + 125) % 128;
        return version;
    }

    /**
     * Decodes an obfuscated string constant and stores the result in out[0].
     */
    private static void decrypt(String data, String seed, char keyMask, String keyString, int seedOffset, Object[] out) {
        // A null argument leaves a null array here, and the clone or length read below then throws
        // NullPointerException.
        char[] key = keyString != null ? keyString.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] input = data != null ? data.toCharArray() : null;
        String decoded;
        // The loop index and scratch value are static fields of CipherState2, so the lock stops
        // two decodes from overwriting each other's position.
        synchronized (CipherState2.lock) {
            char[] keyState = key.clone();
            char[] seedState = seedChars.clone();
            keyState[0] = (char) (keyMask ^ keyState[0]);
            seedState[2] += (char) seedOffset;
            int length = input.length;
            char[] output = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                // For index 0, next is 2 and last is 3; for index 1, next is 3 and last is 0.
                int next = (CipherState2.index + 2) % 4;
                int last = (CipherState2.index + 3) % 4;
                CipherState2.value = (char) ((keyState[CipherState2.index % 4] * 32718 + seedState[next]) % 65535);
                // Must come before the next line, which overwrites the keyState[last] value this
                // line reads.
                seedState[last] = (char) ((keyState[last] * 32718 + seedState[next]) / 65535);
                keyState[last] = CipherState2.value;
                int position = CipherState2.index;
                char current = input[CipherState2.index];
                // The long and int masks widen the XOR, and the char cast keeps only its low 16
                // bits.
                output[position] = (char) (int) (keyState[last] ^ current ^ isTokenRegistered ^ setTokenRegistrationState
                        ^ isRetryUpdateAfterLogin);
                CipherState2.index++;
            }
            decoded = new String(output);
        }
        out[0] = decoded;
    }

    static void initDefaults() {
        isTokenRegistered = 0;
        isRetryUpdateAfterLogin = 0;
        // Only the low 16 bits of this value affect decrypt output, because of the char cast
        // there.
        setTokenRegistrationState = -1229785964;
    }
}
