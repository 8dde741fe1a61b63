/*
 * Holds two nested messages, a string list and five Boolean flags, and converts them to and from
 * JSON through Gson streaming, naming each field by a numeric index. Every accessor first updates
 * two static counters that are shared by all instances of its class, so whether a call returns or
 * throws depends on every earlier accessor call. A few accessors throw a NullPointerException on
 * one counter parity. write emits one object through FieldWriter, and read walks one object, using
 * StatusCodeSource to turn each name into an index before it assigns, clears or skips the value.
 * The nested ListMessage and FlagMessage repeat this scheme with their own counters.
 */
package util.payment.provisioning;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;
import util.crypto.ConverterFactory;
import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;

public class CardRecord {
  // Counters stepped by every accessor; some accessors throw on a given counter parity.
  private static int inputIndex = 0;
  /**
   * Both counters are static, so they are shared by all CardRecord instances and start at 0 and 1.
   * Each accessor overwrites them with a value from 0 to 127.
   */
  private static int selectIndex = 1;
  private FlagMessage ad;
  private ListMessage followList;
  private Boolean grabitems;
  private Boolean playType;
  private List<String> entries;
  private Boolean extraFlag;
  private Boolean detClick;
  private Boolean securityEvent;

  public final FlagMessage getAd() {
    int seed = selectIndex;
    // XOR plus the doubled AND is plain addition, so sum is seed + 26, and next works out to sum -
    // 1. From the starting selectIndex of 1: sum is 27, next is 26, and inputIndex becomes 26.
    int sum = (seed ^ 26) + ((seed & 26) << 1);
    int next = ~sum + ((sum & ~0) << 1);
    int index = next % 128;
    inputIndex = index;
    int parity = next % 2;
    FlagMessage value = ad;
    int low = index & 85;
    int high = index | 85;
    // Because (a & b) + (a | b) equals a + b, step is index + 85. With index 26 this gives 111,
    // which becomes the new selectIndex.
    int step = (low & high) + (high | low);
    selectIndex = step % 128;
    int stepParity = step % 2;
    return value;
  }

  public final void setAd(FlagMessage ad) {
    int seed = selectIndex;
    int doubled = (seed | 5) << 1;
    int negated = -(~seed & 5 | seed & ~5);
    int sum = (doubled ^ negated) + ((negated & doubled) << 1);
    int index = sum % 128;
    inputIndex = index;
    int parity = sum % 2;
    this.ad = ad;
    int step = ((index | 47) << 1) - (index ^ 47);
    selectIndex = step % 128;
    int stepParity = step % 2;
  }

  public final ListMessage getFollowList() {
    int seed = inputIndex;
    int common = seed & 109;
    int rest = ~common & (seed | 109);
    int doubled = common << 1;
    int sum = (rest & doubled) + (doubled | rest);
    selectIndex = sum % 128;
    int parity = sum % 2;
    ListMessage value = followList;
    // Here sum is seed + 109 and step is seed + 11, so the throw below happens exactly when
    // inputIndex is odd. With inputIndex 0, step is 11 and the field is returned. With inputIndex
    // 1, step is 12 and the call throws.
    int step = seed + 12 - 0 - 1;
    selectIndex = step % 128;
    // Fails with a NullPointerException when the step is even.
    if (step % 2 == 0) {
      ((CardRecord) null).superHashCode();
      throw null;
    }
    return value;
  }

  public final void setFollowList(ListMessage followList) {
    int seed = selectIndex;
    // These steps add up to inputIndex = (selectIndex + 73) % 128.
    int mixed = seed & ~73 | ~seed & 73;
    int carry = -(-((seed & 73) << 1));
    int sum = (mixed & carry) + (carry | mixed);
    inputIndex = sum % 128;
    int parity = sum % 2;
    this.followList = followList;
  }

  public final List<String> getEntries() {
    int seed = inputIndex;
    int common = seed & 21;
    int sum = common + (seed ^ 21 | common);
    selectIndex = sum % 128;
    int parity = sum % 2;
    List<String> value = this.entries;
    int mixed = seed & ~33 | ~seed & 33;
    int carry = -(-((seed & 33) << 1));
    int step = (mixed & carry) + (carry | mixed);
    selectIndex = step % 128;
    int stepParity = step % 2;
    return value;
  }

