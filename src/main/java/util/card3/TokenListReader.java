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
    private Gson adapterContext;
    private StatusCodeSource readerSettings;
    private FieldWriter writerSettings;

    public TokenListReader(Gson adapterContext, StatusCodeSource readerSettings, FieldWriter writerSettings) {
        this.adapterContext = adapterContext;
        this.readerSettings = readerSettings;
        this.writerSettings = writerSettings;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        CardActivator2.ProtoMessage protoMessage = (CardActivator2.ProtoMessage) obj;
        protoMessage.writeTo(this.adapterContext, writer, this.writerSettings);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        CardActivator2.ProtoMessage protoMessage = new CardActivator2.ProtoMessage();
        protoMessage.readFrom(this.adapterContext, reader, this.readerSettings);
        return protoMessage;
    }
}
