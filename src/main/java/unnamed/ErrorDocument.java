/*
 * Trace node named "<missing root>" that carries an exception and creates MissingRootException
 * children. createRoot is createChild with the root flag set, so both paths build the same child
 * type, with this node as its parent. getKind always reports TraceContext.DEFAULT.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class ErrorDocument
extends TraceBase
implements RootTrace {
    public static final TimeoutException2 EMPTY_ERROR = new TimeoutException2((byte) 12);
    public final TimeoutException2 error;

    public ErrorDocument(UUID uuid, String name, TimeoutException2 error, TraceOptions options) {
        super("<missing root>", uuid, name, options);
        this.error = error;
    }

    @Override
    public final Exception getException() {
        // The constructor makes no null check, so this returns whatever error was passed in, null
        // included.
        return this.error;
    }

    @Override
    public final TraceBuilder getKind() {
        return TraceContext.DEFAULT;
    }

    @Override
    public final MissingRootException createChild(String name, TraceBuilder logLevel, boolean isRoot, TraceOptions options) {
        if (isRoot) {
            AtomicReference current = Executors3.current;
        }
        return new MissingRootException(name, this, logLevel, isRoot, options);
    }

    @Override
    public final Trace2 createRoot(String name, TraceBuilder logLevel, TraceOptions options) {
        AtomicReference current = Executors3.current;
        return this.createChild(name, logLevel, true, options);
    }
}
