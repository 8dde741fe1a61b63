/*
 * Requests card digitization keys for an account. It formats a request from the encrypted
 * payload's value and encrypts it with a SecureTokenClient, using the payload's IV and data. It
 * sends the result as a Base64 body through the inherited request and execute, then Base64-decodes
 * and decrypts the reply's depResponse field and parses it into card details handed to a
 * ResultCallback as DigitizationKeys. Every format string is built at run time by decode from
 * shared static tables, which initTables must fill before any decode call. decode serialises on a
 * shared lock while it writes DecodeState fields, and two nested types give the expected response
 * shapes and report whether required fields are present.
 */
package util.card3;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.StandardCharsets;

import util.payment.provisioning.DigitizationKeys;
import util.crypto.cipher.CipherException;
import android.util.Base64;
import util.codec3.ByteUtils;
import util.codec3.Checks;
import util.http.KeyMaterial;
import util.http.RequestException;
import util.http.ResultCallback;
import util.http.HttpRequest.ActivationMethod;
import util.common.model.NameAlias;
import util.crypto.session.SecureTokenClient;
import util.sdk.text.DecodeState;

/**
 * Extends BaseCardRequest with describe and getMethod overrides and adds requestKeys, which drives
 * one full encrypted exchange and reports through a callback.
 */
public class CardRequest extends BaseCardRequest {
    /**
     * Table state for decode: offset is added to a caller's index to find table entries, shift
     * adjusts lengths, and base is added to the first character. initTables assigns all of these
     * except shortTable.
     */
    public static int offset;
    public static short[] shortTable;
    public static byte[] byteTable;
    private static int selectState = 1;
    public static int shift;
    public static int base;
    /**
     * Templates decoded once during class initialisation and interned.
     */
    private static final String templateTranslationX;
    private static final String templateElevation;
    private static final String templateTranslationY;
    private static final String templateY;
    private static final String templateZ;
    private static final String templateGetY;
    private static final String templateSetX;
    private static final String templateGetZ;
    private static int inputState;
    /**
     * Each request object owns one client, and requestKeys resets it in its finally block, so the
     * encrypt and decrypt of an exchange happen within a single call.
     */
    private final SecureTokenClient secureTokenClient = new SecureTokenClient();
    private final EncryptedPayload payload;

