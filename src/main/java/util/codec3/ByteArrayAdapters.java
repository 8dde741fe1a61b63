package util.codec3;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import util.tokenization.core.model.DeserializeContext;
import util.tokenization.core.model.SerializeContext;
import util.tokenization.core.model.StringTokenItem;
import util.tokenization.core.model.TokenDeserializer;
import util.tokenization.core.model.TokenException;
import util.tokenization.TokenItem;
import util.tokenization.core.model.TokenSerializer;

public final class ByteArrayAdapters {
    /**
     * Converts byte arrays to and from string tokens through UTF-8. Bytes that are not valid UTF-8
     * are replaced during decoding, so only valid UTF-8 round-trips unchanged.
     */
    public static final class ByteArrayAdapter implements TokenDeserializer<byte[]>, TokenSerializer<byte[]>
    {
        /**
         * An empty token string gives an empty array.
         */
        private static byte[] toUtf8Bytes(TokenItem tokenItem) throws TokenException {
            return tokenItem.asString().getBytes(StandardCharsets.UTF_8);
        }

        private static TokenItem toTokenItem(byte[] presentable) {
            return new StringTokenItem(new String(presentable, StandardCharsets.UTF_8));
        }

        @Override
        public byte[] deserialize(TokenItem tokenItem, Type type, final DeserializeContext deserializeContext) throws TokenException {
            return toUtf8Bytes(tokenItem);
        }

        @Override
        public TokenItem serialize(byte[] value, Type type, final SerializeContext serializeContext) {
            return toTokenItem(value);
        }

    }
}
