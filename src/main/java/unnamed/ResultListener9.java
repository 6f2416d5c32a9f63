/*
 * Callback taking a WorkGenerationalId and a boolean success flag.
 */
package unnamed;

public interface ResultListener9 {
    void onResult(WorkGenerationalId id, boolean success);
}
