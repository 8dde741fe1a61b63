/*
 * Loads a screen Container for a server request through one shared instance. It first asks the
 * version manager for stored JSON under the request's relative path and the logged client's id.
 * Only when that gives null or empty text does it send the request to the server, store the new
 * JSON through an UpdateJson transaction and parse it. Each successful parse becomes the container
 * returned by getCurrentContainer. The first getInstance(versionManager) call fixes the version
 * manager, getInstance() throws until then, and setLogonClientAccount chooses the client id used
 * by later lookups and stores.
 */
package br.com.bb.android.proxy;

import android.content.Context;

import br.com.bb.android.components.factory.DummyData;
import br.com.bb.android.components.factory.JsonSpecificationFactory;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Container;
import br.com.bb.android.parser.ContainerParser;
import br.com.bb.android.session.SessionClientAccount;
import br.com.bb.android.versionmanager.AbstractJsonVersionManager;
import br.com.bb.android.versionmanager.JsonVersionManager;
import br.com.bb.android.versionmanager.VersionBean;
import br.com.bb.android.versionmanager.screen.ScreenVersionManager;
import br.com.bb.android.versionmanager.screen.ScreenVersionSpecification;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

/**
 * This class simulates a Proxy pattern<br>
 * <p>
 * Must be created using <i>getInstance(JsonVersionManager versionManager)</i>
 */
public class Proxy {
    
    public static final String TAG = "Proxy";
    
    /**
     * Client id passed to both the lookup and the store transactions whenever no logon account is
     * set, so anonymous JSON is kept under one shared id.
     */
    static final String JSONN = "";
    /**
     * Created on the first getInstance(versionManager) call and never replaced, so the version
     * manager given by later calls is ignored.
     */
    private static Proxy sSingleton;
    private ContainerParser mContainerParser;
    /**
     * Last container parsed by getContainerResource; stays null until a call parses successfully.
     */
    private Container mContainer;
    private JsonVersionManager mVersionManager;
    /**
     * Null means the anonymous client id JSONN is used for caching.
     */
    private SessionClientAccount mLogonClientAccount;
    
    private Proxy(final JsonVersionManager versionManager) {
        mVersionManager = versionManager;
        mContainerParser = new ContainerParser();
    }


    /**
     * Prevent duplicate instances for the connector.
     * 
     * @param versionManager
     * @return Proxy instance
     */
    public static Proxy getInstance(final JsonVersionManager versionManager) {
        // Only the first call builds the instance; with an instance already present, the argument
        // has no effect.
        if (sSingleton == null) {
            sSingleton = new Proxy(versionManager);
        }
        return sSingleton;
    }
    
    /**
     * Prevent duplicate instances for the connector. Can be used after a instance were created with
     * a JsonVersionManager
     * 
     * @return Proxy instance
     */
    public static Proxy getInstance() {
        // Precondition: getInstance(JsonVersionManager) must have run at least once before this
        // overload is used.
        if (sSingleton == null) {
            throw new RuntimeException("A Proxy Instance must be created. Use getInstance(JsonVersionManager versionManager).");
        }
        return sSingleton;
    }
    
