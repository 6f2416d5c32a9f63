/*
 * Deletes the given identities on this connection through the DAO's delete adapter.
 */
package unnamed

import one.mixin.android.crypto.db.IdentityDaoImpl

suspend fun SqlConnection.deleteIdentities(identityDao: IdentityDaoImpl, identities: List<Identity>) {
    IdentityDaoImpl.getDeleteAdapterOfIdentity(identityDao).handleMultiple(this, identities)
}
