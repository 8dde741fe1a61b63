package util.crypto;

import com.google.gson.stream.JsonReader;
import java.io.IOException;

/**
 * Reads the next JSON key and answers the id of the model field it names: the keys that FieldWriter
 * writes ("f" + id). Any other key answers -1, which the models skip.
 */
public class StatusCodeSource {

    public int resolveStatus(JsonReader reader) throws IOException {
        String name = reader.nextName();
        if (name.length() > FieldWriter.PREFIX.length() && name.startsWith(FieldWriter.PREFIX)) {
            try {
                return Integer.parseInt(name.substring(FieldWriter.PREFIX.length()));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }
}
