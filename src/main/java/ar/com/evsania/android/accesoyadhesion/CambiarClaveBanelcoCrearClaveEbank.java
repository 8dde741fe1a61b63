/*
 * Collects a temporary ATM password and a new eight-character password, validates them, and
 * submits them in the background to reset the user's credentials. The user data and a credentials
 * array arrive as intent extras from the previous screen. The click handler runs validation, shows
 * a loading dialog, and starts the background task. The task calls the service off the UI thread
 * and returns any exception as its result. Back on the UI thread it either opens the initial
 * screen and finishes, or shows an error message, and it always dismisses the dialog.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuarioPrimero;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.app.login.exceptions.LoginErrorMessageLogin;
import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;

public class CambiarClaveBanelcoCrearClaveEbank extends BaseExternalActivity
        implements View.OnClickListener {
    /**
     * Intent keys the previous screen uses to pass the serialized user data and the credentials
     * array.
     */
    public static final String EXTRA_DATA = "IngresoProvisorioCrearClaveEbank_Data";
    public static final String EXTRA_USER_CREDENTIALS = "CambiarClaveBanelcoCrearClaveEbank_UC";

    private static final String TAG1 = "CambiarClaveBanelcoCrearClaveEbank";

    private static final String LOADING_TAG = null;

    private BPPasswordEditText2 mAtmPwdEt;
    private BPPasswordEditText2 mNewPwdEt;
    private BPPasswordEditText2 mNewPwConfirmationdEt;
    private LoadingDialogFragment mLoadingDialog;

    private String[] mUserCredentials;
    private RegistrarUsuarioPrimero mUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ingreso_provisorio_crear_clave_ebank);

        mAtmPwdEt = (BPPasswordEditText2) findViewById(R.id.ingreso_provisorio_crear_clave_ebank_provisoria_txt);

        mNewPwdEt = (BPPasswordEditText2) findViewById(R.id.ingreso_provisorio_crear_clave_ebank_nueva_txt);

        mNewPwConfirmationdEt = (BPPasswordEditText2) findViewById(R.id.ingreso_provisorio_crear_clave_ebank_repita_nueva_txt);

        findViewById(R.id.ingreso_provisorio_crear_clave_ebank_btn_next).setOnClickListener(this);

        Intent intent = getIntent();

        if (intent != null) {
            // The credentials array is read only when the data extra is present; otherwise both
            // fields stay null, the background call throws, and the user sees the generic error
            // message.
            if (null != intent.getSerializableExtra(EXTRA_DATA)) {
                mUserData = (RegistrarUsuarioPrimero) intent.getSerializableExtra(EXTRA_DATA);
                mUserCredentials = intent.getStringArrayExtra(EXTRA_USER_CREDENTIALS);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (validate()) {
            try {
                mLoadingDialog = new LoadingDialogFragment();
                mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
                // The task captures this activity so its result handler can build intents and show
                // toasts.
                new CallBackEnd(this).execute();
            } catch (Exception e) {
                BBLog.e(TAG1, "onClick(View v)", e);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast and moves focus to
     * that field. For example, a seven-character temporary password fails the second check, and a
     * matching pair of nine-character new passwords fails the length check before the two are
     * compared.
     */
    private boolean validate() {
        // Valida que el campo mAtmPwdEt contenga una clave provisoria.
        if (AndroidUtil.stringIsNullOrEmpty(mAtmPwdEt.getText().toString())) {
            Toast.makeText(this, "Ingrese su clave provisoria para continuar.", Toast.LENGTH_LONG)
                    .show();
            mAtmPwdEt.requestFocus();
            return false;
        }

        // Valida que el campo mAtmPwdEt contenga una clave provisoria de 8 digitos.
        if (mAtmPwdEt.getText().toString().length() != 8) {
            Toast.makeText(this, "La clave provisoria ingresada no es de 8 digitos.",
                    Toast.LENGTH_LONG).show();
            mAtmPwdEt.requestFocus();
            return false;
        }

        // Valida que el campo mNewPwdEt contenga una nueva clave.
        if (AndroidUtil.stringIsNullOrEmpty(mNewPwdEt.getText().toString())) {
            Toast.makeText(this, "Elija e ingrese una nueva clave para continuar.",
                    Toast.LENGTH_LONG).show();
            mNewPwdEt.requestFocus();
            return false;
        }

        // Valida que la nueva clave tenga 8 caracteres.
        if (mNewPwdEt.getText().toString().length() != 8) {
            Toast.makeText(this, "Su nueva clave debe ser de 8 carácteres.", Toast.LENGTH_LONG)
                    .show();
            mNewPwdEt.requestFocus();
            return false;
        }

        // Valida que las contraseñas (nuevas) ingresadas coincidan.
        if (!mNewPwdEt.getText().toString().equals(mNewPwConfirmationdEt.getText().toString())) {
            Toast.makeText(this, "Las contraseñas (nuevas) no coinciden.", Toast.LENGTH_LONG).show();
            mNewPwConfirmationdEt.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Clase <code>CallBackEnd</code> que permite acceder al servicio por un hilo apartado al de la
     * UI.<br>
     * Si el servicio es exitoso, se redirecciona al activity <code>InitialActivity</code><br>
     * Si el servicio no es exitoso, se muestra el mensaje del servicio al usuario.
     */
    private class CallBackEnd extends AsyncTask<Void, Void, Exception> {
        private static final String TAG2 = "CallBackEnd";

        /**
         * Holds the owning activity, used as the Context for intents and toasts in the result
         * handler.
         */
        final CambiarClaveBanelcoCrearClaveEbank context;

        public CallBackEnd(CambiarClaveBanelcoCrearClaveEbank context) {
            this.context = context;
        }

        @Override
        protected void onPostExecute(Exception result) {
            try {
                // A null result means the service call returned without throwing.
                if (null == result) {
                    Intent intent = new Intent(context, InitialActivity.class);

                    // NEW_TASK with CLEAR_TOP brings the initial screen forward and clears
                    // activities above an existing instance. This screen is also finished, so back
                    // does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intent);
                    CambiarClaveBanelcoCrearClaveEbank.this.finish();
                } else if (result instanceof MessageErrorException) {
                    // Service errors that carry a message are converted, so the user sees the
                    // server's text rather than the generic one.
                    LoginErrorMessageLogin loginError = ExceptionConverter
                            .getLoginErrorFromMessageErrorException((MessageErrorException) result);
                    AndroidUtil.showToastScreenCenterLong(context, loginError.getMensaje());
                } else {
                    Toast.makeText(context, "Ocurrió un error, por favor intente más tarde.",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                BBLog.e(TAG2, "onPostExecute(Exception result)", e);
            } finally {
                if (null != mLoadingDialog) {
                    mLoadingDialog.dismiss();
                }
            }
        }

        @Override
        protected Exception doInBackground(Void... arg0) {
            // Any exception, including one from a missing credentials array, is logged and
            // returned rather than thrown, so onPostExecute can choose the message. The array must
            // hold at least two entries; index 1 is passed ahead of index 0.
            try {
                AccesoYAdhesionService.resetUserNamePassworQuestionsAnswers(context, mUserData,
                        mAtmPwdEt.getText().toString(), mNewPwdEt.getText().toString(),
                        mUserCredentials[1], mUserCredentials[0]);
            } catch (Exception e) {
                BBLog.e(TAG2, "doInBackground(Object... arg0)", e);
                return e;
            }
            return null;
        }
    }
}
