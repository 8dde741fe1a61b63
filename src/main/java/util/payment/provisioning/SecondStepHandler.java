/*
 * Converts CardRecord.FlagMessage values to and from Gson stream JSON. A null value travels as a
 * JSON null in both directions, and any other value writes or reads itself using the collaborators
 * passed to the constructor.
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

public final class SecondStepHandler extends TypeAdapter implements ValueCodec {
  /**
   * These are only forwarded: the parser and field writer go to write, and the parser and status
   * code source go to read.
   */
  private Gson parser;
  private StatusCodeSource statusCodeSource;
  private FieldWriter fieldWriter;

  public SecondStepHandler(Gson parser, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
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

    // Anything but a FlagMessage here fails the cast with ClassCastException.
    CardRecord.FlagMessage model = (CardRecord.FlagMessage) value;
    model.write(parser, out, fieldWriter);
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    // The null token is consumed so the reader stays aligned with the stream before null is
    // returned.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } 

    // The message is built empty, then filled by its own read.
    CardRecord.FlagMessage model = new CardRecord.FlagMessage();
    model.read(parser, in, statusCodeSource);
    return model;
  }
}
