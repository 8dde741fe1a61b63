/*
 * Sends a protocol request straight to the server and returns the raw response body as a String
 * instead of a rendered screen. getAsyncOperation builds the request from the protocol, parameters
 * and context, sends it through ServerConnector, and decodes the returned bytes. Each connector
 * exception becomes an AsyncError inside a GenericAsyncResult. No dialog is dismissed and no toast
 * is shown here.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;
import br.com.bb.android.GenericAsyncResult;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.protocols.results.LoadProtocolHandler;

import java.util.Map;

/**
 * {@link LoadProtocolHandler} implementation that Force the server request
 * to obtain the info related to the protocol, but not renderable.
 * <p>
 * The String argument MUST be a valid protocol
 * </p>
 * 
 */
public class ServiceProtocolHandler<A extends Activity> extends LoadProtocolHandler<String, A> {

	@Override
	protected AsyncOperation<String> getAsyncOperation() {
		AsyncOperation<String> operation = new AsyncOperation<String>() {

			@Override
			public AsyncResult<String> execute(Context context, Map<String, String> additionalParameters, String protocolToRequest) {
				try {
					byte[] containerResource = ServerConnector.getInstance().sendRequest(ServerRequest.createAServerRequest().requestingOn(protocolToRequest).addingAllParameters(additionalParameters).withinContext(context));
					// No charset is passed, so the bytes are decoded with the platform default
					// charset.
					String containerResourceStr = new String(containerResource);
					return new GenericAsyncResult<String>(containerResourceStr);
				} catch (NetworkOutOfRangeException e) {
					return new GenericAsyncResult<String>(AsyncError.NETWORK_OUT_OF_RANGE);
				} catch (CouldNotCreateHttpConnectionToServerException e) {
					return new GenericAsyncResult<String>(AsyncError.COULD_NOT_CONNECT_TO_SERVER);
				} catch (ResponseWithErrorException e) {
					// UNAUTHORIZED maps to INVALID_PROTOCOL_STRING, and every other error status
					// is reported as JSON_MAPPING.
					if(e.getErrorStatusCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED) {
						return new GenericAsyncResult<String>(AsyncError.INVALID_PROTOCOL_STRING);
					} else {
						return new GenericAsyncResult<String>(AsyncError.JSON_MAPPING);
					}
				} catch (CouldNotDecompressResponseException e) {
					// A response that cannot be decompressed reports NETWORK_OUT_OF_RANGE here.
					// RemoteProtocolHandler reports the same case as COULD_NOT_CONNECT_TO_SERVER.
					return new GenericAsyncResult<String>(AsyncError.NETWORK_OUT_OF_RANGE);
				} catch (MessageErrorException e) {
					return new GenericAsyncResult<String>(AsyncError.MESSAGE_ERROR);
				}
			}
		};
		return operation;
	}
}
