package util.q.a.f;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import util.crypto.FieldWriter;

/** Writes a model field's key from its id under the scrambled name; hands on to {@link FieldWriter}. */
public final class h {
    private final FieldWriter keys;

    public h(FieldWriter keys) {
        this.keys = keys;
    }

    public final void BuildConstants(JsonWriter writer, int id) throws IOException {
        keys.writeName(writer, id);
    }
}
