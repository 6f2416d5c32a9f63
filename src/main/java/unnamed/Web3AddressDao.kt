package unnamed

import androidx.room.Dao
import one.mixin.android.db.web3.vo.Web3Wallet

/**
 * The wallet database's DAO over `addresses` (Room generates [AddressDaoImpl] from it): each
 * wallet's address per chain, and the wallet that holds a destination.
 */
@Dao
interface Web3AddressDao {
    suspend fun isDestinationPresent(destination: String): Boolean

    suspend fun anyDestinationExists(destinations: List<String>): Boolean

    suspend fun deleteByWalletId(walletId: String)

    suspend fun getAllAddresses(): List<AddressRecord>

    suspend fun getAddressesByWalletAndChain(walletId: String, chainId: String): List<AddressRecord>

    suspend fun getAddressesByWallet(walletId: String): List<AddressRecord>

    suspend fun getDistinctDestinations(walletId: String): List<String>

    suspend fun getWalletAddressesWithChains(walletId: String): List<WalletAddressWithChain>

    suspend fun findSafeWallet(address: String, safeChainId: String): Web3Wallet?

    fun upsertAllBlocking(addresses: List<AddressRecord>)

    suspend fun findWalletByDestination(destination: String): Web3Wallet?

    suspend fun upsertAll(addresses: List<AddressRecord>)

    suspend fun existsByWalletAndDestination(walletId: String, destination: String): Boolean
}
