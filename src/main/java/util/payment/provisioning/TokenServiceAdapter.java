/*
 * Handles JSON conversion of the nested TokenEnvelope.ModelValue with the same null handling as
 * the package's other adapters: null in, JSON null out, and the reverse on read. All field mapping
 * lives in ModelValue.writeTo and readFrom.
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

public final class TokenServiceAdapter extends TypeAdapter implements AdapterFactory {
    private Gson parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public TokenServiceAdapter(Gson jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // Any object other than null or a ModelValue makes the cast throw ClassCastException.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((TokenEnvelope.ModelValue) obj).writeTo(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader2) throws IOException {
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        // The StatusCodeSource given to the constructor reaches only this read path; write uses
        // the FieldWriter instead.
        TokenEnvelope.ModelValue modelValue = new TokenEnvelope.ModelValue();
        modelValue.readFrom(this.parser, jsonReader2, this.statusCodeSource);
        return modelValue;
    }
}
