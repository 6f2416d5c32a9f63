package unnamed

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

/** The `inscription_items` DAO (collectibles and their collections), implemented by [InscriptionItemDaoImpl]. */
@Dao
interface InscriptionDao : Listener {
    /** Inserts the items, replacing stored ones of the same hash. */
    fun insert(vararg entities: InscriptionItem)

    fun getByHash(hash: String): InscriptionItem?

    /** The collection of the item, or null when it is not stored. */
    fun getCollectionByInscriptionHash(hash: String): InscriptionCollection?

    /** Which of the hashes are stored. */
    suspend fun findExistingHashes(hashes: List<String>): List<String>

    /** The collections of the items with these hashes, each once. */
    suspend fun findCollectionHashes(hashes: List<String>): List<String>

    fun observeByHash(hash: String): Flow<InscriptionItem?>
}
