package br.com.bb.android.app.login;

import android.content.Context;
import android.util.Base64;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.login.exceptions.InvalidLoginDataException;
import br.com.bb.android.app.util.Constants;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.connector.Connector;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.servicemanager.ServiceManager;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Static helpers that build and run the login, titularity and logout requests.
 */
public class LoginService {
	
	public static final String PARAMETER_USUARIO_LOGIN = "usuarioLogin";
	
	private static final String PARAMETER_CLAVE_LOGIN="claveLogin";
	
	public static final String PARAMETER_NUMERO_DOCUMENTO = "numeroDocumento";

	public static final String PARAMETER_TIPO_DOCUMENTO = "tipoDocumento";
	
	public final static String TAG = "LoginService";
	
	private static final String PREF_USERDATA_LOGIN = "login";
	
	private static final String CUIL_KEY = "shared_prefs_token_cuil_key"; 

	/**
	 * USUARIO Login Type
	 */
	public final static String USUARIO_LOGIN_TYPE = "USUARIO";
	
	/**
	 * Digits only: non-digit characters are stripped before comparing against these limits.
	 */
	private static final int BRANCH_SIZE_LIMIT = 5;

	private static final int ACCOUNT_SIZE_LIMIT = 12;

	/**
	 * The password must be exactly this many characters.
	 */
	private static final int PASSWORD_SIZE_LIMIT = 8;
	
	/**
	 * RegistrationID to be used in Login requests.
	 */
	public static String REGISTRATION_ID_IN_LOGIN = "";
	
	public static final String URL_SERVICO_SERVICO_LOGIN_LOGOUT = "servico/ServicoLogin/logout";

	/**
	 * Validate if the user account data inserted in login activity is valid or not.
	 * @param clientAccount The user Account data to be validate.
	 * @param passwordAccount The user password.
	 * @throws InvalidLoginDataException if the data are not valid.
	 */
	public static void validateLoginService(ClientAccount clientAccount, 
			final String passwordAccount ) throws InvalidLoginDataException{

		// Null and empty checks use the raw string, but the length limit counts only digits. For
		// example, "12-34" counts as 4 and passes.
		if((clientAccount == null) || (clientAccount.getClientBranch() == null) || (clientAccount.getClientBranch().length() == 0) || (StringUtil.retrieveOnlyNumbers(clientAccount.getClientBranch()).length() > BRANCH_SIZE_LIMIT)){
			throw new InvalidLoginDataException( );
		}

		if((clientAccount.getAccountNumber() == null) || (clientAccount.getAccountNumber().length() == 0) || (StringUtil.retrieveOnlyNumbers(clientAccount.getAccountNumber()).length() > ACCOUNT_SIZE_LIMIT)){
			throw new InvalidLoginDataException();
		}

		// Only a length of exactly 8 passes; the second length test adds nothing to the first.
		if((passwordAccount == null) || (passwordAccount.length() != PASSWORD_SIZE_LIMIT) || (passwordAccount.length() > PASSWORD_SIZE_LIMIT )){
			throw new InvalidLoginDataException() ;
		}

	}

	
	/**
	 * Authenticate the account user on the server.
	 *
	 * @param context the context to be used.
	 * @param clientAccount accountUser info.
	 * @param clave the password (raw)
	 * @return the clientAccount.
	 * @throws JsonParseException
	 * @throws JsonMappingException
	 *
	 */
	public static SegmentedClientAccount accountUserAuthenticate (
			Context context,
			ClientAccount clientAccount,
			String clave
			) throws JsonParseException,
			JsonMappingException,
			NetworkOutOfRangeException,
			CouldNotCreateHttpConnectionToServerException,
			ResponseWithErrorException,
			CouldNotDecompressResponseException,
			MessageErrorException{
		ServerRequest request;

		// The name of the registration-id parameter is read from the app parameter configuration,
		// not a constant.
		request = ServerRequest.createAServerRequest().
				requestingOn(Constants.LOGIN_SERVICE).
				addingParameter(PARAMETER_CLAVE_LOGIN, clave).
				addingParameter(AppParamsConfig.getInstance().getParam(AppParam.PARAM_DEVICE_GCM_REGISTRATION_ID.toString()), REGISTRATION_ID_IN_LOGIN).
				withinContext(context);

		// The document type is sent only when it is not USUARIO.
		addDocumentTypeParameter(request, clientAccount);

		request.addParameterToRequest(PARAMETER_USUARIO_LOGIN, clientAccount.getDocumento());

		ServiceManager<SegmentedClientAccount> serviceManager =
				new ServiceManager<SegmentedClientAccount>(request, new LoginParser(), context, "");
		serviceManager.execute();
		SegmentedClientAccount accountUser = serviceManager.getResult();

		//Guarda o cuilKey nas preferences.
		String cuilKey = accountUser.getmCuilKey();
		// commit writes synchronously on the calling thread. A null cuilKey removes the stored
		// key, because putString with null acts as remove.
		context.getSharedPreferences(PREF_USERDATA_LOGIN, Context.MODE_PRIVATE).edit().putString(CUIL_KEY, cuilKey).commit();

		return accountUser;
	}

	
	/**
	 * call to SPRING login service.
	 * @param context
	 * @param clientAccount
	 * @param clave
	 * @param paramDeeplink
	 * @return
     */
	public static SegmentedClientAccount userAuthenticateSpring (
			Context context,
			ClientAccount clientAccount,
			final String clave, 
			final String paramDeeplink
			) throws JsonParseException,
			JsonMappingException,
			NetworkOutOfRangeException,
			CouldNotCreateHttpConnectionToServerException,
			ResponseWithErrorException,
			CouldNotDecompressResponseException,
			MessageErrorException{
        ServerRequest request;

		// The raw deep link is sent twice: here as j_deeplinks, and Base64-encoded inside the
		// username token.
		request = ServerRequest.createAServerRequest().requestingOn("login").
				addingParameter("password",clave).
				addingParameter("username",generateUserNameToken(clientAccount, context, paramDeeplink)).
				addingParameter("j_deeplinks",paramDeeplink).
				withinContext(context);

		ServiceManager<SegmentedClientAccount> serviceManager = new ServiceManager<SegmentedClientAccount>(request, new LoginParser(), context, "");

		serviceManager.execute();

		return serviceManager.getResult();
	}
	
