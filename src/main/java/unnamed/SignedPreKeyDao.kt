package unnamed

/** Signal store DAO for the `signed_prekeys` table (implemented by one.mixin.android.crypto.db.SignedPreKeyDaoImpl). */
interface SignedPreKeyDao {
    fun insert(vararg records: SignedPreKey)

    fun getSignedPreKey(prekeyId: Int): SignedPreKey?

    fun insertIgnoreList(list: List<SignedPreKey>)

    fun delete(vararg keys: SignedPreKey)
}
