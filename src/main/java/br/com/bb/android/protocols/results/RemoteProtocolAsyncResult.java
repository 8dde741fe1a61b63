package br.com.bb.android.protocols.results;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;
import br.com.bb.android.connector.exception.ResponseWithErrorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

/** Result of the Async call to server. Includes a error and the result of the operation. */
public class RemoteProtocolAsyncResult<T> implements AsyncResult<T>{

    /** Error of the async operation. */
    private final AsyncError mAsyncError;

    /** Error code returned by the connector. */
    private final ResponseWithErrorException.ErrorCode mConnectorErrorCode;

    /** Result of the async operation. */
    private final T mResult;

    /** The action name as defined on the server. */
    private final String mAction;

    /** Holds the additional parameters sent by the server if present. */
    private final Map<String, String> mAdditionalParams;


    
    /**
     * Constructs a successful result.
     * 
     * @param result instance
     */
    public RemoteProtocolAsyncResult(T result) {
        // The error fields stay null, so containsError is false even when the result is null.
        super();
        this.mResult = result;
        this.mAction = null;
        this.mConnectorErrorCode = null;
        this.mAsyncError = null;
        this.mAdditionalParams = null;
    }
    
    /**
     * Construct a error of failure in the request.
     * 
     * @param error instance
     */
    public RemoteProtocolAsyncResult(final AsyncError error) {
        // The result stays null whatever error is given.
        super();
        this.mAsyncError = error;
        this.mResult = null;
        this.mConnectorErrorCode = null;
        this.mAction = null;
        this.mAdditionalParams = null;
    }
    
    /**
     * Main constructor of the object.
     * 
     * @param error instance
     * @param connectorError instance
     * @param action instance
     * @param additionalParams instance
     */
    public RemoteProtocolAsyncResult(final AsyncError error, final ResponseWithErrorException.ErrorCode connectorError, 
                             final String action, final Map<String, String> additionalParams) {
        super();
        this.mAsyncError = error;
        this.mConnectorErrorCode = connectorError;
        this.mAction = action;
        this.mResult = null;
        this.mAdditionalParams = additionalParams;
    }

    
    /**
     * Main constructor of the object.
     * 
     * @param error instance
     * @param connectorError instance
     * @param action instance
     */
    public RemoteProtocolAsyncResult(final AsyncError error, final ResponseWithErrorException.ErrorCode connectorError, final String action) {
        super();
        this.mAsyncError = error;
        this.mConnectorErrorCode = connectorError;
        this.mAction = action;
        this.mResult = null;
        this.mAdditionalParams = null;
    }

    
    /**
     * Signals whether the result contains an error.
     * 
     * @return true if the request has error
     */
    @Override
    public boolean containsError() {
        // Only the AsyncError counts; a connector error code or action alone does not mark the
        // result as failed.
        return this.mAsyncError != null;
    }

    /**
     * Returns an error of the result.
     * 
     * @return error instance
     */
    @Override
    public AsyncError getError() {
        return this.mAsyncError;
    }


    /**
     * Returns the result
     * 
     * @return result 
     */
    @Override
    public T getResult() {
        return this.mResult;
    }
    
    /**
     * Returns the action name as defined on the server
     * 
     * @return action name
     */
    public String getAction() {
        return this.mAction;
    }

    /**
     * Returns the connector error code of the result.
     *
     * @return the connector error code
     */
    public ResponseWithErrorException.ErrorCode getConnectorErrorCode() {
        return this.mConnectorErrorCode;
    }
    
    /**
     * Returns the additional parameters sent by the server.
     * 
     * @return additionals parameters
     */
    public Map<String, String> getAdditionalParams() {
        return this.mAdditionalParams;
    }

    /**
     * Serializes and return parameters sent.
     * 
     * @return parameters serialized
     * @throws IOException for any exception on serialization
     */
    public Serializable getAdditionalParamsSerialized() throws IOException {
        // No params gives null, while an empty map still gives a non-empty byte array.
        if (this.mAdditionalParams == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Java serialization of the map; a map or value that is not serializable throws
        // NotSerializableException, which is an IOException.
        ObjectOutput out = new ObjectOutputStream(bos);
        out.writeObject(this.mAdditionalParams);
        // Closing flushes the data the object stream buffers; without it toByteArray could miss
        // the last bytes.
        out.close();
        // The returned Serializable is the byte array, not the map; an ObjectInputStream reads the
        // map back from it.
        return bos.toByteArray();
    }
    
}
