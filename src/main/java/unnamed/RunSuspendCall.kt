/*
 * Looks up input through the owner's remote store DAO and returns the result.
 */
package unnamed

class RunSuspendCall(
    val owner: KeyRepository,
    val input: String,
) {
    suspend fun run() = owner.remote.store.dao.find(input)
}
