/*
 * Writes one Identity into identities with INSERT OR REPLACE. A new row that collides with an
 * existing key deletes the old row and takes its place.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import unnamed.Identity
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
internal class IdentityInsertAdapter : EntityInsertionAdapter<Identity>() {
  /**
   * nullif(?, 0) turns an id of 0 into NULL before it reaches _id, while any other id is kept. For
   * example id 0 is written as NULL and id 7 as 7.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `identities` (`address`,`registration_id`,`public_key`,`private_key`,`next_prekey_id`,`timestamp`,`_id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

  /**
   * The bind positions 1 to 7 follow the column order in the query. Null fields are bound as SQL
   * NULL, not as zero or empty values.
   */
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
    statement.bindLong(7, entity.id.toLong())
  }
}
