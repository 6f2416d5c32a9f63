/*
 * Hands a list of signed pre-keys to the DAO's insert adapter, using this connection.
 */
package unnamed

import one.mixin.android.crypto.db.SignedPreKeyDaoImpl

internal suspend fun SqlConnection.insertSignedPreKeys(dao: SignedPreKeyDaoImpl, list: List<SignedPreKey>) {
    SignedPreKeyDaoImpl.getInsertAdapter(dao).insert(this, list)
}
