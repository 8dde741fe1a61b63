/*
 * Smartphone variant that changes no view and always returns true, so the success path runs.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;

import br.com.bb.android.app.telas.BaseFragmentContainerActivity;

public class UpdateCustomTransactionsProtocolHandlerSmartphone<A extends Activity> extends UpdateCustomTransactionsProtocolHandler<A>{

	@Override
	public boolean updateViewPager(BaseFragmentContainerActivity ctx) {
		return true;
		
	}

	
}
