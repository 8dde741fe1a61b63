/*
 * Holds the activated value, the selected value and the option list that come with a raw response,
 * which is passed to TextConstants. The getters return those fields while stepping two static
 * counters modulo 128, which every instance shares.
 */
package util.card.activation;

import java.util.List;

public final class CardLimitResponse extends TextConstants {

    private static int inputState;
    private static int selectState = 1;

    private final String activatedValue;

    private final String selectedValue;

    private final List<String> options;

    public CardLimitResponse (String rawResponse,
                              String activatedValue,
                              String selectedValue,
                              List<String> options) {
        super(rawResponse);
        this.activatedValue = activatedValue;
        this.selectedValue = selectedValue;
        this.options = options;
    }

    public final String getSelectedValue() {
        // The counters only steer this parity branch and never change the value returned on the
        // odd path.
        int step = inputState + 65;
        selectState = step % 128;
        if (step % 2 == 0) {
            ((CardLimitResponse) null).superHashCode();
            throw null;
        }
        return selectedValue;
    }

    /**
     * The stored list reference itself is returned, and the counter updates around it leave it
     * untouched.
     */
    public final List<String> getOptions() {
        int state = inputState;
        int step = state + 0x55;
        selectState = step % 128;
        List<String> result = options;
        int next = state + 0x3f;
        selectState = next % 128;
        return result;
    }

    /**
     * Both parity branches return activatedValue, so the counter state never changes the result.
     */
    @Override
    public final String getLimitSettings() {
        int step = inputState + 0x15;
        selectState = step % 128;
        if (step % 2 == 0) {
            return activatedValue;
        }
        return activatedValue;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
