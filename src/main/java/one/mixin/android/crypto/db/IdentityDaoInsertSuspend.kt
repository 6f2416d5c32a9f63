/*
 * Holds an array of Identity rows and, when invoked with a SQLite connection, inserts all of them
 * through the insert adapter taken from the given IdentityDaoImpl.
 */
package one.mixin.android.crypto.db

import unnamed.Identity
import androidx.sqlite.SQLiteConnection

internal class IdentityDaoInsertSuspend(
    private val `dao`: IdentityDaoImpl,
    private val `entities`: Array<Identity>,
) : suspend (SQLiteConnection) -> Unit {
    override suspend fun invoke(_connection: SQLiteConnection) {
        IdentityDaoImpl.getInsertAdapterOfIdentity(dao).insert(_connection, entities)
    }
}
