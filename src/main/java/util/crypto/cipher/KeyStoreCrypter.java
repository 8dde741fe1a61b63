/*
 * Encrypts and decrypts byte arrays with a KeyedCipher that is set up again on every call from a
 * new KeyDerivation. That derivation is built from a stored secret, the caller's key and the seed
 * from buildSeed. The secret is kept in a serialized map in the no-backup files directory as a
 * 12-byte IV followed by 48 sealed bytes. decryptStored reads it with readStoredBlob, creates it
 * with createStoredBlob when the file is absent, and unseals it with the key-store key that
 * loadSecretKey loads or generates through reflection. Every file name, map key, alias,
 * transformation and reflected class or method name is built at run time by decodeText,
 * decodeString or decodeBytes from static tables, which the static initializer fills before
 * anything else reads them.
 */
package util.crypto.cipher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import util.codec3.ByteUtils;
import util.codec3.RandomBytes;
import util.codec3.Wiper;
import util.crypto.strings.DecodeGlobals;
import util.crypto.strings.DecodeState;

/**
 * Encrypts and decrypts data with keys derived from a random secret. The secret is kept in the
 * no-backup files directory, sealed with a key held in a key store.
 */
public final class KeyStoreCrypter implements CipherOps {
    /**
     * Subtracted from every table character that decodeString looks up, after the shift has been
     * applied to the index.
     */
    public static int scrambleShift;
    /**
     * Lookup table that decodeString indexes with each reversed input element plus or minus the
     * caller's shift.
     */
    public static char[] charTable;
    /**
     * Added to the firstChar argument of decodeText to give the first character of the result, so
     * firstChar arguments only make sense relative to this value.
     */
    public static int offsetA;
    /**
     * Per-character deltas for decodeText, read backwards from a computed position; when this is
     * null, shortTable is read instead with the same indexing.
     */
    public static byte[] byteTable;
    /**
     * Added to decodeText's lengthSeed; a sum of exactly -1 means the length is read from the
     * table instead of being used directly.
     */
    public static int offsetB;
    /**
     * Byte source for decodeBytes and for the index arguments that loadSecretKey passes to it;
     * initSeedTable sets it.
     */
    public static byte[] seedBytes;
    /**
     * Fallback delta table for decodeText, used only while byteTable is null.
     */
    public static short[] shortTable;
    /**
     * Added to every tableOffset in decodeText, so the large negative offsets passed by callers
     * become small table indices.
     */
    public static int indexBase;
    /**
     * Stepping counter shared with counterCopy; each update takes the sum modulo 128, so both
     * values stay in 0..127 and never change any returned result.
     */
    private static int counter = 1;
    public static int seedMarker;
    /**
     * Branch selectors for decodeString: flagA is tested first, so when both are true the
     * byte-source branch runs.
     */
    public static boolean flagA;
    public static boolean flagB;
    /**
     * Decoded once in the static initializer and interned; no other shown method reads these four
     * strings.
     */
    private static final String strWindowUi;
    private static final String strWindowUiAlt;
    private static final String strDrag;
    private static final String strSystemUi;
    private static int counterCopy;
    /**
     * Only used to locate the no-backup files directory that holds the sealed secret.
     */
    private final Context context;
    /**
     * Shared by encrypt and decrypt and re-initialized with a new KeyDerivation before each use,
     * so no derived key state carries over between calls.
     */
    private final KeyedCipher cipher;
    /**
     * Stored by reference as the caller passed it; wipe() passes this same array to
     * ByteUtils.wipe.
     */
    private final byte[] key;

