/*
 * Fetches the JSON for one ServerRequest and turns it into a T with the given parser. Unless the
 * microservicio flag is set, execute first asks ServiceVersionManager for JSON stored under the
 * request's relative path and client account id. Only when that yields an empty string does it
 * send the request through ServerConnector, store the reply as a new VersionBean and parse it.
 * getResult returns the parsed value and stays null until execute has parsed something.
 */
package br.com.bb.android.servicemanager;

import android.content.Context;

import br.com.bb.android.components.factory.JsonSpecificationFactory;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Parser;
import br.com.bb.android.versionmanager.AbstractJsonVersionManager;
import br.com.bb.android.versionmanager.JsonVersionManager;
import br.com.bb.android.versionmanager.VersionBean;
import br.com.bb.android.versionmanager.service.ServiceVersionManager;
import br.com.bb.android.versionmanager.service.ServiceVersionSpecification;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

/**
 *
 * Responsable por obter a resposta do servidor.
 *
 */

public class ServiceManager<T> {

    /**
     * When true, execute skips the stored-JSON lookup and always calls the server, though the
     * reply is still written to storage afterwards.
     */
    private boolean microservicio = false;

    public static final String TAG = "ServiceManager";

    private ServerRequest mRequest;
    private Parser<T> mParserToUse;
    private T mResult;
    private Context mContext;
    /**
     * Part of the key for both the lookup and the update of stored JSON; every caller in
     * ServicesConnector passes an empty string.
     */
    private String mClientAccountId;

    public ServiceManager(ServerRequest aRequest, Parser<T> aParserForServiceResponse, Context context, String clientAccountId) {
        mRequest = aRequest;
        mParserToUse = aParserForServiceResponse;
        mContext = context;
        mClientAccountId = clientAccountId;
    }

    public ServiceManager(ServerRequest aRequest, Parser<T> aParserForServiceResponse, Context context, String clientAccountId, boolean microservicio) {
        mRequest = aRequest;
        mParserToUse = aParserForServiceResponse;
        mContext = context;
        mClientAccountId = clientAccountId;
        this.microservicio = microservicio;
    }


    public void execute() throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException,
            ResponseWithErrorException, JsonParseException, JsonMappingException, CouldNotDecompressResponseException, MessageErrorException {

        // The same manager runs both the lookup and the store transaction through doTransaction.
        JsonVersionManager manager = ServiceVersionManager.getInstance(mContext);

        // An empty string means no stored JSON was found, which sends execution to the network
        // branch; with microservicio set, it stays empty.
        String actualJson = "";

        if(!microservicio){

            JsonVersionManager.Transaction<String> transaction = new AbstractJsonVersionManager.FindJsonByRelativePathClientId(mRequest.relativePath(),
                    mClientAccountId,
                    new ServiceVersionSpecification(),
                    new JsonSpecificationFactory(mRequest.relativePath()));



            try {
                manager.doTransaction(transaction,mContext);
            } catch (InterruptedException e) {
                // An interrupted lookup is reported as a network error for this path instead of
                // falling through to the server.
                throw new NetworkOutOfRangeException(this.mRequest.relativePath(), e);
            }
            actualJson = transaction.getResult();
        }

        if (actualJson.isEmpty()) {
            ServerConnector aConnection = ServerConnector.getInstance();
            byte[] encodedResponse = aConnection.sendRequest(mRequest);

            // With no response bytes, the method returns without storing or parsing and leaves
            // mResult as it was, which is null on a first call.
            if(encodedResponse==null)return;

            // Decodes the bytes with the platform default charset.
            String jsonResponse = new String(encodedResponse);

            VersionBean versionBean = new VersionBean(mRequest.relativePath());

            versionBean.setJson(jsonResponse);

            try {
                // Stores the new reply under the same path and client id, so later lookups for
                // this path can be served from storage. An interrupted store is only logged, and
                // parsing still goes ahead.
                manager.doTransaction(new AbstractJsonVersionManager.UpdateJson(versionBean,
                        new ServiceVersionManager.UpdateVersionMapOnServiceScreen(),
                        mClientAccountId,
                        new ServiceVersionSpecification()),mContext);
            } catch (InterruptedException e) {
                BBLog.w(TAG, e);
            }

            try {
                // Parser IOExceptions are rethrown as JsonMappingException carrying only the
                // message, so callers handle a single exception type for bad content.
                mResult = mParserToUse.parse(jsonResponse);
            } catch (IOException ioException) {
                throw new JsonMappingException(ioException.getMessage());
            }
        } else {
            try {
                // Stored JSON is parsed as it is; on this branch nothing is fetched or stored
                // again.
                mResult = mParserToUse.parse(actualJson);
            } catch (IOException e) {
                throw new JsonMappingException(e.getMessage());
            }
        }
    }

    public T getResult() {
        return mResult;
    }
}
