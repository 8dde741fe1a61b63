/*
 * Routes a scanned barcode into the app in two steps. First it opens the menu screen when the
 * session is valid, or the main screen otherwise. Then a background thread checks once a second,
 * up to ten times, whether the login or fragment container screen is active, and when one is,
 * broadcasts the code within this package under PDF_BARCODE_ITEM. A static activity reference, set
 * through setActivityToFinish, is finished after either screen is launched.
 */
package br.com.bb.android.app.pdf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.telas.FragmentContainerActivitySmartphone;
import br.com.bb.android.app.telas.FragmentContainerActivityTablet;
import br.com.bb.android.app.util.UtilFragmentContainerActivity;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;

public class PdfReaderActioncallback {

    private static final String TAG = PdfReaderActioncallback.class.getSimpleName();

    /**
     * Intent action for the in-package barcode broadcast; receivers must register for this exact
     * string.
     */
    public static final String PDF_BARCODE_ITEM = PdfReaderActioncallback.class.getSimpleName() + "_PDF_BARCODE_ITEM";
    /**
     * Static, so it is shared by every instance and stays set until it is replaced.
     */
    private static Activity sActivityToFinish;

    /**
     * The screen is started before polling begins, so the polling thread waits for the screen this
     * call just launched.
     */
    public void onFinishread(final Context context, String readCode) {
        startActivity(context);
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Ten checks with a one-second sleep after each miss. If neither screen
                    // becomes active within about ten seconds, the code is never broadcast.
                    for (int i = 10; i > 0; i--) {
                        try {
                            if (UtilLogin.isLoginActive(context) || UtilFragmentContainerActivity.isFragmentActivityActive(context)) {
                                sendBroadcast(context, readCode);
                                break;
                            } else {
                                // aguarda até que a tela de login ou de menu esteja ativa
                                Thread.sleep(1000);
                            }
                        } catch (Exception e) {
                            BBLog.d(TAG, "onHandleIntent.Thread.run", e);
                            // Setting i to 0 makes the decrement leave it at -1, ending the loop
                            // after any exception, including an interrupted sleep.
                            i = 0;
                        }

                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            BBLog.w(TAG, e);
        }
    }

    /**
     * Passing null clears the reference, so finishActivity does nothing.
     */
    public static void setActivityToFinish(Activity context) {
        sActivityToFinish = context;
    }

    /**
     * Inicia a tela de menu se a sessão é válida, senão a tela inicial.
     */
    private void startActivity(final Context context) {
        if (ApplicationSession.isValid()) {
            this.startMenuActivity(context);
        } else {
            startMainActivity(context);
        }
    }

    /**
     * Inicia a tela inicial conforme o device e finaliza a activity registrada.
     *
     * @param context
     *            contexto do aplicativo
     */
    private void startMainActivity(final Context context) {
        final Intent intent = new Intent(context, UtilLogin.getMainActivityClassByDevice(context));
        // NEW_TASK lets the activity start from a non-Activity context such as a receiver's.
        // CLEAR_TASK removes the existing task, so the main screen becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
        finishActivity();
    }

    private void finishActivity(){
        if(sActivityToFinish != null ) {
            sActivityToFinish.finish();
        }
    }


    public void startMenuActivity(Context context){
        final Class<?> startActivityClass;
        // Picks the smartphone or tablet container class by device type.
        if(AndroidUtil.isSmartphone(context)) {
            startActivityClass = FragmentContainerActivitySmartphone.class;
        }else{
            startActivityClass = FragmentContainerActivityTablet.class;
        }
        Intent intent = new Intent(context, startActivityClass);
        // Only NEW_TASK is set here, so the existing task is kept, unlike in startMainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Clears the logout shared preference before the container starts.
        BaseFragmentContainerActivity.deleteSharedPreferenceLogout(context);

        context.startActivity(intent);
        finishActivity();

    }

    public static void sendBroadcast(final Context context, final String readCode) {
        try {
            Intent inte = new Intent(PDF_BARCODE_ITEM);
            // Uses the same parameter key that PDFReceiver reads the code from.
            inte.putExtra(AppParamsConfig.getInstance().getParam(AppParam.PARAM_READ_PDF_BAR_CODE.toString()), readCode);
            // Restricting the package keeps delivery to this app's own receivers.
            inte.setPackage(context.getPackageName());
            // Any failure while building or sending is silently ignored.
            context.sendBroadcast(inte);
        } catch (Exception e) {

        }
    }
}