    /**
     * Reads content from the server or from local version manager.
     * 
     * @param context Application current context
     * @param request Request contract with parameters
     * @return the Container found on the server
     * @throws NetworkOutOfRangeException
     * @throws CouldNotCreateHttpConnectionToServerException
     * @throws CouldNotDecompressResponseException
     * @throws ResponseWithErrorException
     * @throws JsonParseException
     * @throws JsonMappingException
     * @throws MessageErrorException
     */
    public Container getContainerResource(final Context context, final ServerRequest request) 
            throws NetworkOutOfRangeException, CouldNotCreateHttpConnectionToServerException, 
            CouldNotDecompressResponseException, ResponseWithErrorException, 
            JsonParseException, JsonMappingException, MessageErrorException {
        // Stays null if the lookup transaction is interrupted, which sends control to the server
        // branch below.
        String result = null;
        
        try {
            // Both branches build the same lookup and differ only in the client id: the logged
            // account's string id or JSONN.
            if (mLogonClientAccount != null) {
                JsonVersionManager.Transaction<String> transaction = 
                        new AbstractJsonVersionManager.FindJsonByRelativePathClientId(request.relativePath(),
                                                                                      mLogonClientAccount.getStringId(),
                                                                                      new ScreenVersionSpecification(),
                                                                                      new JsonSpecificationFactory(request.relativePath()));
                mVersionManager.doTransaction(transaction, context);
                result = transaction.getResult();
            } else {
                JsonVersionManager.Transaction<String> transaction = 
                         new  AbstractJsonVersionManager.FindJsonByRelativePathClientId(request.relativePath(),
                                                                                        JSONN,
                                                                                        new ScreenVersionSpecification(),
                                                                                        new JsonSpecificationFactory(request.relativePath()));
                
                mVersionManager.doTransaction(transaction, context);
                result = transaction.getResult();
            }
            
        } catch (InterruptedException exception) {
            // Interruption is logged and swallowed instead of propagated, so a failed lookup is
            // treated as a cache miss.
            BBLog.w(TAG, exception);
        }

        // A null or empty stored JSON counts as a miss and triggers a real server request.
        if (result == null || result.isEmpty()) {
            // request to the server
            byte[] response = ServerConnector.getInstance().sendRequest(request);
            // A non-null DummyData entry for the request replaces the server response, although
            // the request has already been sent.
            String jsonString = DummyData.getInstance(context).get(request);
            if (jsonString == null) {
                // Bytes are decoded with the platform default charset.
                jsonString = new String(response);
            }
            
            // The raw JSON is stored, before the "{}" substitution used for parsing below.
            VersionBean versionBean = new VersionBean(request.relativePath());
            versionBean.setJson(jsonString);
            try {
                if (mLogonClientAccount != null) {
                    
                    AbstractJsonVersionManager.UpdateJson transaction = 
                            new AbstractJsonVersionManager.UpdateJson(versionBean,
                                                                              new ScreenVersionManager.UpdateVersionMapOnServiceScreen(),
                                                                              mLogonClientAccount.getStringId(),
                                                                              new ScreenVersionSpecification());
                    
                    mVersionManager.doTransaction(transaction, context);
                } else {
                    
                    AbstractJsonVersionManager.UpdateJson transaction = 
                            new AbstractJsonVersionManager.UpdateJson(versionBean,
                                                                              new ScreenVersionManager.UpdateVersionMapOnServiceScreen(),
                                                                              JSONN,
                                                                              new ScreenVersionSpecification());
                    
                    mVersionManager.doTransaction(transaction, context);
                }
    
            } catch (InterruptedException exception) {
                BBLog.w(TAG, exception);
            }
            
            Container container = null;
            try {
                // Every "{}" becomes "\"\"" before the first parse, so {"a":{}} is parsed as
                // {"a":""}; if that parse fails, the unmodified text is tried once more.
                container = getContainer(jsonString.replace("{}", "\"\""));
            } catch (IOException e) {
                BBLog.e("PARSE", "ERRO PARSE", e);
                try {
                    container = getContainer(jsonString);
                } catch (IOException exc) {
                    BBLog.e("PARSE", "ERRO PARSE", e);
                    // When both parses fail, the IOException is rethrown as JsonMappingException,
                    // one of the declared exceptions callers already handle.
                    throw new JsonMappingException(e.getMessage());
                }
            }
            // Reached only after a successful parse, so a failed request leaves the previous
            // current container in place.
            updateCurrentContainerTree(container);
            return container;
        }

        Container container;
        try {
            // Cached JSON is parsed as stored, without the "{}" substitution or a second attempt.
            container = getContainer(result);
        } catch (IOException e) {
            throw new JsonMappingException(e.getMessage());
        }
        
        updateCurrentContainerTree(container);
        return container;
    }

    /**
     * Returns the container representation from the respond sent by the server.
     * 
     * @param jsonString response sent by the server
     * @return the container containing the json
     * @throws JsonParseException
     * @throws JsonMappingException
     * @throws IOException
     */
    private Container getContainer(String jsonString) throws JsonParseException, JsonMappingException, IOException {
        // Parsing is delegated to the single ContainerParser created in the constructor and reused
        // for every request.
        return mContainerParser.parse(jsonString);
    }
    
    /**
     * Has already been parsed and configured.
     * 
     * @return a container parsed
     */
    public Container getCurrentContainer() {
        // Returns the result of the most recent successful getContainerResource call, or null if
        // none has succeeded yet.
        return mContainer;
    }
    
    /**
     * Defines the current container to be used in the components.
     * 
     * @param container containing data parsed
     */
    private void updateCurrentContainerTree(final Container container) {
        mContainer = container;
    }
    
    /**
     * Defines the logged client id.
     * 
     * <p>The id is used by the <code>JsonVersionManager</code>.</p>
     * 
     * @param clientAccount client logged
     */
    public void setLogonClientAccount(SessionClientAccount clientAccount) {
        // Affects only later lookups and stores; passing null returns caching to the anonymous
        // JSONN id.
        mLogonClientAccount = clientAccount;
    }
}
