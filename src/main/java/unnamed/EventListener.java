/*
 * Base listener whose five callbacks all do nothing, so a subclass overrides only the events it
 * needs.
 */
package unnamed;

public abstract class EventListener {
    public EventListener() {
    }

    public void onSelected(int index) {
    }

    public void onDetailsChanged(int index, final DetailsInfo details) {
    }

    public void onRecordAdded(int index, final DummyMediaDrm record) {
    }

    public void onRangeChanged(int index, int value) {
    }

    public void onCleared(int index) {
    }
}
