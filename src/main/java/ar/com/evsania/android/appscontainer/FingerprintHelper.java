/*
 * Keeps one AES key in the Android keystore, uses it to encrypt a password, and prepares a
 * matching cipher for decryption behind a fingerprint scan. processEncryptPassword and
 * doAuthenticateFingerPrint run the same set-up chain: load the keystore, create the key if it is
 * missing, build an AES/CBC/PKCS7 cipher, initialise it and wrap it in a CryptoObject. Encryption
 * saves the cipher's IV in the private preferences file, and decryption reads that IV back. A
 * stored password can therefore only be decrypted with the IV from the encryption that produced
 * it. getDecryptedPass reads the encrypted password from a preference that this class itself only
 * clears.
 */
package ar.com.evsania.android.appscontainer;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import br.com.bb.android.log.BBLog;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintHelper {

    private final static String TAG = FingerprintHelper.class.getName();
    /**
     * The one alias every method here uses. Changing it leaves the old key and anything encrypted
     * under it unreachable.
     */
    private final static String KEY_ALIAS = "evsaNiaKey";
    private final static String KEYSTORE = "AndroidKeyStore";

    private KeyStore keyStore;
    private Cipher cipher;
    private KeyGenerator generator;
    /**
     * Passed to the scan. The scan's success result carries it back to the callback.
     */
    private FingerprintManager.CryptoObject cryptoObject;
    private FingerprintHandler fingerprintHandler;
    private Context ctx;

    public FingerprintHelper(Context ctx, FingerprintHandler fingerprintHandler) {
        this.ctx = ctx;
        this.fingerprintHandler = fingerprintHandler;
    }

    /**
     * Returns without scanning if there is no fingerprint service. Otherwise the cipher is set to
     * decrypt with the saved IV before the scan starts.
     */
    public void doAuthenticateFingerPrint(){

         FingerprintManager fingerprintManager = (FingerprintManager) ctx.getSystemService(Context.FINGERPRINT_SERVICE);

        if (fingerprintManager != null) {
            initKeystoreCipher(Cipher.DECRYPT_MODE);
            fingerprintHandler.startAuthenticate(fingerprintManager, cryptoObject);
        }
    }


    /**
     * Cancels the running scan and closes its dialog. Does nothing if no handler was given.
     */
    public void stopScanFingerprint(){
        if(fingerprintHandler != null)
            fingerprintHandler.dismissDialogFragment();
    }

    private void initKeystoreCipher(int mode){
        // Order matters, because each step uses the field set by the one before it. Each step logs
        // its own failure, and the next step still runs.
        getKeyStore();
        createNewKey(false);
        getCipher();
        initCipher(mode);
        initCryptObject();
    }

    /**
     * Método principal para proceso de encriptado validando y generando si es necesario de la clave de fingerprint.
     * @param pass contraseña a encriptar.
     * @return Contraseña encriptada.
     */
    public String processEncryptPassword(String pass){

        // Encrypt mode generates a new IV and saves it over any earlier one. A password encrypted
        // before this call then no longer matches the saved IV.
        initKeystoreCipher(Cipher.ENCRYPT_MODE);

        return encryptPass(pass);
    }

    /**
     *
     * @return success or failure
     */
    private boolean getKeyStore(){
        try{
            keyStore = KeyStore.getInstance(KEYSTORE);
            // The Android keystore is initialised with load(null), since it takes no stream or
            // password.
            keyStore.load(null);
            return true;
        }catch (KeyStoreException keyStoreException){
            BBLog.e(TAG, "Error: ", keyStoreException);
        } catch (CertificateException certificateException){
            BBLog.e(TAG, "Error: ", certificateException);
        } catch (NoSuchAlgorithmException nSAe){
            BBLog.e(TAG, "Error: ", nSAe);
        } catch (IOException iOException){
            BBLog.e(TAG, "Error: ", iOException);
        }
        return false;
    }

    /**
     * Crea una nueva clave de encriptación en el {@link KeyStore}.
     * @param forceNew boolean para crear una nueva clave independientemente si existe una. En TRUE elimina y genera una nueva clave.
     */
    public void createNewKey(boolean forceNew) {
        try{
            // With forceNew the old key is removed first, so data encrypted under it can no longer
            // be decrypted.
            if(forceNew)
                keyStore.deleteEntry(KEY_ALIAS);

            // The key is generated only when it is missing, so repeated set-ups reuse the same
            // key.
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
                KeyGenParameterSpec builder = new android.security.keystore.KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(false)
                        .build();

                generator.init(builder);
                generator.generateKey();
            }
        }catch (Exception e){
            // Any failure, including a keystore that failed to load, is only logged.
            BBLog.e(TAG, "Error generando keystore", e);
        }
    }

    /**
     * Crea una nueva instancia de objeto {@link Cipher}
     */
    private void getCipher(){
        try{
            // The transformation must match the block mode and padding the key was generated with,
            // here AES/CBC/PKCS7Padding.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        }catch (NoSuchAlgorithmException noSuchAlgorithmException){
            BBLog.e(TAG, "Error: ", noSuchAlgorithmException);
        }catch (NoSuchPaddingException noSuchPaddingException){
            BBLog.e(TAG, "Error: ", noSuchPaddingException);
        }
    }

    /**
     * Inicializa el {@link Cipher}. En modo encriptado guarda el IV generado;
     * en otro modo lo usa con el IV guardado.
     */
    private boolean initCipher(int decryptMode){
        try {
            keyStore.load(null);
            // The key entry has no password, so null is passed.
            SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);

            if(decryptMode == Cipher.ENCRYPT_MODE){


                // Without an explicit IV, CBC encryption picks a random one, which is read back
                // and saved next.
                cipher.init(decryptMode, key);

                SharedPreferences pref = ctx.getSharedPreferences("user_name", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                byte[] iv = cipher.getIV();
                editor.putString("shared_prefs_key_iv", Base64.encodeToString(iv, Base64.NO_WRAP));
                // The IV is stored as Base64 without line breaks. commit writes it synchronously,
                // so a later decrypt set-up can read it.
                editor.commit();
            }else{
                final SharedPreferences pref = ctx.getSharedPreferences("user_name", Context.MODE_PRIVATE);
                String ivEncrypted;
                ivEncrypted = pref.getString("shared_prefs_key_iv", "");
                byte[] rev = Base64.decode(ivEncrypted, Base64.NO_WRAP);
                IvParameterSpec ivSpec = new IvParameterSpec(rev);
                // Decryption must use the IV saved at encryption time. Otherwise the first block
                // comes out wrong or the padding check fails.
                cipher.init(decryptMode, key, ivSpec);
            }
            return true;
        } catch (KeyPermanentlyInvalidatedException e){
            BBLog.e(TAG, "Error: ", e);
            // A key the system has invalidated is replaced with a new one. The cipher stays
            // uninitialised for this call and false is returned, and the next set-up uses the new
            // key.
            createNewKey(true);
        }catch (Exception e){
            BBLog.e(TAG, "Error: ", e);
        }
        return false;
    }

    private boolean initCryptObject(){
        try{
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            return true;
        }catch (Exception e){
            BBLog.e(TAG, "Error: ", e);
        }
        return false;
    }


    /**
     * Encripta el parametro que se pasa.
     */
    public String encryptPass(String pass){
        String encryptString = null;
        try{
            byte[] bytes = cipher.doFinal(pass.getBytes());

            encryptString = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }catch (Exception e) {
            BBLog.e(TAG, "Error: encriptando clave", e);
        }
        return encryptString;
    }

    /**
     * Uses the cipher passed in rather than the field. Returns null if no encrypted password is
     * stored or decryption fails.
     */
    public String getDecryptedPass(Cipher cipher){
        try {

		SharedPreferences sharedPreferences = this.ctx.getSharedPreferences("user_name", Context.MODE_PRIVATE);

            String encriptedPass = sharedPreferences.getString("shared_prefs_key_pass",null);
            String pass = null;

            if(encriptedPass != null){
                byte[] encriptedKey = Base64.decode(encriptedPass, Base64.NO_WRAP);
                pass = new String(cipher.doFinal(encriptedKey));
                return pass;
            }

        }catch (Exception e) {
            BBLog.e(TAG, "Error al desencriptar la clave almacenada. ", e);
        }

        return null;
    }

    public String decryptPass(String pass){
        String deencriptedPass = null;
        try{
            // Decrypts with the cipher field, which must have been initialised in decrypt mode.
            // Returns null on any failure.
            byte[] encriptedKey = Base64.decode(pass, Base64.NO_WRAP);
            deencriptedPass = new String(cipher.doFinal(encriptedKey));
        } catch (Exception e){
            BBLog.e(TAG, "Error: ", e);
        }
        return deencriptedPass;
    }

    /**
     * Borra el IV y la clave guardados y elimina la clave del {@link KeyStore}.
     */
    public void clearUserKeyPass(){
	
		SharedPreferences pref = this.ctx.getSharedPreferences("user_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Putting null removes both entries, so haveUserKeyPass returns false afterwards.
        editor.putString("shared_prefs_key_iv", null);
        editor.putString("shared_prefs_key_pass", null);
        editor.commit();

        try{
            // The key is deleted only if the keystore loads. If it does not, the preferences are
            // still cleared but the key remains.
            if(getKeyStore()){
                if(keyStore.containsAlias(KEY_ALIAS))
                    keyStore.deleteEntry(KEY_ALIAS);
            }

        }catch (Exception e){
            BBLog.e(TAG, "Error: ", e);
        }

    }

    /**
     * Método que verifica si la app tiene una clave almacenada/generada.
     */
    public static boolean haveUserKeyPass(Context ctx){
        SharedPreferences pref = ctx.getSharedPreferences("user_name", Context.MODE_PRIVATE);

        String ivEncrypted = pref.getString("shared_prefs_key_iv", null);

        // Only the saved IV is checked, which encrypt-mode set-up writes. Whether an encrypted
        // password is stored is not checked.
        return (ivEncrypted == null)?Boolean.FALSE:Boolean.TRUE;
    }
	
	
}
