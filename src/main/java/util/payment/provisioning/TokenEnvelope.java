/*
 * Serializes and deserializes a tree of records with Gson's streaming API. A TokenEnvelope holds a
 * RequestorRecord and a PayloadRecord. A RequestorRecord holds two CardRecords, a CardRecord holds
 * four ModelValues, and a ModelValue wraps a nullable Long. Each writeTo opens a JSON object and
 * writes every field under a numeric name id through FieldWriter, using the adapter that
 * AdapterResolver returns, then closes the object. Each readFrom turns incoming names into ids
 * through StatusCodeSource, reads known fields with Gson's adapter for their type, clears a field
 * on JSON null and skips anything else. The setters also step static counters.
 */
package util.payment.provisioning;

import java.io.IOException;

import util.payment.provisioning.adapter.AdapterResolver;
import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public class TokenEnvelope {
   /**
    * Static counters shared by every instance of this class. The setters overwrite them, and
    * neither writeTo nor readFrom reads them.
    */
   private static int cursor;
   private static int seed = 1;
   private PayloadRecord payload;
   private RequestorRecord requestor;

   // The counter arithmetic in the setters only updates the static counters.
   public final void setRequestor(RequestorRecord requestor) {
      // Each step is an addition written with bit operations: mixed plus carry equals seed + 0x5d.
      // With seed 1, next is 94, so cursor becomes 94.
      int seed = TokenEnvelope.seed;
      int mixed = seed ^ 0x5d;
      int carry = (seed & 0x5d) << 1;
      int next = (mixed & carry) + (mixed | carry);
      cursor = next % 128;
      if (next % 2 != 0) {}
      this.requestor = requestor;
      // masked plus combined equals seed + 0x29, so cursor ends as (seed + 41) % 128, which is 42
      // when seed is 1. This replaces the value set above.
      int masked = seed & 0x29;
      int combined = -(-(seed ^ 0x29 | masked));
      int sum = (masked ^ combined) + ((masked & combined) << 1);
      cursor = sum % 128;
      int parity = sum % 2;
   }

   public final void setPayload(PayloadRecord payload) {
      int cursor = TokenEnvelope.cursor;
      // next is cursor + 0x77 in bit form, and sum below works out to cursor + 0x6b. With cursor
      // 0, seed becomes 119 and then 107.
      int masked = cursor & 0x77;
      int next = (~masked & (cursor | 0x77)) + (masked << 1);
      seed = next % 128;
      if (next % 2 == 0) {}
      this.payload = payload;
      int mixed = cursor ^ 0x6b;
      int shifted = (cursor & 0x6b | mixed) << 1;
      int negated = -mixed;
      int sum = (shifted ^ negated) + ((negated & shifted) << 1);
      seed = sum % 128;
      int parity = sum % 2;
   }

   public final void writeTo(Gson parser, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
      writer.beginObject();
      // Always true: every field is written, null values included.
      if ((Object) this != this.requestor) {
         // The requestor is written first under name id 8, then the payload under 12. The adapter
         // is resolved from both the declared class and the current value, so resolve is called
         // even when the field is null.
         fieldWriter.writeName(writer, 8);
         Class<RequestorRecord> type = RequestorRecord.class;
         RequestorRecord requestor = this.requestor;
         AdapterResolver.resolve(parser, type, requestor).write(writer, requestor);
      }

      if ((Object) this != this.payload) {
         fieldWriter.writeName(writer, 12);
         Class<PayloadRecord> type = PayloadRecord.class;
         PayloadRecord payload = this.payload;
         AdapterResolver.resolve(parser, type, payload).write(writer, payload);
      }

      writer.endObject();
   }

   public final void readFrom(Gson parser, JsonReader reader, StatusCodeSource statusSource) throws IOException {
      // Fields may arrive in any order. Each name becomes an id through statusSource, and peek
      // runs before any read so the null test sees the value token.
      reader.beginObject();
      while (reader.hasNext()) {
         int field = statusSource.resolveStatus(reader);
         int present;
         if (reader.peek() != JsonToken.NULL) {
            present = 1;
         } else {
            present = 0;
         }
         // Id 24 fills payload and id 28 fills requestor. Any other id has its value consumed by
         // skipValue, so the loop can move on to the next entry.
         if (field != 24) {
            if (field != 28) {
               reader.skipValue();
               continue;
            }
            if (present != 0) {
               this.requestor = parser.getAdapter(RequestorRecord.class).read(reader);
               continue;
            }
            this.requestor = null;
         } else {
            if (present != 0) {
               this.payload = parser.getAdapter(PayloadRecord.class).read(reader);
               continue;
            }
            this.payload = null;
         }
         // Reached only for a JSON null. The field was cleared above, and nextNull consumes the
         // null token. The non-null paths leave the token to the adapter and use continue to skip
         // this call.
         reader.nextNull();
      }
      reader.endObject();
   }

   public static class ModelValue {
      private static int cursor;
      private static int seed = 1;
      private Long value;

      public final void setValue(Long value) {
         // seed is never reassigned in this class, so next is always 22 and flag is 1. The branch
         // below is therefore not taken, and cursor becomes 22.
         int next = seed + 21;
         cursor = next % 128;
         int flag = next % 2 != 0 ? 0 : 1;
         this.value = value;
         if (flag != 1) {
            ((ModelValue) null).superHashCode();
            throw null;
         }
      }

      public final void writeTo(Gson parser, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
         writer.beginObject();
         // Writes a single field under name id 3. readFrom accepts the value only under id 26.
         if ((Object) this != this.value) {
            fieldWriter.writeName(writer, 3);
            Class<Long> type = Long.class;
            Long value = this.value;
            AdapterResolver.resolve(parser, type, value).write(writer, value);
         }

         writer.endObject();
      }

      public final void readFrom(Gson parser, JsonReader reader, StatusCodeSource statusSource) throws IOException {
         reader.beginObject();
         while (reader.hasNext()) {
            int field = statusSource.resolveStatus(reader);
            int present = reader.peek() != JsonToken.NULL ? 1 : 0;
            if (field != 26) {
               reader.skipValue();
               continue;
            }
            if (present != 0) {
               this.value = parser.getAdapter(Long.class).read(reader);
               continue;
            }
            this.value = null;
            reader.nextNull();
         }
         reader.endObject();
      }

      /**
       * Returns Object's hashCode for this instance.
       */
      private int superHashCode() {
         return super.hashCode();
      }
   }

   public static class CardRecord {
      private static int cursor;
      private static int seed = 1;
      private ModelValue tpcResult;
      private ModelValue token;
      private ModelValue device;
      private ModelValue platformType;

      public final void setTpcResult(ModelValue tpcResult) {
         int cursor = CardRecord.cursor;
         // (cursor & 0x64) + (cursor | 0x64) is cursor + 100, and ~sum + 2 * sum is sum - 1. So
         // seed becomes (cursor + 99) % 128, which is 99 when cursor is 0.
         int sum = (cursor & 0x64) + (cursor | 0x64);
         int next = ~sum + ((sum & ~0) << 1);
         seed = next % 128;
         if (next % 2 == 0) {}
         this.tpcResult = tpcResult;
      }

      public final void setDevice(ModelValue device) {
         int seed = CardRecord.seed;
         // sum is seed + 69, so with seed 1 cursor becomes 70. total below is that value + 101,
         // giving 171, and seed becomes 43.
         int masked = seed & 0x45;
         int combined = seed | 0x45;
         int sum = (masked & combined) + (combined | masked);
         int next = sum % 128;
         cursor = next;
         int parity = sum % 2;
         this.device = device;
         int bits = next & 0x65;
         int shifted = (next ^ 0x65 | bits) << 1;
         int negated = -((next | 0x65) & ~bits);
         int total = (shifted ^ negated) + ((shifted & negated) << 1);
         CardRecord.seed = total % 128;
         int totalParity = total % 2;
      }

      public final void setToken(ModelValue token) {
         int cursor = CardRecord.cursor;
         // next works out to cursor + 63 and after to cursor + 119. Only the second value remains
         // in seed, so with cursor 0 seed ends at 119.
         int next = (cursor ^ 0x40) + ((cursor & 0x40) << 1) - 1;
         seed = next % 128;
         int parity = next % 2;
         this.token = token;
         int after = cursor + 120 - 1;
         seed = after % 128;
         int afterParity = after % 2;
      }

      public final void setPlatformType(ModelValue platformType) {
         int cursor = CardRecord.cursor;
         int masked = cursor & 0x5d;
         // masked plus the OR term is cursor + 93, and after is cursor + 117. seed keeps the
         // latter.
         int next = masked + (cursor ^ 0x5d | masked);
         seed = next % 128;
         int parity = next % 2;
         this.platformType = platformType;
         int after = (cursor ^ 0x75) + ((cursor & 0x75) << 1);
         seed = after % 128;
         int afterParity = after % 2;
      }

      public final void writeTo(Gson parser, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
         writer.beginObject();
         // Write order is tpcResult, device, token, platformType, under name ids 13, 9, 4 and 7.
         if ((Object) this != this.tpcResult) {
            fieldWriter.writeName(writer, 13);
            Class<ModelValue> type = ModelValue.class;
            ModelValue tpcResult = this.tpcResult;
            AdapterResolver.resolve(parser, type, tpcResult).write(writer, tpcResult);
         }

         if ((Object) this != this.device) {
            fieldWriter.writeName(writer, 9);
            Class<ModelValue> type = ModelValue.class;
            ModelValue device = this.device;
            AdapterResolver.resolve(parser, type, device).write(writer, device);
         }

         if ((Object) this != this.token) {
            fieldWriter.writeName(writer, 4);
            Class<ModelValue> type = ModelValue.class;
            ModelValue token = this.token;
            AdapterResolver.resolve(parser, type, token).write(writer, token);
         }

         if ((Object) this != this.platformType) {
            fieldWriter.writeName(writer, 7);
            Class<ModelValue> type = ModelValue.class;
            ModelValue platformType = this.platformType;
            AdapterResolver.resolve(parser, type, platformType).write(writer, platformType);
         }

         writer.endObject();
      }

      public final void readFrom(Gson parser, JsonReader reader, StatusCodeSource statusSource) throws IOException {
         reader.beginObject();
         while (reader.hasNext()) {
            int field = statusSource.resolveStatus(reader);
            int present;
            if (reader.peek() != JsonToken.NULL) {
               present = 1;
            } else {
               present = 0;
            }
            // Id 3 maps to token, 4 to tpcResult, 19 to platformType and 30 to device. Every other
            // id is skipped.
            if (field != 3) {
               if (field != 4) {
                  if (field != 19) {
                     if (field != 30) {
                        reader.skipValue();
                        continue;
                     }
                     if (present != 0) {
                        this.device = parser.getAdapter(ModelValue.class).read(reader);
                        continue;
                     }
                     this.device = null;
                  } else {
                     if (present != 0) {
                        this.platformType = parser.getAdapter(ModelValue.class).read(reader);
                        continue;
                     }
                     this.platformType = null;
                  }
               } else {
                  if (present != 0) {
                     this.tpcResult = parser.getAdapter(ModelValue.class).read(reader);
                     continue;
                  }
                  this.tpcResult = null;
               }
            } else {
               if (present != 0) {
                  this.token = parser.getAdapter(ModelValue.class).read(reader);
                  continue;
               }
               this.token = null;
            }
            reader.nextNull();
         }
         reader.endObject();
      }
   }

   public static class RequestorRecord {
      private static int cursor;
      private static int seed = 1;
      private CardRecord primaryCard;
      private CardRecord secondaryCard;

      public final void setPrimaryCard(CardRecord primaryCard) {
         int cursor = RequestorRecord.cursor;
         int masked = cursor & 0x65;
         // next is cursor + 101, which is odd when cursor is even. For example, cursor 0 gives 101
         // and branch 7. seed then ends as cursor + 113.
         int next = masked + (cursor ^ 0x65 | masked);
         seed = next % 128;
         int branch = next % 2 == 0 ? 50 : 7;
         this.primaryCard = primaryCard;
         if (branch == 50) {
            ((RequestorRecord) null).superHashCode();
            throw null;
         }
         int bits = cursor & 0x71;
         int combined = cursor ^ 0x71 | bits;
         int after = ((bits | combined) << 1) - (bits ^ combined);
         seed = after % 128;
         int afterParity = after % 2;
      }

      public final void setSecondaryCard(CardRecord secondaryCard) {
         int seed = RequestorRecord.seed;
         // The first expression reduces to seed + 93 and after to seed + 95, so with seed 1 cursor
         // ends at 96.
         int next = (seed & 0x5d) - ~-(-(seed | 0x5d)) - 1;
         cursor = next % 128;
         int parity = next % 2;
         this.secondaryCard = secondaryCard;
         int after = seed + 96 - 1;
         cursor = after % 128;
         int afterParity = after % 2;
      }

      public final void writeTo(Gson parser, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
         writer.beginObject();
         if ((Object) this != this.primaryCard) {
            // primaryCard is written under name id 1, then secondaryCard under 25.
            fieldWriter.writeName(writer, 1);
            Class<CardRecord> type = CardRecord.class;
            CardRecord primaryCard = this.primaryCard;
            AdapterResolver.resolve(parser, type, primaryCard).write(writer, primaryCard);
         }

         if ((Object) this != this.secondaryCard) {
            fieldWriter.writeName(writer, 25);
            Class<CardRecord> type = CardRecord.class;
            CardRecord secondaryCard = this.secondaryCard;
            AdapterResolver.resolve(parser, type, secondaryCard).write(writer, secondaryCard);
         }

         writer.endObject();
      }

      public final void readFrom(Gson parser, JsonReader reader, StatusCodeSource statusSource) throws IOException {
         reader.beginObject();
         while (reader.hasNext()) {
            int field = statusSource.resolveStatus(reader);
            int present;
            if (reader.peek() != JsonToken.NULL) {
               present = 1;
            } else {
               present = 0;
            }
            // Id 10 fills primaryCard and id 1 fills secondaryCard. Any other id has its value
            // skipped.
            if (field != 1) {
               if (field != 10) {
                  reader.skipValue();
                  continue;
               }
               if (present != 0) {
                  this.primaryCard = parser.getAdapter(CardRecord.class).read(reader);
                  continue;
               }
               this.primaryCard = null;
            } else {
               if (present != 0) {
                  this.secondaryCard = parser.getAdapter(CardRecord.class).read(reader);
                  continue;
               }
               this.secondaryCard = null;
            }
            reader.nextNull();
         }
         reader.endObject();
      }

      /**
       * Returns Object's hashCode for this instance.
       */
      private int superHashCode() {
         return super.hashCode();
      }
   }
}
