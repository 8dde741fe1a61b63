/*
 * Holds three encodable elements, two required and one optional, and converts them to and from an
 * ordered encoded sequence. The static factory from returns an existing instance unchanged, reads
 * any other non-null object as an ElementSequence at positions 0, 1 and optionally 2, and returns
 * null for null. toPrimitive writes the same order back, so a decoded and re-encoded value keeps
 * its positions. In from and the getters, the writes to the two static counters do not change what
 * is returned.
 */
package util.common.model;

import android.os.Process;
import android.view.View;

import util.common.data.SecondaryElement;
import util.common.encoding.ElementSequence;
import util.common.encoding.EncodableObject;
import util.common.encoding.EncodableVector;
import util.common.encoding.EncodedPrimitive;
import util.common.encoding.EncodedSequence;
import util.common.encoding.ImplicitElement;
import util.common.encoding.PrimaryElement;
import util.common.encoding.TaggedElement;
import util.common.encoding.TaggedEntry;
import util.common.text.DecodeState;

public final class NavigationConfig extends EncodableObject {
    /**
     * Each of these two counters is rewritten from the other modulo 128, so both always stay in 0
     * to 127 after their first update.
     */
    private static int counter;
    private static int shadowCounter = 1;
    /**
     * Substitution table read by decodeString; it needs at least setTitleMarginTop squared entries
     * for every row and column lookup to land inside it.
     */
    public static char[] setTitleMarginBottom = new char[0];
    /**
     * Side length of the square grid that decodeString lays over the table.
     */
    public static char setTitleMarginTop = 4;

