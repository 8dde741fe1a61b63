/*
 * Implements DeviceRepository on three private SharedPreferences files. acceso_y_adhesion holds
 * the terms, remember-me and biometric flags. user_name holds the document data, password, IV,
 * name and segment. data_token holds the token credentials and their validity flag. Every write
 * goes through apply(), which updates the in-memory values at once and reaches disk
 * asynchronously. Missing keys read as false or null, except in the two getPrefsKey getters, which
 * fall back to an empty string.
 */
package br.com.bb.android.nativoUtils.repository.login;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.bb.android.models.nativo.Login.User;

public class DeviceRepositoryImpl implements DeviceRepository {

    /**
     * Each handle is opened once in the constructor and kept for the lifetime of the object.
     */
    SharedPreferences prefsAccessoYAdhesion;
    SharedPreferences prefsUserAccount;
    SharedPreferences prefsUserToken;

    private static final String PREFS_ACCESSO_Y_ADHESION = "acceso_y_adhesion";
    private static final String PREFS_USER_ACCOUNT = "user_name";
    /**
     * Public, unlike the other file names. It names the file that removeTokenCred empties
     * entirely.
     */
    public static final String PRESF_USER_DATATOKEN = "data_token";

    private static final String PREFS_AUTH_TOKEN = "shared_prefs_user_auth_token";
    private static final String PREFS_KEY_USER_NAME = "shared_prefs_key_user_name";
    private static final String PREFS_KEY_SEGMENT = "shared_prefs_key_segment";
    private static final String PREFS_KEY_PRIMERO_ACCESO = "shared_prefs_key_primero_acceso";
    private static final String PREFS_KEY_DOCUMENT = "shared_prefs_key_document";
    private static final String PREFS_KEY_DOCUMENT_TYPE = "shared_prefs_key_document_type";
    private static final String PREFS_KEY_CONDICION_LICENCIA = "shared_prefs_key_condicion_licencia";

    /**
     * Keys for the data_token file. The same document-type and document-number keys back both
     * loadUserTokenCred and the getPrefsKey getters.
     */
    private static final String PRESF_USER_DATATOKEN_CUIL_KEY = "shared_prefs_token_cuil_key";
    private static final String PRESF_USER_DATATOKEN_FULL_NAME = "shared_pref_token_full_name";
    private static final String PRESF_USER_DATATOKEN_NRO_DOC = "shared_prefs_token_nro_doc";
    private static final String PRESF_USER_DATATOKEN_TIPO_DOC = "shared_prefs_tipo_doc";
    private static final String PRESF_USER_DATATOKEN_EMAIL = "shared_prefs_token_email";
    private static final String PRESF_USER_DATATOKEN_CELULAR = "shared_prefs_token_celular";
    private static final String PRESF_USER_DATATOKEN_VALID = "shared_pref_token_valid";

    private static final String PREFS_KEY_PASS = "shared_prefs_key_pass";
    private static final String PREFS_KEY_EMAIL = "shared_prefs_email";
    private static final String PREFS_KEY_IV = "shared_prefs_key_iv";
    private static final String KEY_IS_USER_REMEMBERED = "key_is_user_remembered";
    private static final String KEY_IS_USE_BIOMETRIC = "key_is_use_biometric";

    public DeviceRepositoryImpl(Context context){
        prefsAccessoYAdhesion = context.getSharedPreferences(PREFS_ACCESSO_Y_ADHESION, Context.MODE_PRIVATE);
        prefsUserAccount = context.getSharedPreferences(PREFS_USER_ACCOUNT, Context.MODE_PRIVATE);
        prefsUserToken = context.getSharedPreferences(PRESF_USER_DATATOKEN, Context.MODE_PRIVATE);
    }

    //termino y condiciones
    @Override
    public void saveIsTermsAccepted(boolean isTermsAccepted) {
        prefsAccessoYAdhesion.edit().putBoolean(PREFS_KEY_CONDICION_LICENCIA, isTermsAccepted).apply();
    }

    @Override
    public boolean loadIsTermsAccepted() {
        return prefsAccessoYAdhesion.getBoolean(PREFS_KEY_CONDICION_LICENCIA, false);
    }

    @Override
    public void saveIsUserRemembered(boolean isUserRemembered) {
        prefsAccessoYAdhesion.edit().putBoolean(KEY_IS_USER_REMEMBERED, isUserRemembered).apply();
    }

    @Override
    public boolean loadIsUserRemembered() {
        return prefsAccessoYAdhesion.getBoolean(KEY_IS_USER_REMEMBERED, false);
    }

    @Override
    public void saveIsUseBiometric(boolean isUseBiometric) {
        prefsAccessoYAdhesion.edit().putBoolean(KEY_IS_USE_BIOMETRIC, isUseBiometric).apply();
    }