    static {
        // Both table initializers must run before the decodeText calls below, because decodeText
        // reads offsetA, offsetB, indexBase and byteTable, and decodeString reads charTable and
        // the flags.
        initDecodeTables();
        initSeedTable();
        {
            // The platform calls in each block feed small values into fixed constants; for
            // example, any pressed-state duration below 65536 shifts to 0, giving lengthSeed -58,
            // which plus offsetB 57 is -1, so the length comes from the table.
            int lengthSeed = -58 - (ViewConfiguration.getPressedStateDuration() >> 16);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction of 0 is 0, so its sign is 0 and tableOffset is -637139428; adding
            // indexBase 637139445 gives table index 17.
            int tableOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 637139428;
            byte xorMask = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
            short addend = (short) (AndroidCharacter.getMirror('0') - 61);
            int firstChar = (KeyEvent.getMaxKeyCode() >> 16) - 1307971186;
            Object[] out = new Object[1];
            decodeText(lengthSeed, tableOffset, xorMask, addend, firstChar, out);
            strWindowUi = ((String) out[0]).intern();
        }
        {
            long uptimeMillis = SystemClock.uptimeMillis();
            int lengthSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 59;
            int tableOffset = TextUtils.getOffsetAfter("", 0) - 637139262;
            long uptimeMillisForMask = SystemClock.uptimeMillis();
            byte xorMask = (byte) (1 - (uptimeMillisForMask < 0L ? -1 : uptimeMillisForMask == 0L ? 0 : 1));
            short addend = (short) (AndroidCharacter.getMirror('0') - 75);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int firstChar = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1307971206;
            Object[] out = new Object[1];
            decodeText(lengthSeed, tableOffset, xorMask, addend, firstChar, out);
            strWindowUiAlt = ((String) out[0]).intern();
        }
        {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int lengthSeed = -59 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int tableOffset = -637139410 - TextUtils.indexOf("", "", 0, 0);
            float frictionForMask = ViewConfiguration.getScrollFriction();
            byte xorMask = (byte) (1 - (frictionForMask > 0.0F ? 1 : frictionForMask == 0.0F ? 0 : -1));
            float frictionForAddend = ViewConfiguration.getScrollFriction();
            short addend = (short) ((frictionForAddend > 0.0F ? 1 : frictionForAddend == 0.0F ? 0 : -1) + 70);
            int firstChar = ImageFormat.getBitsPerPixel(0) - 1307971154;
            Object[] out = new Object[1];
            decodeText(lengthSeed, tableOffset, xorMask, addend, firstChar, out);
            strDrag = ((String) out[0]).intern();
        }
        {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int lengthSeed = -57 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int tableOffset = -637139347 - android.os.Process.getGidForName("");
            long threadTime = SystemClock.currentThreadTimeMillis();
            byte xorMask = (byte) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            short addend = (short) (-1 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int firstChar = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1307971204;
            Object[] out = new Object[1];
            decodeText(lengthSeed, tableOffset, xorMask, addend, firstChar, out);
            strSystemUi = ((String) out[0]).intern();
        }
        // Touches only counterCopy; the parity value is not read.
        int step = counter + 43;
        counterCopy = step % 128;
        int parity = step % 2;
    }

    /**
     * @param context the context used to find the no-backup files directory
     * @param key     key material passed to the key derivation
     */
    public KeyStoreCrypter(Context context,
                           byte[] key) {

        // Only stores references; no file or key-store access happens until the first encrypt or
        // decrypt.
        this.context = context;
        this.cipher = new CipherEngine();
        this.key = key;
    }

    @Override
    public final byte[] encrypt(final byte[] plaintext) throws CipherException {
        // The stored secret is read, created if missing, and unsealed on every call rather than
        // cached in the instance.
        final byte[] KEY_ENCRYPTION_KEY = decryptStored();
        final byte[] seed               = buildSeed();
        // The derivation takes a size of 256, the unsealed secret, the caller's key and the seed;
        // decrypt builds it from the same inputs in the same order, so the two calls derive
        // matching keys.
        final KeyDerivation keyDerivation = new KeyDerivation(256,
                    KEY_ENCRYPTION_KEY, key, seed);
        // clean up intermediate variables
        ByteUtils.wipe(KEY_ENCRYPTION_KEY);
        // Both wipes run after the KeyDerivation constructor and before cipher.init, so the
        // derivation must not rely on the contents of these two arrays after construction.
        ByteUtils.wipe(seed);
        cipher.init(keyDerivation);

        final byte[] result = cipher.encrypt(plaintext);
        int step = counterCopy + 71;
        counter = step % 128;
        int parity = step % 2;
        return result;
    }

    @Override
    public final byte[] decrypt(final byte[] ciphertext) throws CipherException {
        // Same derivation path as encrypt; CipherExceptions from unsealing or from the file and
        // key-store steps come out here before any ciphertext is read.
        final byte[] KEY_ENCRYPTION_KEY = decryptStored();
        final byte[] seed               = buildSeed();
        final KeyDerivation keyDerivation = new KeyDerivation(256,
                KEY_ENCRYPTION_KEY, key, seed);
        // clean up intermediate variables
        ByteUtils.wipe(KEY_ENCRYPTION_KEY);
        ByteUtils.wipe(seed);

        cipher.init(keyDerivation);

        // Whatever KeyedCipher.decrypt throws on bad input reaches the caller unchanged.
        final byte[] result = cipher.decrypt(ciphertext);
        int step = counterCopy + 125;
        counter = step % 128;
        int parity = step % 2;
        return result;
    }

    @Override
    public final void wipe() {
        int step = counter + 99;
        counterCopy = step % 128;
        int parity = step % 2;
        // The cipher is cleared before the key array; the instance keeps both references
        // afterwards.
        Wiper.wipe(cipher);
        ByteUtils.wipe(key);
        int nextStep = counterCopy + 115;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Reads the stored secret, creating it first when it does not exist, and unseals it with the
     * key-store key.
     */
    private byte[] decryptStored() throws CipherException {
        // Runs in a fixed order: read the blob, load the key-store key, create the blob only when
        // the read gave null, then unseal.
        int step = counter + 107;
        counterCopy = step % 128;
        int parity = step % 2;
        byte[] encrypted = readStoredBlob();
        // The key is loaded even when the blob exists, because the same key is needed both to seal
        // a new secret and to unseal a stored one.
        final SecretKey secretKey = loadSecretKey();
        if (encrypted == null) {
            int createStep = counter + 11;
            counterCopy = createStep % 128;
            int createParity = createStep % 2;
            // A new blob is sealed and then unsealed straight away below, so the first call on a
            // device returns the freshly created random secret.
            encrypted = createStoredBlob(secretKey);
        }

        // Layout set by createStoredBlob: 12 IV bytes, then 32 secret bytes plus a 16-byte tag
        // from the 128-bit GCM tag length, 12 + 32 + 16 = 60 bytes in total.
        final byte[] iv         = new byte[12];
        final byte[] ciphertext = new byte[48];
        // IV + sealed data
        System.arraycopy(encrypted, 0, iv, 0, 12);
        // A stored array shorter than 60 bytes makes arraycopy throw IndexOutOfBoundsException,
        // which is not caught here.
        System.arraycopy(encrypted, 12, ciphertext, 0, 48);

        try {
            int lengthSeed = KeyEvent.keyCodeFromString("") - 58;
            long uptimeMillis = SystemClock.uptimeMillis();
            int tableOffset = -637139444 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            long timeoutForMask = ViewConfiguration.getGlobalActionKeyTimeout();
            byte xorMask = (byte) (1 - (timeoutForMask < 0L ? -1 : timeoutForMask == 0L ? 0 : 1));
            long timeoutForAddend = ViewConfiguration.getGlobalActionKeyTimeout();
            short addend = (short) (103 - (timeoutForAddend < 0L ? -1 : timeoutForAddend == 0L ? 0 : 1));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int firstChar = -1307971190 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeText(lengthSeed, tableOffset, xorMask, addend, firstChar, out);
            final Cipher gcmCipher = Cipher.getInstance(((String) out[0]).intern());
            // The 128-bit tag length has to match the length used when the secret was sealed, or
            // doFinal fails the tag check.
            gcmCipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));

            // A tag mismatch is thrown as a BadPaddingException subtype, so a changed file or a
            // different key-store key ends up as CODE_1284.
            return gcmCipher.doFinal(ciphertext);
        } catch (NoSuchAlgorithmException
                | InvalidKeyException
                | InvalidAlgorithmParameterException
                | NoSuchPaddingException
                | BadPaddingException
                | IllegalBlockSizeException e) {

            throw new CipherException(CipherException.ErrorCode.CODE_1284, e);
        } finally {
            // The finally block clears the sealed input and its copies on success and failure
            // alike; the returned plaintext is left for the caller to wipe.
            ByteUtils.wipe(encrypted);
            ByteUtils.wipe(iv);
            ByteUtils.wipe(ciphertext);
        }
    }

