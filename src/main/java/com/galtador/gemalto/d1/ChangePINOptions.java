/*
 * Holds the PIN length for a change-PIN request and accepts only lengths from 4 to 8 inclusive. An
 * out-of-range length raises IllegalArgumentException. Its message is produced by decodeString,
 * which rebuilds text from a string literal using cipherTable and cipherWidth while holding the
 * PaymentState lock. getPinLength also steps two static seed counters on each call.
 */
package com.galtador.gemalto.d1;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import util.crypto.PaymentState;

/**
 * Options for changing a PIN.
 */
public class ChangePINOptions {
    private static final int PIN_LENGTH_MIN = 4;
    private static final int PIN_LENGTH_MAX = 8;

    private final int pinLength;

    /**
     * @param pinLength the length of the PIN, between 4 and 8.
     */
    public ChangePINOptions(final int pinLength) {
        // Bounds are inclusive: 4 and 8 are stored, while 3 or 9 fall through to the exception
        // below.
        if (pinLength >= PIN_LENGTH_MIN && pinLength <= PIN_LENGTH_MAX) {
            this.pinLength = pinLength;
            return;
        }
        // The shift and the output length for decodeString are computed at run time from platform
        // calls. The length fixes how many chars the message will have.
        byte shift = (byte) (TextUtils.indexOf("", "", 0) + 122);
        int length = 28 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] result = new Object[1];
        decodeString("",
                shift, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    public int getPinLength() {
        // Advances clientSeed and constantsSeed, each kept between 0 and 127 by % 128. The stored
        // pinLength is returned unchanged.
        int seed = constantsSeed + 47;
        int nextSeed = clientSeed = seed % 128;
        int parity = seed % 2;
        int length = pinLength;
        int check = nextSeed + 39;
        constantsSeed = check % 128;
        if ((check % 2 != 0 ? 1 : 0) != 0) {
            throw null;
        }
        return length;
    }
    /**
     * Lookup grid read row by row with cipherWidth columns: a cell's position is row*width+column.
     */
    public static char[] cipherTable = { };
    public static char cipherWidth = 5;

    // Decodes an obfuscated string with a digraph substitution over the cipher table.
    private static void decodeString(String encoded, byte shift, int length, Object[] out) {
        // Decodes the source two chars at a time into a buffer of the requested length.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The loop index and the per-pair values live in static PaymentState fields, so the lock
        // keeps concurrent callers from overwriting each other's progress.
        synchronized (PaymentState.lock) {
            char[] table = cipherTable;
            char width = cipherWidth;
            char[] target = new char[length];
            int pairedLength;
            // With an odd length the last char is decoded alone by subtracting shift, leaving an
            // even count for pairing. For length 5, pairedLength is 4 and target[4] = source[4] -
            // shift.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                target[pairedLength] = (char) (source[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                PaymentState.index = 0;
                while (PaymentState.index < pairedLength) {
                    PaymentState.firstChar = source[PaymentState.index];
                    PaymentState.secondChar = source[PaymentState.index + 1];
                    // A pair of identical chars skips the grid and is only shifted.
                    if (PaymentState.firstChar == PaymentState.secondChar) {
                        target[PaymentState.index] = (char) (PaymentState.firstChar - shift);
                        target[(PaymentState.index + 1)] = (char) (PaymentState.secondChar - shift);
                    } else {
                        // Splits each char value into a grid cell. With width 5, a char value of
                        // 12 gives row 2 and column 2.
                        PaymentState.firstRow = PaymentState.firstChar / width;
                        PaymentState.firstColumn = PaymentState.firstChar % width;
                        PaymentState.secondRow = PaymentState.secondChar / width;
                        PaymentState.secondColumn = PaymentState.secondChar % width;
                        // Same column: both rows move up by one and wrap around. With width 5, row
                        // 0 becomes (0+4)%5 = 4.
                        if (PaymentState.firstColumn == PaymentState.secondColumn) {
                            PaymentState.firstRow = (PaymentState.firstRow + width - 1) % width;
                            PaymentState.secondRow = (PaymentState.secondRow + width - 1) % width;
                            int firstPosition = PaymentState.firstRow * width + PaymentState.firstColumn;
                            int secondPosition = PaymentState.secondRow * width + PaymentState.secondColumn;
                            target[PaymentState.index] = table[firstPosition];
                            target[(PaymentState.index + 1)] = table[secondPosition];
                        } else {
                            // Same row: both columns move left by one and wrap in the same way.
                            if (PaymentState.firstRow == PaymentState.secondRow) {
                                PaymentState.firstColumn = (PaymentState.firstColumn + width - 1) % width;
                                PaymentState.secondColumn = (PaymentState.secondColumn + width - 1) % width;
                                int firstPosition = PaymentState.firstRow * width + PaymentState.firstColumn;
                                int secondPosition = PaymentState.secondRow * width + PaymentState.secondColumn;
                                target[PaymentState.index] = table[firstPosition];
                                target[(PaymentState.index + 1)] = table[secondPosition];
                            } else {
                                // Different row and column: the two chars swap columns and keep
                                // their rows, taking the opposite corners of their rectangle.
                                int firstPosition = PaymentState.firstRow * width + PaymentState.secondColumn;
                                int secondPosition = PaymentState.secondRow * width + PaymentState.firstColumn;
                                target[PaymentState.index] = table[firstPosition];
                                target[(PaymentState.index + 1)] = table[secondPosition];
                            }
                        }
                    }
                    PaymentState.index += 2;
                }
            }
            for (int position = 0; position < length; ++position) {
                // This XOR applies to every position, including the shifted chars and the ones
                // taken from the grid.
                target[position] = (char) (target[position] ^ 0x359A);
            }
            decoded = new String(target);
        }
        out[0] = decoded;
    }

    private static int clientSeed = 1;
    private static int constantsSeed;

}
