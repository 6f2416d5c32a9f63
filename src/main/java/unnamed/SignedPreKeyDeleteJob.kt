/*
 * Deletes all given signed pre-keys in one call through the DAO's delete adapter on the supplied
 * connection.
 */
package unnamed

import one.mixin.android.crypto.db.SignedPreKeyDaoImpl

class SignedPreKeyDeleteJob(
    private val dao: SignedPreKeyDaoImpl,
    private val keys: Array<out SignedPreKey>
) {

    fun delete(connection: SqlConnection) {
        SignedPreKeyDaoImpl.getDeleteAdapter(dao).handleMultiple(connection, keys)
    }
}