    /**
     * Builds the seed for the key derivation: a fixed label, a zero separator and the encoded
     * key size.
     */
    private static byte[] buildSeed() {
        int step = counter + 43;
        counterCopy = step % 128;
        int parity = step % 2;
        // Runs one decodeText call for the label; empty-string calls such as getTrimmedLength("")
        // return 0, so the arguments reduce to their constants.
        int lengthSeed = TextUtils.getTrimmedLength("") - 58;
        int tableOffset = TextUtils.indexOf("", "", 0) - 637139428;
        byte xorMask = (byte) View.combineMeasuredStates(0, 0);
        short addend = (short) (-13 - Drawable.resolveOpacity(0, 0));
        int firstChar = -1307971187 - ExpandableListView.getPackedPositionChild(0L);
        Object[] out = new Object[1];
        decodeText(lengthSeed, tableOffset, xorMask, addend, firstChar, out);
        // The label is encoded as UTF-8, so its byte length can exceed its character count for
        // characters beyond ASCII.
        final byte[] labelBytes = ((String) out[0]).intern().getBytes(StandardCharsets.UTF_8);
        final byte[] separatorBytes = { 0x00 };

        // The size 256 is turned into bytes by ByteUtils.intToBytes; the seed length is label
        // bytes + 1 + that array's length.
        final byte[] keyMaterialBytes = ByteUtils.intToBytes(256);

        final byte[] seed = new byte[
                labelBytes.length +
                        1 +
                        keyMaterialBytes.length
                ];

        System.arraycopy(labelBytes, 0, seed, 0,
                labelBytes.length);
        // The single zero byte separates the label from the encoded size.
        System.arraycopy(separatorBytes, 0, seed, labelBytes.length,
                1);
        System.arraycopy(keyMaterialBytes, 0, seed, labelBytes.length + 1,
                keyMaterialBytes.length);

        ByteUtils.wipe(seed);
        ByteUtils.wipe(separatorBytes);
        ByteUtils.wipe(keyMaterialBytes);

        int endStep = counterCopy + 71;
        counter = endStep % 128;
        int endParity = endStep % 2;
        return seed;
    }

