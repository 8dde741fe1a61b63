/*
 * Requests a user's wallet cards and turns the JSON reply into a WalletCardDetails.
 * parseUserDetails runs execute() from BaseCardRequest, and parseCards then walks the reply's
 * array, building each CardEntry through parseEntry. parseEntry calls parseFields first and
 * parseDetails and parseFlags last, and parseFields adds the address through parseAddress. Every
 * JSON key, the format() result and the describe() pattern are produced at run time by
 * decryptChars or decryptInts, which read the static key fields set by initKeys. stateA and stateB
 * are static counters, kept in 0..127, that many methods advance; their parity picks between
 * branches.
 */
package util.card.format;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.card.cipher.CipherState;
import util.cipher.tables.StringCipher;
import util.http.HttpRequest;
import util.http.RequestException;
import util.card3.BaseCardRequest;
import util.card3.CardData;
import util.payment.provisioning.WalletCardDetails;
import util.payment.provisioning.WalletCardDetails.CardEntry;

public class CardInfoParser extends BaseCardRequest {
    /**
     * Filled once in the static block with an interned string, as are nameA and nameC.
     */
    private static final String nameB;
    /**
     * Has no initializer, so it is 0 until some method advances it; each update sets it from
     * stateA plus a constant, modulo 128.
     */
    private static int stateB;
    /**
     * Round-key table for decryptInts; that method clones it on each call, so the static array
     * stays as initKeys left it.
     */
    public static int[] cipherTable;
    /**
     * The four char keys are mixed into every round of decryptChars and are set in initKeys.
     */
    public static char cipherKeyB;
    public static char cipherKeyD;
    public static char cipherKeyA;
    public static char cipherKeyC;
    private static final String nameA;
    /**
     * The static block overwrites this starting value before any method runs.
     */
    private static int stateA = 1;
    private static final String nameC;

    /**
     * Must run before any decrypt call, because decryptInts clones cipherTable and decryptChars
     * reads the four keys.
     */
    static void initKeys() {
        cipherTable = new int[]{};
        cipherKeyA = (char) 47970;
        cipherKeyB = (char) 45929;
        cipherKeyD = (char) 54573;
        cipherKeyC = (char) 44762;
    }

