/*
 * Picks and remembers which deep-link handler is active, keyed by a static string.
 * getInstance(Uri) inspects an incoming link, configures the matching singleton handler and
 * records its kind. The no-argument getInstance later returns that same handler. reset clears the
 * record, so getInstance returns null and instanceCreated reports false.
 */
package br.com.bb.android.app.deeplink_service;

import android.net.Uri;

import br.com.bb.android.utils.StringUtil;

public class DeepLinkProxy {

    private static final String MODO_QR = "modoQR";
    private static final String MODO_COUPON = "modocoupon";
    private static final String NOTIFICACIONES = "notificaciones";
    /**
     * Holds one of the three mode constants; it is null before any link arrives and the empty
     * string after reset.
     */
    private static String instaceCreated;

    public static DeeplinkInterface getInstance() {
        DeeplinkInterface dpInterface = null;
        try {
            // A null value makes this switch throw NullPointerException, which is caught below, so
            // the method returns null; the empty value matches no case and also yields null.
            switch (instaceCreated) {
                case NOTIFICACIONES:
                    dpInterface = DPNotificaciones.getInstance();
                    break;
                case MODO_QR:
                    dpInterface = DPFromModoPagoQR.getInstance();
                    break;
                case MODO_COUPON:
                    dpInterface = DPFromModoCoupon.getInstance();
                    break;
            }
        } catch (NullPointerException e) {}
        return dpInterface;
    }

    public static void reset() {
        instaceCreated = "";
    }

    public static Boolean instanceCreated() {
        return !StringUtil.isEmptyString(instaceCreated);
    }


    public static DeeplinkInterface getInstance(Uri data) {
        // Links with scheme appbp go to notifications. Otherwise an id_cupon query parameter
        // selects coupon mode, and anything else is treated as a QR payment whose callbackSuccess,
        // callback and qr parameters are copied onto the handler.
        DeeplinkInterface deeplinkInterface;
        //<scheme_notification>
        if ((data.getScheme()).contentEquals("appbp")) {
            instaceCreated = NOTIFICACIONES;
            deeplinkInterface = DPNotificaciones.getInstance();
            ((DPNotificaciones) deeplinkInterface).setParameters(data);
        } else {
            //<Modo Coupon>
            if (data.getQueryParameter("id_cupon") != null) {
                deeplinkInterface = DPFromModoCoupon.getInstance();
                ((DPFromModoCoupon) deeplinkInterface).setIDCoupon(data.getQueryParameter("id_cupon"));
                instaceCreated = MODO_COUPON;
            } else {
                deeplinkInterface = DPFromModoPagoQR.getInstance();
                instaceCreated = MODO_QR;
                deeplinkInterface.setDeepLinkCallbackSuccess(data.getQueryParameter("callbackSuccess"));
                deeplinkInterface.setDeeplinkCallbackFail(data.getQueryParameter("callback"));
                ((DPFromModoPagoQR) deeplinkInterface).setDeeplinkQR(data.getQueryParameter("qr"));
            }
        }
        return deeplinkInterface;
    }

}
