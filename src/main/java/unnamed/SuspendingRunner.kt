/*
 * Suspends until the holder's source completes, then returns its awaited result.
 */
package unnamed

class SuspendingRunner(private val holder: SnapshotRemoteSource) {
    suspend fun execute(): Any? {
        return holder.getSource().await()
    }
}
