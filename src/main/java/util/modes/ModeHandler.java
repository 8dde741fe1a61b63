package util.modes;

/** Holds the error codes whose switch indices ModeSwitchMap keeps; nothing else in the tree names this class. */
final class ModeHandler {
    private ModeHandler() {
    }

    enum ErrorCode {
        setStreamVolume,
        setOnUnhandledInputEventListener,
        setTimeShiftPositionCallback,
        setZOrderOnTop,
        setCaptionEnabled,
        setCallback,
        setInteractiveAppNotificationEnabled
    }
}
