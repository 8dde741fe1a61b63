/*
 * Immutable holder for three settings strings, each stored exactly as passed to the constructor,
 * null included; the two static counters are not touched by the code here.
 */
package util.payment.settings;

public final class SettingsBundle {
    private static int inputTypeState;
    private static int textSelectableState = 1;
    private final String abroadPaymentEnabled;
    private final String atmWithdrawalEnabled;
    private final String deniedCurrencyList;

    public SettingsBundle(String abroadPaymentEnabled, String atmWithdrawalEnabled, String deniedCurrencyList) {
        this.abroadPaymentEnabled = abroadPaymentEnabled;
        this.atmWithdrawalEnabled = atmWithdrawalEnabled;
        this.deniedCurrencyList = deniedCurrencyList;
    }
}
