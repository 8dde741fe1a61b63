/*
 * Fetches a server screen for a protocol string and turns the outcome into an AsyncResult for the
 * loading task that RenderableProtocolHandler runs. getAsyncOperation returns work that AsyncLoad
 * runs in doInBackground. That work builds a ServerRequest from the protocol, parameters and
 * context, loads the resource through Proxy with the stored version manager, and extracts the root
 * Screen. Connection-level failures also close the loading dialog and post a toast through
 * dismissLoadingDialogFragment and sendAlert. Other failures are only mapped to an AsyncError
 * code.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;
import br.com.bb.android.BaseActivity;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.controller.ViewUpdateController;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAsyncResult;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;
import br.com.bb.android.proxy.Proxy;
import br.com.bb.android.versionmanager.JsonVersionManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.Map;

/**
 * <p/>
 * {@link RenderableProtocolHandler} implementation that Forces the server request
 * to obtain the renderable protocol info.
 * <p/>
 * The String argument MUST be a valid protocol
 * <p/>
 */
public class RemoteProtocolHandler<A extends Activity> extends RenderableProtocolHandler<Screen, A> {

    private static final String TAG = RemoteProtocolHandler.class.getSimpleName();

    /**
     * Handed to Proxy.getInstance on every request; it stays null when the no-argument constructor
     * is used.
     */
    protected JsonVersionManager mProxyVersionManager;

    public RemoteProtocolHandler() {
    }

    public RemoteProtocolHandler(JsonVersionManager proxyVersionManager) {
        mProxyVersionManager = proxyVersionManager;
    }


    @Override
    protected AsyncOperation<Screen> getAsyncOperation(final ActionCallback<Screen, A> actionCallback) {
        AsyncOperation<Screen> operation;
        // With no callback the operation never contacts the server and returns a
        // NULL_ACTION_CALLBACK error. AsyncLoad then drops that result, because it only delivers
        // results to a non-null callback.
        if (actionCallback == null) {
            operation = new AsyncOperation<Screen>() {
                @Override
                public AsyncResult<Screen> execute(final Context context, final Map<String, String> additionalParameters, final String protocolToRequest) {
                    return new ProtocolAsyncResult<>(AsyncError.NULL_ACTION_CALLBACK);
                }
            };
        } else {
            operation = new AsyncOperation<Screen>() {

                @Override
                public AsyncResult<Screen> execute(final Context context, final Map<String, String> additionalParameters, final String protocolToRequest) {
                    Screen root;
                    try {
                        // The protocol string is the request target, all additional parameters are
                        // attached, and the context travels with the request. The container
                        // resource that Proxy returns is then searched for its root Screen.
                        root = ViewUpdateController.findRootScreen(Proxy.getInstance(mProxyVersionManager).getContainerResource(context,
                                ServerRequest.createAServerRequest()
                                        .requestingOn(protocolToRequest)
                                        .addingAllParameters(additionalParameters).withinContext(context)));
                        root.setScreenIdentifier(protocolToRequest);
                        return new ProtocolAsyncResult<>(root);
                    } catch (NetworkOutOfRangeException e) {
                        BBLog.e(TAG, "NetworkOutOfRangeException", e);
                        // Only the first three catches close the dialog and show the toast; the
                        // later catches leave the dialog to AsyncLoad.onPostExecute.
                        dismissLoadingDialogFragment(context);
                        sendAlert(context);
                        return new ProtocolAsyncResult<>(AsyncError.NETWORK_OUT_OF_RANGE);
                    } catch (CouldNotCreateHttpConnectionToServerException e) {
                        BBLog.e(TAG, "CouldNotCreateHttpConnectionToServerException", e);
                        dismissLoadingDialogFragment(context);
                        sendAlert(context);
                        return new ProtocolAsyncResult<>(AsyncError.COULD_NOT_CONNECT_TO_SERVER);
                    } catch (CouldNotDecompressResponseException e) {
                        BBLog.e(TAG, "Could not decompress server response", e);
                        dismissLoadingDialogFragment(context);
                        sendAlert(context);
                        // A response that cannot be decompressed is reported with the same code as
                        // a failed connection.
                        return new ProtocolAsyncResult<>(AsyncError.COULD_NOT_CONNECT_TO_SERVER);
                    } catch (ResponseWithErrorException e) {
                        // An UNAUTHORIZED status returns a RemoteProtocolAsyncResult that keeps
                        // the protocol and parameters beside the INVALID_PROTOCOL_STRING error.
                        // Any other status collapses into COULD_NOT_CONNECT_TO_SERVER with no
                        // toast.
                        if (e.getErrorStatusCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED) {
                            BBLog.w(TAG, "ResponseWithErrorException - UNAUTHORIZED", e);
                            return new RemoteProtocolAsyncResult<>(AsyncError.INVALID_PROTOCOL_STRING
                                    , ResponseWithErrorException.ErrorCode.UNAUTHORIZED
                                    , protocolToRequest, additionalParameters);
                        } else {
                            BBLog.w(TAG, "ResponseWithErrorException - OTHER THEN ANAUTHORIZED", e);
                            return new ProtocolAsyncResult<>(AsyncError.COULD_NOT_CONNECT_TO_SERVER);
                        }
                    } catch (JsonParseException e) {
                        // Parse and mapping failures both become JSON_MAPPING, and neither is
                        // logged.
                        return new ProtocolAsyncResult<>(AsyncError.JSON_MAPPING);
                    } catch (JsonMappingException e) {
                        return new ProtocolAsyncResult<>(AsyncError.JSON_MAPPING);
                    } catch (MessageErrorException e) {
                        return new ProtocolAsyncResult<>(AsyncError.MESSAGE_ERROR);
                    }
                }

            };
        }
        return operation;
    }

    /**
     * Encodes "% " occurrences (not at the start of the text) as "%25%20".
     *
     * @param textToEncode the protocol to find a "% " candidate.
     * @return the protocol string with the percentage encoded.
     */
    private String encodePercentage(String textToEncode) {
        String finalEncodedText = textToEncode;
        // indexOf finds the first match, so the text is rewritten only when that first "% " sits
        // past index 0 (-1 means absent). For example, "a% b" becomes "a%25%20b", but "% a% b"
        // comes back unchanged because its first match is at 0. Once the check passes, replace
        // rewrites every occurrence.
        if (textToEncode.indexOf("% ") > 0) {
            finalEncodedText = textToEncode.replace("% ", "%25%20");
        }
        return finalEncodedText;
    }

    public void dismissLoadingDialogFragment(Context context) {
        try {
            // The context must be a BaseActivity, and a fragment found under the tag must be a
            // LoadingDialogFragment. Any failure, including a ClassCastException, is logged and
            // swallowed, so callers never see an exception from this method.
            Fragment loadingDialogFragmentWithTag = ((BaseActivity) context).getSupportFragmentManager()
                    .findFragmentByTag(LoadingDialogFragment.TAG);
            if (loadingDialogFragmentWithTag != null) {
                ((LoadingDialogFragment) loadingDialogFragmentWithTag).dismiss();
            }
        } catch (Exception e) {
            BBLog.e(TAG, "Impossible to dismiss the dialog", e);
        }
    }

    public void sendAlert(final Context context) {
        BBLog.w(TAG, "No se pudo ejecutar la accion del protocolo.");
        // This method is reached from the operation running in doInBackground, and a Toast needs a
        // looper thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(context
                        , R.string.protocols_not_execute_transaction
                        , Toast.LENGTH_LONG).show();
            }
        });
    }

}
