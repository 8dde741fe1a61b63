/*
 * Maps TokenEnvelope.RequestorRecord to and from JSON for Gson, handing the stream to the record's
 * own writeTo and readFrom. The Gson, StatusCodeSource and FieldWriter are fixed at construction;
 * the source goes only to reads and the writer only to writes.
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

public final class LinkingTokenAdapter extends TypeAdapter implements AdapterFactory {
    private Gson parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public LinkingTokenAdapter(Gson jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // Null is written as JSON null so that read gives null back; any other object must be a
        // RequestorRecord or the cast throws ClassCastException.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((TokenEnvelope.RequestorRecord) obj).writeTo(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader2) throws IOException {
        if (jsonReader2.peek() == JsonToken.NULL) {
            // The null token is consumed here so the reader moves past it before the caller
            // continues.
            jsonReader2.skipValue();
            return null;
        }
        TokenEnvelope.RequestorRecord requestorRecord = new TokenEnvelope.RequestorRecord();
        requestorRecord.readFrom(this.parser, jsonReader2, this.statusCodeSource);
        return requestorRecord;
    }
}
