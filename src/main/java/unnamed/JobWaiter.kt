/*
 * Suspends while DatabaseCalls.runSuspending runs a QueryBlock on the service's database.
 */
package unnamed

class JobWaiter(
    private val service: MessageDao,
) {
    suspend fun wait(scope: MessageDao2): Any? {
        return DatabaseCalls.runSuspending(service.database, true, false,QueryBlock(scope))
    }
}
