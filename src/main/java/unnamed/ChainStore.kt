package unnamed

import androidx.room.Dao

/**
 * The `chains` DAO (Room generates [ChainDao] from it): reads a chain's id or icon, all chains,
 * checks that a chain is stored with the given fields, and writes chains (upsert, or insert
 * replacing a row with the same id).
 */
@Dao
interface ChainStore : Listener {
    suspend fun findChainId(chainId: String): String?

    suspend fun getAllChains(): List<ItemState>

    suspend fun getIconUrl(chainId: String): String?

    suspend fun upsertChains(chains: List<ItemState>)

    /** The chain's id when a row with exactly these fields is stored, else null. */
    suspend fun existsChain(chainId: String, name: String, symbol: String, iconUrl: String, threshold: Int): String?

    suspend fun upsertChain(chain: ItemState)

    fun insertChains(chains: List<ItemState>)
}
