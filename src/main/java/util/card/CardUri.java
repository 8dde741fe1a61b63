/*
 * Builds a card request from a base URI and a CardAuth, sends it through HttpTransport and reads a
 * boolean reply. The public constructor runs valueOf first, which reads the auth bytes and card
 * details. It appends decoded path segments around the card number, adds one decoded header, and
 * form-encodes a three-entry body. Every text constant used there exists only in stringData and is
 * rebuilt by decodeString, which works on the static scratch fields of DecodeState under
 * DecodeState.lock. replaceCardCaaS executes the prepared request and parses its body.
 */
package util.card;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import util.codec3.QueryBuilder;
import util.core.decode.DecodeState;
import util.http.HttpRequest;
import util.http.HttpTransport;
import util.http.KeyMaterial;
import util.http.RequestException;

public class CardUri extends HttpTransport {
    /**
     * charOffset, lengthOffset and dataOffset are added in decodeString to each call's first,
     * length and index arguments. Because they are public and not final, changing one alters every
     * string decoded afterwards.
     */
    public static int charOffset = 1906647580;
    public static int lengthOffset = 37;
    private static int stateA;
    /**
     * Read only when stringData is null, at the same positions and with the same arithmetic as
     * stringData.
     */
    public static short[] stringDataShorts;
    private static int stateB = 1;
    /**
     * Each string occupies a length entry followed by one delta per later character, stored so the
     * loop reads them backwards.
     */
    public static byte[] stringData = {-33, 34, 38, 39, -32, 88, -85, -83, -86, -27, 62, -57, 52, -46, 63, 53, 56,
            -48, 50, -25, -83, -81, 125, 127, -31, 94, 81, -87, 94, -89, 116, -4, -106, 104, -100, 101, -100, 96, -112,
            -109, -108, 33, -87, -110, 106, 96, 80, -33, 105, 105, 35, -36, 32, -88, -106, 111, -100, 122, -105, -109,
            -108, -107, 105, 102, -28, -49, 62, -33, 50, 61, -56, -55, 61, -22, -120, -117, -113, -121, 116, 123, 121,
            -117, -101, 127, -121, 116, 114, 117, -24, 6, -11, -13, -12, 26, -8, -6, 1, -4, 3, 14, -4};
    public static int dataOffset = 1577554664;

    private CardUri(HttpRequest request) {
        super(request);
    }

    public CardUri(String uri, CardAuth cardAuth) throws RequestException {
        // valueOf runs before the superclass constructor, so a RequestException or a null cardAuth
        // fails construction before any transport exists.
        this(valueOf(uri, cardAuth));
    }

