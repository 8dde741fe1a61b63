/*
 * Stores the logged-in client's data in shared preferences and then opens the app's home page.
 * startMenuActivity first clears the first-access flag. When it is given a bundle, it also records
 * license acceptance, writes name, document, email and CUIL key to the user-account and token
 * preference files, and optionally saves the password. It then resolves the home URL through
 * ProtocolAccessor, whose handler reports to FirstScreenCallBack, and that callback opens
 * HomeActivity with the resulting screen. The string constants are preference file names,
 * preference keys and bundle keys; several hold the same text and so address the same entry within
 * a file.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import ar.com.cybetra.android.Logger;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.util.Constants;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;

/**
 * Creacion de FragmentContainerStarter para acceder al
 * resto de la applicacion.
 */
public class FragmentContainerStarter {

    // Keys to SharedPreferences
    public static final String PREFS_AUTH_TOKEN = "shared_prefs_user_auth_token";
    /**
     * Preferences file name for the first-access and license flags.
     */
    public static final String PREFS_ACCESSO_Y_ADHESION = "acceso_y_adhesion";
    /**
     * Set to false on every call to startMenuActivity, with or without a bundle.
     */
    public static final String PREFS_KEY_PRIMERO_ACCESO = "shared_prefs_key_primero_acceso";

    //Preferencias para ser almacenadas
    public static final String PREFS_KEY_EMAIL = "shared_prefs_email";
    public static final String PREFS_KEY_USER_NAME = "shared_prefs_key_user_name";
    public static final String PREFS_KEY_DOCUMENT = "shared_prefs_key_document";
    public static final String PREFS_KEY_DOCUMENT_TYPE = "shared_prefs_key_document_type";
    /**
     * Used as a preferences file name; startMenuActivity writes the user's name, document type,
     * document, email and CUIL key into that file.
     */
    public static final String PREFS_USER_ACCOUNT = "user_name";
    public static final String PREFS_KEY_IV = "shared_prefs_key_iv";

    public static final String PRESF_USER_TOKEN_NAME = "shared_prefs_token_user_name";
    /**
     * Same text as PRESF_USER_DATATOKEN_EMAIL, so both constants read and write one entry in any
     * given preferences file.
     */
    public static final String PRESF_USER_TOKEN_EMAIL = "shared_prefs_token_email";
    /**
     * Same text as PRESF_USER_DATATOKEN_CUIL_KEY and PREFS_KEY_CUIL_KEY, so all three constants
     * address a single entry within any preferences file.
     */
    public static final String PRESF_USER_TOKEN_CUIL_KEY = "shared_prefs_token_cuil_key";


   /**
    * Preferences file name for token data; startMenuActivity writes the CUIL key, the email and
    * the formatted name into it.
    */
   public static final String PRESF_USER_TOKEN = "soft_token";

    // Keys to parcelable
    public static final String SEGMENTED_CLIENT_ACCOUNT = "segmentedClientAccount";
    public static final String SEGMENTED_CLIENT_FINGERPRINT = "segmentedClientFingerprint";
    /**
     * Bundle key for a Boolean that startMenuActivity unboxes; when true, the account's password
     * is also saved in the user-account preferences.
     */
    public static final String SEGMENTED_GUARDA_PASSWORD_CON_HUELLA = "segmentedGuardaPasswordConHuella";

    public static final String PREFS_VERSION = "prefs_version_android";
    public static final String PRESF_USER_DATATOKEN_CUIL_KEY = "shared_prefs_token_cuil_key";
    public static final String PRESF_USER_DATATOKEN_EMAIL = "shared_prefs_token_email";
    public static final String PREFS_KEY_CUIL_KEY = "shared_prefs_token_cuil_key";
    public static final String PRESF_USER_DATATOKEN_ORDER = "shared_prefs_token_tramit_number";
    public static final String PRESF_USER_DATATOKEN_CELULAR = "shared_prefs_token_celular";
    public static final String PRESF_USER_DATATOKEN_NOMBRE_CLIENTE = "shared_prefs_token_nombre_cliente";
    public static final String PRESF_USER_DATATOKEN_NRO_DOC = "shared_prefs_token_nro_doc";
    public static final String PRESF_USER_DATATOKEN_VALID = "shared_prefs_token_validate";
    public static final String PRESF_USER_DATATOKEN_CLAVE = "shared_prefs_token_clave";
    public static final String PRESF_USER_DATATOKEN_TIPO_DOC = "shared_prefs_tipo_doc";
    public static final String PRESF_USER_DATATOKEN_NUMERO_CONSULTAS = "shared_prefs_token_cantidad_consultas";
    public static final String PRESF_USER_TOKEN_SEED = "token_seed";
    public static final String PRESF_USER_DATATOKEN = "data_token";
    /**
     * Key under which the account password is stored, written only when the bundle's fingerprint
     * flag is true.
     */
    public static final String PREFS_KEY_PASS = "shared_prefs_key_pass";
    /**
     * Set to true the first time startMenuActivity receives a bundle and never reset here.
     */
    public static final String PREFS_KEY_CONDICION_LICENCIA = "shared_prefs_key_condicion_licencia";
    public static final String PRESF_USER_DATATOKEN_VU_OPERATION_GUID = "shared_prefs_token_vu_operation_guid";
    public static final String PRESF_USER_DATATOKEN_ON_BOARDING_FINISHED = "shared_prefs_token_on_boarding_finished";
    public static final String PRESF_USER_DATATOKEN_VU_OPERATION_ID = "shared_prefs_token_vu_operation_id";

