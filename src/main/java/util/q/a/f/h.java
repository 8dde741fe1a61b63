package util.q.a.f;

import java.io.IOException;
import util.crypto.FieldWriter;
import util.q.a.h.a_2;

/** Writes a model field's key from its id under the scrambled name; hands on to {@link FieldWriter}. */
public final class h {
    private final FieldWriter keys;

    public h(FieldWriter keys) {
        this.keys = keys;
    }

    public final void BuildConstants(a_2 writer, int id) throws IOException {
        keys.writeName(writer.jsonWriter(), id);
    }
}
