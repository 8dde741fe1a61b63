/*
 * Serializes and deserializes JsonModels.Response objects for Gson, with the response doing the
 * field-by-field work itself. Writing passes the stored FieldWriter to toJson. Reading builds an
 * empty Response and passes the stored StatusCodeSource to fromJson.
 */
package util.decode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import util.crypto.ValueCodec;

// Type adapter for JsonModels.Response; null values are written and read as null tokens.
public final class ResponseHandler extends TypeAdapter implements ValueCodec {
   private Gson parser;
   private StatusCodeSource statusCodeSource;
   private FieldWriter fieldWriter;

   public ResponseHandler(Gson parser, StatusCodeSource statusCodeSource, FieldWriter fieldWriter) {
      this.parser = parser;
      this.statusCodeSource = statusCodeSource;
      this.fieldWriter = fieldWriter;
   }

   /**
    * Any non-null value must be a JsonModels.Response; any other type makes the cast throw
    * ClassCastException before anything is written.
    */
   @Override
   public final void write(JsonWriter writer, Object t) throws IOException {
      if(t == null) {
         writer.nullValue();
      } else {
         JsonModels.Response obj = (JsonModels.Response)t;
         obj.toJson(this.parser, writer, this.fieldWriter);
      }

   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if(reader.peek() == JsonToken.NULL) {
         // The null token is consumed so the reader is left just past it for the enclosing read.
         reader.skipValue();
         return null;
      } else {
         // A fresh instance is filled in place by fromJson, so each read returns a new object.
         JsonModels.Response obj = new JsonModels.Response();
         obj.fromJson(this.parser, reader, this.statusCodeSource);
         return obj;
      }
   }

}
