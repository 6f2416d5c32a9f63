package unnamed

import androidx.room.Dao

/**
 * The wallet database's DAO over `properties` (key, value, updated_at): inserts rows (replacing a
 * row with the same key), deletes by key and reads a value by key.
 */
@Dao
interface Web3PropertyDao {
    suspend fun insert(vararg entities: Property)

    suspend fun deleteByKey(key: String)

    suspend fun findValueByKey(key: String): String?
}
