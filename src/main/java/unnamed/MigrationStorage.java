/*
 * Key-value storage that routes each operation by the migration state read afresh from
 * versionProvider on every call. Ordinal 1 goes to the delegate only, 3 to primaryStorage only,
 * and 2 runs the delegate first and then an operation-specific follow-up on the executor; any
 * other ordinal yields a failed future. In state 2 the delegate's future passes through
 * withExceptionFallback before transformAsync hands it to a callback holding this storage and the
 * key. clear works on files instead: the source URI in state 3, the target in state 2, both in
 * state 1.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class MigrationStorage implements KeyValueStorage {
    /**
     * Handles every operation in state 1 and runs first in state 2.
     */
    public final PrimaryStore primaryDelegate;
    /**
     * Serves operations in state 3; it comes from the third constructor argument, not the second.
     */
    public final BackingStore primaryStorage;
    public final BackingStore secondaryStorage;

    /**
     * Deleted by clear in states 1 and 3.
     */
    public final Uri sourceUri;
    /**
     * Deleted by clear in states 1 and 2.
     */
    public final Uri targetUri;

    /**
     * Its currentState ordinal picks the route of every operation.
     */
    public final ServiceHolder3 versionProvider;

    /**
     * Runs the mapping, fallback and follow-up stages of state-2 operations.
     */
    public final Executor executor;
    public final FileStore fileStore;

    /**
     * Only null-checked, in combineResults.
     */
    public final Scheduler2 config;

    public MigrationStorage(PrimaryStore delegate, BackingStore secondary, BackingStore primary, Uri source, Uri target, ServiceHolder3 serviceHolder3, FileStore fileStore, Executor executor, Scheduler2 config) {
        primaryDelegate = delegate;
        primaryStorage = primary;
        secondaryStorage = secondary;
        sourceUri = source;
        targetUri = target;
        versionProvider = serviceHolder3;
        this.fileStore = fileStore;
        this.executor = executor;
        this.config = config;
    }

    /**
     * Shared failure for any ordinal other than 1, 2 or 3, such as 0.
     */
    public static FailedFuture unexpectedMigrationState() {
        return Futures.immediateFailedFuture(new IllegalStateException("Migration flag had unexpected state"));
    }

    @Override
    public ListenableFuture read(StoreKey snapshot) {
        // Ordinal 1 reads from the delegate only, 3 from primaryStorage only, and 2 reads from the
        // delegate and continues below.
        int ordinal = versionProvider.currentState().ordinal();
        PrimaryStore delegate = this.primaryDelegate;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return unexpectedMigrationState();
                }
                return primaryStorage.read(snapshot);
            }
            // Exceptions from the delegate read are handed to the recovery mapping rather than
            // failing the chain directly, so the follow-up still runs.
            FallbackFuture fallback = withExceptionFallback(delegate.read(snapshot));
            // Byte 0 selects the read follow-up; delete and exists use 2 and 1 on the same
            // callback type.
            KeyOperationCallback callback = new KeyOperationCallback(this, snapshot, (byte) 0);
            int level = TracingState.level;
            PropagatedContext context = ContextPropagation.capture();
            // The captured context is passed along with the callback, and the follow-up runs on
            // the executor.
            return Futures.transformAsync(fallback, new som(context, callback, (byte) 3), executor);
        }
        return delegate.read(snapshot);
    }

    @Override
    public ListenableFuture delete(StoreKey snapshot) {
        int ordinal = versionProvider.currentState().ordinal();
        PrimaryStore delegate = this.primaryDelegate;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return unexpectedMigrationState();
                }
                return primaryStorage.delete(snapshot);
            }
            FallbackFuture fallback = withExceptionFallback(delegate.delete(snapshot));
            KeyOperationCallback callback = new KeyOperationCallback(this, snapshot, (byte) 2);
            int level = TracingState.level;
            PropagatedContext context = ContextPropagation.capture();
            return Futures.transformAsync(fallback, new som(context, callback, (byte) 3), executor);
        }
        return delegate.delete(snapshot);
    }

    @Override
    public ListenableFuture exists(StoreKey snapshot) {
        int ordinal = versionProvider.currentState().ordinal();
        PrimaryStore delegate = this.primaryDelegate;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return unexpectedMigrationState();
                }
                return primaryStorage.exists(snapshot);
            }
            FallbackFuture fallback = withExceptionFallback(delegate.exists(snapshot));
            KeyOperationCallback callback = new KeyOperationCallback(this, snapshot, (byte) 1);
            int level = TracingState.level;
            PropagatedContext context = ContextPropagation.capture();
            return Futures.transformAsync(fallback, new som(context, callback, (byte) 3), executor);
        }
        return delegate.exists(snapshot);
    }

    @Override
    public ListenableFuture write(StoreKey snapshot, StoreEntry uri) {
        int ordinal = versionProvider.currentState().ordinal();
        PrimaryStore delegate = this.primaryDelegate;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return unexpectedMigrationState();
                }
                // In state 3 writes go only to primaryStorage.
                return primaryStorage.write(snapshot, uri);
            }
            FallbackFuture fallback = withExceptionFallback(delegate.write(snapshot, uri));
            // The follow-up mapper receives both the key and the entry written.
            ResultMapper3 mapper = new ResultMapper3(this, snapshot, uri, (byte) 12);
            int level = TracingState.level;
            PropagatedContext context = ContextPropagation.capture();
            return Futures.transformAsync(fallback, new som(context, mapper, (byte) 3), executor);
        }
        return delegate.write(snapshot, uri);
    }

    @Override
    public ListenableFuture clear() {
        int ordinal = versionProvider.currentState().ordinal();
        // clear touches neither store and works only on files through fileStore.
        Uri sourceUri = this.sourceUri;
        Uri targetUri = this.targetUri;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return unexpectedMigrationState();
                }
                try {
                    // A missing file is skipped by deleteIfExists, so clearing twice still
                    // succeeds.
                    deleteIfExists(sourceUri);
                    // The same constant initialize returns in state 1.
                    return e7n.e;
                } catch (IOException exception) {
                    return Futures.immediateFailedFuture(exception);
                }
            }
            try {
                deleteIfExists(targetUri);
                return e7n.e;
            } catch (IOException exception) {
                return Futures.immediateFailedFuture(exception);
            }
        }
        try {
            try {
                // If both deletions throw, the target's exception replaces the source's and is the
                // one returned.
                deleteIfExists(sourceUri);
            } finally {
                // The target is removed even if removing the source failed
                deleteIfExists(targetUri);
            }
            return e7n.e;
        } catch (IOException exception) {
            return Futures.immediateFailedFuture(exception);
        }
    }

    @Override
    public ListenableFuture writeAll(StoreEntry uri) {
        int ordinal = versionProvider.currentState().ordinal();
        PrimaryStore delegate = this.primaryDelegate;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return unexpectedMigrationState();
                }
                return primaryStorage.writeAll(uri);
            }
            FallbackFuture fallback = withExceptionFallback(delegate.writeAll(uri));
            som callback = new som(this, uri, (byte) 12);
            int level = TracingState.level;
            PropagatedContext context = ContextPropagation.capture();
            return Futures.transformAsync(fallback, new som(context, callback, (byte) 3), executor);
        }
        return delegate.writeAll(uri);
    }

    /**
     * Maps the future's value through stateless function 9 on the executor, then attaches a
     * fallback that applies function 10 to any Exception; each function is wrapped with the
     * context captured at call time.
     */
    public final FallbackFuture withExceptionFallback(ListenableFuture future) {
        StatelessFunction mapping = new StatelessFunction((byte) 9);
        // Reading the static field makes sure TracingState is initialised
        int level = TracingState.level;
        PropagatedContext context = ContextPropagation.capture();
        ContextWrappedFunction mapper = new ContextWrappedFunction(context, mapping, (byte) 0);
        Executor executor = this.executor;
        MappedFuture mapped = Futures.transform(future, mapper, executor);
        StatelessFunction recovery = new StatelessFunction((byte) 10);
        PropagatedContext recoveryContext = ContextPropagation.capture();
        ContextWrappedFunction fallbackMapper = new ContextWrappedFunction(recoveryContext, recovery, (byte) 0);
        int state = FutureSupport.STATE;
        FallbackFuture fallback = new FallbackFuture(mapped, Exception.class, fallbackMapper);
        // The fallback runs only once the mapped future completes, on the executor through a
        // propagating wrapper.
        mapped.addListener(fallback, ExecutorUtils.propagating(executor, fallback));
        return fallback;
    }

    public final void deleteIfExists(Uri uri) throws IOException {
        FileStore fileStore = this.fileStore;
        // Checking first means a missing file never reaches delete.
        if (fileStore.exists(uri)) {
            fileStore.delete(uri);

        }
    }

    /**
     * Returns only the first outcome; it is compared with the second in about one call in 10000,
     * using the shared random source.
     */
    public final ListenableFuture combineResults(Outcome deleteResult, Outcome getResult) {
        config.getClass();

        if (Sampling.random.nextLong() % 10000L == 0L) {
            deleteResult.equals(getResult);
        }

        // A failed outcome becomes a failed future carrying its error, which must be a Throwable
        // or the cast throws.
        return deleteResult.success
                ? Futures.immediateFuture(deleteResult.value())
                : Futures.immediateFailedFuture((Throwable) deleteResult.error());
    }

    @Override
    public ListenableFuture initialize() {
        int ordinal = versionProvider.currentState().ordinal();
        PrimaryStore delegate = this.primaryDelegate;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return unexpectedMigrationState();
                }
                return primaryStorage.initialize();
            }
            // In state 2 the chain continues from e7n.e rather than from the delegate's initialize
            // result.
            delegate.initialize();
            FallbackFuture fallback = withExceptionFallback(e7n.e);
            OwnerCallback callback = new OwnerCallback((byte) 3, this);
            int level = TracingState.level;
            PropagatedContext context = ContextPropagation.capture();
            return Futures.transformAsync(fallback, new som(context, callback, (byte) 3), executor);
        }
        delegate.initialize();
        return e7n.e;
    }
}
