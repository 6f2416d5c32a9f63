/*
 * Suspending extension that returns whatever findByKey yields for key.
 */
package unnamed

public suspend fun BalanceRepository.lookupKey(key: String): Any? {
    return findByKey(key)
}
