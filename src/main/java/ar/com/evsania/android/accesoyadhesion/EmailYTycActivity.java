/*
 * Shows a confirmation screen whose button starts the login procedure for the session's logged
 * client account and, once that finishes, opens the menu. A headless fragment task drives the
 * login and reports back through the callbacks, which show and dismiss a spinner around it. The
 * activity finishes itself whenever it is resumed after its first appearance, so returning to it
 * from a later screen closes it.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;

import br.com.bb.android.app.login.LoginProcedureFragmentTask;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

/**
 * Confirma el email y los términos y condiciones.
 */
public class EmailYTycActivity extends BaseExternalActivity implements View.OnClickListener,
        LoginProcedureFragmentTask.LoginTaskCallbacks {
    public static final String CLIENT_ACCOUNT_EXTRA = "client.account.extra";

    private ProgressDialog mProcessDialog = null;

    // Controla si el Activity es llamado por primera vez.
    private boolean mDebeEjecutarOnResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_email_y_tyc);

        // The account from the intent is stored here, while the click handler logs in with the
        // account held by the application session.
        mClientAccount = (SegmentedClientAccount) getIntent().getSerializableExtra(
                CLIENT_ACCOUNT_EXTRA);

        findViewById(R.id.email_y_tyc_comenzar_operar).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // La primera vez que se ejecuta el Activity
        if (mDebeEjecutarOnResume) {
            // The first onResume follows onCreate, so only later resumes, such as coming back from
            // the menu, reach finish.
            mDebeEjecutarOnResume = false;
        } else {
            // Cuando se vuelve de otro Activity, hay que finalizar inmediatamente
            // hacia atrás.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        final SegmentedClientAccount clientAccount = (SegmentedClientAccount) ApplicationSession
                .getInstance().getLoggedClientAccount();

        LoginProcedureFragmentTask lpft = new LoginProcedureFragmentTask(this, clientAccount,
                clientAccount.getClave(), false);

        // The task is added as a tagged fragment with no view container and calls back into this
        // activity through the LoginTaskCallbacks methods.
        getSupportFragmentManager().beginTransaction().add(lpft, "logintask").commit();
    }

    @Override
    public void onLoginPostExecute(SegmentedClientAccount arg0, boolean arg1) {
        FragmentContainerStarter.startMenuActivity(this, null);

        if (mProcessDialog != null) {
            mProcessDialog.dismiss();
        }
    }

    @Override
    public void onLoginPreExecute() {
        mProcessDialog = new ProgressDialog(this);
        mProcessDialog.setIndeterminate(true);
        mProcessDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProcessDialog.setMessage(getResources().getString(br.com.bb.android.accountmanager.R.string.log_in_message));
        mProcessDialog.setCancelable(false);
        mProcessDialog.setCanceledOnTouchOutside(false);
        mProcessDialog.show();
    }

    @Override
    public void onLoginProgressUpdate(int arg0) {
    }

    @Override
    public void onLoginCancelled() {
    }
}
