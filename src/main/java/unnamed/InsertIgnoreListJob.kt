/*
 * Inserts a list of SignedPreKey entries on this connection through the adapter returned by
 * getInsertIgnoreAdapter for the given DAO.
 */
package unnamed

import unnamed.SignedPreKey as SignedPreKeyEntry

import one.mixin.android.crypto.db.SignedPreKeyDaoImpl as SignedPreKeyDao_Impl

internal fun SqlConnection.InsertIgnoreListJob(daoimpl: SignedPreKeyDao_Impl, list: List<SignedPreKeyEntry>) {
    SignedPreKeyDao_Impl.getInsertIgnoreAdapter(daoimpl).insert(this@InsertIgnoreListJob, list)
}
