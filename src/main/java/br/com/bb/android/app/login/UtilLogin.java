/*
 * Static helpers for the login flow. They use AndroidUtil.isSmartphone to pick between the
 * smartphone and tablet apps container activities, validate a recovery document number against the
 * selected document type, and extract a deep-link string from a launch URI.
 */
package br.com.bb.android.app.login;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Spinner;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.appscontainer.smartphone.AppsContainerActivitySmartphone;
import br.com.bb.android.app.appscontainer.tablet.AppsContainerActivityTablet;
import br.com.bb.android.app.deeplink_service.DeepLinkProxy;
import br.com.bb.android.utils.AndroidUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final public class UtilLogin {

    public static final String DNI_ITEM_VALUE = "DNI";
    public static final String USUARIO_ITEM_VALUE = "USUARIO";
    public static final String PASAPORTE_ITEM_VALUE = "PASAPORTE";

    private UtilLogin() {
    }

    /**
     * indica se o login está ativo ou visível para o usuário
     * 
     * @return se o login está ativo ou visível para o usuário
     */
    public static boolean isLoginActive(final Context context) {
        // Uses the same device split as isAppsContainerActive, and both read the chosen activity's
        // static active state, so the two give the same answer for a given context.
        if (AndroidUtil.isSmartphone(context)) {
            return AppsContainerActivitySmartphone.isActive();
        } else {
            return AppsContainerActivityTablet.isActive();
        }
    }

    /**
     * indica se o login está ativo ou visível para o usuário
     * 
     * @return se o login está ativo ou visível para o usuário
     */
    public static boolean isAppsContainerActive(final Context context) {
        if (AndroidUtil.isSmartphone(context)) {
            return AppsContainerActivitySmartphone.isActive();
        } else {
            return AppsContainerActivityTablet.isActive();
        }
    }

    public static Class<? extends BaseActivity> getLoginClass(final Context context) {
        if (AndroidUtil.isSmartphone(context)) {
            return AppsContainerActivitySmartphone.class;
        } else {
            return AppsContainerActivityTablet.class;
        }
    }

    public static Class<? extends BaseActivity> getMainActivityClassByDevice(
            final Context context) {
        if (AndroidUtil.isSmartphone(context)) {
            return AppsContainerActivitySmartphone.class;
        } else {
            return AppsContainerActivityTablet.class;
        }
    }

    /**
     * Returns false outright for USUARIO or PASAPORTE, ignoring case. For any other selection,
     * such as DNI, the value must be 2 to 9 digits only: 12345678 passes, while 1 and 12.345 fail.
     */
    public static boolean validateDocumentoRecuperoToken(String valor, Spinner spinner) {
        String item = (String) spinner.getSelectedItem();
        if (item.equalsIgnoreCase(USUARIO_ITEM_VALUE)
                || item.equalsIgnoreCase(PASAPORTE_ITEM_VALUE))
            return false;
         else {
            Pattern pattern = Pattern.compile("^[0-9]{2,9}$");
            Matcher matcher = pattern.matcher(valor);
            return matcher.matches();
        }
    }

    public static String setupDeepLinks(Uri uri) {
        String mDeepLink = "";
        // A null URI yields the empty string and nothing is passed to DeepLinkProxy.
        if (null != uri) {
            Log.d("asdfasdf", uri.toString());
            mDeepLink = uri.getEncodedSchemeSpecificPart().substring(2);
            DeepLinkProxy.getInstance(uri);
        }
        return mDeepLink;
    }
}
