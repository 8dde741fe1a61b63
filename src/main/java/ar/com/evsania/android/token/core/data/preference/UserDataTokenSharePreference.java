/*
 * Stores and reads the enrolling user's identity fields, two flags, the VU operation id and guid
 * pair, and the auth token in a private SharedPreferences file named "data_token". When a key is
 * absent, getters fall back to a default: an empty string for text, false for the flags, 0 for the
 * operation id, and null only for the auth token. RetrofitInterceptor relies on that null to
 * decide whether to send an Authorization header. Every setter writes through apply(), so a change
 * is visible in memory at once but reaches disk asynchronously.
 */
package ar.com.evsania.android.token.core.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class UserDataTokenSharePreference {

    private static final String USER_DATA_PREFERENCE = "data_token";

    /**
     * This is the same key string as in UserTokenSharePreference, but it is kept in a different
     * preferences file, so the two stored values are independent.
     */
    private static final String USER_CUIL_KEY = "shared_prefs_token_cuil_key";

    private static final String USER_OTP_DOCUMENT_TYPE = "shared_prefs_tipo_doc";

    private static final String USER_OTP_DOCUMENT = "shared_prefs_token_nro_doc";

    private static final String USER_OTP_ORDER = "shared_prefs_token_tramit_number";

    private static final String USER_OTP_EMAIL = "shared_prefs_token_email";

    /**
     * Written by two of the setUserData overloads, but this class never reads it back.
     */
    private static final String USER_OTP_CELL_NUMBER = "shared_prefs_token_celular";

    /**
     * Only ever removed, in the seven-argument setUserData; this class never writes or reads a
     * value for it.
     */
    private static final String USER_OTP_CLAVE = "shared_prefs_token_clave";

    private static final String USER_OTP_GENDER = "shared_prefs_token_gender";

    private static final String USER_NAME = "shared_prefs_token_nombre_cliente";

    private static final String USER_BIOMETRICS_BLOCKED = "shared_prefs_token_biometrics_blocked";

    private static final String USER_ON_BOARDING_FINISHED = "shared_prefs_token_on_boarding_finished";

    private static final String USER_AUTH_TOKEN = "shared_prefs_user_auth_token";

    private static final String VU_OPERATION_ID = "shared_prefs_token_vu_operation_id";

    private static final String VU_OPERATION_GUID = "shared_prefs_token_vu_operation_guid";

    private final SharedPreferences mSharedPreferences;

    /**
     * MODE_PRIVATE limits the file to this app, and every instance built from a context of the app
     * works on the same "data_token" file.
     */
    public UserDataTokenSharePreference(final Context context) {
        mSharedPreferences = context
                .getSharedPreferences(USER_DATA_PREFERENCE, Context.MODE_PRIVATE);
    }

    public String getUserCuilKey() {
        return mSharedPreferences.getString(USER_CUIL_KEY, "");
    }

    public String getUserDocumentType() {
        return mSharedPreferences.getString(USER_OTP_DOCUMENT_TYPE, "");
    }

    public String getUserDocument() {
        return mSharedPreferences.getString(USER_OTP_DOCUMENT, "");
    }

    public String getUserOrder() {
        return mSharedPreferences.getString(USER_OTP_ORDER, "");
    }

    public String getUserGender() {
        return mSharedPreferences.getString(USER_OTP_GENDER, "");
    }

    public String getUserName() {
        return mSharedPreferences.getString(USER_NAME, "");
    }

    public String getUserEmail() {
        return mSharedPreferences.getString(USER_OTP_EMAIL, "");
    }

    public Boolean getUserBiometricsBlocked() {
        return mSharedPreferences.getBoolean(USER_BIOMETRICS_BLOCKED, false);
    }

    public Boolean getUserOnBoardingFinished() {
        return mSharedPreferences.getBoolean(USER_ON_BOARDING_FINISHED, false);
    }

    /**
     * Returns 0 both when nothing is stored and when 0 was stored, so callers cannot tell the two
     * apart.
     */
    public Integer getUserVuOperationId() {
        return mSharedPreferences.getInt(VU_OPERATION_ID, 0);
    }

    public String getUserVuOperationGuid() {
        return mSharedPreferences.getString(VU_OPERATION_GUID, "");
    }

    /**
     * Returns null rather than an empty string when no token was saved, which is what lets
     * RetrofitInterceptor skip the Authorization header on first use.
     */
    public String getUserAuthToken() {
        return mSharedPreferences.getString(USER_AUTH_TOKEN, null);
    }

    /**
     * A null argument throws NullPointerException while being unboxed for putBoolean, before
     * anything is written; the same holds for setUserOnBoardingFinished.
     */
    public void setUserBiometricsBlocked(final Boolean blocked) {
        mSharedPreferences.edit().putBoolean(USER_BIOMETRICS_BLOCKED, blocked).apply();
    }

    public void setUserOnBoardingFinished(final Boolean finished) {
        mSharedPreferences.edit().putBoolean(USER_ON_BOARDING_FINISHED, finished).apply();
    }

    /**
     * Both values go through one editor so they are applied together; a null operationId fails on
     * unboxing before apply() runs, leaving the old pair intact.
     */
    public void setUserVuOperation(final Integer operationId, final String operationGuid) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putInt(VU_OPERATION_ID, operationId);
        editor.putString(VU_OPERATION_GUID, operationGuid);
        editor.apply();
    }

    /**
     * RetrofitInterceptor calls this after each 200 response that carries both x-uid and
     * x-access-token, overwriting the previous token.
     */
    public void setUserAuthToken(final String authToken) {
        mSharedPreferences.edit().putString(USER_AUTH_TOKEN, authToken).apply();
    }

    /**
     * Writes only these four keys; cell number, name, order, gender and the other entries keep
     * whatever they held before.
     */
    public void setUserData(
            final String documentType,
            final String document,
            final String email,
            final String cuilKey) {
        mSharedPreferences.edit()
                .putString(USER_OTP_DOCUMENT_TYPE, documentType)
                .putString(USER_OTP_DOCUMENT, document)
                .putString(USER_OTP_EMAIL, email)
                .putString(USER_CUIL_KEY, cuilKey)
                .apply();
    }

    /**
     * Behaves like the four-argument overload and also writes the cell number; all other keys stay
     * as they were.
     */
    public void setUserData(
            final String documentType,
            final String document,
            final String email,
            final String cuilKey,
            final String celularNumber) {
        mSharedPreferences.edit()
                .putString(USER_OTP_DOCUMENT_TYPE, documentType)
                .putString(USER_OTP_DOCUMENT, document)
                .putString(USER_OTP_EMAIL, email)
                .putString(USER_CUIL_KEY, cuilKey)
                .putString(USER_OTP_CELL_NUMBER, celularNumber)
                .apply();
    }

    /**
     * The parameter order differs from the other overloads: email comes after clave, and cuilKey
     * after celularNumber. In the same apply() as the written fields and the user name, any stored
     * USER_OTP_CLAVE entry is deleted.
     */
    public void setUserData(
            final String documentType,
            final String document,
            final String clave,
            final String email,
            final String celularNumber,
            final String cuilKey,
            final String username) {
        mSharedPreferences.edit()
                .putString(USER_OTP_DOCUMENT_TYPE, documentType)
                .putString(USER_OTP_DOCUMENT, document)
                .remove(USER_OTP_CLAVE)
                .putString(USER_OTP_EMAIL, email)
                .putString(USER_OTP_CELL_NUMBER, celularNumber)
                .putString(USER_CUIL_KEY, cuilKey)
                .putString(USER_NAME, username)
                .apply();
    }

    /**
     * This is a single-key write, and every other stored field is left untouched; setUserGender
     * works the same way.
     */
    public void setUserOrder(String order) {
        mSharedPreferences.edit()
                .putString(USER_OTP_ORDER, order)
                .apply();
    }

    public void setUserGender(String gender) {
        mSharedPreferences.edit()
                .putString(USER_OTP_GENDER, gender)
                .apply();
    }
}
