/*
 * Converts CardRecord values to and from Gson stream JSON. A null value travels as a JSON null in
 * both directions, and any other value writes or reads itself through the parser, field writer and
 * status code source held here.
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

/**
 * Adapts CardRecord to the JSON codec. The parser, status source and field writer are passed
 * unchanged to the record's own write and read.
 */
public final class FirstStepHandler extends TypeAdapter implements ValueCodec {
  private Gson parser;
  private StatusCodeSource statusCodeSource;
  private FieldWriter fieldWriter;

  public FirstStepHandler(Gson parser, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
    this.parser = parser;
    this.statusCodeSource = statusCodeSource;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    // A null value becomes a JSON null literal, so the cast below only sees non-null objects; a
    // value of any class other than CardRecord fails that cast with ClassCastException.
    if (value == null) {
      out.nullValue();
      return;
    } 

    CardRecord model = (CardRecord) value;
    model.write(parser, out, fieldWriter);
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    // Skipping the null token moves the reader past it before null is returned, so the next read
    // starts at the following value.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } 

    // A fresh empty record is filled in place by its own read, which consumes the whole JSON
    // value.
    CardRecord model = new CardRecord();
    model.read(parser, in, statusCodeSource);
    return model;
  }
}
