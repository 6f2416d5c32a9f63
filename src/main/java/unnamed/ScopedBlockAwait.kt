/*
 * Runs the block on the holder's connection directly when not in a transaction; otherwise runs it
 * through runScoped, deferred for read-only and immediate for writes. Writes on a non-single scope
 * first await the lock's release and afterwards call its releaser.
 */
package unnamed

internal class ScopedBlockAwait(
    private val inTransaction: Boolean,
    private val readOnly: Boolean,
    private val lock: LockProvider,
    private val block: (Any?) -> Any?,
    private val variant: Byte
) {
    suspend fun invoke(scope: ScopedConnection): Any? {
        if (!inTransaction) {
            return block((scope as ConnectionHolder).connection())
        }
        val mode = if (readOnly) AwaitMode.DEFERRED else AwaitMode.IMMEDIATE
        // Writers wait for pending work to settle before opening their own scope
        if (!readOnly && !scope.isSingle()) {
            lock.get().awaitRelease()
        }
        val result = scope.runScoped(mode, ScopedBlockCall(variant, null, block))
        if (readOnly) {
            return result
        }
        if (!scope.isSingle()) {
            val handle = lock.get()
            handle.releaser.release(handle.onScheduled, handle.onCompleted)
        }
        return result
    }
}
