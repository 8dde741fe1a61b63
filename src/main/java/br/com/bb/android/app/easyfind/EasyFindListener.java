/*
 * Click handler for one search suggestion. While the session is valid, it runs the protocol
 * handler for its path with the logged account, collapses the search view and shows the loading
 * dialog. Its own callback dismisses that dialog when the action completes. It then hands the
 * current activity to the callback configured for the path and forwards the result to it. The
 * activity and the dialog are held through weak references.
 */
package br.com.bb.android.app.easyfind;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.R;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.session.ApplicationSession;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class EasyFindListener implements View.OnClickListener {

    private String mPath;
    /**
     * Replaced by the callback's updateContextActivity, so later lookups use the newest activity.
     */
    private WeakReference<Activity> mBaseActivityWeakReference;
    private WeakReference<ProgressDialog> mDialogWeakReference;
    private SearchViewHandler mSearchViewHandler;

    public EasyFindListener(final String path, final Activity baseActivity, final ProgressDialog dialog,
            final SearchViewHandler handler) {
        mPath = path;
        mBaseActivityWeakReference = new WeakReference<Activity>(baseActivity);
        mDialogWeakReference = new WeakReference<ProgressDialog>(dialog);
        mSearchViewHandler = handler;
    }

    @Override
    public void onClick(final View view) {
    	// Clicks while the session is invalid do nothing.
    	if (ApplicationSession.isValid()) {
	        ProtocolAccessor protocolAccessor;
	        try {
	            // Needs the activity still referenced; getApplicationContext dereferences it.
	            protocolAccessor = new ProtocolAccessor(mPath, getApplicationContext());
	            ActionCallback<?, Activity> actionCallback = getEasyFindClickActionCallback(mPath);
	            protocolAccessor.getProtocolHandler().handle(view.getContext(), actionCallback, mPath, new HashMap<String, String>(),
	                        ApplicationSession.getInstance().getLoggedClientAccount());
	            
	            // Collapsing and showing the dialog happen only when handle returned without a
	            // configuration error.
	            mSearchViewHandler.collapseEasyFind();
	            
	            // Requires the dialog to still be referenced; it shows the loading string from
	            // resources.
	            mDialogWeakReference.get().setMessage(getActivity().getResources().getString(R.string.app_loading_dialog));
                mDialogWeakReference.get().show();
	        } catch (ProtocolExecutorConfigException error) {
	            BBLog.e("BaseFragmentContainerActivity", " ", error );
	        }
    	}
    }


    /**
     * pattern is the protocol path used, once the action completes, to look up the configured
     * callback.
     */
    protected ActionCallback<?, Activity> getEasyFindClickActionCallback(final String pattern) {
        return new ActionCallback<Object, Activity>() {

            @SuppressWarnings({ "unchecked", "rawtypes" })
            @Override
            public void actionDone(AsyncResult<Object> result) {
                // The dialog may already have been collected, hence the check before dismissing.
                if (mDialogWeakReference.get() != null) {
                    mDialogWeakReference.get().dismiss();
                }
                // The raw casts let the wildcard-typed callback receive the activity and the
                // result.
                ActionCallback<?, ?> actionCallback = getDefaultActionCallback();
                ((ActionCallback) actionCallback).updateContextActivity(getActivity());
                ((ActionCallback) actionCallback).actionDone(result);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void updateContextActivity(Activity activity) {
                // Replaces the listener's own reference, so getActivity on the listener also
                // returns this activity.
                mBaseActivityWeakReference = new WeakReference<Activity>(activity);
            }

            private ActionCallback<?, ?> getDefaultActionCallback() {
				try {
				    // Any exception from the lookup becomes a RuntimeException that names the
				    // pattern.
				    return ProtocolsConfig.getInstance().getProtocol(pattern)
				            .getActionCallback(getActivity(), pattern, true);
				} catch (Exception error) {
				    throw new RuntimeException("Action callback not found for protocol pattern. Protocol pattern: " + pattern);
				}
            }

            @Override
            public void actionOpenANativeScreen(String tagCaptionStacked, boolean reload) {
                // Não faz nada aqui.
            }

            @Override
            public void actionOpenANativeScreen(String tagCaptionStacked) {
                // Não faz nada aqui.
            }

            @Override
            public void actionOpenLectorQR(Context context, boolean sendPrevZoomMap, boolean animate) {
                // Não faz nada aqui.
            }
        };
    }

    public Activity getActivity() {
        return mBaseActivityWeakReference.get();
    }

	/**
	 * Fails with NullPointerException once the activity has been collected.
	 */
	public Context getApplicationContext() {
		return getActivity().getApplicationContext();
	}

}
