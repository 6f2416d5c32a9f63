/*
 * Deletes the identities row whose _id equals the entity's id. It binds only the id, so the
 * address and key fields play no part in the match.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import unnamed.Identity
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
internal class IdentityDeleteAdapter : EntityDeletionOrUpdateAdapter<Identity>() {
  override fun createQuery(): String = "DELETE FROM `identities` WHERE `_id` = ?"

  override fun bind(statement: SQLiteStatement, entity: Identity) {
    statement.bindLong(1, entity.id.toLong())
  }
}
