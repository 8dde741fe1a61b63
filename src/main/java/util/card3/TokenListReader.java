/*
 * Gson TypeAdapter that converts CardActivator2.ProtoMessage values to and from JSON by handing
 * the work to the message itself. Writing passes the Gson instance and the FieldWriter to writeTo,
 * and reading builds an empty message and passes the Gson instance and the StatusCodeSource to
 * readFrom.
 */
package util.card3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import util.crypto.ValueCodec;

public final class TokenListReader extends TypeAdapter implements ValueCodec {
    private Gson parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public TokenListReader(Gson parser, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = parser;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null object becomes a JSON null; any other object must be a ProtoMessage or the cast
        // throws ClassCastException.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        CardActivator2.ProtoMessage protoMessage = (CardActivator2.ProtoMessage) obj;
        protoMessage.writeTo(this.parser, writer, this.fieldWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The JSON null is consumed so the reader moves past it, and read returns null, not an
        // empty message.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        CardActivator2.ProtoMessage protoMessage = new CardActivator2.ProtoMessage();
        protoMessage.readFrom(this.parser, reader, this.statusCodeSource);
        return protoMessage;
    }
}
