/*
 * When executed, passes a client account to SaqueMovelSmartphoneActivity, finishes the current
 * activity and closes any valid session, then defers to the base PendingOperation. It reports
 * false from isToEnterApplication, and CREATOR rebuilds it from a Parcel.
 */
package br.com.bb.android.app.saquemovel;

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

public class SaqueMovelActionPendingOperation extends PendingOperation {

	private static final String TAG = SaqueMovelActionPendingOperation.class.getName();

	private static final long serialVersionUID = -2843150412216934440L;
    
    /**
     * The intent extra key that carries the account; the class-name prefix keeps it distinct from
     * other extras.
     */
    public static final String SAQUE_MOVEL_CLIENT_ACCOUNT = SaqueMovelActionPendingOperation.class.getName()+".SAQUE_MOVEL_CLIENT_ACCOUNT";

	//Contructor
	public SaqueMovelActionPendingOperation(final String entry,
			final SegmentedClientAccount clientAccount) {
		super(entry, clientAccount);
	}

	//Contructor
	public SaqueMovelActionPendingOperation() {
		// Passes an empty entry to the base class.
		super("");
	}

	//Contructor Tablet
	public SaqueMovelActionPendingOperation(final String entry, final NewAccountAddedInPendingOperationListener listener) {
		super(entry, listener);
	}

	public SaqueMovelActionPendingOperation(Parcel in) {
		super(in);
	}

	@Override
	public void execute (final BaseActivity baseActivity, final SegmentedClientAccount account) {
		try {
			final Intent intent = new Intent(baseActivity, SaqueMovelSmartphoneActivity.class);
			// The cast requires the account to be Parcelable, and a failing cast or start is
			// caught and logged below.
			intent.putExtra(SAQUE_MOVEL_CLIENT_ACCOUNT, (Parcelable) account);
			baseActivity.startActivity(intent);

			baseActivity.overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
			baseActivity.finish();

			// Caso sessao ainda esteja iniciada, finaliza a sessao.
			if (ApplicationSession.isValid())
				ApplicationSession.getInstance().close();

		} catch (final Exception e) {
            // Errors are only logged, and super.execute below still runs whether or not the launch
            // succeeded.
            BBLog.e(TAG,"execute", e);
		}
		super.execute(baseActivity, account);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so the contents flag is 0.
		return 0;
	}

	@Override
	public boolean isToEnterApplication() {
		return false;
	}
    
    /**
     * Required by the Parcelable contract: createFromParcel uses the Parcel constructor, and
     * newArray allocates a typed array.
     */
    public static final Parcelable.Creator<SaqueMovelActionPendingOperation> CREATOR =
            new Parcelable.Creator<SaqueMovelActionPendingOperation> () {

                @Override
                public SaqueMovelActionPendingOperation createFromParcel(Parcel source) {
                    return new SaqueMovelActionPendingOperation(source);
                }


                @Override
                public SaqueMovelActionPendingOperation[] newArray(int size) {
                    return new SaqueMovelActionPendingOperation[size];
                }
            };

}
