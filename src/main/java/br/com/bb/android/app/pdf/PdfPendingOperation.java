/*
 * A pending operation whose action is a payment URL with the captured barcode appended as a query
 * parameter. When it runs with a valid session, it looks up a protocol pattern for that action,
 * asks the matching handler to process it, and opens the menu activity with the returned Screen.
 * The superclass execute runs afterwards whether or not the session was valid or the handler call
 * failed. Parcel creation and writing are delegated to the superclass. It reports that it does not
 * enter the application.
 */
package br.com.bb.android.app.pdf;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.util.FragmentContainerStarter;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;

public class PdfPendingOperation extends PendingOperation {
    private static final String TAG = PdfPendingOperation.class.getSimpleName();

    private static final long serialVersionUID = 5436192246493343219L;

    /**
     * Rebuilds instances through the Parcel constructor, which delegates entirely to the
     * superclass.
     */
    public static final Parcelable.Creator<PdfPendingOperation> CREATOR = new Parcelable.Creator<PdfPendingOperation>() {
        public PdfPendingOperation createFromParcel(final Parcel in) {
            return new PdfPendingOperation(in);
        }

        public PdfPendingOperation[] newArray(final int size) {
            return new PdfPendingOperation[size];
        }

    };

    public PdfPendingOperation(final Parcel in) {
        super(in);
    }

    /**
     * The barcode is concatenated as given. For example, payment URL parameter "/pay", barcode key
     * "code" and barcode "123" give the action "/pay?code=123".
     */
    public PdfPendingOperation(String barCode) {
        super(AppParamsConfig.getInstance().getParam(AppParam.PARAM_URL_PAGAMENTO_PDF.toString()) + "?"
            + AppParamsConfig.getInstance().getParam(AppParam.PARAM_CAPTURED_BARCODE.toString()) + "="+barCode);
    }

    @Override
    public void
    execute(final BaseActivity activity, final SegmentedClientAccount clientAccount) {
        // Without a valid session the handler call is skipped and only the superclass execute
        // runs.
        if (ApplicationSession.isValid()) {
            try {
                // Removes one leading slash before the pattern lookup, so "/pay?code=123" is
                // looked up as "pay?code=123". The handler itself still receives the unstripped
                // getAction().
                String action = getAction().startsWith("/") ? getAction().replaceFirst("/", "") : getAction();
                String pattern = ProtocolsConfig.getInstance().findPattern(action);

                // The handler receives the activity, the callback below, the original action, an
                // empty parameter map and the logged client account.
                new ProtocolAccessor<Screen, Activity>(pattern, activity).getProtocolHandler().handle(activity, new ActionCallback<Screen, Activity>() {
                    @Override
                    public void updateContextActivity(final Activity contextActivity) {
                    }

                    @Override
                    public void actionDone(final AsyncResult<Screen> asyncResult) {
                        // An errored result is dropped without showing anything.
                        if (asyncResult.getError() != null) {
                            return;
                        }

                        Screen result = asyncResult.getResult();
                        // On success the menu activity is started with the returned Screen, and
                        // the third argument is null.
                        FragmentContainerStarter.startMenuActivity(activity, result,null);
                    }

                    // This callback and the ones after it are no-ops.
                    @Override
                    public void actionOpenANativeScreen(String tela) {
                    }

                    @Override
                    public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {
                    }

                    @Override
                    public void actionOpenLectorQR(Context activity, boolean isTokenValido, boolean isFromOnboard) {

                    }

                }, getAction(), new HashMap<String, String>(), ApplicationSession.getInstance().getLoggedClientAccount());
            } catch (Exception e) {
                // Any exception from the lookup or the handler is logged and swallowed, so
                // super.execute below is still reached.
                BBLog.e(TAG, "execute.", e);
            }
        }

        super.execute(activity, clientAccount);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isToEnterApplication() {
        // Always false.
        return false;
    }
}
