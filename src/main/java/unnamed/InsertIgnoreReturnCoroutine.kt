/*
 * Inserts a RatchetSenderKey through the DAO's insert-ignore adapter on the given connection and
 * returns the id the adapter reports.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as bbg

import one.mixin.android.crypto.db.RatchetSenderKeyDaoImpl as RatchetSenderKeyDao_Impl

public suspend fun RatchetSenderKeyDao_Impl.insertIgnoreReturn(connection: bbg, obj: RatchetSenderKey): Long {
  return getInsertIgnoreAdapterOfRatchetSenderKey().insertAndReturnId(connection, obj)
}
