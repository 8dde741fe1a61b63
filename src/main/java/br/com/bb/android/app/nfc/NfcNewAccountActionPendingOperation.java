/*
 * A pending operation that, when executed, hands the client account back to the calling activity
 * as its result and closes that activity. The account travels in an Intent extra under
 * CLIENT_ACCOUNT_PARAM, with a result code taken from the class's hash code. It then closes the
 * application session if one is valid. Any exception in these steps is logged, and the base
 * execute still runs afterwards. The CREATOR and Parcel constructor let the operation be passed
 * between activities in an Intent.
 */
package br.com.bb.android.app.nfc;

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

/** classe NfcNewAccountActionPendingOperation. */
public class NfcNewAccountActionPendingOperation extends PendingOperation {

    @Override
	public int describeContents() {
		return 0;
	}
    
    /** CLIENT_ACCOUNT_PARAM. */
    public static final String CLIENT_ACCOUNT_PARAM = "clientAccount";

    /**
     * Class.hashCode() is an identity hash, so this code is stable only within one running
     * process; the sender and the receiver of the result must compare against this same field.
     */
    public static final int RESULT_CODE_NFC_ACTION_PENDING_OPERATION = NfcNewAccountActionPendingOperation.class.hashCode();

    /**
     * The same value is used in NfcOpenTransferPendingOperation and NfcPendingOperation.
     */
    private static final long serialVersionUID = -2843150412216934440L;

    private static final String TAG = NfcNewAccountActionPendingOperation.class.getName();

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<NfcNewAccountActionPendingOperation> CREATOR = new Parcelable.Creator<NfcNewAccountActionPendingOperation>() {

        @Override
        public NfcNewAccountActionPendingOperation createFromParcel(Parcel parcel) {
            return new NfcNewAccountActionPendingOperation(parcel);
        }

        @Override
        public NfcNewAccountActionPendingOperation[] newArray(int size) {
            return new NfcNewAccountActionPendingOperation[size];
        }

    };

    /**
     * classe NfcNewAccountActionPendingOperation.
     * 
     * @param action action
     * @param ownerClient ownerClient
     */
    public NfcNewAccountActionPendingOperation(final String action, final SegmentedClientAccount ownerClient) {
        super(action, ownerClient);
    }

    /**
     * classe NfcNewAccountActionPendingOperation.
     */
    public NfcNewAccountActionPendingOperation() {
        // This creates an operation with an empty action string and no owner account.
        super("");
    }

    /**
     * classe NfcNewAccountActionPendingOperation.
     * 
     * @param action action
     * @param newAccountAddedinPendingOperationListener newAccountAddedinPendingOperationListener
     */
    public NfcNewAccountActionPendingOperation(final String action, NewAccountAddedInPendingOperationListener newAccountAddedinPendingOperationListener) {
        super(action, newAccountAddedinPendingOperationListener);
    }

    /**
     * classe NfcNewAccountActionPendingOperation.
     * 
     * @param in in
     */
    public NfcNewAccountActionPendingOperation(Parcel in) {
        // Only the base class state is restored, because this class adds no fields to the parcel.
        super(in);
    }

    /**
     * execute.
     * 
     * @param activity activity
     * @param clientAccount clientAccount
     */
    @Override
    public void execute(final BaseActivity activity, final SegmentedClientAccount clientAccount) {

        try {

            Intent intent = new Intent();
            // The cast throws if the account is not Parcelable, and the catch below then logs it,
            // so no result is set.
            intent.putExtra(CLIENT_ACCOUNT_PARAM, (Parcelable) clientAccount);

            // A custom result code is used instead of RESULT_OK so the caller can tell this result
            // apart from others.
            activity.setResult(RESULT_CODE_NFC_ACTION_PENDING_OPERATION, intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.push_back_up_bottom_out, R.anim.push_back_up_bottom_in);

            // The session is closed only when it is valid, after the result is set and the
            // activity is finishing.
            if (ApplicationSession.isValid()) {
                ApplicationSession.getInstance().close();
            }
        } catch (Exception e) {
            BBLog.e(TAG, "execute", e);
        }

        // This is outside the try, so the base behaviour runs even when setting the result failed.
        super.execute(activity, clientAccount);
    }

    /**
     * isToEnterApplication.
     * 
     * @return boolean.
     */
    @Override
    public boolean isToEnterApplication() {
        return false;
    }

}
