/*
 * Bridges TokenEnvelope.CardRecord and Gson's JsonReader and JsonWriter: write passes the record,
 * the shared Gson and the FieldWriter to writeTo, and read builds a fresh record that fills itself
 * through readFrom with the StatusCodeSource.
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

public final class TapAndPayClientAdapter extends TypeAdapter implements AdapterFactory {
    private Gson parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public TapAndPayClientAdapter(Gson jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // Null input emits a JSON null, matching the null check in read so an absent record
        // survives a round trip.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((TokenEnvelope.CardRecord) obj).writeTo(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader2) throws IOException {
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        // A new CardRecord is created per call and populated in place; readFrom has to consume the
        // whole JSON value so the reader is left on the next token.
        TokenEnvelope.CardRecord cardRecord = new TokenEnvelope.CardRecord();
        cardRecord.readFrom(this.parser, jsonReader2, this.statusCodeSource);
        return cardRecord;
    }
}
