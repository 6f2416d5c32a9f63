package unnamed

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Transaction
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow

/**
 * The perps database's DAO over `positions` (Room generates [PositionDaoImpl] from it). "Open"
 * means state open, opening or adding; reads join each position with its market's display
 * columns ([ActionState]), one-shot, observed or paged.
 */
@Dao
interface PerpsPositionDao {
    suspend fun deleteOpenPositions(walletId: String)

    suspend fun deleteOpenPositionsNotIn(walletId: String, positionIds: List<String>)

    suspend fun getOpenPositions(walletId: String): List<ActionState>

    suspend fun getPositionById(positionId: String): ActionState?

    suspend fun upsertPosition(position: OrderEvent)

    fun observeOpenPositions(walletId: String): Flow<List<ActionState>>

    /** The wallet's open positions, newest first, in pages (a [PagingFlow]). */
    fun observeOpenPositionsPaged(walletId: String): PagingSource<Int, ActionState>

    fun observePosition(positionId: String): Flow<ActionState?>

    fun observeUnrealizedPnl(walletId: String): Flow<Double>

    /**
     * Writes [position] unless the stored row (one that is not opening or adding) was updated
     * later than it; an equal update time overwrites.
     */
    @Transaction
    suspend fun updatePosition(position: OrderEvent) {
        val existing = getPositionById(position.positionId)
        if (existing != null && existing.state != "opening" && existing.state != "adding") {
            val existingAt = existing.updatedAt?.let { OffsetDateTime.parse(it) }
            if (existingAt != null && OffsetDateTime.parse(position.updatedAt).toInstant() < existingAt.toInstant()) {
                return
            }
        }
        upsertPosition(position)
    }

    /** All updates share one transaction and are applied in list order. */
    @Transaction
    suspend fun upsertPositions(positions: List<OrderEvent>) {
        for (position in positions) {
            updatePosition(position)
        }
    }
}
