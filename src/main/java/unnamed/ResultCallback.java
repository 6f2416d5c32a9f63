/*
 * Receives either a result object or a Throwable describing a failure.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(Object p0);

    void onFailure(Throwable p0);
}
