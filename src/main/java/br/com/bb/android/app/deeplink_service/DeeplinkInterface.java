/*
 * Base class for deep-link handlers: subclasses supply getTelaDeepLink and reset, and the shared
 * code shows the error dialog or opens a resolved screen. Both helpers dismiss the progress alert
 * and post UI work with runOnUiThread, so they can be called from a background thread.
 */
package br.com.bb.android.app.deeplink_service;

import android.app.Activity;
import android.app.AlertDialog;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.utils.BBDialog;

public abstract class DeeplinkInterface {

    public static DeeplinkInterface dpInterface;
    private String deepLinkCallbackSuccess = "";
    private String deeplinkCallbackFail = "";

    public abstract void getTelaDeepLink(final Activity activity, final AlertDialog alert);

    public abstract void reset();

    /**
     * Dismisses the alert on the calling thread and posts the generic error dialog to the UI
     * thread. It then calls the subclass reset, so the handler drops its state.
     */
    public void mostrarMensajeError(final Activity activity, AlertDialog alert) {
        if(alert != null){
            alert.dismiss();
        }
        activity.runOnUiThread(() -> BBDialog.createAlertDialog("",
                activity.getString(R.string.error_deeplink),
                "Ok",
                activity).show());
        this.reset();
    }

    public void loadTela(final Activity activity, final String tela, final AlertDialog alert) {
        // A null or empty screen counts as a failure and is shown as the error dialog.
        if (tela == null || tela.isEmpty()) {
            this.mostrarMensajeError(activity, alert);
        } else {
            activity.runOnUiThread(() -> {
                if(alert != null){
                    alert.dismiss();
                }
                // HomeActivity routes the screen through its callback. Every other activity is
                // cast to BaseFragmentContainerActivity, so callers must pass one of these two
                // kinds.
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).getTelaCallBack().invoke(tela);
                } else {
                    ((BaseFragmentContainerActivity)activity).loadTelaAcaoOnNewActivityFromNativo(tela);
                }
            });
        }
    }

    public String getDeepLinkCallbackSuccess() {
        return deepLinkCallbackSuccess;
    }

    public void setDeepLinkCallbackSuccess(String deepLinkCallbackSuccess) {
        this.deepLinkCallbackSuccess = deepLinkCallbackSuccess;
    }

    public String getDeeplinkCallbackFail() {
        return deeplinkCallbackFail;
    }

    public void setDeeplinkCallbackFail(String deeplinkCallbackFail) {
        this.deeplinkCallbackFail = deeplinkCallbackFail;
    }
}
