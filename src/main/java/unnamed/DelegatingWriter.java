/*
 * Implements wmc by passing each call, with its arguments unchanged, to the wrapped rp8, and for T
 * it returns the delegate's result. It keeps no state of its own, so closing it closes the
 * delegate.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class DelegatingWriter
        implements wmc {

    /**
     * This constant is copied from od7.d when the class initializes.
     */
    public static final String TAG =
            od7.d;

    public final rp8 delegate;

    public DelegatingWriter(
            final rp8 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void C(
            final zyb message) {
        this.delegate.C(message);
    }

    @Override
    public final int T(
            final t17 size) {
        return this.delegate.T(size);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void q0(
            final int offset,
            final ByteBuffer buffer,
            final u72 callback) {
        this.delegate.q0(
                offset,
                buffer,
                callback);
    }
}
