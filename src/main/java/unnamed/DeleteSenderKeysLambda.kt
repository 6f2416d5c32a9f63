/*
 * Deletes the stored list of sender keys on the supplied connection through the DAO's multi-row
 * delete adapter.
 */
package unnamed

import one.mixin.android.crypto.db.RatchetSenderKeyDaoImpl as RatchetSenderKeyDao_Impl

class DeleteSenderKeysLambda(
    private val dao: RatchetSenderKeyDao_Impl,
    private val keys: List<RatchetSenderKey>
) {

    suspend fun invoke(db: SqlConnection) {
        with(dao) {
            getDeleteAdapterOfRatchetSenderKey().handleMultiple(db, keys)
        }
    }
}
