package br.com.bb.android.app.ourocard_e;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.log.BBLog;
import br.com.bb.segmentation.client.SegmentedClientAccount;

/**
 * Pending operation that, when executed, opens OurocardESmartphoneActivity for the given account
 * and then finishes the activity that ran it.
 */
public class OurocardEActionPendingOperation extends PendingOperation {

    private static final String TAG = OurocardEActionPendingOperation.class.getName();

    /**
     * Intent extra key, prefixed with the class name so it cannot clash with other extras. The
     * receiving activity has to read the account with this same key.
     */
    public static final String OUROCARD_E_CLIENT_ACCOUNT
            = OurocardEActionPendingOperation.class.getName() + ".OUROCARD_E_CLIENT_ACCOUNT";

    private static final long serialVersionUID = -2843150412216934440L;

    /**
     * Parcelable creator. Instances are rebuilt through the Parcel constructor, which only
     * delegates to the base class, so the field layout is whatever PendingOperation writes.
     */
    public static final Creator<OurocardEActionPendingOperation> CREATOR = new Creator<OurocardEActionPendingOperation>() {
        @Override
        public OurocardEActionPendingOperation createFromParcel(final Parcel source) {
            return new OurocardEActionPendingOperation(source);
        }

        @Override
        public OurocardEActionPendingOperation[] newArray(final int size) {
            return new OurocardEActionPendingOperation[size];
        }
    };

    /**
     * Construtor padrão do não argumento.
     */
    public OurocardEActionPendingOperation() {
        // The no-argument form uses an empty action.
        super("");
    }

    /**
     * Construtor da classe com uma AÇÃO e uma conta de cliente passada para a pendência.
     *
     * @param pAction A Ação a ser executada após a Pendência.
     * @param ownerClient A conta de cliente passada para a pendência.
     */
    public OurocardEActionPendingOperation(final String pAction, final SegmentedClientAccount ownerClient) {
        super(pAction, ownerClient);
    }

    /**
     * Construtor da classe com um listener de nova conta adicionada.
     *
     * @param newAccountAddedInPendingOperationListener {@link NewAccountAddedInPendingOperationListener}
     */
    public OurocardEActionPendingOperation(NewAccountAddedInPendingOperationListener newAccountAddedInPendingOperationListener) {
        super("", newAccountAddedInPendingOperationListener);
    }

    /**
     * Construtor da classe com uma AÇÃO e um listener de nova conta adicionada.
     *
     * @param pAction A Ação a ser executada após a Pendência.
     * @param newAccountAddedInPendingOperationListener {@link NewAccountAddedInPendingOperationListener}
     */
    public OurocardEActionPendingOperation(final String pAction,
                                           NewAccountAddedInPendingOperationListener
                                                   newAccountAddedInPendingOperationListener) {
        super(pAction, newAccountAddedInPendingOperationListener);
    }

    /**
     * Construtor da classe restaurada a partir de um Parcel.
     *
     * @param in Parcel
     */
    public OurocardEActionPendingOperation(final Parcel in) {
        super(in);
    }

    @Override
    public void execute(final BaseActivity activity, final SegmentedClientAccount clientAccount) {

        try {
            // The cast throws ClassCastException when the account does not implement Parcelable.
            // The catch below logs it, and no screen is opened.
            final Intent intent = new Intent(activity, OurocardESmartphoneActivity.class);
            intent.putExtra(OUROCARD_E_CLIENT_ACCOUNT, (Parcelable) clientAccount);

            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_bottom_up_in, R.anim.push_bottom_up_out);

            // Finishing the caller means pressing back on the card screen does not return to it.
            activity.finish();
        } catch (Exception e) {
            BBLog.e(TAG, "execute", e);
        }

        // Runs even when launching failed, because every exception above is caught and only
        // logged.
        super.execute(activity, clientAccount);
    }

    /**
     * Método describeContents
     *
     * @return valor
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Método isToEnterApplication
     *
     * @return valor
     * @see br.com.bb.android.app.login.PendingOperation#isToEnterApplication()
     */
    @Override
    public boolean isToEnterApplication() {
        // Completing this operation opens the card screen, not the application.
        return false;
    }
}
