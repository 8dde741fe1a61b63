/*
 * Builds a table, once at class initialization, from ModeHandler.ErrorCode ordinals to the case
 * numbers 1 to 7 used when switching over that enum; any constant not listed keeps 0. Each
 * assignment sits in its own try, so a constant missing at run time raises NoSuchFieldError for
 * that entry alone, and the other entries are still filled.
 */
package util.modes;

// Maps ModeHandler.ErrorCode constants to switch case indices.
final class ModeSwitchMap {
    /**
     * Indexed by ErrorCode.ordinal() and sized from values(), so every constant has a slot.
     */
    static final int[] errorCodeMap;
    private static int textState;
    private static int inputState;

    static {
        textState = 1;
        errorCodeMap = new int[ModeHandler.ErrorCode.values().length];
        try {
            errorCodeMap[ModeHandler.ErrorCode.setStreamVolume.ordinal()] = 1;
            // The counter updates next to each entry do not affect the table's contents.
            textState = (inputState + 39) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorCodeMap[ModeHandler.ErrorCode.setOnUnhandledInputEventListener.ordinal()] = 2;
            inputState = (textState + 45) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorCodeMap[ModeHandler.ErrorCode.setTimeShiftPositionCallback.ordinal()] = 3;
            inputState = (textState + 101) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorCodeMap[ModeHandler.ErrorCode.setZOrderOnTop.ordinal()] = 4;
            textState = (inputState + 73) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorCodeMap[ModeHandler.ErrorCode.setCaptionEnabled.ordinal()] = 5;
            textState = (inputState + 27) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorCodeMap[ModeHandler.ErrorCode.setCallback.ordinal()] = 6;
            textState = (inputState + 115) % 128;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorCodeMap[ModeHandler.ErrorCode.setInteractiveAppNotificationEnabled.ordinal()] = 7;
            inputState = (textState + 107) % 128;
        } catch (NoSuchFieldError e) {
        }
    }
}
