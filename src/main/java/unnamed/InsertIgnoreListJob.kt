package unnamed

import one.mixin.android.crypto.db.SignedPreKeyDao_Impl

internal suspend fun SqlConnection.InsertIgnoreListJob(daoimpl: SignedPreKeyDao_Impl, list: List<SignedPreKeyEntry>) {
    // Inserts the whole list through the DAO's insert-ignore adapter on this connection.
    SignedPreKeyDao_Impl.getInsertIgnoreAdapter(daoimpl).insert(this@InsertIgnoreListJob, list)
}
