/*
 * Cancellation whose message depends on the byte: 1 picks the coroutine-scope wording, others the
 * rememberCoroutineScope one.
 */
package unnamed;

public final class ScopeLeftException extends java.util.concurrent.CancellationException {
    public ScopeLeftException(final byte b) {
        super(b != 1 ? "rememberCoroutineScope left the composition" : "The coroutine scope left the composition");
    }
}
