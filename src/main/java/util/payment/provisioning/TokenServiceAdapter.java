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
 * JSON adapter for TokenEnvelope.ModelValue. The parser is used in both directions, the field
 * writer only for writing, and the status source only for reading.
 */
public final class TokenServiceAdapter extends TokenAdapterBase implements AdapterFactory {
    private JsonParser2 parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public TokenServiceAdapter(JsonParser2 jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        // Null becomes a JSON null. Any other type fails the cast with ClassCastException.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((TokenEnvelope.ModelValue) obj).write(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader2 jsonReader2) throws IOException {
        // A NULL token is consumed so the reader moves past it, and null is returned.
        if (jsonReader2.peek() == ProtoFieldType.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        TokenEnvelope.ModelValue modelValue = new TokenEnvelope.ModelValue();
        modelValue.read(this.parser, jsonReader2, this.statusCodeSource);
        return modelValue;
    }
}
