/*
 * Inserts a list of sender keys on the given connection through the DAO's insert adapter.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import one.mixin.android.crypto.db.SenderKeyDaoImpl

public suspend fun SenderKeyDaoImpl.insert(_connection: SQLiteConnection, senderKey: List<SenderKey>): Unit {
    SenderKeyDaoImpl.getInsertAdapter(this).insert(_connection, senderKey)
}
