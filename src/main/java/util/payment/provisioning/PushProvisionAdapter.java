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
 * JSON adapter for PaymentProfile.CardGroup. The field writer is used only when writing and the
 * status source only when reading.
 */
public final class PushProvisionAdapter extends TokenAdapterBase implements AdapterFactory {
    private JsonParser2 parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public PushProvisionAdapter(JsonParser2 jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        // Writes JSON null for null. A value that is not a CardGroup throws ClassCastException.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((PaymentProfile.CardGroup) obj).write(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader2 jsonReader2) throws IOException {
        // Skips a NULL token rather than leaving it unread, then returns null.
        if (jsonReader2.peek() == ProtoFieldType.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        PaymentProfile.CardGroup cardGroup = new PaymentProfile.CardGroup();
        cardGroup.read(this.parser, jsonReader2, this.statusCodeSource);
        return cardGroup;
    }
}
