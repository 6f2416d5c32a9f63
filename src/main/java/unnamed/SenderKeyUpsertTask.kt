/*
 * Upserts one sender key on the given connection through the DAO's upsert adapter.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import one.mixin.android.crypto.db.SenderKeyDaoImpl

internal class SenderKeyUpsertTask(
    private val databaseImpl: SenderKeyDaoImpl,
    private val senderKey: SenderKey
) {
    suspend fun run(_connection: SQLiteConnection) {
        databaseImpl.getUpsertAdapterOfSenderKey().upsert(_connection, senderKey)
    }
}
