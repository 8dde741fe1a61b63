/*
 * Holds shared string keys for error-message bundle extras and email data.
 */
package ar.com.evsania.android.Utils;

public class Constants {
	public static final String BUNDLE_ERROR_MSG = "Mensaje de error";
	public static final String BUNDLE_ERROR_ICON = "changeIcon";
	
	public static final String DATA_KEY_EMAIL="claveMail";
}
