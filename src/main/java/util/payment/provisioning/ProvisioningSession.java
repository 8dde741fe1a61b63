package util.payment.provisioning;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.d1.core.D1Core;

import java.nio.charset.StandardCharsets;

import util.card4.CardDigitizer;
import util.card4.SecureStoreException;
import util.codec2.StringCodec;
import util.card.cipher.DigraphState;

public final class ProvisioningSession {
   private static int cursor;
   public static char[] keyTable;
   public static char keyWidth;
   private static final String cardDigitizedTag;
   private static ProvisioningSession instance;
   private static int seed;
   private CardDigitizer digitizer = null;

   static {
      seed = 1;
      keyTable = new char[]{};
      keyWidth = '\u0004';
      int length = 64 - TextUtils.indexOf("", "", 0);
      long uptimeMillis = SystemClock.uptimeMillis();
      byte shift = (byte) (12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
      Object[] result = new Object[1];
      unscramble(length, shift,
            "",
            result);
      cardDigitizedTag = ((String) result[0]).intern();
      instance = null;
      int next = cursor + 51;
      seed = next % 128;
      int parity = next % 2;
   }

   private ProvisioningSession() throws D1CException {
      Context applicationContext = D1Core.getApplicationContext();
      if (applicationContext != null) {
         try {
            char marker = CardDigitizer.key2;
            int length = 64 - View.getDefaultSize(0, 0);
            byte shift = (byte) (11 - (ViewConfiguration.getLongPressTimeout() >> 16));
            Object[] result = new Object[1];
            unscramble(length, shift,
                  "",
                  result);
            String alias = ((String) result[0]).intern();
            this.digitizer = new CardDigitizer(applicationContext, alias);
         } catch (SecureStoreException e) {
            throw D1CException.from(e);
         }
      }
   }

   public static synchronized ProvisioningSession getInstance() throws D1CException {
      int next = cursor + 77;
      seed = next % 128;
      int parity = next % 2;
      if (ProvisioningSession.instance == null) {
         ProvisioningSession.instance = new ProvisioningSession();
      }
      ProvisioningSession instance = ProvisioningSession.instance;
      int after = cursor + 91;
      seed = after % 128;
      int afterParity = after % 2;
      return instance;
   }

   public final synchronized void sendCallback(String key, String payload) throws D1CException {
      if ((payload != null ? 57 : 95) != 95) {
         int next = cursor + 35;
         seed = next % 128;
         int parity = next % 2;
         try {
            this.digitizer.write(computeVersion(key), payload.getBytes(StandardCharsets.UTF_8));
         } catch (SecureStoreException e) {
            throw D1CException.from(e);
         }
      }
      int after = seed + 51;
      cursor = after % 128;
      if (after % 2 != 0) {}
   }

   private static String computeVersion(String value) {
      int next = seed + 43;
      cursor = next % 128;
      int parity = next % 2;
      if ((TextUtils.isEmpty(value) ? 1 : 0) != 1) {
         return StringCodec.fromBytesLatin1(value.getBytes(StandardCharsets.UTF_8));
      }
      int after = cursor + 35;
      seed = after % 128;
      int afterParity = after % 2;
      return null;
   }

   // Digraph substitution over keyTable (keyWidth columns), then XOR with a fixed mask.
   private static void unscramble(int length, byte shift, String encoded, Object[] result) {
      char[] source = encoded.toCharArray();
      String decoded;
      synchronized (DigraphState.lock) {
         char[] keyTable = ProvisioningSession.keyTable;
         char keyWidth = ProvisioningSession.keyWidth;
         char[] output = new char[length];
         int pairedLength;
         if (length % 2 != 0) {
            pairedLength = length - 1;
            output[pairedLength] = (char) (source[pairedLength] - shift);
         } else {
            pairedLength = length;
         }
         if (pairedLength > 1) {
            DigraphState.index = 0;
            while (DigraphState.index < pairedLength) {
               DigraphState.first = source[DigraphState.index];
               DigraphState.second = source[DigraphState.index + 1];
               if (DigraphState.first == DigraphState.second) {
                  output[DigraphState.index] = (char) (DigraphState.first - shift);
                  output[DigraphState.index + 1] = (char) (DigraphState.second - shift);
               } else {
                  DigraphState.firstRow = DigraphState.first / keyWidth;
                  DigraphState.firstColumn = DigraphState.first % keyWidth;
                  DigraphState.secondRow = DigraphState.second / keyWidth;
                  DigraphState.secondColumn = DigraphState.second % keyWidth;
                  if (DigraphState.firstColumn == DigraphState.secondColumn) {
                     DigraphState.firstRow = (DigraphState.firstRow + keyWidth - 1) % keyWidth;
                     DigraphState.secondRow = (DigraphState.secondRow + keyWidth - 1)
                           % keyWidth;
                     int firstPosition = DigraphState.firstRow * keyWidth + DigraphState.firstColumn;
                     int secondPosition = DigraphState.secondRow * keyWidth + DigraphState.secondColumn;
                     output[DigraphState.index] = keyTable[firstPosition];
                     output[DigraphState.index + 1] = keyTable[secondPosition];
                  } else if (DigraphState.firstRow == DigraphState.secondRow) {
                     DigraphState.firstColumn = (DigraphState.firstColumn + keyWidth - 1) % keyWidth;
                     DigraphState.secondColumn = (DigraphState.secondColumn + keyWidth - 1) % keyWidth;
                     int firstPosition = DigraphState.firstRow * keyWidth + DigraphState.firstColumn;
                     int secondPosition = DigraphState.secondRow * keyWidth + DigraphState.secondColumn;
                     output[DigraphState.index] = keyTable[firstPosition];
                     output[DigraphState.index + 1] = keyTable[secondPosition];
                  } else {
                     int firstPosition = DigraphState.firstRow * keyWidth + DigraphState.secondColumn;
                     int secondPosition = DigraphState.secondRow * keyWidth + DigraphState.firstColumn;
                     output[DigraphState.index] = keyTable[firstPosition];
                     output[DigraphState.index + 1] = keyTable[secondPosition];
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
      result[0] = decoded;
   }
}
