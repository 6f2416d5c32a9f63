/*
 * Callback that receives a single result object when an operation succeeds.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess(Object item);
}
