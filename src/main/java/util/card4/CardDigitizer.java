package util.card4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import util.y.a.CipherState2;
import util.crypto.cipher.CipherException;
import util.crypto.cipher.CipherOps;
import util.crypto.cipher.KeyStoreCrypter;
import util.codec3.RandomBytes;
import util.codec3.Wiper;

public class CardDigitizer extends Digitizer {
    private static final String sentinel;
    private CipherOps cipherOps;
    public static char key2;
    private static int counterB;
    public static int key3;
    public static long key1;
    private static int counterA;

    /**
     * Constructor.
     *
     * @param context activity context
     */
    public CardDigitizer(Context context) throws SecureStoreException {
        super(context);
        initCipher();
    }


    /**
     * Constructor.
     *
     * @param context   activity context
     * @param name      the store's name, passed on to the parent store
     */
    public CardDigitizer(Context context, String name) throws SecureStoreException {
        super(context, name);
        initCipher();
    }

    @Override
    public final byte[] get(String key) throws SecureStoreException {
        int next = counterB + 69;
        counterA = next % 128;
        int parity = next % 2;
        byte[] data;
        try {
            if ((parity == 0 ? 76 : 56) != 76) {
                data = super.get(key);
                if (data != null) {
                    return cipherOps.decrypt(data);
                }
            } else {
                data = super.get(key);
                if (data != null) {
                    return cipherOps.decrypt(data);
                }
            }
        } catch (CipherException e) {
            clear();
            throw new SecureStoreException(SecureStoreException.ErrorType.onViewTranslationResponse, e);
        }
        int next2 = counterA + 77;
        counterB = next2 % 128;
        if ((next2 % 2 != 0 ? 12 : 6) != 6) {
            ((CardDigitizer) null).superHashCode();
            throw null;
        }
        return null;
    }

