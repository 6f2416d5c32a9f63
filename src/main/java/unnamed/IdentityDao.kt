package unnamed

/** Signal store DAO for the `identities` table (implemented by one.mixin.android.crypto.db.IdentityDaoImpl). */
interface IdentityDao {
    suspend fun insertSuspend(vararg identity: Identity)

    fun getDefault(): Identity?

    fun delete(address: String)

    fun insert(vararg identity: Identity)

    fun find(address: String): Identity?

    fun update(vararg identities: Identity)
}