    public static final String PRESF_USER_DATATOKEN_BIOMETRICS_BLOCKED= "shared_prefs_token_biometrics_blocked";
    public static final String PRESF_USER_DATATOKEN_GENDER="shared_prefs_token_gender";


    /**
     * Same as the three-argument form, with no screen.
     */
    public static void startMenuActivity(Activity activity, Bundle bundle){
        startMenuActivity(activity, null,bundle);
    }

    // Este metodo lo utilizo a modo de 'puente', envio los datos al componente del home y arranco el acceso al resto de la app.
    public static void startMenuActivity(Activity activity, Screen screen,Bundle bundle) {
        // Marco que ya utilizo la app y ya no es primera vez
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PREFS_ACCESSO_Y_ADHESION, Context.MODE_PRIVATE);
        // Every call marks the app as no longer on its first access; apply updates the in-memory
        // preferences at once and writes to disk asynchronously.
        sharedPreferences.edit()
                .putBoolean(PREFS_KEY_PRIMERO_ACCESO, false)
                .apply();
        // All user-data storage depends on the bundle, and a null bundle only clears the
        // first-access flag and navigates. A non-null bundle must carry both the account and the
        // Boolean flag, because neither is checked for null before use.
        if (bundle != null) {
            // Guardar datos de usuario

            SegmentedClientAccount segmentedClientAccount = (SegmentedClientAccount) bundle.getSerializable(SEGMENTED_CLIENT_ACCOUNT);
            // Unboxing the stored Boolean means a bundle without this key throws at this point.
            boolean guardaPasswordConHuella = (Boolean) bundle.getSerializable(SEGMENTED_GUARDA_PASSWORD_CON_HUELLA);
            // PREFS_KEY_CONDICION_LICENCIA: se usa para que se aceptaron las condiciones de licencias -> solo se pide una vez
            SharedPreferences sharedPreferencesAcceso = activity.getSharedPreferences(PREFS_ACCESSO_Y_ADHESION, Context.MODE_PRIVATE);
            // The license flag only ever moves from false to true here.
            if(!sharedPreferencesAcceso.getBoolean(PREFS_KEY_CONDICION_LICENCIA, false)){
                sharedPreferencesAcceso.edit().putBoolean(PREFS_KEY_CONDICION_LICENCIA, true).apply();
            }

            //Almacenar los datos necesarios para guardar en el usuario
            SharedPreferences sharedPrefUser = activity.getSharedPreferences(PREFS_USER_ACCOUNT,
                    activity.MODE_PRIVATE);
            // The stored name is the given name derived by getUserNameFormatted; for example,
            // GOMEZ, ANA MARIA is saved as ANA.
            sharedPrefUser.edit()
                    .putString(PREFS_KEY_USER_NAME,
                            getUserNameFormatted(segmentedClientAccount.getClientName()))
                    .putString(PREFS_KEY_DOCUMENT_TYPE,
                            segmentedClientAccount.getTipoDocumento())
                    .putString(PREFS_KEY_EMAIL,
                            segmentedClientAccount.getEmailAddress())
                    .putString(PREFS_KEY_DOCUMENT,
                            segmentedClientAccount.getDocumento())
                    .putString(PREFS_KEY_CUIL_KEY,
                            segmentedClientAccount.getmCuilKey())
                    .apply();

            // The password is written in a separate edit only when the caller chose to save it
            // with the fingerprint; otherwise any value already under this key is left as it is.
            if (guardaPasswordConHuella) {
                sharedPrefUser.edit()
                        .putString(PREFS_KEY_PASS, segmentedClientAccount.getClave())
                        .apply();
            }

           String userFormatted=getUserNameFormatted(segmentedClientAccount.getClientName());

            SharedPreferences sharedPreferencesToken = activity.getSharedPreferences(PRESF_USER_TOKEN,activity.MODE_PRIVATE);
            // The token file gets the CUIL key, the email and the same formatted name that went
            // into the user-account file.
            sharedPreferencesToken.edit()
                    .putString(PRESF_USER_TOKEN_CUIL_KEY,
                            segmentedClientAccount.getmCuilKey())
                    .putString(PRESF_USER_TOKEN_EMAIL,
                            segmentedClientAccount.getEmailAddress())
                    .putString(PRESF_USER_TOKEN_NAME,
                            userFormatted)
                    .apply();

            // Each stored value is also sent to Logger.logCentralizador at DEBUG level, labelled
            // with its preference key.
            Logger.logCentralizador("DEBUG",
                    "shared_prefs_key_user_name: "+ getUserNameFormatted(segmentedClientAccount.getClientName()),
                    activity);
            Logger.logCentralizador("DEBUG",
                    "shared_prefs_key_document_type: "+ segmentedClientAccount.getTipoDocumento(),
                    activity);
            Logger.logCentralizador("DEBUG",
                    "shared_prefs_email: "+ segmentedClientAccount.getEmailAddress(),
                    activity);
            Logger.logCentralizador("DEBUG",
                    "shared_prefs_key_document: "+ segmentedClientAccount.getDocumento(),
                    activity);
            Logger.logCentralizador("DEBUG",
                    "shared_prefs_token_cuil_key: "+ segmentedClientAccount.getmCuilKey(),
                    activity);
        }
        // navegar a la primer pantalla.
        String link = Constants.HOME_PAGE_URL;
        BBLog.d("FragmentContainerStarter", "Navegando: " + link);
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // isFromDeepLink is copied from the bundle when there is one; without a bundle the
            // entry is put with a null value.
            params.put("isFromDeepLink", bundle != null ? bundle.getString("isFromDeepLink") : null);
            @SuppressWarnings({ "rawtypes", "unchecked" })
            ProtocolAccessor homePageAccessor = new ProtocolAccessor(link, activity);
            homePageAccessor.getProtocolHandler()
                    .handle(activity, new FirstScreenCallBack(activity), link, params, null);

        } catch (ProtocolExecutorConfigException e) {
            BBLog.e("FragmentContainerStarter", "Error Navegando: " + link, e);
            // A protocol missing from the configuration is rethrown as an unchecked
            // RuntimeException, so the caller cannot quietly continue without navigating.
            throw new RuntimeException("Protocol not in configuration file.", e);
        }
    }

    /**
     * Toma el nombre completo del usuario y se queda con el primer nombre.
     *
     * @param fullName Nombre completo del usuario.
     * @return El nombre formateado.
     */
    public static String getUserNameFormatted(String fullName) {
        // Expects the form surname, given names: the part after ', ' is split on spaces and its
        // first word returned, so PEREZ, JUAN CARLOS gives JUAN. A name without ', ' comes back
        // unchanged, and a null name throws.
        String[] userNameSplitted = fullName.split(", ");

        if (userNameSplitted.length > 1) {
            userNameSplitted = userNameSplitted[1].split(" ");
            fullName = userNameSplitted[0];
        }

        return fullName;
    }

    /**
     * Obtiene el Cuil KEY sin puntos (.)
     *
     * @param cuilKey con puntos.
     * @return String el cual KEY sin puntos.
     */
    public static String getCuilKeyFormatted(String cuilKey) {
        // Null or empty input returns an empty string without calling StringUtil.
        if (cuilKey == null || cuilKey.isEmpty()) {
            return "";
        }
        Long cuilLong = StringUtil.extractDigitsFromString(cuilKey);
        // A null result from the digit extraction also gives an empty string; because the digits
        // pass through a Long, the returned text has no leading zeros.
        return cuilLong != null ? cuilLong.toString() : "";
    }


    // clase para llamar a la primera pantalla de la app...
    private static class FirstScreenCallBack implements ActionCallback<Screen, BaseFragmentContainerActivity> {
        /**
         * Activity used to start HomeActivity once the first screen is ready.
         */
        protected Activity mCurrentActivity;

        public FirstScreenCallBack(Activity currentActivity) {
            mCurrentActivity = currentActivity;
        }

        @Override
        public void actionDone(AsyncResult<Screen> result) {
            // With SINGLE_TOP and CLEAR_TOP, a HomeActivity already in the task has the activities
            // above it cleared and receives this intent; the loaded Screen travels under the
            // screen extra.
            Intent intent = new Intent(mCurrentActivity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("screen", result.getResult());
            mCurrentActivity.startActivity(intent);
        }

        /**
         * The remaining callbacks do nothing; only actionDone acts on the result.
         */
        @Override
        public void updateContextActivity(BaseFragmentContainerActivity activity) {
        }

        @Override
        public void actionOpenANativeScreen(String className) {
        }

        @Override
        public void actionOpenANativeScreen(String className, boolean clearTop) {
        }

        @Override
        public void actionOpenLectorQR(Context context, boolean clearTop,
                                       boolean keepQRData) {
        }
    }

}
