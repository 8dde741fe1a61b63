/*
 * Activates a card for one issuer record. execute formats a request string from the record,
 * encrypts it through a per-instance SecureTokenClient and sends it as a Base64 body, then
 * decrypts the reply and parses it into a ProtoMessage whose payload goes to the callback as
 * SecretBytes. Text templates and labels come from decodeString, which reads the four rotation
 * keys that initKeys sets first. The static counters are shared by all instances and stored modulo
 * 128. Request ciphertext, response body and decrypted reply are each wiped once the next stage
 * has consumed them.
 */
package util.card3;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import util.crypto.ConverterFactory;
import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import util.crypto.cipher.CipherException;
import android.util.Base64;
import util.codec3.ByteUtils;
import util.codec3.Checks;
import util.codec3.Wipeable;
import util.codec3.ByteArrayAdapters.ByteArrayAdapter;
import util.http.KeyMaterial;
import util.http.RequestException;
import util.http.ResultCallback;
import util.http.HttpRequest.ActivationMethod;
import util.common.model.NameAlias;
import util.crypto.session.SecureTokenClient;
import util.core.strings.StringCipher;

public class CardActivator2 extends BaseCardRequest {
  /**
   * Shared by execute and decryptResponse: the request is encrypted and the reply decrypted
   * through this same instance, and execute resets it afterwards.
   */
  private final SecureTokenClient tokenClient = new SecureTokenClient();
  /**
   * Kept alongside the reference passed to the superclass because execute reads the creator,
   * manifest ids and asset from it directly.
   */
  private final IssuerRecord issuer;

  /**
   * Key words for decodeString's rounds; they start at zero until initKeys fills them, which the
   * static block does before any decodeString call.
   */
  public static char rotationA;
  public static char rotationB;
  public static char rotationC;
  private static int inputCounter;
  public static char rotationD;
  private static final String labelA;
  private static final String labelB;
  private static final String labelC;
  private static final String labelD;
  private static final String labelE;
  /**
   * Starts at 1 while inputCounter starts at 0; each update stores a sum modulo 128, so
   * non-negative sums keep both counters in 0..127.
   */
  private static int selectCounter = 1;

  static {
    initKeys();
    // getPackedPositionGroup(0L) is 0, so lengthA is 24.
    int lengthA = 24 - ExpandableListView.getPackedPositionGroup(0L);
    Object[] resultA = new Object[1];
    decodeString("", lengthA, resultA);
    labelA = ((String) resultA[0]).intern();
    int lengthB = 20 - Color.alpha(0);
    Object[] resultB = new Object[1];
    decodeString("", lengthB, resultB);
    labelB = ((String) resultB[0]).intern();
    // A packed position of 0 denotes a group, for which getPackedPositionChild returns -1, making
    // lengthC 33.
    int lengthC = 32 - ExpandableListView.getPackedPositionChild(0L);
    Object[] resultC = new Object[1];
    decodeString("", lengthC, resultC);
    labelC = ((String) resultC[0]).intern();
    int lengthD = 11 - (android.os.Process.myTid() >> 22);
    Object[] resultD = new Object[1];
    decodeString("", lengthD, resultD);
    labelD = ((String) resultD[0]).intern();
    int lengthE = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    Object[] resultE = new Object[1];
    decodeString("", lengthE, resultE);
    labelE = ((String) resultE[0]).intern();
    int counter = inputCounter + 123;
    selectCounter = counter % 128;
    if (counter % 2 == 0) {
      // This code is never reached.
      ((CardActivator2) null).baseHashCode();
      throw null;
    }
  }

  public CardActivator2(String name, IssuerRecord issuer) {
    super(name, issuer);
    this.issuer = issuer;
  }

  @Override
  protected final String describe(CardData params) {
    int counter = inputCounter + 11;
    selectCounter = counter % 128;
    int parity = counter % 2;
    Object[] args = new Object[2];
    IssuerRecord record = (IssuerRecord) params;
    // lastIndexOf on an empty string finds nothing and returns -1, so the pattern length is 32 -
    // (-1) = 33.
    int formatLength = 32 - TextUtils.lastIndexOf("", '0');
    Object[] format = new Object[1];
    decodeString("", formatLength, format);
    String pattern = ((String) format[0]).intern();
    args[0] = record.getIssuerId();
    args[1] = record.getCreatedBy();
    String result = String.format(pattern, args);
    int next = inputCounter + 51;
    selectCounter = next % 128;
    if (next % 2 == 0) {
      return result;
    } else {
      return result;
    }
  }

  @Override
  protected final ActivationMethod getMethod() {
    int counter = selectCounter + 39;
    inputCounter = counter % 128;
    if (counter % 2 != 0) {
      ActivationMethod method = ActivationMethod.DEFAULT;
      ((CardActivator2) null).baseHashCode();
      throw null;
    } else {
      ActivationMethod method = ActivationMethod.DEFAULT;
      int next = inputCounter + 109;
      selectCounter = next % 128;
      if (next % 2 == 0) {
        return method;
      } else {
        return method;
      }
    }
  }

