/*
 * Wraps the token SDK and one private preferences file, "soft_token", which every storing method
 * here shares. A seed from obtenerSemillaToken's callback can go through processSeed, which
 * re-encrypts it under this device's ID and stores it. sincronizeToken fetches a time delta that
 * saveDelta can store. getToken needs both: it decrypts the seed with the device ID and turns it
 * and the delta into a one-time code, and getTimeLeftToken tells how long that code lasts.
 * deleteToken wipes the whole file.
 */
package ar.com.evsania.android.softToken.connector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.security.IDHManager;

import com.drareza.androidsdkwithbankcode.SeedCallback;
import com.drareza.androidsdkwithbankcode.TimeDeltaCallback;
import com.drareza.androidsdkwithbankcode.VUMobileTokenSDK;

public class TokenConnector {

    private static final String TAG = TokenConnector.class.getSimpleName();

    /**
     * Name of the single preferences file; seed, delta and user data are keys inside it, so the
     * clear in deleteToken removes all of them.
     */
    private static final String PRESF_USER_TOKEN = "soft_token";
    private static final String PRESF_USER_TOKEN_SEED = "token_seed";
    private static final String PRESF_USER_TOKEN_DELTA = "token_delta";

    // Codigo del banco enviado al SDK del token
    private static final String BANK_CODE = "SDMR";

    private static final String PRESF_USER_TOKEN_CUIL_KEY = "shared_prefs_token_cuil_key";
    private static final String PRESF_USER_TOKEN_EMAIL = "shared_prefs_token_email";
    private static final String PRESF_USER_TOKEN_NAME = "shared_prefs_token_user_name";

    /**
     * Filled lazily by getInstance with a plain TokenConnector.
     */
    private static TokenConnector tConnector;

    /**
     * Soft-token server address, read from ServerConfig on first use by getServerUrl and cached.
     */
    private String serverUrl = null;

    protected TokenConnector() {
    }


    /**
     * The first call creates the instance; later calls return the same object.
     */
    public static TokenConnector getInstance() {
        if (tConnector == null) {
            tConnector = new TokenConnector();
        }
        return tConnector;
    }

    /**
     * Returns at once: the SDK request is posted to the main thread's queue and its result reaches
     * callback later, so the log lines below are written before the request runs. The value of to
     * goes to the SDK but is logged only as stars.
     */
    public void obtenerSemillaToken(final String cod_asoc, final String to, final SeedCallback callback, Context context) {
        BBLog.i(TAG, "VALIDANDO CUPON Y PASSWORD: " + getServerUrl() + " - CodAsoc: " + cod_asoc + " - Pass: ***");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> VUMobileTokenSDK.getEncryptedSeed(getServerUrl(), cod_asoc, to, BANK_CODE, callback));

