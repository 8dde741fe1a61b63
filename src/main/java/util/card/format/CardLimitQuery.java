package util.card.format;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

import util.card.cipher.DigraphState;
import util.http.KeyMaterial;
import util.http.RequestException;
import util.http.HttpRequest.ActivationMethod;
import util.card3.BaseCardRequest;
import util.card3.CardData;

public class CardLimitQuery extends BaseCardRequest {
   public static char[] digraphTable;
   public static char digraphWidth;
   private static int stateB;
   private static final String getCardLimits;
   private static final String secondText;
   private static final String thirdText;
   private static int stateA;
   private final CardLimits limits;

   static {
      stateA = 1;
      initCipherTables();
      int firstLength = View.combineMeasuredStates(0, 0) + 25;
      byte firstShift = (byte) (23 - TextUtils.lastIndexOf("", '0', 0));
      Object[] firstResult = new Object[1];
      decode(firstLength, firstShift,
            "",
            firstResult);
      getCardLimits = ((String) firstResult[0]).intern();
      float complexToFloat = TypedValue.complexToFloat(0);
      int secondLength = 40 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      byte secondShift = (byte) (43 - Drawable.resolveOpacity(0, 0));
      Object[] secondResult = new Object[1];
      decode(secondLength, secondShift,
            "",
            secondResult);
      secondText = ((String) secondResult[0]).intern();
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int thirdLength = 21 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      byte thirdShift = (byte) (12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
      Object[] thirdResult = new Object[1];
      decode(thirdLength, thirdShift,
            "",
            thirdResult);
      thirdText = ((String) thirdResult[0]).intern();
      int next = stateB + 93;
      stateA = next % 128;
      int parity = next % 2;
   }

   public CardLimitQuery(String name, CardLimits limits) {
      super(name, limits);
      this.limits = limits;
   }

   @Override
   public final String describe(CardData data) {
      int next = stateA + 37;
      stateB = next % 128;
      int parity = next % 2;
      Object[] args = new Object[2];
      CardLimits cardLimits = (CardLimits) data;
      int length = 40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      byte shift = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 42);
      Object[] decoded = new Object[1];
      decode(length, shift,
            "",
            decoded);
      String format = ((String) decoded[0]).intern();
      args[0] = cardLimits.getWeeklyLimit();
      args[1] = cardLimits.getDailyLimit();
      String result = String.format(format, args);
      int after = stateA + 87;
      stateB = after % 128;
      int afterParity = after % 2;
      return result;
   }

   @Override
   public final ActivationMethod getMethod() {
      int next = stateA + 27;
      stateB = next % 128;
      int parity = next % 2;
      ActivationMethod method = ActivationMethod.STANDARD;
      int after = stateB + 49;
      stateA = after % 128;
      int afterParity = after % 2;
      return method;
   }

   @Override
   public final String format() {
      int next = stateB + 33;
      stateA = next % 128;
      Object decoded;
      if ((next % 2 == 0 ? 82 : 12) != 82) {
         long uptimeMillis = SystemClock.uptimeMillis();
         int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20;
         byte shift = (byte) ((android.os.Process.myPid() >> 22) + 12);
         Object[] result = new Object[1];
         decode(length, shift,
               "",
               result);
         decoded = result[0];
      } else {
         long uptimeMillis = SystemClock.uptimeMillis();
         int length = 86 / (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
         byte shift = (byte) (15 / (android.os.Process.myPid() % 29));
         Object[] result = new Object[1];
         decode(length, shift,
               "",
               result);
         decoded = result[0];
      }
      return ((String) decoded).intern();
   }

   public final CardIdHolder requestNewCardId() throws RequestException, JSONException {
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      int length = 26 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
      byte shift = (byte) (24 - (android.os.Process.myTid() >> 22));
      Object[] result = new Object[1];
      decode(length, shift,
            "",
            result);
      String body = String.format(((String) result[0]).intern(), limits.getReasonCode());
      JSONObject object = new JSONObject(body);
      request.setBody(object.toString());
      KeyMaterial response = execute();
      CardIdHolder holder = parseAs(new String(response.getBody()), CardIdHolder.class);
      int next = stateA + 85;
      stateB = next % 128;
      if ((next % 2 == 0 ? 0 : 1) != 0) {
         ((CardLimitQuery) null).superHashCode();
         throw null;
      }
      return holder;
   }

   // Decodes an obfuscated string with a digraph table; the result is stored in out[0].
   private static void decode(int length, byte shift, String encoded, Object[] out) {
      char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      String decoded;
      synchronized (DigraphState.lock) {
         char[] table = CardLimitQuery.digraphTable;
         char width = CardLimitQuery.digraphWidth;
         char[] output = new char[length];
         int pairedLength;
         if (length % 2 != 0) {
            pairedLength = length - 1;
            output[pairedLength] = (char) (input[pairedLength] - shift);
         } else {
            pairedLength = length;
         }
         if (pairedLength > 1) {
            DigraphState.index = 0;
            while (DigraphState.index < pairedLength) {
               DigraphState.first = input[DigraphState.index];
               DigraphState.second = input[DigraphState.index + 1];
               if (DigraphState.first == DigraphState.second) {
                  output[DigraphState.index] = (char) (DigraphState.first - shift);
                  output[DigraphState.index + 1] = (char) (DigraphState.second - shift);
               } else {
                  DigraphState.firstRow = DigraphState.first / width;
                  DigraphState.firstColumn = DigraphState.first % width;
                  DigraphState.secondRow = DigraphState.second / width;
                  DigraphState.secondColumn = DigraphState.second % width;
                  if (DigraphState.firstColumn == DigraphState.secondColumn) {
                     DigraphState.firstRow = (DigraphState.firstRow + width - 1) % width;
                     DigraphState.secondRow = (DigraphState.secondRow + width - 1) % width;
                     int firstIndex = DigraphState.firstRow * width + DigraphState.firstColumn;
                     int secondIndex = DigraphState.secondRow * width + DigraphState.secondColumn;
                     output[DigraphState.index] = table[firstIndex];
                     output[DigraphState.index + 1] = table[secondIndex];
                  } else if (DigraphState.firstRow == DigraphState.secondRow) {
                     DigraphState.firstColumn = (DigraphState.firstColumn + width - 1) % width;
                     DigraphState.secondColumn = (DigraphState.secondColumn + width - 1) % width;
                     int firstIndex = DigraphState.firstRow * width + DigraphState.firstColumn;
                     int secondIndex = DigraphState.secondRow * width + DigraphState.secondColumn;
                     output[DigraphState.index] = table[firstIndex];
                     output[DigraphState.index + 1] = table[secondIndex];
                  } else {
                     int firstIndex = DigraphState.firstRow * width + DigraphState.secondColumn;
                     int secondIndex = DigraphState.secondRow * width + DigraphState.firstColumn;
                     output[DigraphState.index] = table[firstIndex];
                     output[DigraphState.index + 1] = table[secondIndex];
                  }
               }
               DigraphState.index += 2;
            }
         }
         for (int position = 0; position < length; position++) {
            output[position] ^= 0x359a;
         }
         decoded = new String(output);
      }
      out[0] = decoded;
   }

   static void initCipherTables() {
      digraphTable = new char[]{};
      digraphWidth = '\u0005';
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