  /**
   * Reports only through the callback: onSuccess with the payload, or onError for any
   * RequestException, including cipher failures during encryption or decryption.
   */
  public final void execute(ResultCallback<SecretBytes> callback) {
    int counter = selectCounter + 57;
    inputCounter = counter % 128;
    int parity = counter % 2;
    byte[] responseBytes = null;

    try {
      // An empty needle matches at the start index, 0, so the plain-text template keeps 20 chars.
      int plainLength = TextUtils.indexOf("", "", 0, 0) + 20;
      Object[] plainFormat = new Object[1];
      decodeString("", plainLength, plainFormat);
      String plain = String.format(((String) plainFormat[0]).intern(), issuer.getCreatedBy());
      byte[] encrypted;
      try {
        // Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, so the label length is -16777200 +
        // 16777216 = 16.
        int labelLength = -16777200 - Color.rgb(0, 0, 0);
        Object[] label = new Object[1];
        decodeString("", labelLength, label);
        // Binds the plain text to the decoded label and the issuer's manifest ids and asset; a
        // CipherException is rewrapped so callers see one RequestException type.
        encrypted = tokenClient.encrypt(plain, ((String) label[0]).intern(), issuer.getManifestIds(), issuer.getAsset());
      } catch (CipherException e) {
        throw new RequestException(RequestException.ErrorCode.CIPHER_ERROR, e);
      }
      int bodyLength = 24 - TextUtils.indexOf("", "", 0, 0);
      Object[] bodyFormat = new Object[1];
      decodeString("", bodyLength, bodyFormat);
      // Flag 2 is Base64.NO_WRAP, so the ciphertext enters the body as one line without newlines.
      String body = String.format(((String) bodyFormat[0]).intern(), Base64.encodeToString(encrypted, 2));
      request.setBody(body);
      KeyMaterial response = execute();
      // The ciphertext is not needed once the request has been sent, so it is wiped here.
      ByteUtils.wipe(encrypted);
      // The body is turned into text before the response is wiped, because decryptResponse takes a
      // String.
      String responseText = new String(response.getBody(), StandardCharsets.UTF_8);
      response.wipe();
      responseBytes = decryptResponse(responseText);
      // The ByteArrayAdapter lets Gson map the payload field onto byte[].
      ProtoMessage message = new GsonBuilder().registerTypeAdapter(byte[].class, new ByteArrayAdapter()).create()
          .fromJson(new InputStreamReader(new ByteArrayInputStream(responseBytes)), ProtoMessage.class);
      callback.onSuccess(new SecretBytes(message.payloadBytes));
    } catch (RequestException e) {
      callback.onError(e);
      return;
    } finally {
      // Runs on success and on failure alike; the session is reset only after decryptResponse has
      // used it, and responseBytes is still null here if the failure came before decryption.
      tokenClient.reset();
      ByteUtils.wipe(responseBytes);
    }

    counter = inputCounter + 69;
    selectCounter = counter % 128;
    parity = counter % 2;
  }

  /**
   * Parses the reply JSON into Payload, Base64-decodes depResponse with default flags and decrypts
   * it with the client that encrypted the request.
   */
  private byte[] decryptResponse(String response) throws RequestException {
    int counter = inputCounter + 75;
    selectCounter = counter % 128;
    byte[] decrypted;

    // Both branches do the same work; success breaks past the throw, while a CipherException falls
    // through to it as CIPHER_ERROR.
    decrypt: {
      CipherException failure;
      if ((counter % 2 == 0 ? 58 : 88) != 58) {
        byte[] encrypted = Base64.decode(parseAs(response, CardActivator2.Payload.class).depResponse, 0);
        try {
          decrypted = tokenClient.decrypt(encrypted);
          break decrypt;
        } catch (CipherException e) {
          failure = e;
        }
      } else {
        byte[] encrypted = Base64.decode(parseAs(response, CardActivator2.Payload.class).depResponse, 0);
        try {
          decrypted = tokenClient.decrypt(encrypted);
          break decrypt;
        } catch (CipherException e) {
          failure = e;
        }
      }
      throw new RequestException(RequestException.ErrorCode.CIPHER_ERROR, failure);
    }

    int next = selectCounter + 35;
    inputCounter = next % 128;
    int parity = next % 2;
    return decrypted;
  }

  private int baseHashCode() {
    return super.hashCode();
  }

