/*
 * Builds a settings object from a JSON string and hands its parts out later. fromJson reads a
 * top-level control string and an array of entries, turning each entry into a SettingItem with a
 * parsed name, a data string and an optional width and height. getControlSettings parses the
 * stored control string into ControlSettings, and getMerchants returns the item list. Each JSON
 * key is made at run time by decryptInto, which reads the static key field. Two static counters
 * are shared by all instances and advanced modulo 128, and their parity picks branches in the
 * getters.
 */
package util.card3;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import util.card.crypto.XorStringCipher;
import util.payment.provisioning.controls.settings.ControlSettings;
import util.payment.provisioning.controls.settings.ItemParser;
import util.payment.provisioning.controls.settings.SettingItem;

public final class CardSettingsBundle {
    /**
     * Keys built once in the static block; fromJson does not read these and builds its own copies
     * with fresh decryptInto calls.
     */
    private static final String ITEMS_KEY;
    private static final String CONTROL_KEY;
    private static final String NAME_KEY;
    private static final String VALUE_KEY;
    private static final String WIDTH_KEY;
    private static final String HEIGHT_KEY;
    /**
     * Shared by all instances and kept in 0..127 by the % 128 on every update; each update adds a
     * small positive number, so no overflow can occur.
     */
    private static int inputTypeState;
    private static int textSelectState;
    /**
     * Stays null when fromJson fails before reading it, and getControlSettings then returns null.
     */
    private String controlValue;
    /**
     * Never null; only fromJson fills it, and getMerchants returns this same list, so callers
     * share and can change it.
     */
    private final List<SettingItem> items;
    /**
     * decryptInto reads this value, so initConstants must set it before the first decryptInto
     * call.
     */
    public static long key;

    static {
        // Must run first, because every decryptInto call below reads key.
        initConstants();
        CardSettingsBundle.textSelectState = 1;
        // getPackedPositionGroup(0L) is 0, so the seed passed is 1.
        int itemsSeed = ExpandableListView.getPackedPositionGroup(0L);
        Object[] itemsOut = new Object[1];
        CardSettingsBundle.decryptInto("", itemsSeed + 1, itemsOut);
        ITEMS_KEY = ((String) itemsOut[0]).intern();
        int zero = 0;
        int controlSeed = (1);
        // Color.blue(0) is 0, so controlSeed stays 1.
        controlSeed -= Color.blue(zero);
        Object[] controlOut = new Object[1];
        CardSettingsBundle.decryptInto("", controlSeed, controlOut);
        CONTROL_KEY = ((String) controlOut[0]).intern();
        int nameSeed = 1 - Color.blue(zero);
        Object[] nameOut = new Object[1];
        CardSettingsBundle.decryptInto("", nameSeed, nameOut);
        NAME_KEY = ((String) nameOut[0]).intern();
        int valueSeed = 1;
        int cacheShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        valueSeed -= cacheShift;
        Object[] valueOut = new Object[1];
        CardSettingsBundle.decryptInto("", valueSeed, valueOut);
        VALUE_KEY = ((String) valueOut[0]).intern();
        // Key codes fit in 16 bits, so the shift gives 0 and widthSeed becomes 1.
        int widthSeed = KeyEvent.getMaxKeyCode() >> 16;
        widthSeed += 1;
        Object[] widthOut = new Object[1];
        CardSettingsBundle.decryptInto("", widthSeed, widthOut);
        WIDTH_KEY = ((String) widthOut[0]).intern();
        int heightSeed = -MotionEvent.axisFromString("");
        Object[] heightOut = new Object[1];
        CardSettingsBundle.decryptInto("", heightSeed, heightOut);
        HEIGHT_KEY = ((String) heightOut[0]).intern();
        // textSelectState was just set to 1, so inputTypeState starts at (1 + 103) % 128 = 104.
        int next = CardSettingsBundle.textSelectState + 103;
        CardSettingsBundle.inputTypeState = next % 128;
        int parity = (next) % 2;
    }

