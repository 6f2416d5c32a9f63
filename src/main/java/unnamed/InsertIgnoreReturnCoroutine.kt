package unnamed

import one.mixin.android.crypto.db.RatchetSenderKeyDao_Impl

public suspend fun RatchetSenderKeyDao_Impl.insertIgnoreReturn(connection: bbg, obj: RatchetSenderKey): Long {
  // The returned Long is whatever the insert-ignore adapter returns for this connection.
  return getInsertIgnoreAdapterOfRatchetSenderKey().f(connection, obj)
}
