package br.com.bb.android.protocols.results;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.LoadingDialogProtocolHandler;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.versionmanager.JsonVersionManager;

import java.util.Map;

/**
 * Load component creates loading dialog and connects with the server in order to get remote data.
 * 
 * 
 * 
 * @param <T> Type of the result
 * @param <A> Must be a Activity
 */
public abstract class LoadProtocolHandler<T, A extends Activity> implements LoadingDialogProtocolHandler<T, A> {
    
    /** Instance of the current AsyncLoad task in execution */
    private static AsyncLoad<?, ?> sLoadingTask;

    @Override
    public void handle(Context context, ActionCallback<T, A> callback, String relativePath,
                       Map<String, String> additionalParams, SessionAccounts accounts) {

        // A task that has not started yet is cancelled before the field is replaced with a new
        // one.
        if (sLoadingTask != null && sLoadingTask.getStatus() == AsyncTask.Status.PENDING) {
            sLoadingTask.cancel(false);
        }

        // While the field still holds a finished task, no new load starts and the callback is not
        // called.
        if (sLoadingTask != null && sLoadingTask.getStatus() == AsyncTask.Status.FINISHED) {
            return;
        }

        // The context must be a FragmentActivity, or the cast throws ClassCastException. Each load
        // gets its own new dialog instance.
        sLoadingTask =  new AsyncLoad<T, A>(context,
                relativePath,
                additionalParams,
                callback,
                getAsyncOperation(),
                new LoadingDialogFragment(),
                ((FragmentActivity) context).getSupportFragmentManager());

        sLoadingTask.execute();
    }
    
    /**
     * Applies only to the task currently stored. With none stored it does nothing, and a later
     * handle starts a task with the flag false.
     */
    @Override
    public void setDismissLoadingDialogOnFinish(boolean dismiss) {
    	if (sLoadingTask != null) {
		    sLoadingTask.setDismissLoadingDialogOnFinish(dismiss);
    	}
    }

    /**
     * Returns an AsyncOperation that defines the operation depends on the protocol
     * 
     * @return AsyncOperation
     */
    protected abstract AsyncOperation<T> getAsyncOperation();

    /**
     * Auxiliary class to execute the load of data in background
     *
     * @param <T> Type of the result
     * @param <A> Must be a Activity
     * 
     *
     */
    public static class AsyncLoad<T, A extends Activity> extends AsyncTask<JsonVersionManager, Integer, AsyncResult<T>> {

        private final LoadingDialogFragment mLoadingDialog;
        /**
         * False by default, so unless set the dialog stays shown after the callback runs.
         */
        protected boolean mDismissLoadingDialogOnFinish;

        /** Callback notified with the result of the protocol. */
        private ActionCallback<T, A> mProtocolCallback;

        /** Instance of the AsyncOperation used on the doInBackground method. */
        private final AsyncOperation<T> mAsyncOperation;

        /** Holds the context sent when creating the instance. */
        private Context mContextWithingRequest;

        /** Holds the address used in the request. */
        private String mProtocolInRequest;

        /** Holds the parameters used to process the request. */
        private Map<String, String> mAdditionalParamters;
        
        private final FragmentManager mManager;
        
        public AsyncLoad(final Context context, final String protocol, final Map<String, String> additionalParameters,
                         final ActionCallback<T, A> protocolCallback, final AsyncOperation<T> operation,
                         LoadingDialogFragment loadingDialog, FragmentManager manager) {
            mContextWithingRequest = context;
            mProtocolInRequest = protocol;
            mAdditionalParamters = additionalParameters;
            mProtocolCallback = protocolCallback;
            mAsyncOperation = operation;
            mLoadingDialog = loadingDialog;
            mManager = manager;
        }

        @Override
        protected void onPreExecute() {
        	try {
            	mLoadingDialog.show(mManager, LoadingDialogFragment.TAG);
        	} catch (Exception wrongActivityState) {
        		// The dialog is not shown if the activity is in a wrong state
        	}
        }

        /**
         * The varargs are ignored; handle calls execute with no arguments.
         */
        @Override
        protected AsyncResult<T> doInBackground(JsonVersionManager... params) {
            return mAsyncOperation.execute(
                    mContextWithingRequest, mAdditionalParamters, mProtocolInRequest);
        }
        
        public void setDismissLoadingDialogOnFinish(boolean value) {
	        mDismissLoadingDialogOnFinish = value;
        }

        /**
         * Runs on the main thread. The callback gets the result before any dismiss, and the field
         * is cleared last, only while it still holds this task.
         */
        @Override
        protected void onPostExecute(final AsyncResult<T> result) {
            mProtocolCallback.actionDone(result);
            if (mDismissLoadingDialogOnFinish) {
            	mLoadingDialog.dismiss();
            }
            if (LoadProtocolHandler.sLoadingTask == this) {
                LoadProtocolHandler.sLoadingTask = null;
            }
        }

    }

    /**
     * Represents async operations to do against the server
     *
     * @param <T> Type of the result
     *
     */
    public interface AsyncOperation<T> {

        /**
         * Async operation to be do against the server
         * 
         * @param context Holds the context sent when creating the instance.
         * @param additionalParamters Holds the parameters used to process the request
         * @param protocol Holds the address used in the request
         * @return An instance of <T> with result of the operation and some error if occurred.
         */
        AsyncResult<T> execute(Context context, Map<String, String> additionalParamters, String protocol);
    }
}