    static {
        // Must run first: decode reads byteTable, offset, shift and base, which stay unset until
        // initTables runs.
        initTables();
        // Each group of five values below is computed from platform calls combined with constants
        // and passed to decode, which writes its string into a one-element array used as an out
        // parameter.
        final int i = (-13 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        final long value = SystemClock.elapsedRealtime();
        final int j = (int) (2080616713 + (((value) == (0L)) ? 0 : (((value) < (0L)) ? -1 : 1)));
        final byte b = (byte) (48 - AndroidCharacter.getMirror('0'));
        final short i1 = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        final int i2 = (int) (-(82742521 + TextUtils.indexOf("", "")));
        final Object[] A2mString = new Object[1];
        decode(i, j, b, i1, i2, A2mString);
        templateTranslationX = ((String) A2mString[0]).intern();
        final int i3 = -13 - Color.argb(0, 0, 0, 0);
        final int i4 = 2080616677 - TextUtils.indexOf("", '0', 0);
        final byte b1 = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        final float minVolume = AudioTrack.getMinVolume();
        final short i5 = (short) (((minVolume) > (0.0F)) ? 1 : (((minVolume) == (0.0F)) ? 0 : -1));
        final int i6 = TextUtils.getOffsetAfter("", 0) - 82742521;
        final Object[] A2mString1 = new Object[1];
        decode(i3, i4, b1, i5, i6, A2mString1);
        templateElevation = ((String) A2mString1[0]).intern();
        final int i7 = View.getDefaultSize(0, 0) - 13;
        final float complexToFloat = TypedValue.complexToFloat(0);
        final int j1 = (int) (2080616640 + (((complexToFloat) > (0.0F)) ? 1 : (((complexToFloat) == (0.0F)) ? 0 : -1)));
        final byte b2 = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
        final short i8 = (short) (KeyEvent.getMaxKeyCode() >> 16);
        final int i9 = -82742545 - Color.blue(0);
        final Object[] A2mString2 = new Object[1];
        decode(i7, j1, b2, i8, i9, A2mString2);
        templateTranslationY = ((String) A2mString2[0]).intern();
        final int i10 = -13 - (KeyEvent.getMaxKeyCode() >> 16);
        final long value1 = SystemClock.elapsedRealtime();
        final int j2 = (int) (2080616739 - (((value1) == (0L)) ? 0 : (((value1) < (0L)) ? -1 : 1)));
        final byte b3 = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final short i11 = (short) (TextUtils.indexOf("", '0', 0, 0) + 1);
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        final int i12 = (((packedPositionForGroup) == (0L)) ? 0 : (((packedPositionForGroup) < (0L)) ? -1 : 1)) - 82742545;
        final Object[] A2mString3 = new Object[1];
        decode(i10, j2, b3, i11, i12, A2mString3);
        templateY = ((String) A2mString3[0]).intern();
        final int i13 = -14 - TextUtils.indexOf("", '0', 0);
        final int i14 = 2080616741 - Color.blue(0);
        final long groupHolder = ViewConfiguration.getZoomControlsTimeout();
        final byte b4 = (byte) (1 - ((groupHolder) == (0L) ? 0 : (((groupHolder) < (0L)) ? -1 : 1)));
        final short i15 = (short) (Color.rgb(0, 0, 0) + 16777216);
        final int i16 = TextUtils.getTrimmedLength("") - 82742543;
        final Object[] A2mString4 = new Object[1];
        decode(i13, i14, b4, i15, i16, A2mString4);
        templateZ = ((String) A2mString4[0]).intern();
        final int i17 = View.combineMeasuredStates(0, 0) - 13;
        final int i18 = 2080616743 - ImageFormat.getBitsPerPixel(0);
        final byte b5 = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        final short i19 = (short) Color.green(0);
        final int i20 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 82742532;
        final Object[] A2mString5 = new Object[1];
        decode(i17, i18, b5, i19, i20, A2mString5);
        templateGetY = ((String) A2mString5[0]).intern();
        final long value2 = SystemClock.elapsedRealtimeNanos();
        final int i21 = -12 - (int) (((value2) == (0L)) ? 0 : (((value2) < (0L)) ? -1 : 1));
        final int j3 = 2080616747 - (ViewConfiguration.getScrollBarSize() >> 8);
        final byte b6 = (byte) (-1 - TextUtils.indexOf("", '0'));
        final short i22 = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
        final int i23 = (ImageFormat.getBitsPerPixel(0) - 82742544);
        final Object[] A2mString6 = new Object[1];
        decode(i21, j3, b6, i22, i23, A2mString6);
        templateSetX = ((String) A2mString6[0]).intern();
        final int i24 = -13 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        final int i25 = 2080616762 + ExpandableListView.getPackedPositionChild(0L);
        final byte b7 = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
        final short i26 = (short) KeyEvent.keyCodeFromString("");
        final int i27 = (-82742544 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        final Object[] A2mString7 = new Object[1];
        decode(i24, i25, b7, i26, i27, A2mString7);
        templateGetZ = ((String) A2mString7[0]).intern();
        inputState = (selectState + 79) % 128;
    }

    /**
     * The payload goes to the base class and is also kept here so requestKeys can read its value,
     * IV and data.
     */
    public CardRequest(String account, EncryptedPayload payload) {
        super(account, payload);
        this.payload = payload;
    }

    @Override
    protected final String describe(CardData depResponse) {
        selectState = (inputState + 113) % 128;
        Object[] objArr = new Object[2];
        // Throws ClassCastException if the response passed in is not an EncryptedPayload.
        final EncryptedPayload EncryptedPayload = (EncryptedPayload) depResponse;
        final int i = (-13 - (ViewConfiguration.getEdgeSlop() >> 16));
        final int i1 = 2080616640 + TextUtils.getCapsMode("", 0, 0);
        final byte b = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
        final long value = SystemClock.elapsedRealtime();
        final short i2 = (short) ((((value) == (0L)) ? 0 : (((value) < (0L)) ? -1 : 1)) - 1);
        final int i3 = -82742544 + TextUtils.lastIndexOf("", '0');
        final Object[] A2mString = new Object[1];
        decode(i, i1, b, i2, i3, A2mString);
        final String A2mString2 = ((String) A2mString[0]).intern();
        objArr[0] = EncryptedPayload.getLabel();
        objArr[1] = EncryptedPayload.getValue();
        // The decoded template receives the label and then the value as its two positional
        // arguments.
        final String format = String.format(A2mString2, objArr);
        inputState = (selectState + 77) % 128;
        return format;
    }

    @Override
    protected final ActivationMethod getMethod() {
        final int i = 119 + inputState;
        selectState = i % 128;
        if ((i % 2 == 0)) {
            ActivationMethod method = ActivationMethod.DEFAULT;
            ((CardRequest) null).super$hashCode();
            throw null;
        }
        return ActivationMethod.DEFAULT;
    }

    // Sends the encrypted request and hands the decrypted card details to the callback;
    // the decrypted buffer is wiped and the client cleared on every path.
    public final void requestKeys(final ResultCallback<DigitizationKeys> digitizationKeys) {
        // Declared outside both try blocks so the finally clause can wipe whatever plaintext was
        // produced, even when parsing or the callback throws.
        byte[] decrypted = null;
        try {
            try {
                final int i1 = -13 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                final int i2 = (2080616678 - (((complexToFraction) > (0.0F)) ? 1 : (((complexToFraction) == (0.0F)) ? 0 : -1)));
                final byte b = (byte) (1 + MotionEvent.axisFromString(""));
                final short i3 = (short) (-1 - TextUtils.indexOf("", '0', 0, 0));
                final int i4 = -82742521 - (ViewConfiguration.getTouchSlop() >> 8);
                final Object[] A2mStringHolder = new Object[1];
                decode(i1, i2, b, i3, i4, A2mStringHolder);
                // This first decoded template takes only the payload value as its argument.
                final String format = String.format(((String) A2mStringHolder[0]).intern(), payload.getValue());
                final byte[] encrypted;
                try {
                    final int i5 = -13 - Color.red(0);
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    final int i6 = (((uptimeMillis) == (0L)) ? 0 : (((uptimeMillis) < (0L)) ? -1 : 1)) + 2080616697;
                    final byte b1 = (byte) (android.os.Process.myPid() >> 22);
                    final short i7 = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    final int i8 = View.MeasureSpec.getSize(0) - 82742547;
                    final Object[] A2mStringHolder1 = new Object[1];
                    decode(i5, i6, b1, i7, i8, A2mStringHolder1);
                    // The formatted request, a second decoded string, and the payload's IV and
                    // data are all passed to the client's encrypt.
                    encrypted = secureTokenClient.encrypt(format, ((String) A2mStringHolder1[0]).intern(),
                            payload.getIv(), payload.getPayload());
                } catch (final CipherException e) {
                    // Cipher failures become a CRYPTO_FAILURE RequestException, which the outer
                    // catch routes to onError instead of letting it reach the caller.
                    throw new RequestException(RequestException.ErrorCode.CRYPTO_FAILURE, e);
                }
                final Object[] A2mStringHolder2 = new Object[1];
                decode((-13 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                        2080616714 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (byte) (android.os.Process.myPid() >> 22),
                        (short) (-1 - TextUtils.lastIndexOf("", '0')),
                        (android.os.Process.myTid() >> 22) - 82742521, A2mStringHolder2);
                // Flag 2 is Base64.NO_WRAP, so the ciphertext is encoded on one line with no line
                // breaks before it is placed into the body template.
                final String body = String.format(((String) A2mStringHolder2[0]).intern(), Base64.encodeToString(encrypted, 2));
                request.setBody(body);
                // Sends the body set on the inherited request and returns the raw reply as
                // KeyMaterial.
                final KeyMaterial authKeys = execute();
                // The reply body is read as UTF-8 and parsed into ResponseBody2, and its
                // depResponse field is decoded with the default Base64 flags (0).
                final byte[] encryptedResponse = Base64.decode(
                        parseAs(new String(authKeys.getBody(), StandardCharsets.UTF_8), ResponseBody2.class).depResponse, 0);
                byte[] array;
                try {
                    array = secureTokenClient.decrypt(encryptedResponse);
                } catch (final CipherException ex) {
                    throw new RequestException(RequestException.ErrorCode.CRYPTO_FAILURE, ex);
                }
                // Recorded before parsing, so the plaintext is still handed to the wipe in finally
                // if parseAs fails.
                decrypted = array;
                final CardDetails2 cardDetails = parseAs(new String(array, StandardCharsets.UTF_8), CardDetails2.class);
                // Each card field is copied into its own UTF-8 byte array. Only cardholderName may
                // be absent, in which case null is passed through to DigitizationKeys.
                final byte[] A2mBytes1 = cardDetails.pan.getBytes(StandardCharsets.UTF_8);
                final byte[] A2mBytes2 = cardDetails.expiry.getBytes(StandardCharsets.UTF_8);
                final byte[] A2mBytes3 = cardDetails.cvv.getBytes(StandardCharsets.UTF_8);
                byte[] A2mBytes4;
                if (cardDetails.cardholderName != null) {
                    A2mBytes4 = cardDetails.cardholderName.getBytes(StandardCharsets.UTF_8);
                } else {
                    A2mBytes4 = null;
                }
                digitizationKeys.onSuccess(new DigitizationKeys(A2mBytes1, A2mBytes2, A2mBytes3, A2mBytes4));
            } catch (final RequestException ex2) {
                // Only RequestException reaches the callback. Any other exception propagates to
                // the caller after the finally block has run.
                digitizationKeys.onError(ex2);
            }
        } finally {
            // Runs on success, on error and on unexpected exceptions, so the client is always
            // reset. decrypted is still null if decryption never completed, and then there is
            // nothing to wipe.
            secureTokenClient.reset();
            if (decrypted != null) {
                ByteUtils.wipe(decrypted);
            }
        }
    }

    // Rebuilds an obfuscated string from the lookup tables, one character delta at a time.
    private static void decode(final int i, final int i1, final byte b, final short i2, final int i3, final Object[] objArr) {
        final String result;
        // Holding the shared lock lets only one decode at a time use the DecodeState scratch
        // fields.
        synchronized (DecodeState.lock) {
            final StringBuilder sb = new StringBuilder();
            final int j = shift;
            // The string length is i plus shift. A sum of exactly -1 means the length is read from
            // the table at offset + i1 instead, and i5 becomes 1 so that later reads skip past
            // that length entry.
            int length = i + j;
            final int i5;
            if ((length == -1)) {
                i5 = 1;
            } else {
                i5 = 0;
            }
            if (i5 != 0) {
                final byte[] A2mTable = byteTable;
                if ((A2mTable != null)) {
                    // The byte cast keeps a table-driven length within -128 to 127.
                    length = (byte) (A2mTable[offset + i1] + j);
                } else {
                    length = (short) (shortTable[offset + i1] + j);
                }
            }
            // A zero or negative length produces an empty string.
            if ((length > 0)) {
                // Entries are read backwards from this index. For example, with i5 equal to 1 and
                // a length of 4, the three entries at offset + i1 + 3, + 2 and + 1 are used, in
                // that order.
                DecodeState.index = i1 + length - 2 + offset + i5;
                // The first character comes straight from i3 plus base rather than from the table.
                DecodeState.current = (char) (i3 + base);
                sb.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.position = 1;
                while ((DecodeState.position < length)) {
                    final byte[] A2mTable1 = byteTable;
                    if ((A2mTable1 != null)) {
                        // Each following character is the previous character plus the table entry,
                        // shifted by i2 and XORed with b. The char cast keeps only the low 16 bits
                        // of the sum.
                        final byte entry = A2mTable1[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (entry + i2) ^ b));
                    } else {
                        final short entry = shortTable[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (entry + i2) ^ b));
                    }
                    sb.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.position++;
                }
            }
            result = sb.toString();
        }
        // The result is published through objArr[0] after the lock is released.
        objArr[0] = result;
    }

    /**
     * Called from the static initializer before any decode. Once it has run, byteTable is
     * non-null, so decode takes its byte-table branches.
     */
    static void initTables() {
        base = 82742644;
        shift = 12;
        byteTable = new byte[]{26, 7, 3, 8, -19, 15, 33, -32, -1, -15, 4, -9, 7, 15, -11, 9, 54, -68, 78, -10, -68, 15, -14, 17, -2, 52, -68, 78, -10, -68, 1, 13, -8, -8, 2, 5, -1, 12, 8, 115, -24, -81, 78, 3, 2, -26, 24, -66, 27, -27, -14, 17, -2, 65, 2, 0, 22, -113, 4, -1, -4, 9, 59, -63, -1, 6, -11, 19, -2, -6, -3, -4, 0, 15, 12, 115, -24, -81, 78, 3, 2, -26, 24, -82, 1, 14, -16, 4, 12, 19, -30, 11, 1, 66, 2, 0, 22, -113, -9, 0, 19, -9, -8, 19, -9, 13, -15, 2, -8, 12, 19, -36, 13, 1, -8, -3, 39, -28, -14, 17, -2, -1, -14, 5, -1, -1, -3, 14, 19, -30, 11, 1};
        offset = -2080616640;
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    /**
     * Shape of the decrypted card details, in which each NameAlias label gives the external key
     * for its field.
     */
    static final class CardDetails2 implements Validatable {
        private static int inputState;
        private static int selectState = 1;
        @NameAlias(label = "cardHolderName")
        String cardholderName;
        @NameAlias(label = "exp")
        String expiry;
        @NameAlias(label = "cvv")
        String cvv;
        @NameAlias(label = "pan")
        String pan;

        private int super$hashCode() {
            return super.hashCode();
        }

        /**
         * Valid only when pan, expiry and cvv are all non-empty. cardholderName is optional and
         * never checked.
         */
        @Override
        public final boolean isValid() {
            inputState = (selectState + 95) % 128;
            if (!Checks.isNullOrEmpty(this.pan)) {
                final int i = selectState + 33;
                inputState = i % 128;
                if (i % 2 != 0) {
                    Checks.isNullOrEmpty(this.expiry);
                    ((CardDetails2) null).super$hashCode();
                    throw null;
                }
                if (!Checks.isNullOrEmpty(this.expiry)) {
                    selectState = (inputState + 121) % 128;
                    if (!Checks.isNullOrEmpty(this.cvv)) {
                        selectState = (inputState + 97) % 128;
                        inputState = (selectState + 48 - 1) % 128;
                        return true;
                    }
                }
            }
            inputState = (selectState + 123) % 128;
            // Reached whenever pan, expiry or cvv is null or empty.
            return false;
        }
    }

    /**
     * Outer response shape, whose depResponse carries the Base64-encoded encrypted card details
     * that requestKeys decodes and decrypts.
     */
    static final class ResponseBody2 implements Validatable {
        private static int inputState;
        private static int selectState = 1;
        @NameAlias(label = "depResponse")
        String depResponse;

        private int super$hashCode() {
            return super.hashCode();
        }

        @Override
        public final boolean isValid() {
            inputState = (selectState + 117) % 128;
            // 59 marks a non-empty depResponse, which is the only case that returns true.
            int i = (!Checks.isNullOrEmpty(this.depResponse) ? 59 : 76);
            if (i == 59) {
                selectState = (inputState + 41) % 128;
                inputState = (selectState + 99) % 128;
                return true;
            }
            final int i1 = selectState + 107;
            inputState = i1 % 128;
            if (i1 % 2 != 0) {
                ((ResponseBody2) null).super$hashCode();
                throw null;
            }
            return false;
        }
    }
}
