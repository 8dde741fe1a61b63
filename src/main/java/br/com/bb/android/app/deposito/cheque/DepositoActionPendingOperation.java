/*
 * Opens the cheque deposit smartphone screen for a given account when executed, then finishes the
 * calling activity. The account travels as a Parcelable intent extra under
 * DEPOSITO_LOGGED_ACCOUNT, and DepositoSmartphoneActivity reads it back to choose the account
 * without asking the user. The Parcel constructor and CREATOR let the operation be rebuilt after
 * it has been written to a Parcel. Failures while launching are logged, and the superclass execute
 * runs afterwards in both the success and failure cases.
 */
package br.com.bb.android.app.deposito.cheque;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.log.BBLog;
import br.com.bb.segmentation.client.SegmentedClientAccount;

public class DepositoActionPendingOperation extends PendingOperation {
    private static final long serialVersionUID = -2843150412216934440L;
    private static final String TAG = DepositoActionPendingOperation.class.getName();
    /**
     * Intent extra key read back by DepositoSmartphoneActivity.getSelectedAccount; the class-name
     * prefix keeps it apart from other extras.
     */
    public static final String DEPOSITO_LOGGED_ACCOUNT = DepositoActionPendingOperation.class.getName() + ".DEPOSITO_CLIENT_ACCOUNT";

    public DepositoActionPendingOperation(String actionToPerform, SegmentedClientAccount actionOwner) {
        super(actionToPerform, actionOwner);
    }

    public DepositoActionPendingOperation() {
        super("");
    }

    public DepositoActionPendingOperation(String actionToPerform,
            NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
        super(actionToPerform, newAccountAddedInPendingOperationListener);
    }

    public DepositoActionPendingOperation(Parcel in) {
        super(in);
    }

    @Override
    public void execute(BaseActivity contextActivity, SegmentedClientAccount currentAccount) {
        try {
            Intent intent = new Intent(contextActivity, DepositoSmartphoneActivity.class);
            // The cast requires currentAccount to implement Parcelable; if it does not, the
            // ClassCastException is caught below and no screen is opened.
            intent.putExtra(DEPOSITO_LOGGED_ACCOUNT, (Parcelable) currentAccount);
            contextActivity.startActivity(intent);
            contextActivity.overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);
            // Finishing removes the calling activity, so pressing back on the deposit screen does
            // not return to it.
            contextActivity.finish();
        } catch (Exception e) {
            BBLog.e(TAG, "execute", e);
        }
        // Sits outside the try, so the superclass execute runs even when starting the activity
        // threw.
        super.execute(contextActivity, currentAccount);
    }

    @Override
    public boolean isToEnterApplication() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<DepositoActionPendingOperation> CREATOR = new Creator<DepositoActionPendingOperation>() {
        @Override
        public DepositoActionPendingOperation createFromParcel(Parcel source) {
            return new DepositoActionPendingOperation(source);
        }

        @Override
        public DepositoActionPendingOperation[] newArray(int size) {
            return new DepositoActionPendingOperation[size];
        }
    };

}
