/*
 * Collects the temporary password and a new eight-character password, checks them on the UI
 * thread, then runs a background task that either registers the user or changes the password
 * through AccesoYAdhesionService. Which of the two calls it makes depends on a boolean intent
 * extra. Callers fill the intent with setIntentExtraData, whose ClientData supplies the document
 * and contact fields sent with the request. onClick shows a loading dialog before starting the
 * task. When the task completes it dismisses the dialog and either opens the initial screen on
 * success or shows a toast chosen from the exception type on failure.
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
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.io.Serializable;

/**
 * Pantalla de primer ingreso temporal con  clave
 * provisoria
 */

public class ForcedPasswordChangeActivity extends BaseExternalActivity implements View.OnClickListener {


    /**
     * Log tag for failures while starting the request from onClick; the background task logs under
     * its own tag.
     */
    private static final String TAG1 = "ForcedPasswordChangeActivity";
    /**
     * Intent extra key for a boolean: true sends the request as a user registration, false (also
     * the default when the extra is absent) as a password change.
     */
    public static final String REGISTER_USER_DATA = "RegisterUserAdhesion";

    /**
     * Copies the document number, document type, email and full name from the account into a
     * ClientData and attaches it under EXTRA_DATA, which onCreate reads back; the account must be
     * non-null because each getter is called on it.
     */
    public static void setIntentExtraData(Intent intent, SegmentedClientAccount account) {
        ClientData userData = new ClientData();

        userData.documentNr = account.getDocumento();
        userData.documentType = account.getTipoDocumento();
        userData.emailAddr = account.getEmailAddress();
        userData.nameSurname = account.getNameSurname();
        intent.putExtra(ForcedPasswordChangeActivity.EXTRA_DATA, userData);
    }

    /**
     * The three password inputs are the current temporary password, the new password and its
     * repetition; validate requires each to hold exactly 8 characters and the last two to match.
     */
    private BPPasswordEditText2 mAtmPwdEt;
    private BPPasswordEditText2 mNewPwdEt;
    private BPPasswordEditText2 mNewPwConfirmationdEt;
    // Data contiene los datos de usuario. Se usa solicitar el AdhesionUsuario
    private ClientData mUserData;
    // Esta tag la uso para mostrar el loading mientras hago el AdhesionUsuario
    private static final String LOADING_TAG = null;
    /**
     * Created and shown by onClick, and dismissed in the task's finally block, so it closes after
     * success, after failure and after an error while showing the result.
     */
    private LoadingDialogFragment mLoadingDialog;
    /**
     * Intent extra key under which setIntentExtraData stores the serialized ClientData.
     */
    public static final String EXTRA_DATA = "ForcedPasswordChangeActivity_Data";

    /**
     * Serializable so it can travel as an intent extra; the fixed serialVersionUID keeps the
     * stored stream readable when the class is recompiled, instead of relying on a computed id.
     */
    public static class ClientData implements Serializable {
        private static final long serialVersionUID = 4587294083869685400L;
        public String documentType;
        public String documentNr;
        public String nameSurname;
        public String emailAddr;
    }