    /**
     * Finds the alias whose decrypted value equals the given bytes.
     *
     * @param tsh value to look for
     * @return matching alias, or null if none matches
     * @throws SecureStoreException if decryption fails
     */
    public final String findKey(byte[] tsh) throws SecureStoreException {
        if (tsh == null) {
            int next = counterA + 115;
            counterB = next % 128;
            int parity = next % 2;
            return null;
        }
        Iterator iterator = super.getAll().entrySet().iterator();
        while (iterator.hasNext()) {
            int next = counterA + 119;
            counterB = next % 128;
            int parity = next % 2;
            Map.Entry entry = (Map.Entry) iterator.next();
            if ((entry != null ? 86 : 39) != 39 && entry.getValue() != null) {
                String alias = (String) entry.getKey();
                int offset = ExpandableListView.getPackedPositionGroup(0L);
                char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] result = new Object[1];
                decodeString("",
                        "",
                        offset, seed, "", result);
                // Skip the entry holding the store's own key
                if (alias.equalsIgnoreCase(((String) result[0]).intern())) {
                    continue;
                }
                int next2 = counterB + 125;
                counterA = next2 % 128;
                int parity2 = next2 % 2;
                try {
                    if (!Arrays.equals(tsh, cipherOps.decrypt((byte[]) entry.getValue()))) {
                        continue;
                    }
                } catch (CipherException cipherException) {
                    clear();
                    throw new SecureStoreException(SecureStoreException.ErrorType.onViewTranslationResponse, cipherException);
                }
                int next3 = counterA + 69;
                counterB = next3 % 128;
                int parity3 = next3 % 2;
                return (String) entry.getKey();
            }
        }
        return null;
    }

    /**
     * Read all from the key store and store in a hash map
     *
     * @return hash map of elements.
     * @throws SecureStoreException if decryption fails
     */
    public final Map<String, byte[]> readAll() throws SecureStoreException {
        Map entry = new ArrayMap<>();
        Iterator iterator = super.getAll().entrySet().iterator();

        while ((iterator.hasNext() ? 1 : 0) == 1) {
            int next = counterB + 59;
            counterA = next % 128;
            Map.Entry item;
            if ((next % 2 == 0 ? 46 : 39) != 39) {
                item = (Map.Entry) iterator.next();
                if (item == null) {
                    continue;
                }
            } else {
                item = (Map.Entry) iterator.next();
                if (item == null) {
                    continue;
                }
            }
            if ((item.getValue() != null ? 48 : 17) != 17) {
                int next2 = counterB + 103;
                counterA = next2 % 128;
                int parity2 = next2 % 2;
                String alias = (String) item.getKey();
                int offset = Drawable.resolveOpacity(0, 0);
                char seed = (char) Drawable.resolveOpacity(0, 0);
                Object[] result = new Object[1];
                decodeString("",
                        "",
                        offset, seed, "", result);
                // Skip the entry holding the store's own key
                if ((!alias.equalsIgnoreCase(((String) result[0]).intern()) ? 7 : 91) != 7) {
                    continue;
                }
                int next3 = counterB + 23;
                counterA = next3 % 128;
                int parity3 = next3 % 2;
                try {
                    byte[] data = cipherOps.decrypt((byte[]) item.getValue());
                    entry.put((String) item.getKey(), data);
                } catch (CipherException e) {
                    clear();
                    throw new SecureStoreException(SecureStoreException.ErrorType.onViewTranslationResponse, e);
                }
            }
        }
        return entry;
    }

    /**
     * Add the key store pair
     *
     * @param key  key attribute
     * @param data data to save to the key store with key attribute
     * @return true if the operation was successful
     * @throws SecureStoreException if encryption fails
     */
    @Override
    public final boolean write(String key, byte[] data) throws SecureStoreException {
        byte[] encrypt;
        int next = counterA + 119;
        int mod = next % 128;
        counterB = mod;
        int parity = next % 2;
        try {
            if ((data != null ? 0 : 1) != 1) {
                mod += 33;
                counterA = mod % 128;
                int parity2 = mod % 2;
                encrypt = ((parity2 == 0 ? 65 : 93) != 65 ? cipherOps : cipherOps).encrypt(data);
            } else {
                encrypt = null;
            }
            return super.write(key, encrypt);
        } catch (CipherException e) {
            clear();
            throw new SecureStoreException(SecureStoreException.ErrorType.setViewTranslationCallback, e);
        }

    }

    @Override
    public final boolean reset() throws SecureStoreException {
        int next = counterA + 117;
        counterB = next % 128;
        int parity = next % 2;

        boolean returnValue = super.reset();

        initCipher();
        int next2 = counterB + 97;
        counterA = next2 % 128;
        if ((next2 % 2 == 0 ? 29 : 3) == 29) {
            ((CardDigitizer) null).superHashCode();
            throw null;
        }
        return returnValue;
    }

    @Override
    public final boolean remove(String key) throws SecureStoreException {
        int next = counterA + 29;
        counterB = next % 128;
        int parity = next % 2;
        boolean returnValue = super.remove(key);
        int next2 = counterB + 111;
        counterA = next2 % 128;
        int parity2 = next2 % 2;
        return returnValue;

    }


    @Override
    public final boolean clear() {
        int next = counterB + 53;
        counterA = next % 128;
        if ((next % 2 == 0 ? 59 : 74) != 74) {
            super.clear();
            ((CardDigitizer) null).superHashCode();
            throw null;
        }
        return super.clear();
    }

    @Override
    public void close() throws SecureStoreException {
        int next = counterA + 97;
        counterB = next % 128;
        int parity = next % 2;
        super.close();
        Wiper.wipe(cipherOps);
    }

    /**
     * Loads the stored secret key, creating and storing a new random one if none exists,
     * and sets up the cipher with it.
     */
    private void initCipher() throws SecureStoreException {
        byte[] secretKey;
        int next = counterA + 91;
        counterB = next % 128;

        if ((next % 2 != 0 ? 1 : 0) != 1) {
            int offset = ExpandableListView.getPackedPositionChild(0L) + 1;
            char seed = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            Object[] result = new Object[1];
            decodeString("",
                    "",
                    offset, seed, "", result);
            secretKey = super.get(((String) result[0]).intern());
        } else {
            int offset = 1 >>> ExpandableListView.getPackedPositionChild(1L);
            char seed = (char) (0 - TextUtils.lastIndexOf("", '2', 0));
            Object[] result = new Object[1];
            decodeString("",
                    "",
                    offset, seed, "", result);
            secretKey = super.get(((String) result[0]).intern());
        }

        if (secretKey == null) {
            secretKey = RandomBytes.secureRandomBytes(12);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            Object[] result = new Object[1];
            decodeString("",
                    "",
                    offset, seed, "", result);
            super.write(((String) result[0]).intern(), secretKey);
            int next2 = counterA + 93;
            counterB = next2 % 128;
            int parity2 = next2 % 2;
        }
        cipherOps = new KeyStoreCrypter(context, secretKey);
        int next3 = counterB + 121;
        counterA = next3 % 128;
        int parity3 = next3 % 2;
    }


    /**
     * Decodes an obfuscated string literal and stores the result in out[0].
     */
    private static void decodeString(String seedKey, String encoded, int offset, char seed, String state, Object[] out) {
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] seedChars = seedKey != null ? seedKey.toCharArray() : null;
        String decoded;

        synchronized (CipherState2.getErrorCodeTrace) {
            char[] keys = seedChars.clone();
            char[] carries = stateChars.clone();
            keys[0] = (char) (seed ^ keys[0]);
            carries[2] += (char) offset;
            int length = encodedChars.length;
            char[] plain = new char[length];
            CipherState2.a = 0;
            while (CipherState2.a < length) {
                int carryIndex = (CipherState2.a + 2) % 4;
                int keyIndex = (CipherState2.a + 3) % 4;
                CipherState2.getRawMessage = (char) ((keys[CipherState2.a % 4] * 32718 + carries[carryIndex]) % 65535);
                carries[keyIndex] = (char) ((keys[keyIndex] * 32718 + carries[carryIndex]) / 65535);
                keys[keyIndex] = CipherState2.getRawMessage;
                plain[CipherState2.a] = (char) (keys[keyIndex] ^ encodedChars[CipherState2.a] ^ key1 ^ key3 ^ key2);
                CipherState2.a++;
            }

            decoded = new String(plain);
        }

        out[0] = decoded;
    }

    static void initKeys() {
        key1 = 5708636515997527098L;
        key2 = '\u0000';
        key3 = 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        counterA = 1;
        initKeys();
        int offset = TextUtils.indexOf("", '0', 0) + 1;
        char seed = (char) TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        decodeString("",
                "",
                offset, seed, "", result);
        sentinel = ((String) result[0]).intern();
        int next = counterB + 59;
        counterA = next % 128;
        int parity = next % 2;
    }
}
