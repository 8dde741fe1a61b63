/*
 * A pending operation that, when the session is valid, runs its action through the protocol layer
 * and opens the resulting screen in the menu activity. The action, without any leading slash, is
 * used to look up a protocol pattern. The handler for that pattern is then called with the
 * original action, an empty parameter map and the logged client account. The callback opens a
 * screen only for a result without an error and ignores its other events. The base execute is
 * called in every case that does not throw an uncaught exception.
 */
package br.com.bb.android.app.nfc;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.util.FragmentContainerStarter;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;

/** classe NfcPendingOperation. */
public class NfcPendingOperation extends PendingOperation {

    /** Constante TAG. */
    private static final String TAG = NfcPendingOperation.class.getName();

    /** Constante serialVersionUID. */
    private static final long serialVersionUID = -2843150412216934440L;

    /** Constante CREATOR. */
    public static final Parcelable.Creator<NfcPendingOperation> CREATOR = new Parcelable.Creator<NfcPendingOperation>() {

        @Override
        public NfcPendingOperation createFromParcel(Parcel parcel) {
            return new NfcPendingOperation(parcel);
        }

        @Override
        public NfcPendingOperation[] newArray(int size) {
            return new NfcPendingOperation[size];
        }

    };

    /**
     * classe NfcPendingOperation.
     * 
     * @param action
     */
    public NfcPendingOperation(String action) {
        super(action);
    }

    /**
     * classe NfcPendingOperation.
     *
     * @param action
     * @param ownerClient
     */
    public NfcPendingOperation(final String action, final SegmentedClientAccount ownerClient) {
        super(action, ownerClient);
    }

    /**
     * classe NfcPendingOperation.
     * 
     * @param action
     * @param newAccountAddedinPendingOperationListener
     */
    public NfcPendingOperation(final String action, NewAccountAddedInPendingOperationListener newAccountAddedinPendingOperationListener) {
        super(action, newAccountAddedinPendingOperationListener);
    }

    /**
     * classe NfcPendingOperation.
     * 
     * @param in
     */
    public NfcPendingOperation(Parcel in) {
        super(in);
    }

    /**executa.
     * @param activity activity
     * @param clientAccount clientAccount
     */
    @Override
    public void execute(final BaseActivity activity, final SegmentedClientAccount clientAccount) {
        // With no valid session, nothing is dispatched and only the base execute runs.
        if (ApplicationSession.isValid()) {
            try {

                String newAction = getAction();
                // Only one leading slash is removed for the pattern lookup; for example "/a/b"
                // becomes "a/b", and "a/b" is left as it is.
                if (newAction.startsWith("/")) {
                    newAction = newAction.replaceFirst("/", "");
                }
                String pattern = ProtocolsConfig.getInstance().findPattern(newAction);

                ProtocolAccessor protocolAccessor = new ProtocolAccessor(pattern, activity);
                // The handler receives getAction() unchanged, leading slash included; only the
                // pattern lookup uses the trimmed form.
                protocolAccessor.getProtocolHandler().handle(activity, new ActionCallback<Screen, Activity>() {

                    @Override
                    public void updateContextActivity(Activity contextActivity) {
                        // Nothing is done with the context activity; the callback keeps the
                        // activity passed to execute.
                        return;
                    }

                    @Override
                    public void actionDone(final AsyncResult<Screen> asyncResult) {

                        // On error the callback logs it and returns, and no screen is opened.
                        if (asyncResult.getError() != null) {
                            BBLog.e(TAG, "actionDone: " + asyncResult.getError());
                            return;
                        }

                        // This is reached only when there is no error, so the result is the screen
                        // to open.
                        Screen result = asyncResult.getResult();
                        // The screen opens from the same activity given to execute, with null as
                        // the third argument.
                        FragmentContainerStarter.startMenuActivity(activity, result, null);
                    }

                    // QR reader requests and native-screen requests are ignored by this callback.
                    @Override
                    public void actionOpenLectorQR(Context activity, boolean isOpenLeQR, boolean saveData) {

                    }

                    @Override
                    public void actionOpenANativeScreen(String tela) {
                    }

                    @Override
                    public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {

                    }
                }, getAction(), new HashMap<String, String>(), ApplicationSession.getInstance().getLoggedClientAccount());
            } catch (ProtocolExecutorConfigException e) {
                // Only ProtocolExecutorConfigException is caught; any other exception leaves
                // execute before super.execute runs.
                BBLog.e(TAG, "execute", e);
            }
        }

        // This also runs when the session is invalid or the configuration failed.
        super.execute(activity, clientAccount);
    }

    /**
     * isToEnterApplication.
     * @return boolean
     */
    @Override
    public boolean isToEnterApplication() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
