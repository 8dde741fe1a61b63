package util.crypto;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Writes the JSON key of a model field from its numeric id. The SDK's own key table stands nowhere,
 * so each id gets the plain key "f" + id; StatusCodeSource reads the same keys back.
 */
public class FieldWriter {
    public static final String PREFIX = "f";

    public void writeName(JsonWriter writer, int id) throws IOException {
        writer.name(PREFIX + id);
    }
}
