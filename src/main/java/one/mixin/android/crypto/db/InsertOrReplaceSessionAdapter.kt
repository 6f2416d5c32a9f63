/*
 * Writes a Session into sessions. On a constraint conflict SQLite deletes the clashing row and
 * inserts this one, so the newest values win.
 */
package one.mixin.android.crypto.db

import one.mixin.android.crypto.vo.Session
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter

internal class InsertOrReplaceSessionAdapter : EntityInsertAdapter<Session>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `sessions` (`address`,`device`,`record`,`timestamp`,`_id`) VALUES (?,?,?,?,nullif(?, 0))"

  public override fun bind(statement: SQLiteStatement, `entity`: Session) {
    statement.bindText(1, entity.address)
    statement.bindLong(2, entity.device.toLong())
    statement.bindBlob(3, entity.record)
    statement.bindLong(4, entity.timestamp)
    // Fills the fifth placeholder; an id of 0 becomes NULL through nullif, and any other id is
    // stored as given.
    statement.bindLong(5, entity.id.toLong())
  }
}
