/*
 * Collects a six-digit token key and an association code of at least eight characters, checks
 * them, and asks TokenConnector for the encrypted seed. ResultGetSeed handles the reply. On an
 * error, or when processSeed yields no seed, it opens ErrorAdhesionActivity. On success it saves
 * cuilKey, email and client name from this activity's extras, then calls
 * ingresoConfiguracionExitosa, which launches ConfiguracionExitosaToken with the seed and every
 * incoming extra. Result code 98 is set before finishing and is also passed upward when returned
 * by the launched screen.
 */
package ar.com.evsania.android.softToken;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.error.ErrorAdhesionActivity;
import ar.com.evsania.android.softToken.connector.TokenConnector;
import ar.com.cybetra.android.Logger;

import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;

import com.drareza.androidsdkwithbankcode.SeedCallback;

public class ConfigurarTokenActivity extends TokenActivity implements View.OnClickListener {

    private BPPasswordEditText2 password;
    /**
     * Association-code field. An AllCaps filter forces its input to upper case, and its length is
     * checked only in onClick.
     */
    private BPPasswordEditText2 cuopon;

    private static final String LOADING_TAG = "g28194299328433L";
    private LoadingDialogFragment mLoadingDialog;

    private Activity mActivity;

    /**
     * Extra keys. The name, email and cuilKey values equal the literal keys
     * ConfiguracionExitosaToken reads, which matters because ingresoConfiguracionExitosa forwards
     * this intent's extras there unchanged.
     */
    public static final String DATA_NOMBRE_CLIENTE = "nombre";
    public static final String DATA_TIPO_DOCUMENTO = "tipoDocumento";
    public static final String DATA_NUMERO = "documento";
    public static final String DATA_CELULAR = "celular";
    public static final String DATA_EMAIL = "email";

