/*
 * A pending operation that, when executed, opens PVESmartphoneActivity for the owner account and
 * closes the current screen and session. An optional Bundle is carried along and survives
 * parceling by being written after the superclass state. The parcel constructor must read fields
 * in the same order that writeToParcel writes them. Failures during launch are only logged, and
 * the superclass execute step always runs afterward.
 */
package br.com.bb.android.app.pve;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

public class PVEActionPendingOperation extends PendingOperation {
	private static final String TAG = PVEActionPendingOperation.class.getName();
	
	private static final long serialVersionUID = -2843150412216934440L;
	
	/**
	 * Intent extra key under which execute stores the owner account for the launched activity.
	 */
	public static final String PVE_CLIENT_ACCOUNT = PVEActionPendingOperation.class.getName() + ".PVE_CLIENT_ACCOUNT";
	/**
	 * Optional extras forwarded as the "bundle" intent extra; null when built by a constructor
	 * that takes no bundle.
	 */
	private Bundle mBundle;

	public PVEActionPendingOperation(final String action, final SegmentedClientAccount ownerClient) {
		super(action, ownerClient);
	}
	
	public PVEActionPendingOperation(final String action, NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
		super(action, newAccountAddedInPendingOperationListener);
	}
	
	/**
	 * Reads superclass state first and then the bundle, which mirrors writeToParcel; changing
	 * either order corrupts the restored object.
	 */
	public PVEActionPendingOperation(Parcel source) {
		super(source);
		mBundle = source.readParcelable(Bundle.class.getClassLoader());
	}
	
	public static final Parcelable.Creator<PVEActionPendingOperation> CREATOR = new Parcelable.Creator<PVEActionPendingOperation>() {
		@Override
		public PVEActionPendingOperation createFromParcel(final Parcel source) {
			return new PVEActionPendingOperation(source);
		}

		@Override
		public PVEActionPendingOperation[] newArray(final int size) {
			return new PVEActionPendingOperation[size];
		}
	};

	/**
	 * Uses an empty action string; the launched activity is fixed by execute, not by the action.
	 */
	public PVEActionPendingOperation() {
		super("");
	}

	public PVEActionPendingOperation(Bundle bundle) {
		super("");
		this.mBundle = bundle;
	}

	/**
	 * The account is cast to Parcelable for the intent; if it is not, the ClassCastException is
	 * caught and logged and no activity starts. Once launched, the current activity is finished
	 * and any valid session is closed, so PVE runs without a logged-in session.
	 */
	@Override
	public void execute(final BaseActivity baseActivity, final SegmentedClientAccount ownerAccount) {
		try {
			Intent intent = new Intent(baseActivity, PVESmartphoneActivity.class);
			intent.putExtra(PVE_CLIENT_ACCOUNT, (Parcelable) ownerAccount);
			if (mBundle != null) {
				intent.putExtra("bundle", mBundle);
			}
			baseActivity.startActivity(intent);
			baseActivity.overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
			baseActivity.finish();
			if(ApplicationSession.isValid()) {
				ApplicationSession.getInstance().close();
			}
		} catch (Exception e) {
			BBLog.e(TAG, "execute", e);
		}
		super.execute(baseActivity, ownerAccount);
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		// Written after the superclass data so the Parcel constructor can read it last; a null
		// bundle is written and read back as null.
		dest.writeParcelable(mBundle, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
	}

	@Override
    public int describeContents() {
	    return 0;
    }

	/**
	 * Returns false so completing this operation does not lead into the application.
	 */
	@Override
    public boolean isToEnterApplication() {
	    return false;
    }
}
