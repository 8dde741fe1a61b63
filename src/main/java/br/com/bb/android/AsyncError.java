/*
 * Lists the error kinds an asynchronous operation can report through AsyncResult.getError, with
 * static helpers that test a given error against one constant. The constants carry no data of
 * their own, so callers branch on identity, either through a helper or through a direct
 * comparison.
 */
package br.com.bb.android;

public enum AsyncError {
	
	NULL_ACTION_CALLBACK, 
	INVALID_SCREEN, 
	UNABLE_TO_RENDER_SCREEN, 
	NETWORK_OUT_OF_RANGE, 
	COULD_NOT_CONNECT_TO_SERVER, 
	INVALID_FORM_DATA, 
	COULD_NOT_INITIATE_CAMERA, 
	SQLITE_STORE, 
	INVALID_PROTOCOL_STRING, 
	COULD_NOT_CREATE_FILE, 
	COULD_NOT_DELETE_FILE, 
	COULD_NOT_OPEN_BROWSER,
	NUMBER_INVALID,
	COULD_NOT_INITIALIZE_PHONE,
	INVALID_NATIVE_APP,
	SERVER_ERROR,
	JSON_MAPPING,
	MESSAGE_ERROR;


	/**
	 * Each helper calls equals on the constant rather than on the argument, so a null error yields
	 * false instead of throwing. Helpers exist for 11 of the 18 constants; the rest need a direct
	 * comparison.
	 */
	public static boolean isCouldNotInitiateCamera(AsyncError error){
		return COULD_NOT_INITIATE_CAMERA.equals(error) ? true :false;
	}

	public static boolean isInvalidScreen(AsyncError error){
		return INVALID_SCREEN.equals(error) ? true :false;
	}

	public static boolean isNetworkOutOfRange(AsyncError error){
		return NETWORK_OUT_OF_RANGE.equals(error) ? true : false;
	}

	public static boolean isCouldNorConnectToServer(AsyncError error){
		return COULD_NOT_CONNECT_TO_SERVER.equals(error) ?true :false;
	}

	public static boolean isInvalidFormData(AsyncError error){
		return INVALID_FORM_DATA.equals(error) ? true : false;
	}

	public static boolean isSqliteStore(AsyncError error){
		return SQLITE_STORE.equals(error) ? true : false;
	}

	public static boolean isCouldNotOpenBrowser(AsyncError error){
		return COULD_NOT_OPEN_BROWSER.equals(error) ? true : false;
	}

	public static boolean isNumberInvalid(AsyncError error) {
		return NUMBER_INVALID.equals(error) ? true : false;
	}

	public static boolean isCould_Not_Initialize_Phone(AsyncError error) {
		return COULD_NOT_INITIALIZE_PHONE.equals(error) ? true : false;
	}

	public static boolean isInvalidNativeApp(AsyncError error){
		return INVALID_NATIVE_APP.equals(error) ? true : false;
	}

	public static boolean isJsonMapping(AsyncError error) {
		return JSON_MAPPING.equals(error) ? true : false;

	}
}
