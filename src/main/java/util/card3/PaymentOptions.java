/*
 * Holds two payment option strings on top of the locked and EMV application values that CardData
 * keeps. Each getter returns its field unchanged and also moves two counters shared by the whole
 * class.
 */
package util.card3;

public final class PaymentOptions extends CardData {
    private final String onlinePaymentValue;
    private final String contactlessValue;
    private static int inputTypeState;
    private static int textSelectState;

    static {
        PaymentOptions.textSelectState = 1;
    }

    /**
     * The argument order differs from the super call: forEmvApp goes first to CardData, and
     * service is stored as the contactless value.
     */
    public PaymentOptions(String locked, String forEmvApp, String onlinePayment, String service) {
        super(forEmvApp, locked);
        this.onlinePaymentValue = onlinePayment;
        this.contactlessValue = service;
    }

    public final String getOnlinePayment() {
        int state = PaymentOptions.textSelectState;
        // The bitwise expression equals state + 107; with textSelectState at its start value of 1,
        // inputTypeState becomes 108.
        int sum = (((state ^ 107) | (state & 107)) << 1) - (((state | 107) & (state ^ 107)));
        PaymentOptions.inputTypeState = sum % 128;
        int parity = (sum) % 2;
        String value = this.onlinePaymentValue;
        int current = PaymentOptions.inputTypeState;
        // This equals current + 125, taken modulo 128.
        int next = (((current | 125) << 1) - ((current ^ 125))) % 128;
        PaymentOptions.textSelectState = next;
        int nextParity = (next) % 2;
        return value;
    }

    public final String getContactless() {
        int state = PaymentOptions.inputTypeState;
        // (state & 21) + (state | 21) equals state + 21; the value stored here is replaced below
        // by inputTypeState + 13.
        int sum = (state & 21) + ((state ^ 21) | (state & 21));
        PaymentOptions.textSelectState = sum % 128;
        int parity = sum % 2;
        String value = this.contactlessValue;
        int current = PaymentOptions.inputTypeState;
        PaymentOptions.textSelectState = ((current ^ 13) + (((current & 13) << 1))) % 128;
        return value;
    }
}
