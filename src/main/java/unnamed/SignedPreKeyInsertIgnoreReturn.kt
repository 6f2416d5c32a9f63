package unnamed

import one.mixin.android.crypto.db.SignedPreKeyDaoImpl

internal class SignedPreKeyInsertIgnoreReturn(
    private val dao: SignedPreKeyDaoImpl,
    private val preKey: SignedPreKey
) : suspend (SQLiteConnection) -> Long {
    /**
     * Returns the row id from insertAndReturnId for this preKey.
     */
    override suspend operator fun invoke(connection: SQLiteConnection): Long {
        return SignedPreKeyDaoImpl.insertAdapter(dao).insertAndReturnId(connection, preKey)
    }
}