    /**
     * Read from REGISTER_USER_DATA in onCreate and unboxed in doInBackground to choose which
     * service call to make.
     */
    private Boolean isAdhesion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ingreso_provisorio_crear_clave_ebank);

        mAtmPwdEt = (BPPasswordEditText2) findViewById(R.id.ingreso_provisorio_crear_clave_ebank_provisoria_txt);
        mNewPwdEt = (BPPasswordEditText2) findViewById(R.id.ingreso_provisorio_crear_clave_ebank_nueva_txt);
        mNewPwConfirmationdEt = (BPPasswordEditText2) findViewById(R.id.ingreso_provisorio_crear_clave_ebank_repita_nueva_txt);
		mAtmPwdEt.setLabel(getString(R.string.ingrese_clave_actual));
		mNewPwdEt.setLabel(getString(R.string.nueva_clave_acceso));
		mNewPwConfirmationdEt.setLabel(getString(R.string.repita_clave_acceso));

        findViewById(R.id.ingreso_provisorio_crear_clave_ebank_btn_next).setOnClickListener(this);

        // Both extras are read once here; the background task later relies on mUserData and
        // isAdhesion as set from them.
        Intent intent = getIntent();
        if (intent != null) {
            ClientData data = (ClientData) intent.getSerializableExtra(EXTRA_DATA);
            isAdhesion = intent.getBooleanExtra(REGISTER_USER_DATA, false);
            // inicializo mUserData con los datos del usuario
            mUserData = data;
        } else {
            // sin intent la inicializo en null
            mUserData = null;
        }

    }

    @Override
    public void onClick(View v) {
        // Nothing is sent until every field passes validate; a failed check shows its own toast
        // and moves focus to the field that failed.
        if (validate()) {
            try {
                // A new dialog and a new task are created on each click, and the dialog is shown
                // before execute so it is visible while the request runs.
                mLoadingDialog = new LoadingDialogFragment();
                mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
                CallBackEnd callBack = new CallBackEnd(this);
                callBack.execute();
            } catch (Exception ex) {
                BBLog.e(TAG1, "onClick(View v)", ex);
            }
        }
    }

    // valido los datos antes de enviar la peticion...
    private boolean validate() {

        // Checks run in field order and stop at the first failure. The current password must be
        // exactly 8 characters: for example, both 7 and 9 characters get past the empty check and
        // fail the length check below.
        if (AndroidUtil.stringIsNullOrEmpty(mAtmPwdEt.getText().toString())) {
            Toast.makeText(this, R.string.acceso_adhesion_error_ingrese_clave, Toast.LENGTH_LONG).show();
            mAtmPwdEt.requestFocus();
            return false;
        }
        if (mAtmPwdEt.getText().toString().length() != 8) {
            Toast.makeText(this, R.string.acceso_adhesion_error_clave_no_8_caracteres, Toast.LENGTH_LONG).show();
            mAtmPwdEt.requestFocus();
            return false;
        }
        if (AndroidUtil.stringIsNullOrEmpty(mNewPwdEt.getText().toString())) {
            Toast.makeText(this, R.string.acceso_adhesion_error_clave_ingrese_clave_nueva, Toast.LENGTH_LONG).show();
            mNewPwdEt.requestFocus();
            return false;
        }
        // The new password's length is checked in two steps with different messages: fewer than 8
        // characters gives the new-password length message, more than 8 gives the general length
        // message, and only exactly 8 passes.
        if (mNewPwdEt.getText().toString().length() < 8) {
            Toast.makeText(this, R.string.acceso_adhesion_error_clave_nueva_no_8_caracteres, Toast.LENGTH_LONG).show();
            mNewPwdEt.requestFocus();
            return false;
        }
        if (mNewPwdEt.getText().toString().length() > 8) {
            Toast.makeText(this, R.string.acceso_adhesion_error_clave_no_8_caracteres, Toast.LENGTH_LONG).show();
            mNewPwdEt.requestFocus();
            return false;
        }
        // The repetition goes through the same empty, short and long checks as the new password,
        // so it too must be exactly 8 characters.
        if (AndroidUtil.stringIsNullOrEmpty(mNewPwConfirmationdEt.getText().toString())) {
            Toast.makeText(this, R.string.acceso_adhesion_error_clave_ingrese_clave_nueva, Toast.LENGTH_LONG).show();
            mNewPwConfirmationdEt.requestFocus();
            return false;
        }
        if (mNewPwConfirmationdEt.getText().toString().length() < 8) {
            Toast.makeText(this, R.string.acceso_adhesion_error_clave_nueva_no_8_caracteres, Toast.LENGTH_LONG).show();
            mNewPwConfirmationdEt.requestFocus();
            return false;
        }
        if (mNewPwConfirmationdEt.getText().toString().length() > 8) {
            Toast.makeText(this, R.string.acceso_adhesion_error_clave_no_8_caracteres, Toast.LENGTH_LONG).show();
            mNewPwConfirmationdEt.requestFocus();
            return false;
        }

        // Compared only after both lengths pass; for example, 12345678 and 12345679 both pass the
        // length checks but fail here, with focus moved to the repetition.
        if (!mNewPwdEt.getText().toString().equals(mNewPwConfirmationdEt.getText().toString())) {
            Toast.makeText(this, R.string.acceso_adhesion_error_clave_nueva_no_coinciden, Toast.LENGTH_LONG).show();
            mNewPwConfirmationdEt.requestFocus();
            return false;
        }

        return true;
    }

    // CallBackEnd lo usamos a modo de callback para mostrar la informacion al usuario.
    private class CallBackEnd extends AsyncTask<Object, Object, Exception> {
        private static final String TAG2 = "CallBackEnd";
        /**
         * Activity handed to the service calls and used to build the error text and the success
         * intent.
         */
        final ForcedPasswordChangeActivity context;

        public CallBackEnd(ForcedPasswordChangeActivity context) {
            this.context = context;
        }

        // acá se ejecuta la tarea.
        @Override
        protected Exception doInBackground(Object... params) {
            // Runs on a background thread. Any exception from the service is returned rather than
            // thrown, so onPostExecute can pick the message on the UI thread; a null return means
            // success.
            try {
                // Both calls pass the document type and number, the current and new passwords and
                // the name; the registration call passes the document number again as its last
                // argument, where the password change passes the email.
                if(isAdhesion){
                    AccesoYAdhesionService.adherirUsuario(
                            this.context,
                            mUserData.documentType,
                            mUserData.documentNr,
                            mAtmPwdEt.getText().toString(),
                            mNewPwdEt.getText().toString(),
                            mUserData.nameSurname,
                            mUserData.documentNr);
                } else {
                    AccesoYAdhesionService.changeBanelcoPwd(this.context,
                            mUserData.documentType,
                            mUserData.documentNr,
                            mAtmPwdEt.getText().toString(),
                            mNewPwdEt.getText().toString(),
                            mUserData.nameSurname,
                            mUserData.emailAddr);
                }

            } catch (Exception e) {
                BBLog.e(TAG2, "doInBackground(Object... arg0)", e);
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception result) {
            try {
                // Runs on the UI thread. On success the initial screen is started with NEW_TASK
                // and CLEAR_TOP and this activity is finished, so it is removed from the back
                // stack.
                if (result == null) { //Caso adhesión exitoso funciona oK
                    Intent intent = new Intent(context, InitialActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (result.getClass() == MessageErrorException.class) {
                    String unknownMessageErrorStr = new ExceptionConverter().getMessageByException(context, result);
                    AndroidUtil.showToastScreenCenterLong(context, unknownMessageErrorStr);
                } else if (result.getClass() == ResponseWithErrorException.class) { //adhesion exception
                    String unknownMessageErrorStr = new ExceptionConverter().getMessageByException(context, result);
                    AndroidUtil.showToastScreenCenterLong(context, unknownMessageErrorStr);
                } else {
                    // Any other exception type shows the generic access-and-adhesion error.
                    AndroidUtil.showToastScreenCenterLong(context, R.string.acceso_adhesion_error_generico);
                }
            } catch (Exception e1) {
                BBLog.e(TAG2, "onPostExecute(Exception result)", e1);
            } finally {
                // terminar el LoadingDialog
                if (ForcedPasswordChangeActivity.this.mLoadingDialog != null)
                    ForcedPasswordChangeActivity.this.mLoadingDialog.dismiss();
            }
        }
    }
}
