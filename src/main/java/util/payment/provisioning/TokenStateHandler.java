/*
 * Converts PaymentProfile.PushConfig values to and from Gson stream JSON. A null value travels as
 * a JSON null in both directions, and any other value is serialized or filled by its own writeTo
 * and readFields methods, using the parser, field writer and status code source held here.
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

public final class TokenStateHandler extends TypeAdapter implements ValueCodec {
  /**
   * These are only forwarded: the parser and field writer go to writeTo, and the parser and status
   * code source go to readFields.
   */
  private Gson parser;
  private StatusCodeSource statusCodeSource;
  private FieldWriter fieldWriter;

  public TokenStateHandler(Gson parser, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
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

    // A non-PushConfig value fails this cast with ClassCastException.
    PaymentProfile.PushConfig model = (PaymentProfile.PushConfig)value;
    model.writeTo(parser, out, fieldWriter);    
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    // The null token is skipped so the reader advances past it.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } 

    PaymentProfile.PushConfig model = new PaymentProfile.PushConfig();
    model.readFields(parser, in, statusCodeSource);
    return model;
  }
}
