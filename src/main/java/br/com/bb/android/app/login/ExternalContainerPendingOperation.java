/*
 * Abstract pending operation that keeps the parent's constructors, parcel reading and execution
 * unchanged. It only fixes describeContents to 0 and isToEnterApplication to false for its
 * subclasses.
 */
package br.com.bb.android.app.login;

import android.os.Parcel;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.Map;

public abstract class ExternalContainerPendingOperation extends PendingOperation {

	private static final long serialVersionUID = 6111439256088070794L;

	public ExternalContainerPendingOperation(Parcel in) {
		super(in);
	}

	public ExternalContainerPendingOperation(
			String action,
			NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
		super(action, newAccountAddedInPendingOperationListener);
	}

	public ExternalContainerPendingOperation(String action,
			NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener,
			Map<String, String> aditionalParameters) {
		super(action, newAccountAddedInPendingOperationListener, aditionalParameters);
	}

	/**
	 * Executa operação pendente com o cliente passado
	 */
	@Override
	public void execute(BaseActivity activity, SegmentedClientAccount client) {
		super.execute(activity, client);
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel holds no file descriptors, as the Parcelable
		// contract requires.
		return 0;
	}

	@Override
	public boolean isToEnterApplication() {
		return false;
	}
}
