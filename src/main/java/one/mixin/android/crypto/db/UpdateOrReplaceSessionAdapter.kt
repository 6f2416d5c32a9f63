/*
 * Rewrites every column of the sessions row whose _id equals the entity's id. If the new values
 * clash with another row's unique constraint, that other row is deleted first.
 */
package one.mixin.android.crypto.db

import one.mixin.android.crypto.vo.Session
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class UpdateOrReplaceSessionAdapter : EntityDeleteOrUpdateAdapter<Session>() {
  public override fun createQuery(): String =
      "UPDATE OR REPLACE `sessions` SET `address` = ?,`device` = ?,`record` = ?,`timestamp` = ?,`_id` = ? WHERE `_id` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: Session) {
    statement.bindText(1, entity.address)
    statement.bindLong(2, entity.device.toLong())
    statement.bindBlob(3, entity.record)
    statement.bindLong(4, entity.timestamp)
    // The id fills both the new _id and the WHERE key, so the row keeps its key while its other
    // columns change.
    statement.bindLong(5, entity.id.toLong())
    statement.bindLong(6, entity.id.toLong())
  }
}
