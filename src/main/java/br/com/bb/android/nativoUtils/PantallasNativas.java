/*
 * Maps route strings such as "tela/Token/noToken" to the Activity classes that show those screens
 * natively. containsActivity reports whether a route, with or without a query string, has a native
 * screen. getActivityClass returns that class, looked up by the part of the route before any "?".
 * Both read one static map that is filled when the class loads.
 */
package br.com.bb.android.nativoUtils;

import android.content.Context;

import br.com.bb.android.utils.AndroidUtil;

import java.util.HashMap;
import java.util.regex.Pattern;

public class PantallasNativas {
    public static final String TD_VIRTUAL = "tela/Tarjeta/detalleTarjetaDebito";
    public static final String VU_DISPOSITIVOS = "tela/Seguridad/entrada";
    public static final String TOKEN_NO_ACTIVO = "tela/Token/noToken";
    public static final String PAGO_SERVICIOS_SERVICIOS_RECARGAS = "tela/PagoServicios/nuevaEntrada";
    public static final String PAGO_SERVICIOS_SERVICIOS_PAGAR = "tela/PagoServicios/entrada";
    public static final String HOME_ACTIVITY_NATIVO = "tela/Inicio/entrada";
    public static final String MODO_MENU = "tela/ModoMenu/entrada";

    /**
     * Classes are looked up by name during class initialization. If any of them is absent, the
     * ClassNotFoundException is rethrown, initialization fails, and no member of PantallasNativas
     * can then be used.
     */
    private static HashMap<String, Class> listaPantallasNativas = new HashMap<String, Class>(){{
        try {
            put(MODO_MENU, Class.forName("br.com.bb.android.app.nativo.consolidadaModo.ui.views.ConsolidadaModoActivity"));
            put(TD_VIRTUAL, Class.forName("br.com.bb.android.app.nativo.cardVirtual.ui.CardVirtualActivity"));
            put(HOME_ACTIVITY_NATIVO, Class.forName("br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity"));
            put(VU_DISPOSITIVOS, Class.forName("br.com.bb.android.app.seguridad.ui.SecurityActivity"));
            put(TOKEN_NO_ACTIVO, Class.forName("ar.com.evsania.android.token.general.ui.activity.ActivateTokenOptionsActivity"));
            put(PAGO_SERVICIOS_SERVICIOS_PAGAR, Class.forName("br.com.bb.android.app.nativo.PagoDeServicios.ui.activity.ConsolidadaPagoServiciosActivity"));
            put(PAGO_SERVICIOS_SERVICIOS_RECARGAS, Class.forName("br.com.bb.android.app.nativo.PagoDeServicios.ui.activity.RecargasActivity"));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }};


    public static Boolean containsActivity(Context context, String keyActivity){
        // Uses contains, so a route such as "tela/Token/noToken?AcaoVolver=x" matches. Through
        // SharedPrefHomeActivity, it stores AndroidUtil's results for the "AcaoVolver" parameter
        // and the full URL before the lookup, as a side effect of this check. A null key throws
        // NullPointerException here.
        if (keyActivity.contains(TOKEN_NO_ACTIVO)){
            SharedPrefHomeActivity.saveAcaoReturn(context, AndroidUtil.getAcaoParameter(keyActivity, "AcaoVolver"), AndroidUtil.getUrlFull(keyActivity));
        }
        if (listaPantallasNativas.containsKey(keyActivity)){
            return listaPantallasNativas.containsKey(keyActivity);
        } else {
            // Drops the query string, so "tela/Seguridad/entrada?id=5" is looked up as
            // "tela/Seguridad/entrada".
            keyActivity = keyActivity.split(Pattern.quote("?"))[0];
            return  listaPantallasNativas.containsKey(keyActivity);
        }
    }

    public static Class getActivityClass(String keyActivity){
       // Returns null when the path before "?" has no entry.
       return  listaPantallasNativas.get(keyActivity.split(Pattern.quote("?"))[0]);
    }
}
