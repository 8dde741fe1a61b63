/*
 * A pending operation carrying an NFC account parameter. When it is executed with a non-null
 * account, it opens FragmentContainerActivitySmartphone and then hands the parameter to that
 * screen by broadcast. A background thread polls until the screen reports it is active, then sends
 * one broadcast limited to this app's package. The parameter is written to the parcel after the
 * base fields and read back in that same order. Only the constructor that takes an
 * NfcAccountParameter sets it; the others leave it null.
 */
package br.com.bb.android.app.nfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.telas.FragmentContainerActivitySmartphone;
import br.com.bb.android.log.BBLog;
import br.com.bb.segmentation.client.SegmentedClientAccount;

/**
 * Class NfcOpenTransferPendingOperation.
 */
public class NfcOpenTransferPendingOperation extends PendingOperation {

    @Override
    public int describeContents() {
        return 0;
    }

    /** CLIENT_ACCOUNT_PARAM. */
    public static final String CLIENT_ACCOUNT_PARAM = "clientAccount";

    /** RESULT_CODE_NFC_ACTION_PENDING_OPERATION. */
    public static final int RESULT_CODE_NFC_ACTION_PENDING_OPERATION = NfcOpenTransferPendingOperation.class.hashCode();

    /** serialVersionUID. */
    private static final long serialVersionUID = -2843150412216934440L;

    /** Constante TAG. */
    private static final String TAG = NfcOpenTransferPendingOperation.class.getName();

    /** CREATOR. */
    public static final Parcelable.Creator<NfcOpenTransferPendingOperation> CREATOR = new Parcelable.Creator<NfcOpenTransferPendingOperation>() {
        @Override
        public NfcOpenTransferPendingOperation createFromParcel(Parcel parcel) {
            return new NfcOpenTransferPendingOperation(parcel);
        }

        @Override
        public NfcOpenTransferPendingOperation[] newArray(int size) {
            return new NfcOpenTransferPendingOperation[size];
        }
    };

    /** mNfcAccountParameter. */
    private NfcAccountParameter mNfcAccountParameter;

    /**
     * Instancia um novo NfcOpenTransferPendingOperation a partir dos parâmetros.
     * 
     * @param action action
     * @param ownerClient ownerClient
     */
    public NfcOpenTransferPendingOperation(final String action, final SegmentedClientAccount ownerClient) {
        super(action, ownerClient);
    }

    /**
     * Instancia um novo NfcOpenTransferPendingOperation a partir dos parâmetros.
     * 
     * @param nfcAccountParameter nfcAccountParameter
     * @param newAccountAddedinPendingOperationListener newAccountAddedinPendingOperationListener
     */
    public NfcOpenTransferPendingOperation(final NfcAccountParameter nfcAccountParameter,
            NewAccountAddedInPendingOperationListener newAccountAddedinPendingOperationListener) {
        // The action is always empty on this path, because the parameter rather than an action
        // drives execute.
        super("", newAccountAddedinPendingOperationListener);
        mNfcAccountParameter = nfcAccountParameter;
    }

    /**
     * Instancia um novo NfcOpenTransferPendingOperation a partir dos parâmetros.
     * 
     * @param action action
     * @param newAccountAddedinPendingOperationListener newAccountAddedinPendingOperationListener
     */
    public NfcOpenTransferPendingOperation(final String action, NewAccountAddedInPendingOperationListener newAccountAddedinPendingOperationListener) {
        super(action, newAccountAddedinPendingOperationListener);
    }

    /**
     * Instancia um novo NfcOpenTransferPendingOperation a partir dos parâmetros.
     * 
     * @param in in
     */
    public NfcOpenTransferPendingOperation(final Parcel in) {
        super(in);
        // This must follow super(in) so the read order matches writeToParcel: base fields first,
        // then the parameter. The class loader is needed so the parameter's own type can be
        // created.
        mNfcAccountParameter = in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Executa a ação.
     * 
     * @param activity activity
     * @param clientAccount clientAccount
     */
    @Override
    public void execute(final BaseActivity activity, final SegmentedClientAccount clientAccount) {
        // A null account skips opening the screen, but the base execute below still runs.
        if (clientAccount != null) {
            try {
                handleBroadcastToFragmentContainerActivitySmartphone(activity);
            } catch (Exception e) {
                BBLog.e(TAG, "execute", e);
            }
        }

        super.execute(activity, clientAccount);
    }

    private void handleBroadcastToFragmentContainerActivitySmartphone(final Activity activity) {
        // The screen is started first, and the thread below then waits for it to come up.
        activity.startActivity(new Intent(activity, FragmentContainerActivitySmartphone.class));
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Tenta por 2,5 segundos
                int tryCount = 10;
                // Post-decrement runs the body for tryCount values 10 down to 1, which is ten
                // checks with a 250 ms sleep after each miss, so at most about 2.5 seconds. If the
                // screen never becomes active, nothing is sent and nothing is logged.
                while (tryCount-- > 0) {
                    try {
                        if (FragmentContainerActivitySmartphone.isActive()) {
                            try {
                                Intent intent = new Intent("BROADCAST_NFC_ITEM");
                                intent.putExtra("NFC_ACCOUNT_PARAMETER", (Parcelable) mNfcAccountParameter);

                                // Setting the package limits delivery to receivers inside this
                                // app.
                                intent.setPackage(activity.getPackageName());
                                activity.sendBroadcast(intent);
                            } catch (Exception ex) {
                                BBLog.e(TAG, " ", ex);
                            }
                            // This breaks whether or not the send threw, so at most one broadcast
                            // is ever sent.
                            break;
                        }

                        // Aguarda a activity ser criada
                        Thread.sleep(250L);
                    } catch (Exception e) {
                        // An interrupted sleep, or any other failure, ends the polling with only a
                        // debug log.
                        BBLog.d(TAG, "configureAction.Thread.run", e);
                        break;
                    }
                }
            }
        }).start();
    }

    /**
     * isToEnterApplication.
     * 
     * @return boolean
     */
    @Override
    public boolean isToEnterApplication() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The parameter is written after the base fields, matching the read order in the Parcel
        // constructor.
        dest.writeParcelable(mNfcAccountParameter, flags);
    }
}
