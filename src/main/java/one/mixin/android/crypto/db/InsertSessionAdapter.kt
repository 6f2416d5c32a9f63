/*
 * Plain insert of a Session into sessions that fails on a constraint conflict; the DAO uses it as
 * the insert half of its upsert.
 */
package one.mixin.android.crypto.db

import one.mixin.android.crypto.vo.Session
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

internal class InsertSessionAdapter : EntityInsertAdapter<Session>() {
  public override fun createQuery(): String =
      "INSERT INTO `sessions` (`address`,`device`,`record`,`timestamp`,`_id`) VALUES (?,?,?,?,nullif(?, 0))"

  public override fun bind(statement: SQLiteStatement, `entity`: Session) {
    statement.bindText(1, entity.address)
    statement.bindLong(2, entity.device.toLong())
    statement.bindBlob(3, entity.record)
    statement.bindLong(4, entity.timestamp)
    // An id of 0 is written as NULL through nullif, while any other id is stored as given.
    statement.bindLong(5, entity.id.toLong())
  }
}
