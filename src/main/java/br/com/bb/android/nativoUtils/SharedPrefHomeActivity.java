/*
 * Stores boolean reload flags and two return-action strings in SharedPreferences. Each flag has a
 * save method that sets it, a read method that defaults to false, and a reset method that removes
 * its key; selectDataToLoad combines two of them. The return action and its extras are written
 * together by saveAcaoReturn, which PantallasNativas.containsActivity calls for token routes. The
 * recarga flag lives in its own preferences file.
 */
package br.com.bb.android.nativoUtils;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;

public class SharedPrefHomeActivity {

    private static final String SHARED_PREF_RELOAD_HOME = "shared_pref_reload_home";
    private static final String SHARED_ACAO_PARAMETER = "shared_acao_parameter";
    private static final String SHARED_ACAO_PARAMETER_RETURN = "shared_acao_parameter_return";
    private static final String SHARED_ACAO_EXTRAS_PARAMETER_RETURN = "shared_acao_extras_parameter_return";
    private static final String RELOAD_HOME_VAR = "reload_home_var";
    private static final String RELOAD_BACK_TOKEN = "reload_back_token";
    /**
     * Used as a preferences file name. Its text equals the key SHARED_ACAO_PARAMETER_RETURN, but
     * that key lives in a different file, so the two do not collide.
     */
    private static final String SHARED_ACAO_RELOAD = "shared_acao_parameter_return";
    private static final String RELOAD_HOME_PAGO_SERVICIOS_VAR = "reload_home_pago_servicios_var";
    private static final String RELOAD_HOME_PAGO_SERVICIOS_CONSOLIDADA = "reload_home_pago_servicios_CONSOLIDADA";

    public static void saveReloadHome(Context context) {
        context.getSharedPreferences(SHARED_PREF_RELOAD_HOME, MODE_PRIVATE)
                .edit()
                .putBoolean(RELOAD_HOME_VAR, true)
                .apply();
    }

    /**
     * Sets both payment-service flags. Each one is cleared separately, by its own reset method.
     */
    public static void saveReloadHomePagoServicios(Context context) {
        context.getSharedPreferences(SHARED_PREF_RELOAD_HOME, MODE_PRIVATE)
                .edit()
                .putBoolean(RELOAD_HOME_PAGO_SERVICIOS_VAR, true)
                .apply();

        context.getSharedPreferences(SHARED_PREF_RELOAD_HOME, MODE_PRIVATE)
                .edit()
                .putBoolean(RELOAD_HOME_PAGO_SERVICIOS_CONSOLIDADA, true)
                .apply();
    }

    /**
     * An absent key reads as false, so a reset, which removes the key, cannot be told apart from a
     * flag that was never saved.
     */
    public static Boolean reloadHomeData(Context context) {
        return context.getSharedPreferences(SHARED_PREF_RELOAD_HOME, MODE_PRIVATE)
                .getBoolean(RELOAD_HOME_VAR, false);
    }

    public static Boolean reloadHomeDataPagoServicios(Context context) {
        return context.getSharedPreferences(SHARED_PREF_RELOAD_HOME, MODE_PRIVATE)
                .getBoolean(RELOAD_HOME_PAGO_SERVICIOS_VAR, false);
    }

    public static Boolean reloadHomeDataPagoServiciosConsolidada(Context context) {
        return context.getSharedPreferences(SHARED_PREF_RELOAD_HOME, MODE_PRIVATE)
                .getBoolean(RELOAD_HOME_PAGO_SERVICIOS_CONSOLIDADA, false);
    }

    public static void resetReloadHomeData(Context context) {
        context.getSharedPreferences(SHARED_PREF_RELOAD_HOME, MODE_PRIVATE)
                .edit()
                .remove(RELOAD_HOME_VAR)
                .apply();
    }

    public static void resetReloadHomeDataPagoServicios(Context context) {
        context.getSharedPreferences(SHARED_PREF_RELOAD_HOME, MODE_PRIVATE)
                .edit()
                .remove(RELOAD_HOME_PAGO_SERVICIOS_VAR)
                .apply();
    }

    public static void resetReloadPagoServiciosConsolidada(Context context) {
        context.getSharedPreferences(SHARED_PREF_RELOAD_HOME, MODE_PRIVATE)
                .edit()
                .remove(RELOAD_HOME_PAGO_SERVICIOS_CONSOLIDADA)
                .apply();
    }

    public static String selectDataToLoad(Context context) {
        // Returns "S" only when the home flag is set and the consolidated payment flag is not. For
        // example, after saveReloadHome alone the result is "S"; once saveReloadHomePagoServicios
        // has also run, it is "".
        if (reloadHomeData(context) && !reloadHomeDataPagoServiciosConsolidada(context)) {
            return "S";
        }
        return "";
    }

    /**
     * Overwrites any earlier action in two separate edits. A null value removes its key, so the
     * matching load method then returns the empty default.
     */
    public static void saveAcaoReturn(Context context, String acao, String extrasAcao) {
        context.getSharedPreferences(SHARED_ACAO_PARAMETER, MODE_PRIVATE)
                .edit()
                .putString(SHARED_ACAO_PARAMETER_RETURN, acao)
                .apply();

        context.getSharedPreferences(SHARED_ACAO_PARAMETER, MODE_PRIVATE)
                .edit()
                .putString(SHARED_ACAO_EXTRAS_PARAMETER_RETURN, extrasAcao)
                .apply();
    }

    /**
     * Returns "" when no action has been saved.
     */
    public static String loadAcaoReturn(Context context) {
        return context.getSharedPreferences(SHARED_ACAO_PARAMETER, MODE_PRIVATE)
                .getString(SHARED_ACAO_PARAMETER_RETURN, "");
    }

    public static String loadExtraParameterReturn(Context context) {
        return context.getSharedPreferences(SHARED_ACAO_PARAMETER, MODE_PRIVATE)
                .getString(SHARED_ACAO_EXTRAS_PARAMETER_RETURN, "");
    }

    /**
     * Unlike the other flags, this one takes its value, so passing false clears it. A null Boolean
     * throws NullPointerException when unboxed.
     */
    public static void saveReloadRecarga(Context context, Boolean reload) {
        context.getSharedPreferences(SHARED_ACAO_RELOAD, MODE_PRIVATE)
                .edit()
                .putBoolean(RELOAD_BACK_TOKEN, reload)
                .apply();
    }

    public static Boolean reloadRecarga(Context context) {
        return context.getSharedPreferences(SHARED_ACAO_RELOAD, MODE_PRIVATE)
                .getBoolean(RELOAD_BACK_TOKEN, false);
    }


}
