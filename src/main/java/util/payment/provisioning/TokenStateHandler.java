package util.payment.provisioning;

import java.io.IOException;

import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import util.crypto.ValueCodec;
import util.json.JsonReader2;
import util.json.JsonWriter2;
import util.json.ProtoFieldType;
import util.tokenization.BaseCodec;
import util.tokenization.JsonParser2;

/**
 * Codec for PaymentProfile.PushConfig. Serialisation is delegated to the model with the parser and
 * writers held here.
 */
public final class TokenStateHandler extends BaseCodec implements ValueCodec {
  private JsonParser2 parser;
  private StatusCodeSource statusCodeSource;
  private FieldWriter fieldWriter;

  public TokenStateHandler(JsonParser2 parser, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
    this.parser = parser;
    this.statusCodeSource = statusCodeSource;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter2 out, Object value) throws IOException {
    // Null is written as JSON null, matching the null returned by read.
    if (value == null) {
      out.nullValue();
      return;
    } 

    // Any other value type throws ClassCastException.
    PaymentProfile.PushConfig model = (PaymentProfile.PushConfig)(PaymentProfile.PushConfig)value;
    model.writeTo(parser, out, fieldWriter);    
  }

  @Override
  public final Object read(JsonReader2 in) throws IOException {
    // The null token is skipped so that the following value is read next.
    if (in.peek() == ProtoFieldType.NULL) {
      in.skipValue();
      return null;
    } 

    PaymentProfile.PushConfig model = new PaymentProfile.PushConfig();
    model.readFrom(parser, in, statusCodeSource);
    return model;
  }
}
