package br.com.bb.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * State of the device's data connection, as the connectivity and telephony services report it.
 */
public class ConnectivityUtil {

	private ConnectivityUtil() {
	}

	/**
	 * True when there is an active network that is connected (or connecting).
	 */
	public static boolean isConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnectedOrConnecting();
	}

	/**
	 * Type name of the active network ("WIFI", "MOBILE", ...), or an empty text with none.
	 */
	public static String getNetworkType(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info == null ? "" : info.getTypeName();
	}

	/**
	 * Name of the mobile operator, or an empty text when the device has no telephony.
	 */
	public static String getCarrier(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (manager == null || manager.getNetworkOperatorName() == null) {
			return "";
		}
		return manager.getNetworkOperatorName();
	}

	@SuppressWarnings("deprecation")
	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
}
