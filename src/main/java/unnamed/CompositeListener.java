/*
 * Fans each event out to a fixed array of listeners in array order; the array is stored as given.
 */
package unnamed;

public final class CompositeListener implements EventListener2 {

    public final EventListener2[] listeners;

    public CompositeListener(EventListener2[] listeners2) {
        this.listeners = listeners2;
    }

    @Override
    public final void onEvent(EventData eventData) {
        for (EventListener2 listenerInterface : listeners) listenerInterface.onEvent(eventData);
    }
}
