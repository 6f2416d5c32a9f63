/*
 * Inserts a signed pre-key through the DAO's insert-ignore adapter on the given connection and
 * returns the id reported by insertAndReturnId.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

import one.mixin.android.crypto.db.SignedPreKeyDaoImpl

internal class SignedPreKeyInsertIgnoreReturn(
    private val dao: SignedPreKeyDaoImpl,
    private val preKey: SignedPreKey
) : suspend (SQLiteConnection) -> Long {
    override suspend operator fun invoke(connection: SQLiteConnection): Long {
        return SignedPreKeyDaoImpl.getInsertIgnoreAdapter(dao).insertAndReturnId(connection, preKey)
    }
}
