package unnamed

import androidx.room.Transaction

/**
 * The `deposit_entries` DAO (Room generates [DepositEntryDaoImpl] from it): a chain's primary
 * entry, every destination with its tag, and the chain's entries replaced in one transaction.
 */
interface EmptyMarker2 : Listener {
    fun deleteByChainId(chainId: String)

    suspend fun getPrimaryEntry(chainId: String): DepositAddressProvider?

    suspend fun getDestinationTags(): List<DestinationTag>

    /** In one transaction: the chain's stored entries become the given ones. */
    @Transaction
    suspend fun updateChainEntries(chainId: String, entries: List<DepositAddressProvider>) {
        deleteByChainId(chainId)
        upsertAll(entries)
    }

    fun upsertAll(entries: List<DepositAddressProvider>)
}
