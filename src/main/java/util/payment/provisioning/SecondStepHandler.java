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
 * Codec for CardRecord.FlagMessage. The model serialises itself; this class only handles null and
 * passes the shared parser and writers through.
 */
public final class SecondStepHandler extends BaseCodec implements ValueCodec {
  private JsonParser2 parser;
  private StatusCodeSource statusCodeSource;
  private FieldWriter fieldWriter;

  public SecondStepHandler(JsonParser2 parser, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
    this.parser = parser;
    this.statusCodeSource = statusCodeSource;
    this.fieldWriter = fieldWriter;
  }

  @Override
  public final void write(JsonWriter2 out, Object value) throws IOException {
    // Writing JSON null keeps null symmetric with read.
    if (value == null) {
      out.nullValue();
      return;
    } 

    // A value of any other type throws ClassCastException.
    CardRecord.FlagMessage model = (CardRecord.FlagMessage)(CardRecord.FlagMessage)value;
    model.writeTo(parser, out, fieldWriter);    
  }

  @Override
  public final Object read(JsonReader2 in) throws IOException {
    // The null token must be consumed, or the next read would see it again.
    if (in.peek() == ProtoFieldType.NULL) {
      in.skipValue();
      return null;
    } 

    CardRecord.FlagMessage model = new CardRecord.FlagMessage();
    model.readFrom(parser, in, statusCodeSource);
    return model;
  }
}
