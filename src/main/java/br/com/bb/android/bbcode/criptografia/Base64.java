/*
 * Standard-alphabet Base64 codec. encode walks the input three bytes at a time through
 * encodeBlock, which packs up to three bytes into a 24-bit block and emits four characters, using
 * '=' for missing bytes. decode reverses this four characters at a time through getValue. getChar
 * and getValue map between six-bit values and the A-Z, a-z, 0-9, '+', '/' alphabet.
 */
package br.com.bb.android.bbcode.criptografia;

public class Base64 {

    public static String encode(byte[] raw) {
        StringBuffer stringbuffer = new StringBuffer();
        int i = 0;
        for(int k = raw.length; k > 0; k -= 3) {
            stringbuffer.append(encodeBlock(raw, i));
            i += 3;
        }
        return stringbuffer.toString();
    }

    protected static char[] encodeBlock(byte[] raw, int offset) {
        int block = 0;
        // slack counts the bytes after the current one: 0 means one byte is left, 1 means two, and
        // 2 or more means a full block.
        int slack = raw.length - offset - 1;
        int end = slack < 2 ? slack : 2;

        for(int i = 0; i <= end; i++) {
            byte b = raw[offset + i];
            int neuter = b >= 0 ? b : b + 256;
            // Adds 256 to negative bytes to get 0 to 255, then shifts each into the top, middle or
            // low octet.
            block += neuter << 8 * (2 - i);
        }

        char base64[] = new char[4];
        for(int i = 0; i < 4; i++) {
            int sixbit = block >>> 6 * (3 - i) & 0x3f;
            base64[i] = getChar(sixbit);
        }

        // For example, a final single byte 0x4D gives block 0x4D0000, characters 'T' and 'Q', then
        // two '='.
        if(slack < 1) base64[2] = '=';
        if(slack < 2) base64[3] = '=';

        return base64;
    }

    public static byte[] decode(String base64) {
        int pad = 0;
        // Counts trailing '=' characters; the input must be nonempty and a multiple of four
        // characters long.
        for (int i = base64.length() - 1; base64.charAt(i) == '='; i--)
            pad++;

        // For example, 8 characters with one '=' give 8*6/8-1 = 5 bytes.
        int length = base64.length()*6/8 - pad;
        byte[] raw = new byte[length];
        int rawIndex = 0;

        for(int i = 0; i < base64.length(); i += 4) {
            int block = ( getValue(base64.charAt(i)) << 18 )
                    + ( getValue(base64.charAt(i + 1)) << 12 )
                    + ( getValue(base64.charAt(i + 2)) << 6 )
                    + getValue(base64.charAt(i + 3));

            for (int j = 0; j < 3; j++) {
                // Stops at the computed length so bits decoded from padding are never written.
                if (rawIndex + j >= raw.length) break;
                raw[rawIndex + j] = (byte) ((block >> (8 * (2 - j))) & 0xff);
            }

            rawIndex += 3;
        }
        return raw;
    }

    protected static char getChar(int sixBit) {
        if(sixBit >= 0 && sixBit <= 25)
            return (char)(65 + sixBit);
        if(sixBit >= 26 && sixBit <= 51)
            return (char)((97 + sixBit) - 26);
        if(sixBit >= 52 && sixBit <= 61)
            return (char)((48 + sixBit) - 52);
        if(sixBit == 62)
            return '+';
        return sixBit != 63 ? '?' : '/';
    }

    protected static int getValue(char c) {
    	 if(c >= 65 && c <= 90)
             return c - 65;
         if(c >= 97 && c <= 122)
             return ((c - 97) + 26);
         if(c >= 48 && c <= 57)
             return ((c - 48) + 52);
         if(c == '+')
             return 62;
         if(c == '/')
             return 63;
         // '=' maps to 0 so padding adds zero bits; characters outside the alphabet give -1.
         return c != '=' ? -1 : 0;
     }

}
