/*
 * Turns an exception or an AsyncError into a message string for the login screens.
 * getMessageByException passes the exception's own text through for some types, unwraps JSON
 * bodies carried by a MessageErrorException with LoginErrorMessageParser, and otherwise looks up a
 * string resource that getExceptionId picks from the exception's type. getMessageByAsyncError does
 * the same for AsyncError values through a switch. The static helper gives callers the parsed
 * login error object itself instead of its text.
 */
package br.com.bb.android.app.login.exceptions;

import android.content.Context;

import br.com.bb.android.AsyncError;
import br.com.bb.android.accountmanager.exception.AccountManagerException;
import br.com.bb.android.app.R;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.DNSSolvedNetworkOffException;
import br.com.bb.android.connector.exception.DnsNotSolvedException;
import br.com.bb.android.connector.exception.HandshakeException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOffException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class ExceptionConverter implements br.com.bb.android.error.ExceptionConverter {
	
	/**
	 * The order of the branches matters. Jackson's parse and mapping exceptions are subclasses of
	 * IOException, so they are tested first and get the JSON-parser resource instead of their raw
	 * text. An IOException or MessageErrorException whose message is null or empty falls through
	 * to the last branch and its resource.
	 */
	public String getMessageByException(Context context, Exception ex) {
		String exMsg = ex.getMessage();
		
		if(ex instanceof JsonMappingException || ex instanceof JsonParseException){
			return context.getResources().getString(getExceptionId(ex));
		}else if(ex instanceof IOException && exMsg != null && !exMsg.isEmpty()){	
			return ex.getMessage();
		}else if(ex instanceof MessageErrorException && exMsg != null && !exMsg.isEmpty()){
			// Only text that both starts with an opening brace and ends with a closing brace goes
			// to the JSON parser. Any other message is returned unchanged.
			if( exMsg.startsWith("{") && exMsg.endsWith("}") ){
				return this.getMessageFromJsonException(exMsg);
			}

			return ex.getMessage();
		}else{
			return context.getResources().getString( getExceptionId(ex) );
		}
	}
	
	/**
	 * Returns the mensaje field of the parsed login object. If parsing throws, or getLogin() is
	 * null, the exception is swallowed and the original text comes back. If mensaje itself is
	 * null, the result is null.
	 */
	private String getMessageFromJsonException(String exMsg){
		LoginErrorMessageParser parser = new LoginErrorMessageParser();
		try {
			// exMsg is reassigned only after the whole call chain succeeds.
			exMsg = parser.parse(exMsg).getLogin().getMensaje();
		} catch (Exception jsonException) { }

		return exMsg;
	}
	
	/**
	 * Retorna o obgeto encapsulado pela Exception MessageErrorException.
	 * @param exception The MessageErrorException thrown by Connector Library
	 * @return LoginErrorMessageLogin O objeto encapsulado.
	 */
	public static LoginErrorMessageLogin getLoginErrorFromMessageErrorException(MessageErrorException exception){
		// Stays null when the message is null or empty or when parsing throws, so callers must
		// handle a null return.
		LoginErrorMessageLogin loginErrorMessageLogin = null;
		try {
			if(exception.getMessage() != null && !exception.getMessage().isEmpty()){
				LoginErrorMessageParser parser = new LoginErrorMessageParser();
				LoginErrorMessage loginErrorMessage = parser.parse(exception.getMessage());
				loginErrorMessageLogin = loginErrorMessage.getLogin();
			}
		} catch (Exception e) {
			// Logs the MessageErrorException that was passed in, not the parse failure.
			BBLog.e("PARSE", exception.getMessage(), exception);
		}
		
		return loginErrorMessageLogin;
	}
	
	/**
	 * Retorna id da mensagem de erro a ser exibida de acordo com a exception lançada
	 */
	private int getExceptionId(Exception exception){
		
		// Every exception mapped here is logged first, so each resource lookup made by
		// getMessageByException also writes a log entry.
		BBLog.e("PARSE", exception.getMessage(), exception);
		
		if(exception instanceof JsonMappingException || exception instanceof JsonParseException){
			return R.string.app_login_error_json_parser;
		}
		
		if(exception instanceof HandshakeException )
			return R.string.app_login_error_certificate;
		
		if(exception instanceof DnsNotSolvedException)
			return R.string.app_login_dns_not_solved;
		
		if(exception instanceof DNSSolvedNetworkOffException)
			return R.string.app_login_dns_solved;
		
		if(exception instanceof NetworkOffException)
			return R.string.app_login_error_verify_connection;
		
		if(exception instanceof NetworkOutOfRangeException)
			return R.string.app_login_error_network_out;
		
		if(exception instanceof CouldNotCreateHttpConnectionToServerException)
			return R.string.app_login_error_http_error;
		
		if(exception instanceof InvalidLoginDataException){
			return R.string.app_login_error_data_error;
		}
		
		// A SERVER_NOT_FOUND status gets the generic resource. Every other error status is
		// reported as maintenance.
		if(exception instanceof ResponseWithErrorException){
			ResponseWithErrorException loginException = (ResponseWithErrorException)exception;
			
			if(loginException.getErrorStatusCode() == ResponseWithErrorException.ErrorCode.SERVER_NOT_FOUND)
				return R.string.app_error_login_generic_new;
			
			return R.string.app_login_error_maintenance;
		}
		
		if(exception instanceof DifferentAccountException ){
			return R.string.app_login_error_different_accounts;
		}
		
		// Any IOException that none of the checks above matched, including its subclasses, ends
		// here.
		if(exception instanceof IOException )
			return R.string.app_login_error_io_error;
		
		if(exception instanceof CouldNotDecompressResponseException )
		{
			return R.string.app_login_error_response_error;
		}
		
		if(exception instanceof AccountManagerException){
			return R.string.app_account_mannager_error;
		}
		
		if(exception instanceof JsonParseException){
			return R.string.app_login_error_json_parser;
		}
	
		// The fallback for every type not listed above.
		return R.string.app_login_error_unknown_error;
		
	}

	public String getMessageByAsyncError(Context context, AsyncError asyncError) {
		return context.getResources().getString( getIntegerMessageByAsyncError(asyncError) );
	}
	
	/**
	 * Only three AsyncError values have their own resources. Every other value, INVALID_FORM_DATA
	 * among them, gets the unknown-error resource. A null value throws NullPointerException at the
	 * switch.
	 */
	private int getIntegerMessageByAsyncError(AsyncError asyncError) {
		switch (asyncError) {
		
		case NETWORK_OUT_OF_RANGE:
			return R.string.app_login_error_network_out;
			
		case COULD_NOT_CONNECT_TO_SERVER:
			return R.string.app_login_error_response_error;

		case JSON_MAPPING:
			return R.string.app_login_error_json_parser;
		default:
			break;

		}
		
		return R.string.app_login_error_unknown_error;
	}
	
}
