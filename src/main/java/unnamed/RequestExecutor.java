/*
 * Engine contract that creates callback-driven pending requests and exposes an exception.
 */
package unnamed;

public interface RequestExecutor extends EngineBase {
    PendingRequest newRequest(String url, RequestCallback callback, boolean flag, RequestOptions options);

    Exception getException();
}
