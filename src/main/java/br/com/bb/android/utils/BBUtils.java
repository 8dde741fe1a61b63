/*
 * Feature switches and device checks for the app, plus a payment-code comparison; each method is
 * static and holds no state, reading from the context, the device model, the server configuration
 * or its arguments.
 */
package br.com.bb.android.utils;

import android.content.Context;

import br.com.bb.android.components.RendererUtils;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.environment.EnumEnvironment;

public class BBUtils {

    public static boolean enableIBT(Context context) {
        // Returns false whatever the context is, so callers treat this feature as off.
        return false;
    }

    public static boolean enableWallet(Context context) {
        return HardwareUtil.hasNFC(context);
    }

    public static boolean showOldCallendar() {
        // The model is lowercased first, so any casing of the name matches.
        return AndroidUtil.getDeviceModel().toLowerCase().contains("samsung");
    }

    public static boolean isBBLogRequestsAndResponsesForHomologEnabled() {
        return !EnumEnvironment.isProducao(ServerConfig.getInstance().getEnvironmentGroup().getDescription());
    }

        public static boolean blockNotification(Context context) {
            return !AndroidUtil.isSmartphone(context);
        }

    /**
     * Compara os dois codigos ignorando o que vem a partir do "-".
     */
    public static boolean equalsMod11(String paymentCodeToCompare, String paymentCodeToValid) {
        // Example: "12345-6" and "12345-9" both keep "12345" and compare equal; a code with no "-"
        // is compared whole.
        paymentCodeToCompare = RendererUtils.replaceXfor0(paymentCodeToCompare);
        paymentCodeToValid = RendererUtils.replaceXfor0(paymentCodeToValid);
        int i = paymentCodeToCompare.indexOf("-") >= 0 ? paymentCodeToCompare.indexOf("-") : paymentCodeToCompare.length();
        int j = paymentCodeToValid.indexOf("-") >= 0 ? paymentCodeToValid.indexOf("-") : paymentCodeToValid.length();
        return paymentCodeToCompare.substring(0, i).equals(paymentCodeToValid.substring(0, j));
    }
}