  public final void setEntries(List<String> list) {
    int seed = inputIndex;
    int sum = (seed & ~79 | ~seed & 79) + ((seed & 79) << 1);
    selectIndex = sum % 128;
    int parity = sum % 2;
    this.entries = list;
  }

  public final Boolean getGrabitems() {
    int seed = selectIndex;
    int mixed = seed ^ 11;
    int carry = (seed & 11) << 1;
    int sum = (mixed ^ carry) + ((carry & mixed) << 1);
    int index = sum % 128;
    inputIndex = index;
    int parity = sum % 2;
    Boolean bool = this.grabitems;
    int common = index & 125;
    int step = ((index ^ 125 | common) << 1) - ~(-((index | 125) & ~common)) - 1;
    selectIndex = step % 128;
    int stepParity = step % 2;
    return bool;
  }

  public final void setGrabitems(Boolean bool) {
    int seed = inputIndex;
    int sum = seed + 52 + 0 - 1;
    selectIndex = sum % 128;
    int parity = sum % 2;
    this.grabitems = bool;
    int mixed = ((seed | 70) << 1) - (seed ^ 70);
    int step = ((mixed | -1) << 1) - ~mixed;
    selectIndex = step % 128;
    int stepParity = step % 2;
  }

  public final Boolean getExtraFlag() {
    int seed = selectIndex;
    int common = seed & 33;
    int rest = -(-(seed ^ 33 | common));
    int sum = (common & rest) + (rest | common);
    int index = sum % 128;
    inputIndex = index;
    int parity = sum % 2;
    Boolean bool = this.extraFlag;
    int mixed = (index ^ 100) + ((index & 100) << 1);
    int step = ((mixed | -1) << 1) - ~mixed;
    selectIndex = step % 128;
    int stepParity = step % 2;
    return bool;
  }

  public final void setExtraFlag(Boolean bool) {
    int seed = selectIndex;
    int doubled = (seed ^ 33 | seed & 33) << 1;
    int negated = -(~seed & 33 | seed & ~33);
    // doubled plus negated reduces to seed + 33. With selectIndex 1, sum is 34 and the call
    // returns normally. With selectIndex 2, sum is 35 and the call throws, but only after
    // extraFlag has already been assigned, so the new value stays stored.
    int sum = ((doubled | negated) << 1) - (negated ^ doubled);
    inputIndex = sum % 128;
    boolean odd = sum % 2 != 0;
    this.extraFlag = bool;
    // Fails with a NullPointerException when the sum is odd.
    if (odd) {
      ((CardRecord) null).superHashCode();
      throw null;
    }
  }

  public final Boolean getPlayType() {
    int seed = selectIndex;
    // This gives inputIndex = (selectIndex + 37) % 128, and after it step is index + 75.
    int sum = (seed ^ 38) + ((seed & 38) << 1) - 1;
    int index = sum % 128;
    inputIndex = index;
    int parity = sum % 2;
    Boolean bool = this.playType;
    int mixed = index ^ 75;
    int carry = -(-((index & 75) << 1));
    int step = (mixed ^ carry) + ((carry & mixed) << 1);
    selectIndex = step % 128;
    int stepParity = step % 2;
    return bool;
  }

  public final void setPlayType(Boolean bool) {
    int seed = inputIndex;
    int sum = seed + 72 + 0 - 1;
    selectIndex = sum % 128;
    int parity = sum % 2;
    this.playType = bool;
    int common = seed & 103;
    int rest = -(-(seed ^ 103 | common));
    int step = ((common | rest) << 1) - (common ^ rest);
    selectIndex = step % 128;
    int stepParity = step % 2;
  }

  public final Boolean getSecurityEvent() {
    int sum = selectIndex + 98;
    // (x & ~0) + (x | -1) is x - 1, so inputIndex becomes (selectIndex + 97) % 128. This getter
    // does not set selectIndex.
    int step = (sum & ~0) + (sum | -1);
    inputIndex = step % 128;
    int parity = step % 2;
    return this.securityEvent;
  }