    // Decodes an obfuscated string by pairwise grid substitution over the static table and stores it in result[0].
    private static void decodeString(int length, byte offset, String encoded, Object[] result) {
        String decoded;
        // A null input stays null here.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // All loop state lives in static DecodeState fields, so this lock keeps concurrent calls
        // from overwriting each other's position and characters.
        synchronized (DecodeState.addTextChangedListener) {
            char[] table = setTitleMarginBottom;
            char gridSize = setTitleMarginTop;
            char[] output = new char[length];
            int evenLength = length;
            // Pairs need two characters, so an odd length leaves the last one to be shifted by
            // offset alone; for length 5, evenLength becomes 4 and output[4] is input[4] minus
            // offset.
            if (length % 2 != 0) {
                evenLength--;
                output[evenLength] = (char) (input[evenLength] - offset);
            }
            if (evenLength > 1) {
                DecodeState.getMessage = 0;
                while (true) {
                    int index = DecodeState.getMessage;
                    if (index >= evenLength) {
                        break;
                    }
                    DecodeState.D1Core = input[index];
                    DecodeState.setText = input[index + 1];
                    // Two equal characters have no distinct grid cells, so both are just shifted
                    // by offset.
                    if (DecodeState.D1Core == DecodeState.setText) {
                        output[DecodeState.getMessage] = (char) (DecodeState.D1Core - offset);
                        output[DecodeState.getMessage + 1] = (char) (DecodeState.setText - offset);
                    } else {
                        // Each character maps to row c / gridSize and column c % gridSize; with
                        // gridSize 4, the value 9 gives row 2, column 1.
                        DecodeState.onError = DecodeState.D1Core / gridSize;
                        DecodeState.firstColumn = DecodeState.D1Core % gridSize;
                        DecodeState.D1CWipeable = DecodeState.setText / gridSize;
                        DecodeState.secondColumn = DecodeState.setText % gridSize;
                        // Same column: both rows step back by one with wraparound, and adding
                        // gridSize first keeps the value non-negative, so row 0 becomes gridSize
                        // minus 1.
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.onError = ((DecodeState.onError + gridSize) - 1) % gridSize;
                            DecodeState.D1CWipeable = ((DecodeState.D1CWipeable + gridSize) - 1) % gridSize;
                            int firstIndex = (DecodeState.onError * gridSize) + DecodeState.firstColumn;
                            int secondIndex = (DecodeState.D1CWipeable * gridSize) + DecodeState.secondColumn;
                            output[DecodeState.getMessage] = table[firstIndex];
                            output[DecodeState.getMessage + 1] = table[secondIndex];
                        } else if (DecodeState.onError == DecodeState.D1CWipeable) {
                            DecodeState.firstColumn = ((DecodeState.firstColumn + gridSize) - 1) % gridSize;
                            DecodeState.secondColumn = ((DecodeState.secondColumn + gridSize) - 1) % gridSize;
                            int firstIndex = (DecodeState.onError * gridSize) + DecodeState.firstColumn;
                            int secondIndex = (DecodeState.D1CWipeable * gridSize) + DecodeState.secondColumn;
                            output[DecodeState.getMessage] = table[firstIndex];
                            output[DecodeState.getMessage + 1] = table[secondIndex];
                        } else {
                            int firstIndex = (DecodeState.onError * gridSize) + DecodeState.secondColumn;
                            int secondIndex = (DecodeState.D1CWipeable * gridSize) + DecodeState.firstColumn;
                            output[DecodeState.getMessage] = table[firstIndex];
                            output[DecodeState.getMessage + 1] = table[secondIndex];
                        }
                    }
                    DecodeState.getMessage += 2;
                }
            }
            // The fixed XOR mask is applied to every position, the odd tail included, after the
            // pair step.
            for (int i = 0; i < length; i++) {
                output[i] = (char) (output[i] ^ 13722);
            }
            decoded = new String(output);
        }
        // The method returns nothing, so the caller receives the text through slot 0 of the array
        // it passed in.
        result[0] = decoded;
    }

    /**
     * primary and secondary are always written in toPrimitive; logo is null when the source
     * sequence has only two elements.
     */
    private PrimaryElement primary;
    private SecondaryElement secondary;
    private ImplicitElement logo;

    /**
     * No null checks are made here; the values are stored exactly as given.
     */
    public NavigationConfig(PrimaryElement primary, SecondaryElement secondary, ImplicitElement logo) {
        this.primary = primary;
        this.secondary = secondary;
        this.logo = logo;
    }

    private NavigationConfig(ElementSequence sequence) {
        // A sequence with fewer than two elements never yields an instance; that path ends in an
        // exception.
        if (sequence.size() >= 2) {
            // A plain cast, so an element of another type at position 0 throws ClassCastException,
            // while position 1 goes through SecondaryElement.getInstance.
            this.primary = (PrimaryElement) sequence.getObjectAt(0);
            this.secondary = SecondaryElement.getInstance(sequence.getObjectAt(1));
            // Only position 2 is read; any elements beyond it are ignored.
            if (sequence.size() > 2) {
                this.logo = ImplicitElement.valueOf((TaggedElement) sequence.getObjectAt(2), false);
                return;
            }
            return;
        }
        int length = 24 + View.resolveSizeAndState(0, 0, 0);
        long elapsedCpuTime = Process.getElapsedCpuTime();
        Object[] decoded = new Object[1];
        decodeString(length, (byte) (72 - (elapsedCpuTime > 0L ? 1 : (elapsedCpuTime == 0L ? 0 : -1))), "", decoded);
        throw new IllegalArgumentException(((String) decoded[0]).intern());
    }

    /**
     * An existing instance is returned as is, null gives null, and anything else is parsed as a
     * sequence, which may throw for malformed input.
     */
    public static NavigationConfig from(Object obj) {
        if (!(obj instanceof NavigationConfig)) {
            if (obj != null) {
                return new NavigationConfig(ElementSequence.getInstance(obj));
            }
            int next = shadowCounter + 99;
            counter = next % 128;
            int parity = next % 2;
            return null;
        }
        int next = shadowCounter + 59;
        counter = next % 128;
        int parity = next % 2;
        return (NavigationConfig) obj;
    }

    @Override
    public final EncodedPrimitive toPrimitive() {
        // Capacity 3 matches the most entries this method adds.
        EncodableVector vector = new EncodableVector(3);
        vector.add(this.primary);
        vector.add(this.secondary);
        // The optional logo goes in as a TaggedEntry, matching the TaggedElement cast used on
        // decoding; when it is null it is left out, giving a two-element sequence.
        if (this.logo != null) {
            vector.add(new TaggedEntry(false, 0, this.logo));
        }
        EncodedSequence result = new EncodedSequence(vector);
        int next = counter + 85;
        shadowCounter = next % 128;
        if ((next % 2 == 0 ? (char) 7 : '\"') == '\"') {
            return result;
        }
        // Fails with a NullPointerException.
        ((NavigationConfig) null).superHashCode();
        throw null;
    }

    public final SecondaryElement getSecondary() {
        // Both branches return the same field, so the counter write is this getter's only side
        // effect; getLogo and getPrimary follow the same pattern.
        int next = counter + 59;
        shadowCounter = next % 128;
        if ((next % 2 != 0 ? '<' : (char) 3) != 3) {
            return this.secondary;
        }
        return this.secondary;
    }

    public final ImplicitElement getLogo() {
        int next = shadowCounter + 35;
        counter = next % 128;
        if ((next % 2 != 0 ? (char) 4 : '\u2014') != 4) {
            return this.logo;
        }
        return this.logo;
    }

    public final PrimaryElement getPrimary() {
        int next = counter + 67;
        shadowCounter = next % 128;
        if ((next % 2 != 0 ? '.' : '\u00a0') != 160) {
            return this.primary;
        }
        return this.primary;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
