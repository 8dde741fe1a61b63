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
 * Adapts CardRecord to the JSON codec. The parser, status source and field writer are passed
 * unchanged to the record's own writeTo and readFrom.
 */
public final class FirstStepHandler extends BaseCodec implements ValueCodec {
  private JsonParser2 parser;
  private StatusCodeSource statusCodeSource;
  private FieldWriter fieldWriter;

  public FirstStepHandler(JsonParser2 parser, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
    this.parser = parser;
    this.statusCodeSource = statusCodeSource;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter2 out, Object value) throws IOException {
    // A null value becomes JSON null, which read turns back into null.
    if (value == null) {
      out.nullValue();
      return;
    } 

    // Any non-CardRecord value fails here with ClassCastException.
    CardRecord model = (CardRecord)(CardRecord)value;
    model.writeTo(parser, out, fieldWriter);    
  }

  @Override
  public final Object read(JsonReader2 in) throws IOException {
    // The null token is skipped before returning so the reader is left on the next value.
    if (in.peek() == ProtoFieldType.NULL) {
      in.skipValue();
      return null;
    } 

    CardRecord model = new CardRecord();
    model.readFrom(parser, in, statusCodeSource);
    return model;
  }
}
