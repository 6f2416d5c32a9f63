/*
 * Suspending callable that runs a FetchRequest built from name and data against the service's
 * database.
 */
package unnamed

class SuspendFetchLambda(
    val service: ConversationDao,
    val name: String,
    val data: String
) {

    suspend operator fun invoke(): Any? {
        return DatabaseCalls.runSuspending(
            ConversationDao.getDatabase(service),
            true,
            false,
            FetchRequest(name, data, null)
        )
    }
}
