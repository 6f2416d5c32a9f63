/*
 * Wraps a batch of RatchetSenderKey records as a suspend function that, given a SQLite connection,
 * hands them to the insert adapter RatchetSenderKeyDaoImpl provides for this dao.
 */
package one.mixin.android.crypto.db

import unnamed.RatchetSenderKey
import androidx.sqlite.SQLiteConnection as SqlConnection

internal class RatchetSenderKeyInsert(
    private val dao: RatchetSenderKeyDaoImpl,
    private val records: Array<RatchetSenderKey>,
) : suspend (SqlConnection) -> Unit {

    override suspend operator fun invoke(connection: SqlConnection) {
        RatchetSenderKeyDaoImpl.getInsertAdapterOfRatchetSenderKey(dao).insert(connection, records)
    }
}
