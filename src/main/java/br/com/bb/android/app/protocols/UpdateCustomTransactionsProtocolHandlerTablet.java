/*
 * Tablet variant: it reloads the MenuFragment registered under MenuFragment.TAG and returns true.
 * When that tag finds no fragment it returns false, which makes the caller show the error toast.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import br.com.bb.android.app.fragments.MenuFragment;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;

public class UpdateCustomTransactionsProtocolHandlerTablet<A extends Activity> extends UpdateCustomTransactionsProtocolHandler<A> {

	@Override
	public boolean updateViewPager(BaseFragmentContainerActivity ctx) {
		FragmentManager fm = ctx.getSupportFragmentManager();
		MenuFragment destinationFragment = (MenuFragment) fm.findFragmentByTag(MenuFragment.TAG);
    	if(destinationFragment != null){
    		destinationFragment.reload();
    		return true;
    	}
    	return false;
		
	}

	
}
