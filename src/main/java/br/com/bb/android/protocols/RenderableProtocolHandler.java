/*
 * Runs a protocol request as an AsyncTask behind a loading dialog and hands the result to the
 * caller's ActionCallback. handle picks the dialog from the parameters, strips the tracking event,
 * and starts an AsyncLoad that runs the subclass's AsyncOperation in the background. Every handler
 * of this type shares one static slot, sLoadingTask: handle cancels a load there that has not
 * started, setDismissLoadingDialogOnFinish reaches that load, and onPostExecute empties the slot.
 * AsyncLoad registers with an ActivityCreationObservable context so that updateActivity can
 * replace the context used for dialogs.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.components.enums.EnumRequestedParameter;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.gui.LoadingFromDeepLinkDialogFragment;
import br.com.bb.android.gui.TokenDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.LoadingDialogProtocolHandler;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocols.observer.ActivityCreationObservable;
import br.com.bb.android.protocols.observer.ActivityCreationObserver;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

public abstract class RenderableProtocolHandler<T, A extends Activity> implements LoadingDialogProtocolHandler<T, A> {

    public static final String LOGIN_FROM_DEEPLINK = "isFromDeepLink";
    
	private static final String TAG = RenderableProtocolHandler.class.getSimpleName();

    // Delay before dismissing the loading dialog
    public static final long DISMISS_DIALOG_DELAY = 100;

    @Override
    public void handle(final Context context, final ActionCallback<T, A> actionCallback, final String protocolToRequest, final Map<String, String> additionalParameters, SessionAccounts sessionAccounts) {
        // A load that was created but never started is cancelled without interrupting it. A
        // RUNNING load is not cancelled; it keeps working while the slot moves on to the new load.
        if (sLoadingTask != null && sLoadingTask.getStatus() == AsyncTask.Status.PENDING ) {
            sLoadingTask.cancel(false);
        }
        // A new load starts unless the slot holds a task whose status is FINISHED.
        if (sLoadingTask == null || sLoadingTask.getStatus() != AsyncTask.Status.FINISHED) {

            LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
            // A non-empty virtual token selects TokenDialogFragment and wins over the deep-link
            // flag. The flag matches "true" case-insensitively. A null map is a request without
            // parameters.
            String tokenVirtual = additionalParameters == null ? null : additionalParameters.get(EnumRequestedParameter.TOKEN_VIRTUAL.getParametro());
            if(tokenVirtual != null && !tokenVirtual.isEmpty()) {
                loadingDialogFragment = new TokenDialogFragment();
            } else if(additionalParameters != null && additionalParameters.containsKey(LOGIN_FROM_DEEPLINK) && additionalParameters.get(LOGIN_FROM_DEEPLINK).equalsIgnoreCase("true")) {
                loadingDialogFragment = new LoadingFromDeepLinkDialogFragment();
            }
            String trackingEvent = null;
            if (additionalParameters != null && additionalParameters.containsKey("tracking_event")) {
                // remove takes the tracking event out of the caller's map, so the operation never
                // sends it as a request parameter; the value reaches the task through its own
                // argument.
                trackingEvent = additionalParameters.remove("tracking_event");
            }

            // The same context fills both context arguments. The first is used only for the
            // operation; the second serves the dialogs, the observer registration and the dismiss
            // Handler, and only the second can be replaced by updateActivity.
            sLoadingTask = new AsyncLoad<>(context, protocolToRequest, additionalParameters, actionCallback, getAsyncOperation(actionCallback), loadingDialogFragment, trackingEvent, context);
            sLoadingTask.execute();
        }
    }

    /**
     * Subclasses supply the background work, and AsyncLoad calls its execute once, from
     * doInBackground, passing the request context, parameters and protocol.
     */
    protected abstract AsyncOperation<T> getAsyncOperation(final ActionCallback<T, A> actionCallback);

    public interface AsyncOperation<T> {
        AsyncResult<T> execute(final Context context, final Map<String, String> additionalParameters, final String protocolToRequest);
    }

    public static class AsyncLoad<T, A extends Activity> extends AsyncTask<Void, Integer, AsyncResult<T>>
            implements ActivityCreationObserver {

        private Map<String, String> mAdditionalParamters;
        private final AsyncOperation<T> mAsyncOperation;
        private ActionCallback<T, A> mProtocolCallback;
        private LoadingDialogFragment mLoadingDialog;

        private String mProtocolInRequest;
        private Context mContextWithingRequest;
        private String mTrackEvent;

        /**
         * Read only in onPostExecute, so a change through setDismissLoadingDialogOnFinish counts
         * only if it arrives before the task finishes.
         */
        private boolean mDismissLoadingDialogOnFinish = true;

        /**
         * Fallback dialog shown on the application context when the activity is already finishing.
         * It stays null otherwise, or when showing it fails.
         */
        private ProgressDialog mAlternativeLoadingDialog;

        private Context mContext;

        public AsyncLoad(Context context, String mProtocolToFinish, Map<String, String> additionalParameters,
                            ActionCallback<T, A> protocoltCallback, AsyncOperation<T> asyncOperation, LoadingDialogFragment dialog, String trackEvent, Context activity) {
            mContextWithingRequest = context;
            mProtocolInRequest = mProtocolToFinish;
            mAdditionalParamters = additionalParameters;
            mProtocolCallback = protocoltCallback;
            mAsyncOperation = asyncOperation;
            mLoadingDialog = dialog;
            mContext = activity;
            mTrackEvent = trackEvent;
            mAlternativeLoadingDialog = null;
        }

        @Override
        protected void onPreExecute() {
            try {
                // Registering as an observer lets updateActivity swap mContext while the load
                // runs; onPostExecute removes the registration.
                if (mContext instanceof ActivityCreationObservable) {
                    ((ActivityCreationObservable) mContext).addObserver(this);
                }

                // A context that is not a FragmentActivity throws here and lands in the outer
                // catch; no dialog is shown, but the task still runs.
                final FragmentActivity fragmentActivity = (FragmentActivity) mContext;
                final Context context = fragmentActivity.getApplicationContext();
                // When the activity is finishing, the fragment dialog is skipped and a
                // ProgressDialog on the application context is tried instead. A BadTokenException
                // from that window is swallowed.
                if (fragmentActivity.isFinishing()) {
                    BBLog.w(TAG, "onPreExecute(): Mostrando un ProgressDialog pq la Activity actual no est\u00ef\u00bf\u00bd viva.");
                    try {
                        mAlternativeLoadingDialog = ProgressDialog.show(context, "Espere", "Cargando..");
                    } catch (WindowManager.BadTokenException e) {
                        // ignored: the dialog could not be shown
                    }
                } else {
                    try {
                        // show commits a fragment transaction, which throws IllegalStateException
                        // once the activity has saved its state. When that happens setCancelable
                        // is skipped and the load goes on without a dialog.
                        mLoadingDialog.show(fragmentActivity.getSupportFragmentManager(), LoadingDialogFragment.TAG);
                        mLoadingDialog.setCancelable(false);
                    } catch (IllegalStateException e) {
                        // ignored: the dialog could not be shown
                    }
                }
            } catch (Exception e) {
                BBLog.e(TAG, "onPreExecute()", e);
            }
        }

        @Override
        protected AsyncResult<T> doInBackground(Void... voids) {
            return mAsyncOperation.execute(mContextWithingRequest, mAdditionalParamters, mProtocolInRequest);
        }

        @Override
        protected void onPostExecute(AsyncResult<T> result) {
            // The callback, when there is one, gets the result before the slot is cleared and
            // before any dialog is dismissed.
            if (mProtocolCallback != null) {
                mProtocolCallback.actionDone(result);
            }
            // Cleared only while it still tracks this task, so a newer load stays tracked.
            if (sLoadingTask == this) {
                sLoadingTask = null;
            }

            if (mContext instanceof ActivityCreationObservable) {
                ((ActivityCreationObservable) mContext).removeObserver(this);
            }

            if (mDismissLoadingDialogOnFinish) {
                // Dismissal runs after the callback, waiting DISMISS_DIALOG_DELAY milliseconds on
                // the main looper of the current mContext. Both dialogs are tried, so whichever
                // one onPreExecute showed is closed.
                new Handler(mContext.getMainLooper()).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            if (mAlternativeLoadingDialog != null) {
                                mAlternativeLoadingDialog.dismiss();
                            }
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            BBLog.e(TAG, "Impossible to dismiss the dialog", e);
                        }
                    }
                }, DISMISS_DIALOG_DELAY);
            } else {
                // When dismissal is turned off the posted runnable is empty, so this task closes
                // neither dialog.
                new Handler(mContext.getMainLooper()).postDelayed(new Runnable() {

                    @Override
                    public void run() {};
                }, DISMISS_DIALOG_DELAY);
            }
        }

        @Override
        public void updateActivity(Activity activity) {
            // Reached through the observer registration; the later dismiss Handler and the
            // observer removal use the new activity.
            mContext = activity;
        }

        public void setDismissLoadingDialogOnFinish(boolean dismiss) {
            mDismissLoadingDialogOnFinish = dismiss;
        }

    }

    @Override
    public void setDismissLoadingDialogOnFinish(boolean dismiss) {
        // Acts on whatever load sits in the shared slot, which may have been started by another
        // handler; with an empty slot the call is ignored.
        if (sLoadingTask != null) {
            sLoadingTask.setDismissLoadingDialogOnFinish(dismiss);
        }
    }

    public interface PreRenderProtocolHandler<T, A extends Activity> extends ProtocolHandler<T, A> {
        /**
         * If this handler action must be executed the original protocol handler
         *
         * @return {@code true} if the whole process must be continued. {@code false} otherwise.
         */
        boolean isToExecuteTheOriginalProtocolHandler();
    }

    /**
     * Shared by all RenderableProtocolHandler instances and subclasses. It holds the most recent
     * load until that load's onPostExecute clears it.
     */
    private static AsyncLoad<?, ?> sLoadingTask;
    
}
