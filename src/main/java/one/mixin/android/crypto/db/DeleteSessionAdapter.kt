/*
 * Deletes one sessions row per Session, matched only by its _id, so the entity's other fields play
 * no part in the match.
 */
package one.mixin.android.crypto.db

import one.mixin.android.crypto.vo.Session
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class DeleteSessionAdapter : EntityDeleteOrUpdateAdapter<Session>() {
  public override fun createQuery(): String = "DELETE FROM `sessions` WHERE `_id` = ?"

  public override fun bind(statement: SQLiteStatement, `entity`: Session) {
    statement.bindLong(1, entity.id.toLong())
  }
}
