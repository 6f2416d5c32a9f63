package unnamed

import androidx.room.Dao
import one.mixin.android.db.web3.vo.Web3Wallet

/**
 * The wallet database's DAO over `wallets` (Room generates [WalletDaoImpl] from it); its reads
 * return the wallets together with the `safe_wallets` rows (category "mixin_safe").
 */
@Dao
interface Web3WalletDao : Listener {
    suspend fun insert(vararg wallets: WalletEntity)

    fun upsertAll(wallets: List<WalletEntity>)

    /** In one transaction: the stored wallets become the given ones. */
    suspend fun replaceAll(wallets: List<WalletEntity>)

    suspend fun deleteAll()

    suspend fun deleteById(walletId: String)

    suspend fun getAllWallets(): List<Web3Wallet>

    suspend fun getClassicWallets(): List<Web3Wallet>

    suspend fun getMixinSafeWalletsByChainId(chainId: String): List<Web3Wallet>

    suspend fun getNamesByCategories(categories: List<String>): List<String>

    suspend fun getFirstClassicWalletId(): String?

    suspend fun getWalletById(walletId: String): Web3Wallet?

    suspend fun searchWalletsByName(excludeWalletId: String, query: String): List<Web3Wallet>

    suspend fun searchWalletsByChainAndName(excludeWalletId: String, chainId: String, query: String): List<Web3Wallet>

    suspend fun updateName(walletId: String, name: String)
}
