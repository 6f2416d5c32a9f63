/*
 * Plain UPDATE half of the identity upsert. It rewrites all columns of the row whose _id matches
 * the entity's id, and with no conflict clause a clash with another row's unique key fails instead
 * of deleting that row.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import unnamed.Identity
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
internal class IdentityUpsertUpdateAdapter : EntityDeletionOrUpdateAdapter<Identity>() {
  /**
   * This runs only after the INSERT half has failed. When no row has that _id, nothing is updated.
   */
  override fun createQuery(): String =
      "UPDATE `identities` SET `address` = ?,`registration_id` = ?,`public_key` = ?,`private_key` = ?,`next_prekey_id` = ?,`timestamp` = ?,`_id` = ? WHERE `_id` = ?"

  override fun bind(statement: SQLiteStatement, entity: Identity) {
    statement.bindText(1, entity.address)
    val _tmpRegistrationId: Int? = entity.registrationId
    if (_tmpRegistrationId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpRegistrationId.toLong())
    }
    statement.bindBlob(3, entity.publicKey)
    val _tmpPrivateKey: ByteArray? = entity.privateKey
    if (_tmpPrivateKey == null) {
      statement.bindNull(4)
    } else {
      statement.bindBlob(4, _tmpPrivateKey)
    }
    val _tmpNextPrekeyId: Long? = entity.nextPrekeyId
    if (_tmpNextPrekeyId == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpNextPrekeyId)
    }
    statement.bindLong(6, entity.timestamp)
    // Parameters 7 and 8 both take entity.id, so the SET keeps _id unchanged while the WHERE finds
    // the row. For example id 9 updates row 9.
    statement.bindLong(7, entity.id.toLong())
    statement.bindLong(8, entity.id.toLong())
  }
}
