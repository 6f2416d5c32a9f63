/*
 * Upserts one SenderKey on this connection through the DAO's upsert adapter, suspending until the
 * call returns.
 */
package unnamed

import one.mixin.android.crypto.db.SenderKeyDaoImpl as SenderKeyDao_Impl

suspend fun SqlConnection.upsertSenderKeySuspend(dao: SenderKeyDao_Impl, entity: SenderKey) {
    dao.getUpsertAdapterOfSenderKey().upsert(this, entity)
}
