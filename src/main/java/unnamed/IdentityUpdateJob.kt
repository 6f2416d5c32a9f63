/*
 * Passes the whole identity array to the DAO's update adapter on the given connection.
 */
package unnamed

import one.mixin.android.crypto.db.IdentityDaoImpl

class IdentityUpdateJob constructor(
    private val identityDao: IdentityDaoImpl,
    private val identities: Array<out Identity>
) {
    operator fun invoke(db: SqlConnection) {
        identityDao.getUpdateAdapterOfIdentity().handleMultiple(db, identities)
    }
}
