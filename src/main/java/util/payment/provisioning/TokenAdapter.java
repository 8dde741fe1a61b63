/*
 * Bridges Gson's TypeAdapter API to CardRecord.ListMessage, which serializes itself: write hands
 * the message the Gson instance and the FieldWriter, and read builds a new message and lets it
 * read itself with the StatusCodeSource. The three collaborators are set once at construction and
 * reused on every call.
 */
package util.payment.provisioning;

import java.io.IOException;
import util.payment.wallet.crypto.FieldAdapter;
import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class TokenAdapter extends TypeAdapter implements FieldAdapter {
    private FieldWriter fieldWriter;
    private Gson parser;
    private StatusCodeSource statusCodeSource;

    public TokenAdapter(Gson parser2, StatusCodeSource tagHandler2, FieldWriter fieldWriter2) {
        this.parser = parser2;
        this.statusCodeSource = tagHandler2;
        this.fieldWriter = fieldWriter2;
    }

    /**
     * The cast fails with ClassCastException for any non-null object that is not a
     * CardRecord.ListMessage.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null object is written as a JSON null instead of being handed to write.
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            ((CardRecord.ListMessage) obj).write(this.parser, jsonWriter, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null yields null, and skipValue consumes the null token so the reader moves past
        // it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        CardRecord.ListMessage listMessage = new CardRecord.ListMessage();
        listMessage.read(this.parser, jsonReader, this.statusCodeSource);
        return listMessage;
    }
}
