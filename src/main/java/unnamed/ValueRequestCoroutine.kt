/*
 * Builds a KeyValueQuery from the key and value, runs it through DbRunner on the DAO's database,
 * and returns the result.
 */
package unnamed

class ValueRequestCoroutine(
    private val db: QueryDao,
    private val key: String,
    private val value: String,
) {
    suspend fun invokeSuspend(): Any? {
        val database = QueryDao.database(db)
        val query = KeyValueQuery(key, value, null)
        return DbRunner.perform(database, true, false, query)
    }
}
