/*
 * Holds the array of card records built from a card-list response and lets callers read each
 * record's fields, converting the scheme and state strings to their types only when asked.
 * CardBatch only wraps the array, and its isValid reports whether an array is present at all. Each
 * nested CardRecord has its own isValid that rejects a record lacking a card id or an old-ids
 * array. Both classes keep static seedA and seedB counters that the accessors advance modulo 128.
 * The record class's static initializer sets xorKey before building its seven string constants
 * through decodeString, because the decode reads that key.
 */
package util.card3;

import android.graphics.Color;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import util.sdk.cipher.CharArraysStringDecoder;
import util.common.model.NameAlias;
import util.codec3.Checks;
import util.payment.provisioning.model.types.CardScheme;
import util.payment.provisioning.model.types.StateCode;

/**
 * Card list response holding the parsed card records.
 */
public final class CardBatch implements Validatable {
    /**
     * Static counters shared by every instance. Accessors reassign them with non-negative sums
     * reduced modulo 128, so they stay within 0..127.
     */
    private static int seedB = 1;
    private static int seedA = 0;
    /**
     * Array reference kept exactly as given, with no copy. It may be null, which isValid reports
     * as invalid.
     */
    private final CardRecord[] cards;

    /**
     * Creates a card batch with the given cards.
     *
     * @param cards the cards in the batch; may be {@code null}
     */
    public CardBatch(CardRecord[] cards) {
        this.cards = cards;
    }

    /**
     * Returns the same array the constructor received, so changes made through it are seen by this
     * batch. The counter arithmetic around it does not affect the result.
     */
    public final CardRecord[] getCards() {
        int i = seedA;
        // (i | 63) + (i & 63) equals i + 63. For example, seedA 0 gives 63, so seedB becomes 63.
        int firstCardRecord2 = (i | 63) + (i & 63);
        seedB = firstCardRecord2 % 128;
        int i2 = firstCardRecord2 % 2;
        CardRecord[] cardRecordArr = this.cards;
        // (x & 97) + (x | 97) equals x + 97. From 63 this gives 160, and 160 % 128 leaves seedA at
        // 32.
        int i3 = (firstCardRecord2 & 97) + (firstCardRecord2 | 97);
        seedA = i3 % 128;
        int i4 = i3 % 2;
        return cardRecordArr;
    }

    /**
     * Tests whether this CardBatch holds a card array.
     *
     * @return true iff the card array is not null
     */
    @Override
    public final boolean isValid() {
        int i = seedA + 3;
        int i2 = i % 128;
        seedB = i2;
        int i3 = i % 2;
        // The only check is for a null array. An empty array, or one holding invalid records,
        // still counts as valid.
        if (this.cards == null) {
            int i4 = i2 + 67;
            seedA = i4 % 128;
            int i5 = i4 % 2;
            return false;
        }
        int i4 = i2 + 35;
        int i5 = i4 % 128;
        seedA = i5;
        int i6 = i4 % 2;
        int i7 = i5 + 11;
        seedB = i7 % 128;
        int i8 = i7 % 2;
        return true;
    }

    /**
     * Inner, non-static record for one card whose fields are filled from the card-list JSON.
     * Scheme and state stay raw strings until their getters convert them, and the array fields may
     * remain null.
     */
    public class CardRecord implements Validatable {
        public static final String stringSeven;
        private static int seedA;
        private static final String stringTwo;
        private static final String stringFour;
        private static final String stringOne;
        private static final String stringSix;
        private static int seedB = 1;
        private static final String stringFive;
        private static final String stringThree;
        /**
         * Key read by decodeString. It is zero until initKey runs, which the static block does
         * before its first decode.
         */
        public static long xorKey;
        @NameAlias(label = "cardId")
        private String cardId;
        @NameAlias(label = "scheme")
        private String scheme;
        @NameAlias(label = "last4")
        private String last4;
        @NameAlias(label = "state")
        private String state;
        @NameAlias(label = "oldCardIds")
        private String[] oldCardIds;
        @NameAlias(label = "cardArtManifest")
        private String[] cardArtManifest;
        @NameAlias(label = "exp")
        private String exp;

        public final String getCardId() {
            int i = seedB + 97;
            seedA = i % 128;
            int i2 = i % 2;
            return this.cardId;
        }

        public final CardScheme getScheme() {
            int i = seedA;
            int i2 = i + 45;
            seedB = i2 % 128;
            // A null scheme string is not handed to CardScheme.fromValue.
            if (this.scheme == null) {
                int i3 = i + 63;
                seedB = i3 % 128;
                if (i3 % 2 == 0) {
                    ((CardRecord) null).superHashCode();
                    throw null;
                }
                return null;
            }
            return CardScheme.fromValue(this.scheme);
        }

        public final String getLast4() {
            int i = seedA + 97;
            seedB = i % 128;
            int i2 = i % 2;
            return this.last4;
        }

        public final String getExp() {
            int i = seedA + 57;
            int i1 = i % 128;
            seedB = i1;
            int i2 = i % 2;
            String str = this.exp;
            int i3 = i1 + 115;
            seedA = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }

