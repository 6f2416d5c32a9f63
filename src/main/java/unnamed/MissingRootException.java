package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Trace node used when no root trace exists; every name gets the "<missing root>:" prefix.
 */
public final class MissingRootException extends TraceException implements TraceErrorSource {
    public final Exception cause;
    public final boolean strict;

    public MissingRootException(String name, TraceErrorSource traceErrorSource, TraceBuilder traceBuilder, boolean strict, TraceOptions traceOptions) {
        super("<missing root>:".concat(name), (TraceNode) traceErrorSource, TraceBuilder.attach(traceBuilder, TraceContext.currentContext), traceOptions);
        // The cause is taken from the parent source, so a whole chain of children reports the same
        // cause.
        this.cause = traceErrorSource.cause();
        this.strict = strict;
    }

    @Override
    public final Exception cause() {
        return this.cause;
    }

    @Override
    public final MissingRootException createChild(String name, TraceBuilder traceBuilder, boolean childStrict, TraceOptions traceOptions) {
        boolean strict = this.strict;
        // A child is strict when it asks to be or when this node already is; strictness is never
        // dropped.
        if (childStrict && !strict) {
            AtomicReference pending = Executors3.pending;
        }
        // This condition works out to childStrict || strict.
        return new MissingRootException(name, this, traceBuilder, childStrict && !strict ? true : strict, traceOptions);
    }

    @Override
    public final TraceBuilder getContext() {
        // Always reports the root context, whatever builder was attached.
        return TraceContext.rootContext;
    }

    @Override
    public final SessionHandle createChildHandle(String name, TraceBuilder traceBuilder, TraceOptions traceOptions) {
        // Children created through a handle are always requested as strict.
        AtomicReference pending = Executors3.pending;
        return createChild(name, traceBuilder, true, traceOptions);
    }

    /**
     * Constructor for a timed-out trace; it is never strict and its cause is the timeout itself.
     */
    public MissingRootException(UUID uuid, String spanName, String name, TraceBuilder traceBuilder, TimeoutException2 timeoutException2, TraceOptions traceOptions) {
        super("<missing root>:".concat(name), uuid, spanName, TraceBuilder.attach(traceBuilder, TraceContext.currentContext), traceOptions);
        this.cause = timeoutException2;
        this.strict = false;
    }
}