    static {
        // Runs first: if it came later, cipherTable would still be null when decryptInts clones
        // it.
        initKeys();
        int[] iArr = {-1714923843, -17107753};
        // For a scroll bar size under 256 the shift gives 0, so 4 chars are kept.
        int scrollBarSize = (ViewConfiguration.getScrollBarSize() >> 8) + 4;
        Object[] objArr = new Object[1];
        decryptInts(iArr, scrollBarSize, objArr);
        nameA = ((String) objArr[0]).intern();
        int[] iArr2 = new int[0];
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] objArr2 = new Object[1];
        // elapsedRealtimeNanos counts up from boot, so its sign is normally 1, giving a length of
        // 34.
        decryptInts(iArr2, 35 - (elapsedRealtimeNanos < 0 ? -1 : elapsedRealtimeNanos == 0 ? 0 : 1), objArr2);
        nameB = ((String) objArr2[0]).intern();
        Object[] objArr3 = new Object[1];
        // getOffsetBefore("", 0) returns 0, so the length is 21.
        decryptChars("", 21 - TextUtils.getOffsetBefore("", 0), objArr3);
        nameC = ((String) objArr3[0]).intern();
        // stateB is still 0 here, so stateA becomes 61.
        stateA = (stateB + 61) % 128;
    }

    public CardInfoParser(String tag, CardInfo cardInfo) {
        super(tag, cardInfo);
    }

    @Override // util.card3.BaseCardRequest
    public final String format() {
        // Worked case: with stateA at 61 after class setup, stateB = (61 + 91) % 128 = 24, which
        // is even, so the first branch runs.
        stateB = (stateA + 91) % 128;
        Object obj;
        if (stateB % 2 == 0) {
            // A fade duration below 65536 ms shifts to 0, so 21 chars are kept.
            int scrollBarFadeDuration = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21;
            Object[] objArr = new Object[1];
            decryptChars("", scrollBarFadeDuration, objArr);
            obj = objArr[0];
        } else {
            int scrollBarFadeDuration2 = 120 << (ViewConfiguration.getScrollBarFadeDuration() >> 51);
            Object[] objArr2 = new Object[1];
            decryptChars("", scrollBarFadeDuration2, objArr2);
            obj = objArr2[0];
        }
        String intern = ((String) obj).intern();
        stateA = (stateB + 101) % 128;
        return intern;
    }

    @Override // util.card3.BaseCardRequest
    public final String describe(CardData cardData) {
        stateB = (stateA + 111) % 128;
        Object[] objArr = new Object[2];
        // A CardData that is not a CardInfo throws ClassCastException here.
        CardInfo cardInfo = (CardInfo) cardData;
        int[] iArr = new int[0];
        int mode = View.MeasureSpec.getMode(0) + 34;
        Object[] objArr2 = new Object[1];
        decryptInts(iArr, mode, objArr2);
        String intern = ((String) objArr2[0]).intern();
        objArr[0] = cardInfo.getCardId();
        objArr[1] = cardInfo.getWalletId();
        // The pattern receives the card id first and the wallet id second, in that slot order.
        String format = String.format(intern, objArr);
        stateA = (stateB + 9) % 128;
        return format;
    }

    @Override // util.card3.BaseCardRequest
    public final HttpRequest.ActivationMethod getMethod() {
        // The parity of the new stateB selects the branch below.
        stateB = (stateA + 55) % 128;
        if (stateB % 2 != 0) {
            HttpRequest.ActivationMethod activationMethod = HttpRequest.ActivationMethod.STANDARD;
            super.hashCode();
            throw null;
        }
        return HttpRequest.ActivationMethod.STANDARD;
    }

    public final WalletCardDetails parseUserDetails() throws RequestException, JSONException {
        // Any RequestException or JSONException from execute() propagates unchanged; only the body
        // is handed to parseCards.
        WalletCardDetails walletCardDetails = parseCards(new String(execute().getBody()));
        stateA = (stateB + 23) % 128;
        return walletCardDetails;
    }

    private WalletCardDetails parseCards(String json) throws RequestException {
        // An empty array still yields a details object, with an empty entry list.
        WalletCardDetails walletCardDetails = new WalletCardDetails();
        try {
            JSONObject response = new JSONObject(json);
            Object[] objArr = new Object[1];
            decryptChars("", 12 - Color.red(0), objArr);
            // A missing key or a non-array value throws JSONException, which the catch below turns
            // into INVALID_RESPONSE.
            JSONArray cards = response.getJSONArray(((String) objArr[0]).intern());
            ArrayList<CardEntry> entries = new ArrayList<>();
            // Entries are added in array order.
            for (int i = 0; i < cards.length(); i++) {
                stateA = (stateB + 3) % 128;
                CardEntry entry = parseEntry(cards.getJSONObject(i));
                // One invalid entry aborts the whole reply; this RequestException is not a
                // JSONException, so the catch below lets it pass.
                if (!entry.isValid()) {
                    Object[] objArr2 = new Object[1];
                    decryptChars("", 12 - (ViewConfiguration.getDoubleTapTimeout() >> 16), objArr2);
                    throw new RequestException(RequestException.ErrorCode.INVALID_RESPONSE, ((String) objArr2[0]).intern());
                }
                stateB = (stateA + 1) % 128;
                entries.add(entry);
                stateA = (stateB + 29) % 128;
            }
            // The list is attached only after every entry has parsed, so a failure never returns a
            // partial list.
            walletCardDetails.setEntries(entries);
            return walletCardDetails;
        } catch (JSONException unused) {
            Object[] objArr3 = new Object[1];
            // Thread priority lies in -20..19, so adding 20 gives 0..39, and shifting right by 6
            // gives 0; the length is 12.
            decryptChars("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12, objArr3);
            throw new RequestException(RequestException.ErrorCode.INVALID_RESPONSE, ((String) objArr3[0]).intern());
        }
    }

    private CardEntry parseEntry(JSONObject jSONObject) throws JSONException, RequestException {
        // parseFields runs first, so an entry without the required id key fails before any
        // optional field is read.
        CardEntry cardEntry = new CardEntry();
        parseFields(jSONObject, cardEntry);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] objArr = new Object[1];
        decryptChars("", 15 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1), objArr);
        // Each optional field follows the same pattern: has() with one key, then a typed get with
        // the key from a second decrypt call. An absent key leaves the setter uncalled, so
        // CardEntry keeps its own default.
        if (jSONObject.has(((String) objArr[0]).intern())) {
            stateA = (stateB + 89) % 128;
            Object[] objArr2 = new Object[1];
            if (stateA % 2 == 0) {
                decryptChars("", 22 - View.MeasureSpec.makeMeasureSpec(1, 1), objArr2);
            } else {
                decryptChars("", 14 - View.MeasureSpec.makeMeasureSpec(0, 0), objArr2);
            }
            cardEntry.setDisplayName(jSONObject.getString(((String) objArr2[0]).intern()));
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] objArr3 = new Object[1];
        decryptChars("", 16 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1), objArr3);
        if (jSONObject.has(((String) objArr3[0]).intern())) {
            Object[] objArr4 = new Object[1];
            decryptChars("", 15 - Color.alpha(0), objArr4);
            cardEntry.setSubtitle(jSONObject.getString(((String) objArr4[0]).intern()));
        }
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] objArr5 = new Object[1];
        decryptChars("", (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1) + 12, objArr5);
        if (jSONObject.has(((String) objArr5[0]).intern())) {
            stateB = (stateA + 37) % 128;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] objArr6 = new Object[1];
            decryptChars("", 14 - (elapsedRealtimeNanos < 0 ? -1 : elapsedRealtimeNanos == 0 ? 0 : 1), objArr6);
            // getLong throws JSONException if the value cannot be read as a number; the result is
            // boxed before the setter.
            cardEntry.setTimestamp(Long.valueOf(jSONObject.getLong(((String) objArr6[0]).intern())));
        }
        Object[] objArr7 = new Object[1];
        decryptChars("", 19 - TextUtils.getCapsMode("", 0, 0), objArr7);
        if (jSONObject.has(((String) objArr7[0]).intern())) {
            Object[] objArr8 = new Object[1];
            decryptChars("", KeyEvent.keyCodeFromString("") + 19, objArr8);
            cardEntry.setCurrency(jSONObject.getString(((String) objArr8[0]).intern()));
        }
        Object[] objArr9 = new Object[1];
        // indexOf on an empty string returns -1, so the length is 13 - (-1) = 14.
        decryptChars("", 13 - TextUtils.indexOf("", '0'), objArr9);
        if (jSONObject.has(((String) objArr9[0]).intern())) {
            Object[] objArr10 = new Object[1];
            decryptChars("", TextUtils.indexOf("", "", 0) + 14, objArr10);
            cardEntry.setAmount(jSONObject.getDouble(((String) objArr10[0]).intern()));
        }
        Object[] objArr11 = new Object[1];
        decryptChars("", 17 - ExpandableListView.getPackedPositionType(0L), objArr11);
        if (jSONObject.has(((String) objArr11[0]).intern())) {
            Object[] objArr12 = new Object[1];
            decryptChars("", View.MeasureSpec.getMode(0) + 17, objArr12);
            cardEntry.setExpiry(Long.valueOf(jSONObject.getLong(((String) objArr12[0]).intern())));
        }
        Object[] objArr13 = new Object[1];
        // argb(0, 0, 0, 0) is 0, so the length is 23.
        decryptChars("", Color.argb(0, 0, 0, 0) + 23, objArr13);
        if (jSONObject.has(((String) objArr13[0]).intern())) {
            stateA = (stateB + 111) % 128;
            long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
            Object[] objArr14 = new Object[1];
            if (stateA % 2 != 0) {
                decryptChars("", (elapsedCpuTime2 < 0 ? -1 : elapsedCpuTime2 == 0 ? 0 : 1) + 22, objArr14);
            } else {
                decryptChars("", 79 % (elapsedCpuTime2 < 1 ? -1 : elapsedCpuTime2 == 1 ? 0 : 1), objArr14);
            }
            cardEntry.setProvider(jSONObject.getString(((String) objArr14[0]).intern()));
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] objArr15 = new Object[1];
        decryptChars("", (packedPositionForChild < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1) + 14, objArr15);
        if (jSONObject.has(((String) objArr15[0]).intern())) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Reuses objArr15, so the key checked above is replaced by the key actually read.
            decryptChars("", 14 - (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1), objArr15);
            cardEntry.setTitle(jSONObject.getString(((String) objArr15[0]).intern()));
            stateA = (stateB + 93) % 128;
        }
        Object[] objArr16 = new Object[1];
        // '0' has no mirror character, so getMirror returns '0' (48), and the length is 63 - 48 =
        // 15.
        decryptChars("", 63 - AndroidCharacter.getMirror('0'), objArr16);
        if (jSONObject.has(((String) objArr16[0]).intern())) {
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            decryptChars("", 16 - (elapsedRealtime2 < 0 ? -1 : elapsedRealtime2 == 0 ? 0 : 1), objArr16);
            cardEntry.setIcon(jSONObject.getString(((String) objArr16[0]).intern()));
        }
        int[] iArr = new int[0];
        Object[] objArr17 = new Object[1];
        decryptInts(iArr, 14 - TextUtils.lastIndexOf("", '0', 0, 0), objArr17);
        if (jSONObject.has(((String) objArr17[0]).intern())) {
            stateB = (stateA + 83) % 128;
            int[] iArr2 = new int[0];
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            decryptInts(iArr2, (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 15, objArr17);
            cardEntry.setDefault(jSONObject.getBoolean(((String) objArr17[0]).intern()));
        }
        // The nested details and the boolean flags are read after all top-level fields.
        parseDetails(jSONObject, cardEntry);
        parseFlags(jSONObject, cardEntry);
        return cardEntry;
    }

    private void parseFields(JSONObject jSONObject, CardEntry cardEntry) throws JSONException, RequestException {
        int[] iArr = new int[0];
        Object[] objArr = new Object[1];
        // lastIndexOf on an empty string returns -1, so 13 chars are kept.
        decryptInts(iArr, 12 - TextUtils.lastIndexOf("", '0'), objArr);
        if (jSONObject.has(((String) objArr[0]).intern())) {
            int[] iArr2 = new int[0];
            decryptInts(iArr2, 13 - Color.green(0), objArr);
            cardEntry.setReference(jSONObject.getString(((String) objArr[0]).intern()));
        }
        // Uses the same two ints the static block used for nameA.
        int[] iArr3 = {-1714923843, -17107753};
        decryptInts(iArr3, 4 - TextUtils.indexOf("", "", 0), objArr);
        if (jSONObject.has(((String) objArr[0]).intern())) {
            decryptInts(iArr3, 4 - (KeyEvent.getMaxKeyCode() >> 16), objArr);
            cardEntry.setStatus(CardEntry.CardStatus.fromValue(jSONObject.getString(((String) objArr[0]).intern())));
        }
        Object[] objArr2 = new Object[1];
        decryptChars("", 6 - (ViewConfiguration.getTouchSlop() >> 8), objArr2);
        if (jSONObject.has(((String) objArr2[0]).intern())) {
            decryptChars("", View.resolveSizeAndState(0, 0, 0) + 6, objArr2);
            cardEntry.setCardType(CardEntry.CardType.fromValue(jSONObject.getString(((String) objArr2[0]).intern())));
            stateB = (stateA + 93) % 128;
        }
        int[] iArr4 = new int[0];
        Object[] objArr3 = new Object[1];
        // -1 + 7 gives a length of 6.
        decryptInts(iArr4, TextUtils.lastIndexOf("", '0') + 7, objArr3);
        // This key is required: the label, description and address are read only inside this
        // branch, and its absence falls through to the throw below.
        if (jSONObject.has(((String) objArr3[0]).intern())) {
            int[] iArr5 = new int[0];
            decryptInts(iArr5, 6 - View.MeasureSpec.getSize(0), objArr3);
            cardEntry.setId(jSONObject.getLong(((String) objArr3[0]).intern()));
            stateA = (stateB + 41) % 128;
            stateB = (stateA + 95) % 128;
            Object[] objArr4 = new Object[1];
            if (stateB % 2 != 0) {
                decryptChars("", 5 % View.getDefaultSize(1, 1), objArr4);
            } else {
                decryptChars("", 12 - View.getDefaultSize(0, 0), objArr4);
            }
            // The label is optional even when the id is present.
            if (jSONObject.has(((String) objArr4[0]).intern())) {
                stateA = (stateB + 105) % 128;
                if (stateA % 2 == 0) {
                    decryptChars("", 40 % TextUtils.lastIndexOf("", '\u001a', 1), objArr4);
                } else {
                    decryptChars("", TextUtils.lastIndexOf("", '0', 0) + 13, objArr4);
                }
                cardEntry.setLabel(jSONObject.getString(((String) objArr4[0]).intern()));
            }
            int[] iArr6 = new int[0];
            Object[] objArr5 = new Object[1];
            decryptInts(iArr6, TextUtils.getTrimmedLength("") + 16, objArr5);
            if (jSONObject.has(((String) objArr5[0]).intern())) {
                int[] iArr7 = new int[0];
                decryptInts(iArr7, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16, objArr5);
                cardEntry.setDescription(jSONObject.getString(((String) objArr5[0]).intern()));
            }
            // parseAddress returns null when the reply has no address key, and that null is stored
            // as is.
            cardEntry.setAddress(parseAddress(jSONObject));
            return;
        }
        // A missing id becomes INVALID_RESPONSE; parseCards does not catch RequestException, so it
        // reaches the caller directly.
        Object[] objArr6 = new Object[1];
        decryptChars("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12, objArr6);
        throw new RequestException(RequestException.ErrorCode.INVALID_RESPONSE, ((String) objArr6[0]).intern());
    }

    /**
     * Reads only optional flags and never throws RequestException; a non-boolean value raises
     * JSONException to the caller.
     */
    private static void parseFlags(JSONObject jSONObject, CardEntry cardEntry) throws JSONException {
        int[] iArr = new int[0];
        Object[] objArr = new Object[1];
        decryptInts(iArr, (ViewConfiguration.getFadingEdgeLength() >> 16) + 15, objArr);
        if (jSONObject.has(((String) objArr[0]).intern())) {
            int[] iArr2 = new int[0];
            // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the length is -16777201 +
            // 16777216 = 15.
            decryptInts(iArr2, (-16777201) - Color.rgb(0, 0, 0), objArr);
            cardEntry.setActive(jSONObject.getBoolean(((String) objArr[0]).intern()));
        }
        int[] iArr3 = new int[0];
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, whose sign is 0, so the length is 13.
        decryptInts(iArr3, 13 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), objArr);
        if (jSONObject.has(((String) objArr[0]).intern())) {
            stateB = (stateA + 55) % 128;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            if (stateB % 2 != 0) {
                int[] iArr4 = new int[0];
                decryptInts(iArr4, 106 >>> (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1), objArr);
            } else {
                int[] iArr5 = new int[0];
                decryptInts(iArr5, 14 - (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1), objArr);
            }
            cardEntry.setSelected(jSONObject.getBoolean(((String) objArr[0]).intern()));
        }
        int[] iArr6 = new int[0];
        decryptInts(iArr6, TextUtils.indexOf("", "", 0, 0) + 11, objArr);
        if (jSONObject.has(((String) objArr[0]).intern())) {
            stateA = (stateB + 99) % 128;
            int[] iArr7 = new int[0];
            if (stateA % 2 == 0) {
                decryptInts(iArr7, 25 - View.resolveSize(0, 1), objArr);
            } else {
                decryptInts(iArr7, View.resolveSize(0, 0) + 11, objArr);
            }
            cardEntry.setLinked(jSONObject.getBoolean(((String) objArr[0]).intern()));
        }
    }

    /**
     * Reads an optional nested object; its three string fields are each optional too.
     */
    private static void parseDetails(JSONObject jSONObject, CardEntry cardEntry) throws JSONException {
        JSONObject details;
        int[] iArr = new int[0];
        Object[] objArr = new Object[1];
        decryptInts(iArr, 11 - View.MeasureSpec.makeMeasureSpec(0, 0), objArr);
        if (jSONObject.has(((String) objArr[0]).intern())) {
            stateB = (stateA + 19) % 128;
            int[] iArr2 = new int[0];
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            decryptInts(iArr2, 12 - (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1), objArr);
            details = jSONObject.getJSONObject(((String) objArr[0]).intern());
            stateA = (stateB + 107) % 128;
        } else {
            // null marks the object as absent, so every nested read below is skipped.
            details = null;
        }
        if (details != null) {
            Object[] objArr2 = new Object[1];
            decryptChars("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 13, objArr2);
            if (details.has(((String) objArr2[0]).intern())) {
                stateA = (stateB + 39) % 128;
                Object[] objArr3 = new Object[1];
                decryptChars("", 13 - View.combineMeasuredStates(0, 0), objArr3);
                cardEntry.setDetailTitle(details.getString(((String) objArr3[0]).intern()));
            }
            int[] iArr3 = new int[0];
            Object[] objArr4 = new Object[1];
            decryptInts(iArr3, 22 - (ViewConfiguration.getTapTimeout() >> 16), objArr4);
            if (details.has(((String) objArr4[0]).intern())) {
                int[] iArr4 = new int[0];
                decryptInts(iArr4, KeyEvent.normalizeMetaState(0) + 22, objArr4);
                cardEntry.setDetailText(details.getString(((String) objArr4[0]).intern()));
            }
            Object[] objArr5 = new Object[1];
            // getAbsoluteGravity(0, 0) returns 0, so the length is 24.
            decryptChars("", 24 - Gravity.getAbsoluteGravity(0, 0), objArr5);
            if (details.has(((String) objArr5[0]).intern())) {
                Object[] objArr6 = new Object[1];
                decryptChars("", TextUtils.indexOf("", "", 0) + 24, objArr6);
                cardEntry.setDetailLink(details.getString(((String) objArr6[0]).intern()));
            }
        }
    }

    /**
     * Returns null when the address key is absent; otherwise it returns an entry holding whichever
     * sub-fields exist.
     */
    private static CardEntry.AddressEntry parseAddress(JSONObject jSONObject) throws JSONException {
        stateB = (stateA + 107) % 128;
        int[] iArr = new int[0];
        Object[] objArr = new Object[1];
        if (stateB % 2 != 0) {
            decryptInts(iArr, 2 << Color.alpha(1), objArr);
        } else {
            decryptInts(iArr, Color.alpha(0) + 8, objArr);
        }
        if (!jSONObject.has(((String) objArr[0]).intern())) {
            return null;
        }
        CardEntry.AddressEntry addressEntry = new CardEntry.AddressEntry();
        int[] iArr2 = new int[0];
        Object[] objArr2 = new Object[1];
        decryptInts(iArr2, 7 - TextUtils.lastIndexOf("", '0', 0, 0), objArr2);
        // A non-object value throws JSONException, which travels up through parseFields and
        // parseEntry to parseCards.
        JSONObject address = jSONObject.getJSONObject(((String) objArr2[0]).intern());
        int[] iArr3 = new int[0];
        decryptInts(iArr3, View.getDefaultSize(0, 0) + 19, objArr2);
        if (address.has(((String) objArr2[0]).intern())) {
            int[] iArr4 = new int[0];
            decryptInts(iArr4, 18 - TextUtils.lastIndexOf("", '0', 0), objArr2);
            addressEntry.setStreet(address.getString(((String) objArr2[0]).intern()));
            stateB = (stateA + 65) % 128;
        }
        Object[] objArr3 = new Object[1];
        decryptChars("", 10 - TextUtils.indexOf("", ""), objArr3);
        if (address.has(((String) objArr3[0]).intern())) {
            decryptChars("", TextUtils.getTrimmedLength("") + 10, objArr3);
            addressEntry.setCity(address.getString(((String) objArr3[0]).intern()));
        }
        int[] iArr5 = new int[0];
        Object[] objArr4 = new Object[1];
        decryptInts(iArr5, 11 - TextUtils.indexOf("", '0', 0, 0), objArr4);
        if (address.has(((String) objArr4[0]).intern())) {
            int[] iArr6 = new int[0];
            decryptInts(iArr6, 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), objArr4);
            addressEntry.setName(address.getString(((String) objArr4[0]).intern()));
        }
        Object[] objArr5 = new Object[1];
        // getGidForName returns -1 for an unknown name, so the length is 4.
        decryptChars("", android.os.Process.getGidForName("") + 5, objArr5);
        if (address.has(((String) objArr5[0]).intern())) {
            decryptChars("", 4 - KeyEvent.keyCodeFromString(""), objArr5);
            addressEntry.setPostalCode(address.getString(((String) objArr5[0]).intern()));
        }
        Object[] objArr6 = new Object[1];
        decryptChars("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11, objArr6);
        if (address.has(((String) objArr6[0]).intern())) {
            stateA = (stateB + 43) % 128;
            Object[] objArr7 = new Object[1];
            if (stateA % 2 == 0) {
                decryptChars("", TextUtils.lastIndexOf("", ']', 1, 0) * 50, objArr7);
            } else {
                decryptChars("", 10 - TextUtils.lastIndexOf("", '0', 0, 0), objArr7);
            }
            addressEntry.setCountryCode(address.getString(((String) objArr7[0]).intern()));
        }
        int[] iArr7 = new int[0];
        Object[] objArr8 = new Object[1];
        decryptInts(iArr7, View.resolveSizeAndState(0, 0, 0) + 12, objArr8);
        // Returns early without a type, keeping the sub-fields already set.
        if (!address.has(((String) objArr8[0]).intern())) {
            return addressEntry;
        }
        stateA = (stateB + 53) % 128;
        int[] iArr8 = new int[0];
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() returns 1.0, whose sign is 1, so the length is 12.
        decryptInts(iArr8, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 11, objArr8);
        addressEntry.setType(address.getString(((String) objArr8[0]).intern()));
        stateA = (stateB + 21) % 128;
        return addressEntry;
    }

    // Feistel-style block decryption of packed int pairs using the cipher table as round keys.
    private static void decryptInts(int[] iArr, int i, Object[] objArr) {
        // Result string; it is assigned inside the lock and published through objArr only after
        // the lock is released.
        String str;
        // CipherState.index, left and right are shared static fields, so concurrent calls are
        // serialized on this lock to keep them from overwriting each other's loop state.
        synchronized (CipherState.lock) {
            char[] cArr = new char[4];
            // Each input int gives two 16-bit chars, so the output buffer is twice the input
            // length.
            char[] cArr2 = new char[iArr.length << 1];
            // transformKeys works on this copy, so the static table is the same at the start of
            // every call.
            int[] iArr2 = (int[]) cipherTable.clone();
            CipherState.index = 0;
            while (CipherState.index < iArr.length) {
                // The two ints of a block are split into four chars and then rebuilt. For example,
                // 0x00010002 gives the chars 1 and 2 and rebuilds to the same left value.
                cArr[0] = (char) (iArr[CipherState.index] >> 16);
                cArr[1] = (char) iArr[CipherState.index];
                cArr[2] = (char) (iArr[CipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[CipherState.index + 1];
                CipherState.left = (cArr[0] << 16) + cArr[1];
                CipherState.right = (cArr[2] << 16) + cArr[3];
                // transformKeys runs on the copy before and after each block, so each block sees
                // the table as the earlier blocks left it; changing this order changes the output.
                CipherState.transformKeys(iArr2);
                // In each of the 16 rounds, left is XORed with table entry i2, right absorbs
                // roundFunction(left), and the halves swap.
                for (int i2 = 0; i2 < 16; i2++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= iArr2[i2]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the last round's swap, then XORs right with entry 16 and left with entry
                // 17. The table must therefore hold at least 18 entries.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ iArr2[16];
                CipherState.left ^= iArr2[17];
                // The unsigned shift keeps the sign bit from leaking into the high chars.
                cArr[0] = (char) (CipherState.left >>> 16);
                cArr[1] = (char) CipherState.left;
                cArr[2] = (char) (CipherState.right >>> 16);
                cArr[3] = (char) CipherState.right;
                CipherState.transformKeys(iArr2);
                // Block n writes output chars 2n through 2n+3; index moves by 2 ints per block, so
                // the input is consumed in pairs.
                cArr2[CipherState.index << 1] = cArr[0];
                cArr2[(CipherState.index << 1) + 1] = cArr[1];
                cArr2[(CipherState.index << 1) + 2] = cArr[2];
                cArr2[(CipherState.index << 1) + 3] = cArr[3];
                CipherState.index += 2;
            }
            // Keeps only the first i chars of the decrypted buffer.
            str = new String(cArr2, 0, i);
        }
        objArr[0] = str;
    }

    // TEA-style decryption of char pairs using the four cipher keys.
    private static void decryptChars(String str, int i, Object[] objArr) {
        // Characters are processed in pairs; each pair is decrypted in place and written to the
        // same positions in the output.
        char[] charArray = str != null ? str.toCharArray() : null;
        String str2;
        // StringCipher.index is a shared static field, so this lock serializes calls.
        synchronized (StringCipher.lock) {
            char[] cArr = new char[charArray.length];
            StringCipher.index = 0;
            char[] cArr2 = new char[2];
            while (StringCipher.index < charArray.length) {
                cArr2[0] = charArray[StringCipher.index];
                cArr2[1] = charArray[StringCipher.index + 1];
                // The round sum starts at 58224 and drops by 40503 each round; after round 1 it is
                // 17721. It is an int, so only its sum with a char is truncated, at the char
                // casts.
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    char c = cArr2[1];
                    char c2 = cArr2[0];
                    // The second char is updated from the first, then the first from the new
                    // second, and each result is cut to 16 bits by the char cast.
                    char c3 = (char) (c - ((c2 + i2) ^ ((c2 << 4) + cipherKeyB) ^ ((c2 >>> 5) + cipherKeyD)));
                    cArr2[1] = c3;
                    int i4 = (c3 + i2) ^ ((c3 << 4) + cipherKeyC);
                    cArr2[0] = (char) (c2 - (((c3 >>> 5) + cipherKeyA) ^ i4));
                    i2 -= 40503;
                }
                cArr[StringCipher.index] = cArr2[0];
                cArr[StringCipher.index + 1] = cArr2[1];
                StringCipher.index += 2;
            }
            // As in decryptInts, i sets how many decrypted chars are kept.
            str2 = new String(cArr, 0, i);
        }
        objArr[0] = str2;
    }
}
