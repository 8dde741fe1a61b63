/*
 * Handles a coupon deep link. getInstance puts this handler into the inherited static dpInterface
 * slot that the deep link handlers share. The caller sets the coupon ID, then calls
 * getTelaDeepLink. That method fetches the coupon on a new thread through CouponService, dismisses
 * the waiting alert, and, when the response reports success, starts EnvioDineroActivity with the
 * payload's fields. reset empties the shared slot and resets DeepLinkProxy, so the next
 * getInstance call builds a fresh handler.
 */
package br.com.bb.android.app.deeplink_service;

import android.app.Activity;
import android.app.AlertDialog;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.CouponService;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.porDeeplink.dataSource.getCoupon.entities.CouponResponse;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view.EnvioDineroActivity;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

/**
 * Kept in the shared slot; the coupon ID lives on this instance.
 */
public class DPFromModoCoupon extends DeeplinkInterface {

    /**
     * Read on the worker thread; it stays null until setIDCoupon is called, so set it before
     * getTelaDeepLink.
     */
    private String idCoupon;

    /**
     * Private, so instances are created only through getInstance.
     */
    private DPFromModoCoupon() {
        //singleton
    }

    /**
     * Returns the coupon handler in the shared slot, put there in place of any other handler.
     */
    public static DeeplinkInterface getInstance() {
        // instanceof is false for null, so an empty slot and a different handler type both get a
        // new instance; an existing coupon handler is reused along with its idCoupon.
        if (!(dpInterface instanceof DPFromModoCoupon)) {
            dpInterface = new DPFromModoCoupon();
        }
        return dpInterface;
    }


    public void setIDCoupon(String idCoupon) {
        this.idCoupon = idCoupon;
    }

    @Override
    public void getTelaDeepLink(Activity activity, AlertDialog alert) {
        // The method returns at once; fetching, dismissing and navigation all happen on this new
        // thread.
        new Thread(() -> {
            try {
                // Blocks the worker thread until the coupon service answers or throws.
                CouponResponse model = CouponService.geCouponService(activity, idCoupon);
                alert.dismiss();
                // A null response or payload throws NullPointerException, which the catch below
                // handles like the network errors.
                if(model.getResponse().isSuccess()) {
                    // The amount is turned into a String with toString, so a null amount also
                    // takes the NullPointerException path.
                    activity.startActivity(EnvioDineroActivity.getInstanceForDeeplink(activity, model.getResponse().getPayload().getId(),
                                                                                      model.getResponse().getPayload().getAmmount().toString(),
                                                                                      model.getResponse().getPayload().getNote(),
                                                                                      model.getResponse().getPayload().getDate(),
                                                                                      model.getResponse().getPayload().getUser()));
                }
                // Runs whether or not the response reports success. When an exception is thrown,
                // the catch below shows the error message, which also resets.
                reset();
            } catch (NullPointerException | JsonParseException | JsonMappingException | NetworkOutOfRangeException |
                     CouldNotCreateHttpConnectionToServerException | ResponseWithErrorException | CouldNotDecompressResponseException |
                     MessageErrorException e) {
                // This path does not call reset directly, unlike the path that finishes without an
                // exception.
                mostrarMensajeError(activity, alert);
            }
        }).start();
    }

    @Override
    public void reset() {
        // With the slot cleared, the next getInstance creates a handler with no coupon ID.
        dpInterface = null;
        DeepLinkProxy.reset();
    }
}
