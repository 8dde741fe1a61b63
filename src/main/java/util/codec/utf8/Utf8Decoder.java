package util.codec.utf8;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/** Decodes UTF-8 bytes into a char array. */
public final class Utf8Decoder {
    private Utf8Decoder() {
    }

    /** The number of chars written to out, or -1 when the bytes are not well-formed UTF-8 or don't fit. */
    public static int decode(byte[] in, char[] out) {
        CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        CharBuffer chars = CharBuffer.wrap(out);
        CoderResult result = decoder.decode(ByteBuffer.wrap(in), chars, true);
        if (result.isError() || result.isOverflow() || decoder.flush(chars).isError()) {
            return -1;
        }
        return chars.position();
    }
}
