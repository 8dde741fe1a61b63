package br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.serviceConnectorSDKModo;

/**
 * Implemented by the wallet hub to act on a movement chosen in its detail sheet.
 */
public interface ModoCallback {
    /**
     * Cancels (refunds) the purchase with this payment id.
     */
    void cancelarCompra(String paymentId);
}
