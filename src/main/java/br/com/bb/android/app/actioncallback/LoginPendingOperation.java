/*
 * Holds an action to repeat after login, with an optional pending source and optional extra
 * parameters. The two shorter constructors leave the parameter map null, and the single-argument
 * one also leaves the pending source null, which hasPendingSource then reports as false.
 */
package br.com.bb.android.app.actioncallback;

import br.com.bb.android.app.login.BaseLoginContainerActivity;

import java.util.Map;

public class LoginPendingOperation {

    private String mAction;
    
    private BaseLoginContainerActivity.PendingSource mPendingSource;
    
    /**
     * Stored by reference as given; null unless the three-argument constructor supplied a map.
     */
    private final Map<String, String> mAdditionalParams;
    
    
    public LoginPendingOperation(final String action) {
        mAction = action;
        mAdditionalParams = null;
    }
    
    public LoginPendingOperation(final BaseLoginContainerActivity.PendingSource pendingSource, final String action) {
        mPendingSource = pendingSource;
        mAction = action;
        mAdditionalParams = null;
    }

    public LoginPendingOperation(final BaseLoginContainerActivity.PendingSource pendingSource, final String action, Map<String, String> additionalParams) {
        this.mPendingSource = pendingSource;
        this.mAction = action;
        this.mAdditionalParams = additionalParams;
    }
    
    
    public String getAction() {
        return mAction;
    }

    public BaseLoginContainerActivity.PendingSource getPendingSource() {
        return mPendingSource;
    }
    
    public boolean hasPendingSource() {
        return mPendingSource != null;
    }
    
    public Map<String, String> getAdditionalParams() {
        return mAdditionalParams;
    }
}
