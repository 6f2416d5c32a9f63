/*
 * Passes the whole signed pre-key list to the DAO's update adapter on the given connection.
 */
package unnamed

import one.mixin.android.crypto.db.SignedPreKeyDaoImpl

class UpdateSignedPreKeysBlock(
    private val dao: SignedPreKeyDaoImpl,
    private val items: List<SignedPreKey>,
) {
    suspend fun execute(connection: SqlConnection) {
        SignedPreKeyDaoImpl.getUpdateAdapter(dao).handleMultiple(connection, items)
    }
}
