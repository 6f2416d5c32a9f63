/*
 * Rewrites every column of the sessions row matching the entity's _id and fails on a constraint
 * conflict instead of replacing; the DAO uses it as the update half of its upsert.
 */
package one.mixin.android.crypto.db

import one.mixin.android.crypto.vo.Session
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class UpdateSessionAdapter : EntityDeleteOrUpdateAdapter<Session>() {
  public override fun createQuery(): String =
      "UPDATE `sessions` SET `address` = ?,`device` = ?,`record` = ?,`timestamp` = ?,`_id` = ? WHERE `_id` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: Session) {
    statement.bindText(1, entity.address)
    statement.bindLong(2, entity.device.toLong())
    statement.bindBlob(3, entity.record)
    statement.bindLong(4, entity.timestamp)
    statement.bindLong(5, entity.id.toLong())
    // Binding 6 is the WHERE key; when no row has this _id, the update changes nothing.
    statement.bindLong(6, entity.id.toLong())
  }
}
