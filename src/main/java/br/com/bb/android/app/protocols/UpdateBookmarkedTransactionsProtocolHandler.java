/*
 * Base handler that runs before a protocol renders and refreshes the bookmarked view pager. handle
 * casts the context to BaseFragmentContainerActivity and lets the subclass do the update through
 * updateViewPager. It then shows a success or error toast based on the result and dismisses any
 * open LoadingDialogFragment. Subclasses supply only updateViewPager.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.bb.android.app.R;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocols.RenderableProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

/**
 * This class updates to ViewPager of the bookmark transactions.
 *
 */
public abstract class UpdateBookmarkedTransactionsProtocolHandler<A extends Activity> implements RenderableProtocolHandler.PreRenderProtocolHandler<Void, BaseFragmentContainerActivity> {

    public static final String TAG = "UpdateBookmarkedTransactionsProtocolHandler";

    /**
     * Returns true when the update succeeded, and that result chooses which toast is shown.
     */
    public abstract boolean updateViewPager(BaseFragmentContainerActivity context);

    @Override
    public void handle(Context context, ActionCallback<Void, BaseFragmentContainerActivity> callback, String protocol, Map<String, String> extras, SessionAccounts accessList) {

        // The host context must be a BaseFragmentContainerActivity, or this cast throws
        // ClassCastException.
        boolean isUpdated = updateViewPager((BaseFragmentContainerActivity) context);

        if (isUpdated) {
            Toast.makeText(context, context.getResources().getString(R.string.app_dialog_favoritas), Toast.LENGTH_LONG).show();
        } else {
            BBLog.w(TAG, context.getResources().getString(R.string.app_dialog_favoritas_error));
            Toast.makeText(context, context.getResources().getString(R.string.app_dialog_favoritas_error), Toast.LENGTH_LONG).show();
        }

        // Looked up by LoadingDialogFragment.TAG and dismissed in both outcomes, so the loading
        // indicator does not stay on screen after the update.
        Fragment fragment = ((FragmentActivity)context).getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG);
        if(fragment != null){
           ((LoadingDialogFragment)fragment).dismiss();
        }

    }

    @Override
	public boolean isToExecuteTheOriginalProtocolHandler() {
		// Always true, so every instance reports that the original protocol handler is still to be
		// executed.
		return true;
	}
}
