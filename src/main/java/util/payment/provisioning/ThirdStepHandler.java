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
 * Codec for PaymentProfile.CardDetails2. The model does the field work with the parser and writers
 * given at construction.
 */
public final class ThirdStepHandler extends BaseCodec implements ValueCodec {
  private JsonParser2 parser;
  private StatusCodeSource statusCodeSource;
  private FieldWriter fieldWriter;

  public ThirdStepHandler(JsonParser2 parser, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
    this.parser = parser;
    this.statusCodeSource = statusCodeSource;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter2 out, Object value) throws IOException {
    // Null is written as JSON null and read back as null.
    if (value == null) {
      out.nullValue();
      return;
    } 

    // Passing another type throws ClassCastException rather than writing partial output.
    PaymentProfile.CardDetails2 model = (PaymentProfile.CardDetails2)(PaymentProfile.CardDetails2)value;
    model.writeTo(parser, out, fieldWriter);    
  }

  @Override
  public final Object read(JsonReader2 in) throws IOException {
    // The null token is skipped so the stream stays aligned for the caller.
    if (in.peek() == ProtoFieldType.NULL) {
      in.skipValue();
      return null;
    } 

    PaymentProfile.CardDetails2 model = new PaymentProfile.CardDetails2();
    model.readFrom(parser, in, statusCodeSource);
    return model;
  }
}
