/*
 * Defines the contract for sending a server request and getting back the raw response bytes or a
 * FileDownload. It also exposes the last HTTP status and a hook for a session observer.
 */
package br.com.bb.android.connector;

import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.download.FileDownload;
import br.com.bb.android.observer.BBObserver;

public interface Connector {

    /**
     * Returns the response body as bytes; ServerConnector maps each failure stage to one of these
     * exceptions.
     */
    byte[] sendRequest(ServerRequest request) throws NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException, CouldNotDecompressResponseException,
            ResponseWithErrorException, MessageErrorException;

    FileDownload downloadFile(ServerRequest request) throws NetworkOutOfRangeException,
            CouldNotCreateHttpConnectionToServerException, CouldNotDecompressResponseException,
            ResponseWithErrorException, MessageErrorException;


    /**
     * Status of the most recent response read through this connector.
     */
    int getStatusCode();

    /**
     * ServerConnector notifies this observer after each successful request.
     */
    void setBBSessionObserver(BBObserver bbSessionObserver);

}
