/*
 * Feeds a repeating metadata key's values into a LogContextBuilder; mode 0 ignores every call and
 * any other mode processes the iterator.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatDispatcher {
    public final byte mode;

    public RepeatDispatcher(byte b) {
        this.mode = b;
    }

    private final void emitRemaining(Identifier metadataKey, Iterator it, LogContextBuilder logContextBuilder) {
    }

    public final void dispatch(Identifier metadataKey, Iterator it, LogContextBuilder logContextBuilder) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // Non-zero modes need a key with flagC; otherwise an illegal-state failure is
                // raised and nothing is appended.
                if (!metadataKey.flagC) {
                    Failures.illegalState("non repeating key");
                    return;
                }
                // With flagD set and guard depth above 20, values are appended directly under the
                // key's name, bypassing visitAll.
                if (metadataKey.flagD && ((RecursionDepth) RecursionDepth.guard.get()).depth > 20) {
                    while (it.hasNext()) {
                        logContextBuilder.appendEntry(it.next(), metadataKey.name);
                    }
                    return;
                }
                metadataKey.visitAll(it, logContextBuilder);
                return;
        }
    }
}
