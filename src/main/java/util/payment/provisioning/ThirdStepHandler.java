/*
 * Converts PaymentProfile.CardDetails2 values to and from Gson stream JSON. A null value travels
 * as a JSON null in both directions, and any other value is handled by its own writeTo and
 * readFields methods with the collaborators held here.
 */
package util.payment.provisioning;

import java.io.IOException;

import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import util.crypto.ValueCodec;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

public final class ThirdStepHandler extends TypeAdapter implements ValueCodec {
  /**
   * These are only forwarded: the parser and field writer go to writeTo, and the parser and status
   * code source go to readFields.
   */
  private Gson parser;
  private StatusCodeSource statusCodeSource;
  private FieldWriter fieldWriter;

  public ThirdStepHandler(Gson parser, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
    this.parser = parser;
    this.statusCodeSource = statusCodeSource;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    } 

    // This nested type writes through writeTo, not write, so its method names differ from
    // CardRecord's.
    PaymentProfile.CardDetails2 model = (PaymentProfile.CardDetails2)value;
    model.writeTo(parser, out, fieldWriter);    
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    // The null token is consumed, leaving the reader after the value.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } 

    // The model starts empty, and readFields fills it while consuming the JSON value.
    PaymentProfile.CardDetails2 model = new PaymentProfile.CardDetails2();
    model.readFields(parser, in, statusCodeSource);
    return model;
  }
}
