/*
 * Writes one PreKey through the DAO's upsert adapter, using the receiver connection as the
 * database.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as Database

import one.mixin.android.crypto.db.PreKeyDaoImpl as PreKeyDao_Impl

internal suspend fun Database.upsertPreKeys(
  preKeyDao: PreKeyDao_Impl,
  preKey: PreKey,
) {
  PreKeyDao_Impl.getUpsertAdapterOfPreKey(preKeyDao).upsert(this, preKey)
}
