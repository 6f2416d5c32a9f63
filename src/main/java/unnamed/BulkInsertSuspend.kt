/*
 * Suspend function object that inserts the held asset array through the DAO's insert adapter,
 * using the driver it is given.
 */
package unnamed

class BulkInsertSuspend(
    @JvmField val dao: AssetDaoImpl,
    @JvmField val assets: Array<Asset>,
) : suspend (SqlDriver) -> Unit {
    override suspend fun invoke(driver: SqlDriver) {
        val insertAdapter = AssetDaoImpl.insertAdapterOf(dao)
        insertAdapter.insert(driver, assets)
    }
}
