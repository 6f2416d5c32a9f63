/*
 * Plain insert of a signed prekey into all four columns, which fails on a constraint conflict.
 * nullif turns a bound id of 0 into NULL, so an id of 0 is inserted as NULL rather than as an
 * explicit zero.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import unnamed.SignedPreKey
import androidx.sqlite.SQLiteStatement as SqliteStatement

class SignedPreKeyInsertAdapter : EntityInsertionAdapter<SignedPreKey>() {
    override fun createQuery(): String = "INSERT INTO `signed_prekeys` (`prekey_id`,`record`,`timestamp`,`_id`) VALUES (?,?,?,nullif(?, 0))"

    override fun bind(statement: SqliteStatement, entity: SignedPreKey) {
        statement.bindLong(1, entity.prekeyId.toLong())
        statement.bindBlob(2, entity.record)
        statement.bindLong(3, entity.timestamp)
        statement.bindLong(4, entity.id.toLong())
    }
}
