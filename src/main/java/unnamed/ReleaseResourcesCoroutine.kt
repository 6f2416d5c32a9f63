/*
 * Releases the handle of the owner's current snapshot, and does nothing when either is null.
 */
package unnamed

class ReleaseResourcesCoroutine(
    val owner: ResourceOwner,
) {
    suspend fun run() {
        val snapshot = owner.currentSnapshot ?: return
        snapshot.handle()?.release()
    }
}
