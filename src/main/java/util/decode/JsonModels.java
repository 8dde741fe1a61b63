package util.decode;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;

/**
 * The JSON models that ResponseHandler adapts, with only the members it calls. No file names a field of
 * Response, so it holds none: it writes an empty object and skips every key it reads.
 */
public final class JsonModels {
   private JsonModels() {
   }

   public static final class Response {

      public final void toJson(Gson parser, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
         writer.beginObject();
         writer.endObject();
      }

      public final void fromJson(Gson parser, JsonReader reader, StatusCodeSource statusCodeSource) throws IOException {
         reader.beginObject();
         while (reader.hasNext()) {
            statusCodeSource.resolveStatus(reader);
            reader.skipValue();
         }
         reader.endObject();
      }
   }
}
