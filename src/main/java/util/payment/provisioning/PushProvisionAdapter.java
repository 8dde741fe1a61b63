/*
 * Serializes PaymentProfile.CardGroup through Gson's streaming API, leaving field-level work to
 * CardGroup's writeTo and readFields. Constructor arguments are stored once and reused on every
 * call.
 */
package util.payment.provisioning;

import java.io.IOException;
import util.payment.core.crypto.AdapterFactory;
import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class PushProvisionAdapter extends TypeAdapter implements AdapterFactory {
    private Gson parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public PushProvisionAdapter(Gson jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // Null maps to a JSON null; a non-null argument that is not a CardGroup fails the cast
        // with ClassCastException.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((PaymentProfile.CardGroup) obj).writeTo(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader2) throws IOException {
        // Peeking before building the object lets a JSON null yield a null result instead of an
        // empty CardGroup; skipValue then advances past the null.
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        PaymentProfile.CardGroup cardGroup = new PaymentProfile.CardGroup();
        cardGroup.readFields(this.parser, jsonReader2, this.statusCodeSource);
        return cardGroup;
    }
}
