package util.q.a.h;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import java.io.IOException;

/** Gson's {@link JsonReader} under the scrambled member names its callers use; hands each call on. */
public final class c {
    private final JsonReader in;

    public c(JsonReader in) {
        this.in = in;
    }

    public final JsonReader jsonReader() {
        return in;
    }

    /** {@code beginObject()}. */
    public final void zzar() throws IOException {
        in.beginObject();
    }

    /** {@code endObject()}. */
    public final void zzaq() throws IOException {
        in.endObject();
    }

    public final boolean hasNext() throws IOException {
        return in.hasNext();
    }

    /** {@code peek()}. */
    public final JsonToken zzat() throws IOException {
        return in.peek();
    }

    /** {@code skipValue()}. */
    public final void zzx() throws IOException {
        in.skipValue();
    }

    /** {@code nextNull()}. */
    public final void zzay() throws IOException {
        in.nextNull();
    }
}
