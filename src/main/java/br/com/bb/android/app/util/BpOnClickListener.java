/*
 * A click listener that also exposes the TransactionalActivity it acts on.
 */
package br.com.bb.android.app.util;

import android.view.View;

import br.com.bb.android.app.telas.TransactionalActivity;

public interface BpOnClickListener extends View.OnClickListener {
	
	public abstract TransactionalActivity getTransactionalActivity();
	
}
