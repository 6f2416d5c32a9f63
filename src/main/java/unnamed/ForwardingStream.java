/*
 * Implements s3h by passing every call straight to delegate and returning its result unchanged,
 * while also holding entries, an immutable copy of the list given to the constructor.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class ForwardingStream implements s3h {

    public final s3h delegate;
    public final ImmutableList entries;

    public ForwardingStream(s3h delegate, List events) {
        this.delegate = delegate;
        // copyOf takes a snapshot, so later changes to the caller's list do not show in entries;
        // Guava's copyOf also rejects null elements with a NullPointerException.
        this.entries = ImmutableList.copyOf(events);
    }

    @Override
    public final boolean g() {
        return delegate.g();
    }

    @Override
    public final void u(long time) {
        delegate.u(time);
    }

    @Override
    public final boolean r(eia holder) {
        return delegate.r(holder);
    }

    @Override
    public final long b() {
        return delegate.b();
    }

    @Override
    public final long s() {
        return delegate.s();
    }
}
