/*
 * Reports whether the device has a usable network connection. isNetworkAvailable gets the
 * ConnectivityManager through a service name that __decodeStr builds at runtime. On API 29 and
 * later it accepts an active network with a cellular, Wi-Fi or Ethernet transport. On older
 * releases it requires the legacy NetworkInfo to be both available and connected. __decodeStr
 * rebuilds a string from the static key arrays and offset fields while holding DecodeState.lock,
 * and keeps its working values in DecodeState's shared fields.
 */
package util.codec3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.codec.decode.DecodeState;

public final class NetworkUtils {

    public static boolean isNetworkAvailable(Context context)
    {

        if (context == null) return false;

        // the service name is stored encoded and decoded at runtime
        Object[] serviceName = new Object[1];
        // Each argument comes from a framework call with a fixed result on empty or zero input.
        // For example, lastIndexOf on an empty string is -1, so lengthSeed is -104 and length in
        // __decodeStr is -104 + 103 = -1, which makes the length come from the key.
        __decodeStr(TextUtils.lastIndexOf("", '0') - 103,
                682366702 - ExpandableListView.getPackedPositionType(0L),
                (byte) (1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())),
                (short) View.combineMeasuredStates(0, 0),
                TextUtils.indexOf("", '0', 0) + 831893390,
                serviceName);

        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(((String) serviceName[0]).intern());


        if (connectivityManager != null) {
            if (
                    (Build.VERSION.SDK_INT >= 29)
            ) {
                NetworkCapabilities capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

                if (capabilities != null) {
                    // A null capabilities object, or one with none of these three transports,
                    // falls through to the final false.
                    if (
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    ) {
                        return true;
                    } else if (
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    ) {
                        return true;
                    } else if (
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        return true;
                    }
                }
            } else {
                // Any exception from the legacy API is swallowed here, and the method then returns
                // false.
                try {
                    NetworkInfo activeNetworkInfo =
                            connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo == null) return false;
                    if (!activeNetworkInfo.isAvailable()) return false;
                    if (!activeNetworkInfo.isConnected()) return false;
                    return true;
                } catch (Exception ignore) {}
            }
        }
        return false;
    }

    /**
     * byteKey takes priority in __decodeStr, and shortKey is only read when byteKey is null.
     */
    public static byte[] byteKey = {-91, 5, 11, -13, 13, -11, 17, -2, -9, 0, -1, 12};

    public static int keyOffset = 103;

    public static short[] shortKey;

    public static int indexOffset = -682366702;

    public static int charOffset = -831893290;

    /**
     * The decoded string is returned through result[0] rather than as a return value.
     */
    private static void __decodeStr(
            int lengthSeed,
            int indexSeed,
            byte xorKey,
            short keyAddend,
            int firstCharSeed,
            Object[] result
    ) {
        String decoded;
        // Holding DecodeState.lock keeps concurrent decodes from interleaving on the shared index,
        // current, previous and counter fields.
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + keyOffset;
            boolean lengthFromKey = length == -1;
            // a length of -1 means the length is read from the key itself
            if (lengthFromKey) {
                if (byteKey != null) {
                    // The length is stored in the key entry at indexOffset + indexSeed, and the
                    // sum with keyOffset is narrowed to byte (or short for shortKey).
                    length = (byte) (byteKey[indexOffset + indexSeed] + keyOffset);
                } else {
                    length = (short) (shortKey[indexOffset + indexSeed] + keyOffset);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // index starts at the last key entry for this string and walks backward. When the
                // length came from the key, the extra 1 keeps the walk from reading the entry that
                // held the length.
                DecodeState.index = indexSeed + length - 2 + indexOffset + (lengthFromKey ? 1 : 0);
                // The first character comes from firstCharSeed plus charOffset, not from the key.
                DecodeState.current = (char) (firstCharSeed + charOffset);
                builder.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;

                DecodeState.counter = 1;
                while (DecodeState.counter < length) {
                    if (byteKey != null) {
                        byte keyByte = byteKey[DecodeState.index--];
                        // Each later character is the previous character plus (key + keyAddend),
                        // narrowed and then XORed with xorKey, so the key stores differences
                        // between neighbouring characters.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (keyByte + keyAddend) ^ xorKey));
                    } else {
                        short keyShort = shortKey[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (keyShort + keyAddend) ^ xorKey));
                    }
                    builder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.counter++;
                }
            }
            decoded = builder.toString();
        }
        result[0] = decoded;
    }

}