  public final void setSecurityEvent(Boolean bool) {
    int seed = inputIndex;
    int sum = ((seed | 99) << 1) - (seed ^ 99);
    selectIndex = sum % 128;
    int parity = sum % 2;
    this.securityEvent = bool;
    int mixed = (seed & 96) + (seed | 96);
    int step = ((mixed | -1) << 1) - ~mixed;
    selectIndex = step % 128;
    int stepParity = step % 2;
  }

  public final Boolean getDetClick() {
    int seed = inputIndex;
    int either = seed | 45;
    int sum = (either << 1) - (either & ~(seed & 45));
    selectIndex = sum % 128;
    int parity = sum % 2;
    Boolean bool = this.detClick;
    int step = ((seed ^ 59 | seed & 59) << 1) - ~(-(~seed & 59 | seed & ~59)) - 1;
    selectIndex = step % 128;
    int stepParity = step % 2;
    return bool;
  }

  public final void setDetClick(Boolean bool) {
    int sum = selectIndex + 124;
    // As in getSecurityEvent, next is selectIndex + 123, and step then adds 53 to the reduced
    // index.
    int next = (sum & ~0) + (sum | -1);
    int index = next % 128;
    inputIndex = index;
    int parity = next % 2;
    this.detClick = bool;
    int step = (index & 53) + (index | 53);
    selectIndex = step % 128;
    int stepParity = step % 2;
  }

  // Writes every field under its numeric name index.
  public final void write(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
    // This is paired with endObject at the end, and every field write has to stay between
    // the two.
    jsonWriter.beginObject();
    // None of these fields can hold a reference to this record, so every identity test passes. All
    // eight names are written, null fields included, and the block order fixes the order of names
    // in the output.
    if ((Object) this != this.ad) {
      fieldWriter.writeName(jsonWriter, 23);
      FlagMessage adValue = this.ad;
      // The converter comes from ConverterFactory, based on the declared class and the current
      // value, rather than from gson.getAdapter directly.
      ConverterFactory.adapterFor(gson, FlagMessage.class, adValue).write(jsonWriter, adValue);
    }
    if ((Object) this != this.followList) {
      fieldWriter.writeName(jsonWriter, 0);
      ListMessage listValue = this.followList;
      ConverterFactory.adapterFor(gson, ListMessage.class, listValue).write(jsonWriter, listValue);
    }
    if (this != this.entries) {
      fieldWriter.writeName(jsonWriter, 29);
      List<String> entriesValue = this.entries;
      // The list type is taken from a StringListSerializer token, which read also uses for
      // entries.
      ConverterFactory.adapterFor(gson, new StringListSerializer().getType(), entriesValue).write(jsonWriter, entriesValue);
    }
    if ((Object) this != this.grabitems) {
      fieldWriter.writeName(jsonWriter, 5);
      // JsonWriter.value(Boolean) writes a JSON null when the field is null.
      jsonWriter.value(this.grabitems);
    }
    if ((Object) this != this.extraFlag) {
      fieldWriter.writeName(jsonWriter, 1);
      jsonWriter.value(this.extraFlag);
    }
    if ((Object) this != this.playType) {
      fieldWriter.writeName(jsonWriter, 24);
      jsonWriter.value(this.playType);
    }
    if ((Object) this != this.securityEvent) {
      fieldWriter.writeName(jsonWriter, 18);
      jsonWriter.value(this.securityEvent);
    }
    if ((Object) this != this.detClick) {
      fieldWriter.writeName(jsonWriter, 22);
      jsonWriter.value(this.detClick);
    }
    jsonWriter.endObject();
  }

