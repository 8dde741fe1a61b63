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
 * JSON adapter for TokenEnvelope. Writing needs the parser and field writer; reading needs the
 * parser and status source.
 */
public final class TokenDataAdapter extends TokenAdapterBase implements AdapterFactory {
    private JsonParser2 parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public TokenDataAdapter(JsonParser2 jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        // Null becomes JSON null. Anything other than a TokenEnvelope throws ClassCastException.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((TokenEnvelope) obj).write(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader2 jsonReader2) throws IOException {
        // Skipping the NULL token advances the reader before null is returned.
        if (jsonReader2.peek() == ProtoFieldType.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        TokenEnvelope tokenEnvelope = new TokenEnvelope();
        tokenEnvelope.read(this.parser, jsonReader2, this.statusCodeSource);
        return tokenEnvelope;
    }
}
