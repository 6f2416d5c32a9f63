/*
 * Inserts all given identities on the supplied connection through the insert adapter that
 * IdentityDaoImpl exposes for this DAO instance.
 */
package one.mixin.android.crypto.db

import unnamed.Identity
import androidx.sqlite.SQLiteConnection as SqlConnection

internal class IdentityInsertTask(private val dao: IdentityDaoImpl, private val identities: Array<Identity>) {
    suspend operator fun invoke(scope: SqlConnection) {
        return IdentityDaoImpl.getInsertAdapterOfIdentity(dao).insert(scope, identities)
    }
}
