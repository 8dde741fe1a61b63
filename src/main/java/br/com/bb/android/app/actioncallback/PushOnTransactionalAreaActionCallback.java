/*
 * Handles the results of transactional actions in a fragment-container activity, and is also the
 * entry point for paying by QR. A finished screen with at least one session is pushed onto the
 * activity's stack. A null or empty session list resets the stack instead. An UNAUTHORIZED remote
 * error relaunches the login activity on a cleared task, carrying the attempted action.
 * actionOpenLectorQR either starts onboarding, asks the user to generate a token, or fetches a
 * token on a worker thread and then starts the QR payment on the UI thread, with a four-second
 * latch against repeated taps.
 */
package br.com.bb.android.app.actioncallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocols.results.RemoteProtocolAsyncResult;
import br.com.bb.android.utils.BBDialog;

public class PushOnTransactionalAreaActionCallback extends TransactionalActionCallback<BaseFragmentContainerActivity> {
    public static final String TAG = PushOnTransactionalAreaActionCallback.class.getSimpleName();
    /**
     * Debounce latch for the QR payment path. It is set when a payment attempt starts and cleared
     * by a task posted 4000 ms later, so taps inside that window are ignored.
     */
    private boolean clickPerformed = false;

    public PushOnTransactionalAreaActionCallback() {
    }

    public PushOnTransactionalAreaActionCallback(final BaseFragmentContainerActivity contextActivity) {
        super(contextActivity);
    }

    @Override
    protected void actionDidFinish(Screen newScreen) {
        // The session count decides push versus reset. For example, a screen with two sessions is
        // added on top of the stack, while a null or empty list resets the stack with no screen.
        if(newScreen.getSessions()!=null && newScreen.getSessions().size()>0){
            mActivity.addScreen(newScreen);
        }
        else{
            mActivity.resetAndStartStackWith(null);
        }
    }

    @Override
    public void actionOpenANativeScreen(String tela) {

    }

    @Override
    public void actionOpenANativeScreen(String tela, boolean killCurrentActivity) {

    }

    @Override
    protected void actionDidFinishWithError(AsyncResult<Screen> asyncResult) {
        // Only remote results with the UNAUTHORIZED code get handling here; any other error passes
        // with no UI.
        if(asyncResult instanceof RemoteProtocolAsyncResult){
            RemoteProtocolAsyncResult<Screen> result = (RemoteProtocolAsyncResult<Screen>)asyncResult;
            if (result.getConnectorErrorCode() == ResponseWithErrorException.ErrorCode.UNAUTHORIZED) {
                // The login class is resolved from the activity. The three flags start it in a new
                // task with the old back stack cleared, so back cannot return to the screen that
                // failed.
                Intent intent = new Intent(mActivity,UtilLogin.getLoginClass(mActivity));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("br.com.bb.android.triedaction", result.getAction());
                mActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void actionOpenLectorQR(Context context, boolean tokenValido, boolean onboarding) {
        // Not onboarded: load the onboarding URL into the container activity and stop. With any
        // other context type this branch does nothing.
        if(!onboarding) {
            if(context instanceof BaseFragmentContainerActivity) {
                ((BaseFragmentContainerActivity) context).loadScreenFromTela(ModoPlaySistemicoManager.getUrlOnboarding(context));
            }
            return;
        }
        else{
            if(tokenValido) {
                // A second tap within the 4000 ms window returns here without starting another
                // payment.
                if (clickPerformed)
                    return;

                clickPerformed = true;
                Handler h = new Handler();
                // The Handler binds to the calling thread's looper, so this path must be called
                // from a thread that has one, normally the UI thread.
                h.postDelayed(() -> clickPerformed = false, 4000);

                if (context instanceof BaseFragmentContainerActivity) {

                    // getToken runs on a worker thread. The payment starts only if getToken
                    // returns without throwing, and it is posted back to the UI thread because it
                    // works with the activity.
                    new Thread(() -> {
                        try {
                            SDKModoProxy.getToken(context);

                            ((BaseFragmentContainerActivity) context).runOnUiThread(() -> {
                                // Of the launcher's members, only launch has behavior here: it
                                // forwards the intent to SDKModoProxy.launchForResult with the
                                // same activity.
                                SDKModoProxy.pagarConQR((Activity) context, new ActivityResultLauncher<Intent>() {
                                    @Override
                                    public ActivityResultContract<Intent, ?> getContract() {
                                        return null;
                                    }

                                    @Override
                                    public void launch(Intent input, ActivityOptionsCompat options) {
                                        SDKModoProxy.launchForResult((Activity) context, input);
                                    }

                                    @Override
                                    public void unregister() {

                                    }
                                });
                            });
                        } catch (Exception e) {
                            // Any exception from getToken skips the QR payment, is printed
                            // and the user is told on the UI thread.
                            e.printStackTrace();
                            ((BaseFragmentContainerActivity) context).runOnUiThread(() ->
                                    Toast.makeText(context, "No se pudo iniciar el pago con QR. Intente nuevamente.", Toast.LENGTH_LONG).show());
                        }
                    }).start();
                }
            }
            else{
                // Token not valid: ask the user to generate one. The positive button first marks
                // the token for revalidation through Cutpoints, then opens the activation activity
                // looked up by class name; if that class is absent, nothing more happens. The
                // negative button's handler is empty.
                BBDialog.createAlertDialog("Token Patagonia",
                        "Para poder efectuar pagos con QR es necesario tener activo Token Patagonia. Desea generarlo ahora?",
                        "Si, generarlo ahora!",
                        "No, lo hare mas tarde...",
                        (dialogInterface, i) -> {
                            Cutpoints.getInstance().volverAValidarToken();
                            try {
                                context.startActivity(new Intent(context, Class.forName("ar.com.evsania.android.token.general.ui.activity.ActivateTokenActivity")));
                            } catch (ClassNotFoundException e) {
                            }
                        },
                        (dialogInterface, i) -> {

                        }
                        , context).show();
            }
        }
    }
}
