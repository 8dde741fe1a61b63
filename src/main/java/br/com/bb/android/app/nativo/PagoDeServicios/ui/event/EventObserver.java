/*
 * Wraps a callback so each Event posted to LiveData reaches it at most once: onChanged takes the
 * content through getContentIfNotHandled, which marks the event handled, so a later redelivery of
 * the same event passes nothing on.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.event;

import androidx.lifecycle.Observer;

/**
 * Observer of Event values that hands each content on only once.
 */
public class EventObserver<T> implements Observer<Event<T>> {

    public interface EventUnhandledContent<T> {
        void onEventUnhandledContent(T t);
    }

    private final EventUnhandledContent<T> onEventUnhandledContent;

    public EventObserver(EventUnhandledContent<T> onEventUnhandledContent) {
        this.onEventUnhandledContent = onEventUnhandledContent;
    }

    @Override
    public void onChanged(Event<T> event) {
        if (event != null) {
            T content = event.getContentIfNotHandled();
            // Null means already handled or posted with null content; either way the callback is
            // skipped.
            if (content != null) {
                onEventUnhandledContent.onEventUnhandledContent(content);
            }
        }
    }
}
