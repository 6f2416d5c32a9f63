/*
 * Pairs a Key with an Executor; equality and hashing depend on the key alone and ignore the
 * executor.
 */
package unnamed;

import unnamed.executors.Key;

import java.util.concurrent.Executor;

public final class ExecutorKey {
    public final Key key;
    public final Executor executor;

    public ExecutorKey(Key key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ExecutorKey)) {
            return false;
        }
        // Keys are compared by identity, so two distinct key objects never match even if equal by
        // equals.
        return this.key == ((ExecutorKey) obj).key;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
