/*
 * Holds dirty and locked flags, both false at first, and the dispatcher given at construction.
 */
package unnamed;

public final class ToggleState {
    public boolean dirty;
    public boolean locked;
    public final MainThreadDispatcher source;

    public ToggleState(MainThreadDispatcher mainThreadDispatcher) {
        this.source = mainThreadDispatcher;
    }
}
