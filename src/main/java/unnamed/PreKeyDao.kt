package unnamed

/** Signal store DAO for the `prekeys` table (implemented by one.mixin.android.crypto.db.PreKeyDaoImpl). */
interface PreKeyDao {
    fun insertList(list: List<PreKey>)

    fun getPreKey(prekeyId: Int): PreKey?

    fun delete(prekeyId: Int)
}
