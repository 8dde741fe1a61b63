/*
 * Selects tokens and reads claims from them. Each byte array is turned into text and wrapped in an
 * e, and claim names and separators are built at run time by decodeChars from data, key and a
 * per-call char. findValid filters a token list by device, an optional sdk value and expiry, while
 * decodeString reads a single claim without any checks. decodeChars serializes on CharCipher.lock
 * because its loop counter is the static CharCipher.index.
 */
package util.decode;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Date;

import util.cipher.tables.CharCipher;
import util.q.a.b.e;

public final class StringDecoder {
   private static int inputState;
   private static int textState = 1;
   /**
    * Both key and data are public and mutable; changing either changes every string decodeChars
    * produces.
    */
   public static long key = 3751717507063306533L;
   public static char[] data = {};

   /**
    * Returns true when BuildConstants(0L) on the parsed token reports false, and false when it
    * reports true.
    */
   public static boolean isInvalid(byte[] token) {
      String t = new String(token);
      e tokens = new e(t);
      if (!tokens.BuildConstants(0L)) {
         int i = textState + 93;
         inputState = i % 128;
         return true;
      }
      int i = textState + 71;
      inputState = i % 128;
      if (i % 2 != 0) {
         ((StringDecoder) null).superHashCode();
         throw null;
      }
      return false;
   }

   // Returns the first token whose decoded claim list contains deviceId, whose second claim
   // equals sdk when sdk is given, and which is not due to expire within the next minute.
   public static byte[] findValid(byte[][] tokens, String deviceId, String sdk) {
      for (byte[] token : tokens) {
         e parsed = new e(new String(token));
         // The length, offset and char for the claim name are computed from platform calls on each
         // iteration, then decoded into obj[0].
         int length = 4 - (byte) KeyEvent.getModifierMetaStateMask();
         float minVolume = AudioTrack.getMinVolume();
         int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
         long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
         char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 40095);
         Object[] obj = new Object[1];
         decodeChars(length, offset, c, obj);
         // A token whose claim comes back null is skipped with no further checks.
         String tst = parsed.getClient(((String) obj[0]).intern()).TapAndPay();
         if (tst != null) {
            int i = inputState + 19;
            textState = i % 128;
            // Both branches decode a separator and keep the token only if deviceId is one of the
            // pieces of the claim split by it; which branch runs depends only on the counter's
            // parity.
            if (i % 2 == 0) {
               int sepLength = Color.argb(1, 0, 1, 1) * 0;
               int sepOffset = Gravity.getAbsoluteGravity(0, 1) + 5;
               long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
               char sepChar = (char) (1 / (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
               obj = new Object[1];
               decodeChars(sepLength, sepOffset, sepChar, obj);
               // String.split treats the decoded separator as a regular expression, and contains
               // uses equals, so the device match is exact and case-sensitive.
               if (!Arrays.asList(tst.split(((String) obj[0]).intern())).contains(deviceId)) {
                  continue;
               }
            } else {
               int sepLength = Color.argb(0, 0, 0, 0) + 1;
               int sepOffset = Gravity.getAbsoluteGravity(0, 0) + 5;
               long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
               char sepChar = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
               obj = new Object[1];
               decodeChars(sepLength, sepOffset, sepChar, obj);
               if (!Arrays.asList(tst.split(((String) obj[0]).intern())).contains(deviceId)) {
                  continue;
               }
            }
            // When sdk is null the second claim is not compared at all.
            if (sdk != null) {
               int i1 = inputState + 89;
               textState = i1 % 128;
               obj = new Object[1];
               decodeChars(2 - TextUtils.indexOf("", '0'), 6 - (ViewConfiguration.getEdgeSlop() >> 16), (char) Drawable.resolveOpacity(0, 0), obj);
               if (!sdk.equals(parsed.getClient(((String) obj[0]).intern()).TapAndPay())) {
                  continue;
               }
            }
            Date date = parsed.TapAndPay$CardNetwork();
            long presentTime = (new Date()).getTime();
            Date nextCalendar = new Date(presentTime + 60000L);
            // A token with no expiry date is accepted. Example: with an expiry 30 s from now, the
            // date is before now plus 60000 ms, so the token is skipped; with an expiry 2 min from
            // now it is returned.
            if (date == null || !date.before(nextCalendar)) {
               return token;
            }
         }
      }

      // Reached when the array is empty or no token passes every check.
      return null;
   }

   /**
    * Returns one decoded claim from the token as is, with none of findValid's device, sdk or
    * expiry checks.
    */
   public static String decodeString(byte[] token) {
      e tokens = new e(new String(token));
      Object[] obj = new Object[1];
      decodeChars(4 + ((byte)KeyEvent.getModifierMetaStateMask()), 6 + (ViewConfiguration.getEdgeSlop() >> 16), (char) KeyEvent.getDeadChar(0, 0), obj);
      String result = tokens.getClient(((String)obj[0]).intern()).TapAndPay();
      int i = inputState + 7;
      textState = i % 128;
      return result;
   }

   /**
    * Puts the result in array[0] instead of returning it. Output char i is data[offset + i] XOR (i
    * * key) XOR c, cut to 16 bits. If offset + length exceeds data.length, it throws
    * ArrayIndexOutOfBoundsException.
    */
   private static void decodeChars(final int length, final int offset, final char c, final Object[] array) {
      // The lock is needed because CharCipher.index is a static loop variable shared with other
      // code.
      synchronized (CharCipher.lock) {
         final char[] decodedChars = new char[length];
         for (CharCipher.index = 0; CharCipher.index < length; ++CharCipher.index) {
            decodedChars[CharCipher.index] = (char)(data[CharCipher.index + offset] ^ CharCipher.index * key ^ c);
         }
         array[0] = new String(decodedChars);
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
