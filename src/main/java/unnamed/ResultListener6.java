/*
 * Callback with one method that receives an Event4.
 */
package unnamed;

public interface ResultListener6 {
    void onResult(Event4 event4Data);
}
