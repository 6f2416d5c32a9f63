/*
 * Runs a TagRequest built from the key and tag against the owner's database through ExtraValidator
 * and returns that call's result.
 */
package unnamed

class TagSyncJob(
    private val owner: TagOwner,
    private val key: String,
    private val tag: String,
) {
    suspend fun run(): Any? {
        val database = TagOwner.databaseOf(owner)
        return ExtraValidator.runInDatabase(
            database,
            true,
            false,
            TagRequest(
                key = key,
                tag = tag,
            ),
        )
    }
}
