/*
 * Reads and writes top-level TokenEnvelope objects for Gson by delegating to the envelope's
 * writeTo and readFrom, passing along the Gson instance together with the FieldWriter on output or
 * the StatusCodeSource on input.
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

public final class TokenDataAdapter extends TypeAdapter implements AdapterFactory {
    private Gson parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public TokenDataAdapter(Gson jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // Writing null produces JSON null; non-null values are cast to TokenEnvelope, so other
        // types throw ClassCastException.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((TokenEnvelope) obj).writeTo(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader2) throws IOException {
        // JSON null is consumed and returned as null rather than as an empty envelope.
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        TokenEnvelope tokenEnvelope = new TokenEnvelope();
        tokenEnvelope.readFrom(this.parser, jsonReader2, this.statusCodeSource);
        return tokenEnvelope;
    }
}
