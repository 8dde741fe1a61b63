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
 * JSON adapter for TokenEnvelope.CardRecord. Writing uses the parser and field writer; reading
 * uses the parser and status source.
 */
public final class TapAndPayClientAdapter extends TokenAdapterBase implements AdapterFactory {
    private JsonParser2 parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public TapAndPayClientAdapter(JsonParser2 jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        // Null is emitted as JSON null. Non-CardRecord values throw ClassCastException at the
        // cast.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((TokenEnvelope.CardRecord) obj).write(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader2 jsonReader2) throws IOException {
        // Consuming the NULL token keeps the reader aligned for the next value.
        if (jsonReader2.peek() == ProtoFieldType.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        TokenEnvelope.CardRecord cardRecord = new TokenEnvelope.CardRecord();
        cardRecord.read(this.parser, jsonReader2, this.statusCodeSource);
        return cardRecord;
    }
}