    /**
     * Starts with an empty list and a null controlValue; fromJson is the only code here that fills
     * them.
     */
    public CardSettingsBundle() {
        super();
        this.items = new ArrayList<SettingItem>();
    }

    /**
     * Returns null if the text is not a JSON object or has no item array; returns a bundle with no
     * items and a null control string if only the control string is missing.
     */
    public static CardSettingsBundle fromJson(String json) {
        CardSettingsBundle bundle = null;
        JSONArray itemArray;
        int index;
        try {
            JSONObject root = new JSONObject(json);
            int itemsSeed = ViewConfiguration.getTouchSlop() >> 8;
            Object[] itemsOut = new Object[1];
            CardSettingsBundle.decryptInto("", itemsSeed + 1, itemsOut);
            itemArray = root.getJSONArray(((String) itemsOut[0]).intern());
            bundle = new CardSettingsBundle();
            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            // A packed child position has its top bit set, so it is negative; the negated sign
            // makes the seed 1.
            int controlSeed = -(packed < 0L ? -1 : (packed == 0L ? 0 : 1));
            Object[] controlOut = new Object[1];
            CardSettingsBundle.decryptInto("", controlSeed, controlOut);
            bundle.controlValue = root.getString(((String) controlOut[0]).intern());
            index = 0;
        }
        catch(Throwable error) {
            // Returns null if the failure came before the bundle was created, otherwise the bundle
            // with an empty list.
            return bundle;
        }

        // Items parsed before a failure are kept in the returned bundle.
        try {
            while(index < itemArray.length()) {
                SettingItem item = new SettingItem();
                JSONObject entry = itemArray.getJSONObject(index);
                int nameSeed = 1 - TextUtils.indexOf("", "");
                Object[] nameOut = new Object[1];
                CardSettingsBundle.decryptInto("", nameSeed, nameOut);
                // The name is passed through ItemParser.parse; a missing name throws and ends the
                // whole loop.
                item.setParsedValue(ItemParser.parse(entry.getString(((String) nameOut[0]).intern())));
                int valueSeed = Color.argb(0, 0, 0, 0) + 1;
                Object[] valueOut = new Object[1];
                CardSettingsBundle.decryptInto("", valueSeed, valueOut);
                item.setData(entry.getString(((String) valueOut[0]).intern()));
                int hasWidthSeed = 1 - TextUtils.getOffsetBefore("", 0);
                Object[] hasWidthOut = new Object[1];
                CardSettingsBundle.decryptInto("", hasWidthSeed, hasWidthOut);
                // A missing width is stored as 0 and is not treated as an error.
                if(!entry.has(((String) hasWidthOut[0]).intern())) {
                    item.setWidth(0);
                }
                else {
                    // The parity of textSelectState + 105 decides which seed is used to build the
                    // width key.
                    int next = CardSettingsBundle.textSelectState + 105;
                    CardSettingsBundle.inputTypeState = next % 128;
                    String widthKey;
                    if(next % 2 == 0) {
                        int widthSeed = 1 - TextUtils.getOffsetAfter("", 0);
                        Object[] widthOut = new Object[1];
                        CardSettingsBundle.decryptInto("", widthSeed, widthOut);
                        widthKey = ((String) widthOut[0]).intern();
                    }
                    else {
                        // Zero shifted by any amount stays 0, so this branch passes seed 0.
                        int widthSeed = 0 << TextUtils.getOffsetAfter("", 0);
                        Object[] widthOut = new Object[1];
                        CardSettingsBundle.decryptInto("", widthSeed, widthOut);
                        widthKey = ((String) widthOut[0]).intern();
                    }

                    // getInt throws on a value that is not numeric, and the catch below ends the
                    // loop.
                    item.setWidth(entry.getInt(widthKey));
                }

                int hasHeightSeed = ViewConfiguration.getPressedStateDuration() >> 16;
                hasHeightSeed += 1;
                Object[] hasHeightOut = new Object[1];
                CardSettingsBundle.decryptInto("", hasHeightSeed, hasHeightOut);
                // Height follows the same rule as width: it is 0 when its key is absent.
                if(!entry.has(((String) hasHeightOut[0]).intern())) {
                    item.setHeight(0);
                }
                else {
                    int heightSeed = 1 - ExpandableListView.getPackedPositionType(0L);
                    Object[] heightOut = new Object[1];
                    CardSettingsBundle.decryptInto("", heightSeed, heightOut);
                    item.setHeight(entry.getInt(((String) heightOut[0]).intern()));
                    int next = CardSettingsBundle.textSelectState + 99;
                    CardSettingsBundle.inputTypeState = next % 128;
                    int parity = next % 2;
                }

                // An item is added only after all its fields are read, so an entry that fails is
                // never in the list.
                bundle.items.add(item);
                index++;
            }

            return bundle;
        }
        catch(Throwable error) {
            // Returns the bundle with the items read so far, never null at this point.
            return bundle;
        }
    }

