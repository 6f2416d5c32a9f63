package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao

/**
 * The `top_assets` DAO (Room generates [TopAssetDaoImpl]): replaces the list, inserts rows,
 * deletes the rows not named, and observes the top assets whose chain is known and that are not
 * held yet.
 */
@Dao
interface TopAssetDao : Listener {
    suspend fun deleteAssetsNotIn(assetIds: List<String>)

    suspend fun insertAssets(assets: List<TopAsset>)

    fun observeTopAssets(): LiveData<List<TopAssetItem>>

    /** In one transaction: keeps only the given assets, written over the stored rows. */
    fun replaceAll(assets: List<TopAsset>)
}
