/*
 * Declares a single-method listener that receives EventData notifications.
 */
package unnamed;

public interface Callback {
    public void onEvent(EventData event);
}
