package util.text;

import android.graphics.Color;

import java.io.UnsupportedEncodingException;

import util.core.decoder.StringDecoderState;

public final class StringTable {

    private int value = -1;
    private String text = decode(null, null, Color.rgb(0, 0, 0) + 16777343, "").intern();

    private static char[] table = new char[] {
    };

    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int shift = 98;
    private static int counter;
    private static int state = 1;

    public StringTable() throws UnsupportedEncodingException {
    }

    public final int getValue() {
        int tempState = counter + 97;
        state = tempState % 128;

        if (tempState % 2 != 0) {
            return this.value;
        }

        return this.value;
    }

    public final void setValue(int value) {
        int tempState = counter;
        state = (tempState + 59) % 128;
        boolean negate = (tempState + 59) % 2 != 0;

        this.value = value;

        // An even step deliberately fails with a NullPointerException
        if (!negate) {
            ((StringTable) null).superHashCode();
            throw null;
        }

        state = (tempState + 35) % 128;
    }

    public final void setText(String text) {
        int tempState = counter;
        state = (tempState + 85) % 128;

        this.text = text;

        state = (tempState + 3) % 128;
    }

    // Looks up the source codes in reverse order, offset into the table and lowered by the shift
    private static String decode(int[] codes, String charSource, int offset, String byteSource) throws UnsupportedEncodingException {
        byte[] byteCodes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
        char[] charCodes = charSource != null ? charSource.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            char[] lTable = table;
            int lShift = shift;
            if (useBytes) {
                char[] temp = new char[StringDecoderState.length = byteCodes.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    temp[(StringDecoderState.index)] = ((char)(lTable[byteCodes[(StringDecoderState.length - 1) - StringDecoderState.index] + offset] - lShift));
                    StringDecoderState.index++;
                }
                return new String(temp);
            }
            else if (useChars) {
                char[] temp = new char[StringDecoderState.length = charCodes.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    temp[(StringDecoderState.index)] = ((char)(lTable[charCodes[(StringDecoderState.length - 1) - StringDecoderState.index] - offset] - lShift));
                    StringDecoderState.index++;
                }
                return new String(temp);
            }
            else {
                char[] temp = new char[StringDecoderState.length = codes.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    temp[(StringDecoderState.index)] = ((char)(lTable[codes[(StringDecoderState.length - 1) - StringDecoderState.index] - offset] - lShift));
                    StringDecoderState.index++;
                }
                return new String(temp);
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
