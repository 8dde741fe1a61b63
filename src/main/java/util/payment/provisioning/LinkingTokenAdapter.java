package util.payment.provisioning;

import java.io.IOException;
import util.payment.core.crypto.AdapterFactory;
import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import util.payment.core.json.JsonReader2;
import util.payment.core.json.JsonWriter2;
import util.payment.core.json.ProtoFieldType;
import util.tokenization.JsonParser2;
import util.payment.core.tokenization.TokenAdapterBase;

/**
 * JSON adapter for TokenEnvelope.RequestorRecord. The parser serves both directions, the field
 * writer only writing, and the status source only reading.
 */
public final class LinkingTokenAdapter extends TokenAdapterBase implements AdapterFactory {
    private JsonParser2 parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public LinkingTokenAdapter(JsonParser2 jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        // Null is written as JSON null. A value of another type throws ClassCastException.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((TokenEnvelope.RequestorRecord) obj).write(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader2 jsonReader2) throws IOException {
        // A NULL token is consumed, not left pending, and null is returned; otherwise a fresh
        // record is filled.
        if (jsonReader2.peek() == ProtoFieldType.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        TokenEnvelope.RequestorRecord requestorRecord = new TokenEnvelope.RequestorRecord();
        requestorRecord.read(this.parser, jsonReader2, this.statusCodeSource);
        return requestorRecord;
    }
}
