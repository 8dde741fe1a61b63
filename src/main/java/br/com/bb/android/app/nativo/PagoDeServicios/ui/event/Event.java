package br.com.bb.android.app.nativo.PagoDeServicios.ui.event;

/**
 * A value posted through LiveData that is to be handled once (navigation, a dialog, an error).
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time and null afterwards.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * Returns the content even if it was already handled.
     */
    public T peekContent() {
        return content;
    }

    /**
     * Same as peekContent: the content whether handled or not.
     */
    public T getEventContent() {
        return content;
    }

    public boolean hasBeenHandled() {
        return hasBeenHandled;
    }
}