    // A stored IV also counts as biometric use being enabled
    @Override
    public boolean loadIsUseBiometric() {
        // This read crosses files, since the IV lives in user_name. Example: with the flag false
        // and an IV saved by saveIV, this returns true. After removeIV, with the flag still false,
        // it returns false. A true flag returns true whatever the IV holds.
        if (!prefsAccessoYAdhesion.getBoolean(KEY_IS_USE_BIOMETRIC, false)) {
            if (loadIV() != null) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void saveDocumentType(String documentType) {
        prefsUserAccount.edit().putString(PREFS_KEY_DOCUMENT_TYPE, documentType).apply();
    }

    @Override
    public String loadDocumentType() {
        return prefsUserAccount.getString(PREFS_KEY_DOCUMENT_TYPE, null);
    }

    @Override
    public void removeDocumentType() {
        prefsUserAccount.edit().remove(PREFS_KEY_DOCUMENT_TYPE).apply();
    }

    @Override
    public void saveDocumentNumber(String documentNumber) {
        prefsUserAccount.edit().putString(PREFS_KEY_DOCUMENT, documentNumber).apply();
    }

    @Override
    public String loadDocumentNumber() {
        return prefsUserAccount.getString(PREFS_KEY_DOCUMENT, null);
    }

    @Override
    public void removeDocumentNumber() {
        prefsUserAccount.edit().remove(PREFS_KEY_DOCUMENT).apply();
    }

    @Override
    public void savePassword(String password) {
        // Stores the string exactly as given. The IV sits under a separate key in the same file,
        // and the two are removed independently.
        prefsUserAccount.edit().putString(PREFS_KEY_PASS, password).apply();
    }

    @Override
    public String loadPassword() {
        return prefsUserAccount.getString(PREFS_KEY_PASS, null);
    }

    @Override
    public void removePassword() {
        prefsUserAccount.edit().remove(PREFS_KEY_PASS).apply();
    }

    @Override
    public void saveIV(String iV) {
        prefsUserAccount.edit().putString(PREFS_KEY_IV, iV).apply();
    }

    @Override
    public String loadIV() {
        return prefsUserAccount.getString(PREFS_KEY_IV, null);
    }

    @Override
    public void removeIV() {
        prefsUserAccount.edit().remove(PREFS_KEY_IV).apply();
    }

    @Override
    public void saveUser(User user) {
        // user must be non-null. Only its full name and segment are kept.
        prefsUserAccount.edit()
                .putString(PREFS_KEY_USER_NAME, user.getFullName())
                .putString(PREFS_KEY_SEGMENT, user.getSegment())
                .apply();
    }

    @Override
    public User loadUser() {
        // Always returns a User, even when nothing is saved, in which case its name and segment
        // are null. A null check on the result cannot detect that nothing was stored.
        User user = new User(
                prefsUserAccount.getString(PREFS_KEY_USER_NAME, null),
                prefsUserAccount.getString(PREFS_KEY_SEGMENT, null)
        );

        return user;
    }

    @Override
    public void removeUser() {
        // Only the name key is removed and the segment stays, so a later loadUser returns a null
        // name with the last saved segment.
        prefsUserAccount.edit().remove(PREFS_KEY_USER_NAME).apply();
    }

    @Override
    public void saveTokenCred(User user) {
        // Writes to a different file from saveUser, so the full name saved here is independent of
        // the one loadUser reads.
        prefsUserToken.edit()
                .putString(PRESF_USER_DATATOKEN_TIPO_DOC, user.getBanelcoDocumentType())
                .putString(PRESF_USER_DATATOKEN_NRO_DOC, user.getBanelcoDocumentNumber())
                .putString(PRESF_USER_DATATOKEN_EMAIL, user.getEmail())
                .putString(PRESF_USER_DATATOKEN_CUIL_KEY, user.getKey())
                .putString(PRESF_USER_DATATOKEN_FULL_NAME, user.getFullName())
                .putString(PRESF_USER_DATATOKEN_CELULAR, user.getCellPhoneNumber())
                .apply();
    }

    @Override
    public User loadUserTokenCred() {
        // Arguments go in this order: full name, CUIL key, email, document type, document number,
        // cellphone. That order must match what User's six-argument constructor expects, because
        // all are Strings and a mismatch would still compile.
        User user = new User(
                prefsUserToken.getString(PRESF_USER_DATATOKEN_FULL_NAME, null),
                prefsUserToken.getString(PRESF_USER_DATATOKEN_CUIL_KEY, null),
                prefsUserToken.getString(PRESF_USER_DATATOKEN_EMAIL, null),
                prefsUserToken.getString(PRESF_USER_DATATOKEN_TIPO_DOC, null),
                prefsUserToken.getString(PRESF_USER_DATATOKEN_NRO_DOC, null),
                prefsUserToken.getString(PRESF_USER_DATATOKEN_CELULAR, null)
        );
        return user;
    }

    @Override
    public void removeTokenCred() {
        // clear() empties the whole data_token file, including the validity flag, so
        // loadTokenValid returns false afterwards.
        prefsUserToken.edit().clear().apply();
    }

    @Override
    public String getPrefsKeyDocumentType() {
        // Reads the document type saved by saveTokenCred, not the one saveDocumentType stores in
        // user_name. It yields an empty string rather than null when absent.
        String prefsKeyDocumentType = prefsUserToken.getString(PRESF_USER_DATATOKEN_TIPO_DOC, "");
        return prefsKeyDocumentType;
    }

    @Override
    public String getPrefsKeyDocument() {
        // Like the document-type getter, but for the document number saved by saveTokenCred.
        String prefsKeyDocument = prefsUserToken.getString(PRESF_USER_DATATOKEN_NRO_DOC, "");
        return prefsKeyDocument;
    }

    @Override
    public void saveTokenValid(boolean isValid) {
        prefsUserToken.edit().putBoolean(PRESF_USER_DATATOKEN_VALID, isValid).apply();
    }

    @Override
    public Boolean loadTokenValid() {
        // The primitive result is boxed, so this Boolean is never null, and missing or cleared
        // data reads as false.
        return prefsUserToken.getBoolean(PRESF_USER_DATATOKEN_VALID, false);
    }
}