        Logger.logCentralizador("DEBUG", "Código asociación: " + cod_asoc, context);
        Logger.logCentralizador("DEBUG", "Password: ***", context);
    }

    /**
     * Unlike obtenerSemillaToken, this calls the SDK on the caller's thread; the delta arrives
     * through callback, and this method does not store it.
     */
    public void sincronizeToken(Boolean mode ,final TimeDeltaCallback callback) {
        BBLog.i(TAG, "SINCRONIZANDO TOKEN: " + getServerUrl() + " - MODE: " + mode);
        VUMobileTokenSDK.getTimeDelta(getServerUrl(),mode, BANK_CODE, callback);
        Logger.logCentralizador("DEBUG", "SINCRONIZANDO TOKEN: " + getServerUrl() + " - MODE: " + mode);
    }

    /**
     * Returns null when encryptSeed is null or empty, or when decrypting or code generation
     * throws; in the throwing case a long toast is also shown if context leads to an Activity. The
     * seed must be encrypted with this device's ID, since loadUID supplies the key, and that is
     * the form processSeed stores.
     */
    public String getToken(final Context context, final String encryptSeed,  final Long delta) {

        String result = null;

        //Hay seed
        if((encryptSeed != null) && (!encryptSeed.isEmpty())) {
            try{
                final String uid = loadUID(context);

                String decryptSeed = VUMobileTokenSDK.decryptedSeed(encryptSeed, uid);

                result = VUMobileTokenSDK.genTotp(decryptSeed, delta);

                Logger.logCentralizador("DEBUG", "Hay encrypted seed: ***", context);

            }            catch(Exception e){
                Logger.logCentralizador("DEBUG", "Error Token: " + e);

                // The toast goes through runOnUiThread so it can be shown from any thread; without
                // an Activity no message appears.
                Activity activity = getActivity(context);
                if (activity != null) {
                    activity.runOnUiThread(() -> Toast.makeText(context, "En estos momentos no podemos procesar su solicitud. Por favor intente mas tarde", Toast.LENGTH_LONG).show());
                }
            }

        }
        Logger.logCentralizador("DEBUG", "Token: " + (result != null ? "***" : null), context);
        return result;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it meets an Activity. Example: a
     * theme wrapper around an Activity yields that Activity after one step, while an application
     * context ends at a base that is not a wrapper and yields null.
     */
    public Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return null;
    }

    /**
     * The device ID is the key for both decrypting in getToken and encrypting in processSeed, so
     * both must get the same ID for a stored seed to decrypt.
     */
    private String loadUID(final Context context){
        String uid = IDHManager.generateDeviceId(context);

        return uid;
    }

    /**
     * Delegates to the SDK; the result is only logged here, not stored.
     */
    public Long getTimeLeftToken(Long delta){

        Long l_timeLeft = VUMobileTokenSDK.getTotpTtl(delta);

        Logger.logCentralizador("DEBUG", "delta: " + delta);
        Logger.logCentralizador("DEBUG", "timeLeft: " + l_timeLeft);
        return l_timeLeft;
    }

    /**
     * Moves the seed from the uid key to this device's key: decrypt with uid, encrypt with the
     * device ID, store, then return what loadSeed reads back from preferences rather than the
     * local value.
     */
    public String processSeed(Context context, String encrypteadSeed, String uid) {

        String deviceId = IDHManager.generateDeviceId(context);
        Logger.logCentralizador("DEBUG", "seed: ***", context);

        String seed = VUMobileTokenSDK.decryptedSeed(encrypteadSeed, uid);
        Logger.logCentralizador("DEBUG", "decryptedSeed: ***", context);

        String encrypteadSeedOK = VUMobileTokenSDK.encryptSeed(seed, deviceId);
        Logger.logCentralizador("DEBUG", "encryptedSeed: ***", context);

        saveSeed(context, encrypteadSeedOK);



        return loadSeed(context);
    }

    /**
     * Uses commit, which writes synchronously and reports success; a failure only writes a log
     * line and nothing is thrown. The old value is read first just for the log.
     */
    protected void saveSeed(final Context context, final String seed) {
        SharedPreferences prefs = context.getSharedPreferences(PRESF_USER_TOKEN, Activity.MODE_PRIVATE);
        String seedBkp = prefs.getString(PRESF_USER_TOKEN_SEED, null);
        Boolean savePrefs = prefs.edit().putString(PRESF_USER_TOKEN_SEED, seed).commit();

        if (!savePrefs) {
            Logger.logCentralizador("DEBUG", "La seed no pudo grabarse en el dispositivo", context);
            return;
        }
        Logger.logCentralizador("DEBUG", "Seed anterior: " + (seedBkp != null ? "***" : null), context);
        Logger.logCentralizador("DEBUG", "Seed actual: " + (seed != null ? "***" : null), context);
    }

    /**
     * delta must not be null, since toString is called on it. It is stored as text and loadDelta
     * parses it back, so 30000 is stored as "30000".
     */
    public void saveDelta(Context context, Long delta) {
        SharedPreferences prefs = context.getSharedPreferences(PRESF_USER_TOKEN, Activity.MODE_PRIVATE);
        String deltaBkp = prefs.getString(PRESF_USER_TOKEN_DELTA, null);
        Boolean savePrefs = prefs.edit().putString(PRESF_USER_TOKEN_DELTA, delta.toString()).commit();

        if (!savePrefs) {
            Logger.logCentralizador("DEBUG", "El delta " + delta + " no pudo grabarse en el dispositivo", context);
            return;
        }
        Logger.logCentralizador("DEBUG", "Delta anterior: " + deltaBkp, context);
        Logger.logCentralizador("DEBUG", "Delta actual: " + delta, context);
    }

    /**
     * A missing key reads as "0", giving 0. A stored value that is not a number makes parseLong
     * throw, and the empty catch then leaves the result null.
     */
    public Long loadDelta(Context context){
        Long result = null;

        try {
            SharedPreferences sharedPrefs = context.getSharedPreferences(PRESF_USER_TOKEN, Activity.MODE_PRIVATE);
            result = Long.parseLong(sharedPrefs.getString(PRESF_USER_TOKEN_DELTA, "0"));
        } catch (Exception e) {}

        Logger.logCentralizador("DEBUG", "seedDelta: " + result, context);
        return result;
    }

    /**
     * Returns null when no seed is stored, for example after deleteToken.
     */
    public String loadSeed(Context context){
        String seed = null;
        SharedPreferences prefs = context.getSharedPreferences(PRESF_USER_TOKEN, Activity.MODE_PRIVATE);
        seed = prefs.getString(PRESF_USER_TOKEN_SEED, null);

        Logger.logCentralizador("DEBUG", "seed:" + (seed != null ? "***" : null), context);

        return seed;
    }

    /**
     * The address is read once and reused, so a later change in ServerConfig is not seen by this
     * instance.
     */
    private String getServerUrl(){
        if (serverUrl == null) {
            serverUrl = ServerConfig.getInstance().getSoftTokenServer();
        }

        return serverUrl;
    }



    /**
     * All three values go in one commit, so they are written together; a failed commit is only
     * logged.
     */
    public void saveTokenData(Context context, String cuil_key, String email, String userName){

        SharedPreferences seedPrefs = context.getSharedPreferences(PRESF_USER_TOKEN, Activity.MODE_PRIVATE);
        Boolean saved = seedPrefs.edit()
                .putString(PRESF_USER_TOKEN_CUIL_KEY, cuil_key)
                .putString(PRESF_USER_TOKEN_EMAIL, email)
                .putString(PRESF_USER_TOKEN_NAME, userName)
                .commit();

        if (!saved) {
            Logger.logCentralizador("DEBUG", "Los cambios no pudieron grabarse en las shared preferences.", context);
        }
        else {
            Logger.logCentralizador("DEBUG", "shared_prefs_token_cuil_key: ***", context);
            Logger.logCentralizador("DEBUG", "shared_prefs_token_email: ***", context);
            Logger.logCentralizador("DEBUG", "shared_prefs_token_user_name: ***", context);
            Logger.logCentralizador("LOGIN", "Email: ***");
            Logger.logCentralizador("LOGIN", "Nombre: ***");
        }

    }

    /**
     * clear removes every key in the file: seed, delta and the three user values.
     */
    public void deleteToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PRESF_USER_TOKEN, Activity.MODE_PRIVATE);
        Boolean eliminadas = prefs.edit().clear().commit();
        if (!eliminadas) {
            Logger.logCentralizador("DEBUG", "Los cambios en las shared preferences no se pudieron hacer", context);
        }
        else {
            Logger.logCentralizador("DEBUG", "soft_token: delete", context);
        }

    }

    /**
     * Returns an empty string, not null, when nothing is stored; the email and name loaders below
     * behave the same way.
     */
    public String loadCuilKeyToken(Context context){

        SharedPreferences seedPrefs = context.getSharedPreferences(PRESF_USER_TOKEN, Activity.MODE_PRIVATE);
        String token_cuil_key = seedPrefs.getString(PRESF_USER_TOKEN_CUIL_KEY, "");
        Logger.logCentralizador("DEBUG", "shared_prefs_token_cuil_key: ***", context);

        return token_cuil_key;
    }

    public String loadEmailToken(Context context){
        SharedPreferences seedPrefs = context.getSharedPreferences(PRESF_USER_TOKEN, Activity.MODE_PRIVATE);
        String token_email = seedPrefs.getString(PRESF_USER_TOKEN_EMAIL, "");
        Logger.logCentralizador("DEBUG", "shared_prefs_token_email: ***", context);

        return token_email;
    }

    public String loadNombreToken(Context context){
        SharedPreferences seedPrefs = context.getSharedPreferences(PRESF_USER_TOKEN, Activity.MODE_PRIVATE);
        String token_nombre = seedPrefs.getString(PRESF_USER_TOKEN_NAME, "");
        Logger.logCentralizador("DEBUG", "shared_prefs_token_user_name: ***", context);

        return token_nombre;
    }


}
