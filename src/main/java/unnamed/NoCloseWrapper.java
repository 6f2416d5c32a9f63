/*
 * Forwards every read to the delegate Source but ignores close, leaving it open.
 */
package unnamed;

public final class NoCloseWrapper extends okio.ForwardingSource {
    @Override
    public final void close() {
    }

    public NoCloseWrapper(okio.Source delegate) {
        super(delegate);
    }
}