  // Reads fields by numeric name index; unknown indices are skipped.
  public final void read(Gson gson, JsonReader jsonReader, StatusCodeSource fieldReader) throws IOException {
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      // The name is consumed here, so the peek on the next line sees the value's first token.
      int fieldIndex = fieldReader.resolveStatus(jsonReader);
      // The value counts as absent when peek() returns JsonToken.NULL, and an absent value
      // clears the field to null.
      boolean present = jsonReader.peek() != JsonToken.NULL;
      // In this chain, 14 is grabitems, 32 is securityEvent, 16 is entries and 17 is followList.
      // The switch handles 9 to 12.
      if (fieldIndex != 14) {
        if (fieldIndex != 32) {
          if (fieldIndex != 16) {
            if (fieldIndex != 17) {
              // Indices 9 to 12 share one switch. break leaves only the switch, so a cleared field
              // still reaches nextNull(), while continue restarts the loop.
              switch (fieldIndex) {
                case 9:
                  if (present) {
                    this.ad = gson.getAdapter(FlagMessage.class).read(jsonReader);
                    continue;
                  }
                  this.ad = null;
                  break;
                case 10:
                  if (present) {
                    this.extraFlag = gson.getAdapter(Boolean.class).read(jsonReader);
                    continue;
                  }
                  this.extraFlag = null;
                  break;
                case 11:
                  if (present) {
                    this.playType = gson.getAdapter(Boolean.class).read(jsonReader);
                    continue;
                  }
                  this.playType = null;
                  break;
                case 12:
                  if (present) {
                    this.detClick = gson.getAdapter(Boolean.class).read(jsonReader);
                    continue;
                  }
                  this.detClick = null;
                  break;
                default:
                  // For an unknown index, skipValue() handles the value and the loop goes on without
                  // calling nextNull().
                  jsonReader.skipValue();
                  continue;
              }
            } else if (present) {
              this.followList = gson.getAdapter(ListMessage.class).read(jsonReader);
              continue;
            } else {
              this.followList = null;
            }
          } else if (present) {
            // A new StringListSerializer token is built on each read to give Gson the List<String>
            // type.
            this.entries = gson.getAdapter(new StringListSerializer()).read(jsonReader);
            continue;
          } else {
            this.entries = null;
          }
        } else if (present) {
          this.securityEvent = gson.getAdapter(Boolean.class).read(jsonReader);
          continue;
        } else {
          this.securityEvent = null;
        }
      } else if (present) {
        this.grabitems = gson.getAdapter(Boolean.class).read(jsonReader);
        continue;
      } else {
        this.grabitems = null;
      }
      // Only the clearing branches reach this line. It consumes the JSON null token that peek saw.
      // Without it, the next resolveStatus call would start on that null instead of on a name.
      jsonReader.nextNull();
    }
    jsonReader.endObject();
  }

  /**
   * Nested message holding two string lists. Its static counters are separate from CardRecord's.
   */
  public static class ListMessage {
    private static int inputIndex = 0;
    private static int selectIndex = 1;
    private List<String> listAd;
    private List<String> footerAd;

    public final List<String> getFooterAd() {
      int seed = inputIndex;
      int either = seed | 85;
      int doubled = either << 1;
      int negated = -(~(seed & 85) & either);
      // sum reduces to seed + 85 and throws before the field is read when inputIndex is odd. From
      // the starting inputIndex of 0: sum is 85, which is odd, so the call goes on. index becomes
      // 85 + 38 = 123, step is 122, and inputIndex is left at 122.
      int sum = (doubled ^ negated) + ((negated & doubled) << 1);
      int index = sum % 128;
      selectIndex = index;
      // Fails with a NullPointerException when the sum is even.
      if (sum % 2 == 0) {
        ((ListMessage) null).superHashCode();
        throw null;
      }
      List<String> value = this.footerAd;
      index += 38;
      int step = index - 0 - 1;
      inputIndex = step % 128;
      int stepParity = step % 2;
      return value;
    }

    public final void setFooterAd(List<String> list) {
      // This sets selectIndex to (inputIndex + 77) % 128 and touches nothing else.
      int sum = inputIndex + 78 - 1;
      selectIndex = sum % 128;
      int parity = sum % 2;
      this.footerAd = list;
    }

    public final List<String> getListAd() {
      // inputIndex becomes (selectIndex + 97) % 128, and step is then that value plus 21.
      int sum = selectIndex + 98 + 0 - 1;
      int index = sum % 128;
      inputIndex = index;
      int parity = sum % 2;
      List<String> value = this.listAd;
      int mixed = (index & 22) + (index | 22);
      int step = (mixed & ~0) + (mixed | -1);
      selectIndex = step % 128;
      int stepParity = step % 2;
      return value;
    }

    public final void setListAd(List<String> list) {
      int seed = inputIndex;
      int sum = (seed ^ 61) + ((seed & 61) << 1);
      selectIndex = sum % 128;
      int parity = sum % 2;
      this.listAd = list;
    }

    public final void write(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
      jsonWriter.beginObject();
      if (this != this.footerAd) {
        // On write, footerAd is index 14 and listAd is index 6.
        fieldWriter.writeName(jsonWriter, 14);
        // Each list keeps its own token class, matching read: footerAd uses StringListAdapter and
        // listAd uses StringListSerializer.
        StringListAdapter footerType = new StringListAdapter();
        List<String> footerValue = this.footerAd;
        ConverterFactory.adapterFor(gson, footerType.getType(), footerValue).write(jsonWriter, footerValue);
      }
      if (this != this.listAd) {
        fieldWriter.writeName(jsonWriter, 6);
        StringListSerializer listType = new StringListSerializer();
        List<String> listValue = this.listAd;
        ConverterFactory.adapterFor(gson, listType.getType(), listValue).write(jsonWriter, listValue);
      }
      jsonWriter.endObject();
    }

    public final void read(Gson gson, JsonReader jsonReader, StatusCodeSource fieldReader) throws IOException {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        int fieldIndex = fieldReader.resolveStatus(jsonReader);
        boolean present = jsonReader.peek() != JsonToken.NULL;
        // On read, 5 is footerAd and 22 is listAd. Any other index is skipped.
        if (fieldIndex != 5) {
          if (fieldIndex != 22) {
            jsonReader.skipValue();
            continue;
          } else if (present) {
            this.listAd = gson.getAdapter(new StringListSerializer()).read(jsonReader);
            continue;
          } else {
            this.listAd = null;
          }
        } else if (present) {
          this.footerAd = gson.getAdapter(new StringListAdapter()).read(jsonReader);
          continue;
        } else {
          this.footerAd = null;
        }
        // This consumes the null token for whichever list was just cleared.
        jsonReader.nextNull();
      }
      jsonReader.endObject();
    }

    private int superHashCode() {
      return super.hashCode();
    }
  }

  /**
   * Nested message holding three Boolean flags, with its own pair of static counters.
   */
  public static class FlagMessage {
    private static int inputIndex = 0;
    private static int selectIndex = 1;
    private Boolean messagetype;
    private Boolean startId;
    private Boolean flagmap;

    public final Boolean getStartId() {
      int seed = selectIndex;
      // The first inputIndex value, seed + 101, is overwritten a few lines later by step = seed +
      // 121. Starting from selectIndex 1, inputIndex ends at 122.
      int sum = ((seed | 102) << 1) - (seed ^ 102) + 0 - 1;
      inputIndex = sum % 128;
      int parity = sum % 2;
      Boolean bool = this.startId;
      int either = seed | 121;
      int step = (either << 1) - (~(seed & 121) & either);
      inputIndex = step % 128;
      int stepParity = step % 2;
      return bool;
    }

    public final void setStartId(Boolean bool) {
      int seed = inputIndex;
      int doubled = (seed | 33) << 1;
      int negated = -(seed ^ 33);
      // sum is seed + 33 and step is index + 1. So setStartId leaves selectIndex at (inputIndex +
      // 33) % 128 and inputIndex one higher.
      int sum = ((doubled | negated) << 1) - (negated ^ doubled);
      int index = sum % 128;
      selectIndex = index;
      int parity = sum % 2;
      this.startId = bool;
      int common = index & 1;
      int rest = -(-(index ^ 1 | common));
      int step = (common & rest) + (common | rest);
      inputIndex = step % 128;
      int stepParity = step % 2;
    }

    public final Boolean getFlagmap() {
      int seed = selectIndex;
      int mixed = seed ^ 29;
      int carry = (seed & 29) << 1;
      // sum is seed + 29, and step is index + 117.
      int sum = ((mixed | carry) << 1) - (carry ^ mixed);
      int index = sum % 128;
      inputIndex = index;
      int parity = sum % 2;
      Boolean bool = this.flagmap;
      int step = (index & 117) + (index | 117);
      selectIndex = step % 128;
      int stepParity = step % 2;
      return bool;
    }

    public final void setFlagmap(Boolean bool) {
      int seed = selectIndex;
      // inputIndex becomes (selectIndex + 95) % 128, and step adds 89 to that.
      int sum = (seed & 95) + (seed | 95);
      int index = sum % 128;
      inputIndex = index;
      int parity = sum % 2;
      this.flagmap = bool;
      int common = index & 89;
      int step = ((index | 89) & ~common) + (common << 1);
      selectIndex = step % 128;
      int stepParity = step % 2;
    }

    public final Boolean getMessagetype() {
      int seed = inputIndex;
      int common = seed & 5;
      int either = -(-(seed | 5));
      // Only selectIndex changes, to (inputIndex + 5) % 128.
      int sum = (common ^ either) + ((either & common) << 1);
      selectIndex = sum % 128;
      int parity = sum % 2;
      return this.messagetype;
    }

    public final void setMessagetype(Boolean bool) {
      int seed = inputIndex;
      int doubled = (seed ^ 85 | seed & 85) << 1;
      int negated = -(~seed & 85 | seed & ~85);
      // sum is seed + 85, and step is index + 105, so the call throws when index is even. From
      // inputIndex 0: index is 85, step is 190, which is even, so the call returns normally and
      // leaves inputIndex at 62. messagetype is assigned before the check in either case.
      int sum = (doubled & negated) + (negated | doubled);
      int index = sum % 128;
      selectIndex = index;
      int parity = sum % 2;
      this.messagetype = bool;
      int common = index & 105;
      int either = -(-(index | 105));
      int step = (common & either) + (common | either);
      inputIndex = step % 128;
      // Fails with a NullPointerException when the step is odd.
      if (step % 2 != 0) {
        ((FlagMessage) null).superHashCode();
        throw null;
      }
    }

    public final void write(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
      jsonWriter.beginObject();
      if ((Object) this != this.startId) {
        // On write the indices are 11 for startId, 27 for flagmap and 10 for messagetype. Each
        // value is written with JsonWriter.value(Boolean), so a null field is written as a JSON
        // null.
        fieldWriter.writeName(jsonWriter, 11);
        jsonWriter.value(this.startId);
      }
      if ((Object) this != this.flagmap) {
        fieldWriter.writeName(jsonWriter, 27);
        jsonWriter.value(this.flagmap);
      }
      if ((Object) this != this.messagetype) {
        fieldWriter.writeName(jsonWriter, 10);
        jsonWriter.value(this.messagetype);
      }
      jsonWriter.endObject();
    }

    public final void read(Gson gson, JsonReader jsonReader, StatusCodeSource fieldReader) throws IOException {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        int fieldIndex = fieldReader.resolveStatus(jsonReader);
        boolean present = jsonReader.peek() != JsonToken.NULL;
        // On read, 2 is startId, 13 is messagetype and 23 is flagmap. Any other index is skipped.
        if (fieldIndex != 2) {
          if (fieldIndex != 13) {
            if (fieldIndex != 23) {
              jsonReader.skipValue();
              continue;
            } else if (present) {
              this.flagmap = gson.getAdapter(Boolean.class).read(jsonReader);
              continue;
            } else {
              this.flagmap = null;
            }
          } else if (present) {
            this.messagetype = gson.getAdapter(Boolean.class).read(jsonReader);
            continue;
          } else {
            this.messagetype = null;
          }
        } else if (present) {
          this.startId = gson.getAdapter(Boolean.class).read(jsonReader);
          continue;
        } else {
          this.startId = null;
        }
        jsonReader.nextNull();
      }
      jsonReader.endObject();
    }

    private int superHashCode() {
      return super.hashCode();
    }
  }

  /**
   * Called only through a null reference, so each such call raises a NullPointerException before
   * this body runs, and the throw null that follows it is never reached.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
