package util.payment.provisioning;

import java.io.IOException;
import util.payment.wallet.crypto.FieldAdapter;
import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import util.payment.wallet.json.JsonReader2;
import util.payment.wallet.json.JsonWriter2;
import util.payment.wallet.json.ProtoFieldType;
import util.tokenization.JsonParser2;
import util.payment.wallet.tokenization.ValueAdapter;

/**
 * Adapter for CardRecord.ListMessage. statusCodeSource is used only for reading and fieldWriter
 * only for writing.
 */
public final class TokenAdapter extends ValueAdapter implements FieldAdapter {
    private FieldWriter fieldWriter;
    private JsonParser2 parser;
    private StatusCodeSource statusCodeSource;

    public TokenAdapter(JsonParser2 parser2, StatusCodeSource tagHandler2, FieldWriter fieldWriter2) {
        this.parser = parser2;
        this.statusCodeSource = tagHandler2;
        this.fieldWriter = fieldWriter2;
    }

    @Override
    public final void write(JsonWriter2 jsonWriter, Object obj) throws IOException {
        // A null object is written as a JSON null instead of being handed to writeTo.
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            ((CardRecord.ListMessage) obj).writeTo(this.parser, jsonWriter, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader2 jsonReader) throws IOException {
        // The null token is consumed before returning, so the reader moves past it.
        if (jsonReader.peek() == ProtoFieldType.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Each read builds a fresh ListMessage, so no state carries over from earlier reads.
        CardRecord.ListMessage listMessage = new CardRecord.ListMessage();
        listMessage.readFields(this.parser, jsonReader, this.statusCodeSource);
        return listMessage;
    }
}
