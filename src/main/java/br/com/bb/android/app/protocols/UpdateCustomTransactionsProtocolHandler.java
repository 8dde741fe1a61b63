/*
 * Runs as a pre-render step for updating custom transactions. The subclass's updateViewPager
 * refreshes the menu for the device type, and a long toast then reports the outcome. Whether or
 * not the update worked, any LoadingDialogFragment still showing is dismissed at the end.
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
import br.com.bb.android.menu.MenuService;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocols.RenderableProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.Map;

public abstract class UpdateCustomTransactionsProtocolHandler<A extends Activity> implements RenderableProtocolHandler.PreRenderProtocolHandler<Void, BaseFragmentContainerActivity> {

	public static final String TAG = UpdateCustomTransactionsProtocolHandler.class.getSimpleName();

	/**
	 * Returns true when the menu counts as refreshed. The smartphone variant always returns true;
	 * the tablet variant does so only if it finds a MenuFragment.
	 */
	public abstract boolean updateViewPager(BaseFragmentContainerActivity ctx);
	
	@Override
	public void handle(Context ctx, ActionCallback<Void, BaseFragmentContainerActivity> defaultHandler, String action,
			Map<String, String> parameters, SessionAccounts logonClientAccount) {
		// ctx must be a BaseFragmentContainerActivity, or this cast throws ClassCastException
		// before any toast is shown or dialog dismissed.
		boolean result = updateViewPager((BaseFragmentContainerActivity)ctx);
		
		if(result){
			BBLog.w(TAG,ctx.getResources().getString(R.string.app_dialog_menu_erro));
			
			// The static menu held by MenuService is cleared only on success; on failure it is
			// kept.
			MenuService.sCommonVersionedMenu = null;
			Toast.makeText(ctx, ctx.getResources().getString(R.string.app_dialog_menu_atualizado), Toast.LENGTH_LONG).show();
		}else {
			BBLog.w(TAG,ctx.getResources().getString(R.string.app_dialog_menu_erro));
			Toast.makeText(ctx, ctx.getResources().getString(R.string.app_dialog_menu_erro), Toast.LENGTH_LONG).show();
		}
		
		BaseFragmentContainerActivity mActivity = (BaseFragmentContainerActivity) ctx;
		
		// The dialog is found by tag, so it is dismissed only if it was added with
		// LoadingDialogFragment.TAG.
		Fragment myFragment = ((FragmentActivity) mActivity).getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG);
    	if(myFragment != null)
			((LoadingDialogFragment)myFragment).dismiss();

		
	}

	@Override
	public boolean isToExecuteTheOriginalProtocolHandler() {
		return true;
	}

}
