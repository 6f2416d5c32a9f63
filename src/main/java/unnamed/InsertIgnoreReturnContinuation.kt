/*
 * Runs the identity DAO's insert-ignore adapter on the given database connection and returns its
 * numeric result as a Long.
 */
package unnamed

import one.mixin.android.crypto.db.IdentityDao_Impl

internal class InsertIgnoreReturnContinuation(
    private val continuation: IdentityDao_Impl,
    private val adapter: Identity
) : suspend (DatabaseConnection) -> Long {
    override suspend fun invoke(database: DatabaseConnection): Long {
        val insertAdapter: InsertAdapter = IdentityDao_Impl.getInsertIgnoreAdapter(continuation)
        return (insertAdapter.insert(database, adapter) as Number).toLong()
    }
}
