package br.com.bb.android.codereader;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;

/**
 * This class provides an implementation of {@link AsyncResult}.
 */
public class AsyncResultImpl implements AsyncResult {
    
    private AsyncError mError;
    private String mResult;
    
    /**
     * Building method with the following parameters:
     * @param pResult Action call result.
     * @param pError Action call error.
     */
    public AsyncResultImpl(String pResult, AsyncError pError) {
        
        mError = pError;
        mResult = pResult;
    }
    
    /**
     * @return true if there is an error.
     */
    @Override
    public boolean containsError() {
        // Only the error decides failure: a non-null error counts as failed even when a result
        // string was also given.
        return mError != null;
    }
    
    /**
     * @return mError
     */
    @Override
    public AsyncError getError() {
        return mError;
    }
    
    /**
     * @return mResult
     */
    @Override
    public Object getResult() {
        return mResult;
    }

}