	/**
	 * Method to generate the user name (token) based on the client account parameters,
	 * for the SPRING login service.
	 * @param clientAccount
	 * @param ctx
	 * @param deeplink 
	 * @return
     */
	public static String generateUserNameToken(ClientAccount clientAccount, Context ctx, String deeplink){
		// Stays empty only if UTF-8 were unsupported, which Java does not allow. A null deeplink
		// throws before this point.
		byte[] deeplinks = new byte[] {};
		try {
			deeplinks = deeplink.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Slash-separated token, e.g. "<tipo>/<documento>/ANDROID/<version>/<deviceId>/deeplink:"
		// for an empty deeplink. Base64.DEFAULT adds line breaks to non-empty output.
		return StringUtil.concat(
				clientAccount.getTipoDocumento(),
				"/",
				clientAccount.getDocumento(),
				"/",
				"ANDROID",
				"/",
				ServerConnector.getVersionNr(ctx),
				"/",
				IDHManager.generateDeviceId(ctx), 
				"/",
				"deeplink:",
				Base64.encodeToString(deeplinks,Base64.DEFAULT));
	}
	
	/**
	 * Add the document type parameter for the login request.
	 * @param serverRequest
	 * @param clientAccount
	 */
	private static void addDocumentTypeParameter(ServerRequest serverRequest, ClientAccount clientAccount) {
		// Compared ignoring case, so "usuario" is also treated as USUARIO.
		if(!USUARIO_LOGIN_TYPE.equalsIgnoreCase(clientAccount.getTipoDocumento())){
			serverRequest.addParameterToRequest(PARAMETER_TIPO_DOCUMENTO, clientAccount.getTipoDocumento());
		}
	}

	
	/**
	 * This method receives a clientAccount object with the 
	 * clientBranch and  accountNumber and the password and interacts with the
	 * server to produce an ArrayList of clientAccount objects that
	 * represents the accounts the client has.
	 * @throws MessageErrorException 
	 */
	public static ArrayList<SegmentedClientAccount> getAccountUsersList(
												Context context, 
												ClientAccount clientAccount,
												final String password) 
			throws NetworkOutOfRangeException, 
				   CouldNotCreateHttpConnectionToServerException, 
				   ResponseWithErrorException, 
				   InvalidLoginDataException,
				   CouldNotDecompressResponseException, 
				   JsonParseException, 
				   JsonMappingException, 
				   MessageErrorException{

		// Replaced by the parser's result below; the empty list is returned only if assigned
		// unchanged.
		ArrayList<SegmentedClientAccount> accountUsers = new ArrayList<SegmentedClientAccount>();
		ServerRequest request;

		/**
		 * compose the request
		 */
		request = ServerRequest.createAServerRequest().
		requestingOn(Constants.TITULARITY_SERVICE).
		addingParameter(Constants.BRAUNCH, clientAccount.getClientBranch()).
		addingParameter(Constants.ACCOUNT_NUMBER, clientAccount.getAccountNumber()).
		addingParameter(Constants.PASSWORD, password).
		withinContext(context);

		/**
		 * prepares the server request.
		 */
		ServiceManager<ArrayList<SegmentedClientAccount>> serviceManager = 
				new ServiceManager<ArrayList<SegmentedClientAccount>>(request, new TitularityParser(), context, "");
		serviceManager.execute();

		//parses the response........
		accountUsers = serviceManager.getResult();

		return accountUsers;
	}

	/**
	 * Efetua Logout do usuário.
	 * @param context
	 * @throws NetworkOutOfRangeException
	 * @throws CouldNotCreateHttpConnectionToServerException
	 * @throws IOException
	 */
	public static void logout(Context context)throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, IOException, ResponseWithErrorException
	{
		ServerRequest request;
		request = ServerRequest.createAServerRequest().requestingOn(URL_SERVICO_SERVICO_LOGIN_LOGOUT)
		.withinContext(context);

		// Decompression and message errors from the logout response are ignored. Network and
		// server-error exceptions still reach the caller.
		Connector connector = ServerConnector.getInstance();
		try {
			connector.sendRequest(request);
		} catch (CouldNotDecompressResponseException e) {
			// A resposta do logout é ignorada.
		} catch (MessageErrorException e) {
			
		}
	}
}