    private static HttpRequest valueOf(String uri, CardAuth cardAuth) throws RequestException {
        // The auth bytes become text by UTF-8 decoding, where malformed sequences turn into
        // replacement characters. This value later goes into the form body, not a header.
        String header = new String(cardAuth.getCardAuthCode(), StandardCharsets.UTF_8);
        String cardNumber = cardAuth.displayCardDetails();
        Uri.Builder rb = Uri.parse(uri).buildUpon();

        // Each block below computes five arguments from platform calls whose results for these
        // inputs are normally fixed, then asks decodeString for one string. This segment is
        // appended just before the card number.
        int length1 = (android.os.Process.myTid() >> 22) - 38;
        int index1 = TextUtils.indexOf("", "", 0) - 1577554664;
        byte mask1 = (byte) (-35 - (android.os.Process.myPid() >> 22));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        short offset1 = (short) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int first1 = TextUtils.indexOf("", "") - 1906647469;
        Object[] out1 = new Object[1];
        decodeString(length1, index1, mask1, offset1, first1, out1);
        Uri.Builder cb2 = rb.appendPath(((String) out1[0]).intern()).appendPath(cardNumber);

        int length2 = TextUtils.indexOf("", "") - 38;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int index2 = -1577554661 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte mask2 = (byte) (81 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        short offset2 = (short) ExpandableListView.getPackedPositionGroup(0L);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int first2 = -1906647464 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] out2 = new Object[1];
        decodeString(length2, index2, mask2, offset2, first2, out2);
        Uri.Builder cardKey = cb2.appendPath(((String) out2[0]).intern());

        float complexToFloat = TypedValue.complexToFloat(0);
        int length3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 38;
        int index3 = ExpandableListView.getPackedPositionType(0L) - 1577554655;
        byte mask3 = (byte) (-63 - TextUtils.indexOf("", "", 0));
        short offset3 = (short) (android.os.Process.myPid() >> 22);
        int first3 = -1906647467 - ImageFormat.getBitsPerPixel(0);
        Object[] out3 = new Object[1];
        decodeString(length3, index3, mask3, offset3, first3, out3);
        // The third segment completes the path, and the builder renders the URL string the request
        // is created with.
        String url = cardKey.appendPath(((String) out3[0]).intern()).toString();
        HttpRequest request = new HttpRequest(url, HttpRequest.ActivationMethod.performLongClick);

        int length4 = View.resolveSizeAndState(0, 0, 0) - 38;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int index4 = -1577554645 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        byte mask4 = (byte) (88 - (android.os.Process.myTid() >> 22));
        short offset4 = (short) TextUtils.getOffsetBefore("", 0);
        int first4 = -1906647513 - Color.argb(0, 0, 0, 0);
        Object[] out4 = new Object[1];
        decodeString(length4, index4, mask4, offset4, first4, out4);
        // Decoded header name, paired with the next decoded value in addHeader.
        String callback13 = ((String) out4[0]).intern();

        int length5 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 38;
        int index5 = TextUtils.indexOf("", '0') - 1577554632;
        byte mask5 = (byte) (Color.green(0) + 105);
        float pointLength = PointF.length(0.0F, 0.0F);
        short offset5 = (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int first5 = -1906647482 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] out5 = new Object[1];
        decodeString(length5, index5, mask5, offset5, first5, out5);
        request.addHeader(callback13, ((String) out5[0]).intern());

        // LinkedHashMap keeps insertion order, so iteration yields the auth text, then the card
        // number, then the extra pair.
        Map<String, String> map = new LinkedHashMap<>();

        int length6 = (ViewConfiguration.getWindowTouchSlop() >> 8) - 38;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int index6 = -1577554659 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte mask6 = (byte) ((complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 81);
        short offset6 = (short) (Color.rgb(0, 0, 0) + 16777216);
        float minVolume = AudioTrack.getMinVolume();
        int first6 = -1906647464 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] out6 = new Object[1];
        decodeString(length6, index6, mask6, offset6, first6, out6);
        map.put(((String) out6[0]).intern(), header);

        int length7 = -39 - TextUtils.lastIndexOf("", '0', 0, 0);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        int index7 = -1577554599 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte mask7 = (byte) (51 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        short offset7 = (short) TextUtils.indexOf("", "", 0);
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        int first7 = -1906647480 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1);
        Object[] out7 = new Object[1];
        decodeString(length7, index7, mask7, offset7, first7, out7);
        map.put(((String) out7[0]).intern(), cardNumber);

        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        int length8 = -37 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1);
        int index8 = -1577554591 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        byte mask8 = (byte) ((ViewConfiguration.getTouchSlop() >> 8) - 114);
        short offset8 = (short) TextUtils.indexOf("", "");
        int first8 = -1906647464 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] out8 = new Object[1];
        decodeString(length8, index8, mask8, offset8, first8, out8);
        String extraKey = ((String) out8[0]).intern();

        float minVolume1 = AudioTrack.getMinVolume();
        int length9 = -38 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
        int index9 = View.MeasureSpec.makeMeasureSpec(0, 0) - 1577554576;
        byte mask9 = (byte) (TextUtils.getOffsetAfter("", 0) + 15);
        short offset9 = (short) Color.green(0);
        int first9 = -1906647466 - View.combineMeasuredStates(0, 0);
        Object[] out9 = new Object[1];
        decodeString(length9, index9, mask9, offset9, first9, out9);
        // In the third pair both key and value are decoded strings, with no caller input.
        map.put(extraKey, ((String) out9[0]).intern());

        try {
            // An UnsupportedEncodingException from the encoder is rethrown as RequestException
            // REQUEST_FAILED, with the original as cause.
            request.setBody(QueryBuilder.encode(map));
        } catch (UnsupportedEncodingException e) {
            throw new RequestException(RequestException.ErrorCode.REQUEST_FAILED, e);
        }
        // These counter updates leave the returned request unchanged. stateB ends as stateA plus
        // 105 mod 128, because the first store is overwritten.
        int state = stateA;
        int next = state + 5;
        stateB = next % 128;
        int parity = next % 2;
        int step = state + 105;
        stateB = step % 128;
        int stepParity = step % 2;
        return request;
    }

    public final boolean replaceCardCaaS() throws RequestException {
        // Sends the request prepared at construction; a RequestException from execute propagates
        // to the caller.
        KeyMaterial rel = execute();
        // The body is decoded with the platform default charset. parseBoolean yields true only for
        // "true" in any letter case, so "1", "yes" or an empty body give false.
        boolean bool = Boolean.parseBoolean(new String(rel.getBody()));
        int next = stateB + 113;
        stateA = next % 128;
        int parity = next % 2;
        return bool;
    }

    // Decodes a string from the encoded table and stores it in out[0].
    private static void decodeString(int length, int index, byte mask, short offset, int first, Object[] out) {
        // All decoding happens under DecodeState.lock because pos, current, previous and count are
        // static fields shared by every caller. Only the finished String leaves the block.
        String result;
        synchronized (DecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            int lengthOffset = CardUri.lengthOffset;
            // A length argument of -38 makes total -1 with lengthOffset 37, which means the real
            // length is read from the table. Every call in valueOf passes a value that normally
            // equals -38.
            int total = length + lengthOffset;
            int fromTable;
            if (total == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] stringData = CardUri.stringData;
                if (stringData != null) {
                    // The table entry at dataOffset + index, plus lengthOffset and narrowed to a
                    // byte, becomes the character count.
                    total = (byte) (stringData[dataOffset + index] + lengthOffset);
                } else {
                    total = (short) (stringDataShorts[dataOffset + index] + lengthOffset);
                }
            }
            // A count of zero or less skips the loop and yields an empty string.
            if (total > 0) {
                // Worked case: when dataOffset + index is 0 and the length comes from the table,
                // pos starts at total - 1. The loop then reads entries total - 1 down to 1, so the
                // length entry is never read as a delta.
                DecodeState.pos = index + total - 2 + dataOffset + (fromTable != 0 ? 1 : 0);
                // The first character comes from the arguments alone, as first plus charOffset,
                // and counts toward total.
                DecodeState.current = (char) (first + charOffset);
                sb.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;
                while (DecodeState.count < total) {
                    byte[] stringData = CardUri.stringData;
                    if (stringData != null) {
                        byte value = stringData[DecodeState.pos--];
                        // Each later character is the previous one plus the table entry shifted by
                        // offset, narrowed, and XORed with mask. The char cast wraps the sum into
                        // 16 bits.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + offset) ^ mask));
                    } else {
                        short value = stringDataShorts[DecodeState.pos--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + offset) ^ mask));
                    }
                    sb.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            result = sb.toString();
        }
        // The result is handed back through out[0] rather than a return value, and every caller
        // casts it to String and interns it.
        out[0] = result;
    }
}
