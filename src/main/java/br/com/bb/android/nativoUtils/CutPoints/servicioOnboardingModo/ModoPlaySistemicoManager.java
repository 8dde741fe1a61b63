/*
 * Decides whether onboarding applies by asking the server and remembering the answer in the
 * private "onboarding" SharedPreferences file and in the static needToLoad flag. While needToLoad
 * is true, callOnboarding fetches the answer through ServiceConnectorOnBoarding and stores the
 * flag and URL. After a positive answer it only reads the stored flag. resetData, called from
 * Cutpoints.reloadInstance, and callonboarding with reLoad set both force a new query.
 */
package br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class ModoPlaySistemicoManager {

    public final static String MY_NAME_PREFERENSE = "onboarding";
    public static final String TIENE_ONBOARDING = "tieneOnboarding";
    public static final String URL_ONBOARDING = "url_onboarding";
    public static final String NEED_TO_LOAD = "NEED LOAD";
    public static final String LLAMAR_ONBOARDING = "llamarOnboarding";

    public static            AlertDialog                  alertDialog;
    private static           ModoPlaySistemicoManager     instance;
    /**
     * Static and shared by all callers; becomes false only after the server answers true, so a
     * false or missing answer makes each callOnboarding call query again.
     */
    static                   boolean                                    needToLoad = true;

    private ModoPlaySistemicoManager(){}


    public static void resetData(Context context) {
        // commit writes synchronously, so the flag is on disk before resetData returns.
        sharedPreferences(context).edit().putBoolean(LLAMAR_ONBOARDING, true).commit();
        needToLoad = true;
    }

    public static ModoPlaySistemicoManager getInstance(){
        if(instance == null){
            instance = new ModoPlaySistemicoManager();
        }
        return instance;
    }

    public boolean callonboarding(Context context,boolean reLoad){

        if(reLoad) needToLoad = true;

        return callOnboarding(context);

    }

    public boolean callOnboarding(Context context){

        boolean result;

        if(needToLoad) {

            boolean tineOnboarding = false;
            try {
                ModoPlaySistemico modoPlaySistemico = requestModoPlaySistemico(context);

                // A null response comes from a failed request; it leaves the stored preferences
                // untouched and returns false, and needToLoad stays true so the next call retries.
                if (modoPlaySistemico != null) {
                    tineOnboarding = modoPlaySistemico.isTineOnboarding();
                    guardarTieneOnboarding(context, tineOnboarding, modoPlaySistemico.getUrlOnboarding());
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception thrown while saving the answer also yields false without changing
                // needToLoad.
                return false;
            }

            if(tineOnboarding) needToLoad = false;
            result = tineOnboarding;
        }else{
            result = tieneOnboarding(context);
        }
        return result;

    }

    private void guardarTieneOnboarding(Context context, boolean tieneOnboarding, String urlOnboarding) {

        Log.d("asdfasdf",tieneOnboarding + " xxx ");

        SharedPreferences.Editor preferences = sharedPreferences(context).edit();

        // Each apply queues the editor's pending changes for an asynchronous write, so stored
        // values may reach disk after this method returns.
        preferences.putBoolean(NEED_TO_LOAD, false).apply();
        preferences.putBoolean(TIENE_ONBOARDING, tieneOnboarding).apply();
        preferences.putString(URL_ONBOARDING, urlOnboarding).apply();
    }

    public static boolean tieneOnboarding(Context context) {

        return sharedPreferences(context).getBoolean(TIENE_ONBOARDING,false);

    }

    public static String getUrlOnboarding(Context context){

        return sharedPreferences(context).getString(URL_ONBOARDING,"");

    }

    private static boolean needToLoad(Context context) {
        return sharedPreferences(context).getBoolean(NEED_TO_LOAD,false);
    }

    /**
     * Swallows every exception from the service call and returns null instead, which
     * callOnboarding treats as no onboarding.
     */
    private ModoPlaySistemico requestModoPlaySistemico(Context context){

        ModoPlaySistemico modoPlaySistemico = null;
        try {
            modoPlaySistemico = ServiceConnectorOnBoarding.getValidarOnBoardingMasivo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modoPlaySistemico;
    }

    private static SharedPreferences sharedPreferences(Context context) {
        return context.getSharedPreferences(MY_NAME_PREFERENSE, Context.MODE_PRIVATE);
    }
}