  // Decodes an obfuscated string literal, keeping the first length chars, into out[0].
  private static void decodeString(String encoded, int length, Object[] out) {
      char[] chars;
      if (encoded != null) {
         chars = encoded.toCharArray();
      } else {
         chars = null;
      }

      String decoded;
      // The loop index is the shared StringCipher.position, so the whole pass holds
      // StringCipher.lock; concurrent decodes would otherwise move each other's index.
      synchronized (StringCipher.lock) {
         char[] output = new char[chars.length];
         StringCipher.position = 0;

         // Characters are taken in pairs, so the input length must be even or chars[position + 1]
         // runs out of bounds.
         for (char[] block = new char[2]; StringCipher.position < chars.length; StringCipher.position += 2) {
            block[0] = chars[StringCipher.position];
            block[1] = chars[StringCipher.position + 1];
            int sum = 58224;
            byte round = 0;

            // Sixteen rounds undo the pair, second word then first, each mixing the other word
            // shifted left 4 and right 5 with two rotation keys and the running sum, which starts
            // at 58224 and drops by 40503 per round; the char casts keep each word to 16 bits.
            while (round < 16) {
               block[1] = (char) (block[1] - (block[0] + sum ^ (block[0] << 4) + rotationC ^ (block[0] >>> 5) + rotationD));
               block[0] = (char) (block[0] - ((block[1] << 4) + rotationA ^ block[1] + sum ^ (block[1] >>> 5) + rotationB));
               sum -= 40503;
               ++round;
            }

            output[StringCipher.position] = block[0];
            output[StringCipher.position + 1] = block[1];
         }

         // Keeps only the first length chars, so length must not exceed the decoded array size.
         decoded = new String(output, 0, length);
      }

      out[0] = decoded;
   }

   /**
    * Must run before any decodeString call, since every round reads all four keys.
    */
   static void initKeys() {
       rotationB = '\u2f40';
       rotationC = '\ub26c';
       rotationD = '\uddb4';
       rotationA = '\u66c9';
   }

  /**
   * Holds the decrypted reply's payload; execute wraps payloadBytes in SecretBytes after parsing.
   */
  public static final class ProtoMessage implements Wipeable {
    byte[] payloadBytes;
    private static int inputCounter;
    private static int selectCounter = 1;

    @Override
    public final void wipe() {
      int input = inputCounter;
      int xored = input ^ 67;
      // This equals input + 67; with inputCounter 0 it is 2 * 67 - 67 = 67.
      int next = ((input & 67 | xored) << 1) - ~-xored - 1;
      selectCounter = next % 128;
      int parity = next % 2;
      ByteUtils.wipe(this.payloadBytes);
      int inputAgain = inputCounter;
      int sum = (inputAgain ^ 26) + ((inputAgain & 26) << 1);
      // (sum | -1) << 1 is -2 and -~sum is sum + 1, so last is inputAgain + 25.
      int last = ((sum | 0xffffffff) << 1) - ~sum;
      selectCounter = last % 128;
      int lastParity = last % 2;
   }

    /**
     * Writes one object whose single field is named by nameWriter for index 17, encoding the bytes
     * with the adapter ConverterFactory picks for byte[].
     */
    public final void writeTo(Gson serializer, JsonWriter writer, FieldWriter nameWriter) throws IOException {
      writer.beginObject();
      nameWriter.writeName(writer, 17);
      byte[] payload = this.payloadBytes;
      ConverterFactory.adapterFor(serializer, byte[].class, payload).write(writer, payload);
      writer.endObject();
   }

    public final void readFrom(Gson serializer, JsonReader reader, StatusCodeSource nameReader) throws IOException {
      reader.beginObject();

      // nameReader resolves each field to an index; only index 25 fills payloadBytes, other fields
      // are skipped, a JSON null clears it, and a repeated field keeps the last value.
      while (reader.hasNext()) {
         int fieldIndex = nameReader.resolveStatus(reader);
         byte notNull;
         if (reader.peek() != JsonToken.NULL) {
            notNull = 1;
         } else {
            notNull = 0;
         }

         if (fieldIndex != 25) {
            reader.skipValue();
         } else if (notNull != 0) {
            this.payloadBytes = serializer.getAdapter(byte[].class).read(reader);
         } else {
            this.payloadBytes = null;
            reader.nextNull();
         }
      }

      reader.endObject();
    }
  }

  /**
   * Reply envelope whose depResponse field holds the Base64 ciphertext that decryptResponse
   * decrypts.
   */
  static final class Payload implements Validatable {
    private static int inputCounter;
    private static int selectCounter = 1;
    @NameAlias(label = "depResponse")
    String depResponse;

    @Override
    public final boolean isValid() {
      int select = selectCounter;
      // (a & b) + (a | b) equals a + b, so with the initial selectCounter of 1 the sum is 6.
      int sum = (select & 5) + (select | 5);
      inputCounter = sum % 128;
      int parity = sum % 2;
      int presence = !Checks.isNullOrEmpty(this.depResponse) ? 67 : 12;
      int one = 1;
      if (presence != 67) {
         int input = inputCounter;
         int common = input & 107;
         int merged = -(-(input ^ 107 | common));
         int next = (common & merged) + (merged | common);
         selectCounter = next % 128;
         if ((next % 2 != 0 ? 0 : one) != 0) {
            ((CardActivator2.Payload) null).baseHashCode();
            throw null;
         }
         return false;
      }
      int input = inputCounter;
      int diff = input & ~69 | ~input & 69;
      int carry = -(-((input & 69) << 1));
      // diff is input ^ 69 and carry twice input & 69, so next is input + 69.
      int next = (diff & carry) + (diff | carry);
      selectCounter = next % 128;
      int nextParity = next % 2;
      int last = (input ^ 23) + ((input & 23) << 1);
      selectCounter = last % 128;
      int lastParity = last % 2;
      return true;
    }

    private int baseHashCode() {
      return super.hashCode();
    }
  }
}
