package util.q.a.f;

import com.google.gson.stream.JsonReader;
import java.io.IOException;
import util.crypto.StatusCodeSource;

/** Reads a model field's key back to its id under the scrambled name; hands on to {@link StatusCodeSource}. */
public final class e {
    private final StatusCodeSource keys;

    public e(StatusCodeSource keys) {
        this.keys = keys;
    }

    public final int zza(JsonReader reader) throws IOException {
        return keys.resolveStatus(reader);
    }
}
