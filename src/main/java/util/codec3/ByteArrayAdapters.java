/*
 * Maps byte arrays to and from JSON strings by treating the bytes as UTF-8 text, not as a numeric
 * array or Base64. Serialization decodes the bytes into a String and wraps it in a JsonPrimitive.
 * Deserialization reads the element back as a string and re-encodes it as UTF-8.
 */
package util.codec3;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;

public final class ByteArrayAdapters {
    public static final class ByteArrayAdapter implements JsonDeserializer<byte[]>, JsonSerializer<byte[]>
    {
        private static byte[] toUtf8Bytes(JsonElement tokenItem) throws JsonParseException {
            return tokenItem.getAsString().getBytes(StandardCharsets.UTF_8);
        }

        private static JsonElement toTokenItem(byte[] presentable) {
            // Malformed UTF-8 sequences become replacement characters here, so arbitrary binary
            // data does not come back unchanged after a round trip.
            return new JsonPrimitive(new String(presentable, StandardCharsets.UTF_8));
        }

        @Override
        public byte[] deserialize(JsonElement tokenItem, Type type, final JsonDeserializationContext deserializeContext) throws JsonParseException {
            return toUtf8Bytes(tokenItem);
        }

        @Override
        public JsonElement serialize(byte[] value, Type type, final JsonSerializationContext serializeContext) {
            return toTokenItem(value);
        }

    }
}