        public final StateCode getState() {
            int i = seedB + 109;
            seedA = i % 128;
            int i2 = i % 2;
            String str = this.state;
            // Only a non-null state string is converted via StateCode.fromValue; a missing state
            // yields null.
            if (str != null) {
                StateCode stateCode = StateCode.fromValue(str);
                int i3 = seedA + 23;
                seedB = i3 % 128;
                int i4 = i3 % 2;
                return stateCode;
            }
            return null;
        }

        public final String[] getCardArtManifest() {
            int i = seedB + 19;
            seedA = i % 128;
            if (i % 2 != 0) {
                ((CardRecord) null).superHashCode();
                throw null;
            }
            return this.cardArtManifest;
        }

        public final String[] getOldCardIds() {
            int i = seedB + 39;
            seedA = i % 128;
            int i2 = i % 2;
            return this.oldCardIds;
        }

        /**
         * Returns false whenever cardId is null or empty or oldCardIds is null. z2 carries the id
         * check and z3 the old-ids check, and both must hold before true is possible.
         */
        @Override
        public boolean isValid() {
            int i = seedB + 35;
            seedA = i % 128;
            int i1 = i % 2;
            boolean z = Checks.isNullOrEmpty(this.cardId);
            boolean z2;
            if (!z) {
                int i2 = seedB + 15;
                seedA = i2 % 128;
                z2 = i2 % 2 == 0;
            } else {
                z2 = false;
            }
            boolean z3;
            if (this.oldCardIds != null) {
                z3 = true;
            } else {
                int i3 = seedB + 123;
                seedA = i3 % 128;
                int i4 = i3 % 2;
                z3 = false;
            }
            if (z2 && z3) {
                int i5 = seedA + 47;
                seedB = i5 % 128;
                return i5 % 2 != 0;
            }
            return false;
        }

        /**
         * Decodes an obfuscated string constant into {@code strArray[0]}.
         */
        private static void decodeString(String str, int wipe, Object[] strArray) {
            char[] chars = str != null ? str.toCharArray() : null;
            String result;
            // CharArraysStringDecoder keeps index and step in shared static fields, so the whole
            // loop runs under its LOCK. Otherwise concurrent decodes would overwrite each other's
            // position.
            synchronized (CharArraysStringDecoder.LOCK) {
                char[] decoded = CharArraysStringDecoder.xor(xorKey, chars, wipe);
                CharArraysStringDecoder.index = 4;
                // After CharArraysStringDecoder.xor processes the chars with xorKey and wipe, each
                // char from position 4 on is xored with one of the first four chars (index % 4)
                // and with (index - 4) * xorKey, then cut to 16 bits. For example, position 5
                // mixes in char 1 and 1 * xorKey.
                while (CharArraysStringDecoder.index < decoded.length) {
                    CharArraysStringDecoder.step = CharArraysStringDecoder.index - 4;
                    decoded[CharArraysStringDecoder.index] = (char) (int) (decoded[CharArraysStringDecoder.index]
                            ^ decoded[CharArraysStringDecoder.index % 4] ^ CharArraysStringDecoder.step * xorKey);
                    CharArraysStringDecoder.index++;
                }
                // The first four chars only serve as mixing values and are dropped from the
                // result.
                result = new String(decoded, 4, decoded.length - 4);
            }
            // The result goes back to the caller through the one-slot array.
            strArray[0] = result;
        }

        static void initKey() {
            xorKey = -7761210174243107262L;
        }

        private int superHashCode() {
            return super.hashCode();
        }

        static {
            // initKey must come before the decodes below, since each of them reads xorKey.
            initKey();

            float scrollFriction = ViewConfiguration.getScrollFriction();
            // wipe is 1 minus the sign of the scroll friction. A positive friction gives 0, zero
            // gives 1, and a negative one gives 2.
            int wipe = 1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1);
            Object[] c = new Object[1];
            decodeString("", wipe, c);
            // Interning makes equal decoded constants share one String instance.
            stringOne = ((String) c[0]).intern();

            // Color.blue(0) takes the low byte of 0, so this seed is 0.
            // View.MeasureSpec.getMode(0) further down likewise yields 0.
            int surfaceSize = Color.blue(0);
            Object[] c1 = new Object[1];
            decodeString("", surfaceSize, c1);
            stringTwo = ((String) c1[0]).intern();

            int keyCode = KeyEvent.keyCodeFromString("");
            Object[] c2 = new Object[1];
            decodeString("", keyCode, c2);
            stringThree = ((String) c2[0]).intern();

            // The shift yields 0 while the highest key code is below 65536.
            int maxShort = KeyEvent.getMaxKeyCode() >> 16;
            Object[] c3 = new Object[1];
            decodeString("", maxShort, c3);
            stringFour = ((String) c3[0]).intern();

            // Shifting the pid right by 22 gives 0 for any pid below 4194304.
            int id = Process.myPid() >> 22;
            Object[] c4 = new Object[1];
            decodeString("", id, c4);
            stringFive = ((String) c4[0]).intern();

            int largest = View.MeasureSpec.getMode(0);
            Object[] c5 = new Object[1];
            decodeString("", largest, c5);
            stringSix = ((String) c5[0]).intern();

            int fadingEdge = ViewConfiguration.getFadingEdgeLength() >> 16;
            Object[] c6 = new Object[1];
            decodeString("", fadingEdge, c6);
            stringSeven = ((String) c6[0]).intern();
            int i = seedA + 7;
            seedB = i % 128;
            int i2 = i % 2;
        }
    }
}
