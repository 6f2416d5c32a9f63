/*
 * Collects a schema by casting the session binding's flow to SessionDataSource.
 */
package unnamed

class RunSessionCall(
    private val session: ChatSession,
) {
    suspend fun run(): TableSchema {
        val ds = session.binding
        return (ds.flow as SessionDataSource).collectSession()
    }
}
