/*
 * Requests the card list for a geography and turns the JSON reply into a CardBatch whose records
 * have each passed their own validity check. loadCards parses the static cachedJson array when it
 * is set; otherwise it runs execute() and parses the response body. Both paths go through
 * parseBatch, which turns any parse or validation failure into a RequestException with code
 * INVALID_RESPONSE. describe formats a decoded pattern with the geography. Error messages and that
 * pattern come from decodeString, which relies on initKey having set xorKey in the static block.
 */
package util.card3;

import android.graphics.Color;
import android.os.Process;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import org.json.JSONArray;

import util.sdk.cipher.ConfigHolder;
import util.http.RequestException;
import util.http.KeyMaterial;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

/**
 * Request that loads the card list for a geography.
 */
public class CardLoader extends BaseCardRequest {
    public static long xorKey;
    private static int seedB = 1;
    private static final String decodedText;
    /**
     * When non-null, loadCards parses this array instead of sending a request.
     */
    private static JSONArray cachedJson = null;
    private static int seedA = 0;

    static {
        initKey();
        // Any pid below 4194304 shifts to 0, giving a seed of 36571.
        int myPid = 36571 - (Process.myPid() >> 22);
        Object[] objArr = new Object[1];
        decodeString("", myPid, objArr);
        decodedText = ((String) objArr[0]).intern();
        int i = seedB + 97;
        seedA = i % 128;
        int i2 = i % 2;
    }

    public CardLoader(String str, GeographySetting geographySetting) {
        super(str, geographySetting);
    }

    @Override
    protected final String describe(CardData deviceCard) {
        int i = seedA + 63;
        seedB = i % 128;
        String format;
        // Both branches cast the argument to GeographySetting, so any other CardData type fails
        // with ClassCastException. The geography is then passed as the single format argument of a
        // decoded pattern.
        if (i % 2 == 0) {
            Object[] objArr = new Object[1];
            GeographySetting geographySetting = (GeographySetting) deviceCard;
            int seed = 36571 / (ViewConfiguration.getFadingEdgeLength() >>> 107);
            Object[] objArr2 = new Object[1];
            decodeString("", seed, objArr2);
            String intern = ((String) objArr2[0]).intern();
            objArr[0] = geographySetting.getGeography();
            format = String.format(intern, objArr);
        } else {
            Object[] objArr = new Object[1];
            GeographySetting geographySetting = (GeographySetting) deviceCard;
            // With a fading-edge length below 65536 the shift gives 0, and the seed stays 36571.
            int seed = 36571 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] objArr2 = new Object[1];
            decodeString("", seed, objArr2);
            String intern = ((String) objArr2[0]).intern();
            objArr[0] = geographySetting.getGeography();
            format = String.format(intern, objArr);
        }
        int i2 = seedA + 47;
        seedB = i2 % 128;
        int i3 = i2 % 2;
        return format;
    }

    public final CardBatch loadCards() throws RequestException {
        int i = seedA + 67;
        seedB = i % 128;
        int i1 = i % 2;
        // A non-null cachedJson takes priority: it is serialized back with toString and parsed
        // without any request.
        JSONArray json = cachedJson;
        if (json == null) {
            KeyMaterial response = execute();
            CardBatch cardBatch = parseBatch(new String(response.getBody()));
            int i2 = seedB + 51;
            seedA = i2 % 128;
            int i3 = i2 % 2;
            return cardBatch;
        }
        CardBatch cardBatch = parseBatch(json.toString());
        int i2 = seedB + 41;
        seedA = i2 % 128;
        int i3 = i2 % 2;
        return cardBatch;
    }

    private static CardBatch parseBatch(String str) throws RequestException {
        try {
            // Gson maps the JSON array onto CardRecord objects. Empty input makes it return null,
            // which is handled just below.
            CardBatch.CardRecord[] cardRecordArr = new Gson().fromJson(str, CardBatch.CardRecord[].class);
            if (cardRecordArr == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                // complexToFraction(0, 0, 0) is 0, so the sign term adds nothing and the seed is
                // 17683. The invalid-record path further down reaches the same 17683, since
                // Color.green(0) is 0.
                int seed = (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 17683;
                Object[] objArr = new Object[1];
                decodeString("", seed, objArr);
                throw new JsonParseException(((String) objArr[0]).intern());
            }
            int length = cardRecordArr.length;
            int i = seedA + 85;
            seedB = i % 128;
            int i1 = i % 2;
            for (int i2 = 0; i2 < length; i2++) {
                int i3 = seedA + 33;
                seedB = i3 % 128;
                int i4 = i3 % 2;
                // A single invalid record rejects the whole list; no partial batch is returned.
                if (!cardRecordArr[i2].isValid()) {
                    int seed = 17683 - Color.green(0);
                    Object[] objArr = new Object[1];
                    decodeString("", seed, objArr);
                    throw new JsonParseException(((String) objArr[0]).intern());
                }
                int i5 = seedB + 55;
                seedA = i5 % 128;
                int i6 = i5 % 2;
            }
            return new CardBatch(cardRecordArr);
        } catch (JsonParseException e) {
            // an unparsable or invalid card list is reported as an invalid response below
        }
        // Both thrown JsonParseExceptions and Gson's own syntax errors end up here. Callers
        // therefore see only a RequestException with INVALID_RESPONSE.
        int counter = RequestException.counter;
        RequestException.ErrorCode errorCode = RequestException.ErrorCode.INVALID_RESPONSE;
        // A long-press timeout below 65536 ms leaves the seed at 15451.
        int seed = (ViewConfiguration.getLongPressTimeout() >> 16) + 15451;
        Object[] objArr = new Object[1];
        decodeString("", seed, objArr);
        throw new RequestException(errorCode, ((String) objArr[0]).intern());
    }

    /**
     * Decodes an obfuscated string constant into {@code arrobject[0]}.
     */
    private static void decodeString(String str, int i, Object[] arrobject) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // ConfigHolder holds key and index in shared static fields, so the loop runs under its
        // LOCK. This keeps concurrent decodes from mixing their values.
        synchronized (ConfigHolder.LOCK) {
            ConfigHolder.key = i;
            char[] arrc = new char[chars.length];
            ConfigHolder.index = 0;
            while (ConfigHolder.index < chars.length) {
                // Each char is xored with index * key and with xorKey, then cut to 16 bits.
                // Position 0 therefore mixes in only xorKey.
                arrc[ConfigHolder.index] = (char) (int) (chars[ConfigHolder.index]
                        ^ ConfigHolder.index * ConfigHolder.key ^ xorKey);
                ConfigHolder.index++;
            }
            result = new String(arrc);
        }
        arrobject[0] = result;
    }

    /**
     * Sets the key the decode loop reads; the static initializer calls it before its first decode.
     */
    static void initKey() {
        xorKey = -936457908938745593L;
    }
}
