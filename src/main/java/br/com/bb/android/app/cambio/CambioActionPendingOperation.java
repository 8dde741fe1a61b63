package br.com.bb.android.app.cambio;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

/**
 * Establece o caso de uso Cambio para aplicação
 */
public class CambioActionPendingOperation extends PendingOperation {

	private static final String TAG = CambioActionPendingOperation.class.getName();
	private static final long serialVersionUID = -2843150412216934440L;
	public static final String CAMBIO_CLIENT_ACCOUNT = CambioActionPendingOperation.class.getName()
			+ ".CAMBIO_CLIENT_ACCOUNT";
	
	 /**
	  * Required so the operation can be rebuilt from a Parcel.
	  */
	 public static final  Parcelable.Creator<CambioActionPendingOperation> CREATOR = new Parcelable.Creator<CambioActionPendingOperation>() {
			@Override
			public CambioActionPendingOperation createFromParcel(Parcel source) {
				return new CambioActionPendingOperation(source);
			}

			@Override
			public CambioActionPendingOperation[] newArray(int size) {
				return new CambioActionPendingOperation[size];
			}
		};

	/**
	 * Instancia o caso de uso Cambio para aplicação
	 * 
	 * @param action acao a ser executada com caso de uso Cambio
	 * @param ownerClient cliente selecinado
	 */
	public CambioActionPendingOperation(String action, SegmentedClientAccount ownerClient) {
		super(action, ownerClient);

	}

	public CambioActionPendingOperation() {
		// Passes an empty action to the parent.
		super("");
	}

	/**
	 * Instancia o caso de uso Cambio para aplicação
	 * 
	 * @param action acao a ser executada com caso de uso Cambio
	 * @param newAccountAddedLst novas contas adicionadas
	 */
	public CambioActionPendingOperation(String action, NewAccountAddedInPendingOperationListener newAccountAddedLst) {
		super(action, newAccountAddedLst);

	}

	/**
	 * Instancia o caso de uso Cambio para aplicação
	 * 
	 * @param in parcel
	 */
	public CambioActionPendingOperation(Parcel in) {
		super(in);

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void execute(BaseActivity activity, SegmentedClientAccount clientAccount) {

		try {
			// Order matters: the next activity starts and the transition is set before the current
			// activity finishes.
			Intent intent = new Intent(activity, CambioSmartphoneActivity.class);
			// The account must also be Parcelable; a failed cast is caught below and only logged.
			intent.putExtra(CAMBIO_CLIENT_ACCOUNT, (Parcelable) clientAccount);

			activity.startActivity(intent);

			activity.overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);

			// finaliza (fecha) a activity atual depois de abrir a proxima.
			activity.finish();

			// The session is closed only after the new screen has been launched.
			if (ApplicationSession.isValid()) {
				ApplicationSession.getInstance().close();
			}
		} catch (Exception e) {
			BBLog.e(TAG, "execute", e);
		}

		// Runs even when the block above threw.
		super.execute(activity, clientAccount);
	}

	@Override
	public boolean isToEnterApplication() {
		// Returns false, so this operation does not enter the application.
		return false;
	}
}