    public final ControlSettings getControlSettings() {
        int next = CardSettingsBundle.inputTypeState + 61;
        CardSettingsBundle.textSelectState = next % 128;
        // Both arms are true exactly when controlValue is null, so a missing control string gives
        // null whatever the parity.
        if(next % 2 == 0 ? (this.controlValue == null ? 2 : 60) != 60 : (this.controlValue == null ? 1 : 12) != 12) {
            return null;
        }

        ControlSettings settings = ControlSettings.parse(this.controlValue);
        int after = CardSettingsBundle.inputTypeState + 43;
        CardSettingsBundle.textSelectState = after % 128;
        // Whether settings is returned depends on the parity of inputTypeState + 43; with
        // inputTypeState at 104 after class setup, 147 is odd, so settings is returned.
        if(after % 2 == 0) {
            // Deliberately fails with a NullPointerException.
            ((CardSettingsBundle) null).baseHashCode();
            throw null;
        }

        return settings;
    }

    // Returns null when there are no items.
    public final List<SettingItem> getMerchants() {
        // Both arms of the condition reduce to items.isEmpty(), so the parity of the counter does
        // not change the result.
        int next = CardSettingsBundle.textSelectState + 81;
        CardSettingsBundle.inputTypeState = next % 128;
        if((next % 2 != 0 ? 0 : 1) != 1 ? this.items.isEmpty() : (this.items.isEmpty() ? 86 : 88) != 88) {
            int after = CardSettingsBundle.inputTypeState + 79;
            CardSettingsBundle.textSelectState = after % 128;
            int parity = after % 2;
            return null;
        }

        return this.items;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptInto(String source, int seed, Object[] out) {
        char[] chars = source != null ? source.toCharArray() : null;
        String decoded;
        // The loop uses the static index and offset fields of XorStringCipher, so the shared lock
        // keeps concurrent calls from overwriting each other's position.
        synchronized(XorStringCipher.lock) {
            char[] buffer = XorStringCipher.prepare(CardSettingsBundle.key, chars, seed);
            // The first four chars act as a repeating mask and are not decoded.
            XorStringCipher.index = 4;
            while(XorStringCipher.index < buffer.length) {
                XorStringCipher.offset = XorStringCipher.index - 4;
                // The char cast keeps the low 16 bits; at index 6 the offset is 2, so the char is
                // XORed with buffer[2] and the low 16 bits of key * 2.
                buffer[XorStringCipher.index] = (char)(buffer[XorStringCipher.index] ^ buffer[XorStringCipher.index % 4] ^ CardSettingsBundle.key * ((long)XorStringCipher.offset));
                ++XorStringCipher.index;
            }

            // The four mask chars are dropped from the result.
            decoded = new String(buffer, 4, buffer.length - 4);
        }

        out[0] = decoded;
    }

    static void initConstants() {
        CardSettingsBundle.key = -1235622181473035927L;
    }

    /**
     * Returns the identity hash from Object.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
