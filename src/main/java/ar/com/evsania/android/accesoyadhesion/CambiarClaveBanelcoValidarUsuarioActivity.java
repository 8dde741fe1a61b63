/*
 * Lets the user confirm or change the alias received in the user data before moving on to the
 * password screen. onCreate fills the field from the intent data. On click the alias is checked
 * locally and, only if it differs from the original, sent to the service in a background task to
 * see whether it is free. When the alias is unchanged or reported available, it is stored in the
 * user data, and the data and the credentials array are forwarded to the password-creation
 * activity.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.exception.OlvidoSimultaneoException;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.IsAliasAvailable;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuarioPrimero;

import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;

public class CambiarClaveBanelcoValidarUsuarioActivity extends BaseExternalActivity
        implements View.OnClickListener {
    /**
     * Intent keys set by the caller; the data extra must be present, since onCreate reads its
     * alias without a null check.
     */
    public static final String EXTRA_DATA = "IngresoProvisorioValidarUsuarioActivity_Data";
    public static final String EXTRA_USER_CREDENTIALS = "CambiarClaveBanelcoValidarUsuarioActivity_UC";

    private static final String LOADING_TAG = "IngresoProvisoriaOlvidoUsuarioValidaPregunta_Loading";
    private EditText mUserNameEt;
    private LoadingDialogFragment mLoadingDialog;

    private String[] mUserCredentials;
    private RegistrarUsuarioPrimero mUserData;
    private String userNameOrig; // user name as received in the intent data.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingreso_provisorio_validar_usuario);

        findViewById(R.id.ingreso_provisorio_validar_usuario_btn_next).setOnClickListener(this);
        mUserNameEt = (EditText) findViewById(R.id.ingreso_provisorio_validar_usuario_txt);

        Intent intent = getIntent();
        if (intent != null) {
            mUserData = (RegistrarUsuarioPrimero) intent.getSerializableExtra(EXTRA_DATA);
            mUserCredentials = intent.getStringArrayExtra(EXTRA_USER_CREDENTIALS);

            // The original alias is kept to decide later whether a server check is needed.
            userNameOrig = mUserData.getRegistrarUsuario().getAlias();
            mUserNameEt.setText(userNameOrig);
        }
    }

    @Override
    public void onClick(View v) {
        if (validate()) {

            // Only an edited alias is sent to the service; an unchanged one skips the check and
            // goes straight to the next screen.
            if (!mUserNameEt.getText().toString().equals(userNameOrig)) {
                mLoadingDialog = new LoadingDialogFragment();
                mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
                new CallVerifyUserAliasTask(this).execute();
            } else {
                // Las cadenas del usuario son idénticas, no hay nada que validar, seguir al nuevo
                // Activity.
                mUserData.getRegistrarUsuario().setAlias(mUserNameEt.getText().toString());

                Intent intent = new Intent(this, CambiarClaveBanelcoCrearClaveEbank.class);
                intent.putExtra(CambiarClaveBanelcoCrearClaveEbank.EXTRA_DATA, mUserData);
                intent.putExtra(CambiarClaveBanelcoCrearClaveEbank.EXTRA_USER_CREDENTIALS,
                        mUserCredentials);

                startActivity(intent);
            }
        } else {
            // Shown when local validation fails, including when the prefilled original alias
            // itself does not meet the rules.
            Toast.makeText(this, "Por favor ingrese un nombre de usuario válido.",
                    Toast.LENGTH_SHORT).show();
            mUserNameEt.requestFocus();
        }
    }

    /**
     * Accepts 8 to 15 characters that start with an ASCII letter, with any characters after that.
     * For example, "user1234" passes, "1user234" fails on the first character, and a 16-character
     * name fails on length.
     */
    private boolean validate() {
        final Editable userName = mUserNameEt.getText();

        return (userName != null) && (userName.length() > 7) && (userName.length() < 16)
                && userName.toString().matches("^[a-zA-Z].*");
    }

    /**
     * Runs the availability check off the UI thread and returns either the service result or the
     * caught exception, so one result type covers both.
     */
    protected class CallVerifyUserAliasTask extends AsyncTask<Void, Void, Object> {
        protected Activity mContext;

        public CallVerifyUserAliasTask(Activity context) {
            super();
            mContext = context;
        }

        @Override
        protected Object doInBackground(Void... arg0) {
            try {
                String alias = mUserNameEt.getText().toString();
                // Index 0 of the credentials array is used as the user and index 1 as the
                // password.
                String user = mUserCredentials[0];
                String password = mUserCredentials[1];
                return AccesoYAdhesionService.verifyAlias(mContext, user, password, alias);
            } catch (Exception e) {
                BBLog.e("CallVerifyUserAliasTask", "doInBackground(Object... arg0)", e);
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // Checks run from specific to general: an availability answer, a service error that
            // carries a message, the exact OlvidoSimultaneoException class (subclasses fall
            // through to the generic branch), then any other exception.
            if (result instanceof IsAliasAvailable) {
                IsAliasAvailable isAliasAvailable = (IsAliasAvailable) result;
                // The alias is stored only when it is available; an unavailable alias leaves the
                // user data unchanged and shows a resource message.
                if (isAliasAvailable.getEstaDisponible()) {
                    mUserData.getRegistrarUsuario().setAlias(mUserNameEt.getText().toString());

                    Intent intent = new Intent(mContext, CambiarClaveBanelcoCrearClaveEbank.class);
                    intent.putExtra(CambiarClaveBanelcoCrearClaveEbank.EXTRA_DATA, mUserData);
                    intent.putExtra(CambiarClaveBanelcoCrearClaveEbank.EXTRA_USER_CREDENTIALS,
                            mUserCredentials);
                    startActivity(intent);
                } else {
                    AndroidUtil.showToastScreenCenterLong(mContext,
                            getString(R.string.acceso_adhesion_error_alias_no_disponible));
                }
            } else if (result instanceof MessageErrorException) {
                ExceptionConverter exceptionConverter = new ExceptionConverter();
                AndroidUtil.showToastScreenCenterLong(mContext, exceptionConverter
                        .getMessageByException(mContext, (MessageErrorException) result));
            } else if (result != null && result.getClass() == OlvidoSimultaneoException.class) {
                AndroidUtil.showToastScreenCenterLong(mContext,
                        ((OlvidoSimultaneoException) result).getMessage());
            } else if (result instanceof Exception) {
                AndroidUtil.showToastScreenCenterLong(mContext,
                        "No se pudo validar sus datos, intente de nuevo");
            }

            // The dialog is dismissed after every branch, including a null result, which shows no
            // message.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }
}
