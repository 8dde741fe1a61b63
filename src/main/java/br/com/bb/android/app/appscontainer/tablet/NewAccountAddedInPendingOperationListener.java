/*
 * Callback interface with a single newAccountAdded notification that carries no data.
 */
package br.com.bb.android.app.appscontainer.tablet;

public interface NewAccountAddedInPendingOperationListener {

	void newAccountAdded();
	
}