    /**
     * Loads the key-store key, generating it when the key store has no entry for it. The key
     * store and key generator are called by reflection; exceptions raised by the called methods
     * are unwrapped and rethrown.
     */
    private synchronized SecretKey loadSecretKey() throws CipherException {
        // The first key-store call is a static factory found by reflection with the type string
        // from decodeString; its result is the receiver for the load and lookup calls that follow.
        try {
            try {
                // Every reflected class and method name below comes from decodeBytes, with indices
                // and bases taken from this array, so changing seedBytes changes every name.
                final byte[] seed = seedBytes;
                int typeShift = View.getDefaultSize(0, 0) + 127;
                Object[] typeOut = new Object[1];
                decodeString(null, typeShift, null, "", typeOut);
                String keyStoreType = ((String) typeOut[0]).intern();
                Object keyStore;
                try {
                    Object[] args = {keyStoreType};
                    Object[] classOut = new Object[1];
                    // decodeBytes gives a name of 37 - lengthKey bytes, so the first argument sets
                    // the name length.
                    decodeBytes((byte) (seed[58] - 1), 27, 3, classOut);
                    Class<?> keyStoreClass = Class.forName((String) classOut[0]);
                    Object[] methodOut = new Object[1];
                    decodeBytes((byte) -seed[108], seed[34], seed[39], methodOut);
                    keyStore = keyStoreClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps exceptions from the called method in
                    // InvocationTargetException; throwing the cause lets the checked key-store
                    // exceptions reach the catch that maps them to CODE_1284, while exceptions
                    // with no cause are rethrown as caught.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    // Loading with a null LoadStoreParameter initializes the key store without a
                    // stream or password.
                    Object[] args = {null};
                    Object[] classOut = new Object[1];
                    decodeBytes((byte) (seed[58] - 1), 27, 3, classOut);
                    Class<?> keyStoreClass = Class.forName((String) classOut[0]);
                    Object[] methodOut = new Object[1];
                    decodeBytes((byte) -seed[121], (byte) -seed[32], (byte) -seed[61], methodOut);
                    keyStoreClass.getMethod((String) methodOut[0], KeyStore.LoadStoreParameter.class)
                            .invoke(keyStore, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int aliasLength = View.MeasureSpec.getSize(0) - 58;
                int aliasOffset = -637139410 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte aliasMask = (byte) TextUtils.indexOf("", "");
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                short aliasAddend = (short) (72 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                long uptimeMillis = SystemClock.uptimeMillis();
                int aliasFirst = -1307971154 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] aliasOut = new Object[1];
                decodeText(aliasLength, aliasOffset, aliasMask, aliasAddend, aliasFirst, aliasOut);
                // The lookup alias is decoded with different arguments from keyAlias below; a
                // generated key is found by later lookups only when both decode to the same text.
                String alias = ((String) aliasOut[0]).intern();
                Object entry;
                try {
                    // The null ProtectionParameter asks for the entry with no password.
                    Object[] args = {alias, null};
                    Object[] classOut = new Object[1];
                    decodeBytes((byte) (seed[58] - 1), 27, 3, classOut);
                    Class<?> keyStoreClass = Class.forName((String) classOut[0]);
                    Object[] methodOut = new Object[1];
                    decodeBytes((byte) -seed[12], 94, seed[39], methodOut);
                    entry = keyStoreClass.getMethod((String) methodOut[0], String.class, KeyStore.ProtectionParameter.class)
                            .invoke(keyStore, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // A missing entry leads to generating a new key, which is returned directly
                // without being read back from the key store.
                if (entry == null) {
                    int step = counter + 33;
                    counterCopy = step % 128;
                    int parity = step % 2;
                    int algorithmShift = 126 - android.os.Process.getGidForName("");
                    Object[] algorithmOut = new Object[1];
                    decodeString(null, algorithmShift, null, "", algorithmOut);
                    String algorithm = ((String) algorithmOut[0]).intern();
                    int providerShift = 126 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] providerOut = new Object[1];
                    decodeString(null, providerShift, null, "", providerOut);
                    String provider = ((String) providerOut[0]).intern();
                    int nextStep = counter + 29;
                    counterCopy = nextStep % 128;
                    int nextParity = nextStep % 2;
                    Object keyGenerator;
                    try {
                        // The generator factory takes both an algorithm and a provider name, so
                        // generation fails with NoSuchProviderException when the decoded provider
                        // is unavailable.
                        Object[] args = {algorithm, provider};
                        Object[] classOut = new Object[1];
                        decodeBytes(seed[10], 101, (byte) (seed[15] + 1), classOut);
                        Class<?> generatorClass = Class.forName((String) classOut[0]);
                        Object[] methodOut = new Object[1];
                        decodeBytes((byte) -seed[108], seed[34], seed[39], methodOut);
                        keyGenerator = generatorClass.getMethod((String) methodOut[0], String.class, String.class)
                                .invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int specLength = -57 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    int specOffset = -637139410 - TextUtils.getOffsetBefore("", 0);
                    byte specMask = (byte) ExpandableListView.getPackedPositionType(0L);
                    float minVolume = AudioTrack.getMinVolume();
                    short specAddend = (short) (71 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int specFirst = -1307971155 - Color.blue(0);
                    Object[] specOut = new Object[1];
                    decodeText(specLength, specOffset, specMask, specAddend, specFirst, specOut);
                    String keyAlias = ((String) specOut[0]).intern();
                    // The spec allows only encryption and decryption, with one block mode, one
                    // padding and a 256-bit size; the transformations decoded in decryptStored and
                    // createStoredBlob have to fit these limits or Cipher.init rejects the key.
                    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyAlias,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
                    String[] blockModes = new String[1];
                    int blockModeShift = 127 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] blockModeOut = new Object[1];
                    decodeString(null, blockModeShift, null, "", blockModeOut);
                    blockModes[0] = ((String) blockModeOut[0]).intern();
                    KeyGenParameterSpec.Builder withBlockModes = builder.setBlockModes(blockModes);
                    String[] paddings = new String[1];
                    int paddingShift = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] paddingOut = new Object[1];
                    decodeString(null, paddingShift, null, "", paddingOut);
                    paddings[0] = ((String) paddingOut[0]).intern();
                    KeyGenParameterSpec keyGenSpec = withBlockModes.setEncryptionPaddings(paddings).setKeySize(256).build();
                    try {
                        Object[] args = {keyGenSpec};
                        Object[] classOut = new Object[1];
                        decodeBytes(seed[10], 101, (byte) (seed[15] + 1), classOut);
                        Class<?> generatorClass = Class.forName((String) classOut[0]);
                        Object[] methodOut = new Object[1];
                        decodeBytes((byte) -seed[121], seed[23], seed[15], methodOut);
                        generatorClass.getMethod((String) methodOut[0], AlgorithmParameterSpec.class)
                                .invoke(keyGenerator, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The generator's no-argument method is found with a null parameter-type
                    // array, which getMethod treats as an empty one.
                    SecretKey generated;
                    try {
                        Object[] classOut = new Object[1];
                        decodeBytes(seed[10], 101, (byte) (seed[15] + 1), classOut);
                        Class<?> generatorClass = Class.forName((String) classOut[0]);
                        byte methodByte = seed[39];
                        Object[] methodOut = new Object[1];
                        decodeBytes((byte) -seed[108], methodByte, methodByte, methodOut);
                        generated = (SecretKey) generatorClass.getMethod((String) methodOut[0], (Class<?>[]) null)
                                .invoke(keyGenerator, (Object[]) null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int endStep = counterCopy + 77;
                    counter = endStep % 128;
                    int endParity = endStep % 2;
                    return generated;
                }
                int step = counterCopy + 117;
                counter = step % 128;
                int parity = step % 2;
                try {
                    // An existing entry's class and its no-argument accessor are also found by
                    // reflection; the result is cast to SecretKey, so a different entry type fails
                    // with ClassCastException.
                    byte classByte = seed[39];
                    Object[] classOut = new Object[1];
                    decodeBytes(classByte, (byte) (classByte | 0x3a), (byte) (seed[15] + 1), classOut);
                    Class<?> entryClass = Class.forName((String) classOut[0]);
                    Object[] methodOut = new Object[1];
                    decodeBytes((byte) 25, (byte) (seed[8] - 1), seed[39], methodOut);
                    return (SecretKey) entryClass.getMethod((String) methodOut[0], (Class<?>[]) null)
                            .invoke(entry, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (KeyStoreException
                    | CertificateException
                    | NoSuchAlgorithmException
                    | IOException
                    | UnrecoverableEntryException
                    | NoSuchProviderException
                    | InvalidAlgorithmParameterException e) {
                // Only the checked exceptions listed above are wrapped; the cause is kept for
                // diagnosis.
                throw new CipherException(CipherException.ErrorCode.CODE_1284,
                        e);
            }
        } catch (Throwable undeclared) {
            // Anything else, including the CipherException thrown just above and reflection lookup
            // failures, leaves through rethrow unwrapped and undeclared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates a random secret, seals it with the key-store key and writes IV + sealed data to a
     * new file. Fails when the file already exists.
     */
    private byte[] createStoredBlob(final SecretKey secretKey) throws CipherException {
        File noBackupDir = context.getNoBackupFilesDir();
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        long zoomTimeoutForOffset = ViewConfiguration.getZoomControlsTimeout();
        Object[] nameOut = new Object[1];
        // The file name is decoded from its own set of arguments; readStoredBlob decodes its name
        // from different arguments, so the file is found again only when both produce the same
        // name.
        decodeText((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 59,
                (zoomTimeoutForOffset < 0L ? -1 : zoomTimeoutForOffset == 0L ? 0 : 1) - 637139347,
                (byte) Color.red(0), (short) (-1 - Gravity.getAbsoluteGravity(0, 0)),
                -1307971205 - TextUtils.indexOf("", '0', 0), nameOut);
        final File sealed = new File(noBackupDir, ((String) nameOut[0]).intern());
        if (sealed.exists()) {
            final IOException ioException;
            // FileAlreadyExistsException belongs to java.nio.file, which is only present from API
            // 26, so older devices get a plain IOException with a decoded message.
            if (Build.VERSION.SDK_INT >= 26) {
                ioException = new FileAlreadyExistsException(sealed.getName());
            } else {
                int lengthSeed = -59 - TextUtils.indexOf("", '0', 0, 0);
                int tableOffset = -637139282 + (android.os.Process.myTid() >> 22);
                byte xorMask = (byte) Color.green(0);
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                short addend = (short) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) - 98);
                int firstChar = -1307971184 - TextUtils.getCapsMode("", 0, 0);
                Object[] messageOut = new Object[1];
                decodeText(lengthSeed, tableOffset, xorMask, addend, firstChar, messageOut);
                ioException = new IOException(((String) messageOut[0]).intern());
            }
            // An existing file is never overwritten; this path is reached only after
            // readStoredBlob has returned null for the same directory.
            throw new CipherException(CipherException.ErrorCode.CODE_1283,
                    ioException);
        }

        try {
            // The file is created before sealing so that any failure below can delete it, which
            // lets the next call start again from a missing file.
            sealed.createNewFile();
            final byte[] encryptedKey = new byte[60];
            try {
                int lengthSeed = KeyEvent.keyCodeFromString("") - 58;
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int tableOffset = -637139446 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                byte xorMask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                short addend = (short) (Drawable.resolveOpacity(0, 0) + 102);
                int firstChar = -1307971189 - TextUtils.getOffsetBefore("", 0);
                Object[] out = new Object[1];
                decodeText(lengthSeed, tableOffset, xorMask, addend, firstChar, out);
                final Cipher gcmCipher = Cipher.getInstance(((String) out[0]).intern());
                // No IV is passed, so the provider picks one; getIV then returns it so that it can
                // be stored in front of the ciphertext.
                gcmCipher.init(Cipher.ENCRYPT_MODE, secretKey);
                // 32 random bytes sealed with a 16-byte tag give the 48 bytes that decryptStored
                // expects after the IV.
                final byte[] keyToStore   = RandomBytes.secureRandomBytes(32);
                final byte[] iv           = gcmCipher.getIV();
                final byte[] ciphertext   = gcmCipher.doFinal(keyToStore);

                // Exactly 12 IV bytes are copied whatever the IV's length, which matches the fixed
                // 12-byte split in decryptStored.
                System.arraycopy(iv, 0,
                        encryptedKey, 0, 12);
                System.arraycopy(ciphertext, 0,
                        encryptedKey, 12, ciphertext.length);

                ByteUtils.wipe(keyToStore);
                ByteUtils.wipe(iv);
                ByteUtils.wipe(ciphertext);
            } catch (NoSuchPaddingException
                    | NoSuchAlgorithmException
                    | InvalidKeyException
                    | BadPaddingException
                    | IllegalBlockSizeException e) {
                // Deleting here keeps a zero-length file from blocking later creation through the
                // exists check above.
                sealed.delete();
                throw new CipherException(CipherException.ErrorCode.CODE_1284, e);
            }

            // The sealed blob is stored in a map under a decoded key; readStoredBlob checks and
            // reads that entry by key, so the key strings on both sides have to agree.
            final Map<String, byte[]> dataStorage = new HashMap<>();
            int lengthSeed = -58 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int tableOffset = TextUtils.getOffsetAfter("", 0) - 637139262;
            byte xorMask = (byte) ExpandableListView.getPackedPositionType(0L);
            short addend = (short) (-27 - TextUtils.indexOf("", "", 0));
            int firstChar = -1307971205 - View.MeasureSpec.getSize(0);
            Object[] keyOut = new Object[1];
            decodeText(lengthSeed, tableOffset, xorMask, addend, firstChar, keyOut);
            dataStorage.put(((String) keyOut[0]).intern(), encryptedKey);

            // Java serialization writes the map; readStoredBlob reads it back with
            // ObjectInputStream and a cast to HashMap.
            try (final OutputStream stream = new FileOutputStream(sealed);
                 final ObjectOutputStream oos = new ObjectOutputStream(stream)) {
                oos.writeObject(dataStorage);
            }

            int base = counterCopy;
            int step = base + 73;
            counter = step % 128;
            int parity = step % 2;
            int nextStep = base + 75;
            counter = nextStep % 128;
            int nextParity = nextStep % 2;
            // The sealed form is returned, not the secret, so decryptStored unseals it the same
            // way as a blob read from disk.
            return encryptedKey;
        } catch (IOException e) {
            // Any I/O failure, including a failure to create the file, removes the partial file
            // and reports CODE_1283.
            sealed.delete();
            throw new CipherException(CipherException.ErrorCode.CODE_1283, e);
        }
    }

    /**
     * Reads IV + sealed data from the stored file, or returns {@code null} when there is no file.
     */
    @SuppressWarnings("unchecked")
    private byte[] readStoredBlob() throws CipherException {
        // The directory comes from the same context call as in createStoredBlob, so both methods
        // use one location.
        File noBackupDir = context.getNoBackupFilesDir();
        float complexValue = TypedValue.complexToFloat(0);
        int nameLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) - 58;
        int nameOffset = -637139346 - Drawable.resolveOpacity(0, 0);
        byte nameMask = (byte) (android.os.Process.myTid() >> 22);
        short nameAddend = (short) (-1 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int nameFirst = Color.rgb(0, 0, 0) - 1291193988;
        Object[] nameOut = new Object[1];
        decodeText(nameLength, nameOffset, nameMask, nameAddend, nameFirst, nameOut);
        final File sealed = new File(noBackupDir, ((String) nameOut[0]).intern());

        // A missing file is the normal first-use case and returns null so that decryptStored
        // creates the secret; it is not treated as an error.
        if (!sealed.exists()) {
            int step = counter + 55;
            counterCopy = step % 128;
            int parity = step % 2;
            return null;
        }

        try (final InputStream stream = new FileInputStream(sealed);
             final ObjectInputStream ois = new ObjectInputStream(stream)) {
            // The unchecked cast is only tested when elements are used; a stream holding something
            // other than a HashMap throws ClassCastException, which this method does not wrap.
            Map<String, byte[]> storage = (HashMap<String, byte[]>)
                    ois.readObject();

            int checkLength = View.combineMeasuredStates(0, 0) - 58;
            int checkOffset = -637139262 + Color.green(0);
            byte checkMask = (byte) (-1 - ImageFormat.getBitsPerPixel(0));
            short checkAddend = (short) (-27 - KeyEvent.getDeadChar(0, 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int checkFirst = -1307971204 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] checkOut = new Object[1];
            decodeText(checkLength, checkOffset, checkMask, checkAddend, checkFirst, checkOut);
            // A file without the expected entry is reported as CODE_1283 with no cause, and
            // nothing is recreated.
            if (!storage.containsKey(((String) checkOut[0]).intern())) {
                throw new CipherException(CipherException.ErrorCode.CODE_1283);
            }
            int step = counterCopy + 99;
            counter = step % 128;
            int parity = step % 2;

            float complexForLength = TypedValue.complexToFloat(0);
            int keyLength = (complexForLength > 0.0F ? 1 : complexForLength == 0.0F ? 0 : -1) - 58;
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int keyOffset = -637139263 + (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
            byte keyMask = (byte) (android.os.Process.getGidForName("") + 1);
            short keyAddend = (short) (-27 - TextUtils.getOffsetAfter("", 0));
            int keyFirst = Drawable.resolveOpacity(0, 0) - 1307971205;
            Object[] keyOut = new Object[1];
            decodeText(keyLength, keyOffset, keyMask, keyAddend, keyFirst, keyOut);
            // The value is read under a separately decoded key; if that key is absent, get returns
            // null, and decryptStored would then treat the secret as missing and try to create the
            // file, which already exists.
            return storage.get(((String) keyOut[0]).intern());
        } catch (IOException | ClassNotFoundException e) {
            throw new CipherException(CipherException.ErrorCode.CODE_1283, e);
        }
    }

    /**
     * Builds a string whose first character is firstChar + offsetA; each later character is the
     * previous one plus a table entry adjusted by addend and xorMask, with entries read backwards.
     * The length is lengthSeed + offsetB, or a table entry when that sum is -1; a length of 0 or
     * less gives an empty string.
     */
    private static void decodeText(int lengthSeed, int tableOffset, byte xorMask, short addend, int firstChar, Object[] out) {
        String result;
        // The decoding position, current and previous characters and count live in static
        // DecodeState fields, so the whole decode must hold this lock or concurrent calls would
        // corrupt each other.
        synchronized (DecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int offset = offsetB;
            int length = lengthSeed + offset;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The byte or short cast lets the stored length wrap, so callers rely on the
                    // table value plus offsetB fitting that type.
                    length = (byte) (bytes[indexBase + tableOffset] + offset);
                } else {
                    length = (short) (shortTable[indexBase + tableOffset] + offset);
                }
            }
            if (length > 0) {
                // Start index example: a table length of 5 at index 17 gives 17 + 5 - 2 + 1 = 21,
                // and the loop then reads indices 21, 20, 19 and 18 for the four characters after
                // the first.
                DecodeState.position = tableOffset + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                DecodeState.current = (char) (firstChar + offsetA);
                sb.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;
                while (DecodeState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte entry = bytes[DecodeState.position--];
                        // Each step adds a delta to the previous character instead of storing
                        // absolute values, so one wrong table entry also shifts every character
                        // after it.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (entry + addend) ^ xorMask));
                    } else {
                        short entry = shortTable[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (entry + addend) ^ xorMask));
                    }
                    sb.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            result = sb.toString();
        }
        out[0] = result;
    }

    /**
     * Reverses the input and maps each element through charTable, applying the shift and then
     * subtracting scrambleShift. The input comes from source bytes, chars or codes, depending on
     * which flag is set first.
     */
    private static void decodeString(String chars, int shift, int[] codes, String source, Object[] out) {
        try {
            byte[] sourceBytes = source != null ? source.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
            // The length and index are shared static DecodeGlobals fields, so the lock must cover
            // the whole loop.
            synchronized (DecodeGlobals.lock) {
                char[] table = charTable;
                int tableShift = scrambleShift;
                if (flagA) {
                    char[] decoded = new char[DecodeGlobals.length = sourceBytes.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        // Reading index length - 1 - i fills the output in reverse order of the
                        // input; the source bytes add the shift, while the chars and codes
                        // branches subtract it.
                        decoded[DecodeGlobals.index] = (char) (table[sourceBytes[DecodeGlobals.length - 1 - DecodeGlobals.index] + shift]
                                - tableShift);
                        DecodeGlobals.index++;
                    }
                    result = new String(decoded);
                } else if (flagB) {
                    char[] decoded = new char[DecodeGlobals.length = charArray.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        decoded[DecodeGlobals.index] = (char) (table[charArray[DecodeGlobals.length - 1 - DecodeGlobals.index] - shift]
                                - tableShift);
                        DecodeGlobals.index++;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[DecodeGlobals.length = codes.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        decoded[DecodeGlobals.index] = (char) (table[codes[DecodeGlobals.length - 1 - DecodeGlobals.index] - shift]
                                - tableShift);
                        DecodeGlobals.index++;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        } catch (Throwable undeclared) {
            // Any failure, including encoding lookup errors, is thrown unchecked through rethrow,
            // so callers declare nothing for it.
            throw rethrow(undeclared);
        }
    }

    static void initSeedTable() {
        int value = counter;
        int step = value + 57;
        counterCopy = step % 128;
        int parity = step % 2;
        // Replaces any earlier table; decodeBytes and loadSecretKey read this array on later
        // calls, not a copy.
        seedBytes = new byte[]{};
        seedMarker = 186;
        int nextStep = value + 73;
        counterCopy = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Sets every value that decodeText and decodeString read; it must run before the first decode,
     * which the static initializer guarantees.
     */
    static void initDecodeTables() {
        offsetA = 1307971254;
        offsetB = 57;
        byteTable = new byte[0];
        indexBase = 637139445;
        charTable = new char[0];
        // Both flags are set, so decodeString always takes its flagA branch while these values
        // stand.
        flagB = true;
        scrambleShift = 40;
        flagA = true;
    }

    /**
     * Builds a name of 37 - lengthKey bytes. The first byte is valueBase + 103, and each next byte
     * is the previous value minus seed[index] minus 3, with index starting at seedOffset + 4. For
     * example, a lengthKey of 27 gives a 10-byte name that reads 9 seed entries.
     */
    private static void decodeBytes(byte lengthKey, int seedOffset, int valueBase, Object[] out) {
        int step = counter + 13;
        counterCopy = step % 128;
        int parity = step % 2;
        byte[] seed = seedBytes;
        int index = seedOffset + 4;
        int length = 37 - lengthKey;
        int value = valueBase + 103;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        // With a null seed, the start index moves on by one and the first value is replaced by
        // last - value - 3; both branches start filling at position 0.
        if (seed != null) {
            position = 0;
        } else {
            position = 0;
            index++;
            value = last + -value - 3;
        }
        while (true) {
            decoded[position] = (byte) value;
            int next = position + 1;
            // The break comes before the seed read, so the last byte never uses an entry; a length
            // of n reads n - 1 entries.
            if (position == last) {
                break;
            }
            byte entry = seed[index];
            position = next;
            index++;
            value = value + -entry - 3;
        }
        // The hibyte constructor maps each byte b to the char (0 << 8) | (b & 0xff), so the result
        // is one char per byte with no charset decoding.
        String result = new String(decoded, 0);
        int endStep = counter + 125;
        counterCopy = endStep % 128;
        out[0] = result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
