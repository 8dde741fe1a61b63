package util.q.a.h;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Gson's {@link JsonWriter} under the scrambled member names its callers use; hands each call on. */
public final class a_2 {
    private final JsonWriter out;

    public a_2(JsonWriter out) {
        this.out = out;
    }

    public final JsonWriter jsonWriter() {
        return out;
    }

    /** {@code beginObject()}. */
    public final a_2 GetGlobalActionCardsResponse$Builder() throws IOException {
        out.beginObject();
        return this;
    }

    /** {@code endObject()}. */
    public final a_2 setSelectedIndex() throws IOException {
        out.endObject();
        return this;
    }

    /** {@code value(Boolean)}. */
    public final a_2 TapAndPay$CardNetwork(Boolean value) throws IOException {
        out.value(value);
        return this;
    }

    /** {@code nullValue()}. */
    public final a_2 GlobalActionCard() throws IOException {
        out.nullValue();
        return this;
    }
}
