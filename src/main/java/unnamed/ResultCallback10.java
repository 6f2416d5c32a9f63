/*
 * Callback receiving either a failure Throwable or a success result object.
 */
package unnamed;

public interface ResultCallback10 {
    void onFailure(Throwable throwable);
    void onSuccess(Object result);
}
