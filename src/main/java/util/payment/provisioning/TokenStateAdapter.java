/*
 * Converts PaymentProfile between objects and JSON for Gson, while its nested CardGroup has its
 * own adapter. write delegates to PaymentProfile.writeTo and read to readFields on a freshly built
 * profile.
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

public final class TokenStateAdapter extends TypeAdapter implements AdapterFactory {
    private Gson parser;
    private StatusCodeSource statusCodeSource;
    private FieldWriter fieldWriter;

    public TokenStateAdapter(Gson jsonParser2, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
        this.parser = jsonParser2;
        this.statusCodeSource = statusCodeSource;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter2, Object obj) throws IOException {
        // Null becomes JSON null; anything else must be a PaymentProfile or the cast throws.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            ((PaymentProfile) obj).writeTo(this.parser, jsonWriter2, this.fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader2) throws IOException {
        // A null token is skipped and null returned, so no empty profile is created for it;
        // otherwise the new profile fills itself from the reader using the StatusCodeSource.
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.skipValue();
            return null;
        }
        PaymentProfile paymentProfile = new PaymentProfile();
        paymentProfile.readFields(this.parser, jsonReader2, this.statusCodeSource);
        return paymentProfile;
    }
}