    public static final String DATA_CUILKEY = "cuilKey";

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the STARTED state. When the launched screen returns 98, this activity
     * also reports 98 and finishes.
     */
    protected ActivityResultLauncher<Intent> activateTokenProcessLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == 98) {
                    setResult(98);
                    finish();
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configurar_token);

        mLoadingDialog = new LoadingDialogFragment();
        mLoadingDialog.setCancelable(false);

        mActivity = this;

        cuopon = findViewById(R.id.codigoAsociacionToken);
        cuopon.setLabel(getString(R.string.codigo_asociacion_token_hint));

        InputFilter allCaps = new InputFilter.AllCaps();
        cuopon.addInputFilter(allCaps);

        password = findViewById(R.id.claveTokenCajero);
        password.setLabel(getString(R.string.clave_token_cajero_hint));
        password.setInputType(InputType.TYPE_CLASS_NUMBER);
        password.setMaxLength(6);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Auto-advances to the code field once six digits are present. With the
                // 6-character limit above, this fires on the keystroke that fills the field.
                if(password.getText().length() == 6) {
                    password.clearFocus();
                    cuopon.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        SpannableString ss = new SpannableString(getString(R.string.leyenda_pre_tyc));
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View textView) {
                mostrarAlertTyC(mActivity);
            }
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Offsets 52 and 75 are character positions in the leyenda_pre_tyc string, so editing that
        // text can shift the tappable terms link or push it past the end of the string.
        ss.setSpan(clickableSpan, 52, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = findViewById(R.id.terminos_y_condiciones);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(getResources().getColor(br.com.bb.android.R.color.white));

        Button btn_siguiente_soft_token = findViewById(R.id.bt_boton_continuar);
        btn_siguiente_soft_token.setOnClickListener(this);
    }

    // Alerta con terminos y condiciones
    private void mostrarAlertTyC(Activity activity) {
        final AlertDialog.Builder alertDialogBuilder;
        View dialogView = LayoutInflater.from(activity).inflate(
                R.layout.alert_terminos_condiciones, null);

        TextView txtMessage = dialogView.findViewById(R.id.txt_message_tyc);
        TextView btnConfirmar = dialogView.findViewById(R.id.btnConfirmar);

        alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(dialogView);
        // The dialog is stored in the static alertDialog field of ModoPlaySistemicoManager,
        // replacing any dialog already held there.
        ModoPlaySistemicoManager.alertDialog = alertDialogBuilder.create();

        ModoPlaySistemicoManager.alertDialog
                .setOnShowListener(dialogInterface -> {
                    btnConfirmar.setOnClickListener(v -> {
                        dialogInterface.dismiss();
                    });
                });

        ModoPlaySistemicoManager.alertDialog.show();
        ModoPlaySistemicoManager.alertDialog.setCanceledOnTouchOutside(false);
        ModoPlaySistemicoManager.alertDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        String aux_password = password.getText().toString();
        // Checks emptiness first, then length. For example, "" gives the required message and
        // "123" gives the six-digit message; only lengths under 6 are rejected here.
        if (aux_password != null && !aux_password.isEmpty()) {
            if(aux_password.length() < 6) {
                Toast toast = Toast.makeText(this, "La Clave de Token debe ser de 6 digitos", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                password.requestFocus();
                return;
            }
        } else {
            Toast toast = Toast.makeText(this, "Se requiere Clave de Token", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            password.requestFocus();
            return;
        }

        String aux_cupon = cuopon.getText().toString();
        // Same pattern for the code: "" is required and the seven-character "ABC1234" is too
        // short. Any length of 8 or more passes, because no maximum is set or checked in this
        // class.
        if (aux_cupon != null && !aux_cupon.isEmpty()) {
            if(aux_cupon.length() < 8) {
                Toast toast = Toast.makeText(this, "El Código de asociación debe ser de 8 digitos", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                cuopon.requestFocus();
                return;
            }
        } else {
            Toast toast = Toast.makeText(this, "Se requiere el Código de asociación", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            cuopon.requestFocus();
            return;
        }

        procesarIngresoToken(aux_cupon, aux_password, v.getContext());
    }

    private void procesarIngresoToken(String cupon, String password, Context context) {
        ResultGetSeed getSeed = new ResultGetSeed(this);
        // Both fields are switched with hidePasswordMode, and the loading dialog is shown before
        // the asynchronous request. Only ResultGetSeed dismisses the dialog.
        this.password.hidePasswordMode();
        this.cuopon.hidePasswordMode();
        mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
        Logger.logCentralizador("DEBUG", "Se va a obtener la semilla del token.", context);
        // The reply arrives later through getSeed. The password used to process the seed is then
        // read again from the field, not taken from this parameter.
        TokenConnector.getInstance().obtenerSemillaToken(cupon, password, getSeed, context);
    }

    /**
     * Inner, non-static class, so it can reach the fields and loading dialog of the enclosing
     * activity; its mActivity is that same activity.
     */
    private class ResultGetSeed implements SeedCallback {
        protected Activity mActivity;
        public ResultGetSeed(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        public void onError(Throwable d) {
            Logger.logCentralizador("DEBUG", "Error al activar el token: " + d.getLocalizedMessage() + ". url server: " + ServerConfig.getInstance().getSoftTokenServer(), mActivity);
            // This activity is not finished, so returning from the error screen leaves the user
            // here with the fields intact to retry.
            mLoadingDialog.dismiss();
            Intent errorActivaionActivity = new Intent(mActivity, ErrorAdhesionActivity.class);
            startActivity(errorActivaionActivity);
        }

        @Override
        public void onResultsAvailable(String encrypted_seed) {
            Logger.logCentralizador("DEBUG", "Semilla encriptada recuperada.", mActivity);

            String aux_password = ConfigurarTokenActivity.this.password.getText().toString();
            // processSeed combines the encrypted seed with the token key typed by the user. A null
            // or empty result is treated as an activation failure.
            String seed = TokenConnector.getInstance().processSeed(mActivity, encrypted_seed, aux_password);
            if (seed == null || seed.isEmpty()) {
                Logger.logCentralizador("DEBUG", "ATENCIÓN!!!: NO HAY SEED GUARDADA!!!", mActivity);
                mLoadingDialog.dismiss();
                Intent errorActivaionActivity = new Intent(mActivity, ErrorAdhesionActivity.class);
                startActivity(errorActivaionActivity);
                return;
            }

            String cuilKey;
            String email;
            String nombreCliente;

            // Empty-string defaults mean saveTokenData always receives non-null strings, even when
            // an extra is missing.
            cuilKey = mActivity.getIntent().getExtras().getString(DATA_CUILKEY, "");
            email = mActivity.getIntent().getExtras().getString(DATA_EMAIL,"");
            nombreCliente = mActivity.getIntent().getExtras().getString(DATA_NOMBRE_CLIENTE, "");

            Logger.logCentralizador("DEBUG", "cuilKey presente: " + !cuilKey.isEmpty(), mActivity);
            Logger.logCentralizador("DEBUG", "email presente: " + !email.isEmpty(), mActivity);
            Logger.logCentralizador("DEBUG", "nombre presente: " + !nombreCliente.isEmpty(), mActivity);

            // The same presence flags are logged a second time under the LOGIN category, this time
            // without a context.
            Logger.logCentralizador("LOGIN", "email presente: " + !email.isEmpty());
            Logger.logCentralizador("LOGIN", "nombre presente: " + !nombreCliente.isEmpty());

            // Called only after a non-empty seed was obtained, so error paths never reach
            // saveTokenData.
            TokenConnector.getInstance().saveTokenData(mActivity, cuilKey, email, nombreCliente);

            ingresoConfiguracionExitosa(seed);
        }
    }

    private void ingresoConfiguracionExitosa(String seed) {
        Intent configuracionExitosa = new Intent(this, ConfiguracionExitosaToken.class);
        // The value is the processSeed result, stored under the encrypted_seed key that
        // ConfiguracionExitosaToken reads and passes on to ConsultaTokenActivity.
        configuracionExitosa.putExtra("encrypted_seed", seed);
        // Copies every extra of this activity's intent, so email, nombre and cuilKey reach
        // procesarConfiguracionExitosa on the next screen.
        configuracionExitosa.putExtras(getIntent());
        Logger.logCentralizador("DEBUG", "Se va a ir a la activity ConfiguracionExitosaToken.", mActivity);
        activateTokenProcessLauncher.launch(configuracionExitosa);
        // Set and finished right after launching, so a caller that started this screen for a
        // result receives 98, and back from the success screen cannot return here.
        setResult(98);
        finish();
    }

}
