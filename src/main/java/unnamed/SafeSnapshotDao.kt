package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.RoomRawQuery
import one.mixin.android.vo.SnapshotItem

/**
 * The `safe_snapshots` DAO (the safe's asset movements, read as [SnapshotItem] with their opponent,
 * token and inscription), implemented by [SafeSnapshotDaoImpl]; BaseJobInjector names it [ListProcessor2].
 */
@Dao
interface SafeSnapshotDao : ListProcessor2 {
    suspend fun deletePendingSnapshotsByAsset(assetId: String)

    fun countSnapshots(): Long

    fun countSnapshotsAfterRowId(rowId: Long): Long

    /** Deletes the pending snapshots whose deposit JSON holds the hash. */
    fun deletePendingSnapshotsByDeposit(depositHash: String)

    suspend fun findInscriptionHashBySnapshotId(snapshotId: String): String?

    suspend fun findSnapshotByWithdrawal(withdrawalHash: String): SafeSnapshot?

    suspend fun findSnapshotItemById(snapshotId: String): SnapshotItem?

    fun pendingDeposits(): LiveData<List<PendingDeposit>>

    suspend fun findLatestPendingSnapshot(assetId: String): SnapshotItem?

    suspend fun findSnapshotById(snapshotId: String): SafeSnapshot?

    /** The next 100 snapshots after the rowid, in rowid order. */
    fun snapshotsAfterRowId(rowId: Long): List<SafeSnapshot>

    fun findRowIdBySnapshotId(snapshotId: String): Long?

    fun snapshotItemsPaged(query: RoomRawQuery): PagingFlow<SnapshotItem>

    suspend fun upsertList(snapshots: List<SafeSnapshot>)

    /** The four latest snapshots. */
    fun recentSnapshots(): LiveData<List<SnapshotItem>>

    suspend fun findSnapshotItemsByRawQuery(query: RoomRawQuery): List<SnapshotItem>

    suspend fun findSnapshotItemByAsset(assetId: String, snapshotId: String): SnapshotItem?

    /** The asset's 21 latest snapshots. */
    fun assetSnapshots(assetId: String): LiveData<List<SnapshotItem>>

    fun insert(vararg items: SafeSnapshot)
}
