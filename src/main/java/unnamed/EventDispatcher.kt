/*
 * Inserts the given list of orders through the insert adapter of the owning order DAO, using the
 * supplied SQL connection, inside a suspending call.
 */
package unnamed

class EventDispatcher(
    private val input: SqlConnection,
    private val owner: PerpsOrderDaoImpl,
    private val items: List<PerpsOrder>,
) {
    suspend fun dispatch() {
        val adapter = PerpsOrderDaoImpl.accessInsertAdapter(owner)
        adapter.insert(input, items)
    }
}
