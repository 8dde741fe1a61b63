/*
 * Downloads the body at a URL as a string through the shared ServerConnector, using a request
 * built by BBCodeServerRequest for the given context. One lazily created instance is shared. Each
 * known connector failure is logged and saved through ErrorLogController, and the method then
 * returns an empty string.
 */
package br.com.bb.android.bbcode.gerenciadorxml.util;

import android.content.Context;

import br.com.bb.android.bbcode.R;
import br.com.bb.android.bbcode.controller.BBCodeServerRequest;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;

public class XMLConector {
    private static XMLConector instance;
    private static final String TAG = "XMLConector";

    private XMLConector() {
    }

    /**
     * The instance is created on the first call and reused after that.
     */
    public static XMLConector getInstance() {
        if (instance == null) {
            instance = new XMLConector();
        }
        return instance;
    }

    public String download(String url, Context context) {
        try {
            ServerRequest servRequest = BBCodeServerRequest.createAServerRequest()
                    .requestingOn(url)
                    .withinContext(context);
            byte[] resposta = ServerConnector.getInstance().sendRequest(servRequest);
            // The bytes are decoded with the platform default charset.
            return new String(resposta);
        } catch (NetworkOutOfRangeException e) {
            BBLog.d(TAG, context.getString(R.string.bbcode_xml_connector) + e.getMessage());
            ErrorLogController.saveError(context, context.getString(R.string.bbcode_xml_connector),
                    context.getString(br.com.bb.android.R.string.api_conection_problem));
        } catch (CouldNotCreateHttpConnectionToServerException e) {
            BBLog.d(TAG, context.getString(R.string.bbcode_xml_connector) + e.getMessage());
            ErrorLogController.saveError(context, context.getString(R.string.bbcode_xml_connector),
                    context.getString(br.com.bb.android.R.string.api_conection_problem));
        } catch (ResponseWithErrorException e) {
            BBLog.d(TAG, e.getMessage());
            ErrorLogController.saveError(context, context.getString(R.string.bbcode_xml_connector),
                    context.getString(br.com.bb.android.R.string.api_serverresponsewitherror));
        } catch (CouldNotDecompressResponseException e) {
            BBLog.d(TAG, e.getMessage());
            ErrorLogController.saveError(context, context.getString(R.string.bbcode_xml_connector),
                    context.getString(br.com.bb.android.R.string.api_errorinserverresponse));
        } catch (MessageErrorException e) {
            BBLog.d(TAG, e.getMessage());
            ErrorLogController.saveError(context, context.getString(R.string.bbcode_xml_connector), e.getMessage());
        }
        // Every caught failure ends here, so callers get "" both on failure and for an empty body;
        // any other exception propagates.
        return "";
    }
}
